package com.evrolia.horticulture;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import com.evrolia.Hc.server.CheckConnection;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import org.kobjects.base64.Base64;

public class FinalInspection extends AppCompatActivity implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        LocationListener {

    String Validate_GPSdetails = "Incomplete";
    ImageView Iv_field1_photo_comp, Iv_field2_photo_comp, Iv_landmark_photo_crop;
    TextView tv_landmark_photo_crop, tv_polygon_photo_crop;
    String TakePhoto = "",PloygonPhoto="",Landmark_photo ="";
    Bitmap photo;
    public String lat = "", lng = "";
    String miSystemType1;
    String field1_photo="", field2_photo="";

    LinearLayout polygon_rectificationTV_ll, landmark_irrigationrectiTV_ll,imageslist;
    String rectification_photo ="", irrigationrectification_photo ="";
    ImageView polygon_rectificationIV,landmark_irrigationrectiIV;

    ImageView Iv_polygon_photo_crop;

    String waterSource_LaLg_crop = "", HeadControl_LaLg_crop = "", Tracking_LaLg_crop = "";
    double latitude = 0, longitude = 0;
    LocationManager locationManager;

    Context context;

    /**
     * Checks run in order and stop at the first failure, which shows a dialog. Validate_GPSdetails
     * becomes "Complete" only when every check passes. A missing water source location returns
     * without changing it.
     */
    public void ValidationsGps() {

        // Sprinkler systems only need the water source location and, when its label is visible,
        // the landmark photo. Other systems also need polygon and rectification photos whenever
        // their views are visible.
        if(miSystemType1.equalsIgnoreCase("Sprinkler"))
        {
            // A location counts as missing when it is empty, the literal text "null", or
            // "0.0,0.0". That last value is the "lat,lng" form getGps writes when both coordinates
            // are zero.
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
        // The dialog cannot be dismissed by back or an outside tap, so the user must press Ok.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    public void AlertDialogs2_1(String Title, String Msg, String objValue,RadioButton singleLateralRB,RadioButton DoubleLateralRB) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(FinalInspection.this);

        alertDialog.setTitle(Title);

        // Setting Dialog Message
        alertDialog.setMessage(Msg);
        alertDialog.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Only a "Single" choice is reverted. Pressing Ok then switches the
                        // selection to double lateral and explains why in a second dialog.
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

    public void AlertDialogs1(String Title, String Msg,String Key) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(FinalInspection.this);

        alertDialog.setTitle(Title);

        // Setting Dialog Message
        alertDialog.setMessage(Msg);
        alertDialog.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // SUBMIT closes the screen, while VARIATIONS opens the submit confirmation
                        // instead. Any other key only dismisses the dialog.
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

    public void AlertDialogs_Y_N(String Title, String Msg) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(FinalInspection.this);

        // The Title and Msg arguments are not used; this dialog always asks for submit
        // confirmation.
        alertDialog.setTitle("Information!!");

        // Setting Dialog Message
        alertDialog.setMessage("Are you sure, You want to submit the data??");
        alertDialog.setPositiveButton("YES",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // Submission only starts when a network is available. Otherwise the user
                        // just gets a toast and can try again.
                        if (CheckConnection.isNetworkAvailable(FinalInspection.this)) {
                            insertFinalInspectionDetails("Reject");
                        } else {
                            Toast toast = Toast.makeText(FinalInspection.this, "Check Internet Connection", Toast.LENGTH_SHORT);
                            // Toast.getView() returns null for text toasts from Android R on, so
                            // the custom centring and red background are applied only below R.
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
     * If no camera activity can be started, the exception is dropped and no result arrives.
     */
    private void takePhoto() {
        try {
            Intent cam_intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(cam_intent, 1888);
        }catch (Exception e){

        }
    }



    /**
     * Each capture of an extra field photo appends here, so the list is in capture order and
     * retaking a photo adds a second entry rather than replacing the first.
     */
    ArrayList<String> base64imagesList;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // The code 1888 must match the one passed in takePhoto(). A cancelled capture returns
            // another result code and leaves every photo field unchanged.
            if (requestCode == 1888 && resultCode == RESULT_OK) {


                if (TakePhoto.equalsIgnoreCase("Polygon")) {

                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // Without an output URI the camera returns only a small bitmap in the "data"
                    // extra. This is what gets shown and encoded.
                    photo = (Bitmap) data.getExtras().get("data");
                    Iv_polygon_photo_crop.setImageBitmap(photo);
                    // PNG is lossless, so the quality value of 100 has no effect. The Base64 text
                    // stored below is what marks the photo as taken; an empty string means not
                    // taken.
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

                    // Children 0 and 1 are skipped because they are matched by the fixed
                    // Field1_Photo and Field2_Photo branches above. For example, child 2 answers
                    // to "Field3_Photo".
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
     * The source decides which "lat,lng" field is filled and which row is shown. An unknown source
     * parses the coordinates but stores nothing.
     */
    public void getGps(String source) {

        try {
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // Empty lat or lng means no fix has arrived yet, so nothing is parsed or stored.
                if (lat.equalsIgnoreCase("") || lng.equalsIgnoreCase("")) {
                    AlertDialog(context, "GPS Co-ordinates not available, please Re-Capture", "Gps");
                    return;
                }
                // A non-numeric lat or lng throws here and is dropped by the catch below. No
                // location field changes in that case.
                latitude = Double.parseDouble(lat);
                longitude = Double.parseDouble(lng);

                if (source.equals("WaterSource")) {
                    LinearLayout wla_crop = (LinearLayout) findViewById(R.id.wla_crop);
                    wla_crop.setVisibility(View.VISIBLE);
                    TextView waterSourceTVLa_crop = (TextView) findViewById(R.id.waterSourceTVLa_crop);
                    waterSourceTVLa_crop.setText("Lat-" + lat);
                    TextView waterSourceTVLg_crop = (TextView) findViewById(R.id.waterSourceTVLg_crop);
                    waterSourceTVLg_crop.setText("Lang-" + lng);
                    // Stored as "lat,lng", for example "16.5,80.6". ValidationsGps compares
                    // against this exact form.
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
     * Maps the checkbox state to the "Yes"/"No" text used for submitted values.
     */
    public String StatusCheck(CheckBox checkId) {
        if(checkId.isChecked()){
            return "Yes";
        }else{
            return "No";
        }
    }
}
