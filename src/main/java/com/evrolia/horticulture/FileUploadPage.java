/*
 * Collects document photos per category for two stages, A (before BOQ) and B (after BOQ),
 * uploading them online or saving them to DocumentsUpload offline. onCreate reads static
 * WebserviceCall data, or loadFromDB reads the saved farmer row, and the upload flags choose a
 * new-upload list and an already-uploaded list. selectImage, a camera or gallery pick, the cropper
 * and onActivityResult pass each image to an add method, which records its path in filepathsList.
 * upload() and update() walk the rows in JSON array order, build XML and call Loaddata, whose
 * handler maps reply codes to dialogs.
 */
package com.evrolia.horticulture;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evrolia.Hc.database.DBAdapter;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FileUploadPage extends AppCompatActivity {
    /**
     * uploadLl and statusLL are the two panes that documentUpload and checkStatus swap, one
     * VISIBLE and the other GONE. The two buttons are restyled at the same time to mark the active
     * pane.
     */
    LinearLayout btnLl,uploadLl,statusLL;
    Button btnDocuments,btnStatus;
    /**
     * Local SQLite helper. The queries below open it just before use and close it right after, so
     * a method should not assume it is already open. onCreate only creates the database and the
     * table, then closes it again.
     */
    DBAdapter db;

    /**
     * Per-farmer folder path built once the lists are chosen. For example, farmer id 77 gives
     * external storage plus "/Androidmp/77/". createDirIfNotExists makes the folder when it is
     * missing.
     */
    String fileDir;
    JSONObject farmerDeatilsJSONObject;

    /**
     * Maps a row key to the image file path for that row. The key is the int id of the containing
     * image list joined with the row label text, so a list with id 42 and label "Deed-2" gives
     * "42Deed-2", and the same label in two lists stays distinct. A null value marks a listed
     * image whose picture has not been fetched yet; update() then sends an empty image for it.
     */
    public HashMap<String,String> filepathsList;

    /**
     * Handler for the current web call. CheckConnection posts the reply code to it, and the code
     * decides which dialog or follow-up runs.
     */
    Handler mHandler;
    ProgressDialog progressDialog;
    /**
     * Category lists. The A array drives the before-BOQ rows and the B array the after-BOQ rows.
     * Each element is read for CATEGORYID, CATEGORYNAME and IMAGE_COUNT, and row i on screen is
     * paired with element i, so an array must stay the same between building its rows and
     * uploading them.
     */
    JSONArray  farmerFileDetailsJsonArray,farmerFileDetailsAJsonArray,farmerFileDetailsBJsonArray;
    /**
     * Name of the last handled image file. onActivityResult and the upload loops overwrite it.
     */
    String fileName = "0";
    /**
     * Path of the image picked or decoded most recently. onActivityResult and editDocuments set
     * it, and the add methods read it afterwards, so a new pick replaces it before it is stored.
     */
    String filePath="";
    /**
     * Stage marker. It starts as the server's or the saved FILEPROCESSING_TYPE ("I", "A" or "B").
     * onCreate and loadFromDB rewrite it to the stage of the new-upload list, and upload() and
     * update() branch on it.
     */
    String fileProcType = "";
    /**
     * WATER_SOURCE_SHARING and Tripartite_Agreement flags. A value of "N" hides the categories
     * whose names start with "Water" or "Tripartite" and exempts them from validation in upload().
     */
    String waterSharingValue ="";
     String tripartieAgreementValue="";
    /**
     * Trimmed caste code. Categories starting with "Caste" are shown and required only when it is
     * SC or ST, ignoring case.
     */
    String CASTE = "";
    /**
     * Handler and message used by upload(). The worker thread stores the text in validationError
     * before posting 1111, so the handler reads text that is already set.
     */
    Handler validationHadler;
    String validationError;
    /**
     * Upload flags "Y" or "N" for stages A and B. Together with fileProcType they decide which
     * lists are built. Another value, such as an empty string, matches none of the branches in
     * onCreate or loadFromDB, so no list is built for it.
     */
    String ISUPLOADED_FILES_A = "";
    String ISUPLOADED_FILES_B = "";
    /**
     * Containers of the before-BOQ and after-BOQ new-upload rows. upload() and checkImageDone()
     * look them up again each time they run.
     */
    LinearLayout afterBOQLayout = null;
    LinearLayout beforeBOQLayout = null;
    /**
     * uploaded_filesLL, the container of the already-uploaded category rows. update() and
     * checkEditedImageDone() assign it before walking its children.
     */
    LinearLayout editedMainLayout=null;
    /**
     * Image list and tick of the new-upload row whose select button was pressed last.
     * addFileSelectedView adds the cropped image to this list when the activity result returns.
     */
    LinearLayout documentImgLl = null;
    LinearLayout uploadedDocumentImgLl = null;
    ImageView doneImageDocument = null;
    /**
     * Camera/gallery chooser dialog built by selectImage. Both of its buttons dismiss it before
     * starting the next activity.
     */
    Dialog mDialog;
    /**
     * Request codes that onActivityResult compares against. The cropper's own request code is
     * checked there as well.
     */
    private static final int CAPTURE_IMAGE = 1;
    private static final int PICK_IMAGE = 2;
    /**
     * uploaded_filesLL as filled by showEditedFilesTypeA/B. addUploadedFileSelectedView scans it
     * to show the tick of the category that received a new image.
     */
    LinearLayout uploadedParent=null;
    /**
     * Tick of the uploaded category row whose edit or add link was clicked last. update() checks
     * this tick's visibility to decide whether that category is sent.
     */
    ImageView uploadedDoneIv = null;
    /**
     * Image list of the uploaded row whose edit link was clicked last. editDocuments relabels
     * child IMAGEPOS of it and rebinds its click handlers. displayDocuments resets it to null
     * while building rows.
     */
    LinearLayout viewEditedMainLL=null;
    /**
     * Data for the edit flow. The first array is the editable-document reply, of which only
     * element 0 is read. The second holds {CategoryID, IMAGE_SNO} entries listing which serials
     * exist for each category.
     */
    JSONArray farmerFileDetailsEditableDocuments,farmerFileDetailsImageSNO;

    /**
     * Static copies of selectImage's arguments. They are written before the camera or gallery
     * starts and read in onActivityResult when the crop result returns. Being static, they are
     * shared by every instance of the activity.
     */
    private static String isEdit;
    private static String categoryName;
    private static String imageSNO;
    /**
     * Content URI of the camera output file. The camera writes the photo there, and
     * onActivityResult hands the same URI to the cropper.
     */
    private static Uri fileUri; // file url to store image

    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_VIDEO = 2;

    /**
     * Folder name under the public Pictures directory. deleteCameraImages empties that folder when
     * a success dialog is confirmed.
     */
    public static final String GALLERY_DIRECTORY_NAME = "Hello Camera";
    /**
     * Absolute path of the camera output file, set when a capture starts and the file could be
     * created.
     */
    private static String imageStoragePath;

    private static String imageCategoryID;
    /**
     * Farmer id and offline flag from the launching intent. They are static, so their values carry
     * over to a later instance until onCreate sets them again.
     */
    public static String farmerId="";
    public static String offlineStatus="";
    public static final String IMAGE_EXTENSION = "jpg";

    public static final String VIDEO_EXTENSION = "mp4";

    /**
     * Target of a pending edit fetch: the row index in viewEditedMainLL, the image serial and the
     * category id. They are set before Loaddata("Mip_FileProcessingEditableDocuments"), and
     * editDocuments, run on reply 1110, relabels row IMAGEPOS.
     */
    public static int IMAGEPOS;
    public static String IMAGESNO;
    public  static String CATEGORY_ID;
    /**
     * Position argument of the last selectImage call; -1 when a new image is being added.
     */
    private static int POSITION;

    /**
     * Maps a category name to its id and is filled by editDocuments. Its edit handlers look the id
     * up from the name part of a row label. The first id stored for a name is kept.
     */
    public HashMap<String,String> catIdsList;
    /**
     * Connection checker for the current web call; Loaddata creates a new one on each call.
     */
    CheckConnection conn_obj;

    /* LOAD DATA USING SOAP SERVICE */
    private void Loaddata(final String methodName) {
        // Runs the web method methodName through CheckConnection behind a non-cancelable progress
        // dialog until the reply message arrives. Each call replaces progressDialog and mHandler.
        progressDialog = new ProgressDialog(this);

        // dispatchMessage is overridden and dismisses the dialog first. As a result, every reply
        // code, success or failure, releases the non-cancelable progress dialog.
        mHandler = new Handler() {
            @Override
            public void dispatchMessage(Message msg) {
                super.dispatchMessage(msg);
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                // 1000 shows "Uploaded Successfully" through AlertDialogs, whose OK clears the
                // temporary images and leaves the screen. 2000 asks the user to continue and then
                // sends the Land documents. 1110 runs editDocuments to show the fetched document.
                if (msg.what == 1000) {
                    AlertDialogs("Information!!", "Uploaded Successfully");
                }
                if (msg.what == 2000) {
                    AlertDialogsLand("Information!!", "Continue Uploading");
                }
                if (msg.what == 1110) {
                   editDocuments();
                }
                // The three ifs above are separate from the else-if chain that starts here, yet no
                // code appears in both, so a code takes at most one branch. Codes outside the
                // listed values only dismiss the dialog.
                if (msg.what == 1002) {
                    Dialogs.AlertDialog(FileUploadPage.this, "Failed to View/Edit the Documents, Please try again!!");
                } else if (msg.what == 1001) {
                    Dialogs.AlertDialog(FileUploadPage.this, "Failed to Upload the Documents, Please try again!!");
                }
                else if(msg.what==1)
                {
                    System.out.println("********No New Data************");
                    Toast toast = Toast.makeText(FileUploadPage.this,"Please Enter Valid Farmer ID",Toast.LENGTH_SHORT);
                    // From Android R on, getView on a text toast returns null, so the red centred
                    // style is applied only on older versions.
                    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.R) {
                        View view = toast.getView();
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        view.setBackgroundResource(R.color.red);
                    }
                    toast.show();
                }
                else if (msg.what==100)
                {
                    System.out.println("********Error Occered************");
                    // For codes 100, 11, 98 and 21 the text shown is read from the static
                    // WebserviceCall.Error.
                    Toast.makeText(FileUploadPage.this, WebserviceCall.Error,Toast.LENGTH_LONG).show();

                }
                else if(msg.what==11||msg.what==98||msg.what==21)
                {
                    System.out.println("********Soap Fault or xml problem**********");
                    Toast.makeText(FileUploadPage.this,WebserviceCall.Error,Toast.LENGTH_LONG).show();
                }
                else if(msg.what==10)
                {
                    System.out.println("********No Internet Connection************");
                    Toast.makeText(FileUploadPage.this, "Timeout", Toast.LENGTH_LONG).show();
                }


            }
        };
        // The dialog is not cancelable, so the user cannot start another action until the reply
        // message dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait.......");
        progressDialog.show();
        // CheckConnection receives the handler and the method name. The outcome arrives later as a
        // message code on mHandler, so nothing after this line waits for the call.
        conn_obj = new CheckConnection(this,mHandler,methodName);
        conn_obj.checkNetworkAvailability();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The whole body runs inside one try. An exception is only logged, which can leave the
        // screen partly built.
        try{
            super.onCreate(savedInstanceState);
            setContentView(R.layout.file_upload);
          // Database setup has its own try, so a failure there still lets the screen build.
          // loadFromDB and the click handlers reopen db later.
          try{
              db = new DBAdapter(this);
              db.createDataBase();
              db.createNewTable();
              db.close();
          }catch (Exception e) {
              e.printStackTrace();
          }
            // Missing extras throw here, and the outer catch then ends onCreate.
            farmerId =getIntent().getExtras().getString("FARMER_HPNO");
            offlineStatus=getIntent().getExtras().getString("OFFLINE");
            btnLl = findViewById(R.id.btn_main_ll);
            uploadLl = findViewById(R.id.main_upload_ll);
            statusLL = findViewById(R.id.status_main_ll);
            btnDocuments =  findViewById(R.id.btndocuments_upload);
            btnStatus = findViewById(R.id.btn_check_status);



            filepathsList = new HashMap<>();
            catIdsList = new HashMap<>();

            // Online, the farmer data comes from static fields on WebserviceCall. Offline, or
            // online with no data when the OFFLINE extra is "TRUE", loadFromDB reads it from the
            // saved row.
            if (CheckConnection.isNetworkAvailable(FileUploadPage.this)) {


                // The details must be a non-empty object; otherwise the else branch below decides.
                if(WebserviceCall.MipFarmerGeneralDeatilsJSONObject!=null&&WebserviceCall.MipFarmerGeneralDeatilsJSONObject.length()>0){
                    farmerDeatilsJSONObject = WebserviceCall.MipFarmerGeneralDeatilsJSONObject;
                    TextView yearTv = findViewById(R.id.year_tv);
                    yearTv.setText(farmerDeatilsJSONObject.optString("YEAR"));
                    TextView requstid = findViewById(R.id.requestid_tv);
                    requstid.setText(farmerDeatilsJSONObject.optString("REQUEST_ID"));
                    TextView nameTv = findViewById(R.id.name_tv);
                    nameTv.setText(farmerDeatilsJSONObject.optString("NAME_OF_APPLICANT"));
                    TextView fatherNameTv = findViewById(R.id.wife_tv);
                    fatherNameTv.setText(farmerDeatilsJSONObject.optString("FATHER_NAME"));
                    TextView mandalNameTv = findViewById(R.id.mandal_tv);
                    mandalNameTv.setText(farmerDeatilsJSONObject.optString("MANDAL_ID"));
                    TextView grampanchayatTv = findViewById(R.id.grampanchayat_tv);
                    grampanchayatTv.setText(farmerDeatilsJSONObject.optString("PANCHAYAT_ID"));
                    TextView villageNameTv= findViewById(R.id.village_tv);
                    villageNameTv.setText(farmerDeatilsJSONObject.optString("VILLAGE_ID"));
                    TextView habitationTv = findViewById(R.id.habitation_tv);
                    habitationTv.setText(farmerDeatilsJSONObject.optString("HABITATION_ID"));
                    TextView supplierTv = findViewById(R.id.SupplierName_tv);
                    supplierTv.setText(farmerDeatilsJSONObject.optString("SUPPLIER_NAME"));
                    String misystemtype=farmerDeatilsJSONObject.optString("MI_SYSTEM_TYPE");
                    TextView miSystenTypeTv = findViewById(R.id.MISystemType_tv);
                    miSystenTypeTv.setText(misystemtype);
                    // Sprinkler systems show the sprinkler type. Any other system type, including
                    // an empty one, shows the dripper type.
                    if(misystemtype.equalsIgnoreCase("Sprinkler"))
                    {
                        TextView misubtypelabletv = findViewById(R.id.misubtype_Labletv);
                        misubtypelabletv.setText("Sprinkler type :");
                        TextView miSubTypeTv = findViewById(R.id.misubtype_tv);
                        miSubTypeTv.setText(farmerDeatilsJSONObject.optString("MI_SYSTEM_SPRINKLERTYPE"));
                    }
                    else
                    {
                        TextView misubtypelabletv = findViewById(R.id.misubtype_Labletv);
                        misubtypelabletv.setText("Dripper Type :");
                        TextView miSubTypeTv = findViewById(R.id.misubtype_tv);
                        miSubTypeTv.setText(farmerDeatilsJSONObject.optString("MI_SYSTEM_DRIPTYPE"));
                    }
                    TextView spacingTv = findViewById(R.id.spacing_tv);
                    // optString turns a JSON null into the text "null", which is shown as blank
                    // instead.
                    spacingTv.setText(farmerDeatilsJSONObject.optString("SPACING").equalsIgnoreCase("null") ? "":farmerDeatilsJSONObject.optString("SPACING"));
                    TextView cropTV = findViewById(R.id.Crop_tv);
                    cropTV.setText(farmerDeatilsJSONObject.optString("CROP_CODE"));
                    TextView statusTv = findViewById(R.id.Status_tv);
                    statusTv.setText(farmerDeatilsJSONObject.optString("STATUS_DESCRIPTION"));
                    // These values steer the list choice below and the hiding and validation rules
                    // in the show methods and upload().
                    fileProcType = farmerDeatilsJSONObject.optString("FILEPROCESSING_TYPE");
                    waterSharingValue = farmerDeatilsJSONObject.optString("WATER_SOURCE_SHARING");
                    tripartieAgreementValue = farmerDeatilsJSONObject.optString("Tripartite_Agreement");
                    // Trimmed so that a padded value such as "SC " still passes the SC/ST check.
                    CASTE = farmerDeatilsJSONObject.optString("CASTE").trim();
                    ISUPLOADED_FILES_A = farmerDeatilsJSONObject.optString("ISUPLOADED_FILES_A").trim();
                    ISUPLOADED_FILES_B = farmerDeatilsJSONObject.optString("ISUPLOADED_FILES_B").trim();

                    if(WebserviceCall.MipFarmerFileTypeDeatilsJSONarray !=null&&WebserviceCall.MipFarmerFileTypeDeatilsJSONarray.length()>0){
                        farmerFileDetailsJsonArray = WebserviceCall.MipFarmerFileTypeDeatilsJSONarray;
                    }


                    // For "I" the upload flags pick the lists. Y/Y shows "Already Submitted" and
                    // no list; N/N shows a new A list; Y/N shows the uploaded A list plus a new B
                    // list; N/Y shows the uploaded B list plus a new A list. fileProcType is
                    // rewritten to the new list's stage before that list is built, so upload()
                    // reads the matching array.
                    if(fileProcType.equalsIgnoreCase("I"))
                    {
                        // The general array is put into the A slot here, so showFilesTypeA and
                        // showEditedFilesTypeA use it instead of the A-specific static array.
                        farmerFileDetailsAJsonArray = WebserviceCall.MipFarmerFileTypeDeatilsJSONarray;
                        if(ISUPLOADED_FILES_A.equalsIgnoreCase("Y")&&ISUPLOADED_FILES_B.equalsIgnoreCase("Y")){
                            AlertDialogs("Information!!","Already Submitted");
                        }
                        else if(ISUPLOADED_FILES_A.equalsIgnoreCase("N")&&ISUPLOADED_FILES_B.equalsIgnoreCase("N")){
                            // Rewritten to "A" before showFilesTypeA runs, so upload() later
                            // validates the A array.
                            fileProcType="A";
                            showFilesTypeA();
                        }
                        else if(ISUPLOADED_FILES_A.equalsIgnoreCase("Y")&&ISUPLOADED_FILES_B.equalsIgnoreCase("N")){
                            showEditedFilesTypeA();
                            fileProcType="B";
                            showFilesTypeB();
                        }
                        else if(ISUPLOADED_FILES_A.equalsIgnoreCase("N")&&ISUPLOADED_FILES_B.equalsIgnoreCase("Y")){
                            showEditedFilesTypeB();
                            fileProcType="A";
                            showFilesTypeA();
                        }
                    }
                    else if (fileProcType.equalsIgnoreCase("B")) {
                        if(ISUPLOADED_FILES_A.equalsIgnoreCase("N")){
                            try{
                                fileProcType="A";
                                ErrorAlertDialogs("Information!!","Please upload documents before BOQ stage");
                                showFilesTypeA();
                                return;
                            }catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                        if(ISUPLOADED_FILES_A.equalsIgnoreCase("Y")&&ISUPLOADED_FILES_B.equalsIgnoreCase("Y")){
                           showEditedFilesTypeB();
                        }
                        if(ISUPLOADED_FILES_A.equalsIgnoreCase("Y")&&ISUPLOADED_FILES_B.equalsIgnoreCase("N")){
                            showEditedFilesTypeA();
                            showFilesTypeB();
                        }

                    }
                    else if (fileProcType.equalsIgnoreCase("A")) {
                        if(ISUPLOADED_FILES_A.equalsIgnoreCase("Y")&&ISUPLOADED_FILES_B.equalsIgnoreCase("Y")){
                            showEditedFilesTypeA();
                        }else if(ISUPLOADED_FILES_A.equalsIgnoreCase("Y")&&ISUPLOADED_FILES_B.equalsIgnoreCase("N")){
                            showEditedFilesTypeA();
                        }
                        else if(ISUPLOADED_FILES_A.equalsIgnoreCase("N")&&ISUPLOADED_FILES_B.equalsIgnoreCase("N")||ISUPLOADED_FILES_A.equalsIgnoreCase("N")
                                && ISUPLOADED_FILES_B.equalsIgnoreCase("Y")){
                            showFilesTypeA();
                        }


                    }


                    fileDir = Environment
                            .getExternalStorageDirectory()
                            + "/Androidmp/"
                            + farmerId
                            + "/";

                    // create the directory
                    createDirIfNotExists(fileDir);


                }else {
                    // When no details are available online, the saved row is used only if the
                    // OFFLINE extra is "TRUE"; otherwise the screen stays without farmer data.
                    if(offlineStatus.equalsIgnoreCase("TRUE")){
                        loadFromDB();
                    }

                }

            }else{
                loadFromDB();
            }



        }catch (Exception e)
        {
            e.printStackTrace();
        }


    }


    /**
     * Offline counterpart of onCreate's online branch. It reads the saved farmer row for the
     * logged-in user, fills the labels, restores the flags and the stored A and B category arrays,
     * then picks the lists as onCreate does. The difference is that a pending stage also probes
     * DocumentsUpload: if images were already saved locally, the uploaded list is shown instead of
     * a fresh one.
     */
    public void loadFromDB(){
        try{
            db.open();
            // The columns are read by index below, so their order here must match getString
            // indexes 0 to 19.
            String Query = "select YEAR,RequestId,FarmerName,FatherName,MandalName,PanchayatName," +
                    " VillageName,HabitationName,MI_Company_Name,MI_System_Type,CropName,STATUS_DESCRIPTION," +
                    "FILEPROCESSING_TYPE,WATER_SOURCE_SHARING,Tripartite_Agreement,CASTE1,ISUPLOADED_FILES_A," +
                    "ISUPLOADED_FILES_B ,beforeBOQFiles,afterBOQFiles from FarmerDetailsFileProceesing where Login_Id="+sqlText(Login_Page.UserId)+" and Farmer_Id="+sqlText(farmerId);
            Cursor cursor = db.getTableDataCursor(Query);
            if (cursor != null&&cursor.getCount()>0) {
                ArrayList<HashMap<String, String>> farmerDetailsListData = new ArrayList<>();
                //Retrieve the values
                if (cursor.moveToFirst()) {
                    HashMap<String, String> fileProcessTypeDetailsMap = new HashMap<String, String>();
                    HashMap<String, String> farmerDetailsMap = new HashMap<String, String>();
                    farmerDetailsMap.put("YEAR", cursor.getString(0));
                    farmerDetailsMap.put("RequestId", cursor.getString(1));
                    farmerDetailsMap.put("FarmerName", cursor.getString(2));
                    farmerDetailsMap.put("FatherName", cursor.getString(3));
                    farmerDetailsMap.put("MandalName", cursor.getString(4));
                    farmerDetailsMap.put("PanchayatName", cursor.getString(5));
                    farmerDetailsMap.put("VillageName", cursor.getString(6));
                    farmerDetailsMap.put("HabitationName", cursor.getString(7));
                    farmerDetailsMap.put("MI_Company_Name", cursor.getString(8));
                    farmerDetailsMap.put("MI_System_Type", cursor.getString(9));
                    farmerDetailsMap.put("CropName", cursor.getString(10));
                    farmerDetailsMap.put("STATUS_DESCRIPTION", cursor.getString(11));
                    farmerDetailsMap.put("FILEPROCESSING_TYPE", cursor.getString(12));
                    farmerDetailsMap.put("WATER_SOURCE_SHARING", cursor.getString(13));
                    farmerDetailsMap.put("Tripartite_Agreement", cursor.getString(14));
                    farmerDetailsMap.put("CASTE1", cursor.getString(15));
                    farmerDetailsMap.put("ISUPLOADED_FILES_A", cursor.getString(16));
                    farmerDetailsMap.put("ISUPLOADED_FILES_B", cursor.getString(17));
                    farmerDetailsMap.put("beforeBOQFiles", cursor.getString(18));
                    farmerDetailsMap.put("afterBOQFiles", cursor.getString(19));
                    farmerDetailsListData.add(farmerDetailsMap);


                }
                if(farmerDetailsListData.size()>0){

                    TextView yearTv = findViewById(R.id.year_tv);
                    yearTv.setText(farmerDetailsListData.get(0).get("YEAR"));
                    TextView requstid = findViewById(R.id.requestid_tv);
                    requstid.setText(farmerDetailsListData.get(0).get("RequestId"));
                    TextView nameTv = findViewById(R.id.name_tv);
                    nameTv.setText(farmerDetailsListData.get(0).get("FarmerName"));
                    TextView fatherNameTv = findViewById(R.id.wife_tv);
                    fatherNameTv.setText(farmerDetailsListData.get(0).get("FatherName"));
                    TextView mandalNameTv = findViewById(R.id.mandal_tv);
                    mandalNameTv.setText(farmerDetailsListData.get(0).get("MandalName"));
                    TextView grampanchayatTv = findViewById(R.id.grampanchayat_tv);
                    grampanchayatTv.setText(farmerDetailsListData.get(0).get("PanchayatName"));
                    TextView villageNameTv= findViewById(R.id.village_tv);
                    villageNameTv.setText(farmerDetailsListData.get(0).get("VillageName"));
                    TextView habitationTv = findViewById(R.id.habitation_tv);
                    habitationTv.setText(farmerDetailsListData.get(0).get("HabitationName"));
                    TextView supplierTv = findViewById(R.id.SupplierName_tv);
                    supplierTv.setText(farmerDetailsListData.get(0).get("MI_Company_Name"));
                     String misystemtypeSt=farmerDetailsListData.get(0).get("MI_System_Type");
                    TextView miSystenTypeTv = findViewById(R.id.MISystemType_tv);
                    miSystenTypeTv.setText(misystemtypeSt);
                    // Sub-type, spacing and dripper spacing are not part of this query, so they
                    // are hidden rather than left showing layout text.
                    TextView misubtypelabletv = findViewById(R.id.misubtype_Labletv);
                    misubtypelabletv.setVisibility(View.GONE);
                    TextView miSubTypeTv = findViewById(R.id.misubtype_tv);
                    miSubTypeTv.setVisibility(View.GONE);
                    TextView spacingTv = findViewById(R.id.spacing_tv);
                    spacingTv.setVisibility(View.GONE);
                    TextView dripperspacingTv = findViewById(R.id.dripper_spacing_tv);
                    dripperspacingTv.setVisibility(View.GONE);

                    TextView cropTV = findViewById(R.id.Crop_tv);
                    cropTV.setText(farmerDetailsListData.get(0).get("CropName"));
                    TextView statusTv = findViewById(R.id.Status_tv);
                    statusTv.setText(farmerDetailsListData.get(0).get("STATUS_DESCRIPTION"));
                    // The restored flags replace any values set earlier, and the branch logic
                    // below reads them.
                    fileProcType = farmerDetailsListData.get(0).get("FILEPROCESSING_TYPE");
                    waterSharingValue = farmerDetailsListData.get(0).get("WATER_SOURCE_SHARING");
                    tripartieAgreementValue = farmerDetailsListData.get(0).get("Tripartite_Agreement");
                    CASTE = farmerDetailsListData.get(0).get("CASTE1");
                    ISUPLOADED_FILES_A = farmerDetailsListData.get(0).get("ISUPLOADED_FILES_A");
                    ISUPLOADED_FILES_B = farmerDetailsListData.get(0).get("ISUPLOADED_FILES_B");
                    String fileProcessingDetails = farmerDetailsListData.get(0).get("beforeBOQFiles");
                    // An empty stored value leaves the array unchanged. A non-empty value is
                    // parsed as JSON array text.
                    if(!fileProcessingDetails.equalsIgnoreCase("")){
                        farmerFileDetailsAJsonArray = new JSONArray(fileProcessingDetails);
                    }
                    String farmerFileDetailsBJsonArrayDetails = farmerDetailsListData.get(0).get("afterBOQFiles");
                    if(!farmerFileDetailsBJsonArrayDetails.equalsIgnoreCase("")){
                        farmerFileDetailsBJsonArray = new JSONArray(farmerFileDetailsBJsonArrayDetails);
                    }

                }


                if(fileProcType.equalsIgnoreCase("I"))
                {

                    if(ISUPLOADED_FILES_A.equalsIgnoreCase("Y")&&ISUPLOADED_FILES_B.equalsIgnoreCase("Y")){
                        AlertDialogs("Information!!","Already Submitted");
                    }
                    else if(ISUPLOADED_FILES_A.equalsIgnoreCase("N")&&ISUPLOADED_FILES_B.equalsIgnoreCase("N")){
                        try{
                            fileProcType="A";
                            db.open();
                            // Probes DocumentsUpload for category 1, serial 1; stage A is judged
                            // by this single entry. The code treats the text "0" from
                            // getSingleValue as no saved image, so "0" shows a fresh A list and
                            // anything else shows the uploaded A list.
                            String isDocumentsUploaded = "select strprocessingfileImage from DocumentsUpload where Login_Id="+sqlText(Login_Page.UserId)+" and Farmer_Id=" +sqlText(farmerId)+
                                    " and Category_Id='" +1+ "' and Image_Sno='" + 1 + "'";
                            String documentsImages = db.getSingleValue(isDocumentsUploaded);
                            if(documentsImages.equalsIgnoreCase("0")){
                                showFilesTypeA();
                            }else{
                                showEditedFilesTypeA();
                            }
                            db.close();
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                    }
                    else if(ISUPLOADED_FILES_A.equalsIgnoreCase("Y")&&ISUPLOADED_FILES_B.equalsIgnoreCase("N")){
                        try{
                            fileProcType="B";
                            db.open();
                            // Stage B is judged by the first after-BOQ category. Its CATEGORYID is
                            // read from the stored array, and DocumentsUpload is searched for an
                            // image of it. No stored array ("0"), an empty id or no image gives a
                            // fresh B list.
                            String afterBoqQuery = "select afterBOQFiles from FarmerDetailsFileProceesing where Login_Id="+sqlText(Login_Page.UserId)+" and Farmer_Id="+sqlText(farmerId);
                            String Jsonstr = db.getSingleValue(afterBoqQuery);
                            if(!Jsonstr.equalsIgnoreCase("0")){
                                JSONArray jsonArray = new JSONArray(Jsonstr);
                                // Only element 0 is checked; getJSONObject throws on an empty
                                // array, which the catch below absorbs.
                                String catId = jsonArray.getJSONObject(0).getString("CATEGORYID");
                                if(!catId.equalsIgnoreCase("")){
                                    String isDocumentsUploaded = "select strprocessingfileImage from DocumentsUpload where Login_Id="+sqlText(Login_Page.UserId)+" and Farmer_Id=" +sqlText(farmerId)+
                                            " and Category_Id=" +sqlText(catId);
                                    String documentsImages = db.getSingleValue(isDocumentsUploaded);
                                    if(documentsImages.equalsIgnoreCase("0")){
                                        showFilesTypeB();
                                    }else{
                                        showEditedFilesTypeB();
                                    }
                                }else{
                                    showFilesTypeB();
                                }


                            }else{
                                showFilesTypeB();
                            }
                            db.close();
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                    }
                    else if(ISUPLOADED_FILES_A.equalsIgnoreCase("N")&&ISUPLOADED_FILES_B.equalsIgnoreCase("Y")){
                        try{
                            fileProcType="A";
                            db.open();
                            String isDocumentsUploaded = "select strprocessingfileImage from DocumentsUpload where Login_Id="+sqlText(Login_Page.UserId)+" and Farmer_Id=" +sqlText(farmerId)+
                                    " and Category_Id='" +1+ "' and Image_Sno='" + 1 + "'";
                            String documentsImages = db.getSingleValue(isDocumentsUploaded);
                            if(documentsImages.equalsIgnoreCase("0")){
                                showFilesTypeA();
                            }else{
                                showEditedFilesTypeA();
                            }
                            db.close();
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                    }
                }
                else if (fileProcType.equalsIgnoreCase("B")) {
                    // A pending A stage sends the user back to A. The return ends the method, so
                    // the folder is not created on this path.
                    if(ISUPLOADED_FILES_A.equalsIgnoreCase("N")){
                        try{
                            fileProcType="A";
                            db.open();
                            String isDocumentsUploaded = "select strprocessingfileImage from DocumentsUpload where Login_Id="+sqlText(Login_Page.UserId)+" and Farmer_Id=" +sqlText(farmerId)+
                                    " and Category_Id='" +1+ "' and Image_Sno='" + 1 + "'";
                            String documentsImages = db.getSingleValue(isDocumentsUploaded);
                            if(documentsImages.equalsIgnoreCase("0")){
                                ErrorAlertDialogs("Information!!","Please upload documents before BOQ stage");
                                showFilesTypeA();
                            }else{
                                showEditedFilesTypeA();
                            }
                            db.close();
                            return;
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                    }

                    // Y/Y only shows the message. None of the checks that follow match Y/Y, so no
                    // list is built.
                    if(ISUPLOADED_FILES_A.equalsIgnoreCase("Y")&&ISUPLOADED_FILES_B.equalsIgnoreCase("Y")){
                        ErrorAlertDialogs("Information!!","Already Submitted");
                    }
                    // N/N normally returns in the pending-A branch above, so this mainly handles
                    // Y/N with the same probe as the "I" case.
                    if(ISUPLOADED_FILES_A.equalsIgnoreCase("Y")&&ISUPLOADED_FILES_B.equalsIgnoreCase("N")||ISUPLOADED_FILES_A.equalsIgnoreCase("N")&&ISUPLOADED_FILES_B.equalsIgnoreCase("N")){
                        try{
                            db.open();
                            String afterBoqQuery = "select afterBOQFiles from FarmerDetailsFileProceesing where Login_Id="+sqlText(Login_Page.UserId)+" and Farmer_Id="+sqlText(farmerId);
                            String Jsonstr = db.getSingleValue(afterBoqQuery);
                            if(!Jsonstr.equalsIgnoreCase("0")){
                                JSONArray jsonArray = new JSONArray(Jsonstr);
                                String catId = jsonArray.getJSONObject(0).getString("CATEGORYID");
                                if(!catId.equalsIgnoreCase("")){
                                    String isDocumentsUploaded = "select strprocessingfileImage from DocumentsUpload where Login_Id="+sqlText(Login_Page.UserId)+" and Farmer_Id=" +sqlText(farmerId)+
                                            " and Category_Id=" +sqlText(catId);
                                    String documentsImages = db.getSingleValue(isDocumentsUploaded);
                                    if(documentsImages.equalsIgnoreCase("0")){
                                        showFilesTypeB();
                                    }else{
                                        showEditedFilesTypeB();
                                    }
                                }

                                else
                                {
                                    showFilesTypeB();
                                }


                            }else{
                                showFilesTypeB();
                            }
                            db.close();
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                    }


                    if(ISUPLOADED_FILES_A.equalsIgnoreCase("N")&&ISUPLOADED_FILES_B.equalsIgnoreCase("Y")){
                        try {
                            db.open();
                            String isDocumentsUploaded = "select strprocessingfileImage from DocumentsUpload where Login_Id="+sqlText(Login_Page.UserId)+" and Farmer_Id=" +sqlText(farmerId)+
                                    " and Category_Id='" + 1 + "' and Image_Sno='" + 1 + "'";
                            String documentsImages = db.getSingleValue(isDocumentsUploaded);
                            if(documentsImages.equalsIgnoreCase("0")){
                                showFilesTypeA();
                            }else{
                                showEditedFilesTypeA();
                            }
                            db.close();
                            return;
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                    }

                }
                else if (fileProcType.equalsIgnoreCase("A")) {
                    // If stage A is already uploaded, only "Already Submitted" is shown and no
                    // list is built, whatever B is.
                    if(ISUPLOADED_FILES_A.equalsIgnoreCase("Y")&&ISUPLOADED_FILES_B.equalsIgnoreCase("Y")||ISUPLOADED_FILES_A.equalsIgnoreCase("Y")&&ISUPLOADED_FILES_B.equalsIgnoreCase("N")){
                        ErrorAlertDialogs("Information!!","Already Submitted");
                    }
                    else if(ISUPLOADED_FILES_A.equalsIgnoreCase("N")&&ISUPLOADED_FILES_B.equalsIgnoreCase("N")||ISUPLOADED_FILES_A.equalsIgnoreCase("N")&&ISUPLOADED_FILES_B.equalsIgnoreCase("Y")){
                        try {
                            db.open();
                            String isDocumentsUploaded = "select strprocessingfileImage from DocumentsUpload where Login_Id="+sqlText(Login_Page.UserId)+" and Farmer_Id=" +sqlText(farmerId)+
                                    " and Category_Id='" + 1 + "' and Image_Sno='" + 1 + "'";
                            String documentsImages = db.getSingleValue(isDocumentsUploaded);
                            if(documentsImages.equalsIgnoreCase("0")){
                                showFilesTypeA();
                            }else{
                                showEditedFilesTypeA();
                            }
                            db.close();
                            return;
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                    }
                }
                // This is reached on paths without an early return; the pending-A branches above
                // return before it.
                fileDir = Environment
                        .getExternalStorageDirectory()
                        + "/Androidmp/"
                        + farmerId
                        + "/";

                // create the directory
                createDirIfNotExists(fileDir);



            }
            cursor.close();
            db.close();
        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Saves edits made in the already-uploaded list. It picks the category array that matches the
     * rows in uploaded_filesLL, then, for each category row whose tick is visible, walks its image
     * rows, reading the serial from each label and the path from filepathsList. Online it builds
     * XML rows and sends them; offline it inserts or updates DocumentsUpload rows.
     */
    public void update(View view)
    {
        try {
            // Cleared first so that builder text from an earlier upload is not sent again when no
            // non-Land row is found.
            WebserviceCall.fileProcessingDetails = null;

            JSONArray beforeBOQFilesJsonarray = null;
            editedMainLayout=findViewById(R.id.uploaded_filesLL);
            try {
                // The uploaded list shows the stage that is not the new-upload stage. So stage A
                // with A pending and B uploaded uses the B array, and stage B with A uploaded and
                // B pending uses the A array; otherwise the current stage's array is taken.
                if(fileProcType.equalsIgnoreCase("A")){
                    if(farmerFileDetailsAJsonArray!=null&&farmerFileDetailsAJsonArray.length()>0)
                    {
                        if ((ISUPLOADED_FILES_A.equalsIgnoreCase("N")&&ISUPLOADED_FILES_B.equalsIgnoreCase("Y"))){
                            beforeBOQFilesJsonarray = farmerFileDetailsBJsonArray;
                        }else{
                            beforeBOQFilesJsonarray = farmerFileDetailsAJsonArray;
                        }

                    }
                }
                if(fileProcType.equalsIgnoreCase("B"))
                {
                    if(farmerFileDetailsBJsonArray!=null&&farmerFileDetailsBJsonArray.length()>0)
                    {
                        if ((ISUPLOADED_FILES_B.equalsIgnoreCase("N")&&ISUPLOADED_FILES_A.equalsIgnoreCase("Y"))){
                            beforeBOQFilesJsonarray = farmerFileDetailsAJsonArray;
                        }else{
                            beforeBOQFilesJsonarray = farmerFileDetailsBJsonArray;
                        }

                    }
                }

                // The network is checked once, and the whole batch is then built for that one
                // path.
                if (CheckConnection.isNetworkAvailable(FileUploadPage.this)) {
                    StringBuilder fileProcDetailsBuilder = null;
                    StringBuilder fileProcIsPDFDetailsBuilder = null;
                    // The show methods add one row per array element in array order, so row i of
                    // uploaded_filesLL is paired with element i here.
                    for(int i=0;i<beforeBOQFilesJsonarray.length();i++){
                        View child= editedMainLayout.getChildAt(i);
                        LinearLayout imageLl = child.findViewById(R.id.uploaded_document_imgs_ll);
                        ImageView edeitedImage = child.findViewById(R.id.uploaded_image_Iv);
                        // Only categories with a visible tick are sent. The tick is shown when an
                        // image is added or replaced, and checkEditedImageDone hides it when the
                        // category has no images left.
                        if(edeitedImage.getVisibility() == View.VISIBLE){
                            JSONObject jsonObject = beforeBOQFilesJsonarray.getJSONObject(i);
                            String catId = jsonObject.optString("CATEGORYID");
                            Log.d("CatId",catId);
                                for (int j = 0; j < imageLl.getChildCount(); j++) {
                                TextView imageTV = imageLl.getChildAt(j).findViewById(R.id.edited_fileName_Tv);
                                // Labels have the form name-serial, so "Deed-2" splits into "Deed"
                                // at index 0 and serial "2" at index 1.
                                String catName[] = imageTV.getText().toString().trim().split("-");
                                String imgSno = catName[1];
                                // A row listed from the server but never opened has no path. It is
                                // still sent, with an empty FILEPROCESSINGIMAGE and its serial.
                                String imgPath = filepathsList.get(imageLl.getId() + imageTV.getText().toString());
                                if (imgPath != null) {
                                    File image = new File(imgPath);
                                    fileName = image.getName();

                                    // Categories whose name starts with "Land" go to a separate
                                    // builder, which is sent through the Land upload method.
                                    if(catName[0].startsWith("Land")){
                                        if(fileProcIsPDFDetailsBuilder == null){
                                            fileProcIsPDFDetailsBuilder = new StringBuilder();
                                            fileProcIsPDFDetailsBuilder.append("<DocumentElement>");
                                        }
                                        fileProcIsPDFDetailsBuilder.append("<FileProcessingtable>");
                                        // Each image becomes one FileProcessingtable element. It
                                        // carries the farmer id, the category id, the base64
                                        // image, the user id as CREATEDBY, status OL and the
                                        // serial.
                                        fileProcIsPDFDetailsBuilder.append("<FARMER_ID>" + farmerId + "</FARMER_ID><CATEGORYID>" + catId + "</CATEGORYID><FILEPROCESSINGIMAGE>" +
                                                convertFileToBase64String(image) + "</FILEPROCESSINGIMAGE><CREATEDBY>" + Login_Page.UserId + "</CREATEDBY><UPLOADSTATUS>OL</UPLOADSTATUS><IMAGE_SNO>"+imgSno+"</IMAGE_SNO>");
                                        fileProcIsPDFDetailsBuilder.append("</FileProcessingtable>");
                                    }
                                    else
                                    {
                                        if(fileProcDetailsBuilder == null){
                                            fileProcDetailsBuilder = new StringBuilder();
                                            fileProcDetailsBuilder.append("<DocumentElement>");
                                        }
                                        fileProcDetailsBuilder.append("<FileProcessingtable>");
                                        fileProcDetailsBuilder.append("<FARMER_ID>" + farmerId + "</FARMER_ID><CATEGORYID>" + catId + "</CATEGORYID><FILEPROCESSINGIMAGE>" +
                                                convertFileToBase64String(image) + "</FILEPROCESSINGIMAGE><CREATEDBY>" + Login_Page.UserId + "</CREATEDBY><UPLOADSTATUS>OL</UPLOADSTATUS><IMAGE_SNO>"+imgSno+"</IMAGE_SNO>");
                                        fileProcDetailsBuilder.append("</FileProcessingtable>");
                                    }


                                }
                                else
                                {
                                    if(catName[0].startsWith("Land")){
                                        if(fileProcIsPDFDetailsBuilder == null){
                                            fileProcIsPDFDetailsBuilder = new StringBuilder();
                                            fileProcIsPDFDetailsBuilder.append("<DocumentElement>");
                                        }
                                        fileProcIsPDFDetailsBuilder.append("<FileProcessingtable>");
                                        fileProcIsPDFDetailsBuilder.append("<FARMER_ID>" + farmerId + "</FARMER_ID><CATEGORYID>" + catId + "</CATEGORYID><FILEPROCESSINGIMAGE>" +
                                                "" + "</FILEPROCESSINGIMAGE><CREATEDBY>" + Login_Page.UserId + "</CREATEDBY><UPLOADSTATUS>OL</UPLOADSTATUS><IMAGE_SNO>"+imgSno+"</IMAGE_SNO>");
                                        fileProcIsPDFDetailsBuilder.append("</FileProcessingtable>");
                                    }
                                    else
                                    {
                                        if(fileProcDetailsBuilder == null){
                                            fileProcDetailsBuilder = new StringBuilder();
                                            fileProcDetailsBuilder.append("<DocumentElement>");
                                        }
                                        fileProcDetailsBuilder.append("<FileProcessingtable>");
                                        fileProcDetailsBuilder.append("<FARMER_ID>" + farmerId + "</FARMER_ID><CATEGORYID>" + catId + "</CATEGORYID><FILEPROCESSINGIMAGE>" +
                                                "" + "</FILEPROCESSINGIMAGE><CREATEDBY>" + Login_Page.UserId + "</CREATEDBY><UPLOADSTATUS>OL</UPLOADSTATUS><IMAGE_SNO>"+imgSno+"</IMAGE_SNO>");
                                        fileProcDetailsBuilder.append("</FileProcessingtable>");
                                    }
                                }




                            }
                        }
                    }
                    // Assigned before the closing tag is appended. It is the same builder object,
                    // so the stored value still ends with the closing tag.
                    WebserviceCall.fileProcessingLandDetails = fileProcIsPDFDetailsBuilder;
                    if(fileProcIsPDFDetailsBuilder!=null)
                    {
                        fileProcIsPDFDetailsBuilder.append("</DocumentElement>");
                    }
                    // The non-Land rows go first and the Land rows follow on 2000; Land rows
                    // alone go straight to the Land call. With no row nothing is sent.
                    if(fileProcDetailsBuilder!=null)
                    {
                        WebserviceCall.fileProcessingDetails = fileProcDetailsBuilder.append("</DocumentElement>");
                        Loaddata("Mi_FileProccessing_UploadDocuments");
                    }
                    else if(fileProcIsPDFDetailsBuilder!=null)
                    {
                        Loaddata("Mi_FileProccessing_Land_UploadDocuments");
                    }

                }
                else // offline: store the edited documents locally
                {
                    // Uses the same pairing of rows and array elements as the online loop. Here
                    // only images with a known path are stored.
                    for(int i=0;i<beforeBOQFilesJsonarray.length();i++){
                        View child= editedMainLayout.getChildAt(i);
                        LinearLayout imageLl = child.findViewById(R.id.uploaded_document_imgs_ll);
                        ImageView edeitedImage = child.findViewById(R.id.uploaded_image_Iv);
                        if(edeitedImage.getVisibility() == View.VISIBLE){
                            JSONObject jsonObject = beforeBOQFilesJsonarray.getJSONObject(i);
                            String catId = jsonObject.optString("CATEGORYID");
                            Log.d("CatId",catId);
                            for(int j=0;j<imageLl.getChildCount();j++)
                            {
                                TextView imageTV = imageLl.getChildAt(j).findViewById(R.id.edited_fileName_Tv);
                                String catName[] = imageTV.getText().toString().trim().split("-");
                                String imgSno = catName[1];


                                String imgPath = filepathsList.get(imageLl.getId() + imageTV.getText().toString());
                                if (imgPath != null) {
                                    File image = new File(imgPath);
                                    fileName = image.getName();


                            // Insert-or-update keyed by farmer, category and serial. A "0" lookup
                            // result means no stored row, so a new row is inserted; otherwise that
                            // row is replaced. Either way IsSync is "N".
                            try{
                                db.open();
                                ContentValues values = new ContentValues();
                                values.put("Login_Id",Login_Page.UserId);
                                values.put("Password",Login_Page.PWd);
                                values.put("Farmer_Id",farmerId);
                                values.put("Category_Id",catId);
                                values.put("Category_Name",catName[0]);
                                values.put("Image_Sno",imgSno);
                                values.put("strprocessingfileImage",convertFileToBase64String(image));
                                values.put("created_at",getDateTime());
                                values.put("IsSync","N");
                                String isDocumentsUploaded = "select strprocessingfileImage from DocumentsUpload where Farmer_Id="+sqlText(farmerId)+" and Category_Id=" +sqlText(catId)+ " and Image_Sno=" + sqlText(imgSno);
                                String documentsImages = db.getSingleValue(isDocumentsUploaded);
                                if(documentsImages.equalsIgnoreCase("0")){
                                    db.insertTableData("DocumentsUpload",values);
                                }
                                else
                                {
                                    db.updateTableData("DocumentsUpload",values,"Farmer_Id="+sqlText(farmerId)+" and Category_Id=" +sqlText(catId)+ " and Image_Sno=" + sqlText(imgSno));
                                }



                                db.close();

                            }catch (Exception e)
                            {
                                e.printStackTrace();
                            }

                            }

                            }
                        }
                    }
                    // Shown once the loop ends, even when no image was stored. Its OK clears the
                    // temporary images and leaves the screen.
                    AlertDialogs("Information!!", "Saved Successfully");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /*get current time*/
    private String getDateTime() {
        // Device-local time as year-month-day hour:minute:second in 24-hour form, stored as
        // created_at for offline rows.
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = new Date();
        return dateFormat.format(date);
    }

    /**
     * Quotes a value for direct use in SQL text, doubling any single quote inside. For example,
     * ab'c becomes 'ab''c' and the int 3 becomes '3'; a null becomes the quoted text 'null'.
     */
    private static String sqlText(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Deletes the entries directly inside the public Pictures folder named by
     * GALLERY_DIRECTORY_NAME. File.delete does not remove subfolders that still hold files.
     */
    public void deleteCameraImages()
    {
        try {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), GALLERY_DIRECTORY_NAME);
            if (dir.exists()&&dir.isDirectory()) {
                String[] children = dir.list();
                for (int i = 0; i < children.length; i++) {
                    File file = new File(dir, children[i]);
                    if(file.exists())
                    {
                        file.delete();
                    }
                }
            }

        }catch (Exception e)
        {
            e.printStackTrace();
        }


    }

    public void deleteCroppedmages()
    {
        try {
            // Deletes every entry directly in the app's own Pictures folder, where onActivityResult
            // writes the Compressor output. File.delete removes only files and empty folders, so
            // non-empty subfolders survive.
            File dir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "");
            if (dir.exists()&&dir.isDirectory()) {
                String[] children = dir.list();
                for (int i = 0; i < children.length; i++) {
                    File file = new File(dir, children[i]);
                    if(file.exists())
                    {
                        file.delete();
                    }
                }
            }

        }catch (Exception e)
        {
            e.printStackTrace();
        }


    }
    /**
     * Runs on reply 1110 of Mip_FileProcessingEditableDocuments. It relabels row IMAGEPOS of
     * viewEditedMainLL from the first returned document, decodes its base64 image into a new
     * gallery image to get a file path, stores that path in filepathsList and opens the edit
     * dialog. It then rebinds the remove and edit handlers of every row in that list.
     */
    public void editDocuments()
    {
        farmerFileDetailsEditableDocuments = WebserviceCall.MipFarmerFileProcessingEditableDocuments;

        // Works only after an uploaded category has been opened, since that is what sets
        // uploadedDocumentImgLl.
        if(uploadedDocumentImgLl!=null) {
            try {
                TextView imageName = viewEditedMainLL.getChildAt(IMAGEPOS).findViewById(R.id.edited_fileName_Tv);
                JSONObject editedObject = farmerFileDetailsEditableDocuments.getJSONObject(0);
                // When the reply has no CategoryName, the previous category name, serial and id
                // stay in use for the label.
                if(editedObject.has("CategoryName"))
                {
                    categoryName = editedObject.optString("CategoryName").trim();
                    IMAGESNO = editedObject.optString("IMAGE_SNO").trim();
                    CATEGORY_ID = editedObject.optString("CategoryID").trim();
                }
                imageName.setText(categoryName+"-"+IMAGESNO);
                String fileImage= editedObject.optString("FileProcessingImage").trim();
                // The first id seen for a name is kept, and later replies do not overwrite it.
                if(!catIdsList.containsKey(categoryName)){
                    catIdsList.put(categoryName,CATEGORY_ID);
                }
                if(!fileImage.equalsIgnoreCase(""))
                {
                    byte[] decodedImage = Base64.decode(fileImage, Base64.DEFAULT);
                    // The decoded bitmap is written to the media store so that it has a file path.
                    // Each fetch therefore adds another gallery image.
                    Uri imgPath = getImageUri(this,BitmapFactory.decodeByteArray(decodedImage, 0, decodedImage.length));
                    filePath = FilePath.getPath(this,imgPath);
                    // Keyed by uploadedDocumentImgLl's id plus the new label; update() and the
                    // edit handlers look the path up by that key.
                    filepathsList.put(uploadedDocumentImgLl.getId() + imageName.getText().toString(), filePath);
                    System.out.print("---"+filePath.toString());

                }else{
                    // An empty image stores a null path. update() sends it as an empty image, and
                    // a later edit click fetches it again.
                    filePath = null;
                    filepathsList.put(uploadedDocumentImgLl.getId() + imageName.getText().toString(), null);
                }


                AlertDialogsEdit("Information!!", filePath,IMAGESNO,IMAGEPOS,CATEGORY_ID);

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if(viewEditedMainLL!=null){
                    for(int j=0;j<viewEditedMainLL.getChildCount();j++){

                        View view1=viewEditedMainLL.getChildAt(j);
                        ImageView remoceImg = view1.findViewById(R.id.edited_removeFile_Iv);
                        View finalView = view1;

                        // Removing here drops only the view, not a stored row, and then rechecks
                        // the ticks.
                        remoceImg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                View parent = (View) v.getParent();
                                LinearLayout parent_view = (LinearLayout) parent.getParent();
                                parent_view.removeView(parent);
                                Button btn_uploaded_Documents = findViewById(R.id.uploaded_btn);
                                btn_uploaded_Documents.setVisibility(View.VISIBLE);
                                checkEditedImageDone();

                            }
                        });

                        // On edit, a cached path opens the dialog at once. Otherwise the serial is
                        // looked up by the row's position among this category's IMAGE_SNO entries,
                        // and the document is fetched again.
                        TextView editImgTV = view1.findViewById(R.id.edited_editFile_Tv);
                        int finalJ = j;
                        editImgTV.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    View parent = (View) v.getParent();
                                    viewEditedMainLL = (LinearLayout) parent.getParent();
                                    TextView imageName = finalView.findViewById(R.id.edited_fileName_Tv);
                                    String imgPath = filepathsList.get(viewEditedMainLL.getId() + imageName.getText().toString());
                                    // IMAGEPOS and the other static targets are set before the
                                    // fetch, so editDocuments fills the clicked row.
                                    IMAGEPOS = finalJ;
                                    String catName[] = imageName.getText().toString().split("-");
                                    IMAGESNO = catName[1];
                                    CATEGORY_ID = catIdsList.get(catName[0]);
                                    categoryName = catName[0];

                                    if(imgPath==null){


                                        ArrayList<String> imgSnosList = new ArrayList<>();
                                        if(farmerFileDetailsImageSNO == null){
                                            farmerFileDetailsImageSNO =  WebserviceCall.MipFarmerFileProcessingImageSNO;
                                        }
                                        for(int k=0;k<farmerFileDetailsImageSNO.length();k++)
                                        {
                                            JSONObject imgSNo =farmerFileDetailsImageSNO.getJSONObject(k);
                                            String catid = imgSNo.optString("CategoryID").trim();
                                            if(CATEGORY_ID.equalsIgnoreCase(catid)){
                                                imgSnosList.add(imgSNo.optString("IMAGE_SNO").trim());
                                            }
                                        }

                                        // Position j picks the j-th serial listed for the
                                        // category. For example, entries 1, 3 and 4 with j = 1
                                        // give "3".
                                        IMAGESNO = imgSnosList.get(finalJ);
                                        Loaddata("Mip_FileProcessingEditableDocuments");

                                    }else{
                                        AlertDialogsEdit("Information!!", imgPath,IMAGESNO,finalJ,CATEGORY_ID);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Lists the images of one category in uploadedDocumentImgLl. It adds a row for each
     * {CategoryID, IMAGE_SNO} entry in farmerFileDetailsImageSNO, keeps only those whose
     * CategoryID equals catId, labels them name-serial and wires edit and remove. Edit fetches the
     * image online through the web call, or offline from DocumentsUpload, and opens the edit
     * dialog.
     */
    public void displayDocuments(String catName,String catId){
        try {
            if(uploadedDocumentImgLl!=null) {
                uploadedDocumentImgLl.removeAllViews();
                for(int i=0;i<farmerFileDetailsImageSNO.length();i++)
                {
                    // Every entry gets a row, which is removed again when its category differs.
                    // The handlers still close over index i and read entry i.
                    View view1=getLayoutInflater().inflate(R.layout.uploaded_fileselected_row, uploadedDocumentImgLl, false);
                    uploadedDocumentImgLl.addView(view1);
                    TextView imageName = view1.findViewById(R.id.edited_fileName_Tv);
                    try {
                        JSONObject imgSNo =farmerFileDetailsImageSNO.getJSONObject(i);
                        String imgSno = imgSNo.optString("IMAGE_SNO").trim();
                        String catIds = imgSNo.optString("CategoryID").trim();
                        if(catId.equalsIgnoreCase(catIds)){
                            imageName.setText(catName+"-"+imgSno);
                        }else{
                            uploadedDocumentImgLl.removeView(view1);
                        }
                        // Reset so that the next edit click sets it from the clicked row.
                        viewEditedMainLL = null;
                        String cat = imageName.getText().toString().trim();
                        int finalI = i;
                        TextView editTv = view1.findViewById(R.id.edited_editFile_Tv);
                        editTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                View parent = (View) v.getParent();
                                viewEditedMainLL = (LinearLayout) parent.getParent();
                                try {
                                    JSONObject imgSNo =farmerFileDetailsImageSNO.getJSONObject(finalI);
                                    IMAGESNO = imgSNo.optString("IMAGE_SNO").trim();
                                    CATEGORY_ID = imgSNo.optString("CategoryID").trim();
                                    // The position is the row's current index in the list, so
                                    // earlier removals are taken into account.
                                    IMAGEPOS = viewEditedMainLL.indexOfChild(view1);

                                    String cat1[]=cat.split("-");

                                    categoryName = imageName.getText().toString().split("-")[0];
                                    // Online, the image is fetched by the web call and shown by
                                    // editDocuments on reply 1110.
                                    if (CheckConnection.isNetworkAvailable(FileUploadPage.this)) {
                                        Loaddata("Mip_FileProcessingEditableDocuments");
                                    }else
                                    {

                                        try{
                                            // Offline, a cached path is used first. Otherwise the
                                            // base64 image stored for this category and serial is
                                            // decoded into a new gallery file.
                                            filePath = filepathsList.get(uploadedDocumentImgLl.getId()+imageName.getText().toString());
                                            String catName[] = imageName.getText().toString().split("-");
                                            categoryName = catName[0];
                                            IMAGESNO = catName[1];

                                            if(filePath == null)
                                            {
                                                db.open();
                                                String selectQuery = "select strprocessingfileImage from DocumentsUpload where Login_Id="+sqlText(Login_Page.UserId)+" and Farmer_Id="+sqlText(farmerId)+" and Category_Id="+sqlText(catIds)+" and Image_Sno="+sqlText(IMAGESNO);

                                                // The text "0" means nothing is stored; then no
                                                // dialog opens.
                                                String base64Image = db.getSingleValue(selectQuery);
                                                if(!base64Image.equalsIgnoreCase("0")){
                                                    byte[] decodedImage = Base64.decode(base64Image, Base64.DEFAULT);
                                                    Uri imgPath = getImageUri(FileUploadPage.this,BitmapFactory.decodeByteArray(decodedImage, 0, decodedImage.length));
                                                    filePath = FilePath.getPath(FileUploadPage.this,imgPath);
                                                    filepathsList.put(uploadedDocumentImgLl.getId()+imageName.getText().toString(), filePath);
                                                    System.out.print("---"+filePath.toString());
                                                    db.close();
                                                    AlertDialogsEdit("Information!!",filePath,IMAGESNO,IMAGEPOS,CATEGORY_ID);
                                                }else{
                                                    db.close();
                                                }

                                            }
                                            else{
                                                // cat1 is the label captured when the row was built,
                                                // and its serial goes to the dialog.
                                                IMAGESNO = cat1[1];
                                                AlertDialogsEdit("Information!!",filePath,IMAGESNO,IMAGEPOS,CATEGORY_ID);
                                            }
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                        // The remove icon is made visible only when the list already holds more
                        // than one row at this point, so the first matching row keeps the layout's
                        // default visibility.
                        if(uploadedDocumentImgLl!=null&&uploadedDocumentImgLl.getChildCount()>1){
                            ImageView removeIv =view1.findViewById(R.id.edited_removeFile_Iv);
                            removeIv.setVisibility(View.VISIBLE);
                        }
                        ImageView removeIv =view1.findViewById(R.id.edited_removeFile_Iv);
                        removeIv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                View parent = (View) v.getParent();
                                LinearLayout parent_view = (LinearLayout) parent.getParent();
                                parent_view.removeView(parent);
                                Button btn_uploaded_Documents = findViewById(R.id.uploaded_btn);
                                btn_uploaded_Documents.setVisibility(View.VISIBLE);
                                // Shows the tick of the category row opened last, so update()
                                // still sends this category after a removal.
                                uploadedDoneIv.setVisibility(View.VISIBLE);

                                try{
                                    // Offline removal also deletes the stored image, keyed by
                                    // this row's category id and the serial from the label.
                                    // Online, only the view is removed.
                                    if (!CheckConnection.isNetworkAvailable(FileUploadPage.this)){
                                        db.open();
                                        // Offline, the serial comes from the row label and the
                                        // category id from this row's entry.
                                        String catName[] = imageName.getText().toString().split("-");
                                        categoryName = catName[0];
                                        IMAGESNO = catName[1];
                                        String isDocumentsUploaded = "select strprocessingfileImage from DocumentsUpload where Farmer_Id="+sqlText(farmerId)+" and Category_Id=" +sqlText(catIds)+ " and Image_Sno=" + sqlText(IMAGESNO);
                                        String documentsImages = db.getSingleValue(isDocumentsUploaded);
                                        if(!documentsImages.equalsIgnoreCase("0")){
                                            db.deleteTableData("DocumentsUpload","Farmer_Id="+sqlText(farmerId)+" and Category_Id=" +sqlText(catIds)+ " and Image_Sno=" + sqlText(IMAGESNO));
                                            db.close();
                                            checkEditedImageDone();
                                        }else{
                                            db.close();
                                            checkEditedImageDone();
                                        }
                                    }else{
                                        checkEditedImageDone();
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }




                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds one uploaded row per after-BOQ category in uploaded_filesLL and reveals its section.
     * A row's edit link loads the image serials and lists them through displayDocuments. Its add
     * link opens the chooser for a further image until IMAGE_COUNT is reached. Its tick removes
     * the whole row.
     */
    public void showEditedFilesTypeB()
    {

        try {

            // When online, a missing array falls back to the B-specific static array and then to
            // the general one. Offline it must already be loaded by loadFromDB.
            if (farmerFileDetailsBJsonArray == null) {
                if (CheckConnection.isNetworkAvailable(FileUploadPage.this)) {
                    farmerFileDetailsBJsonArray= WebserviceCall.MipFarmerFileTypeBDeatilsJSONarray;
                    if(farmerFileDetailsBJsonArray == null ){
                        farmerFileDetailsBJsonArray=WebserviceCall.MipFarmerFileTypeDeatilsJSONarray;
                    }
                }

            }
            JSONArray fileProcessingDetails = farmerFileDetailsBJsonArray;



            // An empty array builds nothing and leaves the section hidden.
            if(fileProcessingDetails.length()==0)
            {
                return;
            }
            if (fileProcessingDetails.length() < 1) {
                return;
            }
            LinearLayout mainParent =findViewById(R.id.main_uploaded_ll);
                mainParent.setVisibility(View.VISIBLE);

            uploadedParent=findViewById(R.id.uploaded_filesLL);
            for (int i = 0; i < fileProcessingDetails.length(); i++) {
                View view1=getLayoutInflater().inflate(R.layout.fileuploaded_row, uploadedParent, false);
                uploadedParent.addView(view1);
                TextView fileNameTV = view1.findViewById(R.id.uploaded_fileName_Tv);
                JSONObject jsonObject = fileProcessingDetails.getJSONObject(i);
                String imgCount = jsonObject.optString("IMAGE_COUNT");
                String catName =jsonObject.optString("CATEGORYNAME");
                // Overwritten for each row, so after the loop it holds the last category's id. The
                // click handlers read the id again from the array.
                CATEGORY_ID =jsonObject.optString("CATEGORYID");
                String pages;
                // Row title example: IMAGE_COUNT "3" and name "Deed" give "Deed(you can upload
                // upto 3 pages)".
                if (imgCount.equalsIgnoreCase("1")) {
                    pages = "you can upload upto 1 page";
                } else {
                    pages = "you can upload upto " + imgCount + " pages";
                }

                fileNameTV.setText(jsonObject.optString("CATEGORYNAME") + "(" + pages + ")");

                TextView edittv = view1.findViewById(R.id.edtfile_Tv);
                TextView textView = view1.findViewById(R.id.addfile_Tv);
                int finalI = i;
                edittv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The add link appears once the category is opened.
                            textView.setVisibility(View.VISIBLE);
                            LinearLayout documentImgsLL=view1.findViewById(R.id.uploaded_document_imgs_ll);
                            // When the row already lists images, the click stops here, so the
                            // serials are loaded only on the first open. An empty count or a
                            // missing list skips that check.
                            if(imgCount.equalsIgnoreCase("")||imgCount==null||documentImgsLL==null){

                            }
                            else {
                                if (documentImgsLL.getChildCount() > 0) {
                                    return;
                                }
                            }

                            uploadedDoneIv = view1.findViewById(R.id.uploaded_image_Iv);
                            uploadedDocumentImgLl = view1.findViewById(R.id.uploaded_document_imgs_ll);
                            // The category id is re-read from the array by the row's index at
                            // click time.
                            CATEGORY_ID = farmerFileDetailsBJsonArray.getJSONObject(finalI).optString("CATEGORYID").trim();


                            db.open();
                            // Reads the serials saved locally for all categories of this farmer;
                            // displayDocuments filters them by category.
                            String selectQuery = "select Category_Id,Image_Sno from DocumentsUpload where Login_Id="+sqlText(Login_Page.UserId)+" and Farmer_Id=" +sqlText(farmerId);
                            Cursor cursor = db.getTableDataCursor(selectQuery);
                            if (cursor != null&&cursor.getCount()>0) {
                                JSONArray imageCategorysArray = new JSONArray();
                                //Retrieve the values
                                if (cursor.moveToFirst()) {
                                    do {
                                        JSONObject imgCategoryObj = new JSONObject();
                                        imgCategoryObj.put("CategoryID", cursor.getString(0));
                                        imgCategoryObj.put("IMAGE_SNO", cursor.getString(1));
                                        imageCategorysArray.put(imgCategoryObj);
                                    }
                                    while (cursor.moveToNext());
                                }
                                if(imageCategorysArray.length()>0){
                                    // Replaced only when local rows exist, so an earlier list
                                    // survives an empty table.
                                    farmerFileDetailsImageSNO = imageCategorysArray;
                                }


                            }

                            cursor.close();
                            db.close();



                            // Online, the server's serial list, when present, replaces the local
                            // one.
                            if (CheckConnection.isNetworkAvailable(FileUploadPage.this)
                                    && WebserviceCall.MipFarmerFileProcessingImageSNO != null) {
                                farmerFileDetailsImageSNO = WebserviceCall.MipFarmerFileProcessingImageSNO;
                            }

                                displayDocuments(catName,CATEGORY_ID);


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LinearLayout documentImgsLL=view1.findViewById(R.id.uploaded_document_imgs_ll);
                        uploadedDoneIv = view1.findViewById(R.id.uploaded_image_Iv);
                        // An empty IMAGE_COUNT makes the add link do nothing.
                        if(imgCount.equalsIgnoreCase("")||imgCount==null){

                        }
                        else {

                            int countTotalImages = Integer.parseInt(imgCount);
                            // Limit check. For example, IMAGE_COUNT "2" with two images listed
                            // shows "You can upload Upto 2 images" instead of the chooser.
                            if (documentImgsLL.getChildCount() >= countTotalImages) {
                                String str;
                                if (countTotalImages == 1) {
                                    str = "You can upload only 1 image";
                                } else {
                                    str = "You can upload Upto " + countTotalImages + " images";
                                }
                                ErrorAlertDialogs("Information!!", str);

                            } else {
                                try{
                                    View parent = (View) v.getParent();
                                    viewEditedMainLL = (LinearLayout) parent.getParent();
                                    CATEGORY_ID = farmerFileDetailsBJsonArray.getJSONObject(finalI).optString("CATEGORYID").trim();
                                    uploadedDocumentImgLl = view1.findViewById(R.id.uploaded_document_imgs_ll);
                                    // isEdit "true" with an empty serial makes the crop result
                                    // append a new row with the next serial.
                                    selectImage("true", catName, "", -1,CATEGORY_ID);
                                }catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });




                // The tick removes the whole category row from the uploaded list and hides the
                // tick that was opened last.
                ImageView right_ImageView = view1.findViewById(R.id.uploaded_image_Iv);
                right_ImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    View parent = (View) v.getParent();
                    LinearLayout parent_view = (LinearLayout) parent.getParent();
                    parent_view.removeView(parent);
                    if (uploadedDoneIv.getVisibility() == View.VISIBLE) {
                        uploadedDoneIv.setVisibility(View.GONE);
                    }
                }
            });

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Stage A counterpart of showEditedFilesTypeB, with the same row, edit, add and tick
     * behaviour. It also hides the Water, Tripartite and Caste categories according to the
     * farmer's flags.
     */
    public void showEditedFilesTypeA() {
        try {


            // Uses the same fallback order as the B version: the A-specific static array, then the
            // general one, online only.
            if (farmerFileDetailsAJsonArray == null) {
                if (CheckConnection.isNetworkAvailable(FileUploadPage.this)) {
                    farmerFileDetailsAJsonArray= WebserviceCall.MipFarmerFileTypeADeatilsJSONarray;
                    if(farmerFileDetailsAJsonArray == null ){
                        farmerFileDetailsAJsonArray=WebserviceCall.MipFarmerFileTypeDeatilsJSONarray;
                    }
                }

            }
            JSONArray fileProcessingDetails = farmerFileDetailsAJsonArray;

            if(fileProcessingDetails.length()==0)
            {
                return;
            }
            if (fileProcessingDetails.length() < 1) {
                return;
            }
            LinearLayout mainParent =findViewById(R.id.main_uploaded_ll);
            mainParent.setVisibility(View.VISIBLE);

            uploadedParent=findViewById(R.id.uploaded_filesLL);
            for (int i = 0; i < fileProcessingDetails.length(); i++) {
                View view1=getLayoutInflater().inflate(R.layout.fileuploaded_row, uploadedParent, false);
                uploadedParent.addView(view1);
                TextView fileNameTV = view1.findViewById(R.id.uploaded_fileName_Tv);
                JSONObject jsonObject = fileProcessingDetails.getJSONObject(i);
                String imgCount = jsonObject.optString("IMAGE_COUNT");
                String catName =jsonObject.optString("CATEGORYNAME");
                String pages;
                if (imgCount.equalsIgnoreCase("1")) {
                    pages = "you can upload upto 1 page";
                } else {
                    pages = "you can upload upto " + imgCount + " pages";
                }

                fileNameTV.setText(jsonObject.optString("CATEGORYNAME") + "(" + pages + ")");

                // Hidden rows stay in uploadedParent as GONE children instead of being skipped.
                // Child i therefore still pairs with JSON index i when update() walks the list.
                if (waterSharingValue.equalsIgnoreCase("N")) {
                    if (fileNameTV.getText().toString().startsWith("Water")) {
                        view1.setVisibility(View.GONE);
                    }
                }

                if (tripartieAgreementValue.equalsIgnoreCase("N")) {
                    if (fileNameTV.getText().toString().startsWith("Tripartite")) {
                        view1.setVisibility(View.GONE);
                    }
                }

                // Caste categories stay only for SC or ST, compared without case.
                if (!CASTE.equalsIgnoreCase("SC") && !CASTE.equalsIgnoreCase("ST")) {
                    if (fileNameTV.getText().toString().startsWith("Caste")) {
                        view1.setVisibility(View.GONE);
                    }
                }

                TextView edittv = view1.findViewById(R.id.edtfile_Tv);
                TextView textView = view1.findViewById(R.id.addfile_Tv);
                int finalI = i;
                edittv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            textView.setVisibility(View.VISIBLE);
                            LinearLayout documentImgsLL=view1.findViewById(R.id.uploaded_document_imgs_ll);
                            if(imgCount.equalsIgnoreCase("")||imgCount==null||documentImgsLL==null){

                            }
                            else {
                                if (documentImgsLL.getChildCount() > 0) {
                                    return;
                                }
                            }

                            uploadedDoneIv = view1.findViewById(R.id.uploaded_image_Iv);
                            uploadedDocumentImgLl = view1.findViewById(R.id.uploaded_document_imgs_ll);
                            CATEGORY_ID = farmerFileDetailsAJsonArray.getJSONObject(finalI).optString("CATEGORYID").trim();



                            db.open();
                            String selectQuery = "select Category_Id,Image_Sno from DocumentsUpload where Login_Id="+sqlText(Login_Page.UserId)+" and Farmer_Id=" +sqlText(farmerId);
                            Cursor cursor = db.getTableDataCursor(selectQuery);
                            if (cursor != null&&cursor.getCount()>0) {
                                JSONArray imageCategorysArray = new JSONArray();
                                //Retrieve the values
                                if (cursor.moveToFirst()) {
                                    do {
                                        JSONObject imgCategoryObj = new JSONObject();
                                        imgCategoryObj.put("CategoryID", cursor.getString(0));
                                        imgCategoryObj.put("IMAGE_SNO", cursor.getString(1));
                                        imageCategorysArray.put(imgCategoryObj);
                                    }
                                    while (cursor.moveToNext());
                                }
                                if(imageCategorysArray.length()>0){
                                    farmerFileDetailsImageSNO = imageCategorysArray;
                                }


                            }

                            cursor.close();
                            db.close();




                            if (CheckConnection.isNetworkAvailable(FileUploadPage.this)
                                    && WebserviceCall.MipFarmerFileProcessingImageSNO != null) {
                                farmerFileDetailsImageSNO = WebserviceCall.MipFarmerFileProcessingImageSNO;
                            }



                                displayDocuments(catName,CATEGORY_ID);


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LinearLayout documentImgsLL=view1.findViewById(R.id.uploaded_document_imgs_ll);

                        if(imgCount.equalsIgnoreCase("")||imgCount==null){

                        }
                        else {

                            int countTotalImages = Integer.parseInt(imgCount);
                            if (documentImgsLL.getChildCount() >= countTotalImages) {
                                String str;
                                if (countTotalImages == 1) {
                                    str = "You can upload only 1 image";
                                } else {
                                    str = "You can upload Upto " + countTotalImages + " images";
                                }
                                ErrorAlertDialogs("Information!!", str);

                            } else {
                                try{
                                    CATEGORY_ID = farmerFileDetailsAJsonArray.getJSONObject(finalI).optString("CATEGORYID").trim();
                                    uploadedDoneIv = view1.findViewById(R.id.uploaded_image_Iv);
                                    uploadedDocumentImgLl = view1.findViewById(R.id.uploaded_document_imgs_ll);
                                    selectImage("true", catName, "", -1,CATEGORY_ID);
                                }catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });




                ImageView right_ImageView = view1.findViewById(R.id.uploaded_image_Iv);
                right_ImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        View parent = (View) v.getParent();
                        LinearLayout parent_view = (LinearLayout) parent.getParent();
                        parent_view.removeView(parent);
                        if (uploadedDoneIv.getVisibility() == View.VISIBLE) {
                            uploadedDoneIv.setVisibility(View.GONE);
                        }
                    }
                });
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Shows the new-upload list for the after-BOQ stage and hides the before-BOQ one. It adds one
     * row per category in the B array. A row's select button checks the IMAGE_COUNT limit, marks
     * that row as the target and opens the chooser; addFileSelectedView later adds the cropped
     * image to it.
     */
    public void showFilesTypeB()
    {

        try {
            LinearLayout mainUploadLl =findViewById(R.id.main_upload_ll);
            mainUploadLl.setVisibility(View.VISIBLE);
            LinearLayout mainbeforeBoq = findViewById(R.id.beforeBoQ_filesLL);
            mainbeforeBoq.setVisibility(View.GONE);
            LinearLayout mainafterBoq = findViewById(R.id.afterBoQ_filesLL);
            mainafterBoq.setVisibility(View.VISIBLE);
            LinearLayout parentLL = (LinearLayout) findViewById(R.id.afterBoQ_filesLL);

            if(farmerFileDetailsBJsonArray == null){
                if (CheckConnection.isNetworkAvailable(FileUploadPage.this)) {
                    farmerFileDetailsBJsonArray= WebserviceCall.MipFarmerFileTypeBDeatilsJSONarray;
                    if(farmerFileDetailsBJsonArray == null ){
                        farmerFileDetailsBJsonArray=WebserviceCall.MipFarmerFileTypeDeatilsJSONarray;
                    }
                }

            }
            JSONArray fileProcessingDetails = farmerFileDetailsBJsonArray;
            // Rows are appended in array order, which upload() relies on when it pairs child i
            // with element i.
            for(int i=0;i<fileProcessingDetails.length();i++)
            {
                View view1=getLayoutInflater().inflate(R.layout.filedocument_row, parentLL, false);
                parentLL.addView(view1);
                TextView fileNameTV = view1.findViewById(R.id.tv_name_document);


                JSONObject jsonObject = fileProcessingDetails.getJSONObject(i);
                String imgCount = jsonObject.optString("IMAGE_COUNT");
                String catName =jsonObject.optString("CATEGORYNAME");
                String pages;
                if (imgCount.equalsIgnoreCase("1")) {
                    pages = "you can upload upto 1 page";
                } else {
                    pages = "you can upload upto " + imgCount + " pages";
                }


                    fileNameTV.setText(jsonObject.optString("CATEGORYNAME") + "(" + pages + ")");

                Button selectBtn = view1.findViewById(R.id.btn_select_document);

                selectBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LinearLayout documentImgsLL=view1.findViewById(R.id.document_imgs_ll);

                        // A blank IMAGE_COUNT means no limit is checked.
                        if(!imgCount.equalsIgnoreCase("")&&imgCount!=null){

                            int countTotalImages = Integer.parseInt(imgCount);
                            if (documentImgsLL.getChildCount() >= countTotalImages) {
                                String str;
                                if (countTotalImages == 1) {
                                    str = "You can upload only 1 image";
                                } else {
                                    str = "You can upload Upto " + countTotalImages + " images";
                                }
                                ErrorAlertDialogs("Information!!", str);
                                return;
                            }
                        }

                        // Target row for the pending pick. Pressing another row's select button
                        // before the result returns moves the target.
                        documentImgLl = view1.findViewById(R.id.document_imgs_ll);
                        doneImageDocument = view1.findViewById(R.id.img_done_document);
                        // isEdit "false" sends the crop result to addFileSelectedView.
                        selectImage("false", catName, "", -1,"");

                    }
                });

            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Before-BOQ counterpart of showFilesTypeB. Here the count and name are trimmed. Categories
     * not needed for this farmer are hidden instead of skipped, so upload() can still pair row i
     * with element i.
     */
    public void showFilesTypeA()
    {

        try {
            LinearLayout mainUploadLl =findViewById(R.id.main_upload_ll);
            mainUploadLl.setVisibility(View.VISIBLE);
            LinearLayout mainbeforeBoq = findViewById(R.id.beforeBoQ_filesLL);
            mainbeforeBoq.setVisibility(View.VISIBLE);
            LinearLayout mainafterBoq = findViewById(R.id.afterBoQ_filesLL);
            mainafterBoq.setVisibility(View.GONE);
            LinearLayout parentLL = (LinearLayout) findViewById(R.id.beforeBoQ_filesLL);
            if(farmerFileDetailsAJsonArray == null){
                if (CheckConnection.isNetworkAvailable(FileUploadPage.this)) {
                    farmerFileDetailsAJsonArray= WebserviceCall.MipFarmerFileTypeADeatilsJSONarray;
                    if(farmerFileDetailsAJsonArray == null ){
                        farmerFileDetailsAJsonArray=WebserviceCall.MipFarmerFileTypeDeatilsJSONarray;
                    }
                }

            }
            JSONArray fileProcessingDetails = farmerFileDetailsAJsonArray;
            for(int i=0;i<fileProcessingDetails.length();i++)
            {
                View view1=getLayoutInflater().inflate(R.layout.filedocument_row, parentLL, false);
                parentLL.addView(view1);
                TextView fileNameTV = view1.findViewById(R.id.tv_name_document);

                JSONObject jsonObject = fileProcessingDetails.getJSONObject(i);
                String imgCount = jsonObject.optString("IMAGE_COUNT").trim();
                String catName =jsonObject.optString("CATEGORYNAME").trim();
                String pages;
                if (imgCount.equalsIgnoreCase("1")) {
                    pages = "you can upload upto 1 page";
                } else {
                    pages = "you can upload upto " + imgCount + " pages";
                }
                  fileNameTV.setText(jsonObject.optString("CATEGORYNAME")+"("+pages+")");

                // Applies the same three hiding rules as showEditedFilesTypeA. upload() skips
                // these categories using matching tests on CATEGORYNAME.
                if (waterSharingValue.equalsIgnoreCase("N")) {
                    if (fileNameTV.getText().toString().startsWith("Water")) {
                        view1.setVisibility(View.GONE);
                    }
                }

                if (tripartieAgreementValue.equalsIgnoreCase("N")) {
                    if (fileNameTV.getText().toString().startsWith("Tripartite")) {
                        view1.setVisibility(View.GONE);
                    }
                }

                if (!CASTE.equalsIgnoreCase("SC") && !CASTE.equalsIgnoreCase("ST")) {
                    if (fileNameTV.getText().toString().startsWith("Caste")) {
                        view1.setVisibility(View.GONE);
                    }
                }

                Button selectBtn = view1.findViewById(R.id.btn_select_document);

                selectBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LinearLayout documentImgsLL=view1.findViewById(R.id.document_imgs_ll);

                        if(!imgCount.equalsIgnoreCase("")&&imgCount!=null){

                            int countTotalImages = Integer.parseInt(imgCount);
                            if (documentImgsLL.getChildCount() >= countTotalImages) {
                                String str;
                                if (countTotalImages == 1) {
                                    str = "You can upload only 1 image";
                                } else {
                                    str = "You can upload Upto " + countTotalImages + " images";
                                }
                            ErrorAlertDialogs("Information!!", str);
                            return;
                            }
                        }

                        documentImgLl = view1.findViewById(R.id.document_imgs_ll);
                        doneImageDocument = view1.findViewById(R.id.img_done_document);
                        selectImage("false", catName, "", -1,"");

                    }
                });

            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Returns true when the folder exists or mkdirs creates it with its parents, and false when
     * creation fails. The callers here ignore the result.
     */
    public static boolean createDirIfNotExists(String path) {
        boolean ret = true;

        File file = new File(path);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                ret = false;
            }
        }
        return ret;
    }


     /**
      * Validates and packages the new-upload list. A worker thread walks the rows of the current
      * stage together with the matching array. An empty required category posts 1111 with a
      * message; otherwise the images become XML (online) or DocumentsUpload rows (offline). The
      * handler then shows the error, shows "Saved Successfully" on 1110, or calls Loaddata to
      * upload on 1112.
      */
     public void upload(View view) {
         try {
             progressDialog = new ProgressDialog(this);
             // new Handler() binds to the calling thread's looper. Since upload() runs from a view
             // click on the UI thread, the worker's messages are handled there too, where dialogs
             // and Loaddata can run.
             validationHadler = new Handler() {
                 @Override
                 public void dispatchMessage(Message msg) {
                     super.dispatchMessage(msg);
                     if (progressDialog.isShowing())
                         progressDialog.dismiss();
                     if (msg.what == 1111) {
                         ErrorAlertDialogs("Information!!", validationError);
                     } else if(msg.what == 1110){
                         AlertDialogs("Information!!", "Saved Successfully");
                     }
                     else if(msg.what == 1112)
                     {
                         Loaddata("Mi_FileProccessing_UploadDocuments");
                     }
                 }
             };
             Thread mythread = new Thread(new Runnable() {
                 @Override
                 public void run() {
                     try {

                         StringBuilder sb = new StringBuilder();
                         sb.append("<DocumentElement>");
                         StringBuilder isPDFSB = null;


                         // Stage A splits the images into two builders: Land categories go into
                         // isPDFSB, all others into sb.
                         if (fileProcType.equalsIgnoreCase("A")) {
                             isPDFSB = new StringBuilder();
                             isPDFSB.append("<DocumentElement>");
                             beforeBOQLayout=findViewById(R.id.beforeBoQ_filesLL);
                             for (int i = 0; i < farmerFileDetailsAJsonArray.length(); i++) {
                                 View view1=beforeBOQLayout.getChildAt(i);
                                 JSONObject jsonObject = farmerFileDetailsAJsonArray.getJSONObject(i);
                                 // Categories hidden by showFilesTypeA are skipped here by the
                                 // same tests, so they are neither required nor sent.
                                 if((jsonObject.optString("CATEGORYNAME").startsWith("Water")&&waterSharingValue.equalsIgnoreCase("N"))||
                                         (jsonObject.optString("CATEGORYNAME").startsWith("Tripartite")&&tripartieAgreementValue.equalsIgnoreCase("N"))||
                                         (jsonObject.optString("CATEGORYNAME").startsWith("Caste")&&(!CASTE.equalsIgnoreCase("SC")&&!CASTE.equalsIgnoreCase("ST")))){

                                 }else{
                                     LinearLayout editedLayout = view1.findViewById(R.id.document_imgs_ll);
                                     // An empty category is an error when it is Water or
                                     // Tripartite with its flag "Y", or when it is any other
                                     // category. A Water or Tripartite category whose flag is
                                     // neither "Y" nor "N", such as an empty flag, may stay empty.
                                     if (editedLayout.getChildCount() == 0) {

                                         if((jsonObject.optString("CATEGORYNAME").startsWith("Water")&&waterSharingValue.equalsIgnoreCase("Y"))){
                                             validationError = "Please upload " + jsonObject.optString("CATEGORYNAME");
                                             validationHadler.sendEmptyMessage(1111);
                                             // Returning ends the thread before anything is sent.
                                             // The handler still dismisses the progress dialog.
                                             return;
                                         }else if((jsonObject.optString("CATEGORYNAME").startsWith("Tripartite")&&tripartieAgreementValue.equalsIgnoreCase("Y"))){
                                             validationError = "Please upload " + jsonObject.optString("CATEGORYNAME");
                                             validationHadler.sendEmptyMessage(1111);
                                             return;
                                         }
                                         else if(!jsonObject.optString("CATEGORYNAME").startsWith("Tripartite")&&!jsonObject.optString("CATEGORYNAME").startsWith("Water")) {
                                             validationError = "Please upload " + jsonObject.optString("CATEGORYNAME");
                                             validationHadler.sendEmptyMessage(1111);
                                             return;
                                         }

                                     }
                                     else{
                                         if (CheckConnection.isNetworkAvailable(FileUploadPage.this)) {
                                             JSONObject jsonObject2 = farmerFileDetailsAJsonArray.getJSONObject(i);
                                             String catId = jsonObject2.optString("CATEGORYID").trim();
                                             Log.d("CatId",catId);
                                             String catName = jsonObject2.optString("CATEGORYNAME").trim();

                                             for (int j = 0; j < editedLayout.getChildCount(); j++) {
                                                 TextView imageTV = editedLayout.getChildAt(j).findViewById(R.id.fileName_Tv);
                                                 String imgPath = filepathsList.get(editedLayout.getId()+imageTV.getText().toString());
                                                 File image = new File(imgPath);
                                                 fileName = image.getName();
                                                 // The serial is the 1-based position in the list,
                                                 // not the number in the label. For example, after
                                                 // removing the first of Deed1, Deed2 and Deed3, the
                                                 // two left are sent as serials 1 and 2.
                                                 int imgSno = j + 1;
                                                 if(catName.startsWith("Land"))
                                                 {
                                                     isPDFSB.append("<FileProcessingtable>");
                                                     isPDFSB.append("<FARMER_ID>" + farmerId + "</FARMER_ID><CATEGORYID>" + catId + "</CATEGORYID><FILEPROCESSINGIMAGE>" +
                                                             convertFileToBase64String(image) + "</FILEPROCESSINGIMAGE><CREATEDBY>" + Login_Page.UserId + "</CREATEDBY><UPLOADSTATUS>OL</UPLOADSTATUS><IMAGE_SNO>"+imgSno+"</IMAGE_SNO>");
                                                     isPDFSB.append("</FileProcessingtable>");
                                                 }
                                                 else
                                                 {
                                                     sb.append("<FileProcessingtable>");
                                                     sb.append("<FARMER_ID>" + farmerId + "</FARMER_ID><CATEGORYID>" + catId + "</CATEGORYID><FILEPROCESSINGIMAGE>" +
                                                             convertFileToBase64String(image) + "</FILEPROCESSINGIMAGE><CREATEDBY>" + Login_Page.UserId + "</CREATEDBY><UPLOADSTATUS>OL</UPLOADSTATUS><IMAGE_SNO>"+imgSno+"</IMAGE_SNO>");
                                                     sb.append("</FileProcessingtable>");
                                                 }




                                             }
                                         } else {
                                             // Offline, each image is stored in DocumentsUpload
                                             // with the same insert-or-update by farmer, category
                                             // and serial as update(), marked IsSync "N".
                                             try {
                                                 JSONObject jsonObject3 = farmerFileDetailsAJsonArray.getJSONObject(i);
                                                 String catId = jsonObject3.optString("CATEGORYID").trim();
                                                 Log.d("CatId",catId);
                                                 String catName = jsonObject3.optString("CATEGORYNAME").trim();
                                                 for (int m = 0; m < editedLayout.getChildCount(); m++) {
                                                     TextView imageTV = editedLayout.getChildAt(m).findViewById(R.id.fileName_Tv);
                                                     String imgPath = filepathsList.get(editedLayout.getId()+imageTV.getText().toString());
                                                     File image = new File(imgPath);
                                                     fileName = image.getName();
                                                     int imgSno = m + 1;


                                                     db.open();
                                                     ContentValues values = new ContentValues();
                                                     values.put("Login_Id",Login_Page.UserId);
                                                     values.put("Password",Login_Page.PWd);
                                                     values.put("Farmer_Id",farmerId);
                                                     values.put("Category_Id",catId);
                                                     values.put("Category_Name",catName);
                                                     values.put("Image_Sno",imgSno);
                                                     values.put("strprocessingfileImage",convertFileToBase64String(image));
                                                     values.put("created_at",getDateTime());
                                                     values.put("IsSync","N");
                                                     String isDocumentsUploaded = "select strprocessingfileImage from DocumentsUpload where Farmer_Id="+sqlText(farmerId)+" and Category_Id=" +sqlText(catId)+ " and Image_Sno=" + sqlText(imgSno);
                                                     String documentsImages = db.getSingleValue(isDocumentsUploaded);
                                                     if(documentsImages.equalsIgnoreCase("0")){
                                                         db.insertTableData("DocumentsUpload",values);
                                                     }
                                                     else
                                                     {
                                                         db.updateTableData("DocumentsUpload",values,"Farmer_Id="+sqlText(farmerId)+" and Category_Id=" +sqlText(catId)+ " and Image_Sno=" + sqlText(imgSno));
                                                     }
                                                     db.close();
                                                 }

                                             } catch (Exception e) {
                                                 e.printStackTrace();
                                             }
                                         }

                                     }


                                 }
                             }
                             // Closed even when no Land image was found, which leaves only the
                             // empty DocumentElement pair.
                             isPDFSB.append("</DocumentElement>");
                         } else if (fileProcType.equalsIgnoreCase("B")) {

                             // Stage B requires every category, has no Land split and leaves
                             // isPDFSB null.
                             afterBOQLayout=findViewById(R.id.afterBoQ_filesLL);
                             for (int i = 0; i < farmerFileDetailsBJsonArray.length(); i++) {
                                 View view1 = afterBOQLayout.getChildAt(i);
                                 JSONObject jsonObject = farmerFileDetailsBJsonArray.getJSONObject(i);
                                 String catId = jsonObject.optString("CATEGORYID");
                                 String catName = jsonObject.optString("CATEGORYNAME").trim();
                                 LinearLayout editedLayout = view1.findViewById(R.id.document_imgs_ll);
                                 // Any empty category stops the whole upload with a message naming
                                 // it.
                                 if (editedLayout.getChildCount() == 0) {
                                     validationError = "Please upload " + jsonObject.optString("CATEGORYNAME");
                                     validationHadler.sendEmptyMessage(1111);
                                     return;
                                 }
                                 if (CheckConnection.isNetworkAvailable(FileUploadPage.this)) {
                                     for (int j = 0; j < editedLayout.getChildCount(); j++) {
                                         TextView imageTV = editedLayout.getChildAt(j).findViewById(R.id.fileName_Tv);
                                         Log.d("CatId",catId);
                                         String imgPath = filepathsList.get(editedLayout.getId()+imageTV.getText().toString());
                                         File image = new File(imgPath);
                                         fileName = image.getName();
                                         int imgSno = j + 1;
                                         sb.append("<FileProcessingtable>");
                                         sb.append("<FARMER_ID>" + farmerId + "</FARMER_ID><CATEGORYID>" + catId + "</CATEGORYID><FILEPROCESSINGIMAGE>" + convertFileToBase64String(image) +
                                                 "</FILEPROCESSINGIMAGE><CREATEDBY>" + Login_Page.UserId + "</CREATEDBY><UPLOADSTATUS>OL</UPLOADSTATUS><IMAGE_SNO>"+imgSno+"</IMAGE_SNO>");
                                         sb.append("</FileProcessingtable>");
                                     }
                                 } else {
                                     try {
                                         for (int k = 0; k < editedLayout.getChildCount(); k++) {
                                             TextView imageTV = editedLayout.getChildAt(k).findViewById(R.id.fileName_Tv);
                                             Log.d("CatId",catId);
                                             String imgPath = filepathsList.get(editedLayout.getId()+imageTV.getText().toString());
                                             File image = new File(imgPath);
                                             fileName = image.getName();
                                             int imgSno = k + 1;

                                             db.open();
                                             ContentValues values = new ContentValues();
                                             values.put("Login_Id",Login_Page.UserId);
                                             values.put("Password",Login_Page.PWd);
                                             values.put("Farmer_Id",farmerId);
                                             values.put("Category_Id",catId);
                                             values.put("Category_Name",catName);
                                             values.put("Image_Sno",imgSno);
                                             values.put("strprocessingfileImage",convertFileToBase64String(image));
                                             values.put("created_at",getDateTime());
                                             values.put("IsSync","N");
                                             String isDocumentsUploaded = "select strprocessingfileImage from DocumentsUpload where Farmer_Id="+sqlText(farmerId)+" and Category_Id=" +sqlText(catId)+ " and Image_Sno=" + sqlText(imgSno);
                                             String documentsImages = db.getSingleValue(isDocumentsUploaded);
                                             if(documentsImages.equalsIgnoreCase("0")){
                                                 db.insertTableData("DocumentsUpload",values);
                                             }
                                             else
                                             {
                                                 db.updateTableData("DocumentsUpload",values,"Farmer_Id="+sqlText(farmerId)+" and Category_Id=" +sqlText(catId)+ " and Image_Sno=" + sqlText(imgSno));
                                             }
                                             db.close();

                                         }

                                     } catch (Exception e) {
                                         e.printStackTrace();
                                     }

                                 }
                             }


                         }
                         // sb is closed, and both builders are handed to the web call through
                         // WebserviceCall's static fields.
                         sb.append("</DocumentElement>");
                         WebserviceCall.fileProcessingDetails = sb;
                         WebserviceCall.fileProcessingLandDetails = isPDFSB;
                         // The network is tested again. Online posts 1112, so Loaddata runs the
                         // upload on the UI thread; offline posts 1110 to show "Saved
                         // Successfully".
                         if (CheckConnection.isNetworkAvailable(FileUploadPage.this)) {
                             validationHadler.sendEmptyMessage(1112);
                         }
                        else{
                             validationHadler.sendEmptyMessage(1110);
                        }

                     } catch (Exception e) {
                         e.printStackTrace();
                         // Any error while building, such as a missing path, ends with this
                         // generic message.
                         validationError = "Failed to Create the Request data, Please try Again!!";
                         validationHadler.sendEmptyMessage(1111);

                     }
                 }
             });
             // The thread starts before the dialog is shown. Its messages run on the UI thread
             // only after this method returns, so the dialog is already showing when the handler
             // dismisses it.
             mythread.start();
             progressDialog.setMessage("Validating the Documents, Please wait...");
             progressDialog.setCancelable(false);
             if (!progressDialog.isShowing())
                 progressDialog.show();

         }catch (Exception e)
         {
             e.printStackTrace();
             ErrorAlertDialogs("Information!!", "Failed to Create the Request data, Please try Again!!");
         }



    }

    /**
     * Returns the file as Base64 text. A name ending in ".pdf" is copied byte for byte. Any other
     * file is decoded as a bitmap and re-encoded as JPEG at quality 50, so a WEBP or PNG input is
     * sent as JPEG. Any exception, such as an undecodable image, gives an empty string.
     */
    private String convertFileToBase64String(File file) {
        String encoded = "";
        try {
            // The PDF test is by name suffix only, and the case must match, so "A.PDF" goes to the
            // bitmap branch.
            if (file.getName().endsWith(".pdf")) {
                InputStream inputStream = new FileInputStream(file);
                byte[] bytes;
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
                bytes = output.toByteArray();
                encoded = Base64.encodeToString(bytes, Base64.DEFAULT);
            } else {
                Bitmap bm = BitmapFactory.decodeFile(file.getAbsolutePath());
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Base64.DEFAULT below inserts line breaks into the text placed in the XML.
                bm.compress(Bitmap.CompressFormat.JPEG, 50, baos);
                byte[] b = baos.toByteArray();
                encoded = Base64.encodeToString(b, Base64.DEFAULT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encoded;
    }
    /**
     * Previews the image at path through Picasso with a "file:" URI. Edit closes the dialog and
     * reopens the chooser with isEdit "true" and the given serial, position and category id, so
     * the crop result replaces that image. Cancel only closes the dialog.
     */
    public void AlertDialogsEdit(String title,String path, String IMAGESNO, int pos,String catId) {
        final Dialog dialog = new Dialog(FileUploadPage.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.exitdialog_animation1;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.alert_dialog_edit);
        dialog.setCancelable(false);
        final Animation zoomOutAnimation = AnimationUtils.loadAnimation(FileUploadPage.this,
                R.anim.zoom_out);
        ImageView imageView = dialog.findViewById(R.id.view_image);
        Picasso.with(FileUploadPage.this).load("file:" + path).into(imageView);
        Button editButton = dialog.findViewById(R.id.edit_button);
        editButton.startAnimation(zoomOutAnimation);
        Button cancelImg = dialog.findViewById(R.id.cancel_button);
        cancelImg.startAnimation(zoomOutAnimation);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The category name is read from the static field at click time, not captured when
                // the dialog opened.
                selectImage("true", categoryName, IMAGESNO, pos,catId);
            }
        });
        if (!dialog.isShowing())
            dialog.show();
        cancelImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        if (!dialog.isShowing())
            dialog.show();
    }

    /**
     * Preview-only dialog that shows the image and closes on OK.
     */
    public void AlertDialogs1(String title,String path) {
        final Dialog dialog = new Dialog(FileUploadPage.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.exitdialog_animation1;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.alert_dialog1);
        dialog.setCancelable(false);
        final Animation zoomOutAnimation = AnimationUtils.loadAnimation(FileUploadPage.this,
                R.anim.zoom_out);
        ImageView imageView = dialog.findViewById(R.id.view_image);
        Picasso.with(FileUploadPage.this).load("file:" + path).into(imageView);
       Button okButton = dialog.findViewById(R.id.ok_button);
        okButton.startAnimation(zoomOutAnimation);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        if (!dialog.isShowing())
            dialog.show();
    }

    /**
     * Shown on reply 2000. OK sends the Land builder stored in WebserviceCall through the Land
     * upload method; the dialog cannot be closed any other way.
     */
    public void AlertDialogsLand(String title, String msg) {
        final Dialog dialog = new Dialog(FileUploadPage.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.exitdialog_animation1;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.alert_dialog);
        dialog.setCancelable(false);
        TextView text = dialog.findViewById(R.id.message_textView);
        text.setText(msg);
        Button dialogButton = dialog.findViewById(R.id.ok_button);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Loaddata("Mi_FileProccessing_Land_UploadDocuments");
            }
        });
        if (!dialog.isShowing())
            dialog.show();

    }
    /**
     * Success dialog used after an upload, an offline save and "Already Submitted". OK first
     * deletes the camera images.
     */
    public void AlertDialogs(String title, String msg) {
        final Dialog dialog = new Dialog(FileUploadPage.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.exitdialog_animation1;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.alert_dialog);
        dialog.setCancelable(false);
         TextView text = dialog.findViewById(R.id.message_textView);
        text.setText(msg);
        Button dialogButton = dialog.findViewById(R.id.ok_button);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                try{
                    deleteCameraImages();
                    // Then the compressed copies in the app's own Pictures folder go.
                    deleteCroppedmages();

                }catch (Exception e)
                {
                    e.printStackTrace();
                }
                // Leaves the screen once the temporary images are gone.
                onBackPressed();

            }
        });
        if (!dialog.isShowing())
            dialog.show();

    }
    /**
     * Message dialog that only closes, keeping the screen open, unlike AlertDialogs.
     */
    public void ErrorAlertDialogs(String title, String msg) {
        final Dialog dialog = new Dialog(FileUploadPage.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.exitdialog_animation1;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.alert_dialog);
        dialog.setCancelable(false);
        TextView text = dialog.findViewById(R.id.message_textView);
        text.setText(msg);
        Button dialogButton = dialog.findViewById(R.id.ok_button);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        if (!dialog.isShowing())
            dialog.show();

    }

    @Override
    public void onBackPressed() {

            super.onBackPressed();
    }

    /**
     * Highlights the documents button and shows the upload pane while hiding the status pane.
     */
    public void documentUpload(View view) {
        btnDocuments.setBackground(getResources().getDrawable(R.drawable.textview_border));
        btnDocuments.setTextColor(getResources().getColor(R.color.white));
        btnStatus.setBackground(getResources().getDrawable(R.drawable.rectangular_et1));
        btnStatus.setTextColor(getResources().getColor(R.color.black));
        uploadLl.setVisibility(View.VISIBLE);
        statusLL.setVisibility(View.GONE);
    }

    /**
     * Highlights the status button and shows the status pane while hiding the upload pane.
     */
    public void checkStatus(View view) {
        btnStatus.setBackground(getResources().getDrawable(R.drawable.textview_border));
        btnStatus.setTextColor(getResources().getColor(R.color.white));
        btnDocuments.setBackground(getResources().getDrawable(R.drawable.rectangular_et1));
        btnDocuments.setTextColor(getResources().getColor(R.color.black));
        uploadLl.setVisibility(View.GONE);
        statusLL.setVisibility(View.VISIBLE);
    }

    /**
     * Starting CropImage Activity
     */
    private void startCropImageActivity(Uri imageUri) {
        // The cropper returns its result to onActivityResult under
        // CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(imageUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setMultiTouchEnabled(true)
                .start(this);
    }

    /**
     * ------------ Helper Methods ----------------------
     * */
    private void selectImage(final String isEdit, final String categoryName,final String imageSNO, final int position,final String imageCategoryID) {
        // The arguments are saved to static fields first because the answer arrives later in
        // onActivityResult, after the camera or gallery and the cropper.
        try {
            this.isEdit= isEdit;
            this.imageSNO= imageSNO;
            this.categoryName=categoryName;
            POSITION = position;
            this.imageCategoryID = imageCategoryID;
            // A new chooser dialog is built on each call and replaces the previous reference.
            mDialog = new Dialog(FileUploadPage.this);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mDialog.setContentView(R.layout.dialog_file_chooser);
            View cameraBtn = mDialog.findViewById(R.id.capture_btn);
            View browserBtn = mDialog.findViewById(R.id.browser_btn);

            cameraBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (mDialog != null && mDialog.isShowing()) {

                            mDialog.dismiss();
                        }
                        // The camera writes the full photo to the URI passed as EXTRA_OUTPUT, and
                        // onActivityResult crops that same URI.
                        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        File outputmediofile = CameraUtils.getOutputMediaFile(FileUploadPage.this,MEDIA_TYPE_IMAGE);
                        if (outputmediofile != null) {
                            imageStoragePath = outputmediofile.getAbsolutePath();
                        }
                        fileUri = CameraUtils.getOutputMediaFileUri(getApplicationContext(), outputmediofile);
                        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

                        startActivityForResult(captureIntent, CAPTURE_IMAGE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            browserBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        if (mDialog != null && mDialog.isShowing())
                            mDialog.dismiss();
                        // Gallery pick of any image type; the chosen content URI comes back in the
                        // result intent.
                        Intent intentpic = new Intent();
                        intentpic.setType("image/*");
                        intentpic.setAction(Intent.ACTION_GET_CONTENT);
                        startActivityForResult(Intent.createChooser(intentpic, "Select Picture"), PICK_IMAGE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            if (!mDialog.isShowing())
                mDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receiving activity result method will be called after closing the camera
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (Integer.valueOf(requestCode) != null) {
            // Gallery picks and camera shots are both cropped first; only the crop result adds a
            // row. PICK_IMAGE with no data and a cancelled CAPTURE_IMAGE do nothing.
            if (requestCode == PICK_IMAGE) {
                if (data != null) {
                    // This path is replaced by the crop result's path before it is stored.
                    filePath = FilePath.getPath(FileUploadPage.this,data.getData());
                    startCropImageActivity(data.getData());
                }
            }
            // A cancelled capture does not start the cropper, so nothing is added.
            if (requestCode == CAPTURE_IMAGE && resultCode == RESULT_OK) {
                try {

                    startCropImageActivity(fileUri);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                // The crop result is read from the intent before resultCode is checked; only
                // RESULT_OK continues.
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    Uri resultUri = result.getUri();
                    filePath = FilePath.getPath(FileUploadPage.this,resultUri);
                    File file = new File(filePath);
                    // Size check in whole KB by integer division. For example, a 150,000-byte crop
                    // gives 146 and is rejected with a toast, so nothing is added.
                    long length = file.length();
                    length = length /1024;
                    if (length < 200)
                    {
                        Toast.makeText(this,"File should be greater than 200 KB",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    try {
                        // Scaled to fit 640×480 and written as WEBP quality 75 into the app's own
                        // Pictures folder. On IOException the cropped file is kept.
                        file = new Compressor(FileUploadPage.this)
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
                    // Only the name comes from the compressed copy; filePath, which the add
                    // methods store, still names the cropped file. The name loses "cropped" and
                    // every hyphen.
                    fileName = file.getName();
                    fileName = fileName.replace("cropped", "").trim();

                    fileName =fileName.replace("-","").trim();
                    try {
                        // isEdit picks the target list: "true" adds to or replaces in the uploaded
                        // list, and anything else adds to the new-upload row chosen earlier.
                        if (isEdit.equalsIgnoreCase("true")) {
                            addUploadedFileSelectedView(fileName, categoryName, imageSNO,POSITION,filePath,imageCategoryID);
                        } else {
                            addFileSelectedView(fileName, categoryName);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            }

        }
        }catch (Exception e)
        {
            e.printStackTrace();
        }


    }

    /**
     * Inserts the bitmap into the media store as a new image titled "Title" and returns its
     * content URI. Callers turn the URI into a file path with FilePath.getPath.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }


    /**
     * Adds a row for the cropped image to the row chosen in showFilesTypeA or showFilesTypeB. The
     * label is the category name plus the new child count with no separator, so a third image for
     * "Deed" is "Deed3"; a number already used (before a removal) is passed over.
     */
    private void addFileSelectedView(String fileName,String categoryName){
        if (documentImgLl!=null){
            // The row's tick is shown here, and checkImageDone hides it again once its last image
            // is removed.
            doneImageDocument.setVisibility(View.VISIBLE);
            View view1=getLayoutInflater().inflate(R.layout.fileselected_row, documentImgLl, false);
            documentImgLl.addView(view1);
            TextView imageName = view1.findViewById(R.id.fileName_Tv);

            final TextView tv = imageName;
            // Starts from the new child count, so a list that already held two images proposes 3.
            int number = documentImgLl.getChildCount();
            while (filepathsList.containsKey(documentImgLl.getId() + categoryName + number)) number++;
            imageName.setText(categoryName + number);

            // The path is stored under the list id plus the label, and upload() reads it back with
            // the same key.
            filepathsList.put(documentImgLl.getId()+imageName.getText().toString(),filePath);
            final LinearLayout parentview = documentImgLl;
            ImageView removeIv =view1.findViewById(R.id.Remove_Iv);
            removeIv.setVisibility(View.VISIBLE);
            // The main upload button becomes visible once an image is added.
            Button btn_ProcessingDocuments = findViewById(R.id.main_upload_btn);
            btn_ProcessingDocuments.setVisibility(View.VISIBLE);
            TextView viewTv = view1.findViewById(R.id.view_Tv);
            viewTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    View parent = (View) v.getParent();
                    LinearLayout grandpview = parentview;
                    grandpview.indexOfChild(parent);
                    System.out.print("parent id--"+grandpview.getId());
                    String imgpath = filepathsList.get(parentview.getId()+tv.getText().toString());
                        System.out.print("---"+imgpath.toString());
                        File imgFile = new  File(imgpath);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The viewer is chosen by a substring of the path. Paths containing none
                        // of these go to the in-app preview.
                        if(imgpath.contains(".pdf"))
                        {
                            intent.setDataAndType(Uri.fromFile(imgFile), "application/pdf");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            Intent shareIntent = Intent.createChooser(intent, "Open File");
                            try {
                                startActivity(shareIntent);
                            } catch(ActivityNotFoundException e) {
                            }
                        }
                        else if(imgpath.toString().contains(".txt"))
                        {
                            intent.setDataAndType(Uri.fromFile(imgFile), "text/plain");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                            Intent shareIntent = Intent.createChooser(intent, "Open File");
                            try {
                                startActivity(shareIntent);
                            } catch(ActivityNotFoundException e) {
                            }
                        }
                        else if(imgpath.toString().contains(".xls")||imgpath.toString().contains(".xlsx"))
                        {
                            intent.setDataAndType(Uri.fromFile(imgFile), "application/vnd.ms-excel");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            Intent shareIntent = Intent.createChooser(intent, "Open File");
                            try {
                                startActivity(shareIntent);
                            } catch(ActivityNotFoundException e) {
                            }
                        }

                        else if(imgpath.toString().contains(".ppt")||imgpath.toString().contains(".pptx"))
                        {
                            intent.setDataAndType(Uri.fromFile(imgFile), "application/vnd.ms-powerpoint");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            Intent shareIntent = Intent.createChooser(intent, "Open File");
                            try {
                                startActivity(shareIntent);
                            } catch(ActivityNotFoundException e) {
                            }
                        }
                        else if(imgpath.toString().contains(".doc")||imgpath.toString().contains(".docx"))
                        {
                            intent.setDataAndType(Uri.fromFile(imgFile), "application/msword");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                            Intent shareIntent = Intent.createChooser(intent, "Open File");
                            try {
                                startActivity(shareIntent);
                            } catch(ActivityNotFoundException e) {
                            }
                        }
                        else
                        {
                            // Images and other files fall through to the preview dialog.
                            AlertDialogs1("Information!!",imgpath);
                        }
                }
            });
            ((ImageView) view1.findViewById(R.id.Remove_Iv)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    View parent = (View) v.getParent();
                    LinearLayout parent_view = (LinearLayout) parent.getParent();
                    // Only the view is removed. The key stays in filepathsList, which makes the
                    // next label skip that number.
                    parent_view.removeView(parent);
                    checkImageDone();
                }
            });

        }
    }

    /**
     * Handles a crop result for the uploaded list. With an empty serial it appends a row numbered
     * one past the last row's serial. With a serial it marks the row labelled name-serial in
     * viewEditedMainLL as replaced, stores the new path and shows the category tick. In both modes
     * it then rebinds remove and edit on every row of viewEditedMainLL.
     */
    private void addUploadedFileSelectedView(String fileName,String categoryName,final String imageSNO,int pos,String filePath,String catId){


        try{
            final View view;
            if(uploadedDocumentImgLl!=null){
                Button btn_uploaded_Documents = findViewById(R.id.uploaded_btn);
                btn_uploaded_Documents.setVisibility(View.VISIBLE);
                // An empty serial means a new image rather than a replacement.
                if(imageSNO.equalsIgnoreCase("")){
                    int imgSNo;
                    if(uploadedDocumentImgLl.getChildCount()>0){
                        View lastChild = uploadedDocumentImgLl.getChildAt(uploadedDocumentImgLl.getChildCount()-1);
                        TextView imgName = lastChild.findViewById(R.id.edited_fileName_Tv);
                        String imgNameAndSNo[] = imgName.getText().toString().trim().split("-");
                        // For example, a last row labelled "Deed-4" gives serial 5; an empty list
                        // starts at 1.
                        imgSNo = Integer.parseInt(imgNameAndSNo[1])+1;
                    }else{
                        imgSNo = 1;
                    }

                     view=getLayoutInflater().inflate(R.layout.uploaded_fileselected_row, uploadedDocumentImgLl, false);
                    uploadedDocumentImgLl.addView(view);
                    uploadedDoneIv.setVisibility(View.VISIBLE);
                    TextView textView = view.findViewById(R.id.edited_fileName_Tv);
                    textView.setText(categoryName + "-" + imgSNo);
                    // The path is stored under the list id plus the new label, where update()
                    // looks it up.
                    filepathsList.put(uploadedDocumentImgLl.getId()+textView.getText().toString(),filePath);

                    if(uploadedDocumentImgLl!=null&&uploadedDocumentImgLl.getChildCount()>1){
                        ImageView removeIv =view.findViewById(R.id.edited_removeFile_Iv);
                        removeIv.setVisibility(View.VISIBLE);
                    }
                    ImageView removeIv =view.findViewById(R.id.edited_removeFile_Iv);
                    removeIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            View parent = (View) v.getParent();
                            LinearLayout parent_view = (LinearLayout) parent.getParent();
                            parent_view.removeView(parent);
                            Button btn_uploaded_Documents = findViewById(R.id.uploaded_btn);
                            btn_uploaded_Documents.setVisibility(View.VISIBLE);
                            try{
                                // Offline removal also deletes the matching stored row in
                                // DocumentsUpload; online, only the view goes.
                                if (!CheckConnection.isNetworkAvailable(FileUploadPage.this)){
                                    db.open();
                                    String isDocumentsUploaded = "select strprocessingfileImage from DocumentsUpload where Farmer_Id="+sqlText(farmerId)+" and Category_Id=" +sqlText(catId)+ " and Image_Sno=" + sqlText(imageSNO);
                                    String documentsImages = db.getSingleValue(isDocumentsUploaded);
                                    if(!documentsImages.equalsIgnoreCase("0")){
                                        db.deleteTableData("DocumentsUpload","Farmer_Id="+sqlText(farmerId)+" and Category_Id=" +sqlText(catId)+ " and Image_Sno=" + sqlText(imageSNO));
                                        db.close();
                                        checkEditedImageDone();
                                    }else{
                                        db.close();
                                        checkEditedImageDone();
                                    }
                                }else{
                                    checkEditedImageDone();
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });


                    TextView editImgTV = view.findViewById(R.id.edited_editFile_Tv);
                    editImgTV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                View parent = (View) v.getParent();
                                viewEditedMainLL = (LinearLayout) parent.getParent();
                                TextView imageName = view.findViewById(R.id.edited_fileName_Tv);
                                String imageNameAndSno[] = imageName.getText().toString().trim().split("-");

                                String imgPath = filepathsList.get(viewEditedMainLL.getId() + imageName.getText().toString());
                                if(imgPath==null){

                                    ArrayList<String> imgSnosList = new ArrayList<>();
                                    if(farmerFileDetailsImageSNO == null){
                                        farmerFileDetailsImageSNO =  WebserviceCall.MipFarmerFileProcessingImageSNO;
                                    }
                                    for(int k=0;k<farmerFileDetailsImageSNO.length();k++)
                                    {
                                        JSONObject imgSNo =farmerFileDetailsImageSNO.getJSONObject(k);
                                        String catid = imgSNo.optString("CategoryID").trim();
                                        if(catId.equalsIgnoreCase(catid)){
                                            imgSnosList.add(imgSNo.optString("IMAGE_SNO").trim());
                                        }
                                    }

                                    CATEGORY_ID = catId;
                                    // The serial and position come from the list size. For
                                    // example, three rows give index 2, the third serial listed
                                    // for this category.
                                    IMAGESNO = imgSnosList.get(viewEditedMainLL.getChildCount() - 1);
                                    IMAGEPOS = viewEditedMainLL.getChildCount() - 1;

                                    if (CheckConnection.isNetworkAvailable(FileUploadPage.this)) {
                                        Loaddata("Mip_FileProcessingEditableDocuments");
                                    }else
                                    {

                                        try{
                                            db.open();
                                            String selectQuery = "select strprocessingfileImage from DocumentsUpload where Farmer_Id="+sqlText(farmerId)+" and Category_Id="+sqlText(CATEGORY_ID)+" and Image_Sno="+sqlText(IMAGESNO);
                                            String base64Image = db.getSingleValue(selectQuery);
                                            if(!base64Image.equalsIgnoreCase("0")){
                                                byte[] decodedImage = Base64.decode(base64Image, Base64.DEFAULT);
                                                Uri imgPath1 = getImageUri(FileUploadPage.this,BitmapFactory.decodeByteArray(decodedImage, 0, decodedImage.length));
                                                String filePath = FilePath.getPath(FileUploadPage.this,imgPath1);
                                                filepathsList.put(uploadedDocumentImgLl.getId()+imageName.getText().toString(), filePath);
                                                System.out.print("---"+filePath.toString());
                                                db.close();
                                                AlertDialogsEdit("Information!!",filePath,IMAGESNO,IMAGEPOS,CATEGORY_ID);
                                            }else{
                                                db.close();
                                            }
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }

                                    }

                                }else{
                                    // With a cached path, the serial is taken from the row label
                                    // itself.
                                    IMAGESNO = imageNameAndSno[1];
                                    AlertDialogsEdit("Information!!", imgPath, IMAGESNO, viewEditedMainLL.getChildCount() - 1,CATEGORY_ID);
                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }


                if(viewEditedMainLL!=null)
                {
                    for(int j=0;j<viewEditedMainLL.getChildCount();j++){
                        View view1=viewEditedMainLL.getChildAt(j);
                        TextView tv = view1.findViewById(R.id.edited_fileName_Tv);
                        ImageView selectedIv =view1.findViewById(R.id.uploaded_selected_image_Iv);
                        String catName[] = tv.getText().toString().trim().split("-");
                        // For a replaced image the target label is name-serial. In append mode the
                        // serial is empty, so no row matches and only the handlers are rebound.
                        String catAndImgSno = categoryName+"-"+imageSNO;

                        if(tv.getText().toString().trim().equalsIgnoreCase(catAndImgSno)){
                            tv.setText(catAndImgSno);
                            selectedIv.setVisibility(View.VISIBLE);
                            filepathsList.put(viewEditedMainLL.getId() + tv.getText().toString(), filePath);
                            if(uploadedParent!=null)
                            {
                                for(int k=0; k<uploadedParent.getChildCount();k++)
                                {
                                    View view2= uploadedParent.getChildAt(k);
                                    TextView uploadedTV = view2.findViewById(R.id.uploaded_fileName_Tv);
                                    // Category row titles start with the category name, as in
                                    // "Deed(you can upload ...)", so this shows that category's
                                    // tick and update() will send it.
                                    if(uploadedTV.getText().toString().startsWith(categoryName))
                                    {
                                        ImageView uploadedIV = view2.findViewById(R.id.uploaded_image_Iv);
                                        uploadedIV.setVisibility(View.VISIBLE);
                                    }
                                }


                            }
                        }
                        ImageView removeIv = view1.findViewById(R.id.edited_removeFile_Iv);
                        removeIv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                View parent = (View) v.getParent();
                                LinearLayout parent_view = (LinearLayout) parent.getParent();
                                parent_view.removeView(parent);

                                try{
                                    if (!CheckConnection.isNetworkAvailable(FileUploadPage.this)){
                                        String catName[] = tv.getText().toString().split("-");
                                        db.open();
                                        // Offline, the stored row is first found by category id
                                        // and serial. Its category id is then fetched again by
                                        // name and serial and used for the delete.
                                        String isDocumentsUploaded = "select strprocessingfileImage from DocumentsUpload where Farmer_Id="+sqlText(farmerId)+" and Category_Id=" +sqlText(catId)+ " and Image_Sno=" + sqlText(catName[1]);
                                        String documentsImages = db.getSingleValue(isDocumentsUploaded);
                                        if(!documentsImages.equalsIgnoreCase("0")){
                                            String isDocumentsUploaded1 = "select Category_Id from DocumentsUpload where Farmer_Id="+sqlText(farmerId)+" and Category_Name=" +sqlText(catName[0])+ " and Image_Sno=" + sqlText(catName[1]);
                                            String catIds = db.getSingleValue(isDocumentsUploaded1);
                                            if(!catIds.equalsIgnoreCase("0")){
                                                db.deleteTableData("DocumentsUpload","Farmer_Id="+sqlText(farmerId)+" and Category_Id=" +sqlText(catIds)+ " and Image_Sno=" + sqlText(catName[1]));
                                                db.close();
                                                checkEditedImageDone();
                                            }else{
                                                db.close();
                                                checkEditedImageDone();
                                            }
                                        }
                                    }else
                                    {
                                        checkEditedImageDone();
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        });

                        TextView textView = view1.findViewById(R.id.edited_editFile_Tv);
                        int finalJ = j;
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    View parent = (View) v.getParent();
                                    viewEditedMainLL = (LinearLayout) parent.getParent();
                                    TextView imageName = view1.findViewById(R.id.edited_fileName_Tv);
                                    String imgPath = filepathsList.get(viewEditedMainLL.getId() + imageName.getText().toString());
                                    if(imgPath==null){

                                        ArrayList<String> imgSnosList = new ArrayList<>();
                                        if(farmerFileDetailsImageSNO == null){
                                            farmerFileDetailsImageSNO =  WebserviceCall.MipFarmerFileProcessingImageSNO;
                                        }
                                        for(int k=0;k<farmerFileDetailsImageSNO.length();k++)
                                        {
                                            JSONObject imgSNo =farmerFileDetailsImageSNO.getJSONObject(k);
                                            String catid = imgSNo.optString("CategoryID").trim();
                                            if(catId.equalsIgnoreCase(catid)){
                                                imgSnosList.add(imgSNo.optString("IMAGE_SNO").trim());
                                            }
                                        }

                                        CATEGORY_ID = catId;
                                        // The serial is chosen by this row's position j among the
                                        // serials listed for the category.
                                        IMAGESNO = imgSnosList.get(finalJ);
                                        IMAGEPOS = finalJ;

                                        if (CheckConnection.isNetworkAvailable(FileUploadPage.this)) {
                                            Loaddata("Mip_FileProcessingEditableDocuments");
                                        }else
                                        {

                                            try{
                                                db.open();
                                                String selectQuery = "select strprocessingfileImage from DocumentsUpload where Farmer_Id="+sqlText(farmerId)+" and Category_Id="+sqlText(CATEGORY_ID)+" and Image_Sno="+sqlText(IMAGESNO);
                                                String base64Image = db.getSingleValue(selectQuery);
                                                if(!base64Image.equalsIgnoreCase("0")){
                                                    byte[] decodedImage = Base64.decode(base64Image, Base64.DEFAULT);
                                                    Uri imgPath1 = getImageUri(FileUploadPage.this,BitmapFactory.decodeByteArray(decodedImage, 0, decodedImage.length));
                                                    String filePath = FilePath.getPath(FileUploadPage.this,imgPath1);
                                                    filepathsList.put(uploadedDocumentImgLl.getId()+imageName.getText().toString(), filePath);
                                                    System.out.print("---"+filePath.toString());
                                                    db.close();
                                                    AlertDialogsEdit("Information!!",filePath,IMAGESNO,IMAGEPOS,CATEGORY_ID);
                                                }else{
                                                    db.close();
                                                }
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }


                                        }

                                    }else{
                                        // catName is the label captured when these handlers were
                                        // bound.
                                        IMAGESNO = catName[1];
                                        AlertDialogsEdit("Information!!",imgPath,IMAGESNO,finalJ,CATEGORY_ID);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });

                    }

                }


            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Hides the tick on rows of uploaded_filesLL with no images left.
     */
    public void checkEditedImageDone(){
        editedMainLayout=findViewById(R.id.uploaded_filesLL);
        for(int i=0;i<editedMainLayout.getChildCount();i++)
        {
            View view1=editedMainLayout.getChildAt(i);
            LinearLayout editedLayout = view1.findViewById(R.id.uploaded_document_imgs_ll);
            // Only hides ticks; the add and replace paths show them again.
            if(editedLayout.getChildCount() == 0){
                ImageView rightIv = view1.findViewById(R.id.uploaded_image_Iv);
                rightIv.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Hides the done icon on rows with no images in whichever new-upload list is visible.
     */
    public void checkImageDone(){
        LinearLayout beforeBoqFiles = findViewById(R.id.beforeBoQ_filesLL);
        // Only a visible list is checked; the hidden stage's ticks are left as they are.
        if(beforeBoqFiles.getVisibility() == View.VISIBLE){
            beforeBOQLayout=findViewById(R.id.beforeBoQ_filesLL);
            for(int i=0;i<beforeBOQLayout.getChildCount();i++){
                View view1=beforeBOQLayout.getChildAt(i);
                LinearLayout doclayoutImgs = view1.findViewById(R.id.document_imgs_ll);
                if(doclayoutImgs.getChildCount() == 0){
                    ImageView rightIv = view1.findViewById(R.id.img_done_document);
                    rightIv.setVisibility(View.GONE);
                }
            }
        }
        LinearLayout afterBoqFiles = findViewById(R.id.afterBoQ_filesLL);
        if(afterBoqFiles.getVisibility() == View.VISIBLE){
            afterBOQLayout=findViewById(R.id.afterBoQ_filesLL);
            for(int i=0;i<afterBOQLayout.getChildCount();i++){
                View view1=afterBOQLayout.getChildAt(i);
                LinearLayout doclayoutImgs = view1.findViewById(R.id.document_imgs_ll);
                if(doclayoutImgs.getChildCount() == 0){
                    ImageView rightIv = view1.findViewById(R.id.img_done_document);
                    rightIv.setVisibility(View.GONE);
                }
            }
        }

    }

}
