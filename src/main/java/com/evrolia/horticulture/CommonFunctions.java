/*
 * Static helpers for an Android app. They parse XML response strings into per-row maps or
 * ContentValues, and store role and ID lists as comma-separated strings in one SharedPreferences
 * file. They also show and hide one shared progress dialog, build camera and gallery chooser
 * dialogs, fill spinners from database queries, encode files as Base64, and write log and data
 * files. Every XML reader goes through a private string-to-DOM parser, and the row and
 * single-value readers take element text through one first-child helper. The progress dialog is a
 * single static reference, so each show call replaces any dialog still on screen and
 * hideLoadingDialog clears it.
 */
package com.evrolia.horticulture;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.evrolia.Hc.database.DBAdapter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Holds no instance state; every member is static, so the database and dialog references below are
 * shared by all callers in the process.
 */
public class CommonFunctions {
    /**
     * Reassigned with a new adapter on every spinner or column-check call, so only the latest one
     * is kept; on the normal path each of those methods closes it before returning.
     */
    static DBAdapter db;
    /**
     * The one dialog built by both show methods; it is null after hideLoadingDialog, so code
     * touching it directly must check for null first.
     */
    public static ProgressDialog mProgressDialog;

    /**
     * Preferences file used by every setter and getter here, read at each call and opened with
     * mode 0, which is Context.MODE_PRIVATE; because it is not final, reassigning it sends later
     * calls to a different file.
     */
    public static String SHARED_PREF_NAME = "HORTICULTURE_PREFS";
    /**
     * Each key below names one entry in that file, written by a set method and read back by the
     * matching get method; the value is a comma-separated string unless a boolean is noted.
     */
    public static final String FARMERAUTHENTICATION_ROLES = "FarmerAuthenticationRoles";
    /**
     * Boolean entry; reads as false until setDidCropMasterDownload stores a value.
     */
    public static final String DID_CROPMASTER_DOWNLOADED = "DIDCROPMASTERDOWNLOADED";

    public static final String RI_ROLLS = "RI_ROLLS";

    public static final String MISUP_Designation = "MISUP_Designation";

    public static final String AFSS_ROLLS = "AFSS_ROLLS";

    public static final String FINAL_INSPECTION_ROLLS = "FINAL_INSPECTION_ROLLS";

    public static final String MI_COMPANY_ROLLS_LIST = "MI_Company_Rolls_List";

    public static final String UIDAI_DEVICES_LIST = "UIDAI_DEVICES_LIST";

    /**
     * Seven keys, A through G, each with its own setter and comma-splitting getter further down; C
     * is declared apart from the rest but is used the same way.
     */
    public static final String FILE_UPLOAD_A = "FILEUPLOAD_A";
    public static final String FILE_UPLOAD_B = "FILEUPLOAD_B";
    public static final String FILE_UPLOAD_D = "FILEUPLOAD_D";
    public static final String FILE_UPLOAD_F = "FILEUPLOAD_F";
    public static final String FILE_UPLOAD_G = "FILEUPLOAD_G";
    public static final String FILE_UPLOAD_E = "FILEUPLOAD_E";

    public static final String FILE_UPLOAD_C = "FILEUPLOAD_C";


    /**
     * Key for a boolean flag; like the file name above it is not final and can be reassigned.
     */
    public static String CAMERAPERMISSION = "cameraPermissions";


    /// write error log file...
    public static void writeLog(Context mContext, String fileName, String textData) {
        // Appends one timestamped entry to an hourly text file under external storage in
        // Androidmp/ErrorLog/<context class>/, creating folders and file as needed. Every
        // exception, such as a missing storage permission or an unwritable directory, is
        // swallowed, so a failed write leaves no trace.
        try {
            // The simple class name of the context object, for example an Activity subclass,
            // becomes a subfolder, so each screen logs to its own directory.
            String className = mContext.getClass().getSimpleName();

            String fileExtension = ".txt";
            String folderName = File.separator + "Androidmp" + File.separator + "ErrorLog";

            // Appends an underscore and the year, month, day and hour digits to the name, so all
            // calls in the same hour with the same name and context class share one file. A new
            // file starts each hour. The format uses the default locale.
            fileName = fileName + "_" + new SimpleDateFormat("yyyyMMddHH").format(new Date());
            String filePath = Environment.getExternalStorageDirectory().getPath() + folderName + "/" + className + "/";
            // filePath already ends with a slash, so this path contains a doubled separator, which
            // java.io.File collapses.
            String logPath = filePath + "/" + fileName + fileExtension;
            String logTime = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date());

            // Becomes true only when the file was just created; it only decides whether the entry
            // gets a leading newline, because the stream below always opens in append mode.
            boolean append = false;

            File saveFile = new File(filePath);
            if (!saveFile.exists()) {
                saveFile.mkdirs();
            }

            File fp = new File(logPath);
            if (!fp.exists()) {
                // The result of createNewFile is not checked; FileOutputStream below creates the
                // file itself if it is still missing.
                fp.createNewFile();
                append = true;
            }

            FileOutputStream fOut = new FileOutputStream(fp, true);
            // Writes in the platform default charset.
            OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);

            // The first entry in a new file has no leading newline and each later one starts with
            // one, so entries sit on separate lines and the file never ends with a newline.
            if (append)
                myOutWriter.append(logTime + " " + textData);
            else
                myOutWriter.append("\n" + logTime + " " + textData);

            myOutWriter.flush();

            myOutWriter.close();

        } catch (Exception e) {
        }
    }


    /**
     * Parses sxml and returns one map per element named mainNode found below the root. Each map is
     * keyed by every name in subnodesList, holding that child's text. If parsing fails or no such
     * element exists, the list instead holds one map with ERROR set to NO DATA FOUND, so it is
     * never empty and callers must check for that key. Example: a root holding two Table elements
     * with <a>1</a> and <a>2</a>, mainNode Table and subnodes [a, b] gives [{a=1, b=}, {a=2, b=}].
     */
    public static ArrayList<HashMap<String, String>> LoadXmlDataToMap(String sxml, String mainNode, List<String> subnodesList) {

        ArrayList<HashMap<String, String>> dataValueList = new ArrayList<>();
        HashMap<String, String> nodeMap = new HashMap<>();

        Document doc = convertStringToDocument(sxml);
        // Searches descendants of the root but not the root itself, so a mainNode equal to the
        // root's own tag matches nothing unless that tag is also nested inside. A null sxml throws
        // from the parser helper instead of reaching the error row.
        NodeList nodes = doc == null ? null : doc.getDocumentElement().getElementsByTagName(mainNode);
        if (nodes == null || nodes.getLength() == 0) {
            Log.d("Inside", "Inside No Tag");
            nodeMap.put("ERROR", "NO DATA FOUND");
            dataValueList.add(nodeMap);
        } else {
            // iterate the matching nodes
            for (int i = 0; i < nodes.getLength(); i++) {
                HashMap<String, String> dataMap = new HashMap<>();
                Element element = (Element) nodes.item(i);
                for (int j = 0; j < subnodesList.size(); j++) {
                    String columnName = subnodesList.get(j);
                    // getElementsByTagName searches at any depth, so a column tag nested deeper
                    // inside the row still matches; item(0) takes the first one in document order
                    // and is null when none exists.
                    NodeList columnNameNode = element.getElementsByTagName(columnName);
                    Element line = (Element) columnNameNode.item(0);
                    // A missing column, or one whose first child is not text, yields an empty
                    // string, so every requested key is present in every row map.
                    String result = getCharacterDataFromElement(line);
                    dataMap.put(columnName, result);
                }
                // Rows keep the document order of the matching elements.
                dataValueList.add(dataMap);
            }
        }
        return dataValueList;
    }


    /**
     * Same traversal, empty-string rule and single ERROR row as LoadXmlDataToMap, but each row is
     * a ContentValues with String values keyed by column name, the form Android's SQLite insert
     * and update methods accept.
     */
    public static ArrayList<ContentValues> LoadXmlDataToContentValue(String sxml, String mainNode, List<String> subnodesList) {

        ArrayList<ContentValues> dataValueList = new ArrayList<>();
        ContentValues nodeMap = new ContentValues();

        Document doc = convertStringToDocument(sxml);
        NodeList nodes = doc == null ? null : doc.getDocumentElement().getElementsByTagName(mainNode);
        if (nodes == null || nodes.getLength() == 0) {
            Log.d("Inside", "Inside No Tag");
            nodeMap.put("ERROR", "NO DATA FOUND");
            dataValueList.add(nodeMap);
        } else {
            // iterate the matching nodes
            for (int i = 0; i < nodes.getLength(); i++) {
                ContentValues dataMap = new ContentValues();
                Element element = (Element) nodes.item(i);
                for (int j = 0; j < subnodesList.size(); j++) {
                    String columnName = subnodesList.get(j);
                    NodeList columnNameNode = element.getElementsByTagName(columnName);
                    Element line = (Element) columnNameNode.item(0);
                    String result = getCharacterDataFromElement(line);
                    dataMap.put(columnName, result);
                }
                dataValueList.add(dataMap);
            }
        }
        return dataValueList;
    }

    //XML Parsing

    /* XMLStructure
            <Table>
            <column1>?</column1>
            <column2>?</column2>
            </Table>
            */

    private static Document convertStringToDocument(String xmlStr) {
        // Parses the whole string with a default DOM builder, which is not namespace-aware. A
        // configuration, parse or I/O error is printed and null is returned, and each caller
        // treats null as no data. A null xmlStr is not caught here, because the StringReader
        // throws NullPointerException.
        Document doc = null;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder;
            builder = factory.newDocumentBuilder();
            InputSource is = new InputSource();
            is.setCharacterStream(new StringReader(xmlStr));
            doc = builder.parse(is);
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return doc;
    }

    public static void setFarmerAuthenticationRoles(Context mContext, String farmerRolesList) {
        SharedPreferences pref = mContext.getSharedPreferences(SHARED_PREF_NAME, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(FARMERAUTHENTICATION_ROLES, farmerRolesList);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a get right after this call already sees the new string; the other apply-based setters
        // below behave the same way.
        editor.apply();
    }


    /**
     * Builds a fresh, mutable list from the stored string, and a missing or empty value gives an
     * empty list. split drops trailing empty pieces but trims nothing, so "3, 5,,7," gives [3, "
     * 5", "", 7].
     */
    public static ArrayList<String> getFarmerAuthenticationRoles(Context mContext) {
        ArrayList<String> getRolesList = new ArrayList<>();
        SharedPreferences shared = mContext.getSharedPreferences(SHARED_PREF_NAME, 0);
        String getRolesOn = (shared.getString(FARMERAUTHENTICATION_ROLES, null));
        if (TextUtils.isEmpty(getRolesOn)) {
            return getRolesList;
        }
        // Copied into an ArrayList because Arrays.asList returns a fixed-size view that rejects
        // add and remove.
        return new ArrayList<String>(Arrays.asList(getRolesOn.split(",")));
    }


    /**
     * Returns the first-child text of the first element named mainNode below the root, searched at
     * any depth in document order. A parse failure, no match or an element without text all give
     * an empty string, so the caller cannot tell them apart.
     */
    public static String getSingleValueFromXML(String sxml, String mainNode) {

        Document doc = convertStringToDocument(sxml);
        if (doc == null) {
            return "";
        }
        NodeList nodes = doc.getDocumentElement().getElementsByTagName(mainNode);
        Element line = (Element) nodes.item(0);
        if (line != null) {
            return getCharacterDataFromElement(line);
        } else {
            return "";
        }
    }

    /**
     * Unlike the other readers, this one searches from the Document itself, so the root element
     * counts. Asking for the root's own tag returns true here, while getSingleValueFromXML would
     * return empty for the same tag. Both paths return a non-null Boolean.
     */
    public static Boolean checkXmlTag(String sxml, String mainNode) {

        Document doc = convertStringToDocument(sxml);
        if (doc == null) {
            return false;
        }
        NodeList nodes = doc.getElementsByTagName(mainNode);
        if (nodes.getLength() == 0) {
           return false;
        } else {
            return true;
        }
    }


    /**
     * Reads only the element's first child node. Text, CDATA and comment nodes all implement
     * CharacterData, so any of them is returned untrimmed. A null element, an empty element, or
     * one whose first child is another element gives an empty string. Whitespace before a nested
     * tag comes back as that whitespace.
     */
    private static String getCharacterDataFromElement(Element e) {
        Node child = e == null ? null : e.getFirstChild();
        if (child instanceof CharacterData) {
            CharacterData cd = (CharacterData) child;
            return cd.getData();

        }
        return "";
    }


    /// write file...
    public static void writeFile(byte[] bytes, File fileToWrite) throws IOException {
        // The delete result is ignored; the stream then opens in overwrite mode, so the file ends
        // up holding exactly these bytes either way. An IOException from opening or writing
        // propagates to the caller.
        fileToWrite.delete();
        FileOutputStream fOut = new FileOutputStream(fileToWrite);
        fOut.write(bytes);
        fOut.close();
    }


    /// write text file...
    public static void writeFile(String textData, File fileToWrite) throws IOException {
        // The delete comes first because this stream opens in append mode. After a successful
        // delete the file holds only textData, but if the delete fails the text is added after the
        // old content. Written in the platform default charset.
        fileToWrite.delete();
        FileOutputStream fOut = new FileOutputStream(fileToWrite, true);
        OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);
        myOutWriter.append(textData);
        myOutWriter.flush();
        myOutWriter.close();
    }

    /// create folder...
    public static boolean createDirIfNotExists(String path) {
        // Returns true when anything already exists at path, a plain file included, or when mkdirs
        // creates the whole chain; it is false only when mkdirs fails.
        boolean ret = true;
        File file = new File(path);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                ret = false;
            }
        }
        return ret;
    }

    /*
       Load Data into Spinner
      */
    public static void loadSpinnerData(Context c, String query, Spinner dropdown) {
        // Runs the query through a new adapter kept in the shared db field, then shows the
        // returned strings with the platform's simple spinner item and dropdown layouts. Any
        // exception is printed, and the spinner keeps its previous adapter if the failure came
        // before setAdapter.
        try {
            List<String> labels;
            db = new DBAdapter(c);
            db.open();
            labels = db.getSpinnerData(query);
            db.close();
            // Creating adapter for spinner
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(c, android.R.layout.simple_spinner_item, labels);
            // Drop down layout style - list view with radio button
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            dropdown.setAdapter(dataAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same loading as loadSpinnerData, then selects the entry equal to fetchItem, with the query
     * and labels also logged.
     */
    public static void loadSpinnerSetSelectedItem(Context c, String query, Spinner dropdown, String fetchItem) {
        try {
            List<String> labels;
            db = new DBAdapter(c);
            db.open();
            Log.d("query..",query);
            labels = db.getSpinnerData(query);
            Log.d("lables..",labels.toString());
            db.close();
            // Creating adapter for spinner
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(c, android.R.layout.simple_spinner_item, labels);
            // Drop down layout style - list view with radio button
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            dropdown.setAdapter(dataAdapter);
            // getPosition matches with equals, so case and spaces must agree exactly; it returns
            // -1 when fetchItem is not in the list, and that value goes to setSelection unchanged.
            int spinnerPositionFY = dataAdapter.getPosition(fetchItem);
            dropdown.setSelection(spinnerPositionFY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Always checks the fixed column name Fin_Year, passing it to the adapter together with the
     * query. Returns false when anything throws, so an error and a missing column look the same to
     * the caller.
     */
    public static boolean checkColumnExistsorNot(Context c, String query) {
        try {
            boolean columnExists;
            db = new DBAdapter(c);
            db.open();
            Log.d("query..",query);
            columnExists = db.checkCoumnExists(query,"Fin_Year");
            Log.d("columnExists..", String.valueOf(columnExists));
            db.close();
            return columnExists;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return  false;
    }


    public static boolean isMarshmallowOS() {
        // Above API 22, which means 23 and up.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    public static boolean isTiramisuOS() {
        // API 33 and up.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    public static boolean isMarshmallowOS_NOT_Tiramisu() {
        // API 23 through 32 inclusive, the range where isMarshmallowOS is true and isTiramisuOS is
        // false.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU;
    }

    public static void showToastMessage(Context mContext, String message) {
        // Uses a long toast.
        Toast toast = Toast.makeText(mContext, message, Toast.LENGTH_LONG);
        // Only below API 30 (VERSION_CODES.R) is the toast's default view centered and given the
        // red color resource as its background. From 30 on, the system's own placement and look
        // are kept.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            View view = toast.getView();
            toast.setGravity(Gravity.CENTER, 0, 0);
            view.setBackgroundResource(R.color.red);
        }
        toast.show();
    }

    // function to show loading Dialog
    public static void showLoadingIndeterminateDialog(final Context context, String msg, final boolean cancelable) {
        // Replaces the single shared dialog: one that is still showing is dismissed first, then a
        // new spinner-style dialog is shown with the custom indeterminate drawable. Any exception
        // from building or showing it is printed and swallowed.
        try {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }

            mProgressDialog = new ProgressDialog(context, R.style.progressDialog);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

            mProgressDialog.setIndeterminate(true);
            ///shows progress dialog with animation....
            mProgressDialog.setIndeterminateDrawable(ContextCompat.getDrawable(context, R.drawable.progress_icon));
            mProgressDialog.setMessage(msg);
            mProgressDialog.setCancelable(cancelable);
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void showLoadingDialog(final Context context, String msg, final boolean cancelable) {
        // Same dismiss-then-replace-then-show sequence as showLoadingIndeterminateDialog, keeping
        // the style's default spinner drawable.
        try {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }

            mProgressDialog = new ProgressDialog(context, R.style.progressDialog);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setMessage(msg);
            mProgressDialog.setCancelable(cancelable);
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void hideLoadingDialog(final Context context) {
        // context is not used. The shared reference is cleared even when dismiss throws, so the
        // next show starts fresh and a repeated hide does nothing.
        try {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            mProgressDialog = null;
        } catch (Exception e) {
            mProgressDialog = null;
        }
    }


    public static void cameraDialog(final Context context, View.OnClickListener cameraClick, View.OnClickListener galleryClick) {
        // Builds a titleless, cancelable chooser dialog from the file chooser layout and its
        // capture and browser buttons. Each button dismisses the dialog and then forwards the
        // click to its listener, and a null listener just closes the dialog. The window is 90% of
        // the screen width wide.
        final Dialog dialog = new Dialog(context, R.style.AlertDialogCustom);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.file_chooser_dialog, null);
        LinearLayout item0 = (LinearLayout) v.findViewById(R.id.capture_btn);
        LinearLayout item1 = (LinearLayout) v.findViewById(R.id.browser_btn);

        // The same style is used as the window's animation set; it is set before show, so opening
        // uses it.
        dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogCustom;
        // lp copies the current window attributes; only its height is used, in setLayout below,
        // while the width there comes from targetWidth.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;


        // if camera option is clicked, close the dialog and forward the click
        item0.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View clickedView) {
                // The dialog is dismissed before the callback runs, and clickedView passed on is
                // the tapped button layout, not the dialog.
                dialog.dismiss();
                if (cameraClick != null) {
                    cameraClick.onClick(clickedView);
                }
            }
        });
        // if button is clicked, close the custom dialog
        item1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View clickedView) {
                dialog.dismiss();
                if (galleryClick != null) {
                    galleryClick.onClick(clickedView);
                }
            }
        });
        dialog.setContentView(v);
        dialog.setCancelable(true);

        // Width in pixels, truncated by the cast: on a 1080-pixel-wide screen 0.9 × 1080 = 972; at
        // 1081 pixels 972.9 also becomes 972.
        int targetWidth = (int) (0.9 * context.getResources().getDisplayMetrics().widthPixels);


        // The width is fixed in pixels, and the height is WRAP_CONTENT, so the layout's content
        // decides it.
        dialog.getWindow().setLayout(targetWidth, lp.height);

        dialog.show();
    }



    public static void cameraGallaryDialog(final Context context, View.OnClickListener cameraClick, View.OnClickListener galleryClick) {
        // Identical to cameraDialog except for the layout it inflates; it uses the same button
        // ids, the same dismiss-then-forward clicks and the same 90% width.
        final Dialog dialog = new Dialog(context, R.style.AlertDialogCustom);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.file_camera_chooser_dialog, null);
        LinearLayout item0 = (LinearLayout) v.findViewById(R.id.capture_btn);
        LinearLayout item1 = (LinearLayout) v.findViewById(R.id.browser_btn);

        dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogCustom;
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;


        // if camera option is clicked, close the dialog and forward the click
        item0.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View clickedView) {
                dialog.dismiss();
                if (cameraClick != null) {
                    cameraClick.onClick(clickedView);
                }
            }
        });
        // if button is clicked, close the custom dialog
        item1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View clickedView) {
                dialog.dismiss();
                if (galleryClick != null) {
                    galleryClick.onClick(clickedView);
                }
            }
        });
        dialog.setContentView(v);
        dialog.setCancelable(true);

        int targetWidth = (int) (0.9 * context.getResources().getDisplayMetrics().widthPixels);


        dialog.getWindow().setLayout(targetWidth, lp.height);

        dialog.show();
    }



    /**
     * To set camera permission is requested or not
     *
     * @param context
     */
    public static void setCameraRequested(Context context) {
        // Stores true; no method here sets the flag back to false. apply queues the write and
        // commit then writes synchronously, so the value is on disk when this returns.
        SharedPreferences pref = context.getSharedPreferences(SHARED_PREF_NAME, 0); // 0 - for private mode
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(CAMERAPERMISSION, true);
        editor.apply();
        editor.commit();
    }

    /**
     * To Check camera is requested or not
     *
     * @param context
     * @return
     */
    public static boolean isCameraPermissionRequested(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF_NAME, 0);
        // False until setCameraRequested has run against this preferences file.
        return prefs.getBoolean(CAMERAPERMISSION, false);
    }


    /**
     * To hide key board
     */
    public static void hideKeyBoard(Activity context) {
        try {
            // Hides using the focused view's window token. When nothing has focus, getCurrentFocus
            // returns null and the resulting exception is swallowed, leaving the keyboard as it
            // was. HIDE_NOT_ALWAYS keeps a keyboard that was shown with SHOW_FORCED.
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            //Find the currently focused view, so we can grab the correct window token from it.
            View view = context.getCurrentFocus();

            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {

        }
    }


    public static String convertFileToBase64String(File imageFile) {
        // Returns the file's content as Base64. Names ending in lowercase .pdf are encoded byte
        // for byte, and any other file is decoded as a bitmap and re-encoded as JPEG at quality
        // 50. Base64.DEFAULT wraps lines, so the result contains newlines. A failure, such as a
        // file that is not a decodable image, is printed and leaves the empty string.
        String encodedImage = "";

        try {

            // The check is case-sensitive, so a file named report.PDF takes the image branch.
            if (imageFile.getName().endsWith(".pdf")) {
                InputStream inputStream = new FileInputStream(imageFile);
                byte[] buffer = new byte[8192];
                int bytesRead;
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                try {
                    // Reads in 8 KB chunks until end of stream; an IOException part way is printed
                    // and the bytes read so far are still encoded.
                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                        output.write(buffer, 0, bytesRead);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                encodedImage = Base64.encodeToString(output.toByteArray(), Base64.DEFAULT);
            } else {

                Bitmap bm = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // The source format is not kept: a PNG comes out as JPEG bytes, and JPEG has no
                // transparency.
                bm.compress(Bitmap.CompressFormat.JPEG, 50, baos);
                byte[] b = baos.toByteArray();
                encodedImage = Base64.encodeToString(b, Base64.DEFAULT);
                // A second, full-quality encode runs only when the first result equals the string
                // 0x, compared ignoring case.
                if (encodedImage.equalsIgnoreCase("0x")) {
                    Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    byte[] byteArray = stream.toByteArray();

                    encodedImage = Base64.encodeToString(byteArray, Base64.DEFAULT);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return encodedImage;
    }


    public static void setDidCropMasterDownload(Context mContext, boolean iscropMasterDownloaded) {
        SharedPreferences pref = mContext.getSharedPreferences(SHARED_PREF_NAME, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(DID_CROPMASTER_DOWNLOADED, iscropMasterDownloaded);
        // Stores the boolean under DID_CROPMASTER_DOWNLOADED.
        editor.apply();
    }


    public static boolean getDidCropMasterDownload(Context mContext) {
        SharedPreferences shared = mContext.getSharedPreferences(SHARED_PREF_NAME, 0);
        return (shared.getBoolean(DID_CROPMASTER_DOWNLOADED, false));
    }


    public static void setRandomInspectionRolls(Context mContext, String roleIDs) {
        SharedPreferences pref = mContext.getSharedPreferences(SHARED_PREF_NAME, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(RI_ROLLS, roleIDs);
        editor.apply();
    }


    /**
     * Uses the same comma split and empty-list result as getFarmerAuthenticationRoles, but adds
     * the pieces into a new list with addAll. Every list getter below follows this pattern with
     * its own key.
     */
    public static ArrayList<String> getRandomInspectionRolls(Context mContext) {
        ArrayList<String> getRolesList = new ArrayList<>();

        SharedPreferences shared = mContext.getSharedPreferences(SHARED_PREF_NAME, 0);
        String getRolesOn = (shared.getString(RI_ROLLS, null));
        if (!TextUtils.isEmpty(getRolesOn)) {
            getRolesList.addAll(Arrays.asList(getRolesOn.split(",")));
        }
        return getRolesList;
    }


    /**
     * Writes the key that getMISUPDesig reads, even though the two method names are spelled
     * differently.
     */
    public static void setMIPSUPDesig(Context mContext, String desigIDs) {
        SharedPreferences pref = mContext.getSharedPreferences(SHARED_PREF_NAME, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(MISUP_Designation, desigIDs);
        editor.apply();
    }

    /**
     * Returns the raw stored string without splitting it, or null when it was never set.
     */
    public static String getMISUPDesig(Context mContext) {
        SharedPreferences shared = mContext.getSharedPreferences(SHARED_PREF_NAME, 0);
        return (shared.getString(MISUP_Designation, null));
    }


    public static void setAFSSROLLS(Context mContext, String roles) {
        SharedPreferences pref = mContext.getSharedPreferences(SHARED_PREF_NAME, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(AFSS_ROLLS, roles);
        editor.apply();
    }

    public static ArrayList<String> getAFSSRolls(Context mContext) {
        ArrayList<String> getRolesList = new ArrayList<>();
        SharedPreferences shared = mContext.getSharedPreferences(SHARED_PREF_NAME, 0);
        String getRolesOn = (shared.getString(AFSS_ROLLS, null));
        if (!TextUtils.isEmpty(getRolesOn)) {
            getRolesList.addAll(Arrays.asList(getRolesOn.split(",")));
        }
        return getRolesList;
    }

    public static void setFinalInspectionRoles(Context mContext, String RoleIDs) {
        SharedPreferences pref = mContext.getSharedPreferences(SHARED_PREF_NAME, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(FINAL_INSPECTION_ROLLS, RoleIDs);
        editor.apply();
    }

    public static ArrayList<String> getFinalInspectionRoles(Context mContext) {
        ArrayList<String> getRolesList = new ArrayList<>();
        SharedPreferences shared = mContext.getSharedPreferences(SHARED_PREF_NAME, 0);
        String getRolesOn = (shared.getString(FINAL_INSPECTION_ROLLS, null));
        if (!TextUtils.isEmpty(getRolesOn)) {
            getRolesList.addAll(Arrays.asList(getRolesOn.split(",")));
        }
        return getRolesList;
    }


    /**
     * Pairs with getMICompanyRollsLIst further down, which splits this string on commas.
     */
    public static void setShowMICompanyRollsList(Context mContext, String RoleIDs) {
        SharedPreferences pref = mContext.getSharedPreferences(SHARED_PREF_NAME, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(MI_COMPANY_ROLLS_LIST, RoleIDs);
        editor.apply();
    }

    /**
     * Names are stored comma-joined like the role lists, so a name that itself contains a comma
     * comes back from the getter as two entries.
     */
    public static void setUIDAIDevices(Context mContext, String deviceNames) {
        SharedPreferences pref = mContext.getSharedPreferences(SHARED_PREF_NAME, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(UIDAI_DEVICES_LIST, deviceNames);
        editor.apply();
    }


    /**
     * Entries come back untrimmed, exactly as they sit between the commas.
     */
    public static ArrayList<String> getUIDAIDevicesLIst(Context mContext) {
        ArrayList<String> getRolesList = new ArrayList<>();
        SharedPreferences shared = mContext.getSharedPreferences(SHARED_PREF_NAME, 0);
        String getNamesOn = (shared.getString(UIDAI_DEVICES_LIST, null));
        if (!TextUtils.isEmpty(getNamesOn)) {
            getRolesList.addAll(Arrays.asList(getNamesOn.split(",")));
        }
        return getRolesList;
    }

    public static ArrayList<String> getMICompanyRollsLIst(Context mContext) {
        ArrayList<String> getRolesList = new ArrayList<>();
        SharedPreferences shared = mContext.getSharedPreferences(SHARED_PREF_NAME, 0);
        String getRolesOn = (shared.getString(MI_COMPANY_ROLLS_LIST, null));
        if (!TextUtils.isEmpty(getRolesOn)) {
            getRolesList.addAll(Arrays.asList(getRolesOn.split(",")));
        }
        return getRolesList;
    }


    /**
     * Each file-upload setter stores a comma-separated ID string under its own key and its getter
     * splits it back; A through G differ only in key.
     */
    public static void setFileuploadA(Context mContext, String rollIDS) {
        SharedPreferences pref = mContext.getSharedPreferences(SHARED_PREF_NAME, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(FILE_UPLOAD_A, rollIDS);
        editor.apply();
    }

    public static ArrayList<String> getFileuploadA(Context mContext) {
        ArrayList<String> getRolesList = new ArrayList<>();
        SharedPreferences shared = mContext.getSharedPreferences(SHARED_PREF_NAME, 0);
        String getRolesOn = (shared.getString(FILE_UPLOAD_A, null));
        if (!TextUtils.isEmpty(getRolesOn)) {
            getRolesList.addAll(Arrays.asList(getRolesOn.split(",")));
        }
        return getRolesList;
    }


    public static void setFileuploadB(Context mContext, String rollIDS) {
        SharedPreferences pref = mContext.getSharedPreferences(SHARED_PREF_NAME, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(FILE_UPLOAD_B, rollIDS);
        editor.apply();
    }

    public static ArrayList<String> getFileuploadB(Context mContext) {
        ArrayList<String> getRolesList = new ArrayList<>();
        SharedPreferences shared = mContext.getSharedPreferences(SHARED_PREF_NAME, 0);
        String getRolesOn = (shared.getString(FILE_UPLOAD_B, null));
        if (!TextUtils.isEmpty(getRolesOn)) {
            getRolesList.addAll(Arrays.asList(getRolesOn.split(",")));
        }
        return getRolesList;
    }


    public static void setFileuploadF(Context mContext, String rollIDS) {
        SharedPreferences pref = mContext.getSharedPreferences(SHARED_PREF_NAME, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(FILE_UPLOAD_F, rollIDS);
        editor.apply();
    }

    public static ArrayList<String> getFileuploadF(Context mContext) {
        ArrayList<String> getRolesList = new ArrayList<>();
        SharedPreferences shared = mContext.getSharedPreferences(SHARED_PREF_NAME, 0);
        String getRolesOn = (shared.getString(FILE_UPLOAD_F, null));
        if (!TextUtils.isEmpty(getRolesOn)) {
            getRolesList.addAll(Arrays.asList(getRolesOn.split(",")));
        }
        return getRolesList;
    }


    public static void setFileuploadD(Context mContext, String rollIDS) {
        SharedPreferences pref = mContext.getSharedPreferences(SHARED_PREF_NAME, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(FILE_UPLOAD_D, rollIDS);
        editor.apply();
    }

    public static ArrayList<String> getFileuploadD(Context mContext) {
        ArrayList<String> getRolesList = new ArrayList<>();
        SharedPreferences shared = mContext.getSharedPreferences(SHARED_PREF_NAME, 0);
        String getRolesOn = (shared.getString(FILE_UPLOAD_D, null));
        if (!TextUtils.isEmpty(getRolesOn)) {
            getRolesList.addAll(Arrays.asList(getRolesOn.split(",")));
        }
        return getRolesList;
    }

    public static void setFileuploadG(Context mContext, String rollIDS) {
        SharedPreferences pref = mContext.getSharedPreferences(SHARED_PREF_NAME, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(FILE_UPLOAD_G, rollIDS);
        editor.apply();
    }

    public static ArrayList<String> getFileuploadG(Context mContext) {
        ArrayList<String> getRolesList = new ArrayList<>();
        SharedPreferences shared = mContext.getSharedPreferences(SHARED_PREF_NAME, 0);
        String getRolesOn = (shared.getString(FILE_UPLOAD_G, null));
        if (!TextUtils.isEmpty(getRolesOn)) {
            getRolesList.addAll(Arrays.asList(getRolesOn.split(",")));
        }
        return getRolesList;
    }


    public static void setFileuploadE(Context mContext, String rollIDS) {
        SharedPreferences pref = mContext.getSharedPreferences(SHARED_PREF_NAME, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(FILE_UPLOAD_E, rollIDS);
        editor.apply();
    }

    public static ArrayList<String> getFileuploadE(Context mContext) {
        ArrayList<String> getRolesList = new ArrayList<>();
        SharedPreferences shared = mContext.getSharedPreferences(SHARED_PREF_NAME, 0);
        String getRolesOn = (shared.getString(FILE_UPLOAD_E, null));
        if (!TextUtils.isEmpty(getRolesOn)) {
            getRolesList.addAll(Arrays.asList(getRolesOn.split(",")));
        }
        return getRolesList;
    }

    public static void setFileuploadC(Context mContext, String rollIDS) {
        SharedPreferences pref = mContext.getSharedPreferences(SHARED_PREF_NAME, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(FILE_UPLOAD_C, rollIDS);
        editor.apply();
    }

    public static ArrayList<String> getFileuploadC(Context mContext) {
        ArrayList<String> getRolesList = new ArrayList<>();
        SharedPreferences shared = mContext.getSharedPreferences(SHARED_PREF_NAME, 0);
        String getRolesOn = (shared.getString(FILE_UPLOAD_C, null));
        if (!TextUtils.isEmpty(getRolesOn)) {
            getRolesList.addAll(Arrays.asList(getRolesOn.split(",")));
        }
        return getRolesList;
    }


    // Convert dd/MM/yyyy to dd-MM-yyyy, falling back to today's date...
    public static String getCollectorDate(String mDate) {
        String date = "";
        // A null input, or the literal text null in any letter case, gives today's date.
        if (mDate == null || mDate.equalsIgnoreCase("null")) {
            date = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        } else {
            // Both formats use the default locale, and the parser is lenient by default, so a day
            // past the end of the month rolls into the next month instead of failing. Text after a
            // valid date, such as a time, is ignored. An empty or unparseable string falls to the
            // catch below. Day and month keep their leading zeros in the output.
            SimpleDateFormat horticultureFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            SimpleDateFormat fetchDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            try {
                date = fetchDateFormat.format(horticultureFormat.parse(mDate));
            } catch (ParseException e) {
                date = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
            }
        }
        return date;
    }
}
