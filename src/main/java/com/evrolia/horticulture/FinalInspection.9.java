package com.evrolia.horticulture;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.evrolia.Hc.server.CheckConnection;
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
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class FinalInspection extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener {

    private String TAG = "FinalInspection";
    String Validate_FarmerDetails = "InComplete";
    String Validate_CropDetails = "Incomplete";
    String Validate_GPSdetails = "Incomplete";
    String field1_photo = "", field2_photo = "";
    private Location mylocation;
    private GoogleApiClient googleApiClient;
    public String lat = "", lng = "";
    RadioGroup Rg_furtherAction_Comp,Rg_laterlProp;
    LinearLayout cropLL,ComponentLL;
    static ArrayList<String> invoiceList;
    static ArrayList<ClsCrop> cropList;
    Spinner Sp_ActionType_Comp;
    CheckBox chk_invoice_comp,chk_designMap_comp,chk_dlvryChaln_comp,chk_dairy_comp,chk_guarantee_comp;
    EditText et_name_crop;


    /**
     * Runs the checks in a fixed order and stops at the first one that fails, with a message. Only
     * when every check passes is confirmation asked and the data sent as "Approve". Any exception
     * is only printed, so nothing is submitted and no message appears.
     */
    public void SaveFinalInspectionDetails() {
        try {
            // Farmer Details
            Validations();
            // Only the text "Complete", in any case, passes. The starting values "InComplete" and
            // "Incomplete" block submission until the validation methods set them.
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
            // All five submission copies must be ticked before any of the later checks run.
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
                    // Both field photos are required, and the message is the same for each.
                    if (field2_photo.equalsIgnoreCase("")) {
                        AlertDialogs("Information", "Please take field's photo");
                        return;
                    }
                    if (Rg_furtherAction_Comp.getCheckedRadioButtonId()==-1)
                    {
                        AlertDialogs("Information", "Please select Further Action");
                        return;
                    }
                    // The type spinner is required only while its layout is visible. "--Select--"
                    // is the placeholder entry. Making the spinner focusable lets requestFocus
                    // move to it; this is undone once a real type is chosen.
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
                // Further action remarks are flagged with an error on the field rather than a
                // dialog.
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

                // Each crop row at index i is compared with cropList.get(i), so the rows in cropLL
                // must match cropList in order and count. A row counts as unchanged only when its
                // left spacing, right spacing, area and checked lateral option all equal the
                // stored values, ignoring case. Each row needs a lateral option checked for this
                // comparison.
                if (cropLL.getChildCount() > 0) {

                    StringBuilder dateBuilder = new StringBuilder();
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

                        if (cropList.get(i).getLeftSpacing().equalsIgnoreCase(space1_et.getText().toString())
                                && cropList.get(i).getRightSpacing().equalsIgnoreCase(space2_et.getText().toString())
                                && cropList.get(i).getArea().equalsIgnoreCase(area_et.getText().toString())
                                && cropList.get(i).getLateralProposed().equalsIgnoreCase(lateralProposed_rb.getText().toString()))
                        {
                            continue;
                        }
                        // Only the first changed row is reported. Its differing values are joined
                        // with no separator, so a changed spacing of 4 and an area of 2.5 show as
                        // "42.5" in the toast.
                        if (!cropList.get(i).getLeftSpacing().equalsIgnoreCase(space1_et.getText().toString()))
                            dateBuilder.append(space1_et.getText().toString());
                        if (!cropList.get(i).getRightSpacing().equalsIgnoreCase(space2_et.getText().toString()))
                            dateBuilder.append(space2_et.getText().toString());
                        if (!cropList.get(i).getArea().equalsIgnoreCase(area_et.getText().toString()))
                            dateBuilder.append(area_et.getText().toString());
                        if (!cropList.get(i).getLateralProposed().equalsIgnoreCase(lateralProposed_rb.getText().toString()))
                            dateBuilder.append(lateralProposed_rb.getText().toString());
                        Toast.makeText(getApplicationContext(),dateBuilder.toString(),Toast.LENGTH_LONG).show();
                        AlertDialogs("Information", "Variations Observed so select Variations Observed");
                        return;
                    }
                }

                if (ComponentLL.getChildCount() > 0) {
                    for (int i = 0; i < ComponentLL.getChildCount(); i++) {
                        View view = ComponentLL.getChildAt(i);
                        EditText fieldQty_et = view.findViewById(R.id.feildQty_Et_comp);
                        Log.d("fieldqty",invoiceList.get(i)+","+fieldQty_et.getText().toString());
                        // This is a text comparison, so an invoice value of "10" and a field value
                        // of "10.0" count as a variation, even though the numeric check above lets
                        // them through. invoiceList must hold one entry per component row, in row
                        // order.
                        if (!invoiceList.get(i).equalsIgnoreCase(fieldQty_et.getText().toString())) {
                            AlertDialogs("Information", "Variations Observed so select Variations Observed");
                            return;
                        }
                    }
                }

                // This point is reached only when no crop or component value differs. In that case
                // "Variations Observed" is refused and one of the other actions must be chosen.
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
                        // The network is checked when YES is pressed, not when the dialog opens.
                        if (CheckConnection.isNetworkAvailable(FinalInspection.this)) {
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
                // The user must press YES or NO; tapping outside does not close the dialog.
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
    @Override
    public void onBackPressed() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(FinalInspection.this);
        alertDialog.setTitle("Information");
        alertDialog.setMessage("Are you sure you want to Discontinue");
        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Clears the coordinates so a later inspection does not reuse them.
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

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Location is requested only after the client connects, since getMyLocation needs a
        // connected client.
        checkPermissions();
    }

    @Override
    public void onLocationChanged(Location location) {
        // A null location leaves the previous lat and lng in place.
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
     * Always marks et_name_crop, whatever view was passed in. Empty text passes, lengths 1 and 2
     * are flagged, and 3 or more pass.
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
     * Does nothing unless the client exists, is connected and fine location is granted. The last
     * known location may be null, so lat and lng are filled from updates. Updates are requested
     * every 3000 ms at high accuracy.
     */
    @SuppressLint("MissingPermission")
    private void getMyLocation(){
        if(googleApiClient!=null) {
            if (googleApiClient.isConnected()) {
                if (ContextCompat.checkSelfPermission(FinalInspection.this, Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
                    mylocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
                    LocationRequest locationRequest = new LocationRequest();
                    locationRequest.setInterval(3000);
                    locationRequest.setFastestInterval(3000);
                    locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                    LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                            .addLocationRequest(locationRequest);
                    // Shows the enable-location dialog without an option to dismiss it for good.
                    builder.setAlwaysShow(true);
                    PendingResult<LocationSettingsResult> result =
                            LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
                    result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                        @Override
                        public void onResult(LocationSettingsResult result) {
                            final Status status = result.getStatus();
                            switch (status.getStatusCode()) {
                                case LocationSettingsStatusCodes.SUCCESS:
                                    // Permission is checked again because this callback runs
                                    // later, and the grant may have changed in between.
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
                                        status.startResolutionForResult(FinalInspection.this, 1);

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

    @SuppressLint("MissingPermission")
    private void checkPermissions() {
        int permissionLocation = ContextCompat.checkSelfPermission(FinalInspection.this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (permissionLocation != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
            if (!listPermissionsNeeded.isEmpty()) {
                // Request code 2 identifies this permission request.
                ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray
                        (new String[listPermissionsNeeded.size()]), 2);
            }
        } else
            getMyLocation();

    }
    /**
     * The request code and results are ignored. Any response starts location only if fine location
     * is granted at that moment.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (ContextCompat.checkSelfPermission(FinalInspection.this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            getMyLocation();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy fired ........stopLoationUpdates");
        // Updates are removed while the client is still connected, because the fused location API
        // requires a connected client.
        stopLocationUpdates();
        googleApiClient.disconnect();
        Log.d(TAG, "isConnected ...............: " + googleApiClient.isConnected());
    }

    protected void stopLocationUpdates() {
        LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, FinalInspection.this);
        Log.d(TAG, "Location update stopped .......................");

    }

}
