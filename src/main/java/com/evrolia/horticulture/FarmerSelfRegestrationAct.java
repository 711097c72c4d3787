/*
 * Android screen where a farmer registers. It fills the district, mandal, panchayat and village
 * pickers one after another from a local database, fetches the chosen district's MI companies over
 * the network, formats and checks the Aadhaar number as it is typed, and keeps a fused-location
 * fix up to date. On submit, handleSubmitButtonClick validates the fields in a fixed order and
 * copies them, with the location and device ID, into the static map
 * WebserviceCall.Farmer_Self_Reg_Details. It then calls Loaddata, which shows a progress dialog
 * and hands a Handler to CheckConnection, and the message code the Handler receives decides which
 * toast or dialog appears. The place IDs and supplier ID are static fields written by the spinner
 * listeners and read at submit, so each picker must be chosen before submitting.
 */
package com.evrolia.horticulture;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.evrolia.Hc.Adapter.ReportAdapter;
import com.evrolia.Hc.Adapter.ReportAdapteroffline;
import com.evrolia.Hc.database.DBAdapter;
import com.evrolia.Hc.server.CheckConnection;
import com.evrolia.Hc.server.VerhoeffAlgorithm;
import com.evrolia.Hc.server.WebserviceCall;
import com.evrolia.horticulture.databinding.FarmerSelfRegestrationActBinding;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Implements View.OnClickListener so that the submit button's clicks reach onClick below, which
 * passes them to handleSubmitButtonClick.
 */
public class FarmerSelfRegestrationAct extends AppCompatActivity implements View.OnClickListener {
    private Toolbar mToolbar;
    private TextView mTxtTitle;
    Context context;
    FarmerSelfRegestrationActBinding binding;
    Handler mHandler;
    CheckConnection conn_obj;
    /**
     * Static IDs of the current place selection, each written by the matching spinner listener. A
     * later level's query filters on the earlier IDs, so they are only consistent when the pickers
     * are chosen top-down.
     */
    public static String Dist_id, Mandal_id, Panchayat_id, Viialge_id, UserId, PWd;
    ProgressDialog progressDialog;
    ReportAdapter reportAdapter;
    ReportAdapteroffline reportAdapter1;
    List<String> mandallist, paanchayatList, villagelist;
    /**
     * Sent to the server as "Y", "N" or "W". If none of the three radio buttons is checked at
     * submit, the previous value (initially "N") stays.
     */
    String maritalStatus = "N";
    DBAdapter db;
    public static String mi_supplier_id;
    /**
     * Holds a "---Select---" placeholder at index 0 followed by the keys of
     * WebserviceCall.districtMiCompaniesMap. Its indexes line up with the MI company spinner's
     * positions, so the supplier lookup can use the spinner index directly.
     */
    ArrayList<String> miCompaniesList = new ArrayList<>();
    private ArrayList<String> castList;
    private LocationRequest locationRequest;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;
    /**
     * Overwritten by each location update and sent as-is at submit, so they stay 0.0 if no fix has
     * arrived yet.
     */
    double latitude, longitude;
    ActionBar ab;
    /**
     * Set by the Aadhaar watcher, with dashes removed, whenever the field's text reaches 14
     * characters. Submit reads this field rather than the EditText.
     */
    private String aadhaarNo;

    /**
     * Starts one network request of the given type: it shows a non-cancelable progress dialog,
     * then lets CheckConnection report back through a fresh Handler. Each call replaces both
     * progressDialog and mHandler, so the Handler dismisses whichever dialog was created last.
     */
    private void Loaddata(final String reqType) {
        progressDialog = new ProgressDialog(this);
        // Every message first dismisses the progress dialog, then its what code is matched against
        // the branches below. Apart from the pairing of 24 and 1001, the branches are independent
        // if statements.
        mHandler = new Handler() {
            public void dispatchMessage(Message msg) {
                super.dispatchMessage(msg);
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // This dialog's button closes the whole screen, unlike the other results, which
                // leave the form open.
                if (msg.what == 24) {
                    Dialogs.AlertDialog(FarmerSelfRegestrationAct.this, WebserviceCall.serverResponse, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                           finish();
                        }
                    });
                } else if (msg.what==1001){
                    Dialogs.AlertDialog(FarmerSelfRegestrationAct.this, "Data Not Found");
                }
                if (msg.what == 1) {
                    System.out.println("********No New Data************");

                    Toast toast = Toast.makeText(FarmerSelfRegestrationAct.this, "Exception Occured", Toast.LENGTH_SHORT);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        View view = toast.getView();
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        view.setBackgroundResource(R.color.red);
                    }
                    toast.show();
                }
                 // Rebuilds the company list from the map's keys after a fresh fetch. It clears
                 // the list first so that picking another district does not add that district's
                 // companies to the old ones.
                 if (msg.what == 44) {
                    miCompaniesList.clear();
                    miCompaniesList.add("---Select---");
                    for (Map.Entry<String,String> entry : WebserviceCall.districtMiCompaniesMap.entrySet()) {
                        String key = entry.getKey();
                        miCompaniesList.add(key);
                    }
                     loadSpinnerData(binding.miCompanySp, miCompaniesList, "");
                }
                if (msg.what == 100) {
                    System.out.println("********Error Occered************");
                    Toast.makeText(FarmerSelfRegestrationAct.this, WebserviceCall.Error, Toast.LENGTH_LONG).show();
                }

                // These three codes share one handling path: the text in WebserviceCall.Error is
                // shown as a long toast.
                if ((msg.what == 11) || (msg.what == 98) || (msg.what == 21)) {
                    System.out.println("********Soap Fault or xml problem**********");
                    Toast.makeText(FarmerSelfRegestrationAct.this, WebserviceCall.Error, Toast.LENGTH_LONG).show();
                }
                if (msg.what == 1100) {
                    AlertDialogs("Data Submitted Successfully");
                }
                if (msg.what == 10) {
                    System.out.println("********No Internet Connection************");
                    Toast.makeText(FarmerSelfRegestrationAct.this, "Timeout", Toast.LENGTH_LONG).show();
                }


            }
        };

        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait.......");
        progressDialog.show();
        // The request type string selects the server call. Results come back only through
        // mHandler, so the Handler must exist before this call.
        conn_obj = new CheckConnection(FarmerSelfRegestrationAct.this, mHandler, reqType);
        conn_obj.checkNetworkAvailability();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(FarmerSelfRegestrationAct.this, R.layout.farmer_self_regestration_act);
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setBackground(ContextCompat.getDrawable(FarmerSelfRegestrationAct.this, R.drawable.menu_bg));
        mTxtTitle = mToolbar.findViewById(R.id.toolbarText);
        mTxtTitle.setText("Farmer Self Registration");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        // Copies or creates the local database. If an IOException occurs it is only printed, and
        // the close below still runs.
        try {


            db = new DBAdapter(FarmerSelfRegestrationAct.this);
            db.createDataBase();

        } catch (IOException e) {

            e.printStackTrace();
        }
        db.close();

        // Opens the database again to add the extra tables. Any failure here is printed and the
        // screen carries on.
        try {
            db.open();
            db.createNewTable();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Loads the device details; HomeData.sDeviceId is later sent as IMEINO.
        HomeData.readDeviceDetails(FarmerSelfRegestrationAct.this);

        // Initialize Fused Location Provider Client
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        // Build Location Request
        LocationRequest locationRequest = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10000)
                .setMinUpdateIntervalMillis(5000)
                .setWaitForAccurateLocation(false)
                .build();

        // Location Callback
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // A batch can hold several locations. The loop keeps the last one, so the stored
                // latitude and longitude are the newest fix in the batch.
                if (locationResult == null) {
                    return;
                }
                for (Location location : locationResult.getLocations()) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                }
            }
        };
        // Check location permissions and start updates
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 must match the check in onRequestPermissionsResult, which starts the
            // updates once access is granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        } else {
            // With fine location already granted, updates start here at a 10 s interval, or every
            // 5 s at the fastest.
            startLocationUpdates(locationRequest);
        }

        binding.submitBtn.setOnClickListener(this);

        db.open();
        ArrayList<String> cv = new ArrayList<String>();
        // District names are read in alphabetical order, and the entry "APCapital" is then removed
        // from the list before the adapter is built.
        List<String> list = db.getSpinnerData("select DISTRICT_NAME from new_district  order by DISTRICT_NAME");
        list.remove("APCapital");
        db.close();
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
        adapter1.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        binding.districtSp.setAdapter(adapter1);
        binding.districtSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                hideKeyBoard(FarmerSelfRegestrationAct.this);
                // Each cascade listener compares the shown text, not the position, with
                // "---Select---" to detect the placeholder entry.
                String Selecteditem = ((TextView) view).getText().toString();
                if (!Selecteditem.equalsIgnoreCase("---Select---")) {

                    // A new district makes the lower levels stale, so the panchayat and village
                    // pickers are cleared before the mandal list is rebuilt.
                    binding.panchayayatSp.setAdapter(null);
                    binding.villageSp.setAdapter(null);
                    db.open();
                    // Looks the ID up by the selected name. Names must therefore be unique within
                    // a district for the right row to be chosen.
                    String query = "select DISTRICT_ID from new_district  where DISTRICT_NAME='" + binding.districtSp.getSelectedItem().toString() + "'";
                    Dist_id = db.getSingleValue(query);
                    db.close();
                    // A one-digit ID is padded to two digits, e.g. "5" becomes "05", while "12"
                    // stays unchanged. The padded value is then used in the mandal query and in
                    // the server request.
                    if (Dist_id.length() == 1)
                        Dist_id = "0" + Dist_id;

                    // The server fetch of companies for this district reads the ID from this
                    // static field, so it is set before Loaddata starts.
                    WebserviceCall.selectedDistrict=Dist_id;
                    // When offline, the company picker is emptied. Its selected position then
                    // becomes -1, which the submit check rejects with "Please Select MI Company".
                    if (CheckConnection.isNetworkAvailable(FarmerSelfRegestrationAct.this)) {
                        Loaddata("Get_Distrct_MICompanies");

                    } else {
                        binding.miCompanySp.setAdapter(null);
                        CommonFunctions.showToastMessage(FarmerSelfRegestrationAct.this, "No internet");
                    }




                    // The mandal list still loads from the local database when offline; only the
                    // company fetch needs the network.
                    db.open();
                    mandallist = db.getSpinnerData("select MANDAL_NAME from new_mandal  where DISTRICT_ID='" + Dist_id + "' order by MANDAL_NAME");
                    db.close();
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(FarmerSelfRegestrationAct.this, android.R.layout.simple_spinner_item, mandallist);
                    adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    binding.mandalSp.setAdapter(adapter);
                } else {
                    binding.mandalSp.setAdapter(null);
                    binding.panchayayatSp.setAdapter(null);
                    binding.villageSp.setAdapter(null);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        binding.mandalSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                hideKeyBoard(FarmerSelfRegestrationAct.this);
                String Selecteditem = ((TextView) view).getText().toString();
                if (!Selecteditem.equalsIgnoreCase("---Select---")) {

                    // Only the village level lies below a mandal, so only that picker is cleared
                    // here.
                    binding.villageSp.setAdapter(null);
                    db.open();
                    // Uses the Dist_id stored by the district listener together with the selected
                    // name to find this mandal's ID.
                    String query = "select MANDAL_ID from new_mandal  where DISTRICT_ID='" + Dist_id + "' and MANDAL_NAME='" + binding.mandalSp.getSelectedItem().toString() + "'";
                    Mandal_id = db.getSingleValue(query);
                    db.close();
                    db.open();
                    // Panchayats are filtered on both the district and mandal IDs, because one
                    // mandal ID alone is matched only together with its district.
                    paanchayatList = db.getSpinnerData("select PANCHAYAT_NAME from new_panchayat  where DISTRICT_ID='" + Dist_id + "' and MANDAL_ID='" + Mandal_id + "' order by PANCHAYAT_NAME");
                    db.close();
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(FarmerSelfRegestrationAct.this, android.R.layout.simple_spinner_item, paanchayatList);
                    adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    binding.panchayayatSp.setAdapter(adapter);
                } else {
                    binding.panchayayatSp.setAdapter(null);
                    binding.villageSp.setAdapter(null);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        binding.panchayayatSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                hideKeyBoard(FarmerSelfRegestrationAct.this);
                String Selecteditem = ((TextView) view).getText().toString();
                if (!Selecteditem.equalsIgnoreCase("---Select---")) {

                    db.open();
                    // Uses the district and mandal IDs stored by the listeners above, so this
                    // lookup depends on those pickers having fired first.
                    String query = "select PANCHAYAT_ID from new_panchayat  where DISTRICT_ID='" + Dist_id + "' and MANDAL_ID='" + Mandal_id + "' and PANCHAYAT_NAME='" + binding.panchayayatSp.getSelectedItem().toString() + "'";
                    Panchayat_id = db.getSingleValue(query);
                    db.close();
                    db.open();

                    villagelist = db.getSpinnerData("select VILLAGE_NAME from new_village  where DISTRICT_ID='" + Dist_id + "' and MANDAL_ID='" + Mandal_id + "' and PANCHAYAT_ID='" + Panchayat_id + "'  order by VILLAGE_NAME");
                    db.close();
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(FarmerSelfRegestrationAct.this, android.R.layout.simple_spinner_item, villagelist);
                    adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    binding.villageSp.setAdapter(adapter);
                } else {

                    binding.villageSp.setAdapter(null);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        binding.villageSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                hideKeyBoard(FarmerSelfRegestrationAct.this);
                String Selecteditem = ((TextView) view).getText().toString();
                if (!Selecteditem.equalsIgnoreCase("---Select---")) {

                    db.open();
                    // The final level: the village ID is only stored here and is read at submit. A
                    // placeholder selection leaves the previous ID in place.
                    String query = "select VILLAGE_ID from new_village where DISTRICT_ID='" + Dist_id + "' and MANDAL_ID='" + Mandal_id + "' and PANCHAYAT_ID='" + Panchayat_id + "' and VILLAGE_NAME='" + binding.villageSp.getSelectedItem().toString() + "'";
                    Viialge_id = db.getSingleValue(query);
                    db.close();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        binding.miCompanySp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                hideKeyBoard(FarmerSelfRegestrationAct.this);
                String Selecteditem = ((TextView) view).getText().toString();
                // The position i indexes miCompaniesList, whose entries match the spinner's rows,
                // and the company name is then mapped to its supplier ID through
                // WebserviceCall.districtMiCompaniesMap.
                if (!Selecteditem.equalsIgnoreCase("---Select---") && miCompaniesList != null) {
                        mi_supplier_id=WebserviceCall.districtMiCompaniesMap.get(miCompaniesList.get(i));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });



        // The placeholder comes first, so position 0 means no caste was chosen, which the submit
        // check relies on.
        String[] casteTypes = {"--Select--", "SC", "ST", "BC", "OC", "Minority", "Others"};
        castList = new ArrayList<>();
        castList.addAll(Arrays.asList(casteTypes));
        loadSpinnerData(binding.castSp, castList, "");
        // Crop types come from the distinct upper-cased descriptions in Crop_Master. Choosing one
        // reloads the crop picker with the crops of that type.
        CommonFunctions.loadSpinnerSetSelectedItem(this, "select distinct upper(Crop_Type_Description) from Crop_Master", binding.cropTypeSp, "");
        binding.cropTypeSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                hideKeyBoard(FarmerSelfRegestrationAct.this);
                String Selecteditem=((TextView)view).getText().toString();
                if (!Selecteditem.equalsIgnoreCase("---Select---")) {
                    // The selected type is already upper case, so it is compared against
                    // upper(Crop_Type_Description) to match.
                    CommonFunctions.loadSpinnerSetSelectedItem(FarmerSelfRegestrationAct.this, "select distinct upper(Crop_Description) from Crop_Master where upper(Crop_Type_Description)='" + binding.cropTypeSp.getSelectedItem().toString() + "'", binding.cropSp, "");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        binding.aadharEt.addTextChangedListener(new TextWatcher() {
            // Separator character inserted between the four-digit groups of the Aadhaar number.
            private static final char space = '-';

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Remove separators that are not at a group boundary or that end the text
                int pos = 0;
                // Editing the Editable inside afterTextChanged calls the watcher again. A second
                // pass finds nothing left to change, so the process settles after that pass.
                while (pos < s.length()) {
                    if (space == s.charAt(pos)) {
                        int next = pos + 1;
                        // Dashes are kept only at positions 4, 9, and so on, where pos + 1 is a
                        // multiple of 5, and never as the last character. For example, in "1234-"
                        // the dash has next = 5, which equals the length, so it is removed.
                        if (next % 5 != 0 || next == s.length()) {
                            // The delete shifts the text left, so pos is not advanced and the
                            // character now at pos is checked next.
                            s.delete(pos, next);
                            continue;
                        }
                    }
                    pos++;
                }
                // Insert a separator before every fifth character when it is a digit
                for (int index = 4; index < s.length(); index += 5) {
                    // Traced for "123456789012": the digit at index 4 gets a dash, giving
                    // "1234-56789012", then the digit at index 9 gets one, giving
                    // "1234-5678-9012". Index 14 is past the end, so the loop stops.
                    if ("0123456789".indexOf(s.charAt(index)) >= 0) {
                        s.insert(index, String.valueOf(space));
                    }
                }
                // Fourteen characters means twelve digits plus two dashes, so the number is
                // checked only once it is complete.
                if(s.toString().length() ==14){
                    aadhaarNo=s.toString();
                    aadhaarNo=aadhaarNo.replace("-","");
                    // A failed check sets an error on the field but does not clear aadhaarNo, so
                    // submit runs its own check on the field's text.
                    if(!validateAadharNumber(aadhaarNo)){
                        binding.aadharEt.requestFocus();
                        binding.aadharEt.setError("Please Enter Valid Aadhaar Number");
                    }
                }
            }

        });
    }



    /**
     * Validate Aadhar number
     */
    public static boolean validateAadharNumber(String aadharNumber) {
        // The input must be exactly twelve digits with no separators. Only then is the Verhoeff
        // check-digit test run, so a malformed string never reaches it.
        Pattern aadharPattern = Pattern.compile("\\d{12}");
        boolean isValidAadhar = aadharPattern.matcher(aadharNumber).matches();
        if (isValidAadhar) {
            isValidAadhar = VerhoeffAlgorithm.validateVerhoeff(aadharNumber);
        }
        return isValidAadhar;
    }

    public boolean isValidAadharNumber(String s) {

        // Unlike validateAadharNumber, this version strips the dashes itself, so it accepts the
        // formatted text straight from the field.
        s = s.replace("-", "");
        Pattern aadharPattern = Pattern.compile("\\d{12}");
        boolean isValidAadhar = aadharPattern.matcher(s).matches();
        if (isValidAadhar) {
            isValidAadhar = VerhoeffAlgorithm.validateVerhoeff(s);
        }
        return isValidAadhar;
    }

    /**
     * Builds a fresh adapter each time, so the spinner always shows the current list.
     */
    private void loadSpinnerData(Spinner spinner, ArrayList<String> list, String selectedValue) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(FarmerSelfRegestrationAct.this, android.R.layout.simple_spinner_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // An empty selectedValue leaves the spinner on its first entry, which is the placeholder
        // in every list this class passes in.
        if (!selectedValue.equalsIgnoreCase("")) {
            int spinnerPoistion = adapter.getPosition(selectedValue);
            spinner.setSelection(spinnerPoistion);
        }
    }


    /**
     * Returns a "start-end" year pair. Months 1 to 3 give (Y-2)-(Y-1), and any later month gives
     * (Y-1)-Y. For example, February of year Y gives "Y-2 to Y-1", and June gives "Y-1 to Y".
     */
    public static String getFinacialYear() {
        Calendar cal = Calendar.getInstance();
        int cur_year = cal.get(Calendar.YEAR);
        int cur_month = cal.get(Calendar.MONTH);
        cur_month = cur_month + 1;
        String input_year = "";
        // Calendar.MONTH counts from zero, so the +1 above makes January 1 and this test cover
        // January to March.
        if (cur_month <= 3) {
            input_year = (cur_year - 2) + "-" + (cur_year - 1);
        } else {
            input_year = (cur_year - 1) + "-" + (cur_year);
        }
        return input_year;
    }

    private void handleSubmitButtonClick() {
        // The checks run in order, so if more than one button were checked the last one would win.
        if (binding.farmerAuthMartialStatusY.isChecked()) {
            maritalStatus = "Y";
        }
        if (binding.farmerAuthMartialStatusN.isChecked()) {
            maritalStatus = "N";
        }
        if (binding.farmerAuthMartialStatusWidow.isChecked()) {
            maritalStatus = "W";
        }
        // Only the first failing field gets focus and a message. The form is sent only when every
        // check passes and the network is available.
        if (TextUtils.isEmpty(binding.strFarmerNmEt.getText().toString().trim())) {
            binding.strFarmerNmEt.requestFocus();
            binding.strFarmerNmEt.setError("Enter Farmer Name");
        }
        else if (TextUtils.isEmpty(binding.fatherNmEt.getText().toString().trim())) {
            binding.fatherNmEt.requestFocus();
            binding.fatherNmEt.setError("Enter Father Name");
        }
        else if (TextUtils.isEmpty(binding.mobnoEt.getText().toString().trim())) {
            binding.mobnoEt.requestFocus();
            binding.mobnoEt.setError("Enter Mobile No");
        }
        else if(!TextUtils.isEmpty(binding.mobnoEt.getText().toString().trim()) && (binding.mobnoEt.getText().toString().equalsIgnoreCase("0000000000") || binding.mobnoEt.getText().toString().equalsIgnoreCase("1111111111") || binding.mobnoEt.getText().toString().equalsIgnoreCase("2222222222") || binding.mobnoEt.getText().toString().equalsIgnoreCase("3333333333") || binding.mobnoEt.getText().toString().equalsIgnoreCase("4444444444") || binding.mobnoEt.getText().toString().equalsIgnoreCase("5555555555") || binding.mobnoEt.getText().toString().equalsIgnoreCase("6666666666") || binding.mobnoEt.getText().toString().equalsIgnoreCase("7777777777") || binding.mobnoEt.getText().toString().equalsIgnoreCase("8888888888") || binding.mobnoEt.getText().toString().equalsIgnoreCase("9999999999"))){
            binding.mobnoEt.setError("Enter Correct Mobile Number");
            binding.mobnoEt.requestFocus();
        }
          else if (!TextUtils.isEmpty(binding.mobnoEt.getText().toString().trim()) && !isValidateMobileNumber(binding.mobnoEt.getText().toString().trim())) {
            binding.mobnoEt.requestFocus();
            binding.mobnoEt.setError("Enter Valid Mobile No");
        } else if (TextUtils.isEmpty(binding.aadharEt.getText().toString().trim())) {
            binding.aadharEt.requestFocus();
            binding.aadharEt.setError("Enter Aadhaar No");
        } else if (!TextUtils.isEmpty(binding.aadharEt.getText().toString().trim()) && !isValidAadharNumber(binding.aadharEt.getText().toString().trim())) {
              binding.aadharEt.requestFocus();
            binding.aadharEt.setError("Enter Valid Aadhaar No");
        }else if (TextUtils.isEmpty(binding.areaEt.getText().toString())) {
            binding.areaEt.requestFocus();
            binding.areaEt.setError("Enter Area");
        }
        else if(binding.cropTypeSp.getSelectedItemPosition()==0){
            binding.cropTypeSp.requestFocus();
            CommonFunctions.showToastMessage(this,"Please Select Crop Type ");
        }
        else if (binding.misystemRg.getCheckedRadioButtonId() == -1) {

            CommonFunctions.showToastMessage(this,"Please Select MI System");
        }
        else if(binding.cropSp.getSelectedItemPosition()==0){
            binding.cropSp.requestFocus();
            CommonFunctions.showToastMessage(this,"Please Select Crop ");
        }
        else if(binding.castSp.getSelectedItemPosition()==0){
            binding.castSp.requestFocus();
            CommonFunctions.showToastMessage(this,"Please Select Caste ");
        }else if(binding.districtSp.getSelectedItemPosition()==0){
            binding.districtSp.requestFocus();
            CommonFunctions.showToastMessage(this,"Please Select District ");
        }else if(binding.mandalSp.getSelectedItemPosition()==0){
            binding.mandalSp.requestFocus();
            CommonFunctions.showToastMessage(this,"Please Select Mandal ");
        }else if(binding.panchayayatSp.getSelectedItemPosition()==0){
            binding.panchayayatSp.requestFocus();
            CommonFunctions.showToastMessage(this,"Please Select Panchayat ");
        }else if(binding.villageSp.getSelectedItemPosition()==0){
            binding.villageSp.requestFocus();
            CommonFunctions.showToastMessage(this,"Please Select Village");
        }
        else if(binding.miCompanySp.getSelectedItemPosition()<=0){
            binding.miCompanySp.requestFocus();
            CommonFunctions.showToastMessage(this,"Please Select MI Company");
        }

        else if (TextUtils.isEmpty(binding.pincodeEt.getText().toString())) {
            binding.pincodeEt.setError("Enter Pincode");
            binding.pincodeEt.requestFocus();
        } else if (binding.pincodeEt.getText().toString().length() < 6) {
            binding.pincodeEt.setError("Enter 6 digit Pincode");
            binding.pincodeEt.requestFocus();
        }
        else if (CheckConnection.isNetworkAvailable(FarmerSelfRegestrationAct.this)) {
            // The MI system value sent is the visible label of the checked radio button, which the
            // earlier check guarantees exists.
            int selectedId = binding.misystemRg.getCheckedRadioButtonId();
            RadioButton radioButton = (RadioButton) findViewById(selectedId);
            String misystem = radioButton.getText().toString();
            WebserviceCall.Farmer_Self_Reg_Details = new HashMap<>();
            WebserviceCall.Farmer_Self_Reg_Details.put("strfarmername", binding.strFarmerNmEt.getText().toString().trim());
            WebserviceCall.Farmer_Self_Reg_Details.put("fathername", binding.fatherNmEt.getText().toString().trim());
            WebserviceCall.Farmer_Self_Reg_Details.put("mobileno", binding.mobnoEt.getText().toString().trim());
            // Uses the value saved by the Aadhaar watcher rather than the field text. The replace
            // removes any dashes left in it.
            String aadharNumber = aadhaarNo.replace("-","");
            WebserviceCall.Farmer_Self_Reg_Details.put("aadharno",aadharNumber);
            WebserviceCall.Farmer_Self_Reg_Details.put("area", binding.areaEt.getText().toString().trim());
            WebserviceCall.Farmer_Self_Reg_Details.put("pincode", binding.pincodeEt.getText().toString().trim());
            WebserviceCall.Farmer_Self_Reg_Details.put("strMaritalstatus", maritalStatus);
            WebserviceCall.Farmer_Self_Reg_Details.put("strmisystem", misystem);
            WebserviceCall.Farmer_Self_Reg_Details.put("strcroptype", binding.cropTypeSp.getSelectedItem().toString());
            WebserviceCall.Farmer_Self_Reg_Details.put("strcropcode", binding.cropSp.getSelectedItem().toString());
            WebserviceCall.Farmer_Self_Reg_Details.put("strcaste", binding.castSp.getSelectedItem().toString());
            WebserviceCall.Farmer_Self_Reg_Details.put("strdistrict", Dist_id);
            WebserviceCall.Farmer_Self_Reg_Details.put("strmandal", Mandal_id);
            WebserviceCall.Farmer_Self_Reg_Details.put("strpanchayat", Panchayat_id);
            WebserviceCall.Farmer_Self_Reg_Details.put("strvillage", Viialge_id);
            // The device ID is read once in onCreate through HomeData.readDeviceDetails.
            WebserviceCall.Farmer_Self_Reg_Details.put("IMEINO", HomeData.sDeviceId);
            WebserviceCall.Farmer_Self_Reg_Details.put("latitude", String.valueOf(latitude));
            WebserviceCall.Farmer_Self_Reg_Details.put("longitude", String.valueOf(longitude));
            // The supplier ID is the one stored by the MI company listener for the last real
            // company picked.
            WebserviceCall.Farmer_Self_Reg_Details.put("mi_supplier", mi_supplier_id);
            // Starts the insert request, which runs after the map above has been filled. A message
            // code of 1100 brings up the success dialog.
            Loaddata("InsertFArmerRegDetails");
        } else {
            Dialogs.AlertDialogs(FarmerSelfRegestrationAct.this, "Error", "No network connection available");
        }
    }

    public static boolean isValidateMobileNumber(String mobile) {
        // Anchored pattern: exactly ten digits, the first from 6 to 9. For example, "9876543210"
        // passes, while "5876543210" and "98765" fail.
        Pattern pattern = Pattern.compile("^[6-9]\\d{9}$");
        return pattern.matcher(mobile).matches();
    }
    private void startLocationUpdates(LocationRequest locationRequest) {
        // Returns without requesting updates unless fine or coarse location has been granted, so
        // calling it before permission is given does nothing.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Permission Not Granted
            return;
        }
        // Callbacks arrive on the main looper, so latitude and longitude are written on the same
        // thread that reads them at submit.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops updates while the screen is in the background. onResume starts them again.
        fusedLocationClient.removeLocationUpdates(locationCallback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Same settings as in onCreate: a 10 s interval with updates at most every 5 s.
        LocationRequest locationRequest = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10000)
                .setMinUpdateIntervalMillis(5000)
                .setWaitForAccurateLocation(false)
                .build();
        startLocationUpdates(locationRequest);
    }
    // Handle permission result
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Matches request code 1 from onCreate and starts updates only when the first permission
        // result is a grant.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Permission granted, start updates
            LocationRequest locationRequest = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10000)
                    .setMinUpdateIntervalMillis(5000)
                    .setWaitForAccurateLocation(false)
                    .build();
            startLocationUpdates(locationRequest);
        }
    }


    public void AlertDialogs(String mess) {
        // Information dialog titled "APMIP" whose OK button only closes it, leaving the form open.
        new AlertDialog.Builder(FarmerSelfRegestrationAct.this).setTitle("APMIP").setMessage(mess).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        }).setIcon(android.R.drawable.ic_dialog_info).show();
    }
    public static void hideKeyBoard(Activity a) {
        try {
            InputMethodManager imm = (InputMethodManager) a
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // getCurrentFocus can return null when no view has focus. The resulting exception is
            // caught and printed, so the call simply does nothing.
            imm.hideSoftInputFromWindow(a.getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the submit button is registered with this listener, so other ids are ignored.
        if(view.getId()==R.id.submit_btn){
            handleSubmitButtonClick();
        }
    }
}
