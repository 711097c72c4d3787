/*
 * Lets a user replace the stored document images of one farmer. onCreate fills a category spinner
 * from WebserviceCall's category list, and editDocumentSubmit asks the server for the farmer's
 * current images; the Handler built in Loaddata then calls inflateDocuments, which shows one row
 * per returned image. Tapping a row's edit label opens a preview, then selectImage starts the
 * camera or the gallery, onActivityResult passes the picture through the cropper and Compressor,
 * and addUploadedFileSelectedView attaches the new path to that row. editDocumentUpload packs
 * every row with a visible image into one XML string in WebserviceCall and sends it through
 * Loaddata again. Rows, paths and server calls share state through filepathsList, which is keyed
 * by the layout id plus the row label, and through static fields on this class and on
 * WebserviceCall.
 */
package com.evrolia.horticulture;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.evrolia.Hc.server.CheckConnection;
import com.evrolia.Hc.server.WebserviceCall;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DocumentEdit extends AppCompatActivity {
    Button edit_document_btn, edit_upload_document_btn;
    Spinner DocumentSP;
    ProgressDialog progressDialog;
    Context context;
    Handler mHandler;
    CheckConnection conn_obj;
    ActionBar ab;
    /**
     * slelectedDocument holds the trimmed spinner text once a real category is chosen.
     * CATEGORY_NAME is set from the tapped row's JSON entry just before a preview dialog opens.
     */
    public static String slelectedDocument = "", CATEGORY_NAME;
    List<String> documentsList = null;
    /**
     * Maps the layout id followed by a row label, such as "Water Source-2", to the local image
     * file shown for that row. inflateDocuments fills it with the server images,
     * addUploadedFileSelectedView overwrites entries with newly cropped files, and
     * editDocumentUpload reads them back.
     */
    public HashMap<String, String> filepathsList;
    /**
     * Category name used in the upload result messages; editDocumentUpload assigns it while it
     * searches the category list.
     */
    private String whichDocument;
    /**
     * Last path resolved from a picked, cropped or downloaded image; onActivityResult and
     * inflateDocuments both write it.
     */
    String filePath = "";
    EditText Farmer_IdEt_edit;
    LinearLayout document_view_imgs_ll;
    JSONArray viewDocumentsJsonArray;
    public static final int MEDIA_TYPE_IMAGE = 1;
    /**
     * Request codes for startActivityForResult. The cropper's results arrive under
     * CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE instead.
     */
    private static final int CAPTURE_IMAGE = 1, PICK_IMAGE = 2;
    String fileName = "0";
    Dialog mDialog;
    /**
     * Row context saved by selectImage. The camera, gallery and cropper return later through
     * onActivityResult, which needs these values to find the row to update.
     */
    private static String imageSNO, isEdit, categoryName, imageCategoryID;
    private static int POSITION;
    private static ProgressDialog mProgressDialog;

    public static int IMAGEPOS;
    /**
     * fileUri and imageStoragePath are set when the camera is launched, so the capture result can
     * be handed to the cropper.
     */
    private static Uri fileUri; // file url to store image
    private static String imageStoragePath;
    /**
     * IMAGESNO, IMAGEPOS and CATEGORY_ID are set by the row click handlers just before a preview
     * dialog opens.
     */
    public static String IMAGESNO, CATEGORY_ID;

    /**
     * Shows a blocking progress dialog and gives the web method name and a new Handler to
     * CheckConnection, which reports back by message code. The handler always dismisses the dialog
     * first and then reacts to the code. Each call replaces progressDialog and mHandler.
     */
    private void Loaddata(String webmethod) {
        progressDialog = new ProgressDialog(this);
        mHandler = new Handler() {

            public void dispatchMessage(Message msg) {
                super.dispatchMessage(msg);
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Code 1001 shows a not-found alert. Code 1002 shows an upload failure that names
                // the category held in whichDocument.
                if (msg.what == 1001) {
                    Dialogs.AlertDialog(DocumentEdit.this, "Data Not Found");
                }
                if (msg.what == 1002) {
                    Dialogs.AlertDialog(DocumentEdit.this, "Unable to upload " + whichDocument);
                }
                // Because this message ends in "Uploaded Successfully", the OK button of
                // AlertDialogs deletes the local image files and clears the rows. The sent XML is
                // dropped, so a later upload starts from a new one.
                if (msg.what == 2000) {
                    AlertDialogs("Information!!", whichDocument + " Uploaded Successfully");
                    WebserviceCall.fileProcessing_edit_xmlData = null;
                }

                if (msg.what == 1) {
                    System.out.println("********No New Data************");
                    Toast toast = Toast.makeText(DocumentEdit.this, " Valid input data", Toast.LENGTH_SHORT);
                    // custom toast views are only available below Android 11
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        View view = toast.getView();
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        view.setBackgroundResource(R.color.red);
                    }

                    toast.show();
                }
                // Codes 100, 11, 98 and 21 show WebserviceCall.Error as a toast, and code 101
                // shows it as an alert.
                if (msg.what == 100) {
                    System.out.println("********Error Occered************");
                    Toast.makeText(DocumentEdit.this, WebserviceCall.Error,
                            Toast.LENGTH_LONG).show();
                }
                if (msg.what == 101) {
                    System.out.println("********Error Occered************");
                    Dialogs.AlertDialog(DocumentEdit.this, WebserviceCall.Error);
                }
                if ((msg.what == 11) || (msg.what == 98) || (msg.what == 21)) {
                    System.out
                            .println("********Soap Fault or xml problem**********");
                    Toast.makeText(DocumentEdit.this, WebserviceCall.Error,
                            Toast.LENGTH_LONG).show();
                }
                // Code 10 only shows a "Timeout" toast; the dialog has already been dismissed
                // above.
                if (msg.what == 10) {
                    System.out.println("********No Internet Connection************");
                    Toast.makeText(DocumentEdit.this, "Timeout", Toast.LENGTH_LONG).show();
                }
                // Show the fetched documents
                if (msg.what == 1110) {
                    inflateDocuments();
                }
            }
        };

        // The dialog is not cancelable, so the user stays in the wait state until the handler
        // dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait.......");
        progressDialog.show();
        // CheckConnection receives the context stored in onCreate, so Loaddata must only run after
        // onCreate has set it.
        conn_obj = new CheckConnection(context, mHandler, webmethod);

        conn_obj.checkNetworkAvailability();

    }

    /**
     * Needs the launching intent to carry a FARMER_ID string extra, because it is read without a
     * fallback.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.document_edit);
        context = this;

        ab = getSupportActionBar();
        ab.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.menu_bg));
        ab.setTitle("Edit Documents");
        ab.setHomeButtonEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);

        Bundle b = getIntent().getExtras();
        // The farmer id goes straight into the shared WebserviceCall field, which the later server
        // calls and editDocumentSubmit use.
        WebserviceCall.selectedFarmerId = b.getString("FARMER_ID");

        filepathsList = new HashMap<String, String>();
        DocumentSP = (Spinner) findViewById(R.id.DocumentSP);
        edit_document_btn = (Button) findViewById(R.id.edit_document_btn);
        Farmer_IdEt_edit = (EditText) findViewById(R.id.Farmer_IdEt_edit);
        document_view_imgs_ll = (LinearLayout) findViewById(R.id.document_view_imgs_ll);
        edit_upload_document_btn = (Button) findViewById(R.id.edit_upload_document_btn);


        // The farmer id cannot be edited, so every fetch and upload stays tied to the farmer
        // passed in.
        Farmer_IdEt_edit.setEnabled(false);
        Farmer_IdEt_edit.setFocusableInTouchMode(false);
        Farmer_IdEt_edit.setFocusable(false);
        // The field shows the text after the first "P". An id of "HP123" splits into "H" and
        // "123", so "123" is shown, and editDocumentSubmit rebuilds "HP123" from it. The id
        // therefore needs a "P" followed by text.
        String[] parts = WebserviceCall.selectedFarmerId.split("P");
        Farmer_IdEt_edit.setText(parts[1]);


        // The spinner lists the distinct CATEGORYNAME values of the category list after a
        // "---Select---" placeholder. When the list is missing or empty, the spinner section keeps
        // its layout visibility and gets no adapter.
        if ((WebserviceCall.MipFarmerDocEditCatListJsonArray != null) && (WebserviceCall.MipFarmerDocEditCatListJsonArray.length() > 0)) {
            LinearLayout Document_spinner_LL = (LinearLayout) findViewById(R.id.Document_spinner_LL);
            Document_spinner_LL.setVisibility(View.VISIBLE);
            documentsList = new ArrayList<String>();
            documentsList.add("---Select---");
            for (int i = 0; i < WebserviceCall.MipFarmerDocEditCatListJsonArray.length(); i++) {
                try {
                    JSONObject obj = WebserviceCall.MipFarmerDocEditCatListJsonArray
                            .getJSONObject(i);
                    // Duplicate names collapse: entries named A, B, A give the placeholder, A, B.
                    if (!documentsList.contains(obj.optString("CATEGORYNAME"))) {
                        documentsList.add(obj.optString("CATEGORYNAME"));
                    }
                } catch (JSONException e) {
                    // An entry that cannot be read is logged and skipped, and the other names are
                    // kept.
                    e.printStackTrace();
                }

            }
            if ((documentsList != null) && (documentsList.size() > 0)) {
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, documentsList);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                DocumentSP.setAdapter(dataAdapter);
            }
        }
        DocumentSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Every selection, including the placeholder, clears the shown rows, so images of one
            // category never stay listed under another.
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                document_view_imgs_ll.removeAllViews();
                String slelecteditem = DocumentSP.getSelectedItem().toString();
                if (!(slelecteditem.equalsIgnoreCase("---Select---"))) {
                    slelectedDocument = DocumentSP.getSelectedItem().toString().trim();

                    if ((WebserviceCall.MipFarmerDocEditCatListJsonArray != null) && (WebserviceCall.MipFarmerDocEditCatListJsonArray.length() > 0)) {
                        for (int i = 0; i < WebserviceCall.MipFarmerDocEditCatListJsonArray.length(); i++) {
                            try {
                                JSONObject obj = WebserviceCall.MipFarmerDocEditCatListJsonArray
                                        .getJSONObject(i);

                                // The name match ignores letter case after trimming. The first
                                // entry with that name sets WebserviceCall.selectedcatId, and
                                // later entries with the same name are never checked.
                                if (slelectedDocument.equalsIgnoreCase(obj.optString("CATEGORYNAME").trim())) {
                                    WebserviceCall.selectedcatId = obj.optString("CATEGORYID").trim();
                                    break;
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }

                }
            }

            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });


    }

    /**
     * Saves the bitmap into the shared MediaStore image collection under the title "Title" and
     * parses the URI string that MediaStore returns. inflateDocuments turns that URI into a file
     * path so each server image can be previewed from disk. Each call adds a new gallery entry.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage)

    {

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(
                inContext.getContentResolver(), inImage, "Title", null);

        return Uri.parse(path);

    }

    /**
     * The action bar home arrow behaves like the back key, so the cleanup in onBackPressed runs
     * for both.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Button handler. It checks that a farmer id and a real category are present, rewrites the
     * shared farmer id as "HP" plus the field text, then fetches the farmer's images with
     * Mip_Get_FileProcessing_Images. A successful fetch ends in message 1110 and inflateDocuments.
     * Any exception is only logged.
     */
    public void editDocumentSubmit(View appVIew) {
        try {
            // The field is filled from the intent in onCreate, so it is empty only when that id
            // had nothing after its "P".
            if (Farmer_IdEt_edit.getText().toString().isEmpty()) {
                EditText farmerID = (EditText) findViewById(R.id.Farmer_IdEt_edit);
                farmerID.requestFocus();
                farmerID.setError("Enter Farmer ID");
                return;
            }
            // A null selection covers a spinner that never got an adapter because the category
            // list was empty.
            if (DocumentSP.getSelectedItem() == null || DocumentSP.getSelectedItem().toString().equalsIgnoreCase("---Select---")) {

                AlertDialogs("Information", "Please Select Document");
                DocumentSP.setFocusable(true);
                DocumentSP.setFocusableInTouchMode(true);
                DocumentSP.requestFocus();
                return;
            } else {
                ((EditText) findViewById(R.id.Farmer_IdEt_edit)).setError(null);
                DocumentSP.setFocusable(false);
                DocumentSP.setFocusableInTouchMode(false);
                DocumentSP.clearFocus();
            }

            // The field holds "123" for a farmer "HP123", so the shared id is restored to the same
            // form before the fetch.
            WebserviceCall.selectedFarmerId = "HP" + Farmer_IdEt_edit.getText().toString().trim();

            // Without a network the method stops with an alert, so no progress dialog is left
            // waiting on a call that never starts.
            if (CheckConnection.isNetworkAvailable(this)) {
                Loaddata("Mip_Get_FileProcessing_Images");

            } else {
                AlertDialogs("Information", "Check Internet Connection");
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Clears MipFileFarmerAadhar in WebserviceCall before the activity closes, whether by the
        // back key or by the home arrow.
        WebserviceCall.MipFileFarmerAadhar = null;

        super.onBackPressed();
    }

    /**
     * Shows a modal OK dialog. The cleanup branch runs only when the message ends with "Uploaded
     * Successfully", as the upload's message (the category, then that text) does.
     */
    public void AlertDialogs(String title, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                if ((msg.endsWith("Uploaded Successfully"))) {
                    deleteCameraImages();
                    deleteCroppedmages();
                    // Hiding the upload button and removing the rows means another edit needs a
                    // new fetch through editDocumentSubmit.
                    edit_upload_document_btn.setVisibility(View.GONE);
                    document_view_imgs_ll.removeAllViews();
                }
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Deletes each file directly inside the "Hello Camera" folder of the public Pictures
     * directory. Subfolders are not entered. The method runs after a successful upload.
     */
    public void deleteCameraImages() {
        try {
            File dir = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES), "Hello Camera");
            if (dir.exists() && dir.isDirectory()) {
                // Get all files in directory
                String[] files = dir.list();
                for (int i = 0; i < files.length; i++) {
                    File file = new File(dir, files[i]);
                    if (file.exists()) {
                        file.delete();
                    }

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The child path is empty, so this targets the app's own Pictures folder itself, which is
     * where Compressor writes its output. Only files directly in it are touched.
     */
    public void deleteCroppedmages() {
        try {
            File dir = new File(getExternalFilesDir(
                    Environment.DIRECTORY_PICTURES), "");
            if (dir.exists() && dir.isDirectory()) {
                // Get all files in directory
                String[] files = dir.list();
                for (int i = 0; i < files.length; i++) {
                    File file = new File(dir, files[i]);
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Preview dialog for an editable row. It loads the stored file with Picasso and offers Edit,
     * which reopens selectImage in edit mode for the same row, or Cancel. show is guarded by
     * isShowing, so the second guarded call does nothing once the first has shown the dialog.
     */
    public void AlertDialogs1(String title, String imgPath, String img_sno, int img_position, String catetory_id, String cat_name) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.exitdialog_animation1;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.alert_dialog_edit);
        dialog.setCancelable(false);

        Animation zoeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_out);

        ImageView viewImage = (ImageView) dialog.findViewById(R.id.view_image);
        // Prefixing "file:" turns the local path recorded in filepathsList into a URI that Picasso
        // can load.
        Picasso.with(this).load("file:" + imgPath).into(viewImage);

        Button editBtn = (Button) dialog.findViewById(R.id.edit_button);
        editBtn.startAnimation(zoeOutAnimation);
        Button cancelBtn = (Button) dialog.findViewById(R.id.cancel_button);
        cancelBtn.startAnimation(zoeOutAnimation);
        editBtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                dialog.dismiss();
                // "true" is the flag that onActivityResult checks before it updates a row. It is
                // the only value passed to selectImage here.
                selectImage("true", cat_name, img_sno, img_position, catetory_id);

            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
        cancelBtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }

    }

    /**
     * Saves the row context in static fields, then shows a chooser dialog whose buttons start the
     * camera or the gallery. The result comes back in onActivityResult under CAPTURE_IMAGE or
     * PICK_IMAGE.
     */
    private void selectImage(String editStatus, String Document_name, String img_sno, int position, String category) {

        try {
            isEdit = editStatus;
            imageSNO = img_sno;
            categoryName = Document_name;
            POSITION = position;
            imageCategoryID = category;

            mDialog = new Dialog(this);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            mDialog.setContentView(R.layout.dialog_file_chooser);
            // Categories that start with "Field" (case-sensitive) or are named "Water Source" in
            // any letter case offer only the camera. Every other category also gets the gallery
            // button.
            if (Document_name.startsWith("Field") || Document_name.equalsIgnoreCase("Water Source")) {
                mDialog.findViewById(R.id.browser_btn).setVisibility(View.GONE);

            } else {
                mDialog.findViewById(R.id.browser_btn).setVisibility(View.VISIBLE);
            }
            mDialog.findViewById(R.id.capture_btn).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        if (mDialog != null && mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The camera writes to the file that CameraUtils chooses. Its path and URI
                        // are kept because the capture branch of onActivityResult crops from
                        // fileUri alone.
                        File mediaFile = CameraUtils.getOutputMediaFile(DocumentEdit.this, MEDIA_TYPE_IMAGE);
                        if (mediaFile != null) {
                            imageStoragePath = mediaFile.getAbsolutePath();
                        }
                        fileUri = CameraUtils.getOutputMediaFileUri(getApplicationContext(), mediaFile);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                        startActivityForResult(intent, CAPTURE_IMAGE);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

            mDialog.findViewById(R.id.browser_btn).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        if (mDialog != null && mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        startActivityForResult(Intent.createChooser(intent, "Select Picture"),
                                PICK_IMAGE);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
            if (!mDialog.isShowing()) {
                mDialog.show();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Opens the cropper with guidelines and multi-touch turned on. Its result returns to this
     * activity under CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void startCropImageActivity(Uri imageUri) {
        CropImage.activity(imageUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setMultiTouchEnabled(true)
                .start(this);
    }

    /**
     * Handles three kinds of result. A gallery pick or a camera capture is sent to the cropper,
     * and a cropped image is size-checked, compressed and attached to the row saved by
     * selectImage. Exceptions at the outer level are logged and end the handling.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        try {

            if (Integer.valueOf(requestCode) != null) {

                if (requestCode == PICK_IMAGE && data != null) {
                    Uri selectedImageUri = data.getData();
                    // This path is overwritten by the crop result's path before any row uses it.
                    filePath = FilePath.getPath(this, selectedImageUri);
                    startCropImageActivity(data.getData());
                }

                // The capture branch reads only the fileUri saved at launch, not the result
                // intent.
                if (requestCode == CAPTURE_IMAGE) {
                    try {
                        startCropImageActivity(fileUri);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }


                if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    if (resultCode == RESULT_OK) {
                        // Only a RESULT_OK crop goes on, so a cancelled crop leaves the row
                        // unchanged.
                        filePath = FilePath.getPath(this, result.getUri());
                        File file = new File(filePath);
                        // The size is whole kilobytes by integer division. 204799 bytes gives 199
                        // and is refused with a toast, while 204800 gives 200 and is accepted. A
                        // refusal returns before any row changes.
                        long fileSizeInKB = file.length() / 1024;
                        if (fileSizeInKB < 200) {
                            Toast.makeText(this, "File should be greater than 200 KB", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            try {
                                // Scales down to fit 640x480 as WEBP at quality 75 in the app's
                                // own Pictures folder. On IOException the uncompressed crop is
                                // kept in file.
                                file = new Compressor(this)
                                        .setMaxWidth(640)
                                        .setMaxHeight(480)
                                        .setQuality(75)
                                        .setCompressFormat(Bitmap.CompressFormat.WEBP)
                                        .setDestinationDirectoryPath(getExternalFilesDir(
                                                Environment.DIRECTORY_PICTURES).getAbsolutePath())
                                        .compressToFile(file);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        }
                        // Strips "cropped" and every dash from the name, so "cropped-12.jpg"
                        // becomes "12.jpg".
                        fileName = file.getName().replace("cropped", "").trim();
                        fileName = fileName.replace("-", "").trim();
                        try {
                            // Only the edit flag "true" set by selectImage leads to a row update.
                            // A missing flag throws here and is logged.
                            if (isEdit.equalsIgnoreCase("true")) {
                                addUploadedFileSelectedView(fileName, categoryName, imageSNO, POSITION, filePath, imageCategoryID);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Finds the row whose label equals the category name, a dash and the image number, ignoring
     * letter case; "Water Source" and "2" match a row labelled "Water Source-2". It makes that
     * row's image view visible and points its filepathsList entry at the new file.
     * editDocumentUpload sends only rows with a visible image, so this is what marks a row for
     * upload.
     */
    @SuppressWarnings("deprecation")
    private void addUploadedFileSelectedView(String fileName, String document_name, String img_sno, int position, String image_path, String category) {
        try {
            if (document_view_imgs_ll != null) {
                for (int i = 0; i < document_view_imgs_ll.getChildCount(); i++) {

                    View view = document_view_imgs_ll.getChildAt(i);

                    TextView uploadedFileName = (TextView) view
                            .findViewById(R.id.uploaded_fileName_Tv);
                    ImageView imageView = (ImageView) view
                            .findViewById(R.id.uploaded_image_Iv);

                    String Document_human_name = uploadedFileName.getText().toString().trim();
                    String[] Doc_Name_image = Document_human_name.split("-");
                    String human_name = document_name + "-" + img_sno;
                    if (Document_human_name.equalsIgnoreCase(human_name)) {

                        // Rewriting the label in the built form keeps the map key and later
                        // lookups by label text in the same letter case.
                        uploadedFileName.setText(human_name);
                        imageView.setVisibility(View.VISIBLE);
                        String pathKey = document_view_imgs_ll.getId()
                                + uploadedFileName.getText().toString();
                        filepathsList.put(pathKey, image_path);


                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one DocumentElement with a FileProcessingtable element per row whose image view is
     * visible. It stores the XML in WebserviceCall.fileProcessing_edit_xmlData and calls
     * UpdateFileProcessingDetails. With no such row, nothing is sent and no dialog appears.
     */
    public void editDocumentUpload(View appVIew) {
        if (document_view_imgs_ll != null) {

            StringBuilder fileProsessingTableXML = null;
            int len = document_view_imgs_ll.getChildCount();
            for (int i = 0; i < len; i++) {

                View view = document_view_imgs_ll.getChildAt(i);

                TextView uploadedFileName = (TextView) view.findViewById(R.id.uploaded_fileName_Tv);

                ImageView uploadedImageView = (ImageView) view.findViewById(R.id.uploaded_image_Iv);

                // Only rows with a visible image are packed. addUploadedFileSelectedView makes a
                // row's image visible after a new crop.
                if (uploadedImageView.getVisibility() == View.VISIBLE) {

                    String Document_human_name = uploadedFileName.getText().toString().trim();
                    String[] Doc_Name_image = Document_human_name.split("-");
                    // A label such as "Water Source-2" splits into "Water Source" and "2". The
                    // first part selects the category and the second becomes IMAGE_SNO as the
                    // integer 2. Only parts 0 and 1 are read, so the category name must contain no
                    // dash of its own.
                    String imageNo = Doc_Name_image[1];
                    int iimageNo = Integer.parseInt(imageNo);
                    String pathKey = document_view_imgs_ll.getId()
                            + uploadedFileName.getText().toString();
                    // The key uses the same form as inflateDocuments and
                    // addUploadedFileSelectedView, so the label text must not change between them.
                    String imagePath = filepathsList.get(pathKey);
                    File file = new File(imagePath);
                    try {

                        String CATEGORYID = "";
                        // whichDocument is reassigned on each pass. It ends as the matched name,
                        // or as the last category's name when none matches, and in that case
                        // CATEGORYID stays empty.
                        for (int k = 0; k < WebserviceCall.MipFarmerDocEditCatListJsonArray.length(); k++) {


                            JSONObject obj = WebserviceCall.MipFarmerDocEditCatListJsonArray
                                    .getJSONObject(k);
                            whichDocument = obj.optString("CATEGORYNAME").trim();
                            if (Doc_Name_image[0].equalsIgnoreCase(obj.optString("CATEGORYNAME").trim())) {
                                CATEGORYID = obj.optString("CATEGORYID").trim();
                                break;
                            }

                        }
                        // The root element opens with the first packed row, so a null builder
                        // after the loop means nothing was packed.
                        if (fileProsessingTableXML == null) {
                            fileProsessingTableXML = new StringBuilder();
                            fileProsessingTableXML.append("<DocumentElement>");

                        }
                        fileProsessingTableXML.append("<FileProcessingtable>");
                        fileProsessingTableXML.append("<FARMER_ID>")
                                .append(WebserviceCall.selectedFarmerId)
                                .append("</FARMER_ID>");
                        fileProsessingTableXML.append("<CATEGORYID>")
                                .append(CATEGORYID)
                                .append("</CATEGORYID>");
                        // The image travels inline as Base64 text inside this element;
                        // convertFileToBase64String chooses the encoding.
                        fileProsessingTableXML.append("<FILEPROCESSINGIMAGE>")
                                .append(convertFileToBase64String(file))
                                .append("</FILEPROCESSINGIMAGE>");
                        // The remaining fields come from static state held by other classes: the
                        // user id, device id, model and OS version. The coordinate fields carry
                        // fixed "0,0" pairs or empty text, and ISUPDATE is always "N".
                        fileProsessingTableXML.append("<CREATEDBY>")
                                .append(Login_Page.UserId)
                                .append("</CREATEDBY>");
                        fileProsessingTableXML.append("<UPLOADSTATUS>")
                                .append("OL")
                                .append("</UPLOADSTATUS>");
                        fileProsessingTableXML.append("<GEOCOORDINATES>")
                                .append("0")
                                .append(",")
                                .append("0")
                                .append("</GEOCOORDINATES>");
                        fileProsessingTableXML.append("<GPSWATERSOURCE>")
                                .append("0")
                                .append(",")
                                .append("0")
                                .append("</GPSWATERSOURCE>");
                        fileProsessingTableXML.append("<GPSHEADCONTROLUNIT>")
                                .append("0")
                                .append(",")
                                .append("0")
                                .append("</GPSHEADCONTROLUNIT>");
                        fileProsessingTableXML.append("<GPSTRACKINGOFTHEFIELD>")
                                .append("0")
                                .append(",")
                                .append("0")
                                .append("</GPSTRACKINGOFTHEFIELD>");
                        fileProsessingTableXML.append("<ISAUTHENTICATE>")
                                .append("0")
                                .append("</ISAUTHENTICATE>");

                        fileProsessingTableXML.append("<ISUPDATE>")
                                .append("N")
                                .append("</ISUPDATE>");
                        fileProsessingTableXML.append("<IMEMINUMBER>")
                                .append(HomeData.sDeviceId)
                                .append("</IMEMINUMBER>");
                        fileProsessingTableXML.append("<MODELNUMBER>")
                                .append(HomeData.sModel)
                                .append("</MODELNUMBER>");
                        fileProsessingTableXML.append("<OS_VERSION>")
                                .append(HomeData.sOSVersion)
                                .append("</OS_VERSION>");
                        fileProsessingTableXML.append("<ISSYSTEMTAGGED>")
                                .append("0")
                                .append("</ISSYSTEMTAGGED>");
                        fileProsessingTableXML.append("<BHUVANTAGGEDID>")
                                .append("")
                                .append("</BHUVANTAGGEDID>");
                        fileProsessingTableXML.append("<COORDINATES_FIELD1>")
                                .append("")
                                .append("</COORDINATES_FIELD1>");
                        fileProsessingTableXML.append("<COORDINATES_FIELD2>")
                                .append("")
                                .append("</COORDINATES_FIELD2>");


                        fileProsessingTableXML.append("<COORDINATES_FIELD3>")
                                .append("")
                                .append("</COORDINATES_FIELD3>");
                        fileProsessingTableXML.append("<COORDINATES_FIELD4>")
                                .append("")
                                .append("</COORDINATES_FIELD4>");
                        fileProsessingTableXML.append("<COORDINATES_FIELD5>")
                                .append("")
                                .append("</COORDINATES_FIELD5>");
                        fileProsessingTableXML.append("<COORDINATES_FIELD6>")
                                .append("")
                                .append("</COORDINATES_FIELD6>");
                        fileProsessingTableXML.append("<COORDINATES_FIELD7>")
                                .append("")
                                .append("</COORDINATES_FIELD7>");
                        fileProsessingTableXML.append("<REMARKS>")
                                .append("")
                                .append("</REMARKS>");
                        fileProsessingTableXML.append("<WATERSOURCECOORDINATES>")
                                .append("0")
                                .append(",")
                                .append("0")
                                .append("</WATERSOURCECOORDINATES>");
                        // The number parsed from the label is the row's position in the fetched
                        // list plus one.
                        fileProsessingTableXML.append("<IMAGE_SNO>")
                                .append(iimageNo)
                                .append("</IMAGE_SNO>");

                        fileProsessingTableXML.append("</FileProcessingtable>");

                    } catch (JSONException e1) {
                        // A category entry that cannot be read skips this row entirely, because
                        // the failure comes before any of its XML is appended.
                        e1.printStackTrace();
                    }


                }

            }

            // Closes the root and puts the builder in the shared field before
            // UpdateFileProcessingDetails is started.
            if (fileProsessingTableXML != null) {
                fileProsessingTableXML.append("</DocumentElement>");
                WebserviceCall.fileProcessing_edit_xmlData = fileProsessingTableXML;
                Loaddata("UpdateFileProcessingDetails");
            }
        }
    }

    /**
     * A name ending in ".pdf" sends the file's raw bytes. Any other file is decoded as a bitmap
     * and re-encoded as JPEG at quality 50. Base64.DEFAULT breaks the text into lines of 76
     * characters. An exception while reading or during the first encoding is logged and leaves the
     * result as an empty string.
     */
    private String convertFileToBase64String(File file) {

        String imagestr = "";
        try {

            String fileName = file.getName();
            if (fileName.endsWith(".pdf")) {
                InputStream inputStream = null;
                inputStream = new FileInputStream(file);
                // Reads 8 KB chunks into memory until read returns -1. A read error partway
                // through keeps the bytes read so far.
                byte[] buffer = new byte[8192];
                int bytesRead;
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                try {
                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                        output.write(buffer, 0, bytesRead);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                byte[] pdfBytes = output.toByteArray();
                //returning Base64 encoded string
                return Base64.encodeToString(pdfBytes, Base64.DEFAULT);
            } else {
                Bitmap bm = BitmapFactory.decodeFile(file.getAbsolutePath());
                ByteArrayOutputStream bao = new ByteArrayOutputStream();

                // decodeFile returns null for a file it cannot decode. compress then throws, the
                // exception is caught below, and the result stays empty.
                bm.compress(Bitmap.CompressFormat.JPEG, 50, bao);
                byte[] byteArray = bao.toByteArray();
                imagestr = Base64.encodeToString(byteArray, Base64.DEFAULT);
            }
            // If the encoded text equals "0x", the image is encoded again at quality 100. The pdf
            // branch has already returned and never reaches this check.
            if (imagestr.equalsIgnoreCase("0x")) {
                Bitmap bm = BitmapFactory.decodeFile(file.getAbsolutePath());
                ByteArrayOutputStream bao = new ByteArrayOutputStream();

                bm.compress(Bitmap.CompressFormat.JPEG, 100, bao);
                byte[] byteArray = bao.toByteArray();
                imagestr = Base64.encodeToString(byteArray, Base64.DEFAULT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return imagestr;
    }

    /**
     * Runs on message 1110 after the fetch. Each entry of the fetched JSON array becomes a row
     * labelled with its category name, a dash and its 1-based index in the array. The decoded
     * image is saved to MediaStore and its path recorded in filepathsList. A missing or empty
     * array only hides the upload button.
     */
    public void inflateDocuments() {
        if ((WebserviceCall.MipFarmerViewDocumentsJSONarray != null) && (WebserviceCall.MipFarmerViewDocumentsJSONarray.length() > 0)) {
            edit_upload_document_btn.setVisibility(View.VISIBLE);
            document_view_imgs_ll.removeAllViews();
            viewDocumentsJsonArray = WebserviceCall.MipFarmerViewDocumentsJSONarray;

            CommonFunctions.showLoadingDialog(this, "Please Wait Fetching Images", false);
            for (int i = 0; i < viewDocumentsJsonArray.length(); i++) {

                try {
                    final int pos = i;
                    final JSONObject documentJson = viewDocumentsJsonArray.getJSONObject(i);
                    String doc_name_str = documentJson.optString("CATEGORYNAME");
                    LayoutInflater inflater = getLayoutInflater();
                    // Entries named "Field Photos with Geo Coordinates(PI)" use a view-only layout
                    // and open AlertDialogsView. One such entry hides the upload button for the
                    // whole list, because the loop never shows it again.
                    View view;
                    if (doc_name_str != null && doc_name_str.equalsIgnoreCase("Field Photos with Geo Coordinates(PI)")) {
                        view = inflater.inflate(R.layout.fileuploaded_without_edit, document_view_imgs_ll, false);
                        edit_upload_document_btn.setVisibility(View.GONE);
                    } else view = inflater.inflate(R.layout.fileuploaded_edit_row, document_view_imgs_ll, false);
                    document_view_imgs_ll.addView(view);
                    final TextView fileNameTV = (TextView) view.findViewById(R.id.uploaded_fileName_Tv);

                    // Numbering runs over the whole array, not per category, so the third entry is
                    // labelled with "-3" even if it is the first of its category. This number
                    // becomes IMAGE_SNO on upload.
                    final String doc_name = doc_name_str + "-" + String.valueOf(pos + 1);
                    fileNameTV.setText(doc_name);
                    String base64convert_file = documentJson.optString("FileProcessingImage").trim();
                    if (!base64convert_file.equalsIgnoreCase("")) {
                        // A non-empty FileProcessingImage is decoded from Base64. An empty one
                        // stores a null path so that the row's key still exists.
                        byte[] decodedString = Base64.decode(base64convert_file, Base64.DEFAULT);
                        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                        // The server image is written to the device gallery and its path read
                        // back, because the preview dialogs load images by file path.
                        filePath = FilePath.getPath(this, getImageUri(this, decodedByte));
                        filepathsList.put(document_view_imgs_ll
                                .getId() + fileNameTV.getText().toString(), filePath);
                        System.out.print("---" + filePath.toString());
                    } else {
                        filePath = null;
                        filepathsList.put(document_view_imgs_ll
                                .getId() + fileNameTV.getText().toString(), null);
                    }

                    if (doc_name_str != null && doc_name_str.equalsIgnoreCase("Field Photos with Geo Coordinates(PI)")) {
                        TextView view_tv = (TextView) view.findViewById(R.id.view_doc_tv);
                        final View finalView = view;
                        view_tv.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // The path is looked up when the row is tapped, not when it is
                                // built, so a path replaced by a new crop is previewed instead of
                                // the server copy.
                                String imgPath = filepathsList.get(document_view_imgs_ll
                                        .getId() + fileNameTV.getText().toString());
                                TextView uploadTV = (TextView) finalView.findViewById(R.id.uploaded_fileName_Tv);

                                String label = uploadTV.getText().toString().trim();
                                String[] labelParts = label.split("-");
                                // The number after the dash becomes IMAGESNO. pos, captured per
                                // row, indexes viewDocumentsJsonArray to get that row's category
                                // id and name.
                                String image_no = labelParts[1];
                                IMAGESNO = image_no;
                                IMAGEPOS = pos;
                                try {
                                    JSONObject obj = viewDocumentsJsonArray.getJSONObject(IMAGEPOS);
                                    CATEGORY_ID = obj.optString("CATEGORYID");
                                    CATEGORY_NAME = obj.optString("CATEGORYNAME");

                                } catch (JSONException e) {

                                    e.printStackTrace();
                                }
                                AlertDialogsView("Information!!", imgPath, IMAGESNO, IMAGEPOS, CATEGORY_ID, CATEGORY_NAME);
                            }
                        });

                    } else {
                        TextView edit_img_tv = (TextView) view.findViewById(R.id.edtfile_Tv);
                        final View finalView1 = view;
                        edit_img_tv.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {

                                String imgPath = filepathsList.get(document_view_imgs_ll
                                        .getId() + fileNameTV.getText().toString());
                                TextView uploadTV = (TextView) finalView1.findViewById(R.id.uploaded_fileName_Tv);

                                String label = uploadTV.getText().toString().trim();
                                String[] labelParts = label.split("-");
                                String image_no = labelParts[1];
                                IMAGESNO = image_no;
                                IMAGEPOS = pos;
                                try {
                                    JSONObject obj = viewDocumentsJsonArray
                                            .getJSONObject(IMAGEPOS);
                                    CATEGORY_ID = obj.optString("CATEGORYID");
                                    CATEGORY_NAME = obj.optString("CATEGORYNAME");

                                } catch (JSONException e) {

                                    e.printStackTrace();
                                }
                                AlertDialogs1("Information!!", imgPath, IMAGESNO, IMAGEPOS, CATEGORY_ID, CATEGORY_NAME);
                            }

                        });
                    }

                } catch (JSONException e) {
                    e.printStackTrace();

                }
                CommonFunctions.hideLoadingDialog(this);
            }
        } else edit_upload_document_btn.setVisibility(View.GONE);
    }

    /**
     * Read-only preview for rows that use the view-only layout. It loads the image the same way as
     * AlertDialogs1 but has only a Cancel button, so these rows never reach selectImage.
     */
    public void AlertDialogsView(String title, String imgPath, String imgSno, int imgPosition, String categoryid, String categoryName) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.exitdialog_animation1;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.alert_dialog_view);
        dialog.setCancelable(false);

        Animation zoeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_out);

        ImageView viewImage = (ImageView) dialog.findViewById(R.id.view_image);
        Picasso.with(this).load("file:" + imgPath).into(viewImage);

        Button cancelBtn = (Button) dialog.findViewById(R.id.cancel_button);
        cancelBtn.startAnimation(zoeOutAnimation);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        cancelBtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }

    }
}
