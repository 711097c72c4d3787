/*
 * Runs the after-sales service form: the user picks a mandal, panchayat and villages from the
 * local database, enters farmer, phone, resource-person and problem details, and attaches
 * geotagged field photos. Typing a 17-character farmer id fetches the farmer's name, phone and
 * primary financial year through WebserviceCall. The upload button runs checkValidation, then
 * submitAFSSData copies the form into WebserviceCall's static fields and builds four XML documents
 * before calling Loaddata. Location callbacks keep the lat and lng strings current. Each accepted
 * photo is stored under the running id_rem key in filePaths, bitmapMap and docCoordinatesMap, and
 * these three maps must stay in step.
 */
package com.evrolia.horticulture;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.evrolia.Hc.database.DBAdapter;
import com.evrolia.Hc.server.CheckConnection;
import com.evrolia.Hc.server.WebserviceCall;
import com.evrolia.RI.Item;
import com.evrolia.RI.ProbByFrmrs;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Because the activity implements several listener interfaces itself, onClick, both
 * onCheckedChanged overloads, the Google API connection callbacks and onLocationChanged all arrive
 * here. The UNSYNCHRONIZED value used by saveData is not declared in this class, so it comes from
 * one of the implemented interfaces.
 */
public class AfterSalesDetails extends AppCompatActivity implements MultiSelectionSpinner.OthersSelected, View.OnClickListener, RadioGroup.OnCheckedChangeListener, LocationListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, CompoundButton.OnCheckedChangeListener, DBConstants {
    private TextView mDisticSp;
    private Spinner mMandalSp, mPanchayatSp;
    /**
     * Farmer, phone, remarks and count inputs that checkValidation reads and that submitAFSSData
     * and saveData copy out as plain text.
     */
    private EditText mCompanyNameEdt, afsDateEdt, phonenoEdt, altPhonenoEdt, farmerIdEdt, farmer1Edt, farmer2Edt, farmer3Edt,
            farmer4Edt, misystemmaintenanceEdt, fertigationEdt, acidTreatmentEdt, agronamicPractEdt, noofFarmersPartEdt, actintakenEdt, farmerNameEdt;
    private RadioGroup misystemRg, fartigationRg, acidTreatmentRg, agripracticesRg;
    private TextView cFinacialYearTxt;
    private Button uploadBtn, fieldPhotosBtn, probexp_btn;
    private LinearLayout namesOfResLinear, imagesLinear, otherResourceLiner, probLL;
    private EditText namesOfResPersonsEdt, resPersonParticEdt, primary_fin_year_edt;
    private MultiSelectionSpinner resMultiSpinner;
    private MultiSelectionSpinnerVillage villagesMultiSpinner;
    private CardView probExpCard;
    private boolean sentToSettings;
    private ArrayAdapter<String> micompanyadpater;

    private DBAdapter db;
    ProgressDialog progressDialog;

    CheckConnection conn_obj;
    private String HMandal_id, HPanchayat_id, HViialge_id;
    /**
     * Each practice has a pair of Y/N strings kept opposite by onCheckedChanged. Before any radio
     * button is picked every value is "N" except fertigationncVal, which starts as "Y".
     */
    private String misystemVal = "N", misystemNCVal = "N";
    private String fartigatationVal = "N", fertigationncVal = "Y";
    private String acidTreatmentVal = "N", acidTreatmentNCVal = "N";
    private String agripracticesVal = "N", agripracticesNCVal = "N";
    /**
     * Index order matters: code elsewhere reads entries 0 to 4 by position (camera, read storage,
     * write storage, fine location, coarse location). Reordering this array changes which
     * permission each check tests.
     */
    private String[] permissionsRequired = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Set used from Android 13 on, where READ_MEDIA_IMAGES takes the place of both storage
     * permissions. requestPremissionsTiramisu and onClick read entries 0 to 3 by position.
     */
    private String[] TiramisuPermissionsRequired = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * SharedPreferences key for the flag that records that the Android 13 permission set has been
     * requested once.
     */
    public static final String READ_MEDIA_PERMISSIONS = "READ_MEDIA";


    private String TAG = "AfterSalesDetails";

    Handler mHandler;

    /**
     * Request codes shared between requestPermissions, startActivityForResult and the matching
     * result callbacks. Two listeners that use one code cannot be told apart.
     */
    private final int EXTERNALSTORE_CAMERA_CALLBACK = 139;
    public static final int READ_MEDIA_CALLBACK = 140;
    public static final int PROBLEMS_BY_FARMERS = 193;
    private final int PHONE_GALLERY_CLICK = 1001;
    private final int PHONE_CAMERA_CLICK = 1002;
    /**
     * Running key for photos. displayImageInLayout increments it after each added thumbnail, and
     * it is never reused in this activity, so removing a photo leaves a gap in the keys.
     */
    private int id_rem;

    public static final int MEDIA_TYPE_IMAGE = 1;
    /**
     * Keyed by id_rem, with values of the form "lat,lng" as text. These are read back for the
     * duplicate-position check and for the COORDINATES_FIELD of each photo.
     */
    private HashMap<Integer, String> docCoordinatesMap;
    private Bitmap bitmap;
    /**
     * Thumbnails keyed by id_rem. Its size is what limits the photo picker to three images.
     */
    private Map<Integer, Bitmap> bitmapMap;
    /**
     * Absolute paths of the compressed photos, keyed by id_rem. These paths are what gets uploaded
     * or saved.
     */
    private HashMap<Integer, String> filePaths;
    /**
     * Static so that the camera click listener and onActivityResult share the output location the
     * camera app writes to.
     */
    private static Uri fileUri;
    private static String imageStoragePath;
    public static String comImgPathdir = "documents";

    private ArrayList<Item> resoursesList = new ArrayList<>();
    private ArrayList<Item> villagesList = new ArrayList<>();
    private ArrayList<Item> selResourcesList = new ArrayList<>();
    private ArrayList<Item> selVillagesList = new ArrayList<>();
    private String selectedImagePath = "", mImageString = "";

    private String DYNAMIC_FILE_SIZE = "250";
    private LocationRequest mLocationRequest;
    private GoogleApiClient googleApiClient;

    private String disticId;
    ActionBar ab;
    /**
     * Updates are requested every 2000 ms. The fastest interval is half of that, 1000 ms.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 2000;
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;
    private static final int REQUEST_CHECK_SETTINGS_GPS = 1;
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 2;
    /**
     * shouldCompareCoordinates gates the geofence test in onActivityResult. isLocationServiceInit
     * is set when permissions must be requested before location can start.
     */
    private boolean isLocationServiceInit, shouldCompareCoordinates;
    /**
     * Current position as decimal text. It is empty until the first fix. The location callback,
     * onLocationChanged and ASDLocationReceiver all write to it.
     */
    public String lat = "", lng = "";
    private String filePathCrp;
    /**
     * Reference points for isInGeoFense. While this is null the test returns false.
     */
    private ArrayList<LatLng> ASDLatLng;

    private FusedLocationProviderClient fusedLocationProviderClient;
    private ASDLocationReceiver mInternalLocationReceiver;
    private Location mylocation;
    LocationManager locationManager;
    private int REQUEST_PERMISSION_SETTING = 302;
    private int REQUEST_PERMISSION_SETTING_TIRAMISU = 3024;
    private CheckBox Agronomist_CB;
    private CheckBox DCO_CB;
    private CheckBox PD_CB;
    private CheckBox APD_CB;
    private CheckBox MIE_CB;
    private CheckBox MIAO_CB;
    private CheckBox Others_CB;
    private ArrayList<ProbByFrmrs> probList;
    private CardView villagesCardView;
    /**
     * Free-text problem entered in ProblemsExpByFramersAct. It is sent against the Remarks entry
     * of probList.
     */
    private String anyOtherProblemString;
    int RESOLUTION_CODE = 1003;

    public AfterSalesDetails() {
    }

    /**
     * Starts one server operation named by WHAT. It shows a blocking progress dialog, builds a
     * handler that turns each result code into a dialog or toast, and passes both to
     * CheckConnection. Each call replaces progressDialog and mHandler, so only the latest
     * request's dialog is tracked.
     */
    private void Loaddata(final String WHAT) {
        progressDialog = new ProgressDialog(this);
        // The handler is created without an explicit Looper, so it binds to the calling thread's
        // looper. Its dispatchMessage override sees every message before any handleMessage logic
        // runs.
        mHandler = new Handler() {
            @Override
            public void dispatchMessage(Message msg) {
                super.dispatchMessage(msg);
                // Any reply, success or failure, first closes the progress dialog.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                if (msg.what == 1000) {
                    Dialogs.AlertDialog(AfterSalesDetails.this, "Uploaded Successfully");
                }

                // A farmer lookup succeeded. Only the first JSON object of the shared array is
                // used, and its Name_Of_Applicant, Phone_No and Fin_Year keys fill the read-only
                // farmer fields. A missing key raises JSONException, which is caught and printed.
                if (msg.what == 1564) {
                    JSONArray jsonArray = WebserviceCall.afssFarmerDetailsJsonArray;
                    if (jsonArray != null) {
                        if (jsonArray.length() > 0) {
                            try {
                                JSONObject jsonObject = jsonArray.getJSONObject(0);
                                farmerNameEdt.setText(jsonObject.getString("Name_Of_Applicant"));
                                phonenoEdt.setText(jsonObject.getString("Phone_No"));
                                primary_fin_year_edt.setText(jsonObject.getString("Fin_Year"));

                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                if (msg.what == 1565) {
                    System.out.println("********NO farmer details found************");
                    Toast.makeText(AfterSalesDetails.this, "Farmer Details Not Found", Toast.LENGTH_LONG).show();
                }

                // On OK this clears the farmer id. The text watcher then sees an empty id and
                // clears the name, phone and primary year fields as well.
                if (msg.what == 1566) {
                    View.OnClickListener onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            farmerIdEdt.setText("");
                        }
                    };
                    Dialogs.okDialogue(AfterSalesDetails.this, "Farmer Details Not Found", onClickListener);
                }

                // The upload-success path that also closes the screen when OK is tapped. Code 1000
                // shows the same text without finishing.
                if (msg.what == 8989) {
                    View.OnClickListener onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    };
                    Dialogs.okDialogue(AfterSalesDetails.this, "Uploaded Successfully", onClickListener);
                }

                // Only one of these three failure texts can show for a given code, because they
                // form an else-if chain.
                if (msg.what == 1002) {
                    Dialogs.AlertDialog(AfterSalesDetails.this, "Failed to Upload Documents, Please try again!!");

                } else if (msg.what == 1001) {
                    Dialogs.AlertDialog(AfterSalesDetails.this, "Failed to Upload the Documents, Please try again!!");
                } else if (msg.what == 1008) {
                    Dialogs.AlertDialog(AfterSalesDetails.this, "Unable to Serve you now, Please try again!!");

                }


                if (msg.what == 1) {
                    System.out.println("********No New Data************");
                    Toast toast = Toast.makeText(AfterSalesDetails.this, "Please Enter Valid Farmer ID", Toast.LENGTH_SHORT);
                    // The toast is centered and its background turned red only below Android 11.
                    // On later versions the plain toast is shown.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        View v = toast.getView();
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        v.setBackgroundResource(R.color.red);
                    }
                    toast.show();
                }

                if (msg.what == 115) {
                    System.out.println("********Invoice components has wrong values************");
                    Toast toast = Toast.makeText(AfterSalesDetails.this, "Some Component Values Are Wrong", Toast.LENGTH_SHORT);

                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        View v = toast.getView();
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        v.setBackgroundResource(R.color.red);
                    }
                    toast.show();
                }

                if (msg.what == 100) {
                    System.out.println("********Error Occered************");
                    Toast.makeText(AfterSalesDetails.this, WebserviceCall.Error, Toast.LENGTH_LONG).show();
                }

                if (msg.what == 134) {
                    System.out.println("********Final inspection data not found***********");
                    Dialogs.AlertDialog(AfterSalesDetails.this, "Final Invice Components are not available.");
                }

                // Server-side fault codes. The raw error is always toasted. The dialog replaces
                // one known SOAP exception prefix with a slow-connection hint and otherwise
                // repeats the raw error.
                if (msg.what == 11 || msg.what == 98 || msg.what == 21 || msg.what == 101) {
                    System.out.println("********Soap Fault or xml problem**********");
                    Toast.makeText(AfterSalesDetails.this, WebserviceCall.Error, Toast.LENGTH_LONG).show();

                    if (WebserviceCall.Error.startsWith("System.Web.Services.SoapException:There was an exception running the extensions specified in the config file")) {
                        Dialogs.AlertDialog(AfterSalesDetails.this, "Your internet connection is slow.Try to upload in offline");
                    } else {
                        Dialogs.AlertDialog(AfterSalesDetails.this, WebserviceCall.Error);
                    }
                }
                // Code 10 shows "Timeout" and then applies the same slow-connection prefix test to
                // WebserviceCall.Error.
                if (msg.what == 10) {
                    System.out.println("********No Internet Connection************");
                    Toast.makeText(AfterSalesDetails.this, "Timeout", Toast.LENGTH_LONG).show();
                    if (WebserviceCall.Error.startsWith("System.Web.Services.SoapException:There was an exception running the extensions specified in the config file")) {
                        Dialogs.AlertDialog(AfterSalesDetails.this, "Your internet connection is slow.Try to upload in offline");
                    } else {
                        Dialogs.AlertDialog(AfterSalesDetails.this, WebserviceCall.Error);
                    }
                }
            }
        };
        // The dialog cannot be cancelled, so the user waits until the handler dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait.......");
        progressDialog.show();
        // The handler and operation name go to CheckConnection before the availability check, so
        // its replies reach the handler built above.
        conn_obj = new CheckConnection(AfterSalesDetails.this, mHandler, WHAT);
        conn_obj.checkNetworkAvailability();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout, action bar, fused location client and GoogleApiClient come first. A successful
        // connection leads to onConnected, which starts location updates or asks for permission.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aftersale_details);

        ab = getSupportActionBar();
        ab.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.menu_bg));
        ab.setTitle("After Sales Details");
        ab.setHomeButtonEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);

        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        createLocationRequest();

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        googleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).addApi(LocationServices.API).build();
        googleApiClient.connect();
        initViews();

        // Resource-person choices come from the static WebserviceCall.ASSResources, loaded before
        // this screen opens. When it is null the multi-select spinner stays empty and
        // checkValidation reports "Please Select Resource Person".
        if (WebserviceCall.ASSResources != null) {
            for (String res : WebserviceCall.ASSResources) {
                Item item = new Item(res, false);
                resoursesList.add(item);
            }
            resMultiSpinner.setInterface(this);
            resMultiSpinner.setItems(resoursesList);
        }

        // This must run after initViews, because it needs db and disticId from there.
        initSpinners();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery result: the picked image is decoded into the bitmap field to serve as the
        // thumbnail, and the original URI goes to the cropper. The branch does nothing when data
        // is null, for example when the picker is cancelled.
        if (requestCode == PHONE_GALLERY_CLICK) {
            if (data != null) {
                try {
                    File f = new File(FilePath.getFilePathForN(data.getData(), AfterSalesDetails.this));
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    bitmap = BitmapFactory.decodeStream(new FileInputStream(f.getAbsolutePath()), null, options);
                    startCropImageActivity(data.getData());
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        // Camera result: the photo is read back from imageStoragePath, which CAMERACLICK set. This
        // branch runs for any result code, and decoding errors are only printed.
        if (requestCode == PHONE_CAMERA_CLICK) {
            try {
                File f = new File(imageStoragePath);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                bitmap = BitmapFactory.decodeStream(new FileInputStream(f), null, options);
                startCropImageActivity(fileUri);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Crop result: the cropped file is compressed, then it must pass the location checks below
        // before it is counted as a field photo.
        if (requestCode == com.theartofdev.edmodo.cropper.CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = com.theartofdev.edmodo.cropper.CropImage.getActivityResult(data);

            if (resultCode == AppCompatActivity.RESULT_OK) {
                filePathCrp = FilePath.getPath(AfterSalesDetails.this, result.getUri());
                File imageCompressed = new File(filePathCrp);
                try {
                    Bitmap.CompressFormat format = Bitmap.CompressFormat.WEBP;
                    // The Compressor scales the image to at most 640x480 at quality 75 in WEBP
                    // format and writes it into the documents folder from getCompressMediaFile. If
                    // it throws IOException, imageCompressed still points at the uncompressed
                    // crop, and that file is used.
                    imageCompressed = new Compressor(this)
                            .setMaxWidth(640)
                            .setMaxHeight(480)
                            .setQuality(75)
                            .setCompressFormat(format)
                            .setDestinationDirectoryPath(getCompressMediaFile(this, MEDIA_TYPE_IMAGE).getAbsolutePath())
                            .compressToFile(imageCompressed);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // A photo is refused until a location fix has filled lat, because its coordinates
                // are stored with it.
                if (TextUtils.isEmpty(lat)) {
                    Dialogs.AlertDialog(this, "No LatLng values Please try again.");
                    return;
                }
                // Reject a photo taken at the same coordinates as an already added one
                try {
                    if (docCoordinatesMap != null && docCoordinatesMap.size() > 0) {
                        Iterator hmIterator = docCoordinatesMap.entrySet().iterator();

                        while (hmIterator.hasNext()) {
                            Map.Entry mapElement = (Map.Entry) hmIterator.next();

                            String latdValue = (String) mapElement.getValue();
                            if (latdValue != null) {
                                if (lat != null && lng != null) {
                                    // Stored values are "lat,lng", so index 0 is latitude and
                                    // index 1 is longitude. The match uses exact double equality,
                                    // so a fix that differs in the last digit is accepted as a new
                                    // position.
                                    String[] latString = latdValue.split(",");
                                    if (latString != null && latString.length > 0) {
                                        double lat_d = Double.parseDouble(latString[0]);
                                        double lng_d = Double.parseDouble(latString[1]);

                                        double lat_d1 = Double.parseDouble(lat);
                                        double lng_d1 = Double.parseDouble(lng);


                                        if (lng_d == lng_d1 && lat_d == lat_d1) {
                                            Dialogs.okDialogue(AfterSalesDetails.this, "Duplicate GPS Co-ordinates, please Re-Capture", null);
                                            return;
                                        }
                                    }
                                }

                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Runs only when shouldCompareCoordinates is set. The current fix must then be
                // within 70 m of some ASDLatLng point, or the photo is dropped with a dialog.
                if (shouldCompareCoordinates && !isInGeoFense()) {
                    Dialogs.okDialogue(AfterSalesDetails.this, "Geocordinates" +
                            "(" + lat + ", "
                            + lng + ") are different, try again..!", null);
                    return;
                }
                // The path is recorded before the thumbnail is built. If bitmap is null,
                // displayImageInLayout adds nothing, yet this filePaths entry stays.
                filePaths.put(id_rem, imageCompressed.getAbsolutePath());
                try {
                    displayImageInLayout();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Back from the app-settings screen: location updates start only when fine location is now
        // granted. Other permissions are not rechecked here.
        if (requestCode == REQUEST_PERMISSION_SETTING || requestCode == REQUEST_PERMISSION_SETTING_TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "All Permissions Granted");
                requestLocationUpdates();
            }
        }
        // Results from ProblemsExpByFramersAct. A non-null probList is what satisfies the "Please
        // Select Farmer Problems" check.
        if (requestCode == PROBLEMS_BY_FARMERS && data != null) {
            probList = data.getParcelableArrayListExtra("PROB_BY_FARMERS");
            anyOtherProblemString = data.getStringExtra("OTHER_PROB");
            Log.d(TAG, "onActivityResult: ");
        }

    }


    /**
     * Adds one thumbnail card showing the current lat and lng and records the bitmap and
     * coordinates under id_rem, the same key just used in filePaths. The remove button deletes all
     * three map entries by that key.
     */
    private void displayImageInLayout() {
        if (bitmap != null) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(10, 20, 10, 10);
            try {

                bitmapMap.put(id_rem, bitmap);
                final CardView view = (CardView) getLayoutInflater().inflate(R.layout.img_thumbnail_layout, null);
                ImageView img = view.findViewById(R.id.img);
                ImageView rem = view.findViewById(R.id.remove);

                TextView recy_latitude_txt = view.findViewById(R.id.imt_latitude_txt);
                recy_latitude_txt.setText(lat);
                TextView recy_lognitude_txt = view.findViewById(R.id.imt_lognitude_txt);
                recy_lognitude_txt.setText(lng);

                // Coordinates are captured at display time, so the stored position is the fix
                // current when the crop finished.
                docCoordinatesMap.put(id_rem, lat + "," + lng);

                view.setLayoutParams(layoutParams);
                // The card and its remove icon both take id_rem as their view id. The click
                // handler reads the key back from the icon's id.
                view.setId(id_rem);

                img.setImageBitmap(bitmap);
                rem.setId(id_rem);

                rem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removing the card and the three map entries together keeps the maps in
                        // step, which both the three-photo limit and the upload loops depend on.
                        imagesLinear.removeView(view);
                        bitmapMap.remove(v.getId());
                        filePaths.remove(v.getId());
                        docCoordinatesMap.remove(v.getId());
                    }
                });

                imagesLinear.addView(view);
                // Incremented only after the card is added. If an exception occurs above, the key
                // is reused by the next photo.
                id_rem++;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the folder that compressed photos are written to: "documents" under DCIM/APMIP
     * inside the app's external Pictures directory. The folder is created on first use, and null
     * is returned if it cannot be made. The type argument is not read.
     */
    public static File getCompressMediaFile(Context context, int type) {

        File mediaStorageDir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/DCIM/APMIP/"
                , comImgPathdir);

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }
        return mediaStorageDir;
    }


    /**
     * Starting Location Updates
     **/

    public void requestLocationUpdates() {
        // First checks that the device's location settings can satisfy mLocationRequest. If they
        // can, fused updates go to locationCallback; if they cannot and the problem is resolvable,
        // the system settings prompt is shown under RESOLUTION_CODE.
        googleApiClient.isConnected();
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);
        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());
        task.addOnSuccessListener(new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                {
                    // Returns quietly only when both fine and coarse location are missing. Either
                    // one is enough to request updates.
                    if (ActivityCompat.checkSelfPermission(AfterSalesDetails.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(AfterSalesDetails.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    // Updates are delivered on the main looper, so locationCallback writes lat and
                    // lng on the UI thread.
                    fusedLocationProviderClient.requestLocationUpdates(mLocationRequest, locationCallback, Looper.getMainLooper());
                }
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // Failures that the system cannot resolve through a dialog are ignored, so no
                // updates are started.
                if (e instanceof ResolvableApiException) {
                    ResolvableApiException resolvableApiException = (ResolvableApiException) e;

                    try {
                        resolvableApiException.startResolutionForResult(AfterSalesDetails.this, RESOLUTION_CODE);
                    } catch (IntentSender.SendIntentException sendIntentException) {
                        sendIntentException.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Returns true when the current lat and lng are within 70 m of any point in ASDLatLng, checked
     * in list order. Example: a point 50 m away passes, 80 m does not. lat and lng must hold
     * parseable numbers when this is called.
     */
    private boolean isInGeoFense() {
        if (ASDLatLng != null) {
            for (int i = 0; i < ASDLatLng.size(); i++) {
                double currentLtt = Double.parseDouble(lat);
                double currentLng = Double.parseDouble(lng);
                double geoLatLng = staticDistance(currentLtt, currentLng, ASDLatLng.get(i));
                Log.d("GPS stat method", "" + geoLatLng);
                // Location.distanceTo gives metres, so 70 here is a radius in metres.
                if (geoLatLng < 70) {
                    Log.d("GPSDistance", currentLtt + "," + currentLng + " : " + ASDLatLng.get(i));
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Builds two Location objects from the current position and the target so that
     * Location.distanceTo can compute the distance between them, in metres.
     */
    private double staticDistance(double currentLtt, double currentLng, LatLng latLng) {
        Location locationA = new Location("locationA");
        locationA.setLatitude(currentLtt);
        locationA.setLongitude(currentLng);

        Location locationB = new Location("locationB");
        locationB.setLatitude(latLng.latitude);
        locationB.setLongitude(latLng.longitude);

        return locationA.distanceTo(locationB);

    }

    /**
     * High-accuracy request with updates every 2000 ms and at most one per 1000 ms.
     * requestLocationUpdates uses it both for the settings check and for the fused updates.
     */
    private void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Opens the crop screen with guidelines and multi-touch. Its result returns to
     * onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void startCropImageActivity(Uri imageUri) {
        CropImage.activity(imageUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setMultiTouchEnabled(true)
                .start(AfterSalesDetails.this);

    }

    /**
     * Binds the views, creates db and the three photo maps, and sets listeners. The default date
     * is today in dd-MM-yyyy and the financial year is taken from getFinacialYear.
     */
    private void initViews() {
        db = new DBAdapter(this);
        bitmapMap = new HashMap<>();
        resMultiSpinner = findViewById(R.id.res_pers_sp);
        villagesMultiSpinner = findViewById(R.id.multi_villages);

        otherResourceLiner = findViewById(R.id.others_linear);
        namesOfResLinear = findViewById(R.id.names_linear);

        docCoordinatesMap = new HashMap<Integer, String>();
        filePaths = new HashMap<Integer, String>();

        imagesLinear = findViewById(R.id.field_photos_linear);
        mDisticSp = findViewById(R.id.afs_districtSP);
        mMandalSp = findViewById(R.id.afs_mandalSP);
        mPanchayatSp = findViewById(R.id.afs_panchayayatSP);
        mCompanyNameEdt = findViewById(R.id.user_micompany_edt);
        cFinacialYearTxt = findViewById(R.id.fin_year_txt);
        cFinacialYearTxt.setText(getFinacialYear());
        probLL = findViewById(R.id.prob_exp_btn_ll);
        probLL.setOnClickListener(this);


        afsDateEdt = findViewById(R.id.aft_sal_ser_date);

        // This dd-MM-yyyy pattern is the format dateConver expects when the form is submitted.
        String date = new SimpleDateFormat("dd-MM-yyyy",
                Locale.getDefault()).format(new Date());
        afsDateEdt.setText(date);
        afsDateEdt.setOnClickListener(this);

        phonenoEdt = findViewById(R.id.phone_no_edt);
        farmerNameEdt = findViewById(R.id.farmer_name_edt);
        primary_fin_year_edt = findViewById(R.id.primary_fin_year_edt);
        altPhonenoEdt = findViewById(R.id.alt_phone_edt);

        farmerIdEdt = findViewById(R.id.farmerid_edt);
        // The watcher reacts only when the id reaches exactly 17 characters, and then fetches the
        // farmer's details.
        farmerIdEdt.addTextChangedListener(new FarmerIdTextWatcher(this, farmerIdEdt));

        farmer1Edt = findViewById(R.id.farmer_one_edt);
        farmer2Edt = findViewById(R.id.farmer_two_edt);
        farmer3Edt = findViewById(R.id.farmer_three_edt);
        farmer4Edt = findViewById(R.id.farmer_four_edt);

        farmer1Edt.addTextChangedListener(new FarmerNameTextWatcher(this, farmer1Edt));
        farmer2Edt.addTextChangedListener(new FarmerNameTextWatcher(this, farmer2Edt));
        farmer3Edt.addTextChangedListener(new FarmerNameTextWatcher(this, farmer3Edt));
        farmer4Edt.addTextChangedListener(new FarmerNameTextWatcher(this, farmer4Edt));

        misystemRg = findViewById(R.id.misystem_rg);
        misystemRg.setOnCheckedChangeListener(this);
        misystemmaintenanceEdt = findViewById(R.id.misystemmaintenance_edt);

        fartigationRg = findViewById(R.id.fertigation_rg);
        fartigationRg.setOnCheckedChangeListener(this);
        fertigationEdt = findViewById(R.id.fertigation_edt);

        acidTreatmentRg = findViewById(R.id.acid_treatment_rg);
        acidTreatmentRg.setOnCheckedChangeListener(this);
        acidTreatmentEdt = findViewById(R.id.acid_treatment_edt);

        agripracticesRg = findViewById(R.id.agr_practices_rg);
        agripracticesRg.setOnCheckedChangeListener(this);
        agronamicPractEdt = findViewById(R.id.agr_practices_edt);

        resPersonParticEdt = findViewById(R.id.other_res_pers_edt);
        namesOfResPersonsEdt = findViewById(R.id.names_of_res_pers_edt);

        actintakenEdt = findViewById(R.id.act_taken_reolved_edt);
        noofFarmersPartEdt = findViewById(R.id.farmers_participated_edt);

        uploadBtn = findViewById(R.id.aftr_sals_upload_btn);
        uploadBtn.setOnClickListener(this);
        fieldPhotosBtn = findViewById(R.id.select_field_photos_btn);
        fieldPhotosBtn.setOnClickListener(this);

        probexp_btn = findViewById(R.id.probexp_btn);
        probexp_btn.setOnClickListener(this);
        // The parse-and-print round trip removes leading zeros. For example, "05" becomes "5".
        // initSpinners adds one zero back before the mandal query.
        disticId = Integer.toString(Integer.parseInt(WebserviceCall.Login_Details.get("DistrictId")));
        Log.d("HDist_id", disticId + "");

    }

    /**
     * Fills the fixed district and company fields, then the mandal spinner. The mandal and
     * panchayat listeners chain the queries: mandal, then panchayat, then villages.
     */
    private void initSpinners() {
        String districtNameNA = "";
        db.open();
        // This lookup runs before the zero padding below, so it uses the unpadded id, such as "5".
        districtNameNA = db.getSingleValue("select DISTRICT_NAME from new_district where DISTRICT_ID='" + disticId + "'");
        Log.d(TAG, "initSpinners: " + districtNameNA);
        db.close();

        mDisticSp.setText(districtNameNA);

        String COMPANY_Name = "";
        db.open();
        String query = "select SUPPLIER_NAME from MI_Companies_List where SUPPLIER_ID='" + WebserviceCall.Login_Details.get("SupplierId") + "' ";
        COMPANY_Name = db.getSingleValue(query);
        Log.d(TAG, "initSpinners: " + query + " : " + COMPANY_Name);
        db.close();

        // When the supplier lookup yields "0", getMICompaney runs the same query again after a
        // short pause and its result is shown instead.
        if (COMPANY_Name.equalsIgnoreCase("0")) {
            COMPANY_Name = getMICompaney();
        }
        mCompanyNameEdt.setText(COMPANY_Name);

        db.open();
        List<String> mandalStrings = new ArrayList<>();

        // Pads a single-digit district id back to two characters: "5" becomes "05". All later
        // queries and the submitted District value use the padded form.
        if (disticId.length() == 1){
            disticId = "0" +disticId;
        }

        mandalStrings = db.getSpinnerData("select MANDAL_NAME from new_mandal  where DISTRICT_ID='" + disticId + "' order by MANDAL_NAME");
        db.close();
        ArrayAdapter<String> madapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mandalStrings);
        madapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        mMandalSp.setAdapter(madapter);

        // Picking a real mandal resolves its MANDAL_ID by name, reloads the panchayat list and
        // clears the village selection. Picking the "---Select---" entry removes the panchayat
        // adapter.
        mMandalSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView textView = (TextView) view;
                if (!textView.getText().toString().equalsIgnoreCase("---Select---")) {
                    mMandalSp.setFocusable(false);
                    mMandalSp.setFocusableInTouchMode(false);
                    mMandalSp.clearFocus();
                    villagesMultiSpinner.clearData();

                    db.open();
                    // The id is looked up by the displayed name within the district, so mandal
                    // names must be unique within a district.
                    HMandal_id = db.getSingleValue("select MANDAL_ID from new_mandal  where DISTRICT_ID='" + disticId + "' and MANDAL_NAME='" + mMandalSp.getSelectedItem().toString() + "'");
                    db.close();
                    System.out.println("-------------mandal-------select MANDAL_ID from new_mandal where DISTRICT_ID='" + disticId + "' and MANDAL_NAME='" + mMandalSp.getSelectedItem().toString() + "'");

                    db.open();
                    List<String> mm_adapStp = new ArrayList<>();

                    mm_adapStp = db.getSpinnerData("select PANCHAYAT_NAME from new_panchayat where DISTRICT_ID='" + disticId + "' and MANDAL_ID='" + HMandal_id + "'  order by PANCHAYAT_NAME");

                    db.close();
                    ArrayAdapter<String> mm_adapter = new ArrayAdapter<>(AfterSalesDetails.this, android.R.layout.simple_spinner_item, mm_adapStp);
                    mm_adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    mPanchayatSp.setAdapter(mm_adapter);
                } else {
                    mPanchayatSp.setAdapter(null);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Picking a real panchayat resolves PANCHAYAT_ID and rebuilds villagesList as unselected
        // Items. Picking the placeholder clears the village spinner.
        mPanchayatSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                db.open();
                TextView textView = (TextView) view;
                if (!textView.getText().toString().equalsIgnoreCase("---Select---")) {
                    mPanchayatSp.setFocusable(false);
                    mPanchayatSp.setFocusableInTouchMode(false);
                    mPanchayatSp.clearFocus();
                    db.open();
                    HPanchayat_id = db.getSingleValue("select PANCHAYAT_ID from new_panchayat where DISTRICT_ID='" + disticId + "' and MANDAL_ID='" + HMandal_id + "' and PANCHAYAT_NAME='" + mPanchayatSp.getSelectedItem().toString() + "'");
                    db.close();

                    db.open();
                    List<String> village_StpList = new ArrayList<>();
                    village_StpList = db.getSpinnerData("select VILLAGE_NAME from new_village where DISTRICT_ID='" + disticId + "' and MANDAL_ID='" + HMandal_id + "' and PANCHAYAT_ID='" + HPanchayat_id + "'  order by VILLAGE_NAME");
                    db.close();
                    if (village_StpList != null) {
                        villagesList.clear();
                        // The "---Select---" placeholder is taken out of the list so that it
                        // cannot become a village item.
                        village_StpList.remove("---Select---");
                        for (String village : village_StpList) {
                            Item item = new Item(village, false);
                            villagesList.add(item);
                        }
                        // When the panchayat has exactly one village, it is selected straight
                        // away.
                        if (villagesList.size() == 1) {
                            villagesMultiSpinner.setItems(villagesList);
                            villagesMultiSpinner.setSelection(villagesList);
                        } else {
                            villagesMultiSpinner.setItems(villagesList);
                        }
                    }
                } else {
                    villagesMultiSpinner.clearData();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.aft_sal_ser_date:
                DateDialogAdmin newFragment = new DateDialogAdmin(this, afsDateEdt, afsDateEdt.getText().toString());
                newFragment.show(getSupportFragmentManager(), "date");
                break;
            case R.id.aftr_sals_upload_btn:
                // checkValidation returns the first failing message. Only an empty result leads to
                // submitAFSSData.
                String validationStr = checkValidation();
                if (validationStr != null && !validationStr.equalsIgnoreCase("")) {
                    Dialogs.AlertDialog(this, validationStr);
                } else {
                    submitAFSSData();
                }
                break;
            case R.id.select_field_photos_btn:
                // With the GPS provider off, a fresh GoogleApiClient is built. Its onConnected
                // callback runs requestLocationUpdates, which can prompt the user to enable
                // location.
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    googleApiClient = new GoogleApiClient.Builder(this)
                            .addConnectionCallbacks(this)
                            .addOnConnectionFailedListener(this)
                            .addApi(LocationServices.API)
                            .build();

                    googleApiClient.connect();
                }

                // With no fix yet, initLocation starts location and, if needed, the permission
                // request before a photo can be taken.
                if (lat == null || lat.equals("")) {
                    initLocation();
                }
                // The limit counts displayed thumbnails, so a fourth photo is refused until one is
                // removed.
                if (bitmapMap != null && bitmapMap.size() < 3) {
                    if (CommonFunctions.isMarshmallowOS()) {

                        int camera = ContextCompat.checkSelfPermission(this, permissionsRequired[0]);
                        int readStorage = ContextCompat.checkSelfPermission(this, permissionsRequired[1]);
                        int writeStorage = ContextCompat.checkSelfPermission(this, permissionsRequired[2]);
                        int camera_Tira = ContextCompat.checkSelfPermission(this, TiramisuPermissionsRequired[0]);
                        int readMedia_Tira = ContextCompat.checkSelfPermission(this, TiramisuPermissionsRequired[1]);
                        int locationFine_Tira = ContextCompat.checkSelfPermission(this, TiramisuPermissionsRequired[2]);
                        // Below Android 13 the storage pair and camera are required. From 13 on,
                        // read-media, fine location and camera are required. Below Marshmallow the
                        // chooser opens directly.
                        if (CommonFunctions.isMarshmallowOS_NOT_Tiramisu()) {
                            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                                CommonFunctions.cameraGallaryDialog(this, CAMERACLICK, GallaryClick);
                            } else {
                                requestCustomePremissions();
                            }
                        } else if (CommonFunctions.isTiramisuOS()) {
                            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                                CommonFunctions.cameraGallaryDialog(this, CAMERACLICK, GallaryClick);
                            } else {
                                requestPremissionsTiramisu();
                            }
                        }
                    } else {
                        CommonFunctions.cameraGallaryDialog(this, CAMERACLICK, GallaryClick);
                    }
                } else {
                    Dialogs.AlertDialog(this, "Three Field photos are enough.");

                }
                break;
            case R.id.probexp_btn:
                // Any earlier selections and free text are passed back into the problems screen so
                // that they can be edited. The result returns under PROBLEMS_BY_FARMERS.
                Intent intent = new Intent(AfterSalesDetails.this, ProblemsExpByFramersAct.class);
                if (probList != null) {
                    intent.putExtra("PROB_BY_FARMERS", probList);
                }
                if (!TextUtils.isEmpty(anyOtherProblemString)) {
                    intent.putExtra("OTHER_PROB", anyOtherProblemString);
                }
                startActivityForResult(intent, PROBLEMS_BY_FARMERS);
                break;
        }
    }

    /**
     * Reconnects GoogleApiClient and starts updates when both location permissions are held.
     * Otherwise it goes through the permission request, whose granted result also calls
     * requestLocationUpdates.
     */
    private void initLocation() {
        googleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();

        googleApiClient.connect();

        if (CommonFunctions.isMarshmallowOS()) {
            int locationFine = ContextCompat.checkSelfPermission(this, permissionsRequired[3]);
            int locationCoarse = ContextCompat.checkSelfPermission(this, permissionsRequired[4]);

            if (locationFine == PackageManager.PERMISSION_GRANTED && locationCoarse == PackageManager.PERMISSION_GRANTED) {
                requestLocationUpdates();
            } else {
                isLocationServiceInit = true;
                requestCustomePremissions();
            }

        } else {
            requestLocationUpdates();
        }
    }

    /**
     * Returns an empty string when the form is complete, or else one message. The Others check
     * runs first, but any failure in the else-if chain below overwrites its message. For example,
     * an empty Others name together with no mandal reports "Please Slect Mandal".
     */
    public String checkValidation() {
        String validationStr = "";
        // selVillagesList is refreshed only while villagesList has items. With no panchayat loaded
        // it keeps its previous value, and the initial empty list fails the village check.
        if (villagesList != null && villagesList.size() > 0) {
            this.selVillagesList = villagesMultiSpinner.getSelectedItems();
        }
        if (selResourcesList != null && selResourcesList.size() > 0) {
            for (Item item : selResourcesList) {
                if (item.getName().equalsIgnoreCase("Others")) {
                    if (TextUtils.isEmpty(resPersonParticEdt.getText().toString())) {
                        resPersonParticEdt.requestFocus();
                        validationStr = "Please Enter Other Resource Person Name ";
                    }
                }
            }
        }

        if (TextUtils.isEmpty(HMandal_id)) {
            validationStr = "Please Slect Mandal";
        } else if (TextUtils.isEmpty(HPanchayat_id)) {
            validationStr = "Please Select Panchayat";
        } else if (TextUtils.isEmpty(afsDateEdt.getText().toString())) {
            validationStr = "Please Select After Sales Service Date";
        } else if (TextUtils.isEmpty(farmerIdEdt.getText().toString())) {
            farmerIdEdt.requestFocus();
            validationStr = "Please Enter Farmer Id";
        } else if (TextUtils.isEmpty(phonenoEdt.getText().toString())) {
            phonenoEdt.requestFocus();
            validationStr = "Please Enter Phone number";
        } else if (!phonenoEdt.getText().toString().startsWith("6") && !phonenoEdt.getText().toString().startsWith("7")
                && !phonenoEdt.getText().toString().startsWith("8") && !phonenoEdt.getText().toString().startsWith("9")) {
            phonenoEdt.setError("Enter Correct Mobile Number");
            phonenoEdt.requestFocus();
            validationStr = "Please enter valid phone number ";
        } else if (phonenoEdt.getText().toString().equalsIgnoreCase("0000000000") || phonenoEdt.getText().toString().equalsIgnoreCase("1111111111") ||
                phonenoEdt.getText().toString().equalsIgnoreCase("2222222222") || phonenoEdt.getText().toString().equalsIgnoreCase("3333333333") ||
                phonenoEdt.getText().toString().equalsIgnoreCase("4444444444") || phonenoEdt.getText().toString().equalsIgnoreCase("5555555555") ||
                phonenoEdt.getText().toString().equalsIgnoreCase("6666666666") || phonenoEdt.getText().toString().equalsIgnoreCase("7777777777") ||
                phonenoEdt.getText().toString().equalsIgnoreCase("8888888888") || phonenoEdt.getText().toString().equalsIgnoreCase("9999999999")) {
            phonenoEdt.setError("Enter Correct Mobile Number");
            phonenoEdt.requestFocus();
            validationStr = "Please enter valid phone number ";
        } else if (TextUtils.isEmpty(altPhonenoEdt.getText().toString())) {
            altPhonenoEdt.requestFocus();
            validationStr = "Please Enter alternative Phone number";
        } else if (!TextUtils.isEmpty(altPhonenoEdt.getText().toString())
                && altPhonenoEdt.getText().toString().length() != 10) {
            altPhonenoEdt.requestFocus();
            validationStr = "Please Enter 10 digits in alternative Phone number";
        } else if (!altPhonenoEdt.getText().toString().startsWith("6") && !altPhonenoEdt.getText().toString().startsWith("7")
                && !altPhonenoEdt.getText().toString().startsWith("8") && !altPhonenoEdt.getText().toString().startsWith("9")) {
            altPhonenoEdt.setError("Enter Correct Mobile Number");
            altPhonenoEdt.requestFocus();
            validationStr = "Please enter valid alternative phone number ";
        } else if (altPhonenoEdt.getText().toString().equalsIgnoreCase("0000000000") || altPhonenoEdt.getText().toString().equalsIgnoreCase("1111111111") ||
                altPhonenoEdt.getText().toString().equalsIgnoreCase("2222222222") || altPhonenoEdt.getText().toString().equalsIgnoreCase("3333333333") ||
                altPhonenoEdt.getText().toString().equalsIgnoreCase("4444444444") || altPhonenoEdt.getText().toString().equalsIgnoreCase("5555555555") ||
                altPhonenoEdt.getText().toString().equalsIgnoreCase("6666666666") || altPhonenoEdt.getText().toString().equalsIgnoreCase("7777777777") ||
                altPhonenoEdt.getText().toString().equalsIgnoreCase("8888888888") || altPhonenoEdt.getText().toString().equalsIgnoreCase("9999999999")) {
            altPhonenoEdt.setError("Enter Correct Alternative Mobile Number");
            altPhonenoEdt.requestFocus();
            validationStr = "Please enter valid alternative phone number ";
        } else if (TextUtils.isEmpty(farmer1Edt.getText().toString())) {
            farmer1Edt.requestFocus();
            validationStr = "Please Enter Farmer one ";
        } else if (!TextUtils.isEmpty(farmer1Edt.getText().toString())
                && farmer1Edt.getText().toString().length() < 3) {
            farmer1Edt.requestFocus();
            validationStr = "Enter Farmer one at leaset 3 characters";
        } else if (TextUtils.isEmpty(farmer2Edt.getText().toString())) {
            farmer2Edt.requestFocus();
            validationStr = "Please Enter Farmer Two";
        } else if (!TextUtils.isEmpty(farmer2Edt.getText().toString())
                && farmer2Edt.getText().toString().length() < 3) {
            farmer2Edt.requestFocus();
            validationStr = "Enter Farmer two at least 3 characters";
        } else if (TextUtils.isEmpty(farmer3Edt.getText().toString())) {
            farmer3Edt.requestFocus();
            validationStr = "Please Enter Farmer Three ";
        } else if (!TextUtils.isEmpty(farmer3Edt.getText().toString())
                && farmer3Edt.getText().toString().length() < 3) {
            farmer3Edt.requestFocus();
            validationStr = "Enter Farmer three at least 3 characters";
        } else if (TextUtils.isEmpty(farmer4Edt.getText().toString())) {
            farmer4Edt.requestFocus();
            validationStr = "Please Enter Farmer Four ";
        } else if (!TextUtils.isEmpty(farmer4Edt.getText().toString())
                && farmer4Edt.getText().toString().length() < 3) {
            farmer4Edt.requestFocus();
            validationStr = "Enter Farmer four at least 3 characters";
        } else if (selResourcesList != null && selResourcesList.size() < 1) {
            resMultiSpinner.requestFocus();
            validationStr = "Please Select Resource Person ";
        } else if (TextUtils.isEmpty(namesOfResPersonsEdt.getText().toString())) {
            namesOfResPersonsEdt.requestFocus();
            validationStr = "Please Enter names of Resource persons ";
        } else if (selVillagesList != null && selVillagesList.size() < 1) {
            villagesMultiSpinner.requestFocus();
            validationStr = "Please Select Villages";
        } else if (TextUtils.isEmpty(noofFarmersPartEdt.getText().toString())) {
            noofFarmersPartEdt.requestFocus();
            validationStr = "Please Enter No.of Farmers Participated";
        } else if (!TextUtils.isEmpty(noofFarmersPartEdt.getText().toString()) && Integer.parseInt(noofFarmersPartEdt.getText().toString()) == 0) {
            noofFarmersPartEdt.requestFocus();
            validationStr = "No.of Farmers Participated count should be greater than 1";
        } else if (TextUtils.isEmpty(actintakenEdt.getText().toString())) {
            actintakenEdt.requestFocus();
            validationStr = "Please Enter Action Taken/Problem Resolved";
        } else if (probList == null) {
            validationStr = "Please Select Farmer Problems";
        } else if (misystemVal.equalsIgnoreCase("Y")
                && TextUtils.isEmpty(misystemmaintenanceEdt.getText().toString())) {
            misystemmaintenanceEdt.requestFocus();
            validationStr = "Please enter MI system maintenance";
        } else if (fartigatationVal.equalsIgnoreCase("Y")
                && TextUtils.isEmpty(fertigationEdt.getText().toString())) {
            fertigationEdt.requestFocus();
            validationStr = "Please enter Fertigation";
        } else if (acidTreatmentVal.equalsIgnoreCase("Y") && TextUtils.isEmpty(acidTreatmentEdt.getText().toString())) {
            acidTreatmentEdt.requestFocus();
            validationStr = "Please enter Acid Treatment";
        } else if (agripracticesVal.equalsIgnoreCase("Y") && TextUtils.isEmpty(agronamicPractEdt.getText().toString())) {
            agronamicPractEdt.requestFocus();
            validationStr = "Please enter Agronomic Practices";
        } else  if (filePaths.size() == 0){
            validationStr = "Please select atleast 1 field photos ";
        }
        return validationStr;
    }

    /**
     * Asks for the five pre-Android 13 permissions when any is missing. If no rationale is due and
     * the shared flag shows an earlier request, the app-settings screen is offered under
     * REQUEST_PERMISSION_SETTING. Otherwise it requests directly, or shows an explanation dialog
     * first. The flag is set at the end of each call that found a permission missing.
     */
    private void requestCustomePremissions() {
        int camera = ContextCompat.checkSelfPermission(this, permissionsRequired[0]);
        int readStorage = ContextCompat.checkSelfPermission(this, permissionsRequired[1]);
        int cWriteStorage = ContextCompat.checkSelfPermission(this, permissionsRequired[2]);
        int locationFine = ContextCompat.checkSelfPermission(this, permissionsRequired[3]);
        int locationCoarse = ContextCompat.checkSelfPermission(this, permissionsRequired[4]);

        if (ActivityCompat.checkSelfPermission(this, permissionsRequired[0]) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, permissionsRequired[1]) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, permissionsRequired[2]) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, permissionsRequired[3]) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, permissionsRequired[4]) != PackageManager.PERMISSION_GRANTED) {

            // These calls only query the system, and their results are not kept. The test below
            // calls them again.
            ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[0]);
            ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[1]);
            ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[2]);
            ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[3]);
            ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[4]);

            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[0])
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[1])
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[2])
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[3])
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[4])) {

                // Already asked once: the user has to grant the permissions in the app settings
                if (CommonFunctions.isCameraPermissionRequested(this)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Need Multiple Permissions");
                    builder.setMessage("This app needs Camera permissions.");
                    builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            sentToSettings = true;
                            Intent intentG = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intentG.setData(uri);
                            startActivityForResult(intentG, REQUEST_PERMISSION_SETTING);
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    builder.show();
                } else {
                    // First request: the system dialog is shown. Its result arrives in
                    // onRequestPermissionsResult under EXTERNALSTORE_CAMERA_CALLBACK.
                    ActivityCompat.requestPermissions(this, permissionsRequired, EXTERNALSTORE_CAMERA_CALLBACK);
                }

            } else {

                // At least one permission wants a rationale, so the user sees an explanation
                // before the system request.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Need Multiple Permissions");
                builder.setMessage("This app needs Location permissions.");
                builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        ActivityCompat.requestPermissions(AfterSalesDetails.this, permissionsRequired, EXTERNALSTORE_CAMERA_CALLBACK);
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();

            }

            // Marks that a request was made, so the next denial with no rationale goes to the
            // settings screen instead.
            CommonFunctions.setCameraRequested(this);
        }
    }

    /**
     * allgranted becomes true only when every result for one of this activity's two request codes
     * is granted. An empty result array, or any other code, leaves it false, which asks again
     * through the flow for the device's version.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean allgranted = false;
        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int LocationFinePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int LocationCoarsePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        int ReadStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int ReadPhoneStatePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        int WriteStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);


        if (requestCode == EXTERNALSTORE_CAMERA_CALLBACK) {
            // The loop stops at the first denial. Example: {granted, denied, granted} ends with
            // allgranted false.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    allgranted = true;
                } else {
                    allgranted = false;
                    break;
                }
            }
        }
        if (requestCode == READ_MEDIA_CALLBACK) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    allgranted = true;
                } else {
                    allgranted = false;
                    break;
                }
            }
        }

        if (!allgranted) {
            if (CommonFunctions.isMarshmallowOS_NOT_Tiramisu()) {
                requestCustomePremissions();
            }

            if (CommonFunctions.isTiramisuOS()) {
                requestPremissionsTiramisu();
            }
        } else {
            // Everything granted, so location updates can start. The photo chooser is not
            // reopened, so the user taps the photo button again.
            requestLocationUpdates();
        }

    }

    // Permission request used on Android 13 (Tiramisu) and above
    private void requestPremissionsTiramisu() {
        // Same flow as requestCustomePremissions, but it uses the four-entry set,
        // READ_MEDIA_CALLBACK, REQUEST_PERMISSION_SETTING_TIRAMISU and its own SharedPreferences
        // flag.
        int camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int locationFine = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int locationCoarse = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        int readStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES);
        int readPhoneState = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);

        if (ContextCompat.checkSelfPermission(this, TiramisuPermissionsRequired[0]) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, TiramisuPermissionsRequired[1]) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, TiramisuPermissionsRequired[2]) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, TiramisuPermissionsRequired[3]) != PackageManager.PERMISSION_GRANTED) {

            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, TiramisuPermissionsRequired[0])
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, TiramisuPermissionsRequired[1])
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, TiramisuPermissionsRequired[2])
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, TiramisuPermissionsRequired[3])) {

                // A denial with no rationale after an earlier request sends the user to app
                // settings. The first time, the system dialog is used.
                if (isReadMediaPermissionRequested(this)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Tiramisu API Needs Multiple Permissions");
                    builder.setMessage("This app needs location permissions.");
                    builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            sentToSettings = true;
                            Intent intentG = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intentG.setData(uri);
                            startActivityForResult(intentG, REQUEST_PERMISSION_SETTING_TIRAMISU);
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            Toast.makeText(AfterSalesDetails.this, "Please Enable Permissions", Toast.LENGTH_SHORT).show();
                        }
                    });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                } else {
                    ActivityCompat.requestPermissions(this, TiramisuPermissionsRequired, READ_MEDIA_CALLBACK);
                }

            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Tiramisu API Needs Multiple Permissions");
                builder.setMessage("This app needs Location permissions.");
                builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        ActivityCompat.requestPermissions(AfterSalesDetails.this, TiramisuPermissionsRequired, READ_MEDIA_CALLBACK);
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        Toast.makeText(AfterSalesDetails.this, "Please Enable Location Permission", Toast.LENGTH_SHORT).show();
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
            // Set after any path that found a missing permission, including when the user cancels
            // a dialog.
            set_READ_MEDIA_Requested(this);
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        CommonFunctions.hideKeyBoard(this);
        switch (radioGroup.getId()) {
            case R.id.misystem_rg:
                RadioButton rb = radioGroup.findViewById(i);
                // Example: picking cover_mi_system gives misystemVal "Y" and misystemNCVal "N",
                // after which misystemmaintenanceEdt becomes required.
                if (rb.getId() == R.id.cover_mi_system) {
                    misystemVal = "Y";
                    misystemNCVal = "N";
                }
                if (rb.getId() == R.id.not_cover_misystem) {
                    misystemVal = "N";
                    misystemNCVal = "Y";
                }
                break;
            case R.id.fertigation_rg:
                RadioButton ferrb = radioGroup.findViewById(i);
                if (ferrb.getId() == R.id.covered_fertigation) {
                    fartigatationVal = "Y";
                    fertigationncVal = "N";
                }
                if (ferrb.getId() == R.id.not_covered_fertigation) {
                    fartigatationVal = "N";
                    fertigationncVal = "Y";
                }
                break;
            case R.id.acid_treatment_rg:
                RadioButton acidtrb = radioGroup.findViewById(i);
                if (acidtrb.getId() == R.id.covered_acid_treatment) {
                    acidTreatmentVal = "Y";
                    acidTreatmentNCVal = "N";
                }
                if (acidtrb.getId() == R.id.not_covered_acid_treatment) {
                    acidTreatmentVal = "N";
                    acidTreatmentNCVal = "Y";
                }
                break;
            case R.id.agr_practices_rg:
                RadioButton agrtrb = radioGroup.findViewById(i);
                if (agrtrb.getId() == R.id.covered_agr_practices) {
                    agripracticesVal = "Y";
                    agripracticesNCVal = "N";
                }
                if (agrtrb.getId() == R.id.not_covered_agr_practices) {
                    agripracticesVal = "N";
                    agripracticesNCVal = "Y";
                }
                break;
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        if (CommonFunctions.isMarshmallowOS()) {
            int locationFine = ContextCompat.checkSelfPermission(this, permissionsRequired[3]);

            if (locationFine == PackageManager.PERMISSION_GRANTED) {
                requestLocationUpdates();
            } else {
                isLocationServiceInit = true;
                requestCustomePremissions();
            }

        } else {
            requestLocationUpdates();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onLocationChanged(Location location) {
        mylocation = location;
        if (mylocation != null) {
            lat = Double.toString(mylocation.getLatitude());
            lng = Double.toString(mylocation.getLongitude());
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the fused updates started with locationCallback so that they do not keep arriving
        // after the screen is gone.
        super.onDestroy();
        fusedLocationProviderClient.removeLocationUpdates(locationCallback);
    }

    @Override
    public void onOthersSelected() {
        selResourcesList = resMultiSpinner.getSelectedItems();
        if (selResourcesList != null && selResourcesList.size() > 0) {
            namesOfResLinear.setVisibility(View.VISIBLE);
        }
        // Loops over the selection, setting the Others layout visible for an item named Others and
        // hidden for any other item.
        for (Item item : selResourcesList) {
            if (item.getName().equalsIgnoreCase("Others")) {
                otherResourceLiner.setVisibility(View.VISIBLE);
            } else {
                otherResourceLiner.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Fused location callback. When a batch holds several locations, the last one in the batch is
     * the one kept in lat and lng.
     */
    LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            if (locationResult == null) {
                return;
            }
            for (Location location : locationResult.getLocations()) {
                lat = String.valueOf(location.getLatitude());
                lng = String.valueOf(location.getLongitude());
            }
        }
    };

    /**
     * Prepares an output file through CameraUtils and stores its path and URI in the static
     * fields. It then opens the camera, whose result is handled under PHONE_CAMERA_CLICK.
     */
    View.OnClickListener CAMERACLICK = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File mediaFile = CameraUtils.getOutputMediaFile(AfterSalesDetails.this, MEDIA_TYPE_IMAGE);
            if (mediaFile != null) {
                imageStoragePath = mediaFile.getAbsolutePath();
            }
            // The same file backs both imageStoragePath, which is read to decode the thumbnail,
            // and fileUri, which is handed to the cropper.
            fileUri = CameraUtils.getOutputMediaFileUri(getApplicationContext(), mediaFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

            startActivityForResult(intent, PHONE_CAMERA_CLICK);
        }
    };

    /**
     * Opens a chooser limited to image MIME types. The picked URI returns under
     * PHONE_GALLERY_CLICK.
     */
    View.OnClickListener GallaryClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            // Show only images, no videos or anything else
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), PHONE_GALLERY_CLICK);
        }
    };

    /**
     * Static nested receiver that holds an explicit activity reference and writes the last
     * location from a broadcast's "result" extra into the activity's lat and lng.
     */
    private static class ASDLocationReceiver extends BroadcastReceiver {

        private AfterSalesDetails mActivity;

        ASDLocationReceiver(AfterSalesDetails activity) {
            mActivity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (mActivity != null) {
                // The extra must be a LocationResult. The time string built below is not stored.
                LocationResult result = intent.getParcelableExtra("result");
                Location location = result.getLastLocation();

                String latitude = String.valueOf(location.getLatitude());
                String longitude = String.valueOf(location.getLongitude());
                DateFormat dateFormat = DateFormat.getTimeInstance();
                String currentTime = dateFormat.format(new Date());

                mActivity.lat = latitude;
                mActivity.lng = longitude;
            }
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {


    }


    /**
     * Base64-encodes a file for upload. Files ending in .pdf are sent byte for byte. Anything else
     * is decoded as a bitmap and re-encoded as JPEG at quality 50. On any exception the method
     * returns what it has so far, usually the empty string.
     */
    private String convertFileToBase64String(File file) {

        String encodedfile = "";

        try {
            String fname = file.getName();
            int size = (int) file.length();

            // PDF bytes are copied through an 8 KB buffer into memory before encoding.
            if (fname.endsWith(".pdf")) {

                InputStream inputStream = new FileInputStream(file);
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
                encodedfile = Base64.encodeToString(output.toByteArray(), Base64.DEFAULT);

            } else {

                Bitmap bm = BitmapFactory.decodeFile(file.getAbsolutePath());
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bm.compress(Bitmap.CompressFormat.JPEG, 50, baos);

                byte[] b = baos.toByteArray();

                encodedfile = Base64.encodeToString(b, Base64.DEFAULT);

                // If the encoding equals the literal "0x", the image is encoded again at quality
                // 100.
                if (encodedfile.equalsIgnoreCase("0x")) {

                    Bitmap bt = BitmapFactory.decodeFile(file.getAbsolutePath());
                    ByteArrayOutputStream baos1 = new ByteArrayOutputStream();
                    bt.compress(Bitmap.CompressFormat.JPEG, 100, baos1);
                    byte[] b2 = baos1.toByteArray();

                    encodedfile = Base64.encodeToString(b2, Base64.DEFAULT);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encodedfile;
    }

    /**
     * Converts dd-MM-yyyy to dd/MM/yyyy, so "07-08-YYYY" becomes "07/08/YYYY". Null, the text
     * "null" and unparseable input are returned unchanged.
     */
    private String dateConver(String old_date) {

        if ((old_date != null) && !old_date.equalsIgnoreCase("null")) {
            SimpleDateFormat targetFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            SimpleDateFormat originalFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            Date date = null;
            try {
                date = originalFormat.parse(old_date);
                old_date = targetFormat.format(date);
            } catch (ParseException a) {

            }
        }
        return old_date;
    }

    /**
     * Copies the form into WebserviceCall.AFSSData and builds four DocumentElement XML strings in
     * static WebserviceCall fields: villages, resource persons, farmer problems and images. It
     * then starts the upload through Loaddata. The farmer id is sent with an "HP" prefix in each
     * place it appears.
     */
    private void submitAFSSData() {
        if (CheckConnection.isNetworkAvailable(this)) {
            WebserviceCall.AFSSData.put("strFarmerId", "HP" + farmerIdEdt.getText().toString());
            WebserviceCall.AFSSData.put("District", disticId);
            WebserviceCall.AFSSData.put("Mandal", HMandal_id);
            WebserviceCall.AFSSData.put("Panchayat", HPanchayat_id);
            WebserviceCall.AFSSData.put("Supplier", WebserviceCall.Login_Details.get("SupplierId"));
            WebserviceCall.AFSSData.put("MISystem", misystemVal);
            WebserviceCall.AFSSData.put("MISystemnc", misystemNCVal);
            WebserviceCall.AFSSData.put("MISystemremarks", misystemmaintenanceEdt.getText().toString());
            WebserviceCall.AFSSData.put("Fertigation", fartigatationVal);
            WebserviceCall.AFSSData.put("Fertigationnc", fertigationncVal);
            WebserviceCall.AFSSData.put("Fertigationremarks", fertigationEdt.getText().toString());
            WebserviceCall.AFSSData.put("Acid", acidTreatmentVal);
            WebserviceCall.AFSSData.put("Acidnc", acidTreatmentNCVal);
            WebserviceCall.AFSSData.put("Acidremarks", acidTreatmentEdt.getText().toString());
            WebserviceCall.AFSSData.put("Practices", agripracticesVal);
            WebserviceCall.AFSSData.put("Practicesnc", agripracticesNCVal);
            WebserviceCall.AFSSData.put("Practicesremarks", agronamicPractEdt.getText().toString());
            WebserviceCall.AFSSData.put("Nooffarmers", noofFarmersPartEdt.getText().toString());
            WebserviceCall.AFSSData.put("Actiontaken", actintakenEdt.getText().toString());
            WebserviceCall.AFSSData.put("createdby", Login_Page.UserId);
            // The server receives the date converted to dd/MM/yyyy from the field's dd-MM-yyyy
            // text.
            WebserviceCall.AFSSData.put("Aftersaledate", dateConver(afsDateEdt.getText().toString()));
            WebserviceCall.AFSSData.put("strfinancialyear", cFinacialYearTxt.getText().toString());
            WebserviceCall.AFSSData.put("strFarmerIDPrimary", "HP" + farmerIdEdt.getText().toString());
            WebserviceCall.AFSSData.put("strfarmerName", farmerNameEdt.getText().toString());
            WebserviceCall.AFSSData.put("strPrimaryFinancial", primary_fin_year_edt.getText().toString());
            WebserviceCall.AFSSData.put("strphone", phonenoEdt.getText().toString());
            WebserviceCall.AFSSData.put("alternativephoneno", altPhonenoEdt.getText().toString());
            WebserviceCall.AFSSData.put("strFileMode", "OL");
            WebserviceCall.AFSSData.put("strfarmername1", farmer1Edt.getText().toString());
            WebserviceCall.AFSSData.put("strfarmername2", farmer2Edt.getText().toString());
            WebserviceCall.AFSSData.put("strfarmername3", farmer3Edt.getText().toString());
            WebserviceCall.AFSSData.put("strfarmername4", farmer4Edt.getText().toString());
            WebserviceCall.AFSSData.put("strroleid", WebserviceCall.Login_Details.get("ROLE_ID"));
            WebserviceCall.AFSSData.put("strIMEINumber", HomeData.sDeviceId);

            WebserviceCall.AFSSData.put("strResourcePersonNames", namesOfResPersonsEdt.getText().toString());

            // Each selected village name is turned back into its VILLAGE_ID within the chosen
            // district, mandal and panchayat. Each village becomes one ASS_CAMPAIGN_VILLAGES_DATA
            // record.
            StringBuilder villagesBuilder = new StringBuilder();
            villagesBuilder.append("<DocumentElement>");
            if (selVillagesList != null && selVillagesList.size() > 0) {
                db.open();
                for (Item item : selVillagesList) {
                    String villageId = db.getSingleValue
                            ("select VILLAGE_ID from new_village where DISTRICT_ID='" + disticId + "' " +
                                    "and MANDAL_ID='" + HMandal_id + "' and PANCHAYAT_ID='" + HPanchayat_id + "' " +
                                    "and VILLAGE_NAME='" + item.getName() + "'");
                    villagesBuilder.append("<ASS_CAMPAIGN_VILLAGES_DATA>");
                    villagesBuilder.append("<CID>NA</CID><DID>" + disticId + "</DID><MID>" + HMandal_id + "</MID><PID>"
                            + HPanchayat_id + "</PID><VILLAGE>" + villageId + "</VILLAGE><CREATED_BY>" + Login_Page.UserId + "</CREATED_BY>");
                    villagesBuilder.append("</ASS_CAMPAIGN_VILLAGES_DATA>");
                }
                db.close();
            }
            villagesBuilder.append("</DocumentElement>");
            WebserviceCall.villageXML = villagesBuilder;
            Log.d(TAG, "submitAFSSData: " + WebserviceCall.villageXML.toString());

            // One record per selected resource, with the name used both as RESOURCE and
            // RESOURCE_NAME. A non-empty Others name adds one extra record.
            StringBuilder resXmlBuilder = new StringBuilder();
            resXmlBuilder.append("<DocumentElement>");
            if (selResourcesList != null && selResourcesList.size() > 0) {
                for (Item item : selResourcesList) {
                    resXmlBuilder.append("<ASS_CAMPAIGN_RESOURCE_DATA>");
                    resXmlBuilder.append("<CID>NA</CID><RESOURCE>" + item.getName() + "</RESOURCE><RESOURCE_NAME>"
                            + item.getName() + "</RESOURCE_NAME><CREATED_BY>" + Login_Page.UserId + "</CREATED_BY>");
                    resXmlBuilder.append("</ASS_CAMPAIGN_RESOURCE_DATA>");
                }
            }
            if (!TextUtils.isEmpty(resPersonParticEdt.getText().toString())) {
                resXmlBuilder.append("<ASS_CAMPAIGN_RESOURCE_DATA>");
                resXmlBuilder.append("<CID>NA</CID><RESOURCE>" + resPersonParticEdt.getText().toString() + "</RESOURCE><RESOURCE_NAME>"
                        + resPersonParticEdt.getText().toString() + "</RESOURCE_NAME><CREATED_BY>" + Login_Page.UserId + "</CREATED_BY>");
                resXmlBuilder.append("</ASS_CAMPAIGN_RESOURCE_DATA>");
            }

            resXmlBuilder.append("</DocumentElement>");
            WebserviceCall.assResXml = resXmlBuilder;

            Log.d(TAG, "submitAFSSData: " + WebserviceCall.assResXml.toString());


            // Every problem whose short name is not "Remarks" gets a record with value Y or N.
            StringBuilder probXmlBuilder = new StringBuilder();
            probXmlBuilder.append("<DocumentElement>");
            if (probList != null && probList.size() > 0) {
                for (ProbByFrmrs prob : probList) {
                    if (!prob.getShortName().equalsIgnoreCase("Remarks")) {
                        probXmlBuilder.append("<ASS_FARMERPROBLEMS_DATA>");
                        probXmlBuilder.append("<Sno>" + prob.getId() + "</Sno><Problem>" + prob.getShortName() + "</Problem>");
                        if (prob.getValue()) {
                            probXmlBuilder.append("<Value>Y</Value>");
                        } else {
                            probXmlBuilder.append("<Value>N</Value>");
                        }
                        probXmlBuilder.append("</ASS_FARMERPROBLEMS_DATA>");
                    }
                }

                // The free-text problem is attached, as the value, to each entry whose problem
                // text is "Remarks". This happens only when that text is non-empty.
                if (!TextUtils.isEmpty(anyOtherProblemString)) {
                    for (ProbByFrmrs prob : probList) {
                        if (prob.getProblem().equalsIgnoreCase("Remarks")) {
                            probXmlBuilder.append("<ASS_FARMERPROBLEMS_DATA>");
                            probXmlBuilder.append("<Sno>" + prob.getId() + "</Sno><Problem>" + prob.getShortName() + "</Problem>");
                            probXmlBuilder.append("<Value>" + anyOtherProblemString + "</Value>");
                            probXmlBuilder.append("</ASS_FARMERPROBLEMS_DATA>");
                        }
                    }

                }
            }
            probXmlBuilder.append("</DocumentElement>");
            WebserviceCall.farmerProblems_XML = probXmlBuilder;

            Log.d(TAG, "submitAFSSData: " + WebserviceCall.farmerProblems_XML.toString());


            // One record per stored photo. IMAGE_SNO is the map key plus one, so keys 0 and 2,
            // after photo 1 was removed, are sent as 1 and 3, each with its coordinates from
            // docCoordinatesMap.
            StringBuilder imgXmlBuilder = new StringBuilder();
            imgXmlBuilder.append("<DocumentElement>");
            if (filePaths != null) {
                for (Map.Entry<Integer, String> entry : filePaths.entrySet()) {
                    int id_Rem = entry.getKey().intValue();
                    String filePath = entry.getValue();
                    File file = new File(filePath);
                    String base64String = convertFileToBase64String(file);
                    imgXmlBuilder.append("<ASS_IMAGES_DATA>");
                    imgXmlBuilder.append("<FARMER_ID>" + "HP" + farmerIdEdt.getText().toString() + "</FARMER_ID>");
                    imgXmlBuilder.append("<IMAGE_SNO>" + (id_Rem + 1) + "</IMAGE_SNO>");
                    imgXmlBuilder.append("<FC>" + base64String + "</FC>");
                    imgXmlBuilder.append("<COORDINATES_FIELD>" + docCoordinatesMap.get(id_Rem) + "</COORDINATES_FIELD>");
                    imgXmlBuilder.append("</ASS_IMAGES_DATA>");
                }
            }
            imgXmlBuilder.append("</DocumentElement>");
            WebserviceCall.assImageFilesXml = imgXmlBuilder;

            Log.d(TAG, "submitAFSSData: " + WebserviceCall.assImageFilesXml.toString());
            // Network availability is checked again after the XML is built, which can take some
            // time for large images, before the upload starts.
            if (CheckConnection.isNetworkAvailable(this)) {
                Loaddata("Insert_Farmer_ASS_Details");
            } else {
                CommonFunctions.showToastMessage(this, "No internet");
            }

        } else {
            CommonFunctions.showToastMessage(this, "No internet");
        }
    }


    /**
     * Writes the same form to local tables for later sync. First comes one afssTable row marked
     * UNSYNCHRONIZED, whose row id mId links the village, resource, problem and photo rows. A
     * success dialog follows when mId is not -1.
     */
    private void saveData() {
        try {
            db.open();
            ContentValues cv = new ContentValues();
            cv.put("Farmer_Id", "HP" + farmerIdEdt.getText().toString());
            cv.put("Login_Id", Login_Page.UserId);
            cv.put("password", Login_Page.PWd);
            cv.put("district", disticId);
            cv.put("mandal", HMandal_id);
            cv.put("panchayat", HPanchayat_id);
            cv.put("supplier", WebserviceCall.Login_Details.get("SupplierId"));
            cv.put("misystem", misystemVal);
            cv.put("misystemnc", misystemNCVal);
            cv.put("misysremarks", misystemmaintenanceEdt.getText().toString());
            cv.put("Fertigation", fartigatationVal);
            cv.put("Fertigationnc", fertigationncVal);
            cv.put("Fertigationremarks", fertigationEdt.getText().toString());
            cv.put("Acid", acidTreatmentVal);
            cv.put("Acidnc", acidTreatmentNCVal);
            cv.put("Acidremarks", acidTreatmentEdt.getText().toString());
            cv.put("Practices", agripracticesVal);
            cv.put("Practicesnc", agripracticesNCVal);
            cv.put("Practicesremarks", agronamicPractEdt.getText().toString());
            cv.put("Nooffarmers", noofFarmersPartEdt.getText().toString());
            cv.put("Actiontaken", actintakenEdt.getText().toString());
            cv.put("createdby", Login_Page.UserId);
            cv.put("Aftersaledate", dateConver(afsDateEdt.getText().toString()));
            cv.put("strfinancialyear", cFinacialYearTxt.getText().toString());
            cv.put("strFarmerIDPrimary", "HP" + farmerIdEdt.getText().toString());
            cv.put("strfarmerName", farmerNameEdt.getText().toString());
            cv.put("strPrimaryFinancial", primary_fin_year_edt.getText().toString());
            cv.put("strphone", phonenoEdt.getText().toString());
            cv.put("altPhone", altPhonenoEdt.getText().toString());
            cv.put("strFileMode", "OL");
            cv.put("strfarmername1", farmer1Edt.getText().toString());
            cv.put("strfarmername2", farmer2Edt.getText().toString());
            cv.put("strfarmername3", farmer3Edt.getText().toString());
            cv.put("strfarmername4", farmer4Edt.getText().toString());
            cv.put("strroleid", WebserviceCall.Login_Details.get("ROLE_ID"));
            cv.put("isSynch", UNSYNCHRONIZED);
            // mId is the id of the inserted row. The child rows below all use it as their Id
            // column.
            long mId = db.insertTableData("afssTable", cv);

            if (selVillagesList != null && selVillagesList.size() > 0) {
                for (Item item : selVillagesList) {
                    String villageId = db.getSingleValue
                            ("select VILLAGE_ID from new_village where DISTRICT_ID='" + disticId + "' " +
                                    "and MANDAL_ID='" + HMandal_id + "' and PANCHAYAT_ID='" + HPanchayat_id + "' " +
                                    "and VILLAGE_NAME='" + item.getName() + "'");
                    ContentValues villCV = new ContentValues();
                    villCV.put("Id", mId);
                    villCV.put("CID", "NA");
                    villCV.put("DID", disticId);
                    villCV.put("MID", HMandal_id);
                    villCV.put("PID", HPanchayat_id);
                    villCV.put("villages", villageId);
                    db.insertTableData("villages_table", villCV);
                }
            }

            if (selResourcesList != null && selResourcesList.size() > 0) {
                for (Item item : selResourcesList) {
                    ContentValues reCv = new ContentValues();
                    reCv.put("Id", mId);
                    reCv.put("CID", "NA");
                    reCv.put("RESOURCE", item.getName());
                    reCv.put("RESOURCE_NAME", item.getName());
                    reCv.put("CREATED_BY", Login_Page.UserId);

                    db.insertTableData("RESOURCE_TABLE", reCv);
                }
            }

            if (!TextUtils.isEmpty(resPersonParticEdt.getText().toString())) {
                ContentValues reCv = new ContentValues();
                reCv.put("Id", mId);
                reCv.put("CID", "NA");
                reCv.put("RESOURCE", resPersonParticEdt.getText().toString());
                reCv.put("RESOURCE_NAME", resPersonParticEdt.getText().toString());
                reCv.put("CREATED_BY", Login_Page.UserId);

                db.insertTableData("RESOURCE_TABLE", reCv);
            }

            // Problems other than Remarks are stored with their problem text and boolean value.
            // The Remarks row is stored only when anyOtherProblemString is empty.
            if (probList != null && probList.size() > 0) {
                for (ProbByFrmrs problemByFrmr : probList) {
                    if (!problemByFrmr.getProblem().equalsIgnoreCase("Remarks")) {
                        ContentValues problemCV = new ContentValues();
                        problemCV.put("SNO", problemByFrmr.getId());
                        problemCV.put("Id", mId);
                        problemCV.put("PROBLEM", problemByFrmr.getProblem());
                        problemCV.put("SHORTNAME", problemByFrmr.getShortName());
                        problemCV.put("VALUE", problemByFrmr.getValue());

                        db.insertTableData("farmer_problems_table", problemCV);
                    } else {
                        if (TextUtils.isEmpty(anyOtherProblemString)) {
                            ContentValues problemCV = new ContentValues();
                            problemCV.put("SNO", problemByFrmr.getId());
                            problemCV.put("Id", mId);
                            problemCV.put("PROBLEM", anyOtherProblemString);
                            problemCV.put("SHORTNAME", problemByFrmr.getShortName());
                            problemCV.put("VALUE", problemByFrmr.getValue());
                            db.insertTableData("farmer_problems_table", problemCV);
                        }
                    }
                }
            }

            // With more than five paths, the method shows the dialog and returns before photo rows
            // and the result dialog. Rows already inserted above stay in the database.
            if (filePaths == null || filePaths.size() > 5) {
                Dialogs.AlertDialog(this, "Plese Select Documents");
                return;
            }
            if (filePaths != null) {
                for (Map.Entry<Integer, String> entry : filePaths.entrySet()) {
                    int id_Rem = entry.getKey().intValue();
                    String filePath = entry.getValue();
                    ContentValues cv1 = new ContentValues();
                    cv1.put("Id", mId);
                    cv1.put("Farmer_Id", "HP" + farmerIdEdt.getText().toString());
                    cv1.put("fieldImage", filePath);
                    cv1.put("COORDINATES_FIELD", docCoordinatesMap.get(id_Rem));
                    cv1.put("Login_Id", Login_Page.UserId);
                    db.insertTableData("AfssFieldphotosTable", cv1);
                }
            }

            // Any non-negative row id counts as success, and OK then closes the screen.
            if (mId != -1) {
                View.OnClickListener okListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                };

                Dialogs.okDialogue(AfterSalesDetails.this, "Data Saved Successfully", okListener);
            } else {
                Dialogs.okDialogue(AfterSalesDetails.this, "Please try again...", null);
            }


            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Watches the farmer id field. At exactly 17 characters it rejects ids made of one repeated
     * digit and otherwise starts the farmer lookup. Any other length marks the field invalid and
     * clears the fetched details.
     */
    class FarmerIdTextWatcher implements TextWatcher {

        EditText farmerIdEdt;
        Context mContext;

        public FarmerIdTextWatcher(Context context, EditText farmerIdEdt) {
            this.mContext = context;
            this.farmerIdEdt = farmerIdEdt;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (!TextUtils.isEmpty(editable) && editable.length() == 17) {
                String farmerId = editable.toString();
                // Ten all-same-digit ids are rejected, for example 17 ones. No lookup is made for
                // them.
                if (farmerId.equalsIgnoreCase("00000000000000000") || farmerId.equalsIgnoreCase("11111111111111111") || farmerId.equalsIgnoreCase("22222222222222222") ||
                        farmerId.equalsIgnoreCase("33333333333333333") || farmerId.equalsIgnoreCase("44444444444444444") || farmerId.equalsIgnoreCase("55555555555555555") ||
                        farmerId.equalsIgnoreCase("66666666666666666") || farmerId.equalsIgnoreCase("77777777777777777") || farmerId.equalsIgnoreCase("88888888888888888") ||
                        farmerId.equalsIgnoreCase("99999999999999999")) {
                    farmerIdEdt.setError("Not Valid Farmer Id");
                } else {
                    // The id goes into a static field, where it is read for the
                    // MIP_GET_FARMERDETAILS_ASS request. The reply fills the fields in Loaddata's
                    // handler under code 1564.
                    WebserviceCall.AFSS_FARMER_ID = farmerIdEdt.getText().toString();
                    if (CheckConnection.isNetworkAvailable(mContext)) {
                        Loaddata("MIP_GET_FARMERDETAILS_ASS");
                    }
                }
            } else {
                // These fields belong to the activity, not the watcher, so shortening the id
                // clears the values fetched for the earlier id.
                farmerIdEdt.setError("Not Valid Farmer Id");
                farmerNameEdt.setText("");
                phonenoEdt.setText("");
                primary_fin_year_edt.setText("");
            }
        }
    }

    /**
     * Shared by the four farmer name fields. It marks a field with an error while it holds one or
     * two characters. Empty text is left alone, and checkValidation reports it instead.
     */
    class FarmerNameTextWatcher implements TextWatcher {

        EditText farmerEdt;
        Context mContext;

        public FarmerNameTextWatcher(Context context, EditText farmerEdt) {
            this.mContext = context;
            this.farmerEdt = farmerEdt;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (!TextUtils.isEmpty(editable) && editable.length() < 3) {
                farmerEdt.setError("Farmer Name should be at least 3 characters");
            }
        }
    }

    /**
     * Runs the supplier-name query again with a progress dialog shown. It returns the looked-up
     * name, or an empty string if an exception occurs.
     */
    private String getMICompaney() {

        String SUPPLIER_NAME = "";
        try {

            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please Wait Fetching MI Company.......");
            progressDialog.show();

            try {
                // Sleeps 500 ms on the calling thread, which here is the UI thread from
                // initSpinners, before the query runs.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            db.open();

            String query = "select SUPPLIER_NAME from MI_Companies_List where SUPPLIER_ID='" + WebserviceCall.Login_Details.get("SupplierId") + "' ";

            SUPPLIER_NAME = db.getSingleValue(query);

            Log.d(TAG, "getMICompaney: " + query + " : " + SUPPLIER_NAME);


            db.close();

            progressDialog.dismiss();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return SUPPLIER_NAME;
    }

    /**
     * Builds a "start-end" year label from the device clock. Calendar months start at 0, hence the
     * +1, so January becomes 1.
     */
    public static String getFinacialYear()
    {
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        String FinYear = "";
        // For month 1 to 3 in year Y the label is (Y-2)-(Y-1). For month 4 to 12 it is (Y-1)-Y.
        if (currentMonth <= 3)
        {
            FinYear = (currentYear - 2) + "-" + (currentYear - 1);
        }
        else
        {
            FinYear = (currentYear - 1) + "-" + currentYear;
        }
        return FinYear;
    }

    /**
     * Reads the flag that set_READ_MEDIA_Requested writes. It is false until the Android 13
     * permission flow has run once.
     */
    public static boolean isReadMediaPermissionRequested(Context context){
        return context.getSharedPreferences(CommonFunctions.SHARED_PREF_NAME, Context.MODE_PRIVATE)
                .getBoolean(READ_MEDIA_PERMISSIONS, false);
    }

    /**
     * Saves the flag asynchronously with apply. The next call to isReadMediaPermissionRequested in
     * the same process already sees true.
     */
    public static void set_READ_MEDIA_Requested(Context context) {
        SharedPreferences preferences = context
                .getSharedPreferences(CommonFunctions.SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(READ_MEDIA_PERMISSIONS, true);
        editor.apply();
    }

}
