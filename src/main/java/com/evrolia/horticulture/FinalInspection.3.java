package com.evrolia.horticulture;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.evrolia.Hc.server.WebserviceCall;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.kobjects.base64.Base64;

/**
 * Final inspection screen. The crop grid below is built from
 * WebserviceCall.MipFarmerCropDeatilsJSONArray, one row per crop record.
 */
public class FinalInspection extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {
    RadioGroup Rg_laterlProp;
    TextView polygon_recificationTV, landmark_irrigationrectiTV;
    TextView tv_polygon_photo_crop, tv_landmark_photo_crop;
    String waterSharing = "";
    ImageView Iv_polygon_photo_crop, Iv_landmark_photo_crop;
    String PloygonPhoto = "", Landmark_photo = "", b = "";
    ImageView polygon_rectificationIV, landmark_irrigationrectiIV;
    String rectification_photo = "", irrigationrectification_photo = "";
    /**
     * Static, so the list is shared by every instance of this activity. loadCropeDetailsGrid
     * replaces it on each rebuild.
     */
    static ArrayList<ClsCrop> cropList;
    JSONArray CropDeatilsJSONArray;
    String Tripartite_Agreement = "N";
    LinearLayout cropLL, landmark_irrigationrectiTV_ll, polygon_rectificationTV_ll;
    String Financial_Year_From_Server;

    String miSystemType1;
    String NEED_RECTIFCN = "";
    String imgdata_FI_POLYGON = "";
    String imgdata_FI_lANDMARK = "";

    String companyId = "";
    String imgPolygonRectification = "";
    String imgLandmarkIrigation = "";
    /**
     * Upper limit for the sum of Main Crop and Multiple Crop areas. Each row copies it when the
     * row is built, so a later change here does not reach existing rows.
     */
    float TOTAL_LAND = 0;
    /**
     * Starting view id for crop rows. It is a field and is not reset, so a second build of the
     * grid goes on from where the first stopped (50, 51, ... then onward).
     */
    int cropId = 50;

    String areaProposed;
    /**
     * These hold the area of the last row of each crop type read at build time. The area checks
     * show them in their "Previous is:" errors.
     */
    double mainCropAreaFromServer = 0.0, interCropAreaFromServer = 0.0, multipleCropAreaFromServer = 0.0;

    /**
     * Builds one editable row per server crop record and wires its validation. A failure in one
     * row drops the rest of that row's setup; the outer catch only covers failures before the
     * loop.
     */
    private void loadCropeDetailsGrid() {
        try {
            // When the array is null or empty nothing is rebuilt, so any rows from an earlier
            // build stay on screen and cropList is left as it was.
            if (WebserviceCall.MipFarmerCropDeatilsJSONArray != null && WebserviceCall.MipFarmerCropDeatilsJSONArray.length() > 0) {
                CropDeatilsJSONArray = WebserviceCall.MipFarmerCropDeatilsJSONArray;
                cropLL = (LinearLayout) findViewById(R.id.CropTable);
                // Rows are rebuilt from scratch. Without this, a second call would append
                // duplicate rows and the area watchers would count them twice.
                cropLL.removeAllViews();
                TextView sno_tv, croptype_tv;
                EditText Area_Et, space1_Et, space2_Et, AgeinYears_Et, AgeinMnths_Et;
                cropList = new ArrayList<ClsCrop>();
                for (int i = 0; i < CropDeatilsJSONArray.length(); i++) {
                    // a row that fails is skipped, the remaining rows are still built
                    try {
                        // The row is inflated against cropLL for layout params only (attachToRoot
                        // false), then added explicitly on the next statement.
                        final View cropView = getLayoutInflater().inflate(R.layout.fnl_insp_crop_row, cropLL,
                                false);

                        // Add the crop row to the parent layout
                        cropLL.addView(cropView);
                        // Gives each row a distinct id, e.g. 50, 51, 52 for three records in a
                        // first build.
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

                        final Spinner finalCropDescription_Sp = cropDescription_Sp;
                        final JSONObject jsonObject = CropDeatilsJSONArray.getJSONObject(i);
                        // Serial number is 1-based: the first record shows "1".
                        sno_tv.setText("" + (i + 1));

                        croptype_tv.setText(jsonObject.optString("TYPE_OF_CROP"));

                        // The crop type spinner lists upper-cased types, so the server value is
                        // upper-cased before it is matched for preselection.
                        CommonFunctions.loadSpinnerSetSelectedItem(FinalInspection.this, "select distinct upper(Crop_Type_Description) from Crop_Master", cropgrown_Sp, jsonObject.optString("CROP_TYPE").toUpperCase());

                        // With a tripartite agreement, rows in DistrictId "04" or "10" get both
                        // crop spinners locked. Later steps in this method can enable them again.
                        if (Tripartite_Agreement.equalsIgnoreCase("Y")) {
                            if ((WebserviceCall.Login_Details.get("DistrictId")).equalsIgnoreCase("04") ||
                                    (WebserviceCall.Login_Details.get("DistrictId")).equalsIgnoreCase("10")) {
                                cropgrown_Sp.setEnabled(false);
                                cropDescription_Sp.setEnabled(false);
                            }
                        }
                        // Both values go through DatabaseUtils.sqlEscapeString, which quotes them
                        // and doubles any single quote, so they stay a single SQL string literal.
                        CommonFunctions.loadSpinnerSetSelectedItem(FinalInspection.this, "select distinct upper(Crop_Description) from Crop_Master where Fin_Year="
                                + DatabaseUtils.sqlEscapeString(String.valueOf(Financial_Year_From_Server)) + " and upper(Crop_Type_Description)=" + DatabaseUtils.sqlEscapeString(jsonObject.optString("CROP_TYPE")),
                                cropDescription_Sp, jsonObject.optString("CROP_CODE").toUpperCase());


                        space1_Et.setText(jsonObject.optString("LEFTSPACING"));
                        final String leftSpacingValue = jsonObject.optString("LEFTSPACING");
                        space2_Et.setText(jsonObject.optString("RIGHTSPACING"));
                        final String rightSpacingValue = jsonObject.optString("RIGHTSPACING");
                        Area_Et.setText(jsonObject.optString("AREA_PROPOSED"));
                        // Overwritten for every row, so after the loop it holds the last record's
                        // AREA_PROPOSED.
                        areaProposed = jsonObject.optString("AREA_PROPOSED");

                        // AGE_OF_GARDEN and AGE_OF_GARDEN_MONTH must each contain a '-'. Index 1
                        // of the split is read, and without a '-' the row setup stops here.
                        final String[] AgeInYears = jsonObject.optString("AGE_OF_GARDEN").split("-");
                        final String[] AgeInMnths = jsonObject.optString("AGE_OF_GARDEN_MONTH").split("-");
                        // Only the part between the first and second '-' is used, with commas
                        // removed: "a-5," shows "5".
                        AgeinYears_Et.setText(AgeInYears[1].replace(",", "").toString().trim());
                        String ageInMnths = AgeInMnths[1].replace(",", "").toString();
                        AgeinMnths_Et.setText(ageInMnths.trim());
                        ((TextView) cropView.findViewById(R.id.mcr_irg1_tv)).setText(jsonObject.optString("MI_SYSTEM_TYPE"));
                        // A sprinkler type starting with "0" is shown as "NA". Any other value is
                        // shown as received.
                        if (jsonObject.optString("MI_SYSTEM_SPRINKLERTYPE").startsWith("0"))
                            ((TextView) cropView.findViewById(R.id.mcr_irg2_tv)).setText("NA");
                        else
                            ((TextView) cropView.findViewById(R.id.mcr_irg2_tv)).setText(jsonObject.optString("MI_SYSTEM_SPRINKLERTYPE"));

                        ((TextView) cropView.findViewById(R.id.mcr_irg3_tv)).setText(jsonObject.optString("MI_SYSTEM_DRIPTYPE"));
                        // Taken once per row and captured by that row's area watcher, so the
                        // watcher compares against TOTAL_LAND as it was at build time.
                        double totalArea = TOTAL_LAND;
                        Log.d("totalArea", String.valueOf(totalArea));

                        TextView irr_sub_type2 = (TextView) cropView.findViewById(R.id.mcr_irg2_tv);
                        TextView irr_sub_type3 = (TextView) cropView.findViewById(R.id.mcr_irg3_tv);
                        TextView irr_sub_type = (TextView) cropView.findViewById(R.id.mcr_irg1_tv);


                        // For company "02", a row whose preselected description is PADDY is fully
                        // locked: spinners, spacings, age and lateral choice.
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
                        // Sprinkler rows fix the spacings and the lateral choice but re-enable
                        // both crop spinners. This runs after the PADDY and tripartite locks, so
                        // for Sprinkler rows those two spinners end up enabled.
                        if ((irr_sub_type.getText().toString().equalsIgnoreCase("Sprinkler"))) {
                            space1_Et.setEnabled(false);
                            space2_Et.setEnabled(false);
                            cropgrown_Sp.setEnabled(true);
                            cropDescription_Sp.setEnabled(true);
                            single_rad.setEnabled(false);
                            double_rad.setEnabled(false);
                            // Sprinkler hides the rectification sections and shows only the
                            // landmark photo slot. The polygon photo is not shown for Sprinkler.
                            polygon_rectificationTV_ll.setVisibility(View.GONE);
                            landmark_irrigationrectiTV_ll.setVisibility(View.GONE);
                            tv_landmark_photo_crop.setVisibility(View.VISIBLE);
                            Iv_landmark_photo_crop.setVisibility(View.VISIBLE);
                            // An empty string and the literal text "null" both mean no stored
                            // image.
                            if (!imgdata_FI_lANDMARK.equalsIgnoreCase("") && !imgdata_FI_lANDMARK.equalsIgnoreCase("null")) {
                                byte[] imgblob = Base64.decode(imgdata_FI_lANDMARK);
                                // Re-encoding as PNG makes Landmark_photo PNG Base64 whatever
                                // format the stored image had. PNG is lossless, so the quality
                                // value 100 has no effect.
                                Bitmap bitmap2 = BitmapFactory.decodeByteArray(imgblob, 0, imgblob.length);
                                Iv_landmark_photo_crop.setImageBitmap(bitmap2);
                                try {

                                    ByteArrayOutputStream imgStream = new ByteArrayOutputStream();
                                    bitmap2.compress(Bitmap.CompressFormat.PNG, 100, imgStream);
                                    // Landmark_photo is a field, so with several Sprinkler rows
                                    // the last row processed sets it.
                                    Landmark_photo = Base64.encode(imgStream.toByteArray());

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }


                        } else if ((irr_sub_type.getText().toString().equalsIgnoreCase("Drip"))) {
                            // No rectification value ("" or "null") means no rectification: the
                            // rectification label, image and section are hidden.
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

                                // Polygon and landmark images are loaded only when both are
                                // stored. If either one is missing, neither is loaded.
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

                                        // Rectification images load only after both normal images
                                        // have loaded, and only when both rectification images are
                                        // also stored.
                                        if (!imgLandmarkIrigation.equalsIgnoreCase("") && !imgLandmarkIrigation.equalsIgnoreCase("null")) {
                                            if (!imgPolygonRectification.equalsIgnoreCase("") && !imgPolygonRectification.equalsIgnoreCase("null")) {
                                                // A failure here leaves the normal photos already
                                                // set and skips the rest of the rectification pair.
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
                        // && binds tighter than ||, so this is true when both subtypes are
                        // "Sameland" or both are "LoopSystem". It runs after the Sprinkler branch
                        // and can disable the spinners that branch enabled.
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
                        // The area text must parse as a number, or the row setup stops here. For
                        // each crop type the last matching row sets the field.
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
                                // Under water sharing the first edit attempt disables the field,
                                // and every callback of that edit shows the alert.
                                if (waterSharing.equalsIgnoreCase("Y")) {
                                    ((EditText) cropView.findViewById(R.id.Area_Et)).setEnabled(false);
                                    AlertDialogs("Information", "You cannot edit Area");
                                }
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                // b holds the area text as typed, including text that the checks
                                // below then reject.
                                b = s.toString();
                                if (waterSharing.equalsIgnoreCase("Y")) {
                                    AlertDialogs("Information", "You cannot edit Area");
                                }
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                if (waterSharing.equalsIgnoreCase("Y")) {
                                    AlertDialogs("Information", "You cannot edit Area");
                                } else {
                                    if (!s.equals("")) {
                                        if (cropLL.getChildCount() > 0) {
                                            Log.d("insidecropLL", String.valueOf(cropLL.getChildCount()));
                                            double mainCrop = 0.0, multipleCrop = 0.0;
                                            // Each edit re-checks every row in layout order, not
                                            // just the edited one. The first failing row gets the
                                            // error and ends the check.
                                            for (int i = 0; i < cropLL.getChildCount(); i++) {
                                                View cropView = (View) cropLL.getChildAt(i);

                                                TextView croptype_tv = (TextView) cropView.findViewById(R.id.croptype_tv);
                                                EditText Area_Et = (EditText) cropView.findViewById(R.id.Area_Et);
                                                // The screen-level system type applies to every row,
                                                // so under Sprinkler each row's area must lie in the
                                                // range whatever its crop type.
                                                if (miSystemType1.equalsIgnoreCase("Sprinkler")) {
                                                    if (Area_Et.getText().toString().equalsIgnoreCase("")) {
                                                        AlertDialogs("Information", "Enter Area");
                                                        Area_Et.requestFocus();
                                                        Area_Et.setError("Previous is:" + mainCropAreaFromServer);
                                                        return;
                                                    } else {
                                                        double areaCrop = Double.parseDouble((Area_Et.getText().toString()));
                                                        // The range is inclusive: 0.4 and 2 pass, 0.39 and
                                                        // 2.01 fail.
                                                        if (areaCrop < 0.4 || areaCrop > 2) {
                                                            AlertDialogs("Information", "Area range should be 0.4 to 2 for Sprinkler");
                                                            Area_Et.requestFocus();
                                                            Area_Et.setError("Previous value is:" + mainCropAreaFromServer);
                                                            return;
                                                        }
                                                    }

                                                }


                                                // The Main Crop area is kept for the Inter Crop
                                                // check that follows. Only Main Crop rows that come
                                                // before the Inter Crop row count.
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
                                                        // An Inter Crop row is compared with the Main Crop
                                                        // value read so far, which is 0.0 when no Main Crop
                                                        // row precedes it. Equal areas pass.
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
                                                // Main Crop and Multiple Crop areas are added into
                                                // one running sum. Inter Crop areas are not counted.
                                                if ((croptype_tv.getText().toString().equalsIgnoreCase("Main Crop")) || croptype_tv.getText().toString().equalsIgnoreCase("Multiple Crop")) {
                                                    if (!Area_Et.getText().toString().equalsIgnoreCase("")) {
                                                        multipleCrop = multipleCrop + Float.parseFloat(Area_Et.getText().toString());
                                                    }
                                                }

                                                // The sum is checked after each row, so the first
                                                // row that pushes it past the total is flagged.
                                                // Example: total 2.0, main 1.5, then multiple 0.8
                                                // gives 2.3 and is rejected.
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

                        // Clicking the area re-applies the water-sharing lock: "Y" disables the
                        // field, any other value enables it.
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
                        // Each comma-separated LATERAL_PROPOSED entry needs at least three
                        // '-'-separated parts. Part 2 names the crop type row and part 1 the
                        // lateral kind, e.g. "1-Double-Main Crop" checks Double on the Main Crop
                        // row.
                        if ((jsonObject.optString("LATERAL_PROPOSED") != null)) {
                            String[] arrSplit = (jsonObject.optString("LATERAL_PROPOSED")).split(",");

                            for (int i1 = 0; i1 < arrSplit.length; i1++) {
                                String hmDesc = (arrSplit[i1]);
                                String[] arrSplit2 = hmDesc.split("-");

                                if ((croptype_tv.getText().toString()).equalsIgnoreCase(arrSplit2[2])) {
                                    // Anything whose part 1 does not start with "Double" checks
                                    // Single.
                                    if (arrSplit2[1].startsWith("Double")) {
                                        double_rad.setChecked(true);
                                    } else {
                                        single_rad.setChecked(true);
                                    }
                                }
                            }
                        }

                        Rg_laterlProp = (RadioGroup) cropView.findViewById(R.id.latrelProp_rg_crop);
                        // This needs one lateral button already checked by the step above. Its
                        // label goes into cropList as the row's lateral type.
                        RadioButton Type = (RadioButton) cropView.findViewById(Rg_laterlProp.getCheckedRadioButtonId());
                        // Only rows whose setup reaches this point are added, so cropList can have
                        // fewer entries than the grid has rows.
                        cropList.add(new ClsCrop(jsonObject.optString("AREA_PROPOSED"), jsonObject.optString("LEFTSPACING"), jsonObject.optString("RIGHTSPACING"), Type.getText().toString()));
                        final EditText gardenAge_et = (EditText) cropView.findViewById(R.id.AgeinYears_Et);
                        final EditText month_et = (EditText) cropView.findViewById(R.id.AgeinMnths_Et);

                        // These snapshots of the initial age and months are used later as
                        // "Previous value is:" hints and for restoring the age text.
                        final String ageVal1 = gardenAge_et.getText().toString();
                        final String month_et_val = month_et.getText().toString();

                        Type = (RadioButton) cropView.findViewById(Rg_laterlProp.getCheckedRadioButtonId());

                        // Calling setChecked from code does not fire this click handler, so the
                        // switches it makes do not re-enter the lateral checks.
                        single_rad.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                cropgrown_Sp.setFocusable(false);
                                cropgrown_Sp.setFocusableInTouchMode(false);
                                cropgrown_Sp.clearFocus();

                                finalCropDescription_Sp.setFocusable(false);
                                finalCropDescription_Sp.setFocusableInTouchMode(false);
                                finalCropDescription_Sp.clearFocus();
                                ((RadioButton) cropView.findViewById(R.id.single_rad)).setFocusable(false);
                                ((RadioButton) cropView.findViewById(R.id.single_rad)).clearFocus();
                                String irr_sub_type2_val = ((TextView) cropView.findViewById(R.id.mcr_irg2_tv)).getText().toString();
                                String irr_sub_type3_val = ((TextView) cropView.findViewById(R.id.mcr_irg3_tv)).getText().toString();
                                // With both subtypes "Sameland", Single lateral is refused for
                                // POMEGRANATE, SWEET ORANGE and MANGOES, and Double is checked
                                // instead.
                                if ((irr_sub_type2_val.equalsIgnoreCase("Sameland")) &&
                                        (irr_sub_type3_val.equalsIgnoreCase("Sameland"))) {
                                    if ((finalCropDescription_Sp.getSelectedItem().toString().equalsIgnoreCase("POMEGRANATE"))) {
                                        AlertDialogs("Information", "Single Lateral not applicable for POMEGRANATE & MI subtype Sameland");
                                        ((RadioButton) cropView.findViewById(R.id.single_rad)).setFocusable(true);
                                        ((RadioButton) cropView.findViewById(R.id.single_rad)).setChecked(false);
                                        ((RadioButton) cropView.findViewById(R.id.double_rad)).setChecked(true);
                                        ((RadioButton) cropView.findViewById(R.id.single_rad)).requestFocus();
                                    } else if ((finalCropDescription_Sp.getSelectedItem().toString().equalsIgnoreCase("SWEET ORANGE") || finalCropDescription_Sp.getSelectedItem().toString().equalsIgnoreCase("MANGOES"))) {

                                        AlertDialogs("Information", "Single Lateral not applicable  for SWEET ORANGE and MANGOES & MI Subtype Sameland");
                                        ((RadioButton) cropView.findViewById(R.id.single_rad)).setChecked(false);
                                        ((RadioButton) cropView.findViewById(R.id.double_rad)).setChecked(true);

                                    }
                                }


                            }
                        });
                        // Double lateral rules, checked in this order: refused for "Inline"; for
                        // "Online" only FRUITS or OIL PALM with age at least 8; refused for
                        // LoopSystem; for Sameland, POMEGRANATE needs age at least 2 and COCO is
                        // refused.
                        double_rad.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                cropgrown_Sp.setFocusable(false);
                                cropgrown_Sp.setFocusableInTouchMode(false);
                                cropgrown_Sp.clearFocus();

                                finalCropDescription_Sp.setFocusable(false);
                                finalCropDescription_Sp.setFocusableInTouchMode(false);
                                finalCropDescription_Sp.clearFocus();

                                String irr_sub_type2_val = ((TextView) cropView.findViewById(R.id.mcr_irg2_tv)).getText().toString();
                                String irr_sub_type3_val = ((TextView) cropView.findViewById(R.id.mcr_irg3_tv)).getText().toString();
                                // Each refusal switches back to Single and returns, so later rules
                                // are not checked for that click.
                                if ((irr_sub_type2_val.equalsIgnoreCase("Inline"))) {

                                    AlertDialogs("Information", "Double Lateral applicable only for Online crops");
                                    ((RadioButton) cropView.findViewById(R.id.double_rad)).setChecked(false);
                                    ((RadioButton) cropView.findViewById(R.id.single_rad)).setChecked(true);
                                    return;
                                }
                                if (irr_sub_type2_val.equalsIgnoreCase("Online")) {
                                    // Passes when the crop type is FRUITS or the description is
                                    // OIL PALM. Both checks must fail for the refusal.
                                    if (!(cropgrown_Sp.getSelectedItem().toString().equalsIgnoreCase("FRUITS")) &&
                                            !(finalCropDescription_Sp.getSelectedItem().toString().equalsIgnoreCase("OIL PALM"))) {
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

                                        // Only the part before the first comma counts as the age:
                                        // "8,5" gives 8 and passes, "7" fails. Text that is not
                                        // numeric throws and ends the handler.
                                        double ageVal = gardenAge_et.getText().toString().contains(",") ? Double.parseDouble(gardenAge_et.getText().toString().split(",")[0]) : Double.parseDouble(gardenAge_et.getText().toString());
                                        if (ageVal < 8) {

                                            AlertDialogs("Information", "Age Should be greater than or equal to 8 years for double lateral");
                                            ((RadioButton) cropView.findViewById(R.id.double_rad)).setChecked(false);
                                            ((RadioButton) cropView.findViewById(R.id.single_rad)).setChecked(true);


                                            return;
                                        }
                                    }
                                    // FRUITS with no description chosen keeps Double checked but
                                    // pulls focus to the description spinner.
                                    if ((cropgrown_Sp.getSelectedItem().toString().equalsIgnoreCase("FRUITS")) &&
                                            (finalCropDescription_Sp.getSelectedItem().toString().equalsIgnoreCase("---Select---"))) {
                                        AlertDialogs("Information", "Select Crop Description type");
                                        finalCropDescription_Sp.setFocusable(true);
                                        finalCropDescription_Sp.setFocusableInTouchMode(true);
                                        finalCropDescription_Sp.requestFocus();
                                        return;
                                    }
                                    cropgrown_Sp.setFocusable(false);
                                    cropgrown_Sp.setFocusableInTouchMode(false);
                                    cropgrown_Sp.clearFocus();

                                    finalCropDescription_Sp.setFocusable(false);
                                    finalCropDescription_Sp.setFocusableInTouchMode(false);
                                    finalCropDescription_Sp.clearFocus();
                                }
                                if ((irr_sub_type2_val.equalsIgnoreCase("LoopSystem")) && (irr_sub_type3_val.equalsIgnoreCase("LoopSystem"))) {

                                    AlertDialogs("Information", "Double Lateral not applicable  for Loop system");
                                    ((RadioButton) cropView.findViewById(R.id.double_rad)).setFocusable(true);
                                    ((RadioButton) cropView.findViewById(R.id.double_rad)).setChecked(false);
                                    ((RadioButton) cropView.findViewById(R.id.single_rad)).setChecked(true);
                                    ((RadioButton) cropView.findViewById(R.id.double_rad)).requestFocus();
                                    return;
                                }
                                // The POMEGRANATE age check here only resets the age text. It
                                // leaves Double checked.
                                if ((irr_sub_type2_val.equalsIgnoreCase("Sameland")) &&
                                        (irr_sub_type3_val.equalsIgnoreCase("Sameland"))) {
                                    if ((finalCropDescription_Sp.getSelectedItem().toString().equalsIgnoreCase("POMEGRANATE"))) {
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
                                                // Restores the age captured when the row was built.
                                                // setText fires the age watcher again.
                                                gardenAge_et.setText(ageVal1);
                                                return;
                                            }
                                        }
                                    }
                                    // COCO on Sameland can only use Single lateral.
                                    if ((finalCropDescription_Sp.getSelectedItem().toString().equalsIgnoreCase("COCO"))) {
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

                        // Android also calls this once for the initial selection. Positions other
                        // than 0 reload the description list, preselecting the server CROP_CODE
                        // again.
                        cropgrown_Sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View selectedView, int i, long l) {

                                if (!(parent.getSelectedItemPosition() == 0)) {
                                    // The chosen type is upper-cased here before the query, unlike
                                    // the build-time query, which uses CROP_TYPE as received.
                                    CommonFunctions.loadSpinnerSetSelectedItem(FinalInspection.this, "select distinct upper(Crop_Description) from Crop_Master where Fin_Year="
                                            + DatabaseUtils.sqlEscapeString(String.valueOf(Financial_Year_From_Server)) + " and upper(Crop_Type_Description)=" + DatabaseUtils.sqlEscapeString(parent.getSelectedItem().toString().toUpperCase()),
                                            cropDescription_Sp, jsonObject.optString("CROP_CODE").toUpperCase());
                                    cropgrown_Sp.setFocusable(false);
                                    cropgrown_Sp.setFocusableInTouchMode(false);
                                    cropgrown_Sp.clearFocus();

                                    // For a non-FRUITS type with Double checked this only warns
                                    // and focuses the spinner. The selection and the lateral
                                    // choice are kept.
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
                        final EditText year_et = (EditText) cropView.findViewById(R.id.AgeinYears_Et);
                        Rg_laterlProp = (RadioGroup) cropView.findViewById(R.id.latrelProp_rg_crop);
                        final RadioButton finalType1 = Type;
                        TextView irr_sub_type2_val = (TextView) cropView.findViewById(R.id.mcr_irg2_tv);
                        TextView irr_sub_type3_val = (TextView) cropView.findViewById(R.id.mcr_irg3_tv);
                        EditText areaeditText = (EditText) cropView.findViewById(R.id.Area_Et);
                        final EditText leftSpace = (EditText) cropView.findViewById(R.id.space1_Et);
                        final EditText rightSpace = (EditText) cropView.findViewById(R.id.space2_Et);
                        // area: up to 3 digits before and 2 after the decimal point
                        InputFilter inputFilter = new InputFilter() {
                            final int maxDigitsBeforeDecimalPoint = 3;
                            final int maxDigitsAfterDecimalPoint = 2;

                            @Override
                            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                                // The filter builds the text the edit would produce and tests that
                                // whole result, not just the inserted characters.
                                StringBuilder builder = new StringBuilder(dest);
                                builder.replace(dstart, dend, source.subSequence(start, end).toString());
                                // Accepted: up to three digits, an optional '.', then up to two
                                // digits. "123.45", ".5" and "" pass; "1234" and "12.345" fail.
                                if (!builder.toString().matches("(([0-9]{1})([0-9]{0,2})?)?(\\.[0-9]{0,2})?")) {
                                    // An empty source is a deletion. Returning the removed span
                                    // keeps it, so deleting the '.' from "123.45", which would
                                    // leave "12345", is undone.
                                    if (source.length() == 0) {
                                        return dest.subSequence(dstart, dend);
                                    }

                                    // Returning "" drops the inserted characters and leaves the
                                    // field as it was.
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
                                // null accepts the edit unchanged.
                                return null;
                            }
                        };
                        // spacing: up to 3 digits before and 1 after the decimal point
                        InputFilter inputFilter2 = new InputFilter() {
                            final int maxDigitsBeforeDecimalPoint = 3;
                            final int maxDigitsAfterDecimalPoint = 1;

                            @Override
                            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                                StringBuilder builder = new StringBuilder(dest);
                                builder.replace(dstart, dend, source.subSequence(start, end).toString());
                                // As the area filter, but with at most one decimal: "4.5" passes,
                                // "4.55" fails.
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
                        InputFilter inputFilter1 = new InputFilter() {
                            final int maxDigitsBeforeDecimalPoint = 2;
                            final int maxDigitsAfterDecimalPoint = 0;

                            @Override
                            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                                StringBuilder builder = new StringBuilder(dest);
                                builder.replace(dstart, dend, source.subSequence(start, end).toString());
                                // At most two digits. The decimal group allows no digits after a
                                // point.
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
                        areaeditText.setFilters(new InputFilter[]{inputFilter});
                        leftSpace.setFilters(new InputFilter[]{inputFilter2});
                        rightSpace.setFilters(new InputFilter[]{inputFilter2});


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

                                    if (irr_sub_type2_val.getText().toString().equalsIgnoreCase("Sameland") &&
                                            (irr_sub_type3_val.getText().toString().equalsIgnoreCase("Sameland"))) {
                                        if ((finalCropDescription_Sp.getSelectedItem().toString().equalsIgnoreCase("POMEGRANATE"))) {
                                            if (!rightSpace.getText().toString().equalsIgnoreCase("")) {
                                                double rightSpaceVal = Double.parseDouble(rightSpace.getText().toString());
                                                // Exact comparison: the one-decimal filter leaves
                                                // "2.7" as the only accepted spelling of this value.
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

                                    // LoopSystem left spacing is 6 to 10 inclusive, for every
                                    // crop.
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
                                        if ((finalCropDescription_Sp.getSelectedItem().toString().equalsIgnoreCase("POMEGRANATE"))) {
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
                                        if ((finalCropDescription_Sp.getSelectedItem().toString().equalsIgnoreCase("MANGOES"))) {

                                            if (!leftSpace.getText().toString().equalsIgnoreCase("")) {

                                                double leftSpaceVal = Double.parseDouble(leftSpace.getText().toString());

                                                // Sameland MANGOES needs a left spacing of 7 to 10
                                                // and a garden age of at least 8. The age is checked
                                                // only after the spacing passes.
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
                                        // ACID LIME, COCO and SWEET ORANGE get no left-spacing
                                        // check on Sameland. Any other crop not listed needs 6 to
                                        // 10.
                                        if (!(finalCropDescription_Sp.getSelectedItem().toString().equalsIgnoreCase("MANGOES"))
                                                && !(finalCropDescription_Sp.getSelectedItem().toString().equalsIgnoreCase("POMEGRANATE"))
                                                && !(finalCropDescription_Sp.getSelectedItem().toString().equalsIgnoreCase("ACID LIME"))
                                                && !(finalCropDescription_Sp.getSelectedItem().toString().equalsIgnoreCase("COCO"))
                                                && !(finalCropDescription_Sp.getSelectedItem().toString().equalsIgnoreCase("SWEET ORANGE"))) {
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


                        // Commas are stripped again before the months and age watchers are
                        // attached, so this does not trigger them.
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

                                    if (miSystemType1.equalsIgnoreCase("Sprinkler")) {
                                        // The two-digit filter is attached on the first edit and
                                        // applies only to later input.
                                        month_et.setFilters(new InputFilter[]{inputFilter1});
                                        if (month_et.getText().toString().equalsIgnoreCase("")) {
                                            AlertDialogs("Information", "Enter months");
                                            month_et.requestFocus();
                                            month_et.setError("Previous value is:" + month_et_val.replace(",", "").toString().trim());
                                            return;
                                        }
                                        // The months text must be a whole number here. With more
                                        // than 11 months the error is set but the text is kept.
                                        if (Integer.parseInt(month_et.getText().toString().replace(",", "").toString().trim()) > 11) {
                                            AlertDialogs("Information", "Months Should be lessthan than or equal to 11 for Sprinkler");
                                            month_et.requestFocus();
                                            month_et.setError("Previous value is:" + month_et_val.replace(",", "").toString().trim());
                                            return;
                                        }

                                    } else {
                                        // more than 11 months rolls over into one more year
                                        if ((!month_et.getText().toString().equalsIgnoreCase("")) && (Double.parseDouble(month_et.getText().toString()) > 11)) {
                                            try {
                                                // Every value above 11 adds exactly one year and
                                                // resets the months to 0; the remainder is dropped.
                                                // Example: year "3", months "14" gives year "4.0"
                                                // and months "0".
                                                final Double year = Double.parseDouble(year_et.getText().toString()) + 1;
                                                year_et.setText(String.valueOf(year));
                                                // Setting "0" re-enters this watcher, and since 0 is
                                                // not above 11 the recursion stops there.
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
                                    if (miSystemType1.equalsIgnoreCase("Sprinkler")) {

                                        gardenAge_et.setFilters(new InputFilter[]{inputFilter1});
                                        month_et.setFilters(new InputFilter[]{inputFilter1});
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
                                        // This compares the months captured at build time, not the
                                        // text currently in the field.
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
                                        // Outside Sprinkler, a row with Double lateral needs an
                                        // age of at least 8, counting only the part before any
                                        // comma.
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
                                        // The Online rule repeats the Double lateral age minimum
                                        // of 8 for FRUITS or OIL PALM rows.
                                        if ((irr_sub_type2_val.getText().toString().equalsIgnoreCase("Online"))) {
                                            if (((cropgrown_Sp.getSelectedItem().toString().equalsIgnoreCase("FRUITS")) ||
                                                    (finalCropDescription_Sp.getSelectedItem().toString().equalsIgnoreCase("OIL PALM")))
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

                                        // For Sameland, a valid POMEGRANATE or MANGOES age also
                                        // switches a Single lateral to Double.
                                        if (((irr_sub_type2_val.getText().toString().equalsIgnoreCase("Sameland")) &&
                                                (irr_sub_type3_val.getText().toString().equalsIgnoreCase("Sameland")))) {
                                            if ((finalCropDescription_Sp.getSelectedItem().toString().equalsIgnoreCase("POMEGRANATE"))) {
                                                if ((gardenAge_et.getText().toString().equalsIgnoreCase(""))) {
                                                    AlertDialogs("Information", " Please Enter Age");
                                                    gardenAge_et.requestFocus();
                                                    gardenAge_et.setError("Previous value is:" + ageVal1.replace(",", "").toString().trim());
                                                    return;
                                                }
                                                if (!gardenAge_et.getText().toString().equalsIgnoreCase("") && !gardenAge_et.getText().toString().equalsIgnoreCase(",")) {
                                                    double ageVal = gardenAge_et.getText().toString().contains(",") ? Double.parseDouble(gardenAge_et.getText().toString().split(",")[0]) : Double.parseDouble(gardenAge_et.getText().toString());
                                                    // POMEGRANATE needs an age of at least 2. Example:
                                                    // "1,6" gives 1 and is rejected.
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
                                            if ((finalCropDescription_Sp.getSelectedItem().toString().equalsIgnoreCase("MANGOES"))) {
                                                if (!gardenAge_et.getText().toString().equalsIgnoreCase("")) {
                                                    if (Double.parseDouble(gardenAge_et.getText().toString()) < 7) {
                                                        AlertDialogs("Information", "Age Should be greater than or equal to 8 years");
                                                        gardenAge_et.requestFocus();
                                                        gardenAge_et.setError("Previous value is:" + ageVal1.replace(",", "").toString().trim());
                                                        return;
                                                    }
                                                    gardenAge_et.setError(null);
                                                    if ((((RadioButton) cropView.findViewById(Rg_laterlProp.getCheckedRadioButtonId())).getText().toString().equalsIgnoreCase("Single"))) {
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
                        // Snapshot of the description at build time, restored when a disallowed
                        // PADDY is picked.
                        final String beforeValue = cropDescription_Sp.getSelectedItem().toString();
                        final Spinner cropgrown_Sp1 = cropgrown_Sp;
                        cropDescription_Sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                                if (!finalCropDescription_Sp.getSelectedItem().toString().equalsIgnoreCase("---Select---")) {
                                    String selectedCrop = finalCropDescription_Sp.getSelectedItem().toString();
                                    // Only company "02" may pick PADDY. Other companies are
                                    // returned to the build-time description, and the remaining
                                    // checks still run on "PADDY".
                                    if (!companyId.equalsIgnoreCase("02")) {
                                        if (selectedCrop.equalsIgnoreCase("PADDY")) {
                                            AlertDialogs("Information", "you are not allowed to select paddy crop");
                                            finalCropDescription_Sp.setSelection(getIndexByString(finalCropDescription_Sp, beforeValue));
                                        }
                                    }
                                    // LoopSystem rows accept only MANGOES, SWEET ORANGE or OIL
                                    // PALM, and then also need a left spacing of 6 to 10.
                                    if ((irr_sub_type2.getText().toString().equalsIgnoreCase("LoopSystem")) &&
                                            (irr_sub_type3.getText().toString().equalsIgnoreCase("LoopSystem"))) {
                                        if (selectedCrop.equalsIgnoreCase("MANGOES") || selectedCrop.equalsIgnoreCase("SWEET ORANGE") || selectedCrop.equalsIgnoreCase("OIL PALM")) {
                                            finalCropDescription_Sp.setFocusable(false);
                                            finalCropDescription_Sp.setFocusableInTouchMode(false);
                                            finalCropDescription_Sp.clearFocus();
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
                                            finalCropDescription_Sp.setFocusable(true);
                                            finalCropDescription_Sp.setFocusableInTouchMode(true);
                                            finalCropDescription_Sp.requestFocus();
                                            return;
                                        }
                                    }
                                    final String irr_sub_type11 = ((TextView) cropView.findViewById(R.id.mcr_irg2_tv)).getText().toString();
                                    final String irr_sub_type21 = ((TextView) cropView.findViewById(R.id.mcr_irg3_tv)).getText().toString();
                                    if ((irr_sub_type11.equalsIgnoreCase("Sameland")) &&
                                            (irr_sub_type21.equalsIgnoreCase("Sameland"))) {

                                        // finalType1 is the button that was checked when the row
                                        // was built. Its label does not follow later lateral
                                        // changes.
                                        String double_rad_check_val = finalType1.getText().toString();

                                        // COCO on Sameland reverts to Single lateral.
                                        if (selectedCrop.equalsIgnoreCase("COCO") && double_rad_check_val.equalsIgnoreCase("Double")) {
                                            AlertDialogs("Information", "Double Lateral not applicable for COCO & MI subtype Sameland");
                                            ((RadioButton) cropView.findViewById(R.id.single_rad)).setChecked(true);
                                            ((RadioButton) cropView.findViewById(R.id.double_rad)).setChecked(false);
                                            return;
                                        }
                                        // SWEET ORANGE on Sameland reverts to Double lateral.
                                        if (selectedCrop.equalsIgnoreCase("SWEET ORANGE") && ((RadioButton) cropView.findViewById(R.id.single_rad)).isChecked()) {
                                            AlertDialogs("Information", "Single Lateral not applicable for SWEET ORANGE & MI subtype Sameland");
                                            ((RadioButton) cropView.findViewById(R.id.single_rad)).setChecked(false);
                                            ((RadioButton) cropView.findViewById(R.id.double_rad)).setChecked(true);
                                            return;
                                        }
                                        if (selectedCrop.equalsIgnoreCase("POMEGRANATE")) {
                                            // These fixed spacings match the exact values the left
                                            // and right spacing watchers require for POMEGRANATE.
                                            // Each setText fires those watchers.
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
                                        // Sameland MANGOES needs a left spacing of 7 to 10 and an
                                        // age of at least 8. Single lateral is then refused when
                                        // the build-time lateral label is "Single".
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

                                        // Crops outside the named Sameland list need a left
                                        // spacing of 6 to 10.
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
                                    // Applies only when the row was built with Double lateral: the
                                    // crop type must be FRUITS or the description OIL PALM, and
                                    // FRUITS also needs a description chosen.
                                    if (irr_sub_type2_val.getText().toString().equalsIgnoreCase("Online") && (finalType1.getText().toString().equalsIgnoreCase("Double"))) {

                                        if (!(cropgrown_Sp1.getSelectedItem().toString().equalsIgnoreCase("FRUITS")) && !(cropDescription_Sp.getSelectedItem().toString().equalsIgnoreCase("OIL PALM"))) {
                                            AlertDialogs("Information", "Select crop type only fruits category or Oil palm");
                                            cropgrown_Sp1.setFocusable(true);
                                            cropgrown_Sp1.setFocusableInTouchMode(true);
                                            cropgrown_Sp1.requestFocus();
                                            return;
                                        } else if (((cropgrown_Sp1.getSelectedItem().toString().equalsIgnoreCase("FRUITS")) && (finalCropDescription_Sp.getSelectedItem().toString().equalsIgnoreCase("---Select---")))) {
                                            AlertDialogs("Information", "Select Crop Description type");
                                            finalCropDescription_Sp.setFocusable(true);
                                            finalCropDescription_Sp.setFocusableInTouchMode(true);
                                            finalCropDescription_Sp.requestFocus();
                                            return;
                                        }
                                        cropgrown_Sp1.setFocusable(false);
                                        cropgrown_Sp1.setFocusableInTouchMode(false);
                                        cropgrown_Sp1.clearFocus();
                                        finalCropDescription_Sp.setFocusable(false);
                                        finalCropDescription_Sp.setFocusableInTouchMode(false);
                                        finalCropDescription_Sp.clearFocus();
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
            // Only failures outside the per-row try reach here, such as a missing grid layout.
            // Rows already built stay on screen.
            e.printStackTrace();
        }
    }

}
