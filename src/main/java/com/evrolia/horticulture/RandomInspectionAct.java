/*
 * Runs the inspection screen for one farmer's MI system. It reads the farmer row chosen by
 * Get_FarmerDetails.rowid from WebserviceCall.data, shows its details, and loads the final-invoice
 * components, online through Loaddata or offline from the randominspection table. The inspector
 * then answers radio questions, enters remarks and maybe a penalty, and captures a water-source
 * photo and a field photo; each photo is cropped, compressed, tagged with the current fix and may
 * be geofence-checked against earlier coordinates. On upload, checkValidation gates submitRIData,
 * which fills the shared WebserviceCall maps and XML builders and sends them through
 * CheckConnection, or calls saveData to write local tables when there is no network. Fused
 * location updates keep lat and lng current for the photo step, permissions go through one of two
 * OS-specific request paths, and onDestroy clears the shared WebserviceCall state.
 */
package com.evrolia.horticulture;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.evrolia.Hc.database.DBAdapter;
import com.evrolia.Hc.server.CheckConnection;
import com.evrolia.Hc.server.WebserviceCall;
import com.evrolia.RI.Component;
import com.evrolia.RI.InvoiceComponents;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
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
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity is its own listener for clicks, radio-group changes and Play services location and
 * connection callbacks, so onClick and onCheckedChanged branch on view ids. DBConstants supplies
 * UNSYNCHRONIZED, which saveData writes into the isSynch column.
 */
public class RandomInspectionAct extends AppCompatActivity implements LocationListener, GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener, View.OnClickListener, RadioGroup.OnCheckedChangeListener, DBConstants {

	ActionBar actionBar;

	/**
	 * Public statics filled in initViews from the selected farmer row. They stay readable by other
	 * classes after this screen closes and are overwritten each time it opens.
	 */
	public static String FarmerId, RequestId, StrMISystem, strflag;

	private TextView farmerIdTxt, farmerNameTxt, fatherNameTxt, surveynoTxt, districtTxt, areainHaTxt, cropTxt,
			mandalTxt, villageTxt, gramapanchayatTxt, nameofmiComanyTxt, fileldCoordinatesTxt, waterLatValTxt,
			watLngValTxt, fieldLatValTxt, fieldLngValTxt;
	private EditText inspectionDateEdt, remarksEdt, panalityAmtEdt;
	private AutoCompleteTextView pulseChemistAuto;
	private RadioGroup quantitiesRG, technicalRG, approveRG, mcMIsysRectified, techMIsysRectified, panalityRG;
	private LinearLayout panalityAmountLL, panaltiesLL, filedCoordll, fieldLanLngLinear,
			wsLanLngLinear;
	private DBAdapter db;
	private float panaltyAmount;
	private TextView spacintTxt;
	/**
	 * quantitiesVal and technicalVal start as "N", so checkValidation passes those two checks
	 * before any choice is made. approvVal starts null, and TextUtils.isEmpty(null) is true, so an
	 * approval choice is required.
	 */
	private String quantitiesVal = "N", technicalVal = "N", approvVal, misupDesig;
	private Button selDocBtn, gotoFieldBtn, uploadBtn;

	private HashMap<String, String> farmerDetails;
	/**
	 * The three compare flags come from the farmer row in initViews and stay false when their keys
	 * are missing. isMC_TECH_DATE_RECTIFY is sent by submitRIData as misystemrectified, "Y" when
	 * true and "N" otherwise.
	 */
	private boolean shouldCompareCoordinates, IsCompareFieldPhoto, IsCompareWaterSource, isMC_TECH_DATE_RECTIFY;
	private LinearLayout imagesLinear, showhide_photos_linear;
	private RelativeLayout gotoRelay;
	/**
	 * Result returned by FinalInvoiceAct under "COMPONENT". It is cleared whenever "No" is checked
	 * for quantities, and submitRIData and saveData include amounts and component rows only while
	 * it is non-null.
	 */
	private Component miComponent;
	public static final int COMPONENTS_RESULT = 190;
	private String CollectorApprovalDate;
	/**
	 * Earlier coordinates parsed by addLatLng. isInGeoFense checks the current fix against every
	 * entry, and the go-to-field button navigates to entry 0.
	 */
	private ArrayList<LatLng> RIGeoData;
	/**
	 * Photo slots keyed 0 for the water source and 1 for the field, each holding the compressed
	 * file path. checkValidation needs both keys unless a penalty is imposed.
	 */
	private HashMap<Integer, String> filePaths;
	/**
	 * Same keys as filePaths, holding "lat,lng" as it stood when that photo was accepted. It is
	 * used for the duplicate-fix check and sent or saved beside each photo.
	 */
	private HashMap<Integer, String> docCoordinatesMap;

	private ImageView waterImagView, filedImgView;
	/**
	 * Written only by locationCallback, which also writes the lat and lng strings the rest of the
	 * screen reads.
	 */
	public static double latitudeVal, longitudeVal;
	private Map<Integer, Bitmap> bitmapMap;
	public static final int MEDIA_TYPE_IMAGE = 1;
	private Bitmap bitmap;
	/**
	 * Static path of the file the camera writes to, set in openCamera. On API 28 and later,
	 * onActivityResult decodes the bitmap from this path.
	 */
	private static String imageStoragePath;
	/**
	 * The two photo request codes double as values of CURRENT_CHOOSEN_IMG, so the camera result's
	 * requestCode tells which slot the picture is for.
	 */
	private static final int WATERSOURCE_IMG_CLICK = 1003;
	private static final int FIELD_IMG_CLICK = 1004;
	private static final int PHONE_GALLERY_CLICK = 1001;
	private static final int PHONE_CAMERA_CLICK = 1002;
	/**
	 * Set by onClick before the permission check or camera launch, and set again after capture.
	 * displayImg reads it after cropping to pick slot 0 or 1.
	 */
	public static int CURRENT_CHOOSEN_IMG;

	private String TAG = "RandomInspectionAct";

	private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 2;
	private static final int REQUEST_CHECK_SETTINGS_GPS=1;


	ProgressDialog progressDialog;

	CheckConnection conn_obj;

	/**
	 * Static URI passed to the camera as EXTRA_OUTPUT. It is reused as the cropper input and,
	 * below API 28, for MediaStore decoding.
	 */
	private static Uri fileUri;

	public static String strFinYear, strRequestID;

	public static final String READ_MEDIA_PERMISSIONS = "READ_MEDIA_RANDOM_INSPECTION";
	File imageFile;
	private String selectedImagePath = "", mImageString = "";

	Handler mHandler;
	private String filePathCrp;
	/**
	 * Current fix as text, empty until the first location arrives. locationCallback,
	 * onLocationChanged and InternalLocationReceiver all write it; the crop step rejects the photo
	 * while lat is empty, and the geofence and navigation paths parse it with Double.parseDouble.
	 */
	public String lat = "";
	public String lng = "";
	private String fileName;
	private String DYNAMIC_FILE_SIZE = "250";
	/**
	 * Flipped to "Y" or "N" by the penalty radio group. "Y" makes validation require an amount
	 * instead of both photos, and adds penaltyamount to the upload.
	 */
	private String isPanalityImposed = "N";

	private Location mylocation;
	private GoogleApiClient googleApiClient;
	private FusedLocationProviderClient fusedLocationProviderClient;
	private LocationRequest locationRequest;
	private boolean isLocationServiceInit;

	/**
	 * A result can carry several locations. The loop leaves the last one in both the static
	 * doubles and the instance strings, so the newest fix in the batch wins.
	 */
	LocationCallback locationCallback = new LocationCallback() {
		@Override
		public void onLocationResult(LocationResult locationResult) {
			if (locationResult == null) {
				return;
			}
			for (Location location : locationResult.getLocations()) {
				latitudeVal = location.getLatitude();
				longitudeVal = location.getLongitude();
				lat = String.valueOf(latitudeVal);
				lng = String.valueOf(longitudeVal);
			}
		}
	};


	LocationManager locationManager;

	/**
	 * Opens the system location-source settings; any failure to start that screen is swallowed.
	 */
	View.OnClickListener mClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			try {
				Intent callGPSSettingIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
				startActivity(callGPSSettingIntent);
			} catch (Exception e) {

			}
		}
	};

	/**
	 * Same steps as openCamera: the camera writes to fileUri, and the result returns with
	 * CURRENT_CHOOSEN_IMG as its request code.
	 */
	View.OnClickListener CAMERACLICK = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

			File file = CameraUtils.getOutputMediaFile(RandomInspectionAct.this, MEDIA_TYPE_IMAGE);
			// When no file can be created, imageStoragePath keeps whatever an earlier capture
			// stored.
			if (file != null) {
				imageStoragePath = file.getAbsolutePath();
			}

			fileUri = CameraUtils.getOutputMediaFileUri(getApplicationContext(), file);

			intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

			startActivityForResult(intent, CURRENT_CHOOSEN_IMG);
		}
	};

	/**
	 * Lets the user pick any image through a chooser; the result returns under
	 * PHONE_GALLERY_CLICK.
	 */
	View.OnClickListener GALLERYCLICK = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.setType("image/*");
			intent.setAction(Intent.ACTION_GET_CONTENT);
			startActivityForResult(Intent.createChooser(intent, "Select Picture"), PHONE_GALLERY_CLICK);
		}
	};


	/**
	 * locationRequest is built before requestLocationUpdates because that method builds its
	 * settings check from it. The request polls every 3000 ms, accepts fixes as often as every
	 * 1000 ms and asks for high accuracy.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.random_inspection);

		actionBar = getSupportActionBar();
		actionBar.setBackgroundDrawable(ContextCompat.getDrawable(this,R.drawable.menu_bg));
		actionBar.setTitle("Random Inspection");

		// The title changes only for the MISUP role with a stored designation of SCO.
		// Login_Details must hold ROLE_ID, since equalsIgnoreCase is called on what get returns.
		String misupDesig = CommonFunctions.getMISUPDesig(this);
		if (WebserviceCall.Login_Details.get("ROLE_ID").equalsIgnoreCase("MISUP")) {
			if (!TextUtils.isEmpty(misupDesig)) {
				if (misupDesig.equalsIgnoreCase("SCO")) {
					actionBar.setTitle("MI System Inspection");
				}
			}
		}

		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);

		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

		fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
		locationRequest = LocationRequest.create().setInterval(3000).setFastestInterval(1000).setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
		requestLocationUpdates();
		initViews();

	}


	/**
	 * The action-bar home arrow behaves like the back button.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Creates the collections, binds views and listeners, copies the farmer row into the statics,
	 * loads invoice components and then fills the detail texts. The collections and db must exist
	 * before any listener can fire.
	 */
	private void initViews() {
		RIGeoData = new ArrayList<LatLng>();
		// Capacity 2 matches the two photo slots, keys 0 and 1.
		filePaths = new HashMap<Integer, String>(2);
		docCoordinatesMap = new HashMap<Integer, String>(2);
		db = new DBAdapter(this);
		misupDesig = CommonFunctions.getMISUPDesig(this);
		farmerIdTxt = (TextView) findViewById(R.id.farmerid_tv);
		farmerNameTxt = (TextView) findViewById(R.id.name_tv);
		fatherNameTxt = (TextView) findViewById(R.id.father_name_tv);
		surveynoTxt = (TextView) findViewById(R.id.surveyno_tv);
		districtTxt = (TextView) findViewById(R.id.district_tv);
		mandalTxt = (TextView) findViewById(R.id.mandal_tv);
		villageTxt = (TextView) findViewById(R.id.village_tv);
		gramapanchayatTxt = (TextView) findViewById(R.id.grampanchayat_tv);
		areainHaTxt = (TextView) findViewById(R.id.area_in_ha_tv);
		cropTxt = (TextView) findViewById(R.id.Crop_tv);
		nameofmiComanyTxt = (TextView) findViewById(R.id.name_of_mi_company_tv);
		fileldCoordinatesTxt = (TextView) findViewById(R.id.field_coordinates_tv);
		filedCoordll = (LinearLayout) findViewById(R.id.coordlinear);
		inspectionDateEdt = (EditText) findViewById(R.id.inspection_date_edt);
		// The date is prefilled as dd-MM-yyyy; dateConver later turns it into dd/MM/yyyy for
		// upload and storage.
		String todayDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
		inspectionDateEdt.setText(todayDate);
		panaltiesLL = (LinearLayout) findViewById(R.id.panalities_ll);
		panalityAmountLL = (LinearLayout) findViewById(R.id.panltyamnt_ll);
		panalityRG = (RadioGroup) findViewById(R.id.panality_RG);
		panalityRG.setOnCheckedChangeListener(this);
		// The penalties section stays hidden until shouldShowPanlties decides from the two
		// answers.
		panaltiesLL.setVisibility(View.GONE);
		panalityAmtEdt = (EditText) findViewById(R.id.panality_amt_edt);
		remarksEdt = (EditText) findViewById(R.id.remarks_edt);
		quantitiesRG = (RadioGroup) findViewById(R.id.quntities_RG);
		technicalRG = (RadioGroup) findViewById(R.id.technical_RG);
		approveRG = (RadioGroup) findViewById(R.id.approved_RG);
		quantitiesRG.setOnCheckedChangeListener(this);
		technicalRG.setOnCheckedChangeListener(this);
		approveRG.setOnCheckedChangeListener(this);
		selDocBtn = (Button) findViewById(R.id.select_doc_btn);
		// For the SCO designation the button text states that the photo is mandatory.
		if (WebserviceCall.Login_Details.get("ROLE_ID").equalsIgnoreCase("MISUP")) {
			if (!TextUtils.isEmpty(misupDesig)) {
				if (misupDesig.equalsIgnoreCase("SCO")) {
					selDocBtn.setText("SCO photo is Mandatory at field level");
				}
			}
		}
		uploadBtn = (Button) findViewById(R.id.upload_btn);
		uploadBtn.setOnClickListener(this);
		gotoRelay = (RelativeLayout) findViewById(R.id.grl);
		// Hidden until at least one earlier coordinate pair has been parsed further down.
		gotoRelay.setVisibility(View.GONE);
		gotoFieldBtn = (Button) findViewById(R.id.ri_goto_field);
		gotoFieldBtn.setOnClickListener(this);

		showhide_photos_linear = (LinearLayout) findViewById(R.id.sh_photos_linear);

		HomeData.readDeviceDetails(this);

		bitmapMap = new HashMap<Integer, Bitmap>();
		imagesLinear = (LinearLayout) findViewById(R.id.scroll_imgs_invoice);

		wsLanLngLinear = (LinearLayout) findViewById(R.id.wat_latlng_linear);
		wsLanLngLinear.setVisibility(View.GONE);
		fieldLanLngLinear = (LinearLayout) findViewById(R.id.field_latlng_linear);
		fieldLanLngLinear.setVisibility(View.GONE);

		waterLatValTxt = (TextView) findViewById(R.id.water_latitude_txt);
		watLngValTxt = (TextView) findViewById(R.id.water_lognitude_txt);
		fieldLatValTxt = (TextView) findViewById(R.id.field_latitude_txt);
		fieldLngValTxt = (TextView) findViewById(R.id.field_lognitude_txt);

		waterImagView = (ImageView) findViewById(R.id.watersource_img);
		filedImgView = (ImageView) findViewById(R.id.filedphoto_img);
		waterImagView.setOnClickListener(this);
		filedImgView.setOnClickListener(this);



		// These reads come before the null check on WebserviceCall.data further down, so the row
		// at Get_FarmerDetails.rowid must already exist when the screen opens.
		FarmerId = WebserviceCall.data.get(Get_FarmerDetails.rowid).get("Farmer_Id");
		RequestId = WebserviceCall.data.get(Get_FarmerDetails.rowid).get("Request_Id");
		StrMISystem = WebserviceCall.data.get(Get_FarmerDetails.rowid).get("MI_System_DripType");
		strflag = WebserviceCall.data.get(Get_FarmerDetails.rowid).get("MI_System_Type");
		strRequestID = WebserviceCall.data.get(Get_FarmerDetails.rowid).get("Request_Id");
		strFinYear = WebserviceCall.data.get(Get_FarmerDetails.rowid).get("Year_Of_Subsidy");

		// Online, the components come from the MIP_Get_Component_Details call through Loaddata.
		// Offline, they are rebuilt from the finalInvoiceJson stored for this farmer and login.
		if (CheckConnection.isNetworkAvailable(this)) {
			Loaddata("MIP_Get_Component_Details");
		} else {
			db.open();
			// single quotes are doubled so the ids cannot break out of the SQL literals
			String q = "select finalInvoiceJson from randominspection where Farmer_Id = '"
					+ String.valueOf(FarmerId).replace("'", "''")
					+ "' and Login_Id='" + String.valueOf(Login_Page.UserId).replace("'", "''") + "'";
			String invoiceJson = db.getSingleValue(q);

			// A missing key leaves that setter uncalled, and a JSON null UNITCOST or Item_Quantity
			// becomes 0. A parse error stops the loop but keeps the components added so far.
			if (invoiceJson != null) {
				// The shared list is emptied first so that components of an earlier farmer do not
				// stay in it.
				WebserviceCall.componentList.clear();
				try {
					JSONArray jArry = new JSONArray(invoiceJson);
					for (int j = 0; j < jArry.length(); j++) {
						JSONObject jobj = jArry.getJSONObject(j);
						// Objects carrying a "Message" key are skipped and never become
						// components.
						if (!jobj.has("Message")) {
							InvoiceComponents ic = new InvoiceComponents();
							ic.setFarmerId(FarmerId);

							if (jobj.has("Item")) {
								ic.setItem(jobj.getString("Item"));
							}
							if (jobj.has("id")) {
								ic.setComponentId(jobj.getString("id"));
							}
							if (jobj.has("Size")) {
								ic.setSize(jobj.getString("Size"));
							}
							if (jobj.has("UNITCOST")) {
								if (!jobj.isNull("UNITCOST")) {
									ic.setUnitCost((float) jobj.getDouble("UNITCOST"));
								} else {
									ic.setUnitCost(0f);
								}
							}
							if (jobj.has("Section")) {
								ic.setSection(jobj.getString("Section"));
							}
							if (jobj.has("Item_Quantity")) {
								if (!jobj.isNull("Item_Quantity")) {
									ic.setQuantity(jobj.getInt("Item_Quantity"));
								} else {
									ic.setQuantity(0);
								}
							}
							if (jobj.has("Brand")) {
								ic.setMakeBrand(jobj.getString("Brand"));
							}
							WebserviceCall.componentList.add(ic);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Closed on every offline path, whether or not a stored row or valid JSON was found.
			db.close();
		}

		if (null != WebserviceCall.data && WebserviceCall.data.size() > 0) {
			farmerDetails = WebserviceCall.data.get(Get_FarmerDetails.rowid);
			if (null != farmerDetails) {
				// When IsCompare is "Y", the earlier coordinates are parsed and listed, and the
				// go-to-field button appears only if at least one pair was kept.
				if (farmerDetails.get("IsCompare") != null) {
					this.shouldCompareCoordinates = farmerDetails.get("IsCompare").equalsIgnoreCase("Y");

					if (shouldCompareCoordinates) {
						getCoordinatesDetails();
						addPreviousCoOrdinatesTextView();

						if (null != RIGeoData && RIGeoData.size() > 0) {
							gotoRelay.setVisibility(View.VISIBLE);
						}
					}

				}
				// The water-source and field-photo flags take effect in displayImg only together
				// with shouldCompareCoordinates.
				if (farmerDetails.get("IsCompareWaterSource") != null) {

					IsCompareWaterSource = farmerDetails.get("IsCompareWaterSource").equalsIgnoreCase("Y");
				}

				if (farmerDetails.get("IsCompareFieldPhoto") != null) {
					IsCompareFieldPhoto = farmerDetails.get("IsCompareFieldPhoto").equalsIgnoreCase("Y");
				}
				CollectorApprovalDate = farmerDetails.get("CollectorApprovalDate");
				farmerIdTxt.setText(farmerDetails.get("Farmer_Id"));
				farmerNameTxt.setText(farmerDetails.get("Name_Of_Applicant"));
				fatherNameTxt.setText(farmerDetails.get("Father_Name"));
				surveynoTxt.setText(farmerDetails.get("Survey_No"));
				districtTxt.setText(farmerDetails.get("District_description"));
				mandalTxt.setText(farmerDetails.get("Mandal_Description"));
				villageTxt.setText(farmerDetails.get("Village_Name"));
				gramapanchayatTxt.setText(farmerDetails.get("Panchayat_Name"));
				areainHaTxt.setText(farmerDetails.get("Area_Proposed"));
				cropTxt.setText(farmerDetails.get("Crop_Code"));
				nameofmiComanyTxt.setText(farmerDetails.get("MI_Company_Code"));

			}
		}

	}

	/**
	 * Returns the first failing message, or "" when everything passes; onClick uploads only on "".
	 * Checks run in order: date, the three radio answers, remarks, then either the penalty amount
	 * (penalty "Y") or both photos (penalty not "Y"). With a penalty imposed, photos are not
	 * required.
	 */
	public String checkValidation() {

		String msg = "";

		// The date is prefilled in initViews, so this fails only when the user clears the field.
		if (TextUtils.isEmpty(inspectionDateEdt.getText().toString())) {
			msg = "Please Inspection Date";
		} else if (TextUtils.isEmpty(quantitiesVal)) {
			msg = "Please Select Quantities of MI Components";
		} else if (TextUtils.isEmpty(technicalVal)) {
			msg = "Please Select Quality and technical standards";
		} else if (TextUtils.isEmpty(approvVal)) {
			msg = "Please Select Approved Or Not";
		} else {
			if (TextUtils.isEmpty(remarksEdt.getText().toString())) {
				remarksEdt.requestFocus();
				msg = "Please Enter Remarks";
			} else {
				if (isPanalityImposed != null && isPanalityImposed.equalsIgnoreCase("Y")) {
					if (TextUtils.isEmpty(panalityAmtEdt.getText().toString())) {
						panalityAmtEdt.requestFocus();
						return msg = "Please Enter Penalty Amount";
					}
				} else {
					if (filePaths.isEmpty() || filePaths.size() == 0 || filePaths.size() < 2) {
						return msg = "Please select both photos";
					}
				}
			}
		}

		return msg;
	}

	/**
	 * Appends the pairs of each present key to RIGeoData in a fixed order, so the first usable
	 * pair of the first present key becomes the navigation target. A non-numeric pair throws
	 * inside addLatLng; the catch keeps the pairs added so far and shows a toast.
	 */
	private void getCoordinatesDetails() {

		try {
			if (farmerDetails.containsKey("GEOCORDINATES")) {
				addLatLng(farmerDetails.get("GEOCORDINATES"));
			}
			if (farmerDetails.containsKey("GPSHEADCONTROLUNIT")) {
				addLatLng(farmerDetails.get("GPSHEADCONTROLUNIT"));
			}
			if (farmerDetails.containsKey("GPSWATERSOURCE")) {
				addLatLng(farmerDetails.get("GPSWATERSOURCE"));
			}
			if (farmerDetails.containsKey("GPSTRACKINGOFTHEFIELD")) {
				addLatLng(farmerDetails.get("GPSTRACKINGOFTHEFIELD"));
			}
			if (farmerDetails.containsKey("WATERSOURCECOORDINATES")) {
				addLatLng(farmerDetails.get("WATERSOURCECOORDINATES"));
			}

		} catch (Exception e) {
			e.printStackTrace();
			CommonFunctions.showToastMessage(RandomInspectionAct.this,
					"Preliminary LatLng values are not readable. Please try again.");
		}

	}

	/**
	 * Builds the coordinates text: first every parsed pair in RIGeoData, then a titled section per
	 * source key taken from the raw strings. Nothing is set, and the layout stays as it was, when
	 * RIGeoData is empty.
	 */
	private void addPreviousCoOrdinatesTextView() {
		StringBuilder sb = new StringBuilder().append("\t");

		sb.append("------------Field Coordinates------------").append("\n");

		if (null != RIGeoData && RIGeoData.size() > 0) {

			filedCoordll.setVisibility(View.VISIBLE);
			// The flag alternates tab and newline, so pairs print two per line; pairs p1, p2, p3
			// give "p1\tp2\np3\t".
			boolean breakLoop = false;
			for (int pos = 0; pos < RIGeoData.size(); pos++) {

				sb.append(RIGeoData.get(pos).latitude);
				sb.append(" : ").append(RIGeoData.get(pos).longitude);

				if (breakLoop) {
					sb.append("\n");
					breakLoop = false;
				} else {
					sb.append("\t");
					breakLoop = true;
				}
			}

			// A section is skipped when its whole value is exactly "0,0".
			if (farmerDetails.containsKey("GEOCORDINATES")
					&& farmerDetails.get("GEOCORDINATES") != null
					&& !farmerDetails.get("GEOCORDINATES").equalsIgnoreCase("0,0")) {
				String geoCord = farmerDetails.get("GEOCORDINATES");
				sb.append("\n");
				sb.append("\n");
				sb.append("\t");
				sb.append("------------GEO Coordinates------------").append("\n");
				if (geoCord != null && !geoCord.equals("")) {
					// Values are pipe-separated "lat,lng" pairs; within a section, a pair with
					// either part equal to "0" is not printed.
					String[] geo = geoCord.split("\\|");
					boolean breakLoop1 = false;
					for (int pos = 0; pos < geo.length; pos++) {
						String[] latLng = geo[pos].split(",");
						if (latLng[0] != null && !latLng[0].equalsIgnoreCase("0") && latLng[1] != null
								&& !latLng[1].equalsIgnoreCase("0")) {

							sb.append(latLng[0]).append(" : ").append(latLng[1]);

							if (breakLoop1) {
								sb.append("\n");
								breakLoop1 = false;
							} else {
								sb.append("\t");
								breakLoop1 = true;
							}
						}
					}
				}
			}

			if (farmerDetails.containsKey("GPSHEADCONTROLUNIT")
					&& farmerDetails.get("GPSHEADCONTROLUNIT") != null
					&& !farmerDetails.get("GPSHEADCONTROLUNIT").equalsIgnoreCase("0,0")) {

				sb.append("\n");
				sb.append("\t");
				sb.append("------------Head Control Unit------------").append("\n");

				String headCord = farmerDetails.get("GPSHEADCONTROLUNIT");
				if (headCord != null && !headCord.equals("")) {
					String[] headLatln = headCord.split("\\|");
					boolean breakHeadLoop = false;
					for (int pos = 0; pos < headLatln.length; pos++) {
						String[] latLng = headLatln[pos].split(",");
						if (latLng[0] != null && !latLng[0].equalsIgnoreCase("0") && latLng[1] != null
								&& !latLng[1].equalsIgnoreCase("0")) {

							sb.append(latLng[0] + " : " + latLng[1]);

							if (breakHeadLoop) {
								sb.append("\n");
								breakHeadLoop = false;
							} else {
								sb.append("\t");
								breakHeadLoop = true;
							}
						}
					}
				}
			}

			if (farmerDetails.containsKey("GPSWATERSOURCE")
					&& farmerDetails.get("GPSWATERSOURCE") != null
					&& !farmerDetails.get("GPSWATERSOURCE").equalsIgnoreCase("0,0")) {
				sb.append("\n");
				sb.append("\n");

				sb.append("\t");
				sb.append("------------Water Source------------").append("\n");

				String waterCord = farmerDetails.get("GPSWATERSOURCE");
				if (waterCord != null && !waterCord.equals("")) {
					String[] waterLatln = waterCord.split("\\|");
					boolean breakWaterLoop = false;
					for (int pos = 0; pos < waterLatln.length; pos++) {
						String[] latLng = waterLatln[pos].split(",");
						if (latLng[0] != null && !latLng[0].equalsIgnoreCase("0") && latLng[1] != null
								&& !latLng[1].equalsIgnoreCase("0")) {

							sb.append(latLng[0] + " : " + latLng[1]);

							if (breakWaterLoop) {
								sb.append("\n");
								breakWaterLoop = false;
							} else {
								sb.append("\t");
								breakWaterLoop = true;
							}
						}
					}
				}
			}

			if (farmerDetails.containsKey("GPSTRACKINGOFTHEFIELD")
					&& farmerDetails.get("GPSTRACKINGOFTHEFIELD") != null
					&& !farmerDetails.get("GPSTRACKINGOFTHEFIELD").equalsIgnoreCase("0,0")) {
				sb.append("\n");
				sb.append("\n");
				sb.append("\t");
				sb.append("----------Tracking Of The Field----------").append("\n");

				String trakingCord = farmerDetails.get("GPSTRACKINGOFTHEFIELD");
				if (trakingCord != null && !trakingCord.equals("")) {
					String[] trackingLatln = trakingCord.split("\\|");
					boolean breaktrackingLoop = false;
					for (int pos = 0; pos < trackingLatln.length; pos++) {
						String[] latLng = trackingLatln[pos].split(",");
						if (latLng != null && latLng[0] != null && !latLng[0].equalsIgnoreCase("0") && latLng[1] != null
								&& !latLng[1].equalsIgnoreCase("0")) {

							sb.append(latLng[0] + " : " + latLng[1]);

							if (breaktrackingLoop) {
								sb.append("\n");
								breaktrackingLoop = false;
							} else {
								sb.append("\t");
								breaktrackingLoop = true;
							}
						}
					}
				}
			}

			if (farmerDetails.containsKey("WATERSOURCECOORDINATES")
					&& farmerDetails.get("WATERSOURCECOORDINATES") != null
					&& !farmerDetails.get("WATERSOURCECOORDINATES").equalsIgnoreCase("0,0")) {
				sb.append("\n");
				sb.append("\n");
				sb.append("\t");

				sb.append(Html.fromHtml("--------Water Source Coordinates---------")).append("\n");

				String watersrcCord = farmerDetails.get("WATERSOURCECOORDINATES");
				if (watersrcCord != null && !watersrcCord.equals("")) {
					String[] watersrcLatln = watersrcCord.split("\\|");
					boolean breakWaterSrcLoop = false;
					for (int pos = 0; pos < watersrcLatln.length; pos++) {
						String[] latLng = watersrcLatln[pos].split(",");
						if (latLng != null && latLng[0] != null && !latLng[0].equalsIgnoreCase("0") && latLng[1] != null
								&& !latLng[1].equalsIgnoreCase("0")) {

							sb.append(latLng[0] + " : " + latLng[1]);
							if (breakWaterSrcLoop) {
								sb.append("\n");
								breakWaterSrcLoop = false;
							} else {
								sb.append("\t");
								breakWaterSrcLoop = true;
							}
						}
					}
				}
			}
			// The text is set only inside this non-empty branch, which also made the coordinates
			// layout visible.
			fileldCoordinatesTxt.setText(sb.toString());
		}
	}

	/**
	 * Parses "lat,lng|lat,lng|..." into RIGeoData. Empty segments are skipped, and so is any pair
	 * with a part equal to the literal "0". For "17.1,78.2|0,0|" the split gives two segments, the
	 * trailing empty one being dropped, "0,0" is skipped and one LatLng is added. "0.0" is not the
	 * literal and is kept.
	 */
	public void addLatLng(String coordStr) {

		if (coordStr != null) {
			String[] geo = coordStr.split("\\|");
			for (int pos = 0; pos < geo.length; pos++) {

				if (TextUtils.isEmpty(geo[pos]))
					continue;

				String[] latLng = geo[pos].split(",");
				if (latLng[0] != null && !latLng[0].equalsIgnoreCase("0") && latLng[1] != null
						&& !latLng[1].equalsIgnoreCase("0")) {

					RIGeoData.add(new LatLng(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1])));

				}
			}
		}

	}

	/**
	 * True when the current fix is within 70 metres of any earlier point; the loop stops at the
	 * first match. With an empty RIGeoData it returns false, so a photo that must be compared is
	 * rejected when there are no earlier points.
	 */
	private boolean isInGeoFense() {
		boolean isInGeo = false;

		if (null != RIGeoData) {

			for (int i = 0; i < RIGeoData.size(); i++) {
				double latValue = Double.parseDouble(lat);
				double lonValue = Double.parseDouble(lng);

				double distance = staticDistance(latValue, lonValue, RIGeoData.get(i));
				Log.d("GPS stat method", "" + distance);
				// distanceTo gives metres, so a point 65 m away is accepted and one 75 m away is
				// not.
				if (distance < 70) {
					isInGeo = true;
					Log.d("GPSDistance", latValue + "," + lonValue + " : " + RIGeoData.get(i));
					break;
				}
			}
		}
		return isInGeo;
	}

	/**
	 * Wraps both coordinates in Location objects so that Location.distanceTo can return the
	 * distance in metres.
	 */
	private double staticDistance(double latValue, double lonValue, LatLng latLng) {

		Location locationA = new Location("locationA");
		locationA.setLatitude(latValue);
		locationA.setLongitude(lonValue);
		Location locationB = new Location("locationB");
		locationB.setLatitude(latLng.latitude);
		locationB.setLongitude(latLng.longitude);

		return locationA.distanceTo(locationB);
	}

	/**
	 * A photo tap records its slot, then either opens the camera or starts the permission path.
	 * Granting permissions only restarts location updates, so the user must tap again to open the
	 * camera.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.watersource_img:
				CURRENT_CHOOSEN_IMG = WATERSOURCE_IMG_CLICK;


				// The two CommonFunctions checks choose between the storage-permission set and the
				// media-image set, each with the camera permission. When neither check holds, this
				// branch opens nothing.
				if (CommonFunctions.isMarshmallowOS_NOT_Tiramisu()) {
					if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
							|| ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
						requestCustomePremissions();
					} else {
						openCamera();
					}
				} else if(CommonFunctions.isTiramisuOS()){
					if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED
							|| ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
						requestPremissionsTiramisu();
					} else {
						openCamera();
					}
				}

				break;

			case R.id.filedphoto_img:
				CURRENT_CHOOSEN_IMG = FIELD_IMG_CLICK;

				if (CommonFunctions.isMarshmallowOS_NOT_Tiramisu()) {
					if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
							|| ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
						requestCustomePremissions();

					} else {
						openCamera();

					}
				}

				if(CommonFunctions.isTiramisuOS()){
					if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED
							|| ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
						requestPremissionsTiramisu();
					} else {
						openCamera();
					}
				}
				break;

			// Needs network, a current fix and at least one earlier point. It builds a maps
			// directions URL from the fix to RIGeoData entry 0, for example
			// saddr=17.0,78.0&daddr=17.1,78.2, and lets the user choose the app.
			case R.id.ri_goto_field:
				try {

					if (CheckConnection.isNetworkAvailable(this)) {

						if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
							CommonFunctions.showToastMessage(this,
									"LatLng values are empty. Please try again.");
						} else {

							if (RIGeoData != null && RIGeoData.size() > 0) {

								double srcLat = Double.parseDouble(lat);
								double srcLng = Double.parseDouble(lng);

								LatLng latLng = RIGeoData.get(0);

								if (latLng != null) {
									double desLat = latLng.latitude;
									double deslng = latLng.longitude;
									String map = "http://maps.google.com/maps?f=d&hl=en&saddr=" + srcLat + ","
											+ srcLng + "&daddr=" + desLat + "," + deslng;
									startActivity(Intent.createChooser(
											new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(map)),
											"Select an application"));
								}
							} else {
								CommonFunctions.showToastMessage(this,
										"LatLng values are empty. Please try again.");
							}
						}
					} else {
						CommonFunctions.showToastMessage(this, "Check Internet Connection");
					}
				} catch (Exception e) {

					// Any failure here, such as a lat string that will not parse, shows the same
					// empty-coordinates toast.
					CommonFunctions.showToastMessage(this, "LatLng values are empty. Please try again.");
					e.printStackTrace();
				}

				break;

			case R.id.upload_btn:
				// Upload happens only when validation returns null or ""; otherwise the message is
				// shown in a dialog.
				String validationStatus = checkValidation();

				if (null == validationStatus || validationStatus.equalsIgnoreCase("")) {
					submitRIData();

				} else {
					Dialogs.AlertDialog(this, validationStatus);
				}
				break;

		}

	}

	/**
	 * Each request code has its own independent if block; the capture blocks lead into the crop
	 * block on a later result.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Below API 28 the bitmap is read through MediaStore from fileUri. From 28 on it is
		// decoded from the pictures-directory file named by the last path segment of
		// imageStoragePath. Cropping then starts from fileUri whatever resultCode was.
		if (requestCode == WATERSOURCE_IMG_CLICK) {

			try {
				if (Build.VERSION.SDK_INT < 28) {
					bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), fileUri);
				} else {
					try {
						File f = new File(imageStoragePath);

						// The last path segment is just the file name, so "/a/b/img.jpg" gives
						// "img.jpg".
						String filePath = Uri.parse(imageStoragePath).getLastPathSegment();

						File f1 = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES)+File.separator+"Hello Camera",filePath);
						BitmapFactory.Options options = new BitmapFactory.Options();
						options.inPreferredConfig = Bitmap.Config.ARGB_8888;
						bitmap = BitmapFactory.decodeStream(new FileInputStream(f1), null, options);
					} catch (Exception e) {
						Log.d(TAG, "onActivityResult: "+e.getMessage());
						e.printStackTrace();
					}
				}

				Uri resultUri = fileUri;
				// Set again so that displayImg, reached only after the crop result, fills the
				// water-source slot.
				CURRENT_CHOOSEN_IMG = WATERSOURCE_IMG_CLICK;
				startCropImageActivity(resultUri);
			} catch (IOException e) {
				e.printStackTrace();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Same flow as the water source, except that on API 28 and later the bitmap is decoded
		// straight from imageStoragePath.
		if (requestCode == FIELD_IMG_CLICK) {

			try {
				if (Build.VERSION.SDK_INT < 28) {
					bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), fileUri);
				} else {
					try {
						File f = new File(imageStoragePath);

						BitmapFactory.Options options = new BitmapFactory.Options();
						options.inPreferredConfig = Bitmap.Config.ARGB_8888;
						bitmap = BitmapFactory.decodeStream(new FileInputStream(f), null, options);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				Uri resultUri = fileUri;
				CURRENT_CHOOSEN_IMG = FIELD_IMG_CLICK;
				startCropImageActivity(resultUri);

			} catch (IOException e) {
				e.printStackTrace();

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		// On a successful crop, the cropped file is compressed to WEBP with at most 640x480 pixels
		// and quality 75 in the documents directory. If compression throws IOException, imageFile
		// stays the uncompressed crop.
		if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
			CropImage.ActivityResult result = CropImage.getActivityResult(data);
			Log.d(TAG, "onActivityResult: "+(result != null ? result.getUri() : null));
			if (resultCode == RESULT_OK) {
				Uri resultUri = result.getUri();
				filePathCrp = FilePath.getPath(this, resultUri);

				imageFile = new File(filePathCrp);
				long sizeInKb = imageFile.length() / 1024;

				try {
					imageFile = new Compressor(this)
							.setMaxWidth(640)
							.setMaxHeight(480)
							.setQuality(75)
							.setCompressFormat(Bitmap.CompressFormat.WEBP)
							.setDestinationDirectoryPath(getCompressMediaFile(this, MEDIA_TYPE_IMAGE).getAbsolutePath())
							.compressToFile(imageFile);
				} catch (IOException e) {
					e.printStackTrace();
				}

				// Without a fix, the photo is not stored at all.
				if (TextUtils.isEmpty(lat)) {
					Dialogs.AlertDialog(this, "No LatLng values Please try again.");
				} else {

					// Rejects the photo when the current fix exactly equals the stored fix of any
					// slot. Capturing the field photo before a new fix arrives, or retaking a slot
					// without moving, repeats the stored "lat,lng" and is refused. Parse errors
					// skip the check.
					if (docCoordinatesMap != null && docCoordinatesMap.size() > 0) {
						try {
							for (Map.Entry<Integer, String> entry : docCoordinatesMap.entrySet()) {
								String docStringLatLon = entry.getValue();
								if (docStringLatLon != null && lat != null && lng != null) {
									String docLatLonArr[] = docStringLatLon.split(",");
									if (docLatLonArr != null && docLatLonArr.length > 0) {
										double docLat = Double.parseDouble(docLatLonArr[0]);
										double docLon = Double.parseDouble(docLatLonArr[1]);
										double currLat = Double.parseDouble(lat);
										double currLon = Double.parseDouble(lng);

										if (docLon == currLon && docLat == currLat) {
											Dialogs.okDialogue(this, "Duplicate GPS Co-ordinates, please Re-Capture",
													null);
											return;
										}
									}
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					displayImg();
				}

			}
		}

		// On return from the app settings screen, location updates restart only if both location
		// permissions are now granted.
		if (requestCode == REQUEST_PERMISSION_SETTING || requestCode == REQUEST_PERMISSION_SETTING_TIRAMISU) {

			if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
					ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
				//Got Permission
				Log.d(TAG, "All Permissions Granted");
				requestLocationUpdates();
			}
		}

		if (requestCode == REQUEST_CHECK_SETTINGS_GPS) {

			// Retries the settings check and fused updates after the user leaves the
			// location-settings flow.
			requestLocationUpdates();
		}


		// FinalInvoiceAct is started with this request code. If it returns
		// no data, the "No" button is checked again, and onCheckedChanged then clears miComponent.
		if (requestCode == COMPONENTS_RESULT) {
			// A returned component replaces any earlier one.
			if(data != null) {
				miComponent = data.getParcelableExtra("COMPONENT");
			} else {
				((RadioButton) findViewById(R.id.no_mi_components)).setChecked(true);
			}
		}

	}


	/**
	 * The geofence check applies to a slot only when coordinate comparison is on and that slot's
	 * own flag is set; otherwise the photo is accepted directly. A rejected photo shows the fix
	 * that failed.
	 */
	private void displayImg() {
		if (CURRENT_CHOOSEN_IMG == WATERSOURCE_IMG_CLICK) {

			if (shouldCompareCoordinates && IsCompareWaterSource) {

				if (isInGeoFense()) {
					waterSourceImageDisplay();
				} else {

					Dialogs.okDialogue(this,
							"Geocordinates(" + lat + ", " + lng + ") are different, try again..!", null);
				}

			} else {

				waterSourceImageDisplay();
			}

		}

		if (CURRENT_CHOOSEN_IMG == FIELD_IMG_CLICK) {

			if (shouldCompareCoordinates && IsCompareFieldPhoto) {

				if (isInGeoFense()) {
					filedSourcImageDisplay();

				} else {

					Dialogs.okDialogue(this,
							"Geocordinates(" + lat + ", " + lng + ") are different, try again..!", null);
				}
			} else {

				filedSourcImageDisplay();
			}

		}
	}

	/**
	 * Stores slot 0 only if a bitmap was decoded. The preview shows the bitmap decoded before
	 * cropping, while filePaths holds the cropped and compressed file, and the coordinates are the
	 * fix at this moment.
	 */
	private void waterSourceImageDisplay() {
		if (bitmap != null) {
			waterLatValTxt.setText(lat);
			watLngValTxt.setText(lng);

			wsLanLngLinear.setVisibility(View.VISIBLE);
			docCoordinatesMap.put(0, lat + "," + lng);
			bitmapMap.put(0, bitmap);
			filePaths.put(0, imageFile.getAbsolutePath());

			waterImagView.setImageBitmap(bitmap);

		}
	}

	/**
	 * Same as the water-source slot, using key 1 and the field views.
	 */
	private void filedSourcImageDisplay() {
		if (null != bitmap) {
			fieldLatValTxt.setText(lat);
			fieldLngValTxt.setText(lng);
			fieldLanLngLinear.setVisibility(View.VISIBLE);
			docCoordinatesMap.put(1, lat + "," + lng);
			bitmapMap.put(1, bitmap);
			filePaths.put(1, imageFile.getAbsolutePath());
			filedImgView.setImageBitmap(bitmap);
		}
	}

	/**
	 * Connects a GoogleApiClient for location, whose onConnected either starts updates or asks for
	 * permissions. Here it also starts the OS-specific permission path when any required
	 * permission is missing, marking isLocationServiceInit first.
	 */
	private void initLocation() {

		googleApiClient = new GoogleApiClient.Builder(RandomInspectionAct.this)
				.addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this)
				.addApi(LocationServices.API)
				.build();

		googleApiClient.connect();

		if (CommonFunctions.isMarshmallowOS_NOT_Tiramisu()) {
			if (ContextCompat.checkSelfPermission(this, permissionsRequired[0]) != PackageManager.PERMISSION_GRANTED
					|| ContextCompat.checkSelfPermission(this, permissionsRequired[1]) != PackageManager.PERMISSION_GRANTED
					|| ContextCompat.checkSelfPermission(this, permissionsRequired[2]) != PackageManager.PERMISSION_GRANTED
					|| ContextCompat.checkSelfPermission(this, permissionsRequired[3]) != PackageManager.PERMISSION_GRANTED
					|| ContextCompat.checkSelfPermission(this, permissionsRequired[4]) != PackageManager.PERMISSION_GRANTED) {

				isLocationServiceInit = true;
				requestCustomePremissions();
			}
		} else if (CommonFunctions.isTiramisuOS()) {
			if (ContextCompat.checkSelfPermission(this, TiramisuPermissionsRequired[0]) != PackageManager.PERMISSION_GRANTED
					|| ContextCompat.checkSelfPermission(this, TiramisuPermissionsRequired[1]) != PackageManager.PERMISSION_GRANTED
					|| ContextCompat.checkSelfPermission(this, TiramisuPermissionsRequired[2]) != PackageManager.PERMISSION_GRANTED
					|| ContextCompat.checkSelfPermission(this, TiramisuPermissionsRequired[3]) != PackageManager.PERMISSION_GRANTED) {

				isLocationServiceInit = true;
				requestPremissionsTiramisu();
			}
		}

	}


	/**
	 * PDFs are Base64-encoded byte for byte. Other files are decoded as bitmaps, re-encoded as
	 * JPEG at quality 50 and Base64-encoded with Base64.DEFAULT, which wraps lines. Any exception
	 * leaves whatever string was built so far, "" if none.
	 */
	private String convertFileToBase64String(File file) {
		String base64Str = "";
		try {

			String imageName = file.getName();
			long fileSize = file.length();

			if (imageName.endsWith(".pdf")) {

				InputStream inputStream = new FileInputStream(file);
				byte[] buffer = new byte[8192];
				int bytesRead;
				ByteArrayOutputStream output = new ByteArrayOutputStream();
				try {
					// Copies the stream in 8192-byte chunks until read returns -1.
					while ((bytesRead = inputStream.read(buffer)) != -1) {
						output.write(buffer, 0, bytesRead);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}

				byte[] bytes = output.toByteArray();
				base64Str = Base64.encodeToString(bytes, Base64.DEFAULT);
			} else {
				Bitmap bm = BitmapFactory.decodeFile(file.getAbsolutePath());
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				bm.compress(Bitmap.CompressFormat.JPEG, 50, baos);
				byte[] byteArrayImage = baos.toByteArray();
				base64Str = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);

				// When the quality-50 result equals this literal, the bitmap is decoded again and
				// re-encoded at quality 100.
				if (base64Str.equalsIgnoreCase("0x")) {
					Bitmap bm2 = BitmapFactory.decodeFile(file.getAbsolutePath());
					ByteArrayOutputStream baos2 = new ByteArrayOutputStream();
					bm2.compress(Bitmap.CompressFormat.JPEG, 100, baos2);
					byte[] byteArrayImage2 = baos2.toByteArray();
					base64Str = Base64.encodeToString(byteArrayImage2, Base64.DEFAULT);
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return base64Str;
	}

	/**
	 * Creates the output file, stores its path and URI in the statics, and launches capture with
	 * CURRENT_CHOOSEN_IMG as the request code, so the result lands in the matching slot block.
	 */
	private void openCamera() {

		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// start the image capture Intent


		File file = CameraUtils.getOutputMediaFile(this, MEDIA_TYPE_IMAGE);
		if (file != null) {
			imageStoragePath = file.getAbsolutePath();
		}

		fileUri = CameraUtils.getOutputMediaFileUri(getApplicationContext(), file);

		intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);


		startActivityForResult(intent, CURRENT_CHOOSEN_IMG);
	}


	/**
	 * The cropper reports back under CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, which
	 * onActivityResult handles.
	 */
	private void startCropImageActivity(Uri imageUri) {
		CropImage.activity(imageUri)
				.setGuidelines(CropImageView.Guidelines.ON)
				.setMultiTouchEnabled(true)
				.start(this);
	}

	/**
	 * Fills WebserviceCall.RIData, riComponentsXML and riImageFilesXml, which CheckConnection
	 * reads for the MIP_Insert_RandomInspection_Details call. Without network, saveData stores
	 * everything locally instead.
	 */
	private void submitRIData() {
		if (CheckConnection.isNetworkAvailable(this)) {

			WebserviceCall.RIData.put("Fin_Year", farmerDetails.get("Fin_Year"));
			WebserviceCall.RIData.put("strfarmerid", farmerIdTxt.getText().toString());
			WebserviceCall.RIData.put("strfilemode", "ol");

			// Converts the dd-MM-yyyy field text to dd/MM/yyyy; unparseable text is sent
			// unchanged.
			String date = dateConver(inspectionDateEdt.getText().toString());
			WebserviceCall.RIData.put("txtDateOfInspection", date);
			WebserviceCall.RIData.put("quantitiesofmisystem", quantitiesVal);
			WebserviceCall.RIData.put("qualitytechstanfards", technicalVal);

			String recti = isMC_TECH_DATE_RECTIFY ? "Y" : "N";
			WebserviceCall.RIData.put("misystemrectified", recti);
			// Amount keys are added only when components were captured, so the map may carry
			// amounts left from an earlier put.
			if (miComponent != null) {
				WebserviceCall.RIData.put("finalinvoiceamount", String.valueOf(miComponent.getPaymentReleased()));
				WebserviceCall.RIData.put("amountvariation", String.valueOf(miComponent.getDissAllowedAmt()));
				WebserviceCall.RIData.put("amountrecovered", String.valueOf(miComponent.getAmtRecovered()));
			}
			WebserviceCall.RIData.put("penaltiesimposed", isPanalityImposed);
			if (isPanalityImposed != null && isPanalityImposed.equalsIgnoreCase("Y")) {
				WebserviceCall.RIData.put("penaltyamount", panalityAmtEdt.getText().toString());
			}
			WebserviceCall.RIData.put("InspectionRemarks", remarksEdt.getText().toString());
			WebserviceCall.RIData.put("InspectionStatus", approvVal);
			WebserviceCall.RIData.put("struserid", Login_Page.UserId);
			WebserviceCall.RIData.put("strroleid", WebserviceCall.Login_Details.get("ROLE_ID"));

			// Stays empty when no component result exists, so riComponentsXML is then an empty
			// builder.
			StringBuilder componentsBuffer = new StringBuilder();

			if (miComponent != null) {
				StringBuilder revisedXml = new StringBuilder();
				revisedXml.append("<DocumentElement>");

				try {
					for (int n = 0; n < miComponent.getComponents().size(); n++) {

						InvoiceComponents comp = miComponent.getComponents().get(n);

						// One XMLDATA element per component, with the inspector id in Created_by.
						// An exception midway keeps the elements already appended and still closes
						// the document.
						revisedXml.append(
								"<XMLDATA>" + "<Farmer_Id>" + farmerIdTxt.getText().toString() + "</Farmer_Id>"
										+ "<ComponentId>" + comp.getComponentId() + "</ComponentId>" + "<Item>"
										+ comp.getItem() + "</Item>" + "<Size>" + comp.getSize() + "</Size>"
										+ "<Make_Brand>" + comp.getMakeBrand() + "</Make_Brand>" + "<UnitCost>"
										+ comp.getUnitCost() + "</UnitCost>" + "<Quantity>" + comp.getQuantity()
										+ "</Quantity>" + "<Amount>" + comp.getAmount() + "</Amount>"
										+ "<Observation>" + comp.getObservedQuantity() + "</Observation>"
										+ "<Section>" + comp.getSection() + "</Section>" + "<Created_by>"
										+ Login_Page.UserId + "</Created_by>" + "</XMLDATA>");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				revisedXml.append("</DocumentElement>");
				if (revisedXml.length() > 0) {
					componentsBuffer.append(revisedXml);
				}

			}

			WebserviceCall.riComponentsXML = componentsBuffer;

			StringBuilder xml = new StringBuilder();
			xml.append("<DocumentElement>");
			// One FIELDPHOTOS element per slot, holding the Base64 image and the coordinates
			// stored under the same key; order follows HashMap iteration.
			if (filePaths != null) {
				for (Map.Entry<Integer, String> entry : filePaths.entrySet()) {

					int key = entry.getKey();
					String filePath = entry.getValue();

					File imgFile = new File(filePath);


					xml.append("<FIELDPHOTOS>").append(
							"<FARMER_ID >" + farmerIdTxt.getText().toString() + "</FARMER_ID >" + "<FIELDPHOTO>"
									+ convertFileToBase64String(imgFile) + "</FIELDPHOTO>" + "<COORDINATES_FIELD>"
									+ docCoordinatesMap.get(key) + "</COORDINATES_FIELD>").append("</FIELDPHOTOS>");
				}
			}

			xml.append("</DocumentElement>");
			WebserviceCall.riImageFilesXml = xml;

			// The network is checked again after the slow photo encoding; if it was lost
			// meanwhile, the data is saved locally instead.
			if (CheckConnection.isNetworkAvailable(this)) {
				Loaddata("MIP_Insert_RandomInspection_Details");
			} else {
				saveData();
			}

		} else {
			saveData();
		}

	}

	/**
	 * Updates this farmer's randominspection row with the answers and marks it UNSYNCHRONIZED. It
	 * then inserts one FinalInvoiceComponents row per component and one ri_field_photos row per
	 * slot, storing file paths rather than Base64. filePaths is created in initViews, so the
	 * success dialog normally runs, and its OK closes the screen.
	 */
	private void saveData() {

		db.open();
		ContentValues cv = new ContentValues();
		cv.put("Fin_Year", farmerDetails.get("Fin_Year"));
		cv.put("inpspectionDate", dateConver(inspectionDateEdt.getText().toString()));
		cv.put("hasQntyOfMiComponents", quantitiesVal);
		cv.put("hasTechnicalStandards", technicalVal);
		cv.put("panaltiesImposed", isPanalityImposed);
		if (isPanalityImposed != null && isPanalityImposed.equalsIgnoreCase("Y")) {
			cv.put("panaltyAmount", panalityAmtEdt.getText().toString());
		}
		cv.put("remarks", remarksEdt.getText().toString());
		cv.put("isApproved", approvVal);
		cv.put("Login_Id", Login_Page.UserId);
		cv.put("isSynch", UNSYNCHRONIZED);
		if (miComponent != null) {
			cv.put("amountReleased", miComponent.getPaymentReleased());
			cv.put("disallowedAmnt", miComponent.getDissAllowedAmt());
			cv.put("recoverdAmount", miComponent.getAmtRecovered());
		}

		// An update, not an insert, so the answers land only in an existing row for FarmerId.
		db.updateRowValues("randominspection", cv, "Farmer_Id =?", new String[]{FarmerId});

		if (miComponent != null) {
			ArrayList<InvoiceComponents> components = miComponent.getComponents();
			if (components != null) {
				for (int i = 0; i < components.size(); i++) {

					InvoiceComponents ics = components.get(i);
					ContentValues cv2 = new ContentValues();

					cv2.put("Farmer_Id", FarmerId);
					cv2.put("Request_Id", RequestId);
					cv2.put("Item", ics.getItem());
					cv2.put("ItemID", ics.getComponentId());
					cv2.put("Size", ics.getSize());
					cv2.put("UNITCOST", ics.getUnitCost());
					cv2.put("Section", ics.getSection());
					cv2.put("Item_Quantity", ics.getQuantity());
					cv2.put("observedQuantity", ics.getObservedQuantity());
					cv2.put("observedAmount", ics.getObservedAmount());
					cv2.put("Brand", ics.getMakeBrand());
					cv2.put("Login_Id", Login_Page.UserId);
					db.insertTableData("FinalInvoiceComponents", cv2);

				}
			}

		}

		if (filePaths != null) {
			for (Map.Entry<Integer, String> entry : filePaths.entrySet()) {

				int key = entry.getKey();
				String filePath = entry.getValue();

				ContentValues cv2 = new ContentValues();

				cv2.put("Farmer_Id", FarmerId);
				cv2.put("fieldImage", filePath);
				cv2.put("COORDINATES_FIELD", docCoordinatesMap.get(key));
				cv2.put("Login_Id", Login_Page.UserId);

				db.insertTableData("ri_field_photos", cv2);
			}

			db.close();
			Dialogs.okDialogue(this, "Data Saved Successfully", new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					finish();
				}
			});

		} else {
			Dialogs.AlertDialog(this, "Plese Select Documents");
		}

	}

	/**
	 * Parses dd-MM-yyyy and formats dd/MM/yyyy, so "05-03-…" becomes "05/03/…". Null and the text
	 * "null" are returned as is, and a ParseException returns the input unchanged.
	 */
	private String dateConver(final String olddate) {

		String currentFormat;
		if (olddate != null && !olddate.equalsIgnoreCase("null")) {
			SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
			SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
			try {

				Date date = dateFormat1.parse(olddate);
				currentFormat = dateFormat.format(date);

			} catch (ParseException e) {
				currentFormat = olddate;
			}
		} else {
			currentFormat = olddate;
		}

		return currentFormat;
	}

	/**
	 * Checked by index 0 to 4 in initLocation and requestCustomePremissions, so the order and
	 * count must stay in step with those checks.
	 */
	private String[] permissionsRequired = new String[]{
			Manifest.permission.CAMERA,
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.ACCESS_FINE_LOCATION,
			Manifest.permission.ACCESS_COARSE_LOCATION};

	/**
	 * Checked by index 0 to 3 in initLocation and requestPremissionsTiramisu.
	 */
	private String[] TiramisuPermissionsRequired = new String[]{
			Manifest.permission.CAMERA,
			Manifest.permission.READ_MEDIA_IMAGES,
			Manifest.permission.ACCESS_FINE_LOCATION,
			Manifest.permission.ACCESS_COARSE_LOCATION};

	/**
	 * Request code for the storage-permission set; onRequestPermissionsResult evaluates grants
	 * only for this code and READ_MEDIA_CALLBACK.
	 */
	private static final int EXTERNALSTORE_CAMERA_CALLBACK = 139;

	public static final int READ_MEDIA_CALLBACK = 140;
	/**
	 * Request codes for the app-settings screen; on return, onActivityResult restarts location
	 * updates if both location permissions are granted.
	 */
	private int REQUEST_PERMISSION_SETTING = 302;

	private int REQUEST_PERMISSION_SETTING_TIRAMISU = 3024;

	private boolean sentToSettings;

	/**
	 * Acts only when any of the five permissions is missing. If the system wants a rationale, a
	 * dialog leads to the system request; else, if a request was already made, a dialog leads to
	 * the app settings screen; otherwise the system request is made directly.
	 */
	private void requestCustomePremissions() {

		int camerapermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
		int readpermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
		int writepermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		int loactionpermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
		int loactionpermission2 = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);

		if (ActivityCompat.checkSelfPermission(this, permissionsRequired[0]) != PackageManager.PERMISSION_GRANTED
				|| ActivityCompat.checkSelfPermission(this, permissionsRequired[1]) != PackageManager.PERMISSION_GRANTED
				|| ActivityCompat.checkSelfPermission(this, permissionsRequired[2]) != PackageManager.PERMISSION_GRANTED
				|| ActivityCompat.checkSelfPermission(this, permissionsRequired[3]) != PackageManager.PERMISSION_GRANTED
				|| ActivityCompat.checkSelfPermission(this, permissionsRequired[4]) != PackageManager.PERMISSION_GRANTED) {

			if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[0])
					|| ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[1])
					|| ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[2])
					|| ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[3])
					|| ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[4])) {

				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("Need Multiple Permissions");
				builder.setMessage("This app needs Location permissions.");
				builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
						ActivityCompat.requestPermissions(RandomInspectionAct.this, permissionsRequired, EXTERNALSTORE_CAMERA_CALLBACK);
					}
				});
				builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();


					}
				});
				builder.show();


			} else if (CommonFunctions.isCameraPermissionRequested(this)) {
				//You previously chose `Never Ask Again`
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("Need Multiple Permissions");
				builder.setMessage("This app needs Camera permissions.");
				builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
						sentToSettings = true;

						Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
						Uri uri = Uri.fromParts("package", getPackageName(), null);
						intent.setData(uri);
						startActivityForResult(intent, REQUEST_PERMISSION_SETTING);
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
				//just request the permission
				ActivityCompat.requestPermissions(this, permissionsRequired, EXTERNALSTORE_CAMERA_CALLBACK);
			}

			// Marks the request as made, so a later call where the system shows no rationale goes
			// to the settings dialog instead.
			CommonFunctions.setCameraRequested(this);

		}
	}


	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		int permissionCamera = ContextCompat.checkSelfPermission(this,
				Manifest.permission.CAMERA);

		int permissionFineLocation = ContextCompat.checkSelfPermission(this,
				Manifest.permission.ACCESS_FINE_LOCATION);
		int permissionCoarseLocation = ContextCompat.checkSelfPermission(this,
				Manifest.permission.ACCESS_COARSE_LOCATION);
		int readExt = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
		int readPhoneState = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
		int writeExt = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		boolean allowed = false;
		// allowed stays false for any other request code or an empty result. Any single denial
		// makes it false, and a denial immediately asks again through the OS-specific path; once
		// all are granted, location updates are requested.
		if (requestCode == EXTERNALSTORE_CAMERA_CALLBACK) {
			allowed = false;
			// For results GRANTED, DENIED, GRANTED the loop stops at the second, leaving allowed
			// false.
			for (int res : grantResults) {
				// can be a partial grantResults
				allowed = res == PackageManager.PERMISSION_GRANTED;
				if (!allowed)
					break;
			}
		}

		if (requestCode == READ_MEDIA_CALLBACK) {
			allowed = false;
			for (int res : grantResults) {
				// can be a partial grantResults
				allowed = res == PackageManager.PERMISSION_GRANTED;
				if (!allowed)
					break;
			}
		}

		// A denial starts the OS-specific request path again, which shows the rationale or
		// settings dialog while permissions are still missing.
		if (!allowed) {

			if (CommonFunctions.isMarshmallowOS_NOT_Tiramisu()) {
				requestCustomePremissions();
			}

			if (CommonFunctions.isTiramisuOS()) {
				requestPremissionsTiramisu();
			}

		} else {
			requestLocationUpdates();
		}
	}


	/**
	 * Same flow as requestCustomePremissions for the four-permission set, using
	 * READ_MEDIA_CALLBACK and its own shared-preferences flag. Cancelling either dialog shows a
	 * toast.
	 */
	private void requestPremissionsTiramisu() {
		int camerapermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
		int readImageExt = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES);
		int readPhoneState = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
		int loactionpermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);

		int loactionpermission2 = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);


		if (ContextCompat.checkSelfPermission(this, TiramisuPermissionsRequired[0]) != PackageManager.PERMISSION_GRANTED
				|| ContextCompat.checkSelfPermission(this, TiramisuPermissionsRequired[1]) != PackageManager.PERMISSION_GRANTED
				|| ContextCompat.checkSelfPermission(this, TiramisuPermissionsRequired[2]) != PackageManager.PERMISSION_GRANTED
				|| ContextCompat.checkSelfPermission(this, TiramisuPermissionsRequired[3]) != PackageManager.PERMISSION_GRANTED) {


			if (ActivityCompat.shouldShowRequestPermissionRationale(this, TiramisuPermissionsRequired[0])
					|| ActivityCompat.shouldShowRequestPermissionRationale(this, TiramisuPermissionsRequired[1])
					|| ActivityCompat.shouldShowRequestPermissionRationale(this, TiramisuPermissionsRequired[2])
					|| ActivityCompat.shouldShowRequestPermissionRationale(this, TiramisuPermissionsRequired[3])) {


				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("Tiramisu API Needs Multiple Permissions");
				builder.setMessage("This app needs Location permissions.");
				builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
						ActivityCompat.requestPermissions(RandomInspectionAct.this, TiramisuPermissionsRequired, READ_MEDIA_CALLBACK);
					}
				});
				builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
						Toast.makeText(RandomInspectionAct.this, "Please Enable Location Permission", Toast.LENGTH_SHORT).show();
					}
				});
				builder.create().show();


			} else if (isReadMediaPermissionRequested(this)) {
				//You previously chose `Never Ask Again`
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("Tiramisu API Needs Multiple Permissions");
				builder.setMessage("This app needs location permissions.");
				builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
						sentToSettings = true;

						Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
						Uri uri = Uri.fromParts("package", getPackageName(), null);
						intent.setData(uri);
						startActivityForResult(intent, REQUEST_PERMISSION_SETTING_TIRAMISU);
					}
				});
				builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
						Toast.makeText(RandomInspectionAct.this, "Please Enable Permissions", Toast.LENGTH_SHORT).show();
					}
				});
				builder.create().show();
			} else {
				//just request the permission
				ActivityCompat.requestPermissions(this, TiramisuPermissionsRequired, READ_MEDIA_CALLBACK);
			}

			// Records the request in shared preferences, so the next call without a rationale
			// offers the settings screen.
			set_READ_MEDIA_Requested(this);

		}

	}

	/**
	 * Hides the keyboard, then updates state for the group that changed. setChecked calls made in
	 * code fire this method again; forcing "No" for components clears miComponent, and forcing
	 * "No" for penalty hides and clears the amount.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedID) {

		CommonFunctions.hideKeyBoard(this);
		RadioButton rb;

		switch (group.getId()) {
			case R.id.approved_RG:

				rb = (RadioButton) group.findViewById(checkedID);

				if (rb.getId() == R.id.yes_approved) {
					approvVal = "Y";

				}
				if (rb.getId() == R.id.no_approved) {
					approvVal = "N";
				}

				break;

			case R.id.panality_RG:
				rb = (RadioButton) group.findViewById(checkedID);

				// "Yes" shows the amount field; "No" hides it and empties it so no stale amount is
				// validated or sent.
				if (rb.getId() == R.id.yes_panality_RB) {

					isPanalityImposed = "Y";
					panalityAmountLL.setVisibility(View.VISIBLE);
				}
				if (rb.getId() == R.id.no_panality_RB) {

					isPanalityImposed = "N";
					panalityAmountLL.setVisibility(View.GONE);
					panalityAmtEdt.setText("");

				}

				break;

			case R.id.quntities_RG:
				rb = (RadioButton) group.findViewById(checkedID);

				if (rb.getId() == R.id.yes_mi_components) {

					quantitiesVal = "Y";
				}
				if (rb.getId() == R.id.no_mi_components) {
					// Dropping the component result means no amounts or component rows go out with
					// this inspection.
					miComponent = null;
					quantitiesVal = "N";
				}

				shouldShowPanlties();

				// Opens FinalInvoiceAct only when the loaded components belong to the displayed
				// farmer, judged by the first item's id. With a mismatch nothing opens and "Yes"
				// stays checked; with no components a dialog appears and "No" is forced.
				if (rb.getId() == R.id.yes_mi_components) {

					if (null != WebserviceCall.componentList && WebserviceCall.componentList.size() > 0) {

						String farmeId = farmerIdTxt.getText().toString().trim();

						if (WebserviceCall.componentList.size() != 0
								&& WebserviceCall.componentList.get(0).getFarmerId().equalsIgnoreCase(farmeId)) {

							Intent i = new Intent(this, FinalInvoiceAct.class);
							// Any earlier result is passed as CVALUE when one exists.
							if (miComponent != null) {
								i.putExtra("CVALUE", miComponent);
							}
							startActivityForResult(i, COMPONENTS_RESULT);
						}
					} else {
						Dialogs.AlertDialog(this, "Final Invoice Components are not available");
						((RadioButton) findViewById(R.id.no_mi_components)).setChecked(true);
					}

				}
				break;

			case R.id.technical_RG:
				rb = (RadioButton) group.findViewById(checkedID);
				// The button text is stored first and then replaced by "Y" or "N" when the id
				// matches one of the two known buttons.
				technicalVal = rb.getText().toString();

				if (rb.getId() == R.id.yes_technical_std) {

					technicalVal = "Y";
				}
				if (rb.getId() == R.id.no_technical_std) {
					technicalVal = "N";
				}
				shouldShowPanlties();
				break;

		}

	}

	/**
	 * The penalties section is visible when either answer is "Y" and hidden when both are "N".
	 * Whenever technical is "N", the penalty is forced to "No": Y/Y visible and kept, Y/N visible
	 * and forced No, N/Y visible and kept, N/N hidden and forced No.
	 */
	private void shouldShowPanlties() {

		if (quantitiesVal.equalsIgnoreCase("Y") && technicalVal.equalsIgnoreCase("Y")) {
			panaltiesLL.setVisibility(View.VISIBLE);
		}
		if (quantitiesVal.equalsIgnoreCase("Y") && technicalVal.equalsIgnoreCase("N")) {
			panaltiesLL.setVisibility(View.VISIBLE);
			((RadioButton) findViewById(R.id.no_panality_RB)).setChecked(true);
		}
		if (quantitiesVal.equalsIgnoreCase("N") && technicalVal.equalsIgnoreCase("Y")) {
			panaltiesLL.setVisibility(View.VISIBLE);
		}
		if (quantitiesVal.equalsIgnoreCase("N") && technicalVal.equalsIgnoreCase("N")) {
			panaltiesLL.setVisibility(View.GONE);
			((RadioButton) findViewById(R.id.no_panality_RB)).setChecked(true);
		}

	}


	/**
	 * Starts updates only when both location permissions are granted; otherwise it marks
	 * isLocationServiceInit and starts the OS-specific permission path.
	 */
	@Override
	public void onConnected(@Nullable Bundle bundle) {

		if ((ContextCompat.checkSelfPermission(this,
				Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(this,
				Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {

			requestLocationUpdates();
		} else {
			isLocationServiceInit = true;

			if (CommonFunctions.isMarshmallowOS_NOT_Tiramisu()) {
				requestCustomePremissions();
			}
			if (CommonFunctions.isTiramisuOS()) {
				requestPremissionsTiramisu();
			}
		}


	}

	/**
	 * Nothing is done on suspension; lat and lng keep their last values.
	 */
	@Override
	public void onConnectionSuspended(int i) {

	}

	/**
	 * Updates only the lat and lng strings, not the static doubles.
	 */
	@Override
	public void onLocationChanged(Location location) {
		this.mylocation = location;
		if (mylocation != null) {
			lat = Double.toString(mylocation.getLatitude());
			lng = Double.toString(mylocation.getLongitude());
		}
	}

	/**
	 * Failure is ignored; fused updates through requestLocationUpdates do not depend on this
	 * client.
	 */
	@Override
	public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

	}

	/**
	 * Shows a non-cancelable progress dialog and hands methodName and the handler to
	 * CheckConnection, which does the work and posts a result code. The handler dismisses the
	 * progress dialog and maps each code to a message; only code 8787 closes the screen, through
	 * AlertDialogs1.
	 */
	private void Loaddata(String methodName) {
		progressDialog = new ProgressDialog(this);

		mHandler = new Handler() {
			public void dispatchMessage(Message msg) {
				super.dispatchMessage(msg);

				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}

				// 1000 shows a plain success alert, while 8787 shows a dialog whose OK finishes
				// the activity.
				if (msg.what == 1000) {
					Dialogs.AlertDialog(RandomInspectionAct.this, "Uploaded Successfully");
				}

				if (msg.what == 8787) {

					AlertDialogs1("Uploaded Successfully");
				}

				// The three failure codes are exclusive branches, each showing its own alert.
				if (msg.what == 1002) {
					Dialogs.AlertDialog(RandomInspectionAct.this, "Failed to Upload Documents, Please try again!!");

				} else if (msg.what == 1001) {
					Dialogs.AlertDialog(RandomInspectionAct.this,
							"Failed to Upload the Documents, Please try again!!");
				} else if (msg.what == 1008) {
					Dialogs.AlertDialog(RandomInspectionAct.this, "Unable to Serve you now, Please try again!!");
				}

				if (msg.what == 1) {
					System.out.println("********No New Data************");

					Toast t = Toast.makeText(RandomInspectionAct.this, "Please Enter Valid Farmer ID", Toast.LENGTH_SHORT);
					// Below Android R the text toast still has a view to restyle, so it is centred
					// with a red background; from R on it is shown plain.
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
						View v = t.getView();
						t.setGravity(Gravity.CENTER, 0, 0);
						v.setBackgroundResource(R.color.red);
						t.show();
					} else {
						t.show();
					}

				}

				if (msg.what == 115) {
					System.out.println("********Invoice components has wrong values************");
					Toast t = Toast.makeText(RandomInspectionAct.this, "Some Component Values Are Wrong", Toast.LENGTH_SHORT);
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
						View v = t.getView();
						t.setGravity(Gravity.CENTER, 0, 0);
						v.setBackgroundResource(R.color.red);
						t.show();
					} else {
						t.show();
					}

				}

				if (msg.what == 100) {
					System.out.println("********Error Occered************");

					Toast.makeText(RandomInspectionAct.this, WebserviceCall.Error, Toast.LENGTH_LONG).show();
				}

				if (msg.what == 134) {
					System.out.println("********Final inspection data not found***********");
					Dialogs.AlertDialog(RandomInspectionAct.this, "Final Invice Components are not available.");
				}

				// These codes show WebserviceCall.Error as a toast and then as a dialog, except
				// that the SOAP extension exception is replaced by advice to upload offline.
				if (msg.what == 11 || msg.what == 98 || msg.what == 21 || msg.what == 101) {
					System.out.println("********Soap Fault or xml problem**********");

					Toast.makeText(RandomInspectionAct.this, WebserviceCall.Error, Toast.LENGTH_LONG).show();

					if (WebserviceCall.Error.startsWith(
							"System.Web.Services.SoapException:There was an exception running the extensions specified in the config file")) {
						Dialogs.AlertDialog(RandomInspectionAct.this,
								"Your internet connection is slow.Try to upload in offline");
					} else {
						Dialogs.AlertDialog(RandomInspectionAct.this, WebserviceCall.Error);
					}

				}

				// Shows a "Timeout" toast, then the same error dialog logic as the SOAP fault
				// codes.
				if (msg.what == 10) {
					System.out.println("********No Internet Connection************");

					Toast.makeText(RandomInspectionAct.this, "Timeout", Toast.LENGTH_LONG).show();

					if (WebserviceCall.Error.startsWith(
							"System.Web.Services.SoapException:There was an exception running the extensions specified in the config file")) {
						Dialogs.AlertDialog(RandomInspectionAct.this,
								"Your internet connection is slow.Try to upload in offline");
					} else {
						Dialogs.AlertDialog(RandomInspectionAct.this, WebserviceCall.Error);
					}
				}

			}
		};
		progressDialog.setCancelable(false);
		progressDialog.setMessage("Please Wait.......");
		progressDialog.show();
		conn_obj = new CheckConnection(RandomInspectionAct.this, mHandler, methodName);
		conn_obj.checkNetworkAvailability();
	}


	/**
	 * Clears the shared upload map and component list so the next farmer starts empty, and stops
	 * fused updates to locationCallback.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		miComponent = null;

		if (WebserviceCall.RIData != null) {
			WebserviceCall.RIData.clear();
		}
		if (WebserviceCall.componentList != null) {
			WebserviceCall.componentList.clear();
		}

		fusedLocationProviderClient.removeLocationUpdates(locationCallback);
	}

	/**
	 * Non-cancelable custom dialog with a transparent background and an animated OK button; OK
	 * dismisses it and finishes the activity.
	 */
	public void AlertDialogs1(String message) {
		final Dialog dialog = new Dialog(RandomInspectionAct.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().getAttributes().windowAnimations = R.style.exitdialog_animation1;
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.setContentView(R.layout.alert_dialog);

		dialog.setCancelable(false);

		Animation ZoomAnim = AnimationUtils.loadAnimation(RandomInspectionAct.this, R.anim.zoom_out);
		final Button button_ok = (Button) dialog.findViewById(R.id.ok_button);
		button_ok.startAnimation(ZoomAnim);

		TextView tv = (TextView) dialog.findViewById(R.id.message_textView);
		tv.setText(message);
		button_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				RandomInspectionAct.this.finish();

			}
		});

		if (!dialog.isShowing()) {
			dialog.show();
		}
	}

	public static String comImgPathdir = "documents";

	/**
	 * Returns the documents folder under the app pictures directory, creating it if needed, or
	 * null when mkdirs fails; the compressor writes its output here.
	 */
	public File getCompressMediaFile(Context context, int type) {
		File mediaStorageDir = new File(
				context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/DCIM/APMIP/", comImgPathdir);
		if (!mediaStorageDir.exists()) {
			if (!mediaStorageDir.mkdirs()) {
				return null;
			}
		}

		return mediaStorageDir;
	}

	/**
	 * False until set_READ_MEDIA_Requested has run once for this app's preferences.
	 */
	public static boolean isReadMediaPermissionRequested(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(CommonFunctions.SHARED_PREF_NAME, Context.MODE_PRIVATE);
		return sharedPreferences.getBoolean(READ_MEDIA_PERMISSIONS, false);
	}

	/**
	 * apply writes the flag asynchronously, but later reads in this process see it at once.
	 */
	public static void set_READ_MEDIA_Requested(Context context) {
		SharedPreferences.Editor editor = context.getSharedPreferences(CommonFunctions.SHARED_PREF_NAME, Context.MODE_PRIVATE).edit();
		editor.putBoolean(READ_MEDIA_PERMISSIONS, true);
		editor.apply();
	}

	/**
	 * Checks that device location settings satisfy locationRequest, then starts fused updates into
	 * locationCallback. A settings failure is ignored, leaving lat and lng unchanged.
	 */
	public void requestLocationUpdates(){

		LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
		SettingsClient settingsClient = LocationServices.getSettingsClient(this);
		Task<LocationSettingsResponse> task = settingsClient.checkLocationSettings(builder.build());

		task.addOnSuccessListener(new OnSuccessListener<LocationSettingsResponse>() {
			@Override
			public void onSuccess(LocationSettingsResponse locationSettingsResponse) {

				// Returns only when both location permissions are denied; either one is enough to
				// request updates.
				if (ActivityCompat.checkSelfPermission(RandomInspectionAct.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
						ActivityCompat.checkSelfPermission(RandomInspectionAct.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
					return;
				}
				fusedLocationProviderClient.requestLocationUpdates(locationRequest,locationCallback,null);
			}
		});

		task.addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(@NonNull Exception e) {

			}
		});
	}

	/**
	 * Copies the last location of the LocationResult in the "result" extra into the activity's lat
	 * and lng strings. It keeps its own reference to the activity given at construction.
	 */
	private static class InternalLocationReceiver extends BroadcastReceiver {

		private RandomInspectionAct mActivity;

		InternalLocationReceiver(RandomInspectionAct activity){
			this.mActivity = activity;
		}

		@Override
		public void onReceive(Context context, Intent intent) {

			if(mActivity != null){
				LocationResult locationResult = intent.getParcelableExtra("result");
				Location location = locationResult.getLastLocation();

				String latVal = String.valueOf(location.getLatitude());
				String lonVal = String.valueOf(location.getLongitude());

				String time = DateFormat.getTimeInstance().format(new Date());

				mActivity.lat = latVal;
				mActivity.lng = lonVal;
			}

		}
	}


}
