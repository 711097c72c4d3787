/*
 * Runs the final inspection form for one farmer's drip or sprinkler installation. It fills four
 * tabbed sections (farmer, crop, GPS, components) from the farmer, crop and component data held in
 * WebserviceCall's static fields. The inspector can correct crop rows, enter field quantities,
 * capture GPS points and take camera photos. A tab opens only after the validators of every
 * earlier tab pass (Validations, then ValidationsCrop, then ValidationsGps), and each validator
 * records its outcome in a status string. SaveFinalInspectionDetails submits as "Approve" when
 * nothing differs from the snapshot in cropList and invoiceList; SaveVariationDetails leads to a
 * "Reject" submission when something does. Both routes reach insertFinalInspectionDetails, which
 * packs the form into XML and a map and starts the upload through Loaddata.
 */
package com.evrolia.horticulture;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.evrolia.Hc.database.DBAdapter;
import com.evrolia.Hc.server.CheckConnection;
import com.evrolia.Hc.server.WebserviceCall;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import java.io.ByteArrayOutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.kobjects.base64.Base64;

/**
 * The activity is its own Play services connection and location listener, so the GoogleApiClient
 * built in setUpGClient reports to onConnected and each new fix arrives in onLocationChanged,
 * which keeps lat and lng current for getGps. The warning suppression covers the older dialog,
 * drawable and location calls used throughout the class.
 */
@SuppressWarnings("deprecation")
public class FinalInspection extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {
    /**
     * Kept as a field so the connection check started by Loaddata stays referenced while the
     * upload runs; it is replaced on every Loaddata call.
     */
    CheckConnection conn_obj;
    /**
     * Created anew in each Loaddata call and dismissed by that call's handler on the first message
     * it receives, whatever its code.
     */
    ProgressDialog progressDialog;
    /**
     * Rebuilt on every Loaddata call; each handler closes over the progress dialog created in the
     * same call, so an older handler never dismisses a newer dialog.
     */
    Handler mHandler;
    /**
     * Stays null until setUpGClient builds it. getMyLocation tests for null because
     * checkPermissions can run from onCreate before the client exists, and onDestroy disconnects
     * it.
     */
    private GoogleApiClient googleApiClient;
    /**
     * Request code for the location settings resolution dialog. onActivityResult acts only on
     * CAMERA_REQUEST, so a result with this code changes no field.
     */
    private final static int REQUEST_CHECK_SETTINGS_GPS = 0x1;
    /**
     * Request code for the runtime location permission. onRequestPermissionsResult does not test
     * it and reads the permission state directly.
     */
    private final static int REQUEST_ID_MULTIPLE_PERMISSIONS = 0x2;
    /**
     * Alias of WebserviceCall.MipFarmerGeneralDeatilsJSONObject, taken in initializeViews. Every
     * farmer-level text, flag and stored image on the form is read from it.
     */
    JSONObject FarmerDeatilsJSONObject;
    /**
     * CropDeatilsJSONArray must keep the same order as the rows in cropLL, because
     * insertFinalInspectionDetails reads entry i for the i-th crop row. componentJSONArray is
     * paired with the rows of ComponentLL the same way.
     */
    JSONArray CropDeatilsJSONArray, componentJSONArray;
    /**
     * FarmerID comes from the FARMER_HPNO intent extra. areaProposed is overwritten while each
     * crop row is built, so after loading it holds the last row's AREA_PROPOSED.
     */
    String FarmerID, areaProposed;
    GPSTracker gps ;
    Context context;
    DBAdapter db;
    /**
     * Today's date, captured once in initializeViews. The inspection date picker opens at it.
     */
    private int mYear, mMonth, mDay;
    LocationManager locationManager;
    TextView Tab_farmerDetails, Tab_CompDetails, Tab_CropDetails, Tab_Gps,AddimageTv;
    LinearLayout ll_fnlinsp_farmerDetails, ll_fnlinsp_compDetails, ll_fnlinsp_CropDetails, ll_fnlinsp_GPS;
    RadioGroup Rg_Misystem_frmDtls, Rg_laterlProp, Rg_wtrShr_frmDtls, Rg_photo_Crop, Rg_trench_Crop,
            Rg_demo_Crop, Rg_delChallan_Crop, Rg_priliminary_Crop, Rg_installation_Crop, Rg_trail_Crop,
            Rg_administrative_Crop, Rg_guaranteeLetter_Crop, Rg_rythuDairy_Crop, Rg_emitters_Crop, Rg_gps_Crop,
            Rg_furtherAction_Comp;
    RadioButton Rb_rectifications_comp, Rb_none_comp, Rb_recmndPay_comp;
    EditText et_Phase_frmDtls, et_installedarea_frmDtls, et_dripperspacing_frmDtls, et_lateralspacing_frmDtls,
            et_name_crop, et_dateInspect_crop,et_observation_crop, et_demo_crop, et_delChallan_crop, Et_priliminary_crop, et_installation_crop,
            et_emitters_crop, et_trail_crop,et_trench_crop, et_desig_crop, et_guaranteeLetter_crop, et_rythuDairy_crop, et_gps_crop;
    TextView et_differenceArea_frmDtls;
    ImageView landmark_irrigationrectiIV, polygon_rectificationIV, Iv_landmark_photo_crop, Iv_polygon_photo_crop,
            Iv_polygon_photodwld_crop, Iv_landmark_photodwld_crop, Iv_field1_photo_comp, Iv_field2_photo_comp;
    TextView landmark_irrigationrectiTV, polygon_recificationTV, tv_landmark_photo_crop, tv_polygon_photo_crop,
            tv_field1_photo_comp, tv_field2_photo_comp;
    LinearLayout ll_priliminary_Crop, ll_tla_crop, ll_hla_crop, ll_wla_crop, ll_NoofPlants_Observ, ll_dripperspacing_frmDtls,
            ll_differenceArea_frmDtls, ll_lateralspacing_frmDtls, ll_TrackFld_ltlg_Dnl_crop, ll_HdCtrl_ltlg_Dnl_crop,
            polygon_rectificationTV_ll, landmark_irrigationrectiTV_ll, ll_polygon_photoTV, ll_polygon_photodwldIV, ll_demo_Crop,
            ll_Typesp_comp, cropLL, ComponentLL, ll_installation_Crop, ll_trail_Crop,ll_trench_Crop, ll_emitters_Crop, ll_noofplantsbms_crop;
    CheckBox chk_invoice_comp, chk_dlvryChaln_comp, chk_guarantee_comp, chk_dairy_comp, chk_designMap_comp;

    /**
     * Tab gate flags. Each validator writes "Complete" or "InComplete", and CommonClick and
     * SaveFinalInspectionDetails compare them ignoring case, so the differing spellings of the
     * initial values do not matter. miSystemType is IRRIGATION_TYPE from the farmer record.
     * miSystemType1 is MI_SYSTEM_TYPE of the first crop row and decides which fields and checks
     * apply. waterSharing holds the server water sharing flag and stays empty when no farmer
     * record was loaded.
     */
    String miSystemType, waterSharing = "", Validate_FarmerDetails = "InComplete", Validate_CropDetails = "Incomplete",
            Validate_GPSdetails = "Incomplete", miSystemType1;

    /**
     * TakePhoto names the photo slot that the next camera result fills. The other strings hold
     * Base64 PNG data per slot, and an empty string means no photo yet, which is what
     * ValidationsGps and SaveFinalInspectionDetails test. typedArea holds the last text typed into
     * any crop area field.
     */
    String TakePhoto = "",PloygonPhoto="",Landmark_photo="",typedArea ="",field1_photo="", field2_photo="", rectification_photo="", irrigationrectification_photo="";

    /**
     * getGps stores GPS points as "lat,lng" text. ValidationsGps treats "", "null" and "0.0,0.0"
     * in the water source point as not captured. Financial_Year_From_Server is the YEAR of the
     * farmer record and filters the crop description queries of every crop row.
     */
    String waterSource_LaLg_crop = "", HeadControl_LaLg_crop = "", Tracking_LaLg_crop = "", Financial_Year_From_Server;

    /**
     * Tripartite_Agreement starts as "N" and is replaced by the server flag; when it is "Y", rows
     * in two districts get their crop spinners locked. NEED_RECTIFCN and the two FI image strings
     * choose which photo slots drip rows show and which of them are prefilled.
     */
    String Tripartite_Agreement = "N", NEED_RECTIFCN = "",imgdata_FI_POLYGON="",imgdata_FI_lANDMARK="";
    Button Bt_tracking_crop, Bt_headcontrol_crop, Bt_wtrsrc_crop, Bt_FinalSubmit;
    /**
     * companyId is MI_COMPANY_ID from the farmer record. With "02", PADDY may be chosen and PADDY
     * rows are locked; with any other id, choosing PADDY is refused. The two image strings hold
     * the server's Base64 images for the two rectification photo slots.
     */
    String companyId = "", imgPolygonRectification = "", imgLandmarkIrigation = "";
    ImageButton imgBt_Date;
    Spinner Sp_ActionType_Comp;
    LinearLayout nodrippers_ll_crop, dripperspacing_ll_crop,imageslist;
    /**
     * Base64 PNGs of photos taken in the extra field photo rows, appended in capture order by
     * onActivityResult.
     */
    ArrayList<String> base64imagesList;
    /**
     * Snapshot of each crop row's area, left and right spacing and lateral choice as loaded, one
     * entry per row in row order. Both save paths compare the i-th child of cropLL with
     * cropList.get(i) to detect variations, so a row added to cropLL needs its entry at the same
     * index here.
     */
    static ArrayList<ClsCrop> cropList;
    /**
     * Raw Item_Quantity text per component row in row order, before removeNullValue. The save
     * paths compare it as text with the field quantity typed in the same row.
     */
    static ArrayList<String> invoiceList;
    private Location mylocation;
    /**
     * Total land holding parsed from the server. The sum of Main Crop and Multiple Crop areas may
     * not exceed it, both in the area watcher and in ValidationsCrop.
     */
    float TOTAL_LAND = 0.0F;
    /**
     * Request code for camera captures. onActivityResult processes results only for this code.
     */
    private final static int CAMERA_REQUEST = 1888;
    Bitmap photo;
    /**
     * Parsed from lat and lng by getGps before a point is recorded; a text that is not a number
     * stops the recording there.
     */
    double latitude = 0.0, longitude = 0.0;
    /**
     * View ids for component rows (starting at 100) and crop rows (starting at 50), incremented
     * per row and not reset, so a reload hands out further ids.
     */
    int VALUE = 100, cropId = 50;
    /**
     * Latest position as decimal text, set by onLocationChanged and cleared when the user leaves
     * through the back dialog. getGps refuses to record a point while either is empty.
     */
    public String lat = "", lng = "";
    private String TAG = FinalInspection.class.getSimpleName();
    /**
     * Areas of the Main, Inter and Multiple Crop rows as loaded. The area watcher shows them as
     * the previous value in its field errors.
     */
    double mainCropAreaFromServer = 0.0, interCropAreaFromServer = 0.0, multipleCropAreaFromServer = 0.0;

    /**
     * Starts a web service call for the named method. It shows a modal progress dialog, builds a
     * handler that turns result codes into messages, and hands the handler and method name to
     * CheckConnection. The dialog cannot be cancelled, so the screen stays blocked until a message
     * reaches this handler.
     */
    private void Loaddata(String Url) {
        progressDialog = new ProgressDialog(FinalInspection.this);
        mHandler = new Handler() {
            @Override
            public void dispatchMessage(Message msg) {
                // Every message first closes the progress dialog, so any result code ends the
                // wait, including codes with no branch below.
                super.dispatchMessage(msg);
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Code 1001 shows the "Data Not Found" dialog; the test against 1000 adds no
                // further case.
                if ((msg.what != 1000) && (msg.what == 1001)) {
                    Dialogs.AlertDialog(FinalInspection.this, "Data Not Found");
                }
                // Code 1 shows a short toast. Below Android 11 the toast is centred and given a
                // red background; from Android 11 on a text toast does not hand out its view, so
                // the styling is skipped there.
                if (msg.what == 0x1) {//EXCEPTION STATEMENTS
                    System.out.println("********No New Data************");
                    Toast toast5=Toast.makeText(FinalInspection.this, "Exception Occured", Toast.LENGTH_SHORT);
                    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        View view5 = toast5.getView();
                        toast5.setGravity(Gravity.CENTER, 0, 0);
                        view5.setBackgroundResource(R.color.red);
                    }
                    toast5.show();
                }
                // Codes 100, 11, 98 and 21 all show the text held in WebserviceCall.Error as a
                // long toast.
                if (msg.what == 100) {
                    System.out.println("********Error Occered************");
                    Toast.makeText(FinalInspection.this, WebserviceCall.Error, Toast.LENGTH_LONG).show();

                }
                if (msg.what == 11 || msg.what == 98 || msg.what == 21) {
                    System.out.println("********Soap Fault or xml problem**********");
                    Toast.makeText(FinalInspection.this, WebserviceCall.Error, Toast.LENGTH_LONG).show();

                }
                // Code 1100 reports the count from WebserviceCall.serverUploadcount. Its dialog
                // uses the key "SUBMIT", so pressing Ok in AlertDialogs1 closes this screen.
                if (msg.what == 1100) {
                    AlertDialogs1("Information", "Final Insfection Records : " + WebserviceCall.serverUploadcount + " Uploaded", "SUBMIT");
                }
                // Code 10 shows a "Timeout" toast.
                if (msg.what == 10) {
                    System.out.println("********No Internet Connection************");
                    Toast.makeText(FinalInspection.this, "Timeout", Toast.LENGTH_LONG).show();

                }
            }
        };
        // The dialog is shown before the connection check starts, so a result that arrives
        // straight away still finds it showing and dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait.......");
        progressDialog.show();
        // CheckConnection receives the method name and the handler above, and the outcome of the
        // call is handled through that handler.
        conn_obj = new CheckConnection(FinalInspection.this, mHandler, Url);
        conn_obj.checkNetworkAvailability();
    }


    /**
     * Builds the screen for the farmer id passed as FARMER_HPNO. From Android 6 on the runtime
     * location permission is checked; older versions call HomeData.readDeviceDetails instead. A
     * GPS prompt appears when the GPS provider is off, the location client is set up, and then
     * views and data are loaded. The prompt does not block, so loading goes on behind it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.final_inspection);
        context = this;
        // The adapter is opened and closed around each group of crop lookups in
        // insertFinalInspectionDetails.
        db = new DBAdapter(this);

        FarmerID = getIntent().getExtras().getString("FARMER_HPNO");
        Log.d("farmerId", FarmerID);


        // When the permission is already granted, getMyLocation returns at once here, because
        // googleApiClient is still null until setUpGClient runs below; updates start later from
        // onConnected.
        if (Build.VERSION.SDK_INT >= 23) {
            checkPermissions();
        } else {
            HomeData.readDeviceDetails(this);
        }
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }

        // setUpGClient must run after locationManager is assigned, since its condition reads the
        // provider state.
        setUpGClient();
        // initializeViews runs last and fills every section from WebserviceCall's data.
        initializeViews();
    }

    /**
     * Builds and connects the Play services client when the GPS provider is off or no longitude
     * has been received. lng starts as an empty string, so the first call in each new instance
     * always builds the client. A successful connection comes back through onConnected, which
     * checks the permission and starts updates.
     */
    private synchronized void setUpGClient() {
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || (lat == null || lng.isEmpty())) {

            this.googleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this).addApi(LocationServices.API).build();
            this.googleApiClient.connect();
        }

    }

    /**
     * The settings item is consumed without any action; other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();


        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Opens the custom dialog with type "GPS Disable", whose OK button opens the system location
     * settings.
     */
    private void buildAlertMessageNoGps() {

        AlertDialog(context, "Your GPS seems to be disabled,Please enable it?","GPS Disable");
    }
    /**
     * Shows a non-cancellable, untitled dialog built from the alert_dialog layout. DialogType
     * chooses what OK does: "GPS Disable" in any case opens the location settings screen and then
     * cancels the dialog; any other type only dismisses it. getGps uses the type "Gps" for its
     * missing-position message.
     */
    public void AlertDialog(Context context, String strMessage,final String DialogType) {
        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets the layout's own shape show without the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.alert_dialog);

        TextView message_textView = (TextView) dialog.findViewById(R.id.message_textView);
        message_textView.setText(strMessage);

        Button okButton = (Button) dialog.findViewById(R.id.ok_button);
        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(DialogType.equalsIgnoreCase("GPS Disable"))
                {
                    launchGPSOptions();
                    dialog.cancel();
                }
                else
                    dialog.dismiss();
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
    /**
     * Opens the system location source settings; nothing here waits for the user to come back.
     */
    private void launchGPSOptions() {
        final Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivity(intent);
    }

    /**
     * Binds every view, installs the listeners that enforce the form rules, and fills the four
     * sections from WebserviceCall's static data. Farmer-level values must be read before
     * loadCropeDetailsGrid runs, because each crop row reads TOTAL_LAND, companyId,
     * Tripartite_Agreement, NEED_RECTIFCN, the FI image strings and the financial year while it is
     * built.
     */
    public void initializeViews() {
        if (!(locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }

        // A fresh list on each call, so extra field photos from an earlier load are not carried
        // over.
        base64imagesList = new ArrayList<>();
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        ll_fnlinsp_farmerDetails = (LinearLayout) findViewById(R.id.fnlinsp_farmerDetails_ll);
        ll_fnlinsp_CropDetails = (LinearLayout) findViewById(R.id.fnlinsp_CropDetails_ll);
        ll_fnlinsp_GPS = (LinearLayout) findViewById(R.id.fnlinsp_GPS_ll);
        ll_fnlinsp_compDetails = (LinearLayout) findViewById(R.id.fnlinsp_compDetails_ll);

        Tab_farmerDetails = (TextView) findViewById(R.id.FrmDetils_Tab);
        Tab_CropDetails = (TextView) findViewById(R.id.CropDetils_Tab);
        Tab_Gps = (TextView) findViewById(R.id.gps_Tab);
        Tab_CompDetails = (TextView) findViewById(R.id.CompDetils_Tab);

        imageslist = (LinearLayout) findViewById(R.id.imageslist);
        AddimageTv = (TextView) findViewById(R.id.AddimageTv);

        // Each tap adds one more field photo row and opens the camera for it straight away. The
        // slot name uses the child count after adding, so with two rows already present the new
        // row is the third and its capture is stored as "Field3_Photo".
        AddimageTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final View addView = getLayoutInflater().inflate(R.layout.add_image_row, imageslist, false);
                imageslist.addView(addView);

                TextView text = (TextView) addView
                        .findViewById(R.id.fieldphoto1_comp_TV);


                // The row was just appended, so its index equals the child count minus one.
                int imageCount = imageslist.indexOfChild(addView);

                // each added row remembers its 1-based position for the photo name
                text.setTag((imageCount + 1));

                Log.d("imageCoun", imageCount + "");


                int count = imageslist.getChildCount();

                TakePhoto = "Field" + count + "_Photo";
                takePhoto();

                // Tapping the row's label later retakes that row's photo, using the number kept in
                // its tag rather than the current child count.
                text.setOnClickListener(new View.OnClickListener() {
                    public void onClick(final View v) {

                        // The tag was stored as an Integer, so the cast unboxes it.
                        int count1 = (int) v.getTag();
                        Log.d("imageCount", count1 + "" + imageslist.getChildCount());

                        TakePhoto = "Field" + count1 + "_Photo";
                        takePhoto();

                    }
                });

            }
        });

        // The farmer details tab starts selected and the other three sections hidden; CommonClick
        // keeps this pairing of highlight and visibility for every tab.
        Tab_farmerDetails.setBackgroundResource(R.color.green_new);
        Tab_CropDetails.setBackgroundResource(R.color.light_green1);
        Tab_Gps.setBackgroundResource(R.color.light_green1);
        Tab_CompDetails.setBackgroundResource(R.color.light_green1);
        ll_fnlinsp_farmerDetails.setVisibility(View.VISIBLE);
        ll_fnlinsp_CropDetails.setVisibility(View.GONE);
        ll_fnlinsp_GPS.setVisibility(View.GONE);
        ll_fnlinsp_compDetails.setVisibility(View.GONE);

        et_Phase_frmDtls = (EditText) findViewById(R.id.Phase_et);
        et_name_crop = (EditText) findViewById(R.id.name_et);
        // The watcher flags names of one or two characters as they are typed. The field is looked
        // up again further down, but the same id gives the same view, so the watcher stays
        // attached.
        et_name_crop.addTextChangedListener(new MyTextWatcher(et_name_crop));
        et_desig_crop = (EditText) findViewById(R.id.desig_et);

        // Designation is prefilled as the logged-in role id and user id joined by "/", taken from
        // WebserviceCall.Login_Details and Login_Page.UserId.
        et_desig_crop.setText(WebserviceCall.Login_Details.get("ROLE_ID") + "/" + Login_Page.UserId);

        et_installedarea_frmDtls = (EditText) findViewById(R.id.installedarea_et);
        et_differenceArea_frmDtls = (TextView) findViewById(R.id.differenceArea_tv);
        et_lateralspacing_frmDtls = (EditText) findViewById(R.id.lateralspacing_et);
        et_dripperspacing_frmDtls = (EditText) findViewById(R.id.dripperspacing_et);

        Rg_Misystem_frmDtls = (RadioGroup) findViewById(R.id.MiSystem_Rg);
        Rg_wtrShr_frmDtls = (RadioGroup) findViewById(R.id.wtrShr_Rg);

        ll_differenceArea_frmDtls = (LinearLayout) findViewById(R.id.differenceArea_ll);
        ll_lateralspacing_frmDtls = (LinearLayout) findViewById(R.id.lateralspacing_ll);
        ll_dripperspacing_frmDtls = (LinearLayout) findViewById(R.id.dripperspacing_ll);

        Rg_priliminary_Crop = (RadioGroup) findViewById(R.id.priliminary_rg);
        Rg_gps_Crop = (RadioGroup) findViewById(R.id.gps_rg);
        Rg_installation_Crop = (RadioGroup) findViewById(R.id.installation_rg);
        Rg_emitters_Crop = (RadioGroup) findViewById(R.id.emitters_rg);
        Rg_trail_Crop = (RadioGroup) findViewById(R.id.trail_rg);
        Rg_demo_Crop = (RadioGroup) findViewById(R.id.demo_rg);
        Rg_trench_Crop = (RadioGroup) findViewById(R.id.trench_rg);
        Rg_photo_Crop = (RadioGroup) findViewById(R.id.photo_rg);
        Rg_administrative_Crop = (RadioGroup) findViewById(R.id.administrative_rg);
        Rg_delChallan_Crop = (RadioGroup) findViewById(R.id.deliveryChalan_rg);
        Rg_rythuDairy_Crop = (RadioGroup) findViewById(R.id.rythuDairy_rg);
        // Guarantee letter, delivery challan and farmer diary start answered Yes with their No
        // buttons disabled, so these three answers are already set when ValidationsCrop checks
        // them.
        Rg_guaranteeLetter_Crop = (RadioGroup) findViewById(R.id.guaranteeLetter_rg);

        ((RadioButton) findViewById(R.id.guaranteeLetter_yes_rb)).setChecked(true);
        ((RadioButton) findViewById(R.id.guaranteeLetter_no_rb)).setEnabled(false);
        Rg_guaranteeLetter_Crop.setClickable(false);

        ((RadioButton) findViewById(R.id.deliveryChalan_yes_rb)).setChecked(true);
        ((RadioButton) findViewById(R.id.deliveryChalan_no_rb)).setEnabled(false);
        Rg_rythuDairy_Crop.setClickable(false);

        ((RadioButton) findViewById(R.id.rythuDairy_yes_rb)).setChecked(true);
        ((RadioButton) findViewById(R.id.rythuDairy_no_rb)).setEnabled(false);
        Rg_delChallan_Crop.setClickable(false);

        Et_priliminary_crop = (EditText) findViewById(R.id.priliminary_et);
        et_gps_crop = (EditText) findViewById(R.id.gps_et);
        et_installation_crop = (EditText) findViewById(R.id.installation_et);
        et_emitters_crop = (EditText) findViewById(R.id.emitters_et);
        et_trail_crop = (EditText) findViewById(R.id.trail_et);
        et_demo_crop = (EditText) findViewById(R.id.demo_et);
        et_trench_crop = (EditText) findViewById(R.id.trench_et);
        et_delChallan_crop = (EditText) findViewById(R.id.deliveryChalan_et);
        et_rythuDairy_crop = (EditText) findViewById(R.id.rythuDairy_et);
        et_guaranteeLetter_crop = (EditText) findViewById(R.id.guaranteeLetter_et);
        et_dateInspect_crop = (EditText) findViewById(R.id.dateInspect_et);
        et_name_crop = (EditText) findViewById(R.id.name_et);
        et_desig_crop = (EditText) findViewById(R.id.desig_et);
        // et_observation_crop is the field sent as No_of_Plants_observed; ValidationsCrop requires
        // it for systems other than Sprinkler.
        et_observation_crop = (EditText) findViewById(R.id.NoofPlants_Observ_et);

        ll_priliminary_Crop = (LinearLayout) findViewById(R.id.priliminary_ll);
        ll_installation_Crop = (LinearLayout) findViewById(R.id.installation_ll);
        ll_emitters_Crop = (LinearLayout) findViewById(R.id.emitters_ll);
        ll_trail_Crop = (LinearLayout) findViewById(R.id.trail_ll);
        ll_demo_Crop = (LinearLayout) findViewById(R.id.demo_ll);
        ll_trench_Crop = (LinearLayout) findViewById(R.id.trench_ll);
        ll_noofplantsbms_crop = (LinearLayout) findViewById(R.id.noofplantsbms_ll_crop);
        ll_NoofPlants_Observ = (LinearLayout) findViewById(R.id.NoofPlants_Observ_ll);
        dripperspacing_ll_crop = (LinearLayout) findViewById(R.id.dripperspacing_ll_crop);
        nodrippers_ll_crop = (LinearLayout) findViewById(R.id.nodrippers_ll_crop);

        tv_polygon_photo_crop = (TextView) findViewById(R.id.polygon_photoTV);
        tv_landmark_photo_crop = (TextView) findViewById(R.id.landmark_photoTV);

        Iv_polygon_photo_crop = (ImageView) findViewById(R.id.polygon_photoIV);
        Iv_landmark_photo_crop = (ImageView) findViewById(R.id.landmark_photoIV);
        Iv_polygon_photodwld_crop = (ImageView) findViewById(R.id.polygon_photodwldIV);
        Iv_landmark_photodwld_crop = (ImageView) findViewById(R.id.landmark_photodwldIV);

        gps = new GPSTracker(this);
        locationManager = (LocationManager) this
                .getSystemService(Context.LOCATION_SERVICE);

        Bt_wtrsrc_crop = (Button) findViewById(R.id.wtrsrc_bt_crop);
        Bt_headcontrol_crop = (Button) findViewById(R.id.headcontrol_bt_crop);
        Bt_tracking_crop = (Button) findViewById(R.id.tracking_bt_crop);
        imgBt_Date = (ImageButton) findViewById(R.id.date_imgBt);
        ll_HdCtrl_ltlg_Dnl_crop = (LinearLayout) findViewById(R.id.HdCtrl_ltlg_Dnl_crop_ll);
        ll_TrackFld_ltlg_Dnl_crop = (LinearLayout) findViewById(R.id.TrackFld_ltlg_Dnl_crop_ll);
        ll_polygon_photodwldIV = (LinearLayout) findViewById(R.id.polygon_photodwldIV_ll);
        ll_polygon_photoTV = (LinearLayout) findViewById(R.id.polygon_photoTV_ll);
        ll_wla_crop = (LinearLayout) findViewById(R.id.wla_crop);
        ll_hla_crop = (LinearLayout) findViewById(R.id.hla_crop);
        ll_tla_crop = (LinearLayout) findViewById(R.id.tla_crop);

        polygon_rectificationTV_ll = (LinearLayout) findViewById(R.id.polygon_rectificationTV_ll);
        landmark_irrigationrectiTV_ll = (LinearLayout) findViewById(R.id.landmark_irrigationrectiTV_ll);
        polygon_recificationTV = (TextView) findViewById(R.id.polygon_recificationTV);
        landmark_irrigationrectiTV = (TextView) findViewById(R.id.landmark_irrigationrectiTV);
        polygon_rectificationIV = (ImageView) findViewById(R.id.polygon_rectificationIV);
        landmark_irrigationrectiIV = (ImageView) findViewById(R.id.landmark_irrigationrectiIV);

        chk_invoice_comp = (CheckBox) findViewById(R.id.invoice_chk_comp);
        chk_designMap_comp = (CheckBox) findViewById(R.id.designMap_chk_comp);
        chk_dlvryChaln_comp = (CheckBox) findViewById(R.id.dlvryChaln_chk_comp);
        chk_dairy_comp = (CheckBox) findViewById(R.id.dairy_chk_comp);
        chk_guarantee_comp = (CheckBox) findViewById(R.id.guarantee_chk_comp);

        Rg_furtherAction_Comp = (RadioGroup) findViewById(R.id.furtherAction_Rg_Comp);
        Sp_ActionType_Comp = (Spinner) findViewById(R.id.ActionType_sp_Comp);
        Rb_rectifications_comp = (RadioButton) findViewById(R.id.rectification_Rb_Comp);
        Rb_recmndPay_comp = (RadioButton) findViewById(R.id.recmndPayment_Rb_Comp);
        Rb_none_comp = (RadioButton) findViewById(R.id.none_Rb_Comp);

        ll_Typesp_comp = (LinearLayout) findViewById(R.id.TypeSp_ll_Comp);

        tv_field1_photo_comp = (TextView) findViewById(R.id.fieldphoto1_comp_TV);
        tv_field2_photo_comp = (TextView) findViewById(R.id.fieldphoto2_comp_TV);

        Iv_field1_photo_comp = (ImageView) findViewById(R.id.fieldphoto1_comp_IV);
        Iv_field2_photo_comp = (ImageView) findViewById(R.id.fieldphoto2_comp_IV);

        Bt_FinalSubmit = (Button) findViewById(R.id.FinalSubmit_bt);


        // the water sharing flag from the server cannot be changed by the inspector
        Rg_wtrShr_frmDtls.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // waterSharing is assigned from the server before the radio is set during loading, so
            // the check made by that first setChecked passes. A later tap on the other answer
            // shows a message and re-checks the server answer, which calls this listener again
            // with a matching choice and stops there. With no flag loaded, waterSharing stays
            // empty and any choice is accepted.
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) findViewById(checkedId);
                if (waterSharing.equalsIgnoreCase("N")) {
                    if ((rb.getText().toString().equalsIgnoreCase("Yes"))) {
                        AlertDialogs("Information", "You cannot change Water Sharing to Yes");
                        ((RadioButton) findViewById(R.id.no_rbtn)).setChecked(true);
                    }
                } else if (waterSharing.equalsIgnoreCase("Y")) {
                    if ((rb.getText().toString().equalsIgnoreCase("No"))) {
                        AlertDialogs("Information", "You cannot change Water Sharing to No");
                        ((RadioButton) findViewById(R.id.yes_rbtn)).setChecked(true);
                    }
                }
            }
        });

        // A Yes answer clears the remarks error. A No answer leaves any error in place for
        // ValidationsCrop to set again when the remarks are empty.
        Rg_priliminary_Crop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                RadioButton rb = (RadioButton) findViewById(i);
                if ((rb.getText().toString().equalsIgnoreCase("Yes"))) {
                    Et_priliminary_crop.setError(null);
                }
            }
        });

        // The remaining yes/no groups clear their remarks error on any change, Yes or No;
        // ValidationsCrop sets it again when No is chosen with empty remarks.
        Rg_gps_Crop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                et_gps_crop.setError(null);
            }
        });

        Rg_installation_Crop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                et_installation_crop.setError(null);
            }
        });

        Rg_emitters_Crop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                et_emitters_crop.setError(null);
            }
        });

        Rg_trail_Crop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                et_trail_crop.setError(null);
            }
        });

        Rg_demo_Crop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                et_demo_crop.setError(null);
            }
        });

        Rg_trench_Crop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                et_trench_crop.setError(null);
            }
        });

        Rg_delChallan_Crop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                et_delChallan_crop.setError(null);
            }
        });

        Rg_rythuDairy_Crop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                et_rythuDairy_crop.setError(null);
            }
        });

        Rg_guaranteeLetter_Crop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                et_guaranteeLetter_crop.setError(null);
            }
        });

        // One list backs the action type spinner for both further action choices. It is cleared
        // and refilled on each choice and bound through a new adapter, so the spinner always
        // starts at the placeholder after a change.
        final List<String> actionType = new ArrayList<>();

        // fills the action type spinner with the options for the chosen further action
        Rg_furtherAction_Comp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                RadioButton rb = (RadioButton) findViewById(i);
                String actionType_element;
                // Needs Rectification lists the NEEDS_RECTIFICATION values and Recommended for
                // payment the RFP_DESCRIPTION values from WebserviceCall's arrays, each after the
                // "--Select--" placeholder that the save paths refuse. Any other choice hides the
                // spinner and the remarks box; the save paths test their visibility, so hidden
                // ones are not required.
                if ((rb.getText().toString().equalsIgnoreCase("Needs Rectification"))) {
                    ((LinearLayout) findViewById(R.id.spinner_ll)).setVisibility(View.VISIBLE);

                    actionType.clear();
                    actionType.add("--Select--");
                    JSONObject jsonArrayResult;
                    // An entry that fails to parse is skipped and the rest are still listed; with
                    // a null or empty array only the placeholder appears.
                    if (WebserviceCall.spNeedsRectificationDeatilsJSONArray != null && WebserviceCall.spNeedsRectificationDeatilsJSONArray.length() > 0) {
                        JSONArray jsonArray = WebserviceCall.spNeedsRectificationDeatilsJSONArray;
                        for (int j = 0; j < jsonArray.length(); j++) {
                            try {
                                jsonArrayResult = jsonArray.getJSONObject(j);
                                actionType_element = jsonArrayResult.getString("NEEDS_RECTIFICATION");
                                actionType.add(actionType_element);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(FinalInspection.this, android.R.layout.simple_spinner_item, actionType);

                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                    Sp_ActionType_Comp.setAdapter(adapter);
                } else if (rb.getText().toString().equalsIgnoreCase("Recommended for payment")) {
                    ((LinearLayout) findViewById(R.id.spinner_ll)).setVisibility(View.VISIBLE);
                    actionType.clear();
                    actionType.add("--Select--");

                    JSONObject jsonArrayResult1;
                    if (WebserviceCall.spRecommendedforPaymenttDeatilsJSONArray != null && WebserviceCall.spRecommendedforPaymenttDeatilsJSONArray.length() > 0) {
                        JSONArray jsonArray1 = WebserviceCall.spRecommendedforPaymenttDeatilsJSONArray;
                        for (int j = 0; j < jsonArray1.length(); j++) {
                            try {
                                jsonArrayResult1 = jsonArray1.getJSONObject(j);
                                actionType_element = jsonArrayResult1.getString("RFP_DESCRIPTION");
                                actionType.add(actionType_element);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(FinalInspection.this, android.R.layout.simple_spinner_item, actionType);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                    Sp_ActionType_Comp.setAdapter(adapter);
                } else {
                    ((LinearLayout) findViewById(R.id.spinner_ll)).setVisibility(View.GONE);
                    EditText et_FurtherAct_Others = (EditText) findViewById(R.id.FurtherActRemarks_et_comp);
                    et_FurtherAct_Others.setVisibility(View.GONE);
                }
            }
        });


        Sp_ActionType_Comp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A real choice makes the spinner unfocusable so focus moves on; the save paths
                // make it focusable again when the placeholder is still selected, so they can move
                // focus to it.
                if (!Sp_ActionType_Comp.getSelectedItem().toString().equalsIgnoreCase("--Select--")) {
                    Sp_ActionType_Comp.setFocusable(false);
                    Sp_ActionType_Comp.setFocusableInTouchMode(false);
                    Sp_ActionType_Comp.clearFocus();
                }
                // Only the "Others, if any" option, in any case, needs free-text remarks; the
                // remarks box is shown for it and hidden for every other option.
                if (Sp_ActionType_Comp.getSelectedItem().toString().equalsIgnoreCase("Others, if any")) {
                    ((EditText) findViewById(R.id.FurtherActRemarks_et_comp)).setVisibility(View.VISIBLE);
                } else {
                    ((EditText) findViewById(R.id.FurtherActRemarks_et_comp)).setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // decimal input filter (up to 3 digits before and 2 after the point); it is not attached to any field
        InputFilter filter = new InputFilter() {
            final int maxDigitsBeforeDecimalPoint = 3;
            final int maxDigitsAfterDecimalPoint = 2;

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder builder = new StringBuilder(dest);
                builder.replace(dstart, dend, source.subSequence(start, end).toString());
                if (!builder.toString().matches(
                        "(([0-9]{1})([0-9]{0,2})?)?(\\.[0-9]{0,2})?"

                )) {
                    if (source.length() == 0)
                        return dest.subSequence(dstart, dend);
                    return "";
                }

                if (dest != null) {
                    System.out.println("---" + dest.length());
                    if (dest.toString().contains(".")) {
                        if (!source.toString().equalsIgnoreCase("")) {
                            Double.parseDouble(source.toString());
                        }

                    }
                }

                // Returning null accepts the edit as typed.
                return null;
            }
        };


        // keeps the difference between sanctioned and installed area up to date
        et_installedarea_frmDtls.addTextChangedListener(new TextWatcher() {

            // Every keystroke first blanks the difference, so an old value is not left showing
            // while the new one is checked.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                et_differenceArea_frmDtls.setText("");

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty installed area, or a lone point typed first, is skipped, so clearing the
                // field does not re-enter the comparison.
                if (!s.equals("") && !et_installedarea_frmDtls.getText().toString().equals("") && !et_installedarea_frmDtls.getText().toString().equals(".")) {
                    // Example: sanctioned 2.5 and installed 1.75 give a difference of 0.75,
                    // formatted with "##.##" to at most two decimals; installed 3 against
                    // sanctioned 2.5 clears both fields and sets the error instead. An installed
                    // area equal to the sanctioned one gives a difference of 0.
                    Double et_installedareaDouble = Double.parseDouble(et_installedarea_frmDtls.getText().toString());
                    // The sanctioned figure is the AREA_PROPOSED text shown in sanctioned_tv and
                    // must parse as a number for this comparison.
                    Double proposedareaDouble = Double.parseDouble(((TextView) findViewById(R.id.sanctioned_tv)).getText().toString());
                    if (proposedareaDouble >= et_installedareaDouble) {
                        System.out.println(s);
                        Double differenceArea = proposedareaDouble - et_installedareaDouble;
                        et_differenceArea_frmDtls.setText(new DecimalFormat("##.##").format(differenceArea));
                    } else {
                        et_differenceArea_frmDtls.setText("");
                        // Clearing the installed area re-enters this watcher with empty text,
                        // which the guard above skips, so the error set next stays shown.
                        et_installedarea_frmDtls.setText("");
                        et_installedarea_frmDtls.setError("Installed Area Should not be greater than Sanctioned Area");
                        et_installedarea_frmDtls.requestFocus();
                    }
                }
            }
        });


        // Any exception in this block ends it, so the remaining farmer fields and both grids at
        // its end are then not built.
        try {
            // Without a farmer record no field is filled, but the crop and component grids below
            // are still built from their own arrays.
            if (WebserviceCall.MipFarmerGeneralDeatilsJSONObject != null && WebserviceCall.MipFarmerGeneralDeatilsJSONObject.length() > 0) {
                FarmerDeatilsJSONObject = WebserviceCall.MipFarmerGeneralDeatilsJSONObject;

                String text = FarmerDeatilsJSONObject.optString("APMIP_NO");
                ((TextView) findViewById(R.id.ProceedingTv)).setText(text);

                ((TextView) findViewById(R.id.proceedingdate_tv)).setText(FarmerDeatilsJSONObject.optString("PROCEEDINGDATE"));
                if (FarmerDeatilsJSONObject.optString("PROCEEDINGDATE") != null) {
                    ((TextView) findViewById(R.id.year_tv)).setText(FarmerDeatilsJSONObject.optString("YEAR"));
                }
                ((EditText) findViewById(R.id.Phase_et)).setText("");

                if (FarmerDeatilsJSONObject.optString("IRRIGATION_TYPE") != null) {
                    miSystemType = FarmerDeatilsJSONObject.optString("IRRIGATION_TYPE");
                } else {
                    miSystemType = null;
                }

                // The first crop row decides miSystemType1. The JSON text "null" becomes a Java
                // null; "Sprinkler" hides every drip-only field, button and photo slot, and any
                // other value shows them.
                JSONObject jsonObject = WebserviceCall.MipFarmerCropDeatilsJSONArray.getJSONObject(0);
                if (!jsonObject.getString("MI_SYSTEM_TYPE").equalsIgnoreCase("null")) {
                    miSystemType1 = jsonObject.getString("MI_SYSTEM_TYPE");
                } else {
                    miSystemType1 = null;
                }

                if ("Sprinkler".equalsIgnoreCase(miSystemType1)) {
                    ll_differenceArea_frmDtls.setVisibility(View.GONE);
                    ll_lateralspacing_frmDtls.setVisibility(View.GONE);
                    ll_dripperspacing_frmDtls.setVisibility(View.GONE);
                    ll_installation_Crop.setVisibility(View.GONE);
                    ll_emitters_Crop.setVisibility(View.GONE);
                    ll_trail_Crop.setVisibility(View.GONE);
                    ll_demo_Crop.setVisibility(View.GONE);
                    ll_trench_Crop.setVisibility(View.GONE);
                    ll_noofplantsbms_crop.setVisibility(View.GONE);
                    ll_NoofPlants_Observ.setVisibility(View.GONE);
                    ll_HdCtrl_ltlg_Dnl_crop.setVisibility(View.GONE);
                    ll_TrackFld_ltlg_Dnl_crop.setVisibility(View.GONE);
                    ll_polygon_photodwldIV.setVisibility(View.GONE);
                    ll_polygon_photoTV.setVisibility(View.GONE);
                    Bt_headcontrol_crop.setVisibility(View.GONE);
                    Bt_tracking_crop.setVisibility(View.GONE);
                    polygon_rectificationTV_ll.setVisibility(View.GONE);
                    landmark_irrigationrectiTV_ll.setVisibility(View.GONE);
                    dripperspacing_ll_crop.setVisibility(View.GONE);
                    nodrippers_ll_crop.setVisibility(View.GONE);
                } else {
                    ll_differenceArea_frmDtls.setVisibility(View.VISIBLE);
                    ll_lateralspacing_frmDtls.setVisibility(View.VISIBLE);
                    ll_dripperspacing_frmDtls.setVisibility(View.VISIBLE);
                    ll_installation_Crop.setVisibility(View.VISIBLE);
                    ll_emitters_Crop.setVisibility(View.VISIBLE);
                    ll_trail_Crop.setVisibility(View.VISIBLE);
                    ll_demo_Crop.setVisibility(View.VISIBLE);
                    ll_trench_Crop.setVisibility(View.VISIBLE);
                    ll_noofplantsbms_crop.setVisibility(View.VISIBLE);
                    ll_NoofPlants_Observ.setVisibility(View.VISIBLE);
                    ll_HdCtrl_ltlg_Dnl_crop.setVisibility(View.VISIBLE);
                    ll_TrackFld_ltlg_Dnl_crop.setVisibility(View.VISIBLE);
                    ll_polygon_photodwldIV.setVisibility(View.VISIBLE);
                    ll_polygon_photoTV.setVisibility(View.VISIBLE);
                    Bt_headcontrol_crop.setVisibility(View.VISIBLE);
                    Bt_tracking_crop.setVisibility(View.VISIBLE);
                    dripperspacing_ll_crop.setVisibility(View.VISIBLE);
                    nodrippers_ll_crop.setVisibility(View.VISIBLE);

                }

                // When neither the farmer record nor the first crop row names a system type, both
                // system buttons stay unchecked. Otherwise Sprinkler from either source checks
                // Sprinkler, anything else checks Drip, and both buttons become unclickable.
                if (miSystemType.equalsIgnoreCase("null") && (miSystemType1 == null || miSystemType1.equalsIgnoreCase("null"))) {
                    ((RadioButton) findViewById(R.id.sprinkler_rbtn)).setChecked(false);
                    ((RadioButton) findViewById(R.id.drip_rbtn)).setChecked(false);
                } else {
                    if (miSystemType.equalsIgnoreCase("Sprinkler") || "Sprinkler".equalsIgnoreCase(miSystemType1)) {
                        ((RadioButton) findViewById(R.id.sprinkler_rbtn)).setChecked(true);
                    } else {
                        ((RadioButton) findViewById(R.id.drip_rbtn)).setChecked(true);
                    }
                    ((RadioButton) findViewById(R.id.sprinkler_rbtn)).setClickable(false);
                    ((RadioButton) findViewById(R.id.drip_rbtn)).setClickable(false);
                }

                companyId = FarmerDeatilsJSONObject.optString("MI_COMPANY_ID");
                ((TextView) findViewById(R.id.MICompany_tv)).setText(FarmerDeatilsJSONObject.optString("MI_COMPANY_CODE"));
                ((TextView) findViewById(R.id.requestid_tv)).setText(FarmerDeatilsJSONObject.optString("REQUEST_ID"));
                ((TextView) findViewById(R.id.name_tv)).setText(FarmerDeatilsJSONObject.optString("NAME_OF_APPLICANT"));
                ((TextView) findViewById(R.id.wife_tv)).setText(FarmerDeatilsJSONObject.optString("FATHER_NAME"));
                ((TextView) findViewById(R.id.mandal_tv)).setText(FarmerDeatilsJSONObject.optString("MANDAL_ID"));
                ((TextView) findViewById(R.id.grampanchayat_tv)).setText(FarmerDeatilsJSONObject.optString("PANCHAYAT_ID"));
                ((TextView) findViewById(R.id.village_tv)).setText(FarmerDeatilsJSONObject.optString("VILLAGE_ID"));
                ((TextView) findViewById(R.id.habitation_tv)).setText(FarmerDeatilsJSONObject.optString("HABITATION_ID"));
                ((TextView) findViewById(R.id.contactno_tv)).setText(FarmerDeatilsJSONObject.optString("MOBILE_NO"));
                ((TextView) findViewById(R.id.misubtype_tv)).setText(FarmerDeatilsJSONObject.optString("IRRIGATION_SUB_TYPE"));
                ((TextView) findViewById(R.id.sanctioned_tv)).setText(FarmerDeatilsJSONObject.optString("AREA_PROPOSED"));


                // The server flag checks the matching button and, through waterSharing, locks the
                // water sharing choice; "Y" also locks crop area editing. "N" checks No; any other
                // value, including empty or "null", checks Yes.
                String waterSharingFlag = FarmerDeatilsJSONObject.optString("WATER_SOURCE_SHARING_LETTER_FLAG");
                waterSharing = waterSharingFlag;
                if (waterSharingFlag != null) {
                    if (waterSharingFlag.equalsIgnoreCase("N")) {
                        ((RadioButton) findViewById(R.id.no_rbtn)).setChecked(true);
                    } else {
                        ((RadioButton) findViewById(R.id.yes_rbtn)).setChecked(true);
                    }
                }


                // The BMS images are only displayed. An empty or "null" value leaves the view
                // empty, and decodeByteArray returns null for bytes that are not an image, which
                // also leaves it empty.
                String polygonImage = FarmerDeatilsJSONObject.optString("BMS_POLYGON");
                String landmarkImage = FarmerDeatilsJSONObject.optString("BMS_LANDMARK");
                byte[] byteArray;
                byte[] byteArray1;

                if (!polygonImage.equalsIgnoreCase("") && !polygonImage.equalsIgnoreCase("null")) {
                    byteArray = Base64.decode(polygonImage);
                    Bitmap bmp = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                    Iv_polygon_photodwld_crop.setImageBitmap(bmp);
                }

                if (!landmarkImage.equalsIgnoreCase("") && !landmarkImage.equalsIgnoreCase("null")) {
                    byteArray1 = Base64.decode(landmarkImage);
                    Bitmap bmp1 = BitmapFactory.decodeByteArray(byteArray1, 0, byteArray1.length);

                    Iv_landmark_photodwld_crop.setImageBitmap(bmp1);
                }

                // The FI and rectification image strings are only stored here.
                // loadCropeDetailsGrid decodes them into the photo slots of Sprinkler and Drip
                // rows, so they must be set before it runs.
                imgdata_FI_POLYGON = FarmerDeatilsJSONObject.optString("FI_Polygon");
                imgdata_FI_lANDMARK = FarmerDeatilsJSONObject.optString("FI_LandMark");
                imgPolygonRectification = FarmerDeatilsJSONObject.optString("img_polygon_rectification");
                imgLandmarkIrigation = FarmerDeatilsJSONObject.optString("img_Landmark_Irrigationrectification");

                // NEED_RECTIFCN chooses the drip photo layout in loadCropeDetailsGrid: empty or
                // "null" hides the rectification slots, and "N" shows them.
                NEED_RECTIFCN = FarmerDeatilsJSONObject.optString("NEED_RECTIFCN");

                ((TextView) findViewById(R.id.crop_tv_crop)).setText(FarmerDeatilsJSONObject.optString("CROP_CODE"));
                ((TextView) findViewById(R.id.variety_tv_crop)).setText(FarmerDeatilsJSONObject.optString("VARIETY"));
                ((TextView) findViewById(R.id.nodrippers_tv_crop)).setText(FarmerDeatilsJSONObject.optString("TOTAL_PLANTS"));

                ((TextView) findViewById(R.id.dripperspacing_tv_crop)).setText(FarmerDeatilsJSONObject.optString("DRIPPER_SPACING"));
                ((TextView) findViewById(R.id.noofplantsbms_tv_crop)).setText(FarmerDeatilsJSONObject.optString("TOTAL_PLANTS"));

                ((TextView) findViewById(R.id.date_tv_crop)).setText(FarmerDeatilsJSONObject.optString("APPDATE"));

                ((TextView) findViewById(R.id.remarks_tv_crop)).setText(FarmerDeatilsJSONObject.optString("REMARKS"));
                ((TextView) findViewById(R.id.sourceofirriga_tv_crop)).setText(FarmerDeatilsJSONObject.optString("SOURCE_OF_IRRIGATION"));
                ((TextView) findViewById(R.id.WtrSrc_ltlg_crop_tv)).setText(FarmerDeatilsJSONObject.optString("GPS_WATER_SOURCE"));
                ((TextView) findViewById(R.id.HdCtrl_ltlg_crop_tv)).setText(FarmerDeatilsJSONObject.optString("GPS_HEAD_CONTROL_UNIT"));
                ((TextView) findViewById(R.id.TrackFld_ltlg_crop_tv)).setText(FarmerDeatilsJSONObject.optString("GPS_TRACKING_OF_THE_FIELD"));

                ((TextView) findViewById(R.id.installation_date_tv)).setText(FarmerDeatilsJSONObject.optString("PROCEEDINGDATE"));

                // TOTAL_LAND must be parsed before the crop grid is built, because each row
                // captures it as its area limit. A value that is not a number throws here and
                // skips everything after it, including both grids.
                TOTAL_LAND = Float.parseFloat(FarmerDeatilsJSONObject.optString("TOTAL_LAND_HOLDING"));

                Tripartite_Agreement = FarmerDeatilsJSONObject.optString("Tripartite_Agreement");

                // The financial year narrows the crop description queries of every crop row.
                Financial_Year_From_Server = FarmerDeatilsJSONObject.optString("YEAR");
                Log.d("Year :", Financial_Year_From_Server);
            }

            Rg_Misystem_frmDtls.setClickable(false);

            // The crop grid is built before the component grid; each replaces any rows left from
            // an earlier load.
            loadCropeDetailsGrid();
            loadComponenteDetailsGrid();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Builds one editable row per crop in WebserviceCall.MipFarmerCropDeatilsJSONArray, prefilled
     * from the server. Each row gets watchers and click handlers that enforce the crop rules: area
     * limits, spacing ranges, garden age minimums, and which lateral type each crop and MI subtype
     * allows. The loaded values are recorded in cropList, which both save paths compare against to
     * detect variations.
     */
    private void loadCropeDetailsGrid() {
        try {
            if (WebserviceCall.MipFarmerCropDeatilsJSONArray != null && WebserviceCall.MipFarmerCropDeatilsJSONArray.length() > 0) {
                CropDeatilsJSONArray = WebserviceCall.MipFarmerCropDeatilsJSONArray;
                cropLL = (LinearLayout) findViewById(R.id.CropTable);
                // Rows from an earlier load are removed and cropList is recreated, so the i-th row
                // and the i-th cropList entry start in step.
                cropLL.removeAllViews();
                TextView sno_tv, croptype_tv;
                EditText Area_Et, space1_Et, space2_Et, AgeinYears_Et, AgeinMnths_Et;
                cropList = new ArrayList<ClsCrop>();
                for (int i = 0; i < CropDeatilsJSONArray.length(); i++) {
                    // a row that fails is skipped, the remaining rows are still built
                    try {
                        final View cropView = getLayoutInflater().inflate(R.layout.fnl_insp_crop_row, cropLL,
                                false);

                        // Add the crop row to the parent layout
                        cropLL.addView(cropView);
                        // Each row gets its own id from cropId, which keeps increasing across
                        // reloads.
                        cropView.setId(cropId);
                        sno_tv = (TextView) cropView.findViewById(R.id.sno_tv);
                        croptype_tv = (TextView) cropView.findViewById(R.id.croptype_tv);

                        Area_Et = (EditText) cropView.findViewById(R.id.Area_Et);
                        final Spinner cropgrown_Sp = (Spinner) cropView.findViewById(R.id.cropgrown_Sp);
                        final Spinner cropDescription_Sp = (Spinner) cropView.findViewById(R.id.cropDescription_Sp);
                        cropId = cropId + 1;
                        space1_Et = (EditText) cropView.findViewById(R.id.space1_Et);
                        space2_Et = (EditText) cropView.findViewById(R.id.space2_Et);
                        AgeinYears_Et = (EditText) cropView.findViewById(R.id.AgeinYears_Et);
                        AgeinMnths_Et = (EditText) cropView.findViewById(R.id.AgeinMnths_Et);
                        final RadioButton single_rad = (RadioButton) cropView.findViewById(R.id.single_rad);
                        final RadioButton double_rad = (RadioButton) cropView.findViewById(R.id.double_rad);

                        final JSONObject jsonObject = CropDeatilsJSONArray.getJSONObject(i);
                        sno_tv.setText("" + (i + 1));

                        croptype_tv.setText(jsonObject.optString("TYPE_OF_CROP"));

                        // The crop type spinner is filled from the distinct upper-cased
                        // Crop_Type_Description values of the local Crop_Master table and is given
                        // the server CROP_TYPE in upper case, matching the upper-cased list.
                        CommonFunctions.loadSpinnerSetSelectedItem(FinalInspection.this, "select distinct upper(Crop_Type_Description) from Crop_Master", cropgrown_Sp, jsonObject.optString("CROP_TYPE").toUpperCase());

                        // With a tripartite agreement, rows in districts "04" and "10" of the
                        // login details get both crop spinners locked.
                        if (Tripartite_Agreement.equalsIgnoreCase("Y")) {
                            if ((WebserviceCall.Login_Details.get("DistrictId")).equalsIgnoreCase("04") ||
                                    (WebserviceCall.Login_Details.get("DistrictId")).equalsIgnoreCase("10")) {
                                cropgrown_Sp.setEnabled(false);
                                cropDescription_Sp.setEnabled(false);
                            }
                        }
                        // Descriptions are limited to the server's financial year and crop type.
                        // Both values pass through sqlEscapeString, which quotes them and doubles
                        // any single quote, so a value such as O'X stays one literal.
                        CommonFunctions.loadSpinnerSetSelectedItem(FinalInspection.this, "select distinct upper(Crop_Description) from Crop_Master where Fin_Year="
                                + DatabaseUtils.sqlEscapeString(String.valueOf(Financial_Year_From_Server)) + " and upper(Crop_Type_Description)=" + DatabaseUtils.sqlEscapeString(jsonObject.optString("CROP_TYPE")),
                                cropDescription_Sp, jsonObject.optString("CROP_CODE").toUpperCase());


                        space1_Et.setText(jsonObject.optString("LEFTSPACING"));
                        // The loaded spacings are kept as finals so the spacing watchers can show
                        // them in errors or put them back.
                        final String leftSpacingValue = jsonObject.optString("LEFTSPACING");
                        space2_Et.setText(jsonObject.optString("RIGHTSPACING"));
                        final String rightSpacingValue = jsonObject.optString("RIGHTSPACING");
                        Area_Et.setText(jsonObject.optString("AREA_PROPOSED"));
                        areaProposed = jsonObject.optString("AREA_PROPOSED");

                        // The age texts are split on "-" and the second part is shown with commas
                        // removed and trimmed, so a value such as "A-5," shows 5. A value without
                        // "-" has no second part, and the index throws, which ends this row's
                        // setup.
                        final String[] AgeInYears = jsonObject.optString("AGE_OF_GARDEN").split("-");
                        final String[] AgeInMnths = jsonObject.optString("AGE_OF_GARDEN_MONTH").split("-");
                        AgeinYears_Et.setText(AgeInYears[1].replace(",", "").toString().trim());
                        String ageInMnths = AgeInMnths[1].replace(",", "").toString();
                        AgeinMnths_Et.setText(ageInMnths.trim());
                        ((TextView) cropView.findViewById(R.id.mcr_irg1_tv)).setText(jsonObject.optString("MI_SYSTEM_TYPE"));
                        // A sprinkler type starting with "0" is shown as NA.
                        if (jsonObject.optString("MI_SYSTEM_SPRINKLERTYPE").startsWith("0"))
                            ((TextView) cropView.findViewById(R.id.mcr_irg3_tv)).setText("NA");
                        else
                            ((TextView) cropView.findViewById(R.id.mcr_irg3_tv)).setText(jsonObject.optString("MI_SYSTEM_SPRINKLERTYPE"));

                        ((TextView) cropView.findViewById(R.id.mcr_irg2_tv)).setText(jsonObject.optString("MI_SYSTEM_DRIPTYPE"));
                        // totalArea is captured now, so this row's area watcher compares against
                        // TOTAL_LAND as it stood when the row was built.
                        double totalArea = TOTAL_LAND;
                        Log.d("totalArea", String.valueOf(totalArea));

                        TextView irr_sub_type2 = (TextView) cropView.findViewById(R.id.mcr_irg2_tv);
                        TextView irr_sub_type3 = (TextView) cropView.findViewById(R.id.mcr_irg3_tv);
                        TextView irr_sub_type = (TextView) cropView.findViewById(R.id.mcr_irg1_tv);


                        // For company "02" a PADDY row is fully locked: both spinners, both
                        // spacings, both age fields and both lateral buttons.
                        if (companyId.equalsIgnoreCase("02")) {
                            if (cropDescription_Sp.getSelectedItem().toString().equalsIgnoreCase("PADDY")) {
                                cropgrown_Sp.setEnabled(false);
                                cropDescription_Sp.setEnabled(false);
                                space1_Et.setEnabled(false);
                                space2_Et.setEnabled(false);
                                AgeinYears_Et.setEnabled(false);
                                AgeinMnths_Et.setEnabled(false);
                                single_rad.setEnabled(false);
                                double_rad.setEnabled(false);
                            }
                        }
                        // A Sprinkler row locks spacing and lateral, re-enables the crop spinners,
                        // hides the rectification slots and shows the landmark slot. A stored FI
                        // landmark image is decoded, shown and re-encoded as Base64 PNG into
                        // Landmark_photo, so ValidationsGps accepts it without a new photo.
                        if ((irr_sub_type.getText().toString().equalsIgnoreCase("Sprinkler"))) {
                            space1_Et.setEnabled(false);
                            space2_Et.setEnabled(false);
                            cropgrown_Sp.setEnabled(true);
                            cropDescription_Sp.setEnabled(true);
                            single_rad.setEnabled(false);
                            double_rad.setEnabled(false);
                            polygon_rectificationTV_ll.setVisibility(View.GONE);
                            landmark_irrigationrectiTV_ll.setVisibility(View.GONE);
                            tv_landmark_photo_crop.setVisibility(View.VISIBLE);
                            Iv_landmark_photo_crop.setVisibility(View.VISIBLE);
                            if (!imgdata_FI_lANDMARK.equalsIgnoreCase("") && !imgdata_FI_lANDMARK.equalsIgnoreCase("null")) {
                                byte[] imgblob = Base64.decode(imgdata_FI_lANDMARK);
                                Bitmap bitmap2 = BitmapFactory.decodeByteArray(imgblob, 0, imgblob.length);
                                Iv_landmark_photo_crop.setImageBitmap(bitmap2);
                                try {

                                    ByteArrayOutputStream imgStream = new ByteArrayOutputStream();
                                    bitmap2.compress(Bitmap.CompressFormat.PNG, 100, imgStream);
                                    Landmark_photo = Base64.encode(imgStream.toByteArray());

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }


                        } else if ((irr_sub_type.getText().toString().equalsIgnoreCase("Drip"))) {
                            // For Drip rows without a rectification flag, the polygon and landmark
                            // slots are shown and the rectification slots hidden. The two stored
                            // FI images are loaded only when both exist, which fills PloygonPhoto
                            // and Landmark_photo together; with only one stored, both slots need
                            // new photos.
                            if (NEED_RECTIFCN.equals("") || NEED_RECTIFCN.equalsIgnoreCase("null")) {
                                tv_polygon_photo_crop.setVisibility(View.VISIBLE);
                                tv_landmark_photo_crop.setVisibility(View.VISIBLE);
                                Iv_polygon_photo_crop.setVisibility(View.VISIBLE);
                                Iv_landmark_photo_crop.setVisibility(View.VISIBLE);
                                polygon_recificationTV.setVisibility(View.GONE);
                                landmark_irrigationrectiTV.setVisibility(View.GONE);
                                polygon_rectificationIV.setVisibility(View.GONE);
                                landmark_irrigationrectiIV.setVisibility(View.GONE);
                                polygon_rectificationTV_ll.setVisibility(View.GONE);
                                landmark_irrigationrectiTV_ll.setVisibility(View.GONE);

                                if (!imgdata_FI_lANDMARK.equalsIgnoreCase("") && !imgdata_FI_lANDMARK.equalsIgnoreCase("null")) {
                                    if (!imgdata_FI_POLYGON.equalsIgnoreCase("") && !imgdata_FI_POLYGON.equalsIgnoreCase("null")) {
                                        byte[] imgblob1 = Base64.decode(imgdata_FI_POLYGON);
                                        Bitmap bitmap4 = BitmapFactory.decodeByteArray(imgblob1, 0, imgblob1.length);
                                        Iv_polygon_photo_crop.setImageBitmap(bitmap4);
                                        ByteArrayOutputStream imgStream = new ByteArrayOutputStream();
                                        bitmap4.compress(Bitmap.CompressFormat.PNG, 100, imgStream);
                                        PloygonPhoto = Base64.encode(imgStream.toByteArray());
                                        byte[] imgblob = Base64.decode(imgdata_FI_lANDMARK);
                                        Bitmap bitmap2 = BitmapFactory.decodeByteArray(imgblob, 0, imgblob.length);
                                        Iv_landmark_photo_crop.setImageBitmap(bitmap2);
                                        ByteArrayOutputStream imgStream1 = new ByteArrayOutputStream();
                                        bitmap2.compress(Bitmap.CompressFormat.PNG, 100, imgStream1);
                                        Landmark_photo = Base64.encode(imgStream1.toByteArray());
                                    }
                                }
                            } else if (NEED_RECTIFCN.equals("N")) {
                                // With the flag "N" all four slots are shown. The rectification
                                // images are loaded only when both FI images and both
                                // rectification images exist; otherwise those slots stay empty and
                                // ValidationsGps asks for new photos.
                                tv_polygon_photo_crop.setVisibility(View.VISIBLE);
                                tv_landmark_photo_crop.setVisibility(View.VISIBLE);
                                Iv_polygon_photo_crop.setVisibility(View.VISIBLE);
                                Iv_landmark_photo_crop.setVisibility(View.VISIBLE);
                                polygon_recificationTV.setVisibility(View.VISIBLE);
                                landmark_irrigationrectiTV.setVisibility(View.VISIBLE);
                                polygon_rectificationIV.setVisibility(View.VISIBLE);
                                landmark_irrigationrectiIV.setVisibility(View.VISIBLE);
                                polygon_rectificationTV_ll.setVisibility(View.VISIBLE);
                                landmark_irrigationrectiTV_ll.setVisibility(View.VISIBLE);

                                if (!imgdata_FI_lANDMARK.equalsIgnoreCase("") && !imgdata_FI_lANDMARK.equalsIgnoreCase("null")) {
                                    if (!imgdata_FI_POLYGON.equalsIgnoreCase("") && !imgdata_FI_POLYGON.equalsIgnoreCase("null")) {
                                        byte[] imgblob1 = Base64.decode(imgdata_FI_POLYGON);
                                        Bitmap bitmap4 = BitmapFactory.decodeByteArray(imgblob1, 0, imgblob1.length);
                                        Iv_polygon_photo_crop.setImageBitmap(bitmap4);
                                        ByteArrayOutputStream imgStream = new ByteArrayOutputStream();
                                        bitmap4.compress(Bitmap.CompressFormat.PNG, 100, imgStream);
                                        PloygonPhoto = Base64.encode(imgStream.toByteArray());
                                        byte[] imgblob = Base64.decode(imgdata_FI_lANDMARK);
                                        Bitmap bitmap2 = BitmapFactory.decodeByteArray(imgblob, 0, imgblob.length);
                                        Iv_landmark_photo_crop.setImageBitmap(bitmap2);
                                        ByteArrayOutputStream imgStream1 = new ByteArrayOutputStream();
                                        bitmap2.compress(Bitmap.CompressFormat.PNG, 100, imgStream1);
                                        Landmark_photo = Base64.encode(imgStream1.toByteArray());

                                        if (!imgLandmarkIrigation.equalsIgnoreCase("") && !imgLandmarkIrigation.equalsIgnoreCase("null")) {
                                            if (!imgPolygonRectification.equalsIgnoreCase("") && !imgPolygonRectification.equalsIgnoreCase("null")) {
                                                try {
                                                    byte[] imgblob3 = Base64.decode(imgPolygonRectification);
                                                    Bitmap bitmap5 = BitmapFactory.decodeByteArray(imgblob3, 0, imgblob3.length);
                                                    polygon_rectificationIV.setImageBitmap(bitmap5);
                                                    ByteArrayOutputStream imgStream5 = new ByteArrayOutputStream();
                                                    bitmap5.compress(Bitmap.CompressFormat.PNG, 100, imgStream5);
                                                    rectification_photo = Base64.encode(imgStream5.toByteArray());

                                                    byte[] imgblob6 = Base64.decode(imgLandmarkIrigation);
                                                    Bitmap bitmap6 = BitmapFactory.decodeByteArray(imgblob6, 0, imgblob6.length);
                                                    landmark_irrigationrectiIV.setImageBitmap(bitmap6);
                                                    ByteArrayOutputStream imgStream6 = new ByteArrayOutputStream();
                                                    bitmap6.compress(Bitmap.CompressFormat.PNG, 100, imgStream6);
                                                    irrigationrectification_photo = Base64.encode(imgStream6.toByteArray());

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }

                                    }

                                }
                            }

                        }
                        // Rows whose drip and sprinkler subtypes are both Sameland, or both
                        // LoopSystem, get their crop, spacing, age and lateral inputs locked; the
                        // area stays editable.
                        if ((irr_sub_type2.getText().toString().equalsIgnoreCase("Sameland")) &&
                                (irr_sub_type3.getText().toString().equalsIgnoreCase("Sameland")) || (irr_sub_type2.getText().toString().equalsIgnoreCase("LoopSystem") && irr_sub_type3.getText().toString().equalsIgnoreCase("LoopSystem"))) {
                            cropgrown_Sp.setEnabled(false);
                            cropDescription_Sp.setEnabled(false);
                            space1_Et.setEnabled(false);
                            space2_Et.setEnabled(false);
                            AgeinYears_Et.setEnabled(false);
                            AgeinMnths_Et.setEnabled(false);
                            single_rad.setEnabled(false);
                            double_rad.setEnabled(false);
                        }
                        // The loaded areas are recorded per crop type; with several rows of the
                        // same type, the last one wins. An empty area here makes parseDouble
                        // throw, which ends this row's setup.
                        if (croptype_tv.getText().toString().equalsIgnoreCase("Main Crop")) {
                            mainCropAreaFromServer = Double.parseDouble(Area_Et.getText().toString());
                            Log.d("mainCrop", String.valueOf(mainCropAreaFromServer));
                        }
                        if (croptype_tv.getText().toString().equalsIgnoreCase("Inter Crop")) {
                            interCropAreaFromServer = Double.parseDouble(Area_Et.getText().toString());
                            Log.d("interCrop", String.valueOf(interCropAreaFromServer));
                        }
                        if (croptype_tv.getText().toString().equalsIgnoreCase("Multiple Crop")) {
                            multipleCropAreaFromServer = Double.parseDouble(Area_Et.getText().toString());
                            Log.d("multipleCrop", String.valueOf(multipleCropAreaFromServer));
                        }

                        Area_Et.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                // While waterSharing is "Y", the first edit disables the field and
                                // each of the three callbacks shows "You cannot edit Area", so one
                                // keystroke can raise three dialogs; the edit itself still goes
                                // through.
                                if (waterSharing.equalsIgnoreCase("Y")) {
                                    ((EditText) cropView.findViewById(R.id.Area_Et)).setEnabled(false);
                                    AlertDialogs("Information", "You cannot edit Area");
                                }
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                // typedArea holds the area text as typed, including text that the
                                // checks below then reject.
                                typedArea = s.toString();
                                if (waterSharing.equalsIgnoreCase("Y")) {
                                    AlertDialogs("Information", "You cannot edit Area");
                                }
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // After an edit, every row is checked in child order, and the
                                // first failing row stops the pass with an alert and an error on
                                // its own field. Example with TOTAL_LAND 3: Main 2 and Multiple
                                // 1.5 sum to 3.5 and raise the total alert; Main 2 with an Inter
                                // Crop of 2.5 raises the inter crop alert instead.
                                if (waterSharing.equalsIgnoreCase("Y")) {
                                    AlertDialogs("Information", "You cannot edit Area");
                                } else {
                                    if (!s.equals("")) {
                                        if (cropLL.getChildCount() > 0) {
                                            Log.d("insidecropLL", String.valueOf(cropLL.getChildCount()));
                                            // mainCrop holds the Main Crop area only once that row
                                            // has been passed, so an Inter Crop row placed before
                                            // the Main Crop row is compared with 0. multipleCrop
                                            // accumulates Main and Multiple Crop areas.
                                            double mainCrop = 0.0, multipleCrop = 0.0;
                                            for (int i = 0; i < cropLL.getChildCount(); i++) {
                                                View cropView = cropLL.getChildAt(i);

                                                TextView croptype_tv = (TextView) cropView.findViewById(R.id.croptype_tv);
                                                EditText Area_Et = (EditText) cropView.findViewById(R.id.Area_Et);
                                                // a lone point is an area still being typed, not yet a number
                                                if (Area_Et.getText().toString().equals(".")) {
                                                    return;
                                                }
                                                // For Sprinkler systems every row's area must lie
                                                // between 0.4 and 2 inclusive; 0.35 or 2.1 is
                                                // refused with the loaded Main Crop area in the
                                                // error.
                                                if (miSystemType1.equalsIgnoreCase("Sprinkler")) {
                                                    if (Area_Et.getText().toString().equalsIgnoreCase("")) {
                                                        AlertDialogs("Information", "Enter Area");
                                                        Area_Et.requestFocus();
                                                        Area_Et.setError("Previous is:" + mainCropAreaFromServer);
                                                        return;
                                                    } else {
                                                        double areaCrop = Double.parseDouble((Area_Et.getText().toString()));
                                                        if (areaCrop < 0.4 || areaCrop > 2) {
                                                            AlertDialogs("Information", "Area range should be 0.4 to 2 for Sprinkler");
                                                            Area_Et.requestFocus();
                                                            Area_Et.setError("Previous value is:" + mainCropAreaFromServer);
                                                            return;
                                                        }
                                                    }

                                                }


                                                if (croptype_tv.getText().toString().equalsIgnoreCase("Main Crop")) {
                                                    if ((Area_Et.getText().toString().equalsIgnoreCase(""))) {
                                                        AlertDialogs("Information", "Enter Area");
                                                        Area_Et.requestFocus();
                                                        Area_Et.setError("Previous is:" + mainCropAreaFromServer);
                                                        return;
                                                    } else {
                                                        mainCrop = Double.parseDouble(Area_Et.getText().toString());
                                                    }
                                                }
                                                if (croptype_tv.getText().toString().equalsIgnoreCase("Inter Crop")) {
                                                    if ((Area_Et.getText().toString().equalsIgnoreCase(""))) {
                                                        AlertDialogs("Information", "Enter Area");
                                                        Area_Et.requestFocus();
                                                        Area_Et.setError("Previous is:" + interCropAreaFromServer);
                                                        return;
                                                    } else {
                                                        double intCrop = Double.parseDouble(Area_Et.getText().toString());
                                                        if (intCrop > mainCrop) {
                                                            AlertDialogs("Information", "Inter Crop should not be greater than Main Crop");
                                                            Area_Et.requestFocus();
                                                            Area_Et.setError("Previous is:" + interCropAreaFromServer);
                                                            return;
                                                        } else {
                                                            Area_Et.setError(null);
                                                        }
                                                    }

                                                }
                                                if (croptype_tv.getText().toString().equalsIgnoreCase("Multiple Crop")) {
                                                    if ((Area_Et.getText().toString().equalsIgnoreCase(""))) {
                                                        AlertDialogs("Information", "Enter Area");
                                                        Area_Et.requestFocus();
                                                        Area_Et.setError("Previous is:" + interCropAreaFromServer);
                                                        return;
                                                    }

                                                }
                                                // The running sum is checked after each row, so the
                                                // alert lands on the first row at which the total
                                                // passes the land holding.
                                                if ((croptype_tv.getText().toString().equalsIgnoreCase("Main Crop")) || croptype_tv.getText().toString().equalsIgnoreCase("Multiple Crop")) {
                                                    if (!Area_Et.getText().toString().equalsIgnoreCase("")) {
                                                        multipleCrop = multipleCrop + Float.parseFloat(Area_Et.getText().toString());
                                                    }
                                                }

                                                if (multipleCrop > totalArea) {
                                                    AlertDialogs("Information", "Sum of Main and Multiple crop should not be greater than Total area");
                                                    if (croptype_tv.getText().toString().equalsIgnoreCase("Main Crop")) {
                                                        Area_Et.setError("Previous is:" + interCropAreaFromServer);
                                                    }
                                                    if (croptype_tv.getText().toString().equalsIgnoreCase("Multiple Crop")) {
                                                        Area_Et.setError("Previous is:" + interCropAreaFromServer);
                                                    }

                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        });

                        // Tapping the area field applies the lock again: disabled while the flag
                        // is "Y", enabled otherwise.
                        Area_Et.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if ((waterSharing != null)) {
                                    if (waterSharing.equalsIgnoreCase("Y")) {
                                        ((EditText) cropView.findViewById(R.id.Area_Et)).setEnabled(false);
                                        AlertDialogs("Information", "You Cannot Edit Area beacuse you are in Water sharing");

                                    } else {
                                        ((EditText) cropView.findViewById(R.id.Area_Et)).setEnabled(true);
                                    }
                                }
                            }
                        });
                        // LATERAL_PROPOSED is a comma list of dash-separated parts. The entry
                        // whose third part equals this row's crop type, ignoring case, checks
                        // Double when its second part starts with "Double" and Single otherwise;
                        // for example "x-Double-Main Crop" checks Double on the Main Crop row. An
                        // entry with fewer than three parts throws and ends this row's setup.
                        if ((jsonObject.optString("LATERAL_PROPOSED") != null)) {
                            String[] arrSplit = (jsonObject.optString("LATERAL_PROPOSED")).split(",");

                            for (int i1 = 0; i1 < arrSplit.length; i1++) {
                                String hmDesc = (arrSplit[i1]);
                                String[] arrSplit2 = hmDesc.split("-");

                                if ((croptype_tv.getText().toString()).equalsIgnoreCase(arrSplit2[2])) {
                                    if (arrSplit2[1].startsWith("Double")) {
                                        double_rad.setChecked(true);
                                    } else {
                                        single_rad.setChecked(true);
                                    }
                                }
                            }
                        }

                        // Rg_laterlProp is one shared field pointed at each row's group in turn;
                        // code that reads it later finds the last row's group unless it points it
                        // again, as the save paths and ValidationsCrop do.
                        Rg_laterlProp = (RadioGroup) cropView.findViewById(R.id.latrelProp_rg_crop);
                        RadioButton Type = (RadioButton) cropView.findViewById(Rg_laterlProp.getCheckedRadioButtonId());
                        // The snapshot stores the server area and spacings together with the label
                        // of the lateral button checked after the parse above; this is the
                        // baseline that the save paths compare against.
                        cropList.add(new ClsCrop(jsonObject.optString("AREA_PROPOSED"), jsonObject.optString("LEFTSPACING"), jsonObject.optString("RIGHTSPACING"), Type.getText().toString()));
                        final EditText gardenAge_et = (EditText) cropView.findViewById(R.id.AgeinYears_Et);
                        final EditText month_et = (EditText) cropView.findViewById(R.id.AgeinMnths_Et);

                        // The loaded age and month texts are kept as finals for the "Previous
                        // value" errors and for putting the age back.
                        final String ageVal1 = gardenAge_et.getText().toString();
                        final String month_et_val = month_et.getText().toString();

                        Type = (RadioButton) cropView.findViewById(Rg_laterlProp.getCheckedRadioButtonId());

                        // Choosing Single on a Sameland/Sameland row is refused for POMEGRANATE,
                        // SWEET ORANGE and MANGOES: an alert shows and Double is checked again.
                        single_rad.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                cropgrown_Sp.setFocusable(false);
                                cropgrown_Sp.setFocusableInTouchMode(false);
                                cropgrown_Sp.clearFocus();

                                cropDescription_Sp.setFocusable(false);
                                cropDescription_Sp.setFocusableInTouchMode(false);
                                cropDescription_Sp.clearFocus();
                                ((RadioButton) cropView.findViewById(R.id.single_rad)).setFocusable(false);
                                ((RadioButton) cropView.findViewById(R.id.single_rad)).clearFocus();
                                String irr_sub_type2_val = ((TextView) cropView.findViewById(R.id.mcr_irg2_tv)).getText().toString();
                                String irr_sub_type3_val = ((TextView) cropView.findViewById(R.id.mcr_irg3_tv)).getText().toString();
                                if ((irr_sub_type2_val.equalsIgnoreCase("Sameland")) &&
                                        (irr_sub_type3_val.equalsIgnoreCase("Sameland"))) {
                                    if ((cropDescription_Sp.getSelectedItem().toString().equalsIgnoreCase("POMEGRANATE"))) {
                                        AlertDialogs("Information", "Single Lateral not applicable for POMEGRANATE & MI subtype Sameland");
                                        ((RadioButton) cropView.findViewById(R.id.single_rad)).setFocusable(true);
                                        ((RadioButton) cropView.findViewById(R.id.single_rad)).setChecked(false);
                                        ((RadioButton) cropView.findViewById(R.id.double_rad)).setChecked(true);
                                        ((RadioButton) cropView.findViewById(R.id.single_rad)).requestFocus();
                                    } else if ((cropDescription_Sp.getSelectedItem().toString().equalsIgnoreCase("SWEET ORANGE") || cropDescription_Sp.getSelectedItem().toString().equalsIgnoreCase("MANGOES"))) {

                                        AlertDialogs("Information", "Single Lateral not applicable  for SWEET ORANGE and MANGOES & MI Subtype Sameland");
                                        ((RadioButton) cropView.findViewById(R.id.single_rad)).setChecked(false);
                                        ((RadioButton) cropView.findViewById(R.id.double_rad)).setChecked(true);

                                    }
                                }


                            }
                        });
                        // Choosing Double is tested rule by rule, and the first failing rule
                        // alerts and mostly re-checks Single. An Inline drip subtype refuses it.
                        // An Online subtype needs FRUITS or OIL PALM, an age of at least 8 and a
                        // chosen description. LoopSystem on both subtypes refuses it. On
                        // Sameland/Sameland, POMEGRANATE needs an age of at least 2 and COCO
                        // refuses it.
                        double_rad.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                cropgrown_Sp.setFocusable(false);
                                cropgrown_Sp.setFocusableInTouchMode(false);
                                cropgrown_Sp.clearFocus();

                                cropDescription_Sp.setFocusable(false);
                                cropDescription_Sp.setFocusableInTouchMode(false);
                                cropDescription_Sp.clearFocus();

                                String irr_sub_type2_val = ((TextView) cropView.findViewById(R.id.mcr_irg2_tv)).getText().toString();
                                String irr_sub_type3_val = ((TextView) cropView.findViewById(R.id.mcr_irg3_tv)).getText().toString();
                                if ((irr_sub_type2_val.equalsIgnoreCase("Inline"))) {

                                    AlertDialogs("Information", "Double Lateral applicable only for Online crops");
                                    ((RadioButton) cropView.findViewById(R.id.double_rad)).setChecked(false);
                                    ((RadioButton) cropView.findViewById(R.id.single_rad)).setChecked(true);
                                    return;
                                }
                                if (irr_sub_type2_val.equalsIgnoreCase("Online")) {
                                    if (!(cropgrown_Sp.getSelectedItem().toString().equalsIgnoreCase("FRUITS")) &&
                                            !(cropDescription_Sp.getSelectedItem().toString().equalsIgnoreCase("OIL PALM"))) {
                                        AlertDialogs("Information", "Double Lateral not applicable  for selected crop");
                                        ((RadioButton) cropView.findViewById(R.id.double_rad)).setChecked(false);
                                        ((RadioButton) cropView.findViewById(R.id.single_rad)).setChecked(true);
                                        return;
                                    }
                                    if ((gardenAge_et.getText().toString().equalsIgnoreCase(""))) {
                                        AlertDialogs("Information", "Please enter Age");
                                        gardenAge_et.requestFocus();
                                        return;
                                    }
                                    if (!gardenAge_et.getText().toString().equalsIgnoreCase("") && !gardenAge_et.getText().toString().equalsIgnoreCase(",")) {

                                        // Only the text before the first comma is parsed, so "9,2"
                                        // reads as 9 and passes; 7 is below the minimum of 8 and
                                        // puts the choice back to Single.
                                        double ageVal = gardenAge_et.getText().toString().contains(",") ? Double.parseDouble(gardenAge_et.getText().toString().split(",")[0]) : Double.parseDouble(gardenAge_et.getText().toString());
                                        if (ageVal < 8) {

                                            AlertDialogs("Information", "Age Should be greater than or equal to 8 years for double lateral");
                                            ((RadioButton) cropView.findViewById(R.id.double_rad)).setChecked(false);
                                            ((RadioButton) cropView.findViewById(R.id.single_rad)).setChecked(true);


                                            return;
                                        }
                                    }
                                    if ((cropgrown_Sp.getSelectedItem().toString().equalsIgnoreCase("FRUITS")) &&
                                            (cropDescription_Sp.getSelectedItem().toString().equalsIgnoreCase("---Select---"))) {
                                        AlertDialogs("Information", "Select Crop Description type");
                                        cropDescription_Sp.setFocusable(true);
                                        cropDescription_Sp.setFocusableInTouchMode(true);
                                        cropDescription_Sp.requestFocus();
                                        return;
                                    }
                                    cropgrown_Sp.setFocusable(false);
                                    cropgrown_Sp.setFocusableInTouchMode(false);
                                    cropgrown_Sp.clearFocus();

                                    cropDescription_Sp.setFocusable(false);
                                    cropDescription_Sp.setFocusableInTouchMode(false);
                                    cropDescription_Sp.clearFocus();
                                }
                                if ((irr_sub_type2_val.equalsIgnoreCase("LoopSystem")) && (irr_sub_type3_val.equalsIgnoreCase("LoopSystem"))) {

                                    AlertDialogs("Information", "Double Lateral not applicable  for Loop system");
                                    ((RadioButton) cropView.findViewById(R.id.double_rad)).setFocusable(true);
                                    ((RadioButton) cropView.findViewById(R.id.double_rad)).setChecked(false);
                                    ((RadioButton) cropView.findViewById(R.id.single_rad)).setChecked(true);
                                    ((RadioButton) cropView.findViewById(R.id.double_rad)).requestFocus();
                                    return;
                                }
                                if ((irr_sub_type2_val.equalsIgnoreCase("Sameland")) &&
                                        (irr_sub_type3_val.equalsIgnoreCase("Sameland"))) {
                                    if ((cropDescription_Sp.getSelectedItem().toString().equalsIgnoreCase("POMEGRANATE"))) {
                                        if ((gardenAge_et.getText().toString().equalsIgnoreCase(""))) {
                                            AlertDialogs("Information", "Please enter Age");
                                            gardenAge_et.requestFocus();
                                            return;
                                        }
                                        if (!gardenAge_et.getText().toString().equalsIgnoreCase("") && !gardenAge_et.getText().toString().equalsIgnoreCase(",")) {
                                            double ageVal = gardenAge_et.getText().toString().contains(",") ? Double.parseDouble(gardenAge_et.getText().toString().split(",")[0]) : Double.parseDouble(gardenAge_et.getText().toString());
                                            if (ageVal < 2) {

                                                AlertDialogs("Information", "Age Should be greater than or equal to 2 years");
                                                gardenAge_et.requestFocus();
                                                // An age below 2 is replaced by the age loaded from
                                                // the server, and the Double choice is kept.
                                                gardenAge_et.setText(ageVal1);
                                                return;
                                            }
                                        }
                                    }
                                    if ((cropDescription_Sp.getSelectedItem().toString().equalsIgnoreCase("COCO"))) {
                                        AlertDialogs("Information", "Double Lateral not applicable  for COCO & MI Subtype Sameland");
                                        ((RadioButton) cropView.findViewById(R.id.double_rad)).setFocusable(true);
                                        ((RadioButton) cropView.findViewById(R.id.double_rad)).requestFocus();
                                        ((RadioButton) cropView.findViewById(R.id.double_rad)).setChecked(false);
                                        ((RadioButton) cropView.findViewById(R.id.single_rad)).setChecked(true);

                                        return;
                                    }

                                }
                                ((RadioButton) cropView.findViewById(R.id.double_rad)).setFocusable(false);
                                ((RadioButton) cropView.findViewById(R.id.double_rad)).clearFocus();

                            }
                        });

                        // Choosing any crop type other than the first entry reloads the
                        // descriptions for that type, passing the server CROP_CODE as before. With
                        // Double checked, any real type other than FRUITS gets an alert and focus,
                        // but the selection stays.
                        cropgrown_Sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View selectedView, int i, long l) {

                                if (!(parent.getSelectedItemPosition() == 0)) {
                                    CommonFunctions.loadSpinnerSetSelectedItem(FinalInspection.this, "select distinct upper(Crop_Description) from Crop_Master where Fin_Year="
                                            + DatabaseUtils.sqlEscapeString(String.valueOf(Financial_Year_From_Server)) + " and upper(Crop_Type_Description)=" + DatabaseUtils.sqlEscapeString(parent.getSelectedItem().toString().toUpperCase()),
                                            cropDescription_Sp, jsonObject.optString("CROP_CODE").toUpperCase());
                                    cropgrown_Sp.setFocusable(false);
                                    cropgrown_Sp.setFocusableInTouchMode(false);
                                    cropgrown_Sp.clearFocus();

                                    if ((!cropgrown_Sp.getSelectedItem().toString().equalsIgnoreCase("---Select---")) && double_rad.isChecked()) {
                                        if (!(cropgrown_Sp.getSelectedItem().toString().equalsIgnoreCase("FRUITS"))) {
                                            AlertDialogs("Information", "Select crop type only fruits category or Oil palm for Double lateral");
                                            cropgrown_Sp.setFocusable(true);
                                            cropgrown_Sp.setFocusableInTouchMode(true);
                                            cropgrown_Sp.requestFocus();
                                        }
                                    }

                                }

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                        // The row's views are fetched again as finals for the watchers below; they
                        // are the same views as earlier in this row.
                        final EditText year_et = (EditText) cropView.findViewById(R.id.AgeinYears_Et);
                        Rg_laterlProp = (RadioGroup) cropView.findViewById(R.id.latrelProp_rg_crop);
                        // finalType1 is the lateral button that was checked when the row was
                        // built, so the description listener reads the initial choice, not the
                        // current one.
                        final RadioButton finalType1 = Type;
                        TextView irr_sub_type2_val = (TextView) cropView.findViewById(R.id.mcr_irg2_tv);
                        TextView irr_sub_type3_val = (TextView) cropView.findViewById(R.id.mcr_irg3_tv);
                        EditText areaeditText = (EditText) cropView.findViewById(R.id.Area_Et);
                        final EditText leftSpace = (EditText) cropView.findViewById(R.id.space1_Et);
                        final EditText rightSpace = (EditText) cropView.findViewById(R.id.space2_Et);
                        // area: up to 3 digits before and 2 after the decimal point
                        InputFilter areaFilter = new InputFilter() {
                            final int maxDigitsBeforeDecimalPoint = 3;
                            final int maxDigitsAfterDecimalPoint = 2;

                            @Override
                            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                                StringBuilder builder = new StringBuilder(dest);
                                builder.replace(dstart, dend, source.subSequence(start, end).toString());
                                // Accepted text is up to three digits, then optionally a point and
                                // up to two digits: "123.45" and ".5" pass, "1234" and "1.234" do
                                // not. Blocked typing returns "", which drops the input. A blocked
                                // deletion returns the removed text, which undoes it, so deleting
                                // the point from "123.4" is refused because "1234" would have four
                                // digits.
                                if (!builder.toString().matches("(([0-9]{1})([0-9]{0,2})?)?(\\.[0-9]{0,2})?")) {
                                    if (source.length() == 0) {
                                        return dest.subSequence(dstart, dend);
                                    }

                                    return "";
                                }

                                if (dest != null) {
                                    System.out.println("---" + dest.length());
                                    if (dest.toString().contains(".")) {
                                        if (!source.toString().equalsIgnoreCase("")) {
                                            Double.parseDouble(source.toString());
                                        }
                                    }

                                }
                                // null accepts the edit as typed.
                                return null;
                            }
                        };
                        // spacing: up to 3 digits before and 1 after the decimal point
                        InputFilter spacingFilter = new InputFilter() {
                            final int maxDigitsBeforeDecimalPoint = 3;
                            final int maxDigitsAfterDecimalPoint = 1;

                            @Override
                            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                                StringBuilder builder = new StringBuilder(dest);
                                builder.replace(dstart, dend, source.subSequence(start, end).toString());
                                // Spacing allows up to three digits and one decimal: "10.5"
                                // passes, "10.55" is blocked.
                                if (!builder.toString().matches("(([0-9]{1})([0-9]{0,2})?)?(\\.[0-9]{0,1})?")) {
                                    if (source.length() == 0) {
                                        return dest.subSequence(dstart, dend);
                                    }

                                    return "";
                                }

                                if (dest != null) {
                                    System.out.println("---" + dest.length());
                                    if (dest.toString().contains(".")) {
                                        if (!source.toString().equalsIgnoreCase("")) {
                                            Double.parseDouble(source.toString());
                                        }
                                    }

                                }
                                return null;
                            }
                        };
                        // age for Sprinkler: at most 2 whole digits
                        InputFilter ageFilter = new InputFilter() {
                            final int maxDigitsBeforeDecimalPoint = 2;
                            final int maxDigitsAfterDecimalPoint = 0;

                            @Override
                            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                                StringBuilder builder = new StringBuilder(dest);
                                builder.replace(dstart, dend, source.subSequence(start, end).toString());
                                // Age allows at most two digits and a trailing point with no
                                // decimals: "12" and "4." pass, "123" and "4.5" are blocked.
                                if (!builder.toString().matches("(([0-9]{1})([0-9]{0,1})?)?(\\.[0-9]{0,0})?")) {
                                    if (source.length() == 0) {
                                        return dest.subSequence(dstart, dend);
                                    }

                                    return "";
                                }

                                if (dest != null) {
                                    System.out.println("---" + dest.length());
                                    if (dest.toString().contains(".")) {
                                        if (!source.toString().equalsIgnoreCase("")) {
                                            Double.parseDouble(source.toString());
                                        }
                                    }

                                }
                                return null;
                            }
                        };
                        // The area and spacing filters apply at once. The age filter is attached
                        // only by the age and month watchers below, on their first change in a
                        // Sprinkler row.
                        areaeditText.setFilters(new InputFilter[]{areaFilter});
                        leftSpace.setFilters(new InputFilter[]{spacingFilter});
                        rightSpace.setFilters(new InputFilter[]{spacingFilter});


                        rightSpace.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                                if (!s.equals("")) {

                                    // On a Sameland/Sameland POMEGRANATE row the right spacing
                                    // must be exactly 2.7; any other value alerts and puts the
                                    // loaded value back.
                                    if (irr_sub_type2_val.getText().toString().equalsIgnoreCase("Sameland") &&
                                            (irr_sub_type3_val.getText().toString().equalsIgnoreCase("Sameland"))) {
                                        if ((cropDescription_Sp.getSelectedItem().toString().equalsIgnoreCase("POMEGRANATE"))) {
                                            if (!rightSpace.getText().toString().equalsIgnoreCase("")) {
                                                double rightSpaceVal = Double.parseDouble(rightSpace.getText().toString());
                                                if (rightSpaceVal != 2.7) {
                                                    AlertDialogs("Information", "Right spacing value range should be 2.7 for SameLand of POMEGRANATE");
                                                    rightSpace.requestFocus();
                                                    // restore only when the text differs, setText re-enters this watcher
                                                    if (!rightSpace.getText().toString().equals(rightSpacingValue)) {
                                                        rightSpace.setText(rightSpacingValue);
                                                    }
                                                    return;
                                                }
                                            } else {
                                                AlertDialogs("Information", "Please enter Right Spacing");
                                                rightSpace.requestFocus();
                                            }
                                        }
                                    }
                                }

                            }
                        });
                        leftSpace.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                                if (!s.equals("")) {

                                    // LoopSystem rows need a left spacing from 6 to 10 inclusive,
                                    // so 5.5 is refused with the loaded value in the error. On
                                    // Sameland/Sameland, POMEGRANATE needs exactly 4.5, MANGOES 7
                                    // to 10 plus a garden age of at least 8, and crops other than
                                    // the five named below 6 to 10.
                                    if ((irr_sub_type2_val.getText().toString().equalsIgnoreCase("LoopSystem")) &&
                                            (irr_sub_type3_val.getText().toString().equalsIgnoreCase("LoopSystem"))) {

                                        if (!leftSpace.getText().toString().equalsIgnoreCase("")) {
                                            double leftSpaceVal = Double.parseDouble(leftSpace.getText().toString());

                                            if (leftSpaceVal < 6 || leftSpaceVal > 10) {
                                                AlertDialogs("Information", "Left spacing value range should be 6 to 10 for Loop System");
                                                leftSpace.requestFocus();
                                                leftSpace.setError("Previous value is:"+leftSpacingValue.toString().trim());
                                                return;
                                            }
                                        }


                                    }


                                    if (irr_sub_type2_val.getText().toString().equalsIgnoreCase("Sameland") &&
                                            (irr_sub_type3_val.getText().toString().equalsIgnoreCase("Sameland"))) {
                                        if ((cropDescription_Sp.getSelectedItem().toString().equalsIgnoreCase("POMEGRANATE"))) {
                                            if (!leftSpace.getText().toString().equalsIgnoreCase("")) {

                                                double leftSpaceVal = Double.parseDouble(leftSpace.getText().toString());
                                                if (leftSpaceVal != 4.5) {
                                                    AlertDialogs("Information", "Left spacing value range should be 4.5 for SameLand of POMEGRANATE");
                                                    leftSpace.requestFocus();
                                                    leftSpace.setError("Previous value is:"+leftSpacingValue.toString().trim());
                                                    return;
                                                }
                                            } else {
                                                AlertDialogs("Information", "Please enter Left Spacing");
                                                leftSpace.requestFocus();
                                                leftSpace.setError("Previous value is:"+leftSpacingValue.toString().trim());
                                                return;
                                            }
                                        }
                                        if ((cropDescription_Sp.getSelectedItem().toString().equalsIgnoreCase("MANGOES"))) {

                                            if (!leftSpace.getText().toString().equalsIgnoreCase("")) {

                                                double leftSpaceVal = Double.parseDouble(leftSpace.getText().toString());

                                                if (leftSpaceVal < 7 || leftSpaceVal > 10) {
                                                    AlertDialogs("Information", "Left spacing value range should be 7 to 10 for SameLand");
                                                    leftSpace.requestFocus();
                                                    leftSpace.setError("Previous value is:"+leftSpacingValue.toString().trim());
                                                    return;
                                                }
                                                if ((gardenAge_et.getText().toString().equalsIgnoreCase(""))) {
                                                    AlertDialogs("Information", "Please enter Age");
                                                    gardenAge_et.requestFocus();
                                                    return;
                                                }
                                                if (!gardenAge_et.getText().toString().equalsIgnoreCase("")) {
                                                    Log.d("if.", gardenAge_et.getText().toString());
                                                    double ageVal = Double.parseDouble(gardenAge_et.getText().toString());
                                                    Log.d("if..", String.valueOf(Double.parseDouble(gardenAge_et.getText().toString())));
                                                    if (ageVal < 8) {
                                                        Log.d("if...", String.valueOf(Double.parseDouble(gardenAge_et.getText().toString())));
                                                        AlertDialogs("Information", "Age Should be greater than or equal to 8 years");
                                                        gardenAge_et.requestFocus();
                                                        return;
                                                    }
                                                }


                                            } else {
                                                AlertDialogs("Information", "Please enter Left Spacing");
                                                leftSpace.requestFocus();
                                                leftSpace.setError("Previous value is:"+leftSpacingValue.toString().trim());
                                                return;
                                            }
                                        }
                                        if (!(cropDescription_Sp.getSelectedItem().toString().equalsIgnoreCase("MANGOES"))
                                                && !(cropDescription_Sp.getSelectedItem().toString().equalsIgnoreCase("POMEGRANATE"))
                                                && !(cropDescription_Sp.getSelectedItem().toString().equalsIgnoreCase("ACID LIME"))
                                                && !(cropDescription_Sp.getSelectedItem().toString().equalsIgnoreCase("COCO"))
                                                && !(cropDescription_Sp.getSelectedItem().toString().equalsIgnoreCase("SWEET ORANGE"))) {
                                            if (!leftSpace.getText().toString().equalsIgnoreCase("")) {
                                                double leftSpaceVal = Double.parseDouble(leftSpace.getText().toString());
                                                if (leftSpaceVal < 6 || leftSpaceVal > 10) {
                                                    AlertDialogs("Information", "Left spacing value range should be 6 to 10 for SameLand");
                                                    leftSpace.requestFocus();
                                                    leftSpace.setError("Previous value is:"+leftSpacingValue.toString().trim());
                                                    return;
                                                }
                                            } else {
                                                AlertDialogs("Information", "Please enter Left Spacing");
                                                leftSpace.requestFocus();
                                                leftSpace.setError("Previous value is:"+leftSpacingValue.toString().trim());
                                                return;
                                            }
                                        }
                                    }

                                } else {
                                    AlertDialogs("Information", "Please enter Left Spacing");
                                    leftSpace.requestFocus();
                                    leftSpace.setError("Previous value is:"+leftSpacingValue.toString().trim());
                                    return;
                                }

                            }
                        });


                        // Commas left in the age texts are stripped again before the age watchers
                        // are attached, so this change does not trigger them.
                        year_et.setText(year_et.getText().toString().trim().replace(",", ""
                        ).trim());
                        month_et.setText(month_et.getText().toString().trim().replace(",", ""
                        ).trim());
                        month_et.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                                if (!s.equals("")) {

                                    // Sprinkler rows switch the month field to the two-digit age
                                    // filter on its first change and refuse more than 11 months.
                                    if (miSystemType1.equalsIgnoreCase("Sprinkler")) {
                                        month_et.setFilters(new InputFilter[]{ageFilter});
                                        if (month_et.getText().toString().equalsIgnoreCase("")) {
                                            AlertDialogs("Information", "Enter months");
                                            month_et.requestFocus();
                                            month_et.setError("Previous value is:" + month_et_val.replace(",", "").toString().trim());
                                            return;
                                        }
                                        // With more than 11 months the error is set but the text
                                        // is kept. Text that is not a whole number, such as "4."
                                        // still being typed, is not checked here.
                                        try {
                                            if (Integer.parseInt(month_et.getText().toString().replace(",", "").toString().trim()) > 11) {
                                                AlertDialogs("Information", "Months Should be lessthan than or equal to 11 for Sprinkler");
                                                month_et.requestFocus();
                                                month_et.setError("Previous value is:" + month_et_val.replace(",", "").toString().trim());
                                                return;
                                            }
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                        }

                                    } else {
                                        // more than 11 months rolls over into one more year
                                        if ((!month_et.getText().toString().equalsIgnoreCase("")) && (Double.parseDouble(month_et.getText().toString()) > 11)) {
                                            try {
                                                // Example: year "3" and month "14" give year "4.0"
                                                // and month "0", since parseDouble makes the year a
                                                // decimal text. Setting month to "0" re-enters this
                                                // watcher, which then stops because 0 is not above
                                                // 11. A year that is empty or not a number throws;
                                                // this is only logged, and both fields stay as
                                                // typed.
                                                final Double year = Double.parseDouble(year_et.getText().toString()) + 1;
                                                year_et.setText(String.valueOf(year));
                                                month_et.setText("0");

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    }

                                } else {
                                    AlertDialogs("Information", "Enter months");
                                    month_et.requestFocus();
                                    month_et.setError("Previous value is:" + month_et_val.replace(",", "").toString().trim());
                                    return;
                                }
                            }
                        });

                        gardenAge_et.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                                if (!s.equals("")) {
                                    // Sprinkler rows attach the age filter to both fields and
                                    // require both texts. The return ends the watcher there, so
                                    // the lateral age rules below apply only to other systems.
                                    if (miSystemType1.equalsIgnoreCase("Sprinkler")) {

                                        gardenAge_et.setFilters(new InputFilter[]{ageFilter});
                                        month_et.setFilters(new InputFilter[]{ageFilter});
                                        if (gardenAge_et.getText().toString().equalsIgnoreCase("")) {
                                            AlertDialogs("Information", "Enter Age");
                                            gardenAge_et.requestFocus();
                                            gardenAge_et.setError("Previous value is:" + ageVal1.replace(",", "").toString().trim());
                                            return;
                                        }
                                        if (month_et.getText().toString().equalsIgnoreCase("")) {
                                            AlertDialogs("Information", "Enter months");
                                            month_et.requestFocus();
                                            month_et.setError("Previous value is:" + month_et_val.replace(",", "").toString().trim());
                                            return;
                                        }
                                        if (Integer.parseInt(month_et_val.replace(",", "").toString().trim()) > 11) {
                                            AlertDialogs("Information", "Months Should be lessthan than or equal to 11 for Sprinkler");
                                            month_et.requestFocus();
                                            month_et.setError("Previous value is:" + month_et_val.replace(",", "").toString().trim());
                                            return;
                                        } else {
                                            month_et.setError(null);
                                        }
                                        return;
                                    } else {
                                        // With Double checked, the age must be at least 8. The
                                        // text before the first comma is used, so "8,3" passes and
                                        // "7" fails with the loaded age in the error.
                                        if (((RadioButton) cropView.findViewById(R.id.double_rad)).isChecked()) {
                                            if ((gardenAge_et.getText().toString().equalsIgnoreCase(""))) {
                                                AlertDialogs("Information", "Enter Age");
                                                gardenAge_et.requestFocus();
                                                gardenAge_et.setError("Previous value is:" + ageVal1.replace(",", "").toString().trim());
                                                return;
                                            }

                                            double ageVal = gardenAge_et.getText().toString().contains(",") ? Double.parseDouble(gardenAge_et.getText().toString().split(",")[0]) : Double.parseDouble(gardenAge_et.getText().toString());
                                            if ((ageVal < 8)) {

                                                try {
                                                    AlertDialogs("Information", "Age Should be greater than or equal to 8 years for Double lateral");
                                                    gardenAge_et.requestFocus();
                                                    Log.d("ageVal-----------", ageVal1);
                                                    gardenAge_et.setError("Previous value is:" + ageVal1.replace(",", "").toString().trim());
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                return;
                                            }
                                            gardenAge_et.setError(null);
                                        }
                                        // Online rows growing FRUITS or OIL PALM with Double
                                        // checked repeat the 8-year rule.
                                        if ((irr_sub_type2_val.getText().toString().equalsIgnoreCase("Online"))) {
                                            if (((cropgrown_Sp.getSelectedItem().toString().equalsIgnoreCase("FRUITS")) ||
                                                    (cropDescription_Sp.getSelectedItem().toString().equalsIgnoreCase("OIL PALM")))
                                                    && ((RadioButton) cropView.findViewById(R.id.double_rad)).isChecked()) {
                                                if ((gardenAge_et.getText().toString().equalsIgnoreCase(""))) {
                                                    AlertDialogs("Information", "Enter Age");
                                                    gardenAge_et.requestFocus();
                                                    gardenAge_et.setError("Previous value is:" + ageVal1.replace(",", "").toString().trim());
                                                    return;
                                                } else {
                                                    if (!gardenAge_et.getText().toString().equalsIgnoreCase("") && !gardenAge_et.getText().toString().equalsIgnoreCase(",")) {
                                                        double ageVal = gardenAge_et.getText().toString().contains(",") ? Double.parseDouble(gardenAge_et.getText().toString().split(",")[0]) : Double.parseDouble(gardenAge_et.getText().toString());
                                                        if (ageVal < 8) {

                                                            try {
                                                                AlertDialogs("Information", "Age Should be greater than or equal to 8 years");
                                                                gardenAge_et.requestFocus();
                                                                Log.d("ageVal-----------", ageVal1);
                                                                gardenAge_et.setError("Previous value is:" + ageVal1.replace(",", "").toString().trim());
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                            return;
                                                        }
                                                        gardenAge_et.setError(null);
                                                    }
                                                }
                                            }
                                        }

                                        // On Sameland/Sameland, POMEGRANATE rows need an age of at
                                        // least 2, and MANGOES rows an entered age that passes the
                                        // check below. When the age is accepted, a Single choice
                                        // on either crop is switched to Double with an alert.
                                        if (((irr_sub_type2_val.getText().toString().equalsIgnoreCase("Sameland")) &&
                                                (irr_sub_type3_val.getText().toString().equalsIgnoreCase("Sameland")))) {
                                            if ((cropDescription_Sp.getSelectedItem().toString().equalsIgnoreCase("POMEGRANATE"))) {
                                                if ((gardenAge_et.getText().toString().equalsIgnoreCase(""))) {
                                                    AlertDialogs("Information", " Please Enter Age");
                                                    gardenAge_et.requestFocus();
                                                    gardenAge_et.setError("Previous value is:" + ageVal1.replace(",", "").toString().trim());
                                                    return;
                                                }
                                                if (!gardenAge_et.getText().toString().equalsIgnoreCase("") && !gardenAge_et.getText().toString().equalsIgnoreCase(",")) {
                                                    double ageVal = gardenAge_et.getText().toString().contains(",") ? Double.parseDouble(gardenAge_et.getText().toString().split(",")[0]) : Double.parseDouble(gardenAge_et.getText().toString());
                                                    if (ageVal < 2) {
                                                        AlertDialogs("Information", "Age Should be greater than or equal to 2 years");
                                                        gardenAge_et.requestFocus();
                                                        gardenAge_et.setError("Previous value is:" + ageVal1.replace(",", "").toString().trim());
                                                        return;
                                                    }
                                                    gardenAge_et.setError(null);
                                                    if ((((RadioButton) cropView.findViewById(R.id.single_rad))).isChecked()) {
                                                        AlertDialogs("Information", "Single Lateral not applicable for POMEGRANATE & MI subtype Sameland");
                                                        ((RadioButton) cropView.findViewById(R.id.single_rad)).setChecked(false);
                                                        ((RadioButton) cropView.findViewById(R.id.double_rad)).setChecked(true);
                                                    }
                                                }

                                            }
                                            if ((cropDescription_Sp.getSelectedItem().toString().equalsIgnoreCase("MANGOES"))) {
                                                if (!gardenAge_et.getText().toString().equalsIgnoreCase("")) {
                                                    if (Double.parseDouble(gardenAge_et.getText().toString()) < 7) {
                                                        AlertDialogs("Information", "Age Should be greater than or equal to 8 years");
                                                        gardenAge_et.requestFocus();
                                                        gardenAge_et.setError("Previous value is:" + ageVal1.replace(",", "").toString().trim());
                                                        return;
                                                    }
                                                    gardenAge_et.setError(null);
                                                    if ((((RadioButton) cropView.findViewById(R.id.single_rad))).isChecked()) {
                                                        AlertDialogs("Information", "Single Lateral not applicable for MANGOES & MI subtype Sameland");
                                                        ((RadioButton) cropView.findViewById(R.id.single_rad)).setChecked(false);
                                                        ((RadioButton) cropView.findViewById(R.id.double_rad)).setChecked(true);
                                                    }

                                                } else {
                                                    AlertDialogs("Information", " Please Enter Age");
                                                    gardenAge_et.requestFocus();
                                                    return;

                                                }

                                            }
                                        }
                                    }

                                } else {
                                    AlertDialogs("Information", "Please enter Age");
                                    gardenAge_et.requestFocus();
                                    return;
                                }

                            }
                        });
                        // beforeValue is the description selected when the row was built. A
                        // refused PADDY choice returns the spinner to it, or to position 0 when it
                        // is no longer listed.
                        final String beforeValue = cropDescription_Sp.getSelectedItem().toString();
                        cropDescription_Sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                                // Each real description choice runs the crop rules in order, and
                                // most refusals return at once. The rules are: PADDY only for
                                // company "02"; on LoopSystem rows only MANGOES, SWEET ORANGE or
                                // OIL PALM, with a left spacing of 6 to 10; then the Sameland crop
                                // rules; then the Online double lateral rule.
                                if (!cropDescription_Sp.getSelectedItem().toString().equalsIgnoreCase("---Select---")) {
                                    String selectedCrop = cropDescription_Sp.getSelectedItem().toString();
                                    if (!companyId.equalsIgnoreCase("02")) {
                                        if (selectedCrop.equalsIgnoreCase("PADDY")) {
                                            AlertDialogs("Information", "you are not allowed to select paddy crop");
                                            cropDescription_Sp.setSelection(getIndexByString(cropDescription_Sp, beforeValue));
                                        }
                                    }
                                    if ((irr_sub_type2.getText().toString().equalsIgnoreCase("LoopSystem")) &&
                                            (irr_sub_type3.getText().toString().equalsIgnoreCase("LoopSystem"))) {
                                        if (selectedCrop.equalsIgnoreCase("MANGOES") || selectedCrop.equalsIgnoreCase("SWEET ORANGE") || selectedCrop.equalsIgnoreCase("OIL PALM")) {
                                            cropDescription_Sp.setFocusable(false);
                                            cropDescription_Sp.setFocusableInTouchMode(false);
                                            cropDescription_Sp.clearFocus();
                                            if (leftSpace.getText().toString().equalsIgnoreCase("")) {
                                                AlertDialogs("Information", "Enter Left space");
                                                leftSpace.requestFocus();
                                                return;
                                            }
                                            double leftSpaceVal = Double.parseDouble(leftSpace.getText().toString());
                                            if (leftSpaceVal < 6 || leftSpaceVal > 10) {
                                                AlertDialogs("Information", "Left spacing value range should be 6 to 10 for Loop System");
                                                leftSpace.requestFocus();
                                                return;
                                            }

                                        } else {
                                            AlertDialogs("Information", "Crop type should be Mangoes,Sweet Orange or Oil palm for LoopSystem");
                                            cropDescription_Sp.setFocusable(true);
                                            cropDescription_Sp.setFocusableInTouchMode(true);
                                            cropDescription_Sp.requestFocus();
                                            return;
                                        }
                                    }
                                    final String irr_sub_type11 = ((TextView) cropView.findViewById(R.id.mcr_irg2_tv)).getText().toString();
                                    final String irr_sub_type21 = ((TextView) cropView.findViewById(R.id.mcr_irg3_tv)).getText().toString();
                                    if ((irr_sub_type11.equalsIgnoreCase("Sameland")) &&
                                            (irr_sub_type21.equalsIgnoreCase("Sameland"))) {

                                        // The COCO and MANGOES checks read finalType1, the lateral
                                        // label from when the row was built. The SWEET ORANGE and
                                        // POMEGRANATE checks read the button state at the moment
                                        // of the choice.
                                        String double_rad_check_val = finalType1.getText().toString();

                                        if (selectedCrop.equalsIgnoreCase("COCO") && double_rad_check_val.equalsIgnoreCase("Double")) {
                                            AlertDialogs("Information", "Double Lateral not applicable for COCO & MI subtype Sameland");
                                            ((RadioButton) cropView.findViewById(R.id.single_rad)).setChecked(true);
                                            ((RadioButton) cropView.findViewById(R.id.double_rad)).setChecked(false);
                                            return;
                                        }
                                        if (selectedCrop.equalsIgnoreCase("SWEET ORANGE") && ((RadioButton) cropView.findViewById(R.id.single_rad)).isChecked()) {
                                            AlertDialogs("Information", "Single Lateral not applicable for SWEET ORANGE & MI subtype Sameland");
                                            ((RadioButton) cropView.findViewById(R.id.single_rad)).setChecked(false);
                                            ((RadioButton) cropView.findViewById(R.id.double_rad)).setChecked(true);
                                            return;
                                        }
                                        if (selectedCrop.equalsIgnoreCase("POMEGRANATE")) {
                                            // Setting 4.5 and 2.7 runs both spacing watchers,
                                            // which accept exactly these values for POMEGRANATE,
                                            // so the row meets its fixed spacing rule.
                                            leftSpace.setText("4.5");
                                            rightSpace.setText("2.7");


                                            if ((gardenAge_et.getText().toString().equalsIgnoreCase(""))) {
                                                AlertDialogs("Information", "Please enter Age");
                                                gardenAge_et.requestFocus();
                                                return;
                                            } else {
                                                if (Double.parseDouble(gardenAge_et.getText().toString()) < 2) {
                                                    AlertDialogs("Information", "Age Should be greater than or equal to 2 years");
                                                    gardenAge_et.requestFocus();
                                                    return;
                                                } else {
                                                    if ((((RadioButton) cropView.findViewById(R.id.single_rad))).isChecked()) {
                                                        AlertDialogs("Information", "Single Lateral not applicable for POMEGRANATE & MI subtype Sameland");
                                                        ((RadioButton) cropView.findViewById(R.id.single_rad)).setChecked(false);
                                                        ((RadioButton) cropView.findViewById(R.id.double_rad)).setChecked(true);
                                                        return;
                                                    }

                                                }
                                            }

                                        }
                                        if (selectedCrop.equalsIgnoreCase("MANGOES")) {

                                            if (leftSpace.getText().toString().equalsIgnoreCase("")) {
                                                AlertDialogs("Information", "Please enter Left Spacing");
                                                leftSpace.requestFocus();
                                                return;
                                            }
                                            if (!leftSpace.getText().toString().equalsIgnoreCase("")) {
                                                double leftSpaceVal = Double.parseDouble(leftSpace.getText().toString());
                                                if (leftSpaceVal < 7 || leftSpaceVal > 10) {
                                                    AlertDialogs("Information", "Left spacing value range should be 7 to 10 for MANGOES & MI subtype Sameland");
                                                    leftSpace.requestFocus();
                                                    return;
                                                }
                                                if ((gardenAge_et.getText().toString().equalsIgnoreCase(""))) {
                                                    AlertDialogs("Information", "Please enter Age");
                                                    gardenAge_et.requestFocus();
                                                    return;
                                                }
                                                if (!gardenAge_et.getText().toString().equalsIgnoreCase("")) {
                                                    Log.d("if.", gardenAge_et.getText().toString());
                                                    double ageVal = Double.parseDouble(gardenAge_et.getText().toString());
                                                    Log.d("if..", String.valueOf(Double.parseDouble(gardenAge_et.getText().toString())));
                                                    if (ageVal < 8) {
                                                        Log.d("if...", String.valueOf(Double.parseDouble(gardenAge_et.getText().toString())));
                                                        AlertDialogs("Information", "Age Should be greater than or equal to 8 years");
                                                        gardenAge_et.requestFocus();
                                                        return;
                                                    }

                                                    if (double_rad_check_val.equalsIgnoreCase("Single")) {
                                                        AlertDialogs("Information", "Single Lateral not applicable for MANGOES & MI subtype Sameland");
                                                        ((RadioButton) cropView.findViewById(R.id.single_rad)).setChecked(false);
                                                        ((RadioButton) cropView.findViewById(R.id.double_rad)).setChecked(true);
                                                        return;
                                                    }

                                                }
                                            }
                                        }

                                        // Crops outside the five named ones need a left spacing of
                                        // 6 to 10 on Sameland rows.
                                        if (!(selectedCrop.equalsIgnoreCase("MANGOES"))
                                                && !(selectedCrop.equalsIgnoreCase("POMEGRANATE"))
                                                && !(selectedCrop.equalsIgnoreCase("ACID LIME"))
                                                && !(selectedCrop.equalsIgnoreCase("COCO"))
                                                && !(selectedCrop.equalsIgnoreCase("SWEET ORANGE"))) {
                                            if (leftSpace.getText().toString().equalsIgnoreCase("")) {
                                                AlertDialogs("Information", "Please enter Left spacing value");
                                                leftSpace.requestFocus();
                                                return;
                                            } else {
                                                if (!leftSpace.getText().toString().equalsIgnoreCase("")) {
                                                    double leftSpaceVal = Double.parseDouble(leftSpace.getText().toString());
                                                    if (leftSpaceVal < 6 || leftSpaceVal > 10) {
                                                        AlertDialogs("Information", "Left spacing value range should be 6 to 10");
                                                        leftSpace.requestFocus();
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    if (irr_sub_type2_val.getText().toString().equalsIgnoreCase("Online") && (finalType1.getText().toString().equalsIgnoreCase("Double"))) {

                                        if (!(cropgrown_Sp.getSelectedItem().toString().equalsIgnoreCase("FRUITS")) && !(cropDescription_Sp.getSelectedItem().toString().equalsIgnoreCase("OIL PALM"))) {
                                            AlertDialogs("Information", "Select crop type only fruits category or Oil palm");
                                            cropgrown_Sp.setFocusable(true);
                                            cropgrown_Sp.setFocusableInTouchMode(true);
                                            cropgrown_Sp.requestFocus();
                                            return;
                                        } else if (((cropgrown_Sp.getSelectedItem().toString().equalsIgnoreCase("FRUITS")) && (cropDescription_Sp.getSelectedItem().toString().equalsIgnoreCase("---Select---")))) {
                                            AlertDialogs("Information", "Select Crop Description type");
                                            cropDescription_Sp.setFocusable(true);
                                            cropDescription_Sp.setFocusableInTouchMode(true);
                                            cropDescription_Sp.requestFocus();
                                            return;
                                        }
                                        cropgrown_Sp.setFocusable(false);
                                        cropgrown_Sp.setFocusableInTouchMode(false);
                                        cropgrown_Sp.clearFocus();
                                        cropDescription_Sp.setFocusable(false);
                                        cropDescription_Sp.setFocusableInTouchMode(false);
                                        cropDescription_Sp.clearFocus();
                                    }
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the position of the first item whose text equals the string, ignoring case, or 0
     * when none does, so a missing value selects the first entry. Example: items "---Select---",
     * "COCO", "PADDY" and "coco" with "coco" give 1.
     */
    private int getIndexByString(Spinner spinner, String string) {
        int index = 0;
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(string)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Builds one row per component in WebserviceCall.MipFarmerComponentDeatilsJSONArray, showing
     * item, size, make, unit cost and invoice quantity, plus an editable field quantity whose
     * difference from the invoice is shown as it is typed. invoiceList keeps each row's raw
     * quantity text in row order for the variation checks.
     */
    private void loadComponenteDetailsGrid() {
        try {
            if (WebserviceCall.MipFarmerComponentDeatilsJSONArray != null && WebserviceCall.MipFarmerComponentDeatilsJSONArray.length() > 0) {
                componentJSONArray = WebserviceCall.MipFarmerComponentDeatilsJSONArray;
                ComponentLL = (LinearLayout) findViewById(R.id.CompDetailsTable);
                // Old rows are removed and invoiceList is recreated below, so row i and
                // invoiceList entry i start in step.
                ComponentLL.removeAllViews();
                System.out.println("----  A len" + componentJSONArray.length());
                invoiceList = new ArrayList<String>();
                for (int i = 0; i < componentJSONArray.length(); i++) {

                    View CompListitem = getLayoutInflater().inflate(R.layout.fnlinsp_compdetails_row, ComponentLL, false);
                    ComponentLL.addView(CompListitem);
                    // Ids continue from VALUE, which is not reset, so a reload hands out new ids.
                    CompListitem.setId(VALUE);
                    VALUE++;

                    JSONObject childJsonObject = componentJSONArray.getJSONObject(i);

                    TextView SNoText = (TextView) CompListitem.findViewById(R.id.sno_tv_comp);
                    SNoText.setText("" + (i + 1));

                    TextView ItemText = (TextView) CompListitem.findViewById(R.id.item_tv_comp);
                    // Missing values and the text "null" are shown as empty; invoiceList below
                    // keeps the unfiltered text.
                    String ItemStrValue = removeNullValue(childJsonObject.optString("Item"));
                    ItemText.setText(ItemStrValue);

                    TextView SizeText = (TextView) CompListitem.findViewById(R.id.size_tv_comp);
                    String SizeStrValue = removeNullValue(childJsonObject.optString("Size"));
                    SizeText.setText(SizeStrValue);

                    TextView BrandText = (TextView) CompListitem.findViewById(R.id.make_tv_comp);
                    String BrandStrValue = removeNullValue(childJsonObject.optString("Brand"));
                    BrandText.setText(BrandStrValue);

                    TextView CostText = (TextView) CompListitem.findViewById(R.id.cost_tv_comp);
                    String CostStrValue = removeNullValue(childJsonObject.optString("UNITCOST"));
                    CostText.setText(CostStrValue);

                    TextView Invoice_tv = (TextView) CompListitem.findViewById(R.id.invoiceQty_tv_comp);
                    String InvoiceQtyStrValue = removeNullValue(childJsonObject.optString("Item_Quantity"));
                    Invoice_tv.setText(InvoiceQtyStrValue);
                    invoiceList.add(childJsonObject.optString("Item_Quantity"));

                    final TextView difQty_Et_comp_et = (TextView) CompListitem.findViewById(R.id.difQty_Et_comp);

                    final EditText feildQty_Et_comp_et = (EditText) CompListitem.findViewById(R.id.feildQty_Et_comp);

                    final TextView invoice_tv = (TextView) CompListitem.findViewById(R.id.invoiceQty_tv_comp);

                    // Shows the difference between invoice and field quantity as the field quantity is typed
                    feildQty_Et_comp_et.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                            difQty_Et_comp_et.setText("");
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                            if ((!s.equals("")) && (!feildQty_Et_comp_et.getText().toString().equals(""))) {
                                // Both texts must be whole numbers for a difference. An invoice
                                // quantity that is missing or decimal leaves the difference empty,
                                // since this listener runs outside the try block above.
                                try {
                                    int FeildQty = Integer.parseInt(feildQty_Et_comp_et.getText().toString());
                                    int InvoiceQty = Integer.parseInt(invoice_tv.getText().toString());

                                    // Example: invoice 10 and field 7 show 3, equal quantities
                                    // show 0, and field 12 clears the difference and flags the
                                    // field.
                                    if (InvoiceQty >= FeildQty) {
                                        System.out.println(s);
                                        difQty_Et_comp_et.setText(String.valueOf(InvoiceQty - FeildQty));
                                    } else {
                                        difQty_Et_comp_et.setText("");
                                        feildQty_Et_comp_et.setError("As in field quantity Should not be greater than As per final invoice quantity");
                                        feildQty_Et_comp_et.requestFocus();
                                    }
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps null and the text "null" in any case to an empty string; other values, blanks included,
     * pass unchanged.
     */
    public String removeNullValue(String aString) {
        if (aString == null) {
            return "";
        } else if (aString.equalsIgnoreCase("null")) {
            return "";
        } else {
            return aString;
        }
    }

    /**
     * One click handler for the tabs, GPS buttons, date button, save buttons and photo labels,
     * dispatched by view id. A tab opens only when every earlier section validates, and each tap
     * runs those validators again, so their alerts and field errors appear along the way.
     */
    public void CommonClick(View v) {

        switch (v.getId()) {
            case R.id.FrmDetils_Tab:

                Tab_farmerDetails.setBackgroundResource(R.color.green_new);
                Tab_CropDetails.setBackgroundResource(R.color.light_green1);
                Tab_Gps.setBackgroundResource(R.color.light_green1);
                Tab_CompDetails.setBackgroundResource(R.color.light_green1);

                ll_fnlinsp_farmerDetails.setVisibility(View.VISIBLE);
                ll_fnlinsp_CropDetails.setVisibility(View.GONE);
                ll_fnlinsp_GPS.setVisibility(View.GONE);
                ll_fnlinsp_compDetails.setVisibility(View.GONE);

                break;

            case R.id.CropDetils_Tab:

                // Validations sets Validate_FarmerDetails; only "Complete" opens the crop tab.
                Validations();

                if (Validate_FarmerDetails.equalsIgnoreCase("Complete")) {

                    Tab_farmerDetails.setBackgroundResource(R.color.light_green1);
                    Tab_CropDetails.setBackgroundResource(R.color.green_new);
                    Tab_Gps.setBackgroundResource(R.color.light_green1);
                    Tab_CompDetails.setBackgroundResource(R.color.light_green1);

                    ll_fnlinsp_farmerDetails.setVisibility(View.GONE);
                    ll_fnlinsp_CropDetails.setVisibility(View.VISIBLE);
                    ll_fnlinsp_GPS.setVisibility(View.GONE);
                    ll_fnlinsp_compDetails.setVisibility(View.GONE);

                    overridePendingTransition(R.anim.left_in, R.anim.left_out);

                } else {
                    AlertDialogs("Information", "Please complete the Farmer Details First");
                }

                break;

            case R.id.gps_Tab:

                Validations();

                if (Validate_FarmerDetails.equalsIgnoreCase("Complete")) {

                    // Crop validation runs only after the farmer details pass, so the first
                    // incomplete section is the one reported.
                    ValidationsCrop();

                    if (Validate_CropDetails.equalsIgnoreCase("Complete")) {

                        Tab_farmerDetails.setBackgroundResource(R.color.light_green1);
                        Tab_CropDetails.setBackgroundResource(R.color.light_green1);
                        Tab_Gps.setBackgroundResource(R.color.green_new);
                        Tab_CompDetails.setBackgroundResource(R.color.light_green1);

                        ll_fnlinsp_farmerDetails.setVisibility(View.GONE);
                        ll_fnlinsp_CropDetails.setVisibility(View.GONE);
                        ll_fnlinsp_GPS.setVisibility(View.VISIBLE);
                        ll_fnlinsp_compDetails.setVisibility(View.GONE);

                    } else {
                        AlertDialogs("Information", "Please complete the Crop Details First");
                    }

                } else {
                    AlertDialogs("Information", "Please complete the Farmer Details First");
                }

                break;

            case R.id.CompDetils_Tab:

                Validations();

                if (Validate_FarmerDetails.equalsIgnoreCase("Complete")) {

                    ValidationsCrop();

                    if (Validate_CropDetails.equalsIgnoreCase("Complete")) {

                        // The GPS check runs only after farmer and crop details pass.
                        ValidationsGps();

                        if (Validate_GPSdetails.equalsIgnoreCase("Complete")) {
                            Tab_farmerDetails.setBackgroundResource(R.color.light_green1);
                            Tab_CropDetails.setBackgroundResource(R.color.light_green1);
                            Tab_Gps.setBackgroundResource(R.color.light_green1);
                            Tab_CompDetails.setBackgroundResource(R.color.green_new);

                            ll_fnlinsp_farmerDetails.setVisibility(View.GONE);
                            ll_fnlinsp_CropDetails.setVisibility(View.GONE);
                            ll_fnlinsp_GPS.setVisibility(View.GONE);
                            ll_fnlinsp_compDetails.setVisibility(View.VISIBLE);

                            // The action type row follows the further action choice: shown for
                            // Needs Rectification or Recommended for payment, hidden for None, and
                            // left as it is when nothing is chosen.
                            if (Rb_rectifications_comp.isChecked() || Rb_recmndPay_comp.isChecked()) {
                                ll_Typesp_comp.setVisibility(View.VISIBLE);
                            } else if (Rb_none_comp.isChecked()) {
                                ll_Typesp_comp.setVisibility(View.GONE);
                            }
                        } else {
                            AlertDialogs("Information", "Please complete the GPS Details First");
                        }

                    } else {
                        AlertDialogs("Information", "Please complete the Crop Details First");
                    }

                } else {
                    AlertDialogs("Information", "Please complete the Farmer Details First");
                }

                break;

            case R.id.date_imgBt:
                // The date is cleared before the picker opens, so dismissing the picker leaves it
                // empty for ValidationsCrop to flag.
                et_dateInspect_crop.setText("");
                Date();
                break;

            case R.id.headcontrol_bt_crop:

                // Each GPS button blanks its shown coordinates first. getGps fills them again only
                // when a position is known; otherwise they stay blank, and the stored "lat,lng"
                // text keeps its earlier value.
                Bt_headcontrol_crop.setBackgroundDrawable(getResources()
                        .getDrawable(R.drawable.button_color));
                ((TextView) findViewById(R.id.headControlTVLa_crop)).setText("");
                ((TextView) findViewById(R.id.headControlTVLg_crop)).setText("");

                getGps("HeadControl");

                break;

            case R.id.tracking_bt_crop:

                Bt_tracking_crop.setBackgroundDrawable(getResources()
                        .getDrawable(R.drawable.button_color));
                ((TextView) findViewById(R.id.TraclingTVLa_crop)).setText("");
                ((TextView) findViewById(R.id.TraclingTVLg_crop)).setText("");

                getGps("Tracking");

                break;

            case R.id.wtrsrc_bt_crop:

                Bt_wtrsrc_crop.setBackgroundDrawable(getResources()
                        .getDrawable(R.drawable.button_color));
                ((TextView) findViewById(R.id.waterSourceTVLa_crop)).setText("");
                ((TextView) findViewById(R.id.waterSourceTVLg_crop)).setText("");

                getGps("WaterSource");

                break;

            // The variation save leads to a "Reject" submission after confirmation, and the final
            // submit to an "Approve" submission.
            case R.id.FinalVariation_bt:

                SaveVariationDetails();

                break;

            case R.id.FinalSubmit_bt:
                SaveFinalInspectionDetails();

                break;

            // Photo labels set the slot name that onActivityResult uses to route the captured
            // image, so each name here must match one that it tests.
            case R.id.polygon_photoTV:

                TakePhoto = "Polygon";
                takePhoto();

                break;

            case R.id.landmark_photoTV:

                TakePhoto = "LandMark";
                takePhoto();

                break;

            case R.id.fieldphoto1_comp_TV:

                TakePhoto = "Field1_Photo";
                takePhoto();

                break;

            case R.id.fieldphoto2_comp_TV:

                TakePhoto = "Field2_Photo";
                takePhoto();

                break;

            case R.id.polygon_recificationTV:

                TakePhoto = "Rectification_Photo";
                takePhoto();

                break;

            case R.id.landmark_irrigationrectiTV:

                TakePhoto = "Irrigationrectification_Photo";
                takePhoto();

                break;
        }
    }

    /**
     * Handles the save path for observed values that differ from the loaded ones, and a further
     * action must be chosen first. It finds the first crop row whose spacing, area or lateral
     * differs from cropList, or else the first component whose field quantity differs from
     * invoiceList. That difference requires "Variations Observed": with Needs Rectification or
     * Recommended for payment it alerts; otherwise it checks the action type and remarks and opens
     * the confirmation that submits as "Reject". With no difference it alerts and submits nothing.
     */
    private void SaveVariationDetails() {
        try {

            RadioButton rb = (RadioButton)findViewById(Rg_furtherAction_Comp.getCheckedRadioButtonId());
            if (rb == null) {
                AlertDialogs("Information", "Please select Further Action");
                return;
            }

            // stays empty when no crop or component observation differs from the recorded values
            String variationFlag = "";
            if (cropLL.getChildCount() > 0) {
                for (int i = 0; i < cropLL.getChildCount(); i++) {

                    View view = cropLL.getChildAt(i);
                    EditText et_space1 = (EditText) view.findViewById(R.id.space1_Et);
                    EditText et_space2 = (EditText) view.findViewById(R.id.space2_Et);
                    EditText et_area = (EditText) view.findViewById(R.id.Area_Et);
                    Rg_laterlProp = (RadioGroup) view.findViewById(R.id.latrelProp_rg_crop);
                    // Rg_laterlProp is pointed at this row's group before its choice is read. The
                    // comparisons are on text ignoring case, so "2" and "2.0" count as different.
                    RadioButton rb_lat = (RadioButton) view.findViewById(Rg_laterlProp.getCheckedRadioButtonId());

                    if (!cropList.get(i).getLeftSpacing().equalsIgnoreCase(et_space1.getText().toString())
                            || !cropList.get(i).getRightSpacing().equalsIgnoreCase(et_space2.getText().toString())
                            || !cropList.get(i).getArea().equalsIgnoreCase(et_area.getText().toString())
                            || !cropList.get(i).getLateralProposed().equalsIgnoreCase(rb_lat.getText().toString())) {

                        if (rb.getText().toString().trim().equalsIgnoreCase("Needs Rectification") ||
                                rb.getText().toString().trim().equalsIgnoreCase("Recommended for payment")) {

                            AlertDialogs("Information", "Observations are different so select Variations observed");
                            return;

                        }

                        LinearLayout s_ll = (LinearLayout) findViewById(R.id.spinner_ll);
                        if (s_ll.getVisibility() == View.VISIBLE) {
                            if (Sp_ActionType_Comp.getSelectedItem().toString().equalsIgnoreCase("--Select--")) {
                                AlertDialogs("Information", "Please select type");
                                Sp_ActionType_Comp.setFocusable(true);
                                Sp_ActionType_Comp.setFocusableInTouchMode(true);
                                Sp_ActionType_Comp.requestFocus();
                                return;
                            } else if (!Sp_ActionType_Comp.getSelectedItem().toString().equalsIgnoreCase("--Select--")) {
                                Sp_ActionType_Comp.setFocusable(false);
                                Sp_ActionType_Comp.setFocusableInTouchMode(false);
                                Sp_ActionType_Comp.clearFocus();
                            }

                        }

                        // The remarks box is required only while visible, which is when "Others,
                        // if any" is the action type.
                        if (((EditText) findViewById(R.id.FurtherActRemarks_et_comp)).getVisibility() == View.VISIBLE &&
                                ((EditText) findViewById(R.id.FurtherActRemarks_et_comp)).getText().toString().equalsIgnoreCase("")) {

                            ((EditText) findViewById(R.id.FurtherActRemarks_et_comp)).setError("Please enter remarks");
                            ((EditText) findViewById(R.id.FurtherActRemarks_et_comp)).requestFocus();
                            return;

                        }

                        // The confirm dialog comes only after the type and remarks checks pass for
                        // this row. These checks are the same for every row, so the first differing
                        // row opens the one confirmation and nothing further is checked.
                        AlertDialogs_Y_N("Information", "Do you want to submit the data");

                        variationFlag = "true";
                        return;

                    }
                }
            }


            if (ComponentLL.getChildCount() > 0) {
                for (int i = 0; i < ComponentLL.getChildCount(); i++) {

                    View view = ComponentLL.getChildAt(i);
                    EditText et_fieldqty = (EditText) view.findViewById(R.id.feildQty_Et_comp);


                    if (!(invoiceList.get(i).equalsIgnoreCase(et_fieldqty.getText().toString()))) {

                        Log.d("rb--", rb.getText().toString().trim());

                        if (rb.getText().toString().trim().equalsIgnoreCase("Needs Rectification") ||
                                rb.getText().toString().trim().equalsIgnoreCase("Recommended for payment")) {

                            AlertDialogs("Information", "Observations are different so select Variations observed");
                            return;

                        }

                        LinearLayout s_ll = (LinearLayout) findViewById(R.id.spinner_ll);
                        if (s_ll.getVisibility() == View.VISIBLE) {
                            if (Sp_ActionType_Comp.getSelectedItem().toString().equalsIgnoreCase("--Select--")) {
                                AlertDialogs("Information", "Please select type");
                                Sp_ActionType_Comp.setFocusable(true);
                                Sp_ActionType_Comp.setFocusableInTouchMode(true);
                                Sp_ActionType_Comp.requestFocus();
                                return;
                            } else if (!Sp_ActionType_Comp.getSelectedItem().toString().equalsIgnoreCase("--Select--")) {
                                Sp_ActionType_Comp.setFocusable(false);
                                Sp_ActionType_Comp.setFocusableInTouchMode(false);
                                Sp_ActionType_Comp.clearFocus();
                            }
                        }

                        if (((EditText) findViewById(R.id.FurtherActRemarks_et_comp)).getVisibility() == View.VISIBLE &&
                                ((EditText) findViewById(R.id.FurtherActRemarks_et_comp)).getText().toString().equalsIgnoreCase("")) {

                            ((EditText) findViewById(R.id.FurtherActRemarks_et_comp)).setError("Please enter remarks");
                            ((EditText) findViewById(R.id.FurtherActRemarks_et_comp)).requestFocus();
                            return;

                        }

                        AlertDialogs_Y_N("Information", "Do you want to submit the data");

                        variationFlag = "true";
                        return;

                    }
                }
            }

            // Reached only when no crop or component row differs, since every differing case
            // returns above.
            if (variationFlag.equalsIgnoreCase("")) {
                if (rb.getText().toString().equalsIgnoreCase("Variations Observed")) {
                    AlertDialogs("Information", "no variations so select Needs Rectification or Recommended for payment");
                    return;
                }
                AlertDialogs("Information", " no variations so should submit");
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens a date picker at the date captured when the screen was built and limits it to today or
     * earlier. The picker's month is 0-based and is written plus one without zero padding, so day
     * 7 of the first month is written as 7/1/ followed by the year.
     */
    private void Date() {

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int month, int day) {
                        et_dateInspect_crop.setText("");
                        et_dateInspect_crop.setError(null);
                        et_dateInspect_crop.setText(day + "/" + (month + 1) + "/" + year);
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
        try {
            // The limit is set after show(); a failure here is only logged and leaves the picker
            // without a maximum.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Checks the farmer details section and records the outcome in Validate_FarmerDetails. It
     * stops at the first problem, marks that field and sets "InComplete"; "Complete" is set only
     * after every check passes.
     */
    public void Validations() {
        // The double negation reduces to a name that is present and at least three characters
        // long: "Ab" fails, "Abc" passes.
        if (!TextUtils.isEmpty(et_name_crop.getText().toString()) &&
                !(!TextUtils.isEmpty(et_name_crop.getText().toString()) &&
                        (et_name_crop.getText().toString().length() < 3))) {
            if (et_desig_crop.getText().toString().equalsIgnoreCase("")) {
                et_desig_crop.setError("Enter Designation");
                et_desig_crop.requestFocus();
                Validate_FarmerDetails = "InComplete";
                return;
            }
            // A lone point counts as empty, so parseDouble below gets a number. Both areas must
            // parse; text that is not a number throws to the caller.
            if (et_installedarea_frmDtls.getText().toString().equalsIgnoreCase("") || et_installedarea_frmDtls.getText().toString().equals(".")) {
                et_installedarea_frmDtls.setError("Enter Installed Area");
                et_installedarea_frmDtls.requestFocus();
                Validate_FarmerDetails = "InComplete";
                return;
            }
            System.out.println("---" + Double.parseDouble(et_installedarea_frmDtls.getText().toString()));
            System.out.println("---" + Double.parseDouble(((TextView) findViewById(R.id.sanctioned_tv)).getText().toString()));
            // The installed area may equal the sanctioned area but not exceed it: 2.5 against 2.5
            // passes, 2.6 is cleared with an error. Clearing runs the installed area watcher,
            // which skips empty text, so the error stays.
            if (Double.parseDouble(et_installedarea_frmDtls.getText().toString()) >
                    Double.parseDouble(((TextView) findViewById(R.id.sanctioned_tv)).getText().toString())) {
                System.out.println("---" + et_installedarea_frmDtls.getText().toString());
                System.out.println("---" + ((TextView) findViewById(R.id.sanctioned_tv)).getText().toString());
                et_installedarea_frmDtls.setError("Installed Area Should not be greater than Sanctioned Area");
                et_installedarea_frmDtls.requestFocus();
                et_installedarea_frmDtls.setText("");
                Validate_FarmerDetails = "InComplete";
                return;
            }
            // Only Drip systems require the lateral and dripper spacing fields; Sprinkler hides
            // them and skips these checks.
            if (miSystemType1.equalsIgnoreCase("Drip")) {
                if (et_lateralspacing_frmDtls.getText().toString().equalsIgnoreCase("")) {
                    et_lateralspacing_frmDtls.setError("Enter Lateral Spacing");
                    et_lateralspacing_frmDtls.requestFocus();
                    Validate_FarmerDetails = "InComplete";
                    return;
                }
                if (et_dripperspacing_frmDtls.getText().toString().equalsIgnoreCase("")) {
                    et_dripperspacing_frmDtls.setError("Enter Dipper Spacing");
                    et_dripperspacing_frmDtls.requestFocus();
                    Validate_FarmerDetails = "InComplete";
                    return;

                }
            }

            Validate_FarmerDetails = "Complete";
        } else {
            et_name_crop.setError("Please Enter Name which length should be more than 3 characters");
            et_name_crop.requestFocus();
            Validate_FarmerDetails = "InComplete";
        }
    }

    /**
     * Checks the crop details section and records the outcome in Validate_CropDetails, stopping at
     * the first problem. Sprinkler systems need the preliminary and GPS answers, and per row an
     * area of 0.4 to 2 and whole years and months, with months at most 11. Other systems need all
     * ten yes/no answers, the observed plant count, the per-row crop, age, lateral and spacing
     * rules, and a Main plus Multiple Crop total within TOTAL_LAND. Both then need the photo
     * answer, the inspection date and the administrative sanction answer.
     */
    public void ValidationsCrop(){
        RadioButton radiobutton;

        // For Sprinkler only
        if (miSystemType1.equalsIgnoreCase("Sprinkler")){

            // Priliminary Inspetion
            if (Rg_priliminary_Crop.getCheckedRadioButtonId() == -1) {
                AlertDialogs("Information", "Please select land making of priliminary inspection tailed or not");
                Validate_CropDetails = "InComplete";
                return;
            } else {
                radiobutton = (RadioButton) findViewById(Rg_priliminary_Crop.getCheckedRadioButtonId());
                // A No answer needs remarks and a Yes answer clears the remarks error; every
                // yes/no question below follows the same pattern.
                if (radiobutton.getText().toString().equalsIgnoreCase("No")) {
                    if (Et_priliminary_crop.getText().toString().equalsIgnoreCase("")) {
                        Et_priliminary_crop.setError("Enter Remarks");
                        Et_priliminary_crop.requestFocus();
                        Validate_CropDetails = "InComplete";
                        return;
                    }
                } else {
                    Et_priliminary_crop.setError(null);
                    Et_priliminary_crop.clearFocus();
                }
            }

            // GPs Co-ordinates and Photos tailed or not
            if (Rg_gps_Crop.getCheckedRadioButtonId() == -1) {
                AlertDialogs("Information", "Please select GPS Co-ordinates tailed or not");
                Validate_CropDetails = "InComplete";
                return;
            } else {

                radiobutton = (RadioButton) findViewById(Rg_gps_Crop.getCheckedRadioButtonId());
                if (radiobutton.getText().toString().equalsIgnoreCase("No")) {
                    if (et_gps_crop.getText().toString().equalsIgnoreCase("")) {
                        et_gps_crop.setError("Enter Remarks");
                        et_gps_crop.requestFocus();
                        Validate_CropDetails = "InComplete";
                        return;
                    }
                } else {
                    et_gps_crop.setError(null);
                    et_gps_crop.clearFocus();
                }
            }

            // Validate the crop details layout
            int childcount = cropLL.getChildCount();
            if (childcount > 0) {

                for (int i = 0; i < childcount; i++) {
                        View mView = cropLL.getChildAt(i);
                        final EditText Area_et = mView.findViewById(R.id.Area_Et);
                        final EditText Ages_et = mView.findViewById(R.id.AgeinYears_Et);

                        final EditText AgesM_et = mView.findViewById(R.id.AgeinMnths_Et);

                        if (Area_et.getText().toString().equalsIgnoreCase("") || Area_et.getText().toString().equals(".")) {
                            AlertDialogs("Information", "Please enter Area");
                            Area_et.requestFocus();
                            Validate_CropDetails = "InComplete";
                            return;
                        } else {
                            // Example: "0.4" and "2" pass, "0.3" and "2.5" are refused.
                            double arae = Double.parseDouble(Area_et.getText().toString());
                            if (arae < 0.4 || arae > 2) {
                                AlertDialogs("Information", "Area should be 0.4 to 2 for Sprinkler");
                                Area_et.requestFocus();
                                Validate_CropDetails = "InComplete";
                                return;
                            }
                        }

                        if (Ages_et.getText().toString().equalsIgnoreCase("")) {
                            AlertDialogs("Information", "Please enter Age");
                            Ages_et.requestFocus();
                            Validate_CropDetails = "InComplete";
                            return;
                        }
                        if (AgesM_et.getText().toString().equalsIgnoreCase("")) {
                            AlertDialogs("Information", "Please enter Months");
                            AgesM_et.requestFocus();
                            Validate_CropDetails = "InComplete";
                            return;
                        }
                        if (!AgesM_et.getText().toString().equalsIgnoreCase("") && !AgesM_et.getText().toString().equalsIgnoreCase(",")) {
                            int mM1;
                            int ageY;
                             // When the age contains a comma, only the text before the first comma
                             // is parsed, so "3,5" gives 3. Years or months that are not whole
                             // numbers, such as "1.", count as no age entered.
                            try {
                                if (Ages_et.getText().toString().contains(","))
                                    ageY = Integer.parseInt(Ages_et.getText().toString().split(",")[0]);
                                else
                                    ageY = Integer.parseInt(Ages_et.getText().toString());
                                mM1 = Integer.parseInt(AgesM_et.getText().toString());
                            } catch (NumberFormatException e) {
                                AlertDialogs("Information", "Please enter Age");
                                Ages_et.requestFocus();
                                Validate_CropDetails = "InComplete";
                                return;
                            }
                            // Months above 11 are refused: 11 passes, 12 does not.
                            if (mM1 > 11) {
                                AlertDialogs("Information", "Months should be lessthan or equal to 11 for Sprinker");
                                AgesM_et.requestFocus();
                                Validate_CropDetails = "InComplete";
                                return;
                            }
                        }
                }
            }
        }else {
            // Any inspection except sprinkler
            // Priliminary Inspetion
            if (Rg_priliminary_Crop.getCheckedRadioButtonId() == -1) {
                AlertDialogs("Information", "Please select land making of priliminary inspection tailed or not");
                Validate_CropDetails = "InComplete";
                return;
            } else {
                radiobutton = (RadioButton) findViewById(Rg_priliminary_Crop.getCheckedRadioButtonId());
                if (radiobutton.getText().toString().equalsIgnoreCase("No")) {
                    if (Et_priliminary_crop.getText().toString().equalsIgnoreCase("")) {
                        Et_priliminary_crop.setError("Enter Remarks");
                        Et_priliminary_crop.requestFocus();
                        Validate_CropDetails = "InComplete";
                        return;
                    }
                } else {
                    Et_priliminary_crop.setError(null);
                    Et_priliminary_crop.clearFocus();
                }
            }

            // 2. GPs Co-ordinates and Photos tailed or not
            if (Rg_gps_Crop.getCheckedRadioButtonId() == -1) {
                AlertDialogs("Information", "Please select GPS Co-ordinates tailed or not");
                Validate_CropDetails = "InComplete";
                return;
            } else {
                radiobutton = (RadioButton) findViewById(Rg_gps_Crop.getCheckedRadioButtonId());
                if (radiobutton.getText().toString().equalsIgnoreCase("No")) {
                    if (et_gps_crop.getText().toString().equalsIgnoreCase("")) {
                        et_gps_crop.setError("Enter Remarks");
                        et_gps_crop.requestFocus();
                        Validate_CropDetails = "InComplete";
                        return;
                    }
                } else {
                    et_gps_crop.setError(null);
                    et_gps_crop.clearFocus();
                }
            }
            // 3. Installation as per drawing or not
            if (Rg_installation_Crop.getCheckedRadioButtonId() == -1) {
                AlertDialogs("Information", "Please select Installation as per design or not");
                Validate_CropDetails = "InComplete";
                return;
            } else {
                radiobutton = (RadioButton) findViewById(Rg_installation_Crop.getCheckedRadioButtonId());
                if (radiobutton.getText().toString().equalsIgnoreCase("No")) {
                    if (et_installation_crop.getText().toString().equalsIgnoreCase("")) {
                        et_installation_crop.setError("Enter Remarks");
                        et_installation_crop.requestFocus();
                        Validate_CropDetails = "InComplete";
                        return;
                    }
                } else {
                    et_installation_crop.setError(null);
                    et_installation_crop.clearFocus();
                }
            }

            // 4. checked the discharge of emitters in all the three sub main
            if (Rg_emitters_Crop.getCheckedRadioButtonId() == -1) {
                AlertDialogs("Information", "Please select Checked the discharge of emitters");
                Validate_CropDetails = "InComplete";
                return;
            } else {
                radiobutton = (RadioButton) findViewById(Rg_emitters_Crop.getCheckedRadioButtonId());
                if (radiobutton.getText().toString().equalsIgnoreCase("No")) {
                    if (et_emitters_crop.getText().toString().equalsIgnoreCase("")) {
                        et_emitters_crop.setError("Enter Remarks");
                        et_emitters_crop.requestFocus();
                        Validate_CropDetails = "InComplete";
                        return;
                    }
                } else {
                    et_emitters_crop.setError(null);
                    et_emitters_crop.clearFocus();
                }
            }

            // 5. Trail run conducted or not
            if (Rg_trail_Crop.getCheckedRadioButtonId() == -1) {
                AlertDialogs("Information", "Please select Trail run conducted or not");
                Validate_CropDetails = "InComplete";
                return;
            } else {
                radiobutton = (RadioButton) findViewById(Rg_trail_Crop.getCheckedRadioButtonId());
                if (radiobutton.getText().toString().equalsIgnoreCase("No")) {
                    if (et_trail_crop.getText().toString().equalsIgnoreCase("")) {
                        et_trail_crop.setError("Enter Remarks");
                        et_trail_crop.requestFocus();
                        Validate_CropDetails = "InComplete";
                        return;
                    }
                } else {
                    et_trail_crop.setError(null);
                    et_trail_crop.clearFocus();
                }
            }

            // 6. Demo of fertiligation with ventury
            if (Rg_demo_Crop.getCheckedRadioButtonId() == -1) {
                AlertDialogs("Information", "Please select Demo of fertiligation with ventury");
                Validate_CropDetails = "InComplete";
                return;
            } else {
                radiobutton = (RadioButton) findViewById(Rg_demo_Crop.getCheckedRadioButtonId());
                if (radiobutton.getText().toString().equalsIgnoreCase("No")) {
                    if (et_demo_crop.getText().toString().equalsIgnoreCase("")) {
                        et_demo_crop.setError("Enter Remarks");
                        et_demo_crop.requestFocus();
                        Validate_CropDetails = "InComplete";
                        return;
                    }
                } else {
                    et_demo_crop.setError(null);
                    et_demo_crop.clearFocus();
                }
            }

            // 7. Trench closed or not
            if (Rg_trench_Crop.getCheckedRadioButtonId() == -1) {
                AlertDialogs("Information", "Please select Trench closed or not");
                Validate_CropDetails = "InComplete";
                return;
            } else {
                radiobutton = (RadioButton) findViewById(Rg_trench_Crop.getCheckedRadioButtonId());
                if (radiobutton.getText().toString().equalsIgnoreCase("No")) {
                    if (et_trench_crop.getText().toString().equalsIgnoreCase("")) {
                        et_trench_crop.setError("Enter Remarks");
                        et_trench_crop.requestFocus();
                        Validate_CropDetails = "InComplete";
                        return;
                    }
                } else {
                    et_trench_crop.setError(null);
                    et_trench_crop.clearFocus();
                }
            }

            // 8. Reciept of Delivery Challan  received or not
            if (Rg_delChallan_Crop.getCheckedRadioButtonId() == -1) {
                AlertDialogs("Information", "Please select Reciept of Delivery Challan  received or not");
                Validate_CropDetails = "InComplete";
                return;
            } else {
                radiobutton = (RadioButton) findViewById(Rg_delChallan_Crop.getCheckedRadioButtonId());
                if (radiobutton.getText().toString().equalsIgnoreCase("No")) {
                    if (et_delChallan_crop.getText().toString().equalsIgnoreCase("")) {
                        et_delChallan_crop.setError("Enter Remarks");
                        et_delChallan_crop.requestFocus();
                        Validate_CropDetails = "InComplete";
                        return;
                    }
                } else {
                    et_delChallan_crop.setError(null);
                    et_delChallan_crop.clearFocus();
                }
            }

            // 9. Reciept of Rythu dairy in Telugu Received or not
            if (Rg_rythuDairy_Crop.getCheckedRadioButtonId() == -1) {
                AlertDialogs("Information", "Please select Reciept of Rythu dairy in Telugu Received or not");
                Validate_CropDetails = "InComplete";
                return;
            } else {
                radiobutton = (RadioButton) findViewById(Rg_rythuDairy_Crop.getCheckedRadioButtonId());
                if (radiobutton.getText().toString().equalsIgnoreCase("No")) {
                    if (et_rythuDairy_crop.getText().toString().equalsIgnoreCase("")) {
                        et_rythuDairy_crop.setError("Enter Remarks");
                        et_rythuDairy_crop.requestFocus();
                        Validate_CropDetails = "InComplete";
                        return;
                    }
                } else {
                    et_rythuDairy_crop.setError(null);
                    et_rythuDairy_crop.clearFocus();
                }
            }

            // 10. Reciept of Guarantee Letter Received or not
            if (Rg_guaranteeLetter_Crop.getCheckedRadioButtonId() == -1) {
                AlertDialogs("Information", "Please select Reciept of Guarantee Letter Received or not");
                Validate_CropDetails = "InComplete";
                return;
            } else {
                radiobutton = (RadioButton) findViewById(Rg_guaranteeLetter_Crop.getCheckedRadioButtonId());
                if (radiobutton.getText().toString().equalsIgnoreCase("No")) {
                    if (et_guaranteeLetter_crop.getText().toString().equalsIgnoreCase("")) {
                        et_guaranteeLetter_crop.setError("Enter Remarks");
                        et_guaranteeLetter_crop.requestFocus();
                        Validate_CropDetails = "InComplete";
                        return;
                    }
                } else {
                    et_guaranteeLetter_crop.setError(null);
                    et_guaranteeLetter_crop.clearFocus();
                }
            }

            //11. Observations
            if (et_observation_crop.getText().toString().equalsIgnoreCase("")) {
                et_observation_crop.setError("Enter Observation");
                et_observation_crop.requestFocus();
                Validate_CropDetails = "InComplete";
                return;
            }

            // Validate the crop details layout and sum up the crop area
            int childcount = cropLL.getChildCount();
            // TOTAL_AREA is a float sum over Main and Multiple Crop rows only. Example: TOTAL_LAND
            // 2.5 with Main 1.5, Inter 1 and Multiple 1.2 sums to 2.7 and fails; the Inter Crop
            // row adds nothing.
            if (childcount > 0) {
                float TOTAL_AREA;
                TOTAL_AREA = 0;
                for (int i = 0; i < childcount; i++) {

                        View mView = cropLL.getChildAt(i);
                        final EditText spacing1_et = mView.findViewById(R.id.space1_Et);
                        final EditText spacing2_et = mView.findViewById(R.id.space2_Et);
                        final EditText Area_et = mView.findViewById(R.id.Area_Et);
                        final RadioGroup Lateral_rg = mView.findViewById(R.id.latrelProp_rg_crop);
                        // The shared Rg_laterlProp field is pointed at this row's group, as in the
                        // save paths.
                        Rg_laterlProp = Lateral_rg;
                        // The checked lateral button may be absent, so the Double rule below tests
                        // it for null before reading its label.
                        RadioButton lateralProposed_rb = mView.findViewById(Lateral_rg.getCheckedRadioButtonId());
                        final Spinner mCropgrown = mView.findViewById(R.id.cropgrown_Sp);
                        final Spinner mCropdescription = mView.findViewById(R.id.cropDescription_Sp);
                        final TextView mcr_irg2_tv = mView.findViewById(R.id.mcr_irg2_tv);
                        final TextView mcr_irg3_tv = mView.findViewById(R.id.mcr_irg3_tv);
                        EditText Age_et = mView.findViewById(R.id.AgeinYears_Et);

                        // Both the row's crop type and its description must be chosen; the
                        // placeholder "---Select---" counts as not chosen.
                        if (mCropgrown.getSelectedItem().toString().equalsIgnoreCase("---Select---")) {
                            AlertDialogs("Information", "Select crop grown type");
                            mCropgrown.setFocusable(true);
                            mCropgrown.setFocusableInTouchMode(true);
                            mCropgrown.requestFocus();
                            Validate_CropDetails = "InComplete";
                            return;
                        } else if (mCropdescription.getSelectedItem().toString().equalsIgnoreCase("---Select---")) {
                            AlertDialogs("Information", "Select crop description type");
                            mCropdescription.setFocusable(true);
                            mCropdescription.setFocusableInTouchMode(true);
                            mCropdescription.requestFocus();
                            Validate_CropDetails = "InComplete";
                            return;
                        }

                        // Online rows with Double lateral that grow FRUITS or OIL PALM need an age
                        // of at least 8.
                        if (lateralProposed_rb != null && lateralProposed_rb.getText().toString().equalsIgnoreCase("Double") && mcr_irg2_tv.getText().toString().equalsIgnoreCase("Online")) {
                            if (mCropgrown.getSelectedItem().toString().equalsIgnoreCase("FRUITS") || mCropdescription.getSelectedItem().toString().equalsIgnoreCase("OIL PALM")) {
                                if (Age_et.getText().toString().equalsIgnoreCase("")) {
                                    Age_et.setError("Enter Age");
                                    Age_et.requestFocus();
                                    Validate_CropDetails = "InComplete";
                                    return;
                                } else {
                                    double age = Double.parseDouble(Age_et.getText().toString());
                                    if (age < 8) {
                                        AlertDialogs("Information", "Age Should be greater than or equal to 8 years");
                                        Age_et.setError("Age Should be greater than or equal to 8 years");
                                        Age_et.requestFocus();
                                        Validate_CropDetails = "InComplete";
                                        return;
                                    } else {
                                        //	Check for the lateral type.
                                        RadioButton Single_rb = mView.findViewById(R.id.single_rad);
                                        if (Single_rb.isChecked()) {
                                            AlertDialogs("Information", "Lateral should be double");
                                            Single_rb.setChecked(false);
                                            RadioButton Double_rb0 = mView.findViewById(R.id.double_rad);
                                            Double_rb0.setChecked(true);
                                            Validate_CropDetails = "InComplete";
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                        // LoopSystem/LoopSystem rows need a left spacing from 6 to 10 inclusive.
                        if (mcr_irg2_tv.getText().toString().equalsIgnoreCase("LoopSystem") && mcr_irg3_tv.getText().toString().equalsIgnoreCase("LoopSystem")) {
                            if (spacing1_et.getText().toString().equalsIgnoreCase("")) {
                                spacing1_et.requestFocus();
                                spacing1_et.setError("Enter Left Spacing");
                                Validate_CropDetails = "InComplete";
                                return;
                            } else if (!spacing1_et.getText().toString().equalsIgnoreCase("")) {
                                double leftSpaceVal = Double.parseDouble(spacing1_et.getText().toString());
                                if (leftSpaceVal < 6 || leftSpaceVal > 10) {
                                    AlertDialogs("Information", "Left spacing value range should be 6 to 10 for Loop System");
                                    spacing1_et.requestFocus();
                                    spacing1_et.setError("Left spacing value range should be 6 to 10 for Loop System");
                                    Validate_CropDetails = "InComplete";
                                    return;
                                }
                            }
                        }
                        // On Sameland/Sameland rows, POMEGRANATE needs an age of at least 2, and
                        // MANGOES a left spacing of 7 to 10 plus an age of at least 8 with Double
                        // lateral. Crops other than ACID LIME, COCO, SWEET ORANGE, MANGOES and
                        // POMEGRANATE need a left spacing of 6 to 10.
                        if (mcr_irg2_tv.getText().toString().equalsIgnoreCase("Sameland") && mcr_irg3_tv.getText().toString().equalsIgnoreCase("Sameland")) {

                            //For Pomegranate subtype Sameland
                            if (mCropdescription.getSelectedItem().toString().equalsIgnoreCase("POMEGRANATE")) {
                                if (Age_et.getText().toString().equalsIgnoreCase("")) {
                                    Age_et.setError("Enter Age");
                                    Age_et.requestFocus();
                                    Validate_CropDetails = "InComplete";
                                    return;
                                } else {
                                    double ag = Double.parseDouble(Age_et.getText().toString());
                                    if (ag < 2) {
                                        AlertDialogs("Information", "Age Should be greater than or equal to 2 years");
                                        Age_et.setError("Age Should be greater than or equal to 2 years");
                                        Age_et.requestFocus();
                                        Validate_CropDetails = "InComplete";
                                        return;
                                    }
                                }
                            }
                            //For Mangoes type Sameland
                            if (mCropdescription.getSelectedItem().toString().equalsIgnoreCase("MANGOES")) {
                                if (spacing1_et.getText().toString().equalsIgnoreCase("")) {
                                    AlertDialogs("Information", "Please enter Left Spacing");
                                    spacing1_et.requestFocus();
                                    spacing1_et.setError("Please enter Left Spacing");
                                    Validate_CropDetails = "InComplete";
                                    return;
                                } else if (!spacing1_et.getText().toString().equalsIgnoreCase("")) {
                                    double leftSpaceVal = Double.parseDouble(spacing1_et.getText().toString());
                                    if (leftSpaceVal < 7 || leftSpaceVal > 10) {
                                        AlertDialogs("Information", "Left spacing value range should be 7 to 10 for MANGOES & MI subtype Sameland");
                                        spacing1_et.requestFocus();
                                        spacing1_et.setError("Left spacing value range should be 7 to 10");
                                        Validate_CropDetails = "InComplete";
                                        return;
                                    } else {
                                        if (Age_et.getText().toString().equalsIgnoreCase("")) {
                                            AlertDialogs("Information", "Please enter Age");
                                            Age_et.requestFocus();
                                            Age_et.setError("Please enter Age");
                                            Validate_CropDetails = "InComplete";
                                            return;
                                        } else if (!Age_et.getText().toString().equalsIgnoreCase("")) {
                                            Log.d("if.", Age_et.getText().toString());
                                            double ag = Double.parseDouble(Age_et.getText().toString());
                                            Log.d("if..", String.valueOf(ag));
                                            if (ag < 8) {
                                                Log.d("if...", String.valueOf(ag));
                                                AlertDialogs("Information", "Age Should be greater than or equal to 8 years");
                                                Age_et.requestFocus();
                                                Age_et.setError("Age Should be greater than or equal to 8 years");
                                                Validate_CropDetails = "InComplete";
                                                return;
                                            } else {
                                                //	Check for the lateral type.
                                                RadioButton Single_rb = (RadioButton) mView.findViewById(R.id.single_rad);
                                                if (Single_rb.isChecked()) {
                                                    AlertDialogs("Information", "Single Lateral not applicable for MANGOES & MI subtype Sameland");
                                                    Single_rb.setChecked(false);
                                                    RadioButton Double_rb0 = (RadioButton) mView.findViewById(R.id.double_rad);
                                                    Double_rb0.setChecked(true);
                                                    Validate_CropDetails = "InComplete";
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            if (!mCropdescription.getSelectedItem().toString().equalsIgnoreCase("ACID LIME") && !mCropdescription.getSelectedItem().toString().equalsIgnoreCase("COCO") && !mCropdescription.getSelectedItem().toString().equalsIgnoreCase("SWEET ORANGE") && !mCropdescription.getSelectedItem().toString().equalsIgnoreCase("MANGOES") && !mCropdescription.getSelectedItem().toString().equalsIgnoreCase("POMEGRANATE")) {
                                if (spacing1_et.getText().toString().equalsIgnoreCase("")) {
                                    AlertDialogs("Information", "Please enter Left spacing value");
                                    spacing1_et.requestFocus();
                                    spacing1_et.setError("Please enter Left spacing");
                                    Validate_CropDetails = "InComplete";
                                    return;
                                } else if (!spacing1_et.getText().toString().equalsIgnoreCase("")) {
                                    double leftSpaceVal = Double.parseDouble(spacing1_et.getText().toString());
                                    if (leftSpaceVal < 6 || leftSpaceVal > 10) {
                                        AlertDialogs("Information", "Left spacing value range should be 6 to 10");
                                        spacing1_et.requestFocus();
                                        spacing1_et.setError("Left spacing value range should be 6 to 10");
                                        Validate_CropDetails = "InComplete";
                                        return;
                                    }

                                }
                            }
                        }

                        TextView Croptype_Tv = (TextView) mView.findViewById(R.id.croptype_tv);

                        // Only "Main Crop" and "Multiple Crop" rows count toward the land total.
                        // Rows with any other crop type, or with an empty area or a lone point,
                        // add nothing.
                        if (Croptype_Tv.getText().toString().equalsIgnoreCase("Main Crop") || Croptype_Tv.getText().toString().equalsIgnoreCase("Multiple Crop")) {
                            if (!Area_et.getText().toString().equalsIgnoreCase("") && !Area_et.getText().toString().equals("."))
                                TOTAL_AREA = Float.parseFloat(Area_et.getText().toString()) + TOTAL_AREA;
                        }
                }
                // A total equal to TOTAL_LAND passes; only a larger one fails.
                if (TOTAL_AREA > TOTAL_LAND) {
                    AlertDialogs("Information", "The total area of the farmer is not matched to the records, Please check them properly");
                    Validate_CropDetails = "InComplete";
                    return;
                }
            }
        }

        // 8. Photo inspection pertains to the land or not
        if (Rg_photo_Crop.getCheckedRadioButtonId() == -1) {
            AlertDialogs("Information", "Please select photo pertains to the field");
            Validate_CropDetails = "InComplete";
            return;
        } else {
            // Once the photo answer is given, the inspection date set through the picker is
            // required.
            if (et_dateInspect_crop.getText().toString().equalsIgnoreCase("")) {
                et_dateInspect_crop.setError("Select Date");
                et_dateInspect_crop.requestFocus();
                Validate_CropDetails = "InComplete";
                return;
            }
        }

        // 9. Administrative sanction received or not
        if (Rg_administrative_Crop.getCheckedRadioButtonId() == -1) {
            AlertDialogs("Information", "Please select weather the farmer recieved administrative or not");
            Validate_CropDetails = "InComplete";
            return;
        } else {
            // This is the only place the crop status becomes "Complete".
            Validate_CropDetails = "Complete";
        }
    }

    /**
     * Checks the GPS section and sets Validate_GPSdetails. The water source point must be captured
     * and not "0.0,0.0". After that, each visible photo slot needs its photo: the landmark for
     * Sprinkler, and for other systems the polygon, landmark and both rectification slots, in that
     * order.
     */
    public void ValidationsGps() {

        if(miSystemType1.equalsIgnoreCase("Sprinkler"))
        {
            // getGps stores the water source as "lat,lng", so an uncaptured point is empty and a
            // zero fix reads "0.0,0.0".
            if (waterSource_LaLg_crop.equalsIgnoreCase("") || waterSource_LaLg_crop.equalsIgnoreCase("null") || waterSource_LaLg_crop.equalsIgnoreCase("0.0,0.0")) {
                AlertDialogs("Information", "Please ReCapture WaterSource Location Values");
                return;
            }else if(tv_landmark_photo_crop.getVisibility() ==View.VISIBLE && Landmark_photo.equalsIgnoreCase(""))
            {
                AlertDialogs("Information", "Please take Landmark photo");
                Validate_GPSdetails = "InComplete";
                return;
            }

        }else {
            if (waterSource_LaLg_crop.equalsIgnoreCase("") || waterSource_LaLg_crop.equalsIgnoreCase("null") || waterSource_LaLg_crop.equalsIgnoreCase("0.0,0.0")) {
                AlertDialogs("Information", "Please ReCapture WaterSource Location Values");
                return;
            }else if(tv_polygon_photo_crop.getVisibility() ==View.VISIBLE && PloygonPhoto.equalsIgnoreCase("")) {
                // Slots are required only while visible, so slots hidden by the Sprinkler or
                // rectification layout are not checked.
                AlertDialogs("Information", "Please take Polygon photo");
                Validate_GPSdetails = "InComplete";
                return;
            }else  if(tv_landmark_photo_crop.getVisibility() ==View.VISIBLE && Landmark_photo.equalsIgnoreCase(""))
            {
                AlertDialogs("Information", "Please take Landmark photo");
                Validate_GPSdetails = "InComplete";
                return;
            }else  if(polygon_rectificationTV_ll.getVisibility() ==View.VISIBLE && rectification_photo.equalsIgnoreCase(""))
            {
                AlertDialogs("Information", "Please take Rectification photo");
                Validate_GPSdetails = "InComplete";
                return;
            }else  if(landmark_irrigationrectiTV_ll.getVisibility() ==View.VISIBLE && irrigationrectification_photo.equalsIgnoreCase(""))
            {
                AlertDialogs("Information", "Please take Irrigation Rectification Photo");
                Validate_GPSdetails = "InComplete";
                return;
            }

        }
        Validate_GPSdetails = "Complete";

    }

    /**
     * Shows a non-cancellable message dialog whose Ok button only closes it. Callers show it and
     * return at once, so no answer is awaited.
     */
    public void AlertDialogs(String Title, String Msg) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(FinalInspection.this);

        alertDialog.setTitle(Title);

        // Setting Dialog Message
        alertDialog.setMessage(Msg);
        alertDialog.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Shows a message; on Ok with objValue "Single" it shows the MANGOES Sameland alert and
     * switches the given pair of buttons to Double.
     */
    public void AlertDialogs2_1(String Title, String Msg, String objValue,RadioButton singleLateralRB,RadioButton DoubleLateralRB) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(FinalInspection.this);

        alertDialog.setTitle(Title);

        // Setting Dialog Message
        alertDialog.setMessage(Msg);
        alertDialog.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if(objValue.equalsIgnoreCase("Single")){
                            AlertDialogs("Information","Single Lateral not applicable for MANGOES & MI subtype Sameland");
                            singleLateralRB.setChecked(false);
                            DoubleLateralRB.setChecked(true);
                        }
                    }
                });
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Shows a message whose Ok action depends on Key: "SUBMIT" closes the activity, "VARIATIONS"
     * opens the submit confirmation, and any other key only closes the dialog.
     */
    public void AlertDialogs1(String Title, String Msg,String Key) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(FinalInspection.this);

        alertDialog.setTitle(Title);

        // Setting Dialog Message
        alertDialog.setMessage(Msg);
        alertDialog.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if(Key.equalsIgnoreCase("SUBMIT")) {
                            finish();
                        }

                        if(Key.equalsIgnoreCase("VARIATIONS")) {
                            AlertDialogs_Y_N("Information","Successfully Submitted");
                        }
                    }
                });
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Shows a YES/NO confirmation. YES submits the inspection with status "Reject" when a network
     * is available; otherwise it shows a toast, centred and red below Android 11. NO only closes
     * the dialog.
     */
    public void AlertDialogs_Y_N(String Title, String Msg) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(FinalInspection.this);

        alertDialog.setTitle("Information!!");

        // Setting Dialog Message
        alertDialog.setMessage("Are you sure, You want to submit the data??");
        alertDialog.setPositiveButton("YES",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        if (CheckConnection.isNetworkAvailable(FinalInspection.this)) {
                            insertFinalInspectionDetails("Reject");
                        } else {
                            Toast toast = Toast.makeText(FinalInspection.this, "Check Internet Connection", Toast.LENGTH_SHORT);
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                                View view = toast.getView();
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                view.setBackgroundResource(R.color.red);
                            }
                            toast.show();
                        }

                    }
                });

        alertDialog.setNegativeButton("NO",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Opens the device camera with an image capture intent that has no output file, so the result
     * carries only the small bitmap in the "data" extra that onActivityResult reads. A failure to
     * start the camera is ignored and no photo slot changes.
     */
    private void takePhoto() {
        try {
            Intent cam_intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(cam_intent, CAMERA_REQUEST);
        }catch (Exception e){

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // CAMERA_REQUEST is the code takePhoto() passes. A cancelled capture returns
            // another result code and leaves every photo field unchanged.
            if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {


                // TakePhoto routes the bitmap: each named slot shows it in its image view and
                // stores it as Base64 PNG, replacing any earlier photo of that slot.
                if (TakePhoto.equalsIgnoreCase("Polygon")) {

                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    photo = (Bitmap) data.getExtras().get("data");
                    Iv_polygon_photo_crop.setImageBitmap(photo);
                    // PNG is lossless, so the quality value 100 has no effect; the encoded string
                    // is what the upload map carries.
                    photo.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byte[] byteArray = stream.toByteArray();
                    PloygonPhoto = Base64.encode(byteArray);
                }

                else if (TakePhoto.equalsIgnoreCase("LandMark")) {

                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    photo = (Bitmap) data.getExtras().get("data");
                    Iv_landmark_photo_crop.setImageBitmap(photo);
                    photo.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byte[] byteArray = stream.toByteArray();
                    Landmark_photo = Base64.encode(byteArray);
                }
                else if (TakePhoto.equalsIgnoreCase("Field1_Photo")) {

                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    photo = (Bitmap) data.getExtras().get("data");
                    Iv_field1_photo_comp.setImageBitmap(photo);
                    photo.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byte[] byteArray = stream.toByteArray();
                    field1_photo = Base64.encode(byteArray);
                }
                else if (TakePhoto.equalsIgnoreCase("Field2_Photo")) {

                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    photo = (Bitmap) data.getExtras().get("data");
                    Iv_field2_photo_comp.setImageBitmap(photo);
                    photo.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byte[] byteArray = stream.toByteArray();
                    field2_photo = Base64.encode(byteArray);
                }
                else if (TakePhoto.equalsIgnoreCase("Rectification_Photo")) {

                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    photo = (Bitmap) data.getExtras().get("data");
                    polygon_rectificationIV.setImageBitmap(photo);
                    photo.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byte[] byteArray = stream.toByteArray();
                    rectification_photo = Base64.encode(byteArray);
                }
                else if (TakePhoto.equalsIgnoreCase("Irrigationrectification_Photo")) {

                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    photo = (Bitmap) data.getExtras().get("data");
                    landmark_irrigationrectiIV.setImageBitmap(photo);
                    photo.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byte[] byteArray = stream.toByteArray();
                    irrigationrectification_photo = Base64.encode(byteArray);
                }

                // Extra field photos: the child at index i holds field photo number i + 1
                if (imageslist.getChildCount() > 2) {

                    // Rows from index 2 on are matched by name, the row at index i taking
                    // "Field(i+1)_Photo". Example: TakePhoto "Field4_Photo" matches i = 3, shows
                    // the bitmap in that row and appends its Base64 to base64imagesList.
                    for (int i = 2; i < imageslist.getChildCount(); i++) {
                        View layoutListItem = imageslist.getChildAt(i);
                        int j=i;
                        ++j;
                        Log.d("TakePhoto",TakePhoto+","+j);

                            if (TakePhoto.equalsIgnoreCase("Field" + j + "_Photo")) {

                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                photo = (Bitmap) data.getExtras().get("data");
                                ImageView fieldphoto1_comp_IV = layoutListItem.findViewById(R.id.fieldphoto1_comp_IV);
                                fieldphoto1_comp_IV.setImageBitmap(photo);
                                photo.compress(Bitmap.CompressFormat.PNG, 100, stream);
                                byte[] byteArray = stream.toByteArray();
                                base64imagesList.add(Base64.encode(byteArray));
                            }
                    }
                }
            }
        }
        catch (Exception e){

        }
    }

    /**
     * Records the current position for one GPS button. It needs the GPS provider on and both lat
     * and lng received. The point is shown in that section's views and stored as "lat,lng" text;
     * for example lat "1.5" and lng "2.25" store "1.5,2.25". A source name that matches no branch
     * changes nothing.
     */
    public void getGps(String source) {

        try {
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                if (lat.equalsIgnoreCase("") || lng.equalsIgnoreCase("")) {
                    AlertDialog(context, "GPS Co-ordinates not available, please Re-Capture", "Gps");
                    return;
                }
                // Parsing checks that both texts are numbers; a failure goes to the empty catch,
                // and nothing is recorded.
                latitude = Double.parseDouble(lat);
                longitude = Double.parseDouble(lng);

                if (source.equals("WaterSource")) {
                    LinearLayout wla_crop = (LinearLayout) findViewById(R.id.wla_crop);
                    wla_crop.setVisibility(View.VISIBLE);
                    TextView waterSourceTVLa_crop = (TextView) findViewById(R.id.waterSourceTVLa_crop);
                    waterSourceTVLa_crop.setText("Lat-" + lat);
                    TextView waterSourceTVLg_crop = (TextView) findViewById(R.id.waterSourceTVLg_crop);
                    waterSourceTVLg_crop.setText("Lang-" + lng);
                    waterSource_LaLg_crop = lat + "," + lng;


                } else if (source.equals("HeadControl")) {
                    LinearLayout hla_crop = (LinearLayout) findViewById(R.id.hla_crop);
                    hla_crop.setVisibility(View.VISIBLE);
                    TextView headControlTVLa_crop = (TextView) findViewById(R.id.headControlTVLa_crop);
                    headControlTVLa_crop.setText("La-" + lat);
                    TextView headControlTVLg_crop = (TextView) findViewById(R.id.headControlTVLg_crop);
                    headControlTVLg_crop.setText("Lg-" + lng);
                    HeadControl_LaLg_crop = lat + "," + lng;

                } else  if (source.equals("Tracking")) {
                    LinearLayout tla_crop = (LinearLayout) findViewById(R.id.tla_crop);
                    tla_crop.setVisibility(View.VISIBLE);
                    TextView TraclingTVLa_crop = (TextView) findViewById(R.id.TraclingTVLa_crop);
                    TraclingTVLa_crop.setText("La-" + lat);
                    TextView TraclingTVLg_crop = (TextView) findViewById(R.id.TraclingTVLg_crop);
                    TraclingTVLg_crop.setText("Lg-" + lng);
                    Tracking_LaLg_crop = lat + "," + lng;
                }

            } else {
                AlertDialogs("Information","Your GPS seems to be disabled,Please enable it?");
            }
        }
        catch (Exception e){

        }

    }

    /**
     * Maps a checkbox to "Yes" or "No" for the upload map.
     */
    public String StatusCheck(CheckBox checkId) {
        if(checkId.isChecked()){
            return "Yes";
        }else{
            return "No";
        }
    }

    // Collects the crop rows, component rows and inspection form values into XML payloads
    // and the request map, then submits the final inspection.
    public void insertFinalInspectionDetails(String Level) {

        // Level goes into the Status element of each component row. Crop rows are read in child
        // order and paired by index with CropDeatilsJSONArray entries, and component rows with
        // componentJSONArray entries. Any exception is only logged, and nothing is submitted then.
        try {

            // A group with no choice gives no button, and reading its text throws into the catch
            // at the end, so nothing is submitted.
            RadioButton rb = (RadioButton) findViewById(Rg_photo_Crop.getCheckedRadioButtonId());
            RadioButton AdministrativesanctioType_Rbtn = (RadioButton) findViewById(Rg_administrative_Crop.getCheckedRadioButtonId());

            StringBuilder XMLCropData = new StringBuilder();
            XMLCropData.append("<DocumentElement>");
            if (cropLL.getChildCount() > 0) {
                for (int i = 0; i < cropLL.getChildCount(); i++) {
                    View cropArrayView = cropLL.getChildAt(i);
                    RadioButton lateral_Rbtn_Crop;
                    TextView cropType_Tv = (TextView) cropArrayView.findViewById(R.id.croptype_tv);
                    Spinner FICrop_subCat = (Spinner) cropArrayView.findViewById(R.id.cropgrown_Sp);
                    Spinner FICrop_subcode = (Spinner) cropArrayView.findViewById(R.id.cropDescription_Sp);

                    EditText LSpacingEt = (EditText) cropArrayView.findViewById(R.id.space1_Et);
                    EditText RSpacingEt = (EditText) cropArrayView.findViewById(R.id.space2_Et);
                    EditText area_et = (EditText) cropArrayView.findViewById(R.id.Area_Et);
                    EditText AgeinYears_et = (EditText) cropArrayView.findViewById(R.id.AgeinYears_Et);
                    EditText AgeinMnths_et = (EditText) cropArrayView.findViewById(R.id.AgeinMnths_Et);
                    TextView miSystemType_TV = (TextView) cropArrayView.findViewById(R.id.mcr_irg1_tv);
                    TextView miDripType_TV = (TextView) cropArrayView.findViewById(R.id.mcr_irg2_tv);
                    TextView miSprinklerType_TV = (TextView) cropArrayView.findViewById(R.id.mcr_irg3_tv);
                    // the row's own lateral choice, sent as LateralProposed
                    lateral_Rbtn_Crop = (RadioButton) cropArrayView.findViewById(((RadioGroup) cropArrayView.findViewById(R.id.latrelProp_rg_crop)).getCheckedRadioButtonId());
                    JSONObject jsonObject = CropDeatilsJSONArray.getJSONObject(i);
                    // The database is opened for each row's four single-value lookups and closed
                    // before that row's XML is written.
                    db.open();
                    String Crop_Type = FICrop_subCat.getSelectedItem().toString();
                    String Crop_code = FICrop_subcode.getSelectedItem().toString();
                    // single quotes are doubled so values stay inside the SQL string literals
                    String CropCategory = db.getSingleValue("select distinct Crop_Type_Code from Crop_Master where Crop_Type_Description='" + FICrop_subCat.getSelectedItem().toString().replace("'", "''") + "' COLLATE NOCASE");
                    // The selected spinner texts become FICropCategory and FICropCode, and the
                    // server's CROP_TYPE and CROP_CODE become CropCategory and CropCode, so both
                    // the original and the inspected crop are sent. A category lookup that finds
                    // nothing puts the text null into the code query.
                    String CropCode = db.getSingleValue("select distinct Crop_Code from Crop_Master where Crop_Description='" + FICrop_subcode.getSelectedItem().toString().replace("'", "''") + "' COLLATE NOCASE and Crop_Type_Code='"+(CropCategory == null ? null : CropCategory.replace("'", "''"))+"'");
                    String PhCropcategory = db.getSingleValue("select distinct Crop_Type_Code from Crop_Master where Crop_Type_Description='" + jsonObject.optString("CROP_TYPE").toUpperCase().replace("'", "''") + "' COLLATE NOCASE");
                    String PhCropCode = db.getSingleValue("select distinct Crop_Code from Crop_Master where Crop_Description='" + jsonObject.optString("CROP_CODE").toUpperCase().replace("'", "''") + "' COLLATE NOCASE ");


                    db.close();
                    XMLCropData.append("<CROPDATA>");
                    // Every value passes through xmlText, so markup characters typed into a field
                    // are escaped instead of starting elements.
                    XMLCropData.append("<CropType>"
                            + xmlText(cropType_Tv.getText().toString()) + "</CropType>"

                            + "<Strfi_inspectionby>" + xmlText(et_name_crop.getText().toString()) + "</Strfi_inspectionby>"
                            + "<Designation>" + xmlText(et_desig_crop.getText().toString()) + "</Designation>"
                            + "<CropCategory>" + xmlText(PhCropcategory) + "</CropCategory>"
                            + "<CropCode>" + xmlText(PhCropCode) + "</CropCode>"
                            + "<Area>" + xmlText(area_et.getText().toString()) + "</Area>"
                            + "<LSpacing>" + xmlText(LSpacingEt.getText().toString()) + "</LSpacing>"
                            + "<RSpacing>" + xmlText(RSpacingEt.getText().toString()) + "</RSpacing>"
                            + "<AgeYears>" + xmlText(AgeinYears_et.getText().toString()) + "</AgeYears>"
                            + "<AgeMonth>" + xmlText(AgeinMnths_et.getText().toString()) + "</AgeMonth>"
                            + "<LateralProposed>" + xmlText(lateral_Rbtn_Crop.getText().toString()) + "</LateralProposed>"
                            + "<Farmer_CropID>" + xmlText(jsonObject.optString("FARMER_CROPID")) + "</Farmer_CropID>"
                            + "<MI_System_Type>" + xmlText(miSystemType_TV.getText().toString()) + "</MI_System_Type>"
                            + "<MI_System_DripType>" + xmlText(miDripType_TV.getText().toString()) + "</MI_System_DripType>"
                            + "<MI_System_SprinklerType>" + xmlText(miSprinklerType_TV.getText().toString()) + "</MI_System_SprinklerType>"
                            + "<FICropCategory>" + xmlText(CropCategory) + "</FICropCategory>"
                            + "<FICropCode>" + xmlText(CropCode) + "</FICropCode>");

                    XMLCropData.append("</CROPDATA>");
                }
            }
            XMLCropData.append("</DocumentElement>");

            StringBuilder XMLComponentFIData = new StringBuilder();
            XMLComponentFIData.append("<DocumentElement>");

            if(ComponentLL.getChildCount()>0){
                for (int i = 0; i < ComponentLL.getChildCount(); i++) {
                    View ComponentView = ComponentLL.getChildAt(i);
                    TextView itemNme_Tv = (TextView) ComponentView.findViewById(R.id.item_tv_comp);
                    TextView compItem_Size_Tv = (TextView) ComponentView.findViewById(R.id.size_tv_comp);
                    TextView compItem_Make_Tv = (TextView) ComponentView.findViewById(R.id.make_tv_comp);
                    TextView compItem_Cost_Tv = (TextView) ComponentView.findViewById(R.id.cost_tv_comp);
                    TextView compItem_Qty_Tv = (TextView) ComponentView.findViewById(R.id.invoiceQty_tv_comp);
                    EditText fldQty_et = (EditText) ComponentView.findViewById(R.id.feildQty_Et_comp);
                    TextView difQty_Tv = (TextView) ComponentView.findViewById(R.id.difQty_Et_comp);


                    XMLComponentFIData.append("<XMLDATA>");
                    JSONObject jsonObject = componentJSONArray.getJSONObject(i);

                    // Element names are sent exactly as written, including the space in <ItemID >,
                    // which XML allows before the closing bracket.
                    XMLComponentFIData.append( "<ItemID >" + xmlText(jsonObject.optString("ItemID")) + "</ItemID >"
                            + "<Request_Id>" + xmlText(((TextView) findViewById(R.id.requestid_tv)).getText().toString()) + "</Request_Id>"
                            + "<Status>" + xmlText(Level)+ "</Status>" //status
                            + "<ComponentID>" + xmlText(jsonObject.optString("id")) + "</ComponentID>" //ComponentID
                            + "<Quantity>" +xmlText(fldQty_et.getText().toString()) + "</Quantity>" //Qty
                            + "<Size>" + xmlText(compItem_Size_Tv .getText().toString()) + "</Size>" //Size
                            + "<Createdby>" + xmlText(Login_Page.UserId) + "</Createdby>"); //userId
                    // QUANTITY_DIFFERENCE is the difference shown in the row, which is empty when
                    // it could not be computed.
                    XMLComponentFIData.append("<QUANTITY_DIFFERENCE>"+ xmlText(difQty_Tv.getText().toString()) +"</QUANTITY_DIFFERENCE>"); //QUANTITY_DIFFERENCE
                    XMLComponentFIData.append("</XMLDATA>");
                }
            }
            XMLComponentFIData.append("</DocumentElement>");

            String strFurtherActiontype,strFurtherActionremarks;
            RadioButton FurtherAction_Rb = (RadioButton) findViewById(Rg_furtherAction_Comp.getCheckedRadioButtonId());
            // For "Variations Observed" the action type and remarks are sent empty; for other
            // choices the current spinner item and the remarks text are sent.
            if (FurtherAction_Rb.getText().toString().equalsIgnoreCase("Variations Observed")) {
                strFurtherActiontype = "";
                strFurtherActionremarks = "";
            }else {
                strFurtherActiontype = Sp_ActionType_Comp.getSelectedItem().toString();
                strFurtherActionremarks = ((EditText) findViewById(R.id.FurtherActRemarks_et_comp)).getText().toString();

            }

            RadioButton  rb_Misystem_frmDtls= (RadioButton) findViewById(Rg_Misystem_frmDtls.getCheckedRadioButtonId());

            String specificationsXml = "";
            HashMap<String, String> map = new HashMap<String, String>();

                // Values are sent as shown on screen. GPS points are "lat,lng" text and photos are
                // Base64 PNG, with an empty string for a slot never filled.
                map.put("Request_Id", ((TextView) findViewById(R.id.requestid_tv)).getText().toString()); //Request_Id
                map.put("Proc_No", ((TextView) findViewById(R.id.ProceedingTv)).getText().toString());//Proc_No
                map.put("Phase", ((EditText) findViewById(R.id.Phase_et)).getText().toString());//phase
                map.put("Photo_Pertains_Flag", rb.getText().toString()); //Photo_Pertains_Flag

                map.put("Inspection_Date", ((EditText) findViewById(R.id.dateInspect_et)).getText().toString());//strInspectionDate

                map.put("Administrative_Sanction_Check", AdministrativesanctioType_Rbtn.getText().toString());//strAdministrativeSanctionCheck
                map.put("FINALINVOICE", StatusCheck(chk_invoice_comp)); // strfi_finalinvoice;
                map.put("FIELDDESIGNMAP", StatusCheck(chk_designMap_comp)); //strfi_fielddesignmap;
                map.put("DELIVERYCHALAN", StatusCheck(chk_dlvryChaln_comp)); //strfi_DeliveryChalan;
                map.put("RHYTHUDAIRY", StatusCheck(chk_dairy_comp)); //strfi_Rhythudairy;
                map.put("LETTEROFGUARANTEE", StatusCheck(chk_guarantee_comp)); //strfi_Letterofguarentee;
                map.put("Remarks", ((EditText) findViewById(R.id.remarks_et_comp)).getText().toString()); //Remarks
                map.put("Created_By", Login_Page.UserId); // Created_By : Updated by User ID
                map.put("FI_LANDMARK", Landmark_photo); // Landmark Photo
                map.put("GPS_Water_Source", waterSource_LaLg_crop); // Water Source GPS
                map.put("ComponentXML", XMLComponentFIData.toString());
                map.put("cropXML", XMLCropData.toString());
                map.put("strFurtherAction", FurtherAction_Rb.getText().toString());
                map.put("strFurtherActiontype", strFurtherActiontype);
                map.put("strFurtherActionremarks", strFurtherActionremarks);
                map.put("MISystemType", rb_Misystem_frmDtls.getText().toString());
                map.put("MISystemsubtype", ((TextView) findViewById(R.id.misubtype_tv)).getText().toString());

                map.put("fieldphoto1", field1_photo)   ; // strfieldphoto1;
                map.put("fieldphoto2", field2_photo)   ; // strfieldphoto2;

            map.put("img_polygon_rectification", rectification_photo)   ; // strpolygon_rectification;
            map.put("img_Landmark_Irrigationrectification", irrigationrectification_photo)   ;// strLandmark_Irrigationrectification;


                RadioButton rb_priliminary = (RadioButton) findViewById(Rg_priliminary_Crop.getCheckedRadioButtonId());
                RadioButton rb_gps = (RadioButton) findViewById(Rg_gps_Crop.getCheckedRadioButtonId());
                RadioButton rb_installation = (RadioButton) findViewById(Rg_installation_Crop.getCheckedRadioButtonId());
                RadioButton rb_emitters = (RadioButton) findViewById(Rg_emitters_Crop.getCheckedRadioButtonId());
                RadioButton rb_trail = (RadioButton) findViewById(Rg_trail_Crop.getCheckedRadioButtonId());
                RadioButton rb_demo = (RadioButton) findViewById(Rg_demo_Crop.getCheckedRadioButtonId());
                RadioButton rb_trench = (RadioButton) findViewById(Rg_trench_Crop.getCheckedRadioButtonId());
                RadioButton rb_delChallan = (RadioButton) findViewById(Rg_delChallan_Crop.getCheckedRadioButtonId());
                RadioButton rb_rythuDairy = (RadioButton) findViewById(Rg_rythuDairy_Crop.getCheckedRadioButtonId());
                RadioButton rb_guaranteeLetter = (RadioButton) findViewById(Rg_guaranteeLetter_Crop.getCheckedRadioButtonId());
                // Yes/no answers are sent as "Y" when the checked label is Yes in any case, and as
                // "N" for any other label.
                String rb_priliminary_Tag = rb_priliminary.getText().toString().equalsIgnoreCase("Yes") ? "Y" : "N";
                String rb_gps_Tag = rb_gps.getText().toString().equalsIgnoreCase("Yes") ? "Y" : "N";
                String delivery_cha_Tag = rb_delChallan.getText().toString().equalsIgnoreCase("Yes") ? "Y" : "N";
                String rythuDairy_Tag = rb_rythuDairy.getText().toString().equalsIgnoreCase("Yes") ? "Y" : "N";
                String guarntee_tag = rb_guaranteeLetter.getText().toString().equalsIgnoreCase("Yes") ? "Y" : "N";

              // Sprinkler systems send every drip-only value empty: area difference, spacings,
              // dripper count, plant count, polygon photo, head control and tracking points, and
              // the five drip questions inside the specifications XML.
              if (miSystemType1.equalsIgnoreCase("Sprinkler")) {

                  map.put("DIFF_OF_AREA", "");
                  map.put("LATERAL_SPACING", "");
                  map.put("REP_DRIPPER_SPACING", "");
                  map.put("Dripper_Spacing", "");
                  map.put("No_of_Drippers", "");
                  specificationsXml = "<REQUEST_ID>" + xmlText(((TextView) findViewById(R.id.requestid_tv)).getText().toString()) + "</REQUEST_ID>"

                          + "<Land_Marking_Of_Preliminary_Inspection_Tailled>" + rb_priliminary_Tag + "</Land_Marking_Of_Preliminary_Inspection_Tailled>"
                          + "<Land_Marking_Of_Preli_Insp_Tailled_Remarks>" + xmlText(Et_priliminary_crop.getText().toString()) + "</Land_Marking_Of_Preli_Insp_Tailled_Remarks>"
                          + "<Gps_Coordinates_tallied>" + rb_gps_Tag + "</Gps_Coordinates_tallied>"
                          + "<Gps_Coordinates_tallied_Remarks>" + xmlText(et_gps_crop.getText().toString()) + "</Gps_Coordinates_tallied_Remarks>"
                          + "<Installation_As_Per_Design>" + "" + "</Installation_As_Per_Design>"
                          + "<Installation_As_Per_Design_Remarks>" +  "" + "</Installation_As_Per_Design_Remarks>"
                          + "<Checked_The_Discharge_of_Mitters>" + "" + "</Checked_The_Discharge_of_Mitters>"
                          + "<Checked_The_Discharge_of_Mitters_Remarks>" + "" + "</Checked_The_Discharge_of_Mitters_Remarks>"
                          + "<Trail_Run_Conducted>" + "" + "</Trail_Run_Conducted>"
                          + "<Trail_Run_Conducted_Remarks>" + "" + "</Trail_Run_Conducted_Remarks>"
                          + "<Demo_Of_Fertigation_With_Ventury>" + "" + "</Demo_Of_Fertigation_With_Ventury>"
                          + "<Demo_Of_Fertigation_With_Ventury_Remarks>" + "" + "</Demo_Of_Fertigation_With_Ventury_Remarks>"
                          + "<Trench_Closed>" + "" + "</Trench_Closed>"
                          + "<Trench_Closed_Remarks>" + "" + "</Trench_Closed_Remarks>"

                          + "<Receipt_Of_Delivery_Challan>" + delivery_cha_Tag + "</Receipt_Of_Delivery_Challan>"
                          + "<Receipt_Of_Delivery_Challan_Remarks>" + xmlText(et_delChallan_crop.getText().toString()) + "</Receipt_Of_Delivery_Challan_Remarks>"
                          + "<Receipt_Of_Rythu_Dairy_In_Telugu>" + rythuDairy_Tag + "</Receipt_Of_Rythu_Dairy_In_Telugu>"
                          + "<Receipt_Of_Rythu_Dairy_In_Telugu_Remarks>" + xmlText(et_rythuDairy_crop.getText().toString()) + "</Receipt_Of_Rythu_Dairy_In_Telugu_Remarks>"
                          + "<Receipt_Of_Guarantee_Letter>" + guarntee_tag + "</Receipt_Of_Guarantee_Letter>"
                          + "<Receipt_Of_Guarantee_Letter_Remarks>" + xmlText(et_guaranteeLetter_crop.getText().toString()) + "</Receipt_Of_Guarantee_Letter_Remarks>"

                          + "<Created_By>" + xmlText(Login_Page.UserId) + "</Created_By>";

                  map.put("strspecifications_XML", "<DocumentElement><FIR_SPECIFICATIONS>" + specificationsXml +
                          "</FIR_SPECIFICATIONS></DocumentElement>"); //FIR_SPECIFICATIONS
                  map.put("No_of_Plants_observed", "");

                  map.put("FI_POLYGON", "");

                  map.put("GPS_Head_Control_Unit", "");
                  map.put("GPS_Tracking_Of_the_field", "");
                  }
                else {
                  // Other systems also read the five drip question groups, and each needs a
                  // checked button here.
                  String rbr_installation_Tag = rb_installation.getText().toString().equalsIgnoreCase("Yes") ? "Y" : "N";
                  String rbr_emitters_Tag = rb_emitters.getText().toString().equalsIgnoreCase("Yes") ? "Y" : "N";
                  String rbr_trail_Tag = rb_trail.getText().toString().equalsIgnoreCase("Yes") ? "Y" : "N";
                  String rbr_demo_Tag = rb_demo.getText().toString().equalsIgnoreCase("Yes") ? "Y" : "N";
                  String rbr_trench_Tag = rb_trench.getText().toString().equalsIgnoreCase("Yes") ? "Y" : "N";

                  map.put("DIFF_OF_AREA", et_differenceArea_frmDtls.getText().toString());
                  map.put("LATERAL_SPACING", et_lateralspacing_frmDtls.getText().toString());
                  map.put("REP_DRIPPER_SPACING", et_dripperspacing_frmDtls.getText().toString());
                  map.put("Dripper_Spacing", ((TextView) findViewById(R.id.dripperspacing_tv_crop)).getText().toString());
                  map.put("No_of_Drippers", ((TextView) findViewById(R.id.nodrippers_tv_crop)).getText().toString());
                  specificationsXml = "<REQUEST_ID>" + xmlText(((TextView) findViewById(R.id.requestid_tv)).getText().toString()) + "</REQUEST_ID>"

                          + "<Land_Marking_Of_Preliminary_Inspection_Tailled>" + rb_priliminary_Tag + "</Land_Marking_Of_Preliminary_Inspection_Tailled>"
                          + "<Land_Marking_Of_Preli_Insp_Tailled_Remarks>" + xmlText(Et_priliminary_crop.getText().toString()) + "</Land_Marking_Of_Preli_Insp_Tailled_Remarks>"
                          + "<Gps_Coordinates_tallied>" + rb_gps_Tag + "</Gps_Coordinates_tallied>"
                          + "<Gps_Coordinates_tallied_Remarks>" + xmlText(et_gps_crop.getText().toString()) + "</Gps_Coordinates_tallied_Remarks>"
                          + "<Installation_As_Per_Design>" + rbr_installation_Tag + "</Installation_As_Per_Design>"
                          + "<Installation_As_Per_Design_Remarks>" + xmlText(et_installation_crop.getText().toString()) + "</Installation_As_Per_Design_Remarks>"
                          + "<Checked_The_Discharge_of_Mitters>" + rbr_emitters_Tag + "</Checked_The_Discharge_of_Mitters>"
                          + "<Checked_The_Discharge_of_Mitters_Remarks>" + xmlText(et_emitters_crop.getText().toString()) + "</Checked_The_Discharge_of_Mitters_Remarks>"
                          + "<Trail_Run_Conducted>" + rbr_trail_Tag + "</Trail_Run_Conducted>"
                          + "<Trail_Run_Conducted_Remarks>" + xmlText(et_trail_crop.getText().toString()) + "</Trail_Run_Conducted_Remarks>"
                          + "<Demo_Of_Fertigation_With_Ventury>" + rbr_demo_Tag + "</Demo_Of_Fertigation_With_Ventury>"
                          + "<Demo_Of_Fertigation_With_Ventury_Remarks>" + xmlText(et_demo_crop.getText().toString()) + "</Demo_Of_Fertigation_With_Ventury_Remarks>"
                          + "<Trench_Closed>" + rbr_trench_Tag + "</Trench_Closed>"
                          + "<Trench_Closed_Remarks>" + xmlText(et_trench_crop.getText().toString()) + "</Trench_Closed_Remarks>"

                          + "<Receipt_Of_Delivery_Challan>" + delivery_cha_Tag + "</Receipt_Of_Delivery_Challan>"
                          + "<Receipt_Of_Delivery_Challan_Remarks>" + xmlText(et_delChallan_crop.getText().toString()) + "</Receipt_Of_Delivery_Challan_Remarks>"
                          + "<Receipt_Of_Rythu_Dairy_In_Telugu>" + rythuDairy_Tag + "</Receipt_Of_Rythu_Dairy_In_Telugu>"
                          + "<Receipt_Of_Rythu_Dairy_In_Telugu_Remarks>" + xmlText(et_rythuDairy_crop.getText().toString()) + "</Receipt_Of_Rythu_Dairy_In_Telugu_Remarks>"
                          + "<Receipt_Of_Guarantee_Letter>" + guarntee_tag + "</Receipt_Of_Guarantee_Letter>"
                          + "<Receipt_Of_Guarantee_Letter_Remarks>" + xmlText(et_guaranteeLetter_crop.getText().toString()) + "</Receipt_Of_Guarantee_Letter_Remarks>"

                          + "<Created_By>" + xmlText(Login_Page.UserId) + "</Created_By>";

                  map.put("strspecifications_XML", "<DocumentElement><FIR_SPECIFICATIONS>" + specificationsXml +
                          "</FIR_SPECIFICATIONS></DocumentElement>"); //FIR_SPECIFICATIONS
                  map.put("No_of_Plants_observed", ((EditText) findViewById(R.id.NoofPlants_Observ_et)).getText().toString());

                  map.put("FI_POLYGON", PloygonPhoto);

                  map.put("GPS_Head_Control_Unit", HeadControl_LaLg_crop);
                  map.put("GPS_Tracking_Of_the_field", Tracking_LaLg_crop);
              }
            // The whole map, Base64 photos included, is written to the debug log.
            Log.d("cv..", String.valueOf(map));
            // The map is handed over through a static field of WebserviceCall, so it must be set
            // before Loaddata starts the call.
            WebserviceCall.finalInspectionData = map;
            Loaddata("InsertFinalInspectionDetails");


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Encodes a value as XML character data for the payloads above.
    private static String xmlText(String value) {
        // String.valueOf turns a null into the text "null", so a lookup that finds nothing is sent
        // as <CropCode>null</CropCode> rather than as an empty element. htmlEncode escapes markup
        // characters, so "a<b & c" becomes "a&lt;b &amp; c".
        return TextUtils.htmlEncode(String.valueOf(value));
    }


    /**
     * Runs the approve path. Farmer, crop and GPS sections must validate, every field quantity
     * must be entered and not above its invoice quantity, and all five document boxes must be
     * ticked. Remarks and both field photos must be given, a further action chosen with its type
     * and remarks, and the certification ticked. Then no crop row or component may differ from
     * what was loaded, and the further action may not be "Variations Observed". Only then does the
     * YES/NO confirmation submit as "Approve".
     */
    public void SaveFinalInspectionDetails() {
        try {
            // Farmer Details
            Validations();
            if (!Validate_FarmerDetails.equalsIgnoreCase("Complete")) {
                AlertDialogs("Information", "Farmer Details are pending");
                return;
            }

            // Crop Details
            ValidationsCrop();
            if (!Validate_CropDetails.equalsIgnoreCase("Complete"))
            {
                AlertDialogs("Information", "Crop Details are pending");
                return;
            }

            // GPS Details
            ValidationsGps();
            if (!Validate_GPSdetails.equalsIgnoreCase("Complete")) {
                AlertDialogs("Information", "GPS Details are pending");
                return;
            }
            if (ComponentLL.getChildCount() > 0) {
                // A failure while checking the quantities is only logged; the remaining checks still run
                try {
                    for (int i = 0; i < ComponentLL.getChildCount(); i++) {
                        View view = ComponentLL.getChildAt(i);
                        EditText fieldQty_et = view
                                .findViewById(R.id.feildQty_Et_comp);

                        TextView invoiceQty_tv = view
                                .findViewById(R.id.invoiceQty_tv_comp);

                        if (fieldQty_et.getText().toString().equalsIgnoreCase("")) {
                            AlertDialogs("Information", "Please enter As in field Quantity");
                            fieldQty_et.requestFocus();
                            return;
                        } else if (Double.parseDouble(invoiceQty_tv.getText().toString()) < Double.parseDouble(fieldQty_et.getText().toString())) {
                            AlertDialogs("Information", "As in field quantity Should not be greater than As per final invoice quantity");
                            fieldQty_et.requestFocus();
                            return;
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // All five submission copies must be ticked; otherwise the else at the end shows one
            // alert and none of the later checks run.
            if (chk_invoice_comp.isChecked() && chk_designMap_comp.isChecked()
                    && chk_dlvryChaln_comp.isChecked() && chk_dairy_comp.isChecked()
                    && chk_guarantee_comp.isChecked())
                {
                    if (((EditText) findViewById(R.id.remarks_et_comp)).getText().toString().equalsIgnoreCase(""))
                    {
                        AlertDialogs("Information", "Please enter remarks");
                        ((EditText) findViewById(R.id.remarks_et_comp)).requestFocus();
                        return;
                    }
                    if (field1_photo.equalsIgnoreCase("")) {
                        AlertDialogs("Information", "Please take field's photo");
                        return;
                    }
                    if (field2_photo.equalsIgnoreCase("")) {
                        AlertDialogs("Information", "Please take field's photo");
                        return;
                    }
                    if (Rg_furtherAction_Comp.getCheckedRadioButtonId()==-1)
                    {
                        AlertDialogs("Information", "Please select Further Action");
                        return;
                    }
                    if (((LinearLayout) findViewById(R.id.spinner_ll)).getVisibility() == View.VISIBLE)
                    {
                        if (Sp_ActionType_Comp.getSelectedItem().toString().equalsIgnoreCase("--Select--"))
                        {
                            AlertDialogs("Information", "Please select type");
                            Sp_ActionType_Comp.setFocusable(true);
                            Sp_ActionType_Comp.setFocusableInTouchMode(true);
                            Sp_ActionType_Comp.requestFocus();
                            return;
                        }
                        else if (!Sp_ActionType_Comp.getSelectedItem().toString().equalsIgnoreCase("--Select--"))
                        {
                            Sp_ActionType_Comp.setFocusable(false);
                            Sp_ActionType_Comp.setFocusableInTouchMode(false);
                            Sp_ActionType_Comp.clearFocus();
                        }

                    }
                if (((EditText) findViewById(R.id.FurtherActRemarks_et_comp)).getVisibility() == View.VISIBLE) {
                    if (((EditText) findViewById(R.id.FurtherActRemarks_et_comp)).getText().toString().equalsIgnoreCase("")) {
                        ((EditText) findViewById(R.id.FurtherActRemarks_et_comp)).setError("Please enter remarks");
                        ((EditText) findViewById(R.id.FurtherActRemarks_et_comp)).requestFocus();
                        return;
                    }
                }

                if (!((CheckBox) findViewById(R.id.certified_chk)).isChecked())
                {
                    AlertDialogs("Information", "Please select the certification");
                    return;
                }

                if (cropLL.getChildCount() > 0) {

                    StringBuilder changedValues = new StringBuilder();
                    for (int i = 0; i < cropLL.getChildCount(); i++)
                    {
                        View view = cropLL.getChildAt(i);
                        EditText space1_et = view
                                .findViewById(R.id.space1_Et);
                        EditText space2_et = view
                                .findViewById(R.id.space2_Et);
                        EditText area_et = view
                                .findViewById(R.id.Area_Et);
                        Rg_laterlProp = view.findViewById(R.id.latrelProp_rg_crop);
                        RadioButton lateralProposed_rb = (RadioButton) view.findViewById(Rg_laterlProp.getCheckedRadioButtonId());

                        // A row equal to the snapshot in all four values is skipped. The first
                        // differing row shows its changed values joined with no separator in a
                        // toast and stops the submission; for example, left spacing "6" changed to
                        // "7" with the area kept shows "7".
                        if (cropList.get(i).getLeftSpacing().equalsIgnoreCase(space1_et.getText().toString())
                                && cropList.get(i).getRightSpacing().equalsIgnoreCase(space2_et.getText().toString())
                                && cropList.get(i).getArea().equalsIgnoreCase(area_et.getText().toString())
                                && cropList.get(i).getLateralProposed().equalsIgnoreCase(lateralProposed_rb.getText().toString()))
                        {
                            continue;
                        }
                        if (!cropList.get(i).getLeftSpacing().equalsIgnoreCase(space1_et.getText().toString()))
                            changedValues.append(space1_et.getText().toString());
                        if (!cropList.get(i).getRightSpacing().equalsIgnoreCase(space2_et.getText().toString()))
                            changedValues.append(space2_et.getText().toString());
                        if (!cropList.get(i).getArea().equalsIgnoreCase(area_et.getText().toString()))
                            changedValues.append(area_et.getText().toString());
                        if (!cropList.get(i).getLateralProposed().equalsIgnoreCase(lateralProposed_rb.getText().toString()))
                            changedValues.append(lateralProposed_rb.getText().toString());
                        Toast.makeText(getApplicationContext(),changedValues.toString(),Toast.LENGTH_LONG).show();
                        AlertDialogs("Information", "Variations Observed so select Variations Observed");
                        return;
                    }
                }

                if (ComponentLL.getChildCount() > 0) {
                    for (int i = 0; i < ComponentLL.getChildCount(); i++) {
                        View view = ComponentLL.getChildAt(i);
                        EditText fieldQty_et = view.findViewById(R.id.feildQty_Et_comp);
                        Log.d("fieldqty",invoiceList.get(i)+","+fieldQty_et.getText().toString());
                        // The raw invoice text must equal the typed field quantity as text, so
                        // "10" and "10.0" count as different.
                        if (!invoiceList.get(i).equalsIgnoreCase(fieldQty_et.getText().toString())) {
                            AlertDialogs("Information", "Variations Observed so select Variations Observed");
                            return;
                        }
                    }
                }

                // Reached only when nothing differs, and then "Variations Observed" is refused as
                // the further action.
                RadioButton radioButton = (RadioButton) findViewById(Rg_furtherAction_Comp.getCheckedRadioButtonId());

                if (radioButton.getText().toString().equalsIgnoreCase("Variations Observed"))
                {
                    AlertDialogs("Information", "No Variations Observed so select Needs Rectification or Recommended for payment");
                    return;
                }


                AlertDialog.Builder alertDialog = new AlertDialog.Builder(FinalInspection.this);
                alertDialog.setTitle("Information!!");
                alertDialog.setMessage("Are you sure, You want to submit the data??");
                alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (CheckConnection.isNetworkAvailable(FinalInspection.this)) {
                            // "Approve" becomes the Status of every component row in the upload.
                            insertFinalInspectionDetails("Approve");
                        } else {
                            @SuppressLint("ShowToast") final Toast toast = Toast.makeText(FinalInspection.this,
                                    "Check Internet Connection", Toast.LENGTH_SHORT);

                            // Set the gravity to the center of the screen
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                                @SuppressLint("ResourceType") View toastView = toast.getView();
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toastView.setBackgroundResource(R.color.red);
                            }
                            toast.show();
                        }


                    }
                });
                alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alertDialog.setCancelable(false);
                alertDialog.show();

            } else {
                AlertDialogs("Information", "Please check all the copies of submission");

                return;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Back asks for confirmation. YES clears the stored position and opens Home_Act1; NO keeps the
     * inspection open.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(FinalInspection.this);
        alertDialog.setTitle("Information");
        alertDialog.setMessage("Are you sure you want to Discontinue");
        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                lat = "";
                lng = "";
                Intent intentHome = new Intent(FinalInspection.this, Home_Act1.class);
                startActivity(intentHome);
            }
        });
        alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertDialog.setCancelable(false);
        alertDialog.show();

    }

    /**
     * Once the client connects, the permission is checked again, which requests it when still
     * missing or starts updates through getMyLocation when granted.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        checkPermissions();
    }

    /**
     * Keeps lat and lng as the decimal text of the newest fix; a null location leaves the previous
     * values.
     */
    @Override
    public void onLocationChanged(Location location) {
        mylocation = location;
        if (mylocation != null) {
            lat = Double.toString(location.getLatitude());
            lng = Double.toString(mylocation.getLongitude());
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * Watches the inspector name field and marks names of one or two characters; an empty field is
     * left to Validations.
     */
    private class MyTextWatcher implements TextWatcher {

        private View view;

        private MyTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
        }

        public void afterTextChanged(Editable ss) {
            if (!TextUtils.isEmpty(ss) && ss.length()<3) {
                et_name_crop.setError("Name should be more than 3 characters");
                et_name_crop.requestFocus();
            }
        }
    }

    /**
     * Requests high-accuracy updates every 3 seconds after checking the device location settings.
     * Updates start only when the settings check succeeds and fine location is granted. When the
     * settings need a change, the resolution dialog is shown and a failure to show it is ignored.
     * Without a connected client nothing happens.
     */
    @SuppressLint("MissingPermission")
    private void getMyLocation(){
        if(googleApiClient!=null) {
            if (googleApiClient.isConnected()) {
                if (ContextCompat.checkSelfPermission(FinalInspection.this, Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
                    // The last known location is kept in mylocation only; lat and lng change only
                    // in onLocationChanged.
                    mylocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
                    LocationRequest locationRequest = new LocationRequest();
                    locationRequest.setInterval(3000);
                    locationRequest.setFastestInterval(3000);
                    locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                    LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                            .addLocationRequest(locationRequest);
                    builder.setAlwaysShow(true);
                    PendingResult<LocationSettingsResult> result =
                            LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
                    result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                        @Override
                        public void onResult(LocationSettingsResult result) {
                            final Status status = result.getStatus();
                            switch (status.getStatusCode()) {
                                case LocationSettingsStatusCodes.SUCCESS:
                                    if (ContextCompat.checkSelfPermission(FinalInspection.this, Manifest.permission.ACCESS_FINE_LOCATION)
                                            == PackageManager.PERMISSION_GRANTED) {
                                        LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, FinalInspection.this);
                                    }
                                    // All location settings are satisfied. The client can initialize location
                                    // requests here.
                                    break;
                                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                    try {
                                        // Show the dialog by calling startResolutionForResult().
                                        status.startResolutionForResult(FinalInspection.this, REQUEST_CHECK_SETTINGS_GPS);

                                    } catch (IntentSender.SendIntentException e) {
                                        // Ignore the error.
                                    }
                                    break;
                                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                    // Location settings are not satisfied. However, we have no way to fix the
                                    // settings so we won't show the dialog.
                                    break;
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Requests fine location when it is missing, otherwise goes straight to getMyLocation; the
     * request's outcome arrives in onRequestPermissionsResult.
     */
    @SuppressLint("MissingPermission")
    private void checkPermissions() {
        int permissionLocation = ContextCompat.checkSelfPermission(FinalInspection.this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (permissionLocation != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
            if (!listPermissionsNeeded.isEmpty()) {
                ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray
                        (new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            }
        } else
            getMyLocation();

    }

    /**
     * Ignores the request code and results and checks the permission state itself; when it is
     * granted, location updates are started.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (ContextCompat.checkSelfPermission(FinalInspection.this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            getMyLocation();
        }
    }

    /**
     * Stops updates only while connected, then disconnects the client. The client is used without
     * a null check; setUpGClient builds it in every new instance because lng starts empty.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy fired ........stopLoationUpdates");
        if (googleApiClient.isConnected()) {
            stopLocationUpdates();
        }
        googleApiClient.disconnect();
        Log.d(TAG, "isConnected ...............: " + googleApiClient.isConnected());
    }

    /**
     * Removes this activity as the client's location update listener.
     */
    protected void stopLocationUpdates() {
        LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, FinalInspection.this);
        Log.d(TAG, "Location update stopped .......................");

    }
}
