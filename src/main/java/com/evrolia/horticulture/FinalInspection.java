package com.evrolia.horticulture;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evrolia.Hc.database.DBAdapter;
import com.evrolia.Hc.server.CheckConnection;
import com.evrolia.Hc.server.WebserviceCall;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Final inspection screen for one farmer. It receives Play services connection and location
 * callbacks and holds the form views and values gathered across its tabs.
 */
public class FinalInspection extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {
    CheckConnection conn_obj;
    ProgressDialog progressDialog;
    Handler mHandler;
    private GoogleApiClient googleApiClient;
    /**
     * Request codes for the GPS settings and permission results; they must stay distinct from each
     * other and from CAMERA_REQUEST.
     */
    private final static int REQUEST_CHECK_SETTINGS_GPS = 0x1;
    private final static int REQUEST_ID_MULTIPLE_PERMISSIONS = 0x2;
    JSONObject FarmerDeatilsJSONObject;
    JSONArray CropDeatilsJSONArray, componentJSONArray;
    String FarmerID, areaProposed;
    GPSTracker gps ;
    Context context;
    DBAdapter db;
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

    String miSystemType, waterSharing = "", Validate_FarmerDetails = "InComplete", Validate_CropDetails = "Incomplete",
            Validate_GPSdetails = "Incomplete", miSystemType1;

    String TakePhoto = "",PloygonPhoto="",Landmark_photo="",b ="",field1_photo="", field2_photo="", rectification_photo="", irrigationrectification_photo="";

    String waterSource_LaLg_crop = "", HeadControl_LaLg_crop = "", Tracking_LaLg_crop = "", Financial_Year_From_Server;

    String Tripartite_Agreement = "N", NEED_RECTIFCN = "",imgdata_FI_POLYGON="",imgdata_FI_lANDMARK="";
    Button Bt_tracking_crop, Bt_headcontrol_crop, Bt_wtrsrc_crop, Bt_FinalSubmit;
    String companyId = "", imgPolygonRectification = "", imgLandmarkIrigation = "";
    ImageButton imgBt_Date;
    Spinner Sp_ActionType_Comp;
    LinearLayout nodrippers_ll_crop, dripperspacing_ll_crop,imageslist;
    ArrayList<String> base64imagesList;
    static ArrayList<ClsCrop> cropList;
    static ArrayList<String> invoiceList;
    private Location mylocation;
    float TOTAL_LAND = 0.0F;
    private final static int CAMERA_REQUEST = 1888;
    Bitmap photo;
    double latitude = 0.0, longitude = 0.0;
    int VALUE = 100, cropId = 50;
    public String lat = "", lng = "";
    private String TAG = FinalInspection.class.getSimpleName();
    double mainCropAreaFromServer = 0.0, interCropAreaFromServer = 0.0, multipleCropAreaFromServer = 0.0;

    /**
     * Shows a non-cancelable progress dialog and starts a network call to Url. Results arrive as
     * handler message codes.
     */
    private void Loaddata(String Url) {
        progressDialog = new ProgressDialog(FinalInspection.this);
        // Overriding dispatchMessage runs this code for every message, while the base class still
        // delivers it as usual. The code checks are independent ifs, and each code matches at most
        // one branch.
        mHandler = new Handler() {
            @Override
            public void dispatchMessage(Message msg) {
                super.dispatchMessage(msg);
                // Every message closes the progress dialog first, whatever its code, so the
                // blocking spinner never outlives the request.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Only code 1001 raises the "Data Not Found" alert; the 1000 test never changes
                // the result.
                if ((msg.what != 1000) && (msg.what == 1001)) {
                    Dialogs.AlertDialog(FinalInspection.this, "Data Not Found");
                }
                if (msg.what == 0x1) {//EXCEPTION STATEMENTS
                    System.out.println("********No New Data************");
                    Toast toast5=Toast.makeText(FinalInspection.this, "Exception Occured", Toast.LENGTH_SHORT);
                    // From API 30 a plain text toast has no custom view, so centring and the red
                    // background are applied only below that level.
                    if(Build.VERSION.SDK_INT<30) {
                        View view5 = toast5.getView();
                        toast5.setGravity(Gravity.CENTER, 0, 0);
                        view5.setBackgroundResource(R.color.red);
                    }
                    toast5.show();
                }
                if (msg.what == 100) {
                    System.out.println("********Error Occered************");
                    Toast.makeText(FinalInspection.this, WebserviceCall.Error, Toast.LENGTH_LONG).show();

                }
                if (msg.what == 11 || msg.what == 98 || msg.what == 21) {
                    System.out.println("********Soap Fault or xml problem**********");
                    Toast.makeText(FinalInspection.this, WebserviceCall.Error, Toast.LENGTH_LONG).show();

                }
                if (msg.what == 1100) {
                    // The uploaded count is read from WebserviceCall's static field when message
                    // 1100 arrives.
                    AlertDialogs1("Information", "Final Insfection Records : " + WebserviceCall.serverUploadcount + " Uploaded", "SUBMIT");
                }
                if (msg.what == 10) {
                    System.out.println("********No Internet Connection************");
                    Toast.makeText(FinalInspection.this, "Timeout", Toast.LENGTH_LONG).show();

                }
            }
        };
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait.......");
        progressDialog.show();
        // CheckConnection reports back only through mHandler, so the handler must exist before
        // this call.
        conn_obj = new CheckConnection(FinalInspection.this, mHandler, Url);
        conn_obj.checkNetworkAvailability();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.final_inspection);
        context = this;
        db = new DBAdapter(this);

        // The launching intent must carry extras with FARMER_HPNO; without extras this line
        // throws.
        FarmerID = getIntent().getExtras().getString("FARMER_HPNO");
        Log.d("farmerId", FarmerID);


        // Runtime permission checks exist only from API 23; older devices read device details at
        // once.
        if (Build.VERSION.SDK_INT >= 23) {
            checkPermissions();
        } else {
            HomeData.readDeviceDetails(this);
        }
        // setUpGClient reads locationManager, so it must be assigned before that call.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // The user is asked to enable GPS before the location client is set up, but setup goes on
        // either way.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }

        setUpGClient();
        initializeViews();
    }

    private synchronized void setUpGClient() {
        // The Play services client is built and connected only when the GPS provider is off or no
        // longitude has been stored yet; otherwise no client exists.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || (lat == null || lng.isEmpty())) {

            this.googleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this).addApi(LocationServices.API).build();
            this.googleApiClient.connect();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();


        // The settings item is consumed here and does nothing more.
        if (id == R.id_2.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    private void buildAlertMessageNoGps() {

        AlertDialog(context, "Your GPS seems to be disabled,Please enable it?","GPS Disable");
    }
    /**
     * Shows the custom alert layout with no title. It cannot be cancelled, so only OK closes it. A
     * DialogType of "GPS Disable", in any letter case, makes OK open the location settings.
     */
    public void AlertDialog(Context context, String strMessage,final String DialogType) {
        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.alert_dialog);

        TextView message_textView = (TextView) dialog.findViewById(R.id_2.message_textView);
        message_textView.setText(strMessage);

        Button okButton = (Button) dialog.findViewById(R.id_2.ok_button);
        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(DialogType.equalsIgnoreCase("GPS Disable"))
                {
                    // The settings screen is started before the dialog is cancelled; both happen
                    // on the same tap.
                    launchGPSOptions();
                    dialog.cancel();
                }
                else
                    dialog.dismiss();
            }
        });
        // Prevents show from being called again on a dialog already on screen.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
    private void launchGPSOptions() {
        final Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivity(intent);
    }
}
