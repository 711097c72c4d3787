package com.evrolia.horticulture;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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
import androidx.appcompat.app.AppCompatActivity;
import com.evrolia.Hc.server.WebserviceCall;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.kobjects.base64.Base64;

/**
 * Final inspection form with four tabs: farmer details, crop details, GPS and completion details.
 * It is filled from the farmer and crop data held in WebserviceCall and implements the Play
 * services location callbacks.
 */
public class FinalInspection extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {

    LinearLayout ll_polygon_photoTV, ll_wla_crop, ll_hla_crop, ll_tla_crop, ll_demo_Crop,
            ll_priliminary_Crop, ll_installation_Crop, ll_emitters_Crop, ll_trail_Crop, ll_trench_Crop,
            ll_NoofPlants_Observ, ll_noofplantsbms_crop, dripperspacing_ll_crop, nodrippers_ll_crop, ll_polygon_photodwldIV;
    LinearLayout ll_HdCtrl_ltlg_Dnl_crop, ll_TrackFld_ltlg_Dnl_crop;
    LinearLayout landmark_irrigationrectiTV_ll, polygon_rectificationTV_ll;

    LocationManager locationManager;

    private int mYear;

    private int mMonth;

    private int mDay;


    EditText et_emitters_crop, et_delChallan_crop, et_rythuDairy_crop, et_guaranteeLetter_crop, et_observation_crop,
            et_trench_crop, et_demo_crop, et_trail_crop, et_installation_crop, et_Phase_frmDtls, et_gps_crop, et_name_crop,
            et_desig_crop, et_installedarea_frmDtls, et_lateralspacing_frmDtls, et_dripperspacing_frmDtls, et_dateInspect_crop,
            Et_priliminary_crop;

    TextView AddimageTv, tv_field1_photo_comp, tv_field2_photo_comp, tv_landmark_photo_crop, tv_polygon_photo_crop,
            et_differenceArea_frmDtls, polygon_recificationTV, landmark_irrigationrectiTV;

    TextView Tab_farmerDetails, Tab_CropDetails, Tab_Gps, Tab_CompDetails;

    LinearLayout ll_fnlinsp_farmerDetails, ll_fnlinsp_CropDetails, ll_fnlinsp_GPS, ll_fnlinsp_compDetails, imageslist,
            ll_differenceArea_frmDtls, ll_lateralspacing_frmDtls, ll_dripperspacing_frmDtls, ll_Typesp_comp;

    Button Bt_headcontrol_crop, Bt_tracking_crop,
            Bt_wtrsrc_crop, Bt_FinalSubmit;

    RadioButton Rb_rectifications_comp, Rb_recmndPay_comp, Rb_none_comp;

    RadioGroup Rg_wtrShr_frmDtls, Rg_Misystem_frmDtls, Rg_priliminary_Crop, Rg_gps_Crop, Rg_installation_Crop
            , Rg_emitters_Crop, Rg_trail_Crop, Rg_demo_Crop, Rg_trench_Crop, Rg_photo_Crop, Rg_administrative_Crop,
            Rg_delChallan_Crop, Rg_rythuDairy_Crop, Rg_guaranteeLetter_Crop, Rg_furtherAction_Comp;

    GPSTracker gps;

    ImageButton imgBt_Date;

    ImageView Iv_polygon_photo_crop, Iv_landmark_photo_crop, Iv_polygon_photodwld_crop, Iv_landmark_photodwld_crop,
            Iv_field1_photo_comp, Iv_field2_photo_comp, polygon_rectificationIV, landmark_irrigationrectiIV;

    CheckBox chk_invoice_comp, chk_designMap_comp, chk_dlvryChaln_comp, chk_dairy_comp, chk_guarantee_comp;

    /**
     * waterSharing stays empty until server data arrives. Tripartite_Agreement defaults to "N".
     */
    String waterSharing = "", TakePhoto = "", miSystemType, miSystemType1,
            companyId = "", Tripartite_Agreement = "N", NEED_RECTIFCN = "", imgdata_FI_POLYGON = "";

    JSONObject FarmerDeatilsJSONObject;

    Spinner Sp_ActionType_Comp;

    ArrayList<String> base64imagesList;

    String Financial_Year_From_Server;

    /**
     * Binds every view, wires the listeners and fills the form from the server data. It must run
     * after the content view is set, so that findViewById can find these ids.
     */
    public void initializeViews() {
        // Missing GPS only raises an alert. Initialization carries on either way.
        if (!(locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }

        // A new list on each initialization drops images collected before.
        base64imagesList = new ArrayList<>();
        // These hold today's date. The month is zero-based, so January is 0.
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

        AddimageTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final View addView = getLayoutInflater().inflate(R.layout.add_image_row, imageslist, false);
                imageslist.addView(addView);

                TextView text = (TextView) addView
                        .findViewById(R.id.fieldphoto1_comp_TV);


                // The new row has just been appended, so its index is the old child count. For
                // example, the third row gets index 2, tag 3 and photo name "Field3_Photo".
                int imageCount = imageslist.indexOfChild(addView);

                // each added row remembers its 1-based position for the photo name
                text.setTag((imageCount + 1));

                Log.d("imageCoun", imageCount + "");


                int count = imageslist.getChildCount();

                // The camera opens straight away for a new row. The child count equals the new
                // row's 1-based position because the row was added at the end.
                TakePhoto = "Field" + count + "_Photo";
                takePhoto();

                text.setOnClickListener(new View.OnClickListener() {
                    public void onClick(final View v) {

                        // The tag was fixed when the row was made, so retaking a photo reuses that
                        // row's name, whatever the row count is now.
                        int count1 = (int) v.getTag();
                        Log.d("imageCount", count1 + "" + imageslist.getChildCount());

                        TakePhoto = "Field" + count1 + "_Photo";
                        takePhoto();

                    }
                });

            }
        });

        // The farmer details tab opens first and the other three stay hidden.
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
        et_name_crop.addTextChangedListener(new MyTextWatcher(et_name_crop));
        et_desig_crop = (EditText) findViewById(R.id.desig_et);

        // The designation box shows the role and the user id joined by "/", for example "3/u1".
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
        // This finds the same view again, so the text watcher added above stays attached.
        et_name_crop = (EditText) findViewById(R.id.name_et);
        et_desig_crop = (EditText) findViewById(R.id.desig_et);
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
        // This reads the same location service already fetched in the GPS check above.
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
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) findViewById(checkedId);
                // The lock only applies when the server sent "N" or "Y". With any other flag,
                // including an empty one, the inspector may pick either answer. Resetting the
                // check fires this listener again with the allowed answer, which passes without a
                // further alert.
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

        Rg_priliminary_Crop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                RadioButton rb = (RadioButton) findViewById(i);
                // Only a Yes answer clears the preliminary error. The other groups below clear
                // their error on any choice.
                if ((rb.getText().toString().equalsIgnoreCase("Yes"))) {
                    Et_priliminary_crop.setError(null);
                }
            }
        });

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

        final List<String> actionType = new ArrayList<>();

        // fills the action type spinner with the options for the chosen further action
        Rg_furtherAction_Comp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                RadioButton rb = (RadioButton) findViewById(i);
                String actionType_element;
                if ((rb.getText().toString().equalsIgnoreCase("Needs Rectification"))) {
                    ((LinearLayout) findViewById(R.id.spinner_ll)).setVisibility(View.VISIBLE);

                    // One list serves both branches, so it is cleared before refilling. That stops
                    // entries from the other choice piling up when the inspector switches. The
                    // "--Select--" placeholder always sits at position 0.
                    actionType.clear();
                    actionType.add("--Select--");
                    JSONObject jsonArrayResult;
                    if (WebserviceCall.spNeedsRectificationDeatilsJSONArray != null && WebserviceCall.spNeedsRectificationDeatilsJSONArray.length() > 0) {
                        JSONArray jsonArray = WebserviceCall.spNeedsRectificationDeatilsJSONArray;
                        // A row that lacks the expected key is skipped and the rest still load. A
                        // null or empty array leaves only the placeholder.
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

                    // A fresh adapter is built on every change so the spinner shows exactly the
                    // current list.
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
                // The list always holds the placeholder, so a selected item is present. Focus is
                // dropped once a real action is chosen.
                if (!Sp_ActionType_Comp.getSelectedItem().toString().equalsIgnoreCase("--Select--")) {
                    Sp_ActionType_Comp.setFocusable(false);
                    Sp_ActionType_Comp.setFocusableInTouchMode(false);
                    Sp_ActionType_Comp.clearFocus();
                }
                // The free-text remarks box is shown only for the "Others, if any" action; the
                // match ignores case.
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
                // The candidate text is the current text with this edit spliced in, and it is
                // checked as a whole.
                StringBuilder builder = new StringBuilder(dest);
                builder.replace(dstart, dend, source.subSequence(start, end).toString());
                // The pattern allows an optional 1 to 3 digit whole part, then an optional point
                // with 0 to 2 decimals. For example "123.45", ".5" and "" pass, while "1234" and
                // "1.234" fail.
                if (!builder.toString().matches(
                        "(([0-9]{1})([0-9]{0,2})?)?(\\.[0-9]{0,2})?"

                )) {
                    // An empty source means a deletion. Returning the removed span keeps it, so a
                    // delete that would leave invalid text is undone. A rejected insertion returns
                    // "" instead.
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

                // Returning null accepts the edit unchanged.
                return null;
            }
        };


        // keeps the difference between sanctioned and installed area up to date
        et_installedarea_frmDtls.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The old difference is cleared on every keystroke and recomputed once the edit is
                // complete.
                et_differenceArea_frmDtls.setText("");

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty installed area is skipped, so clearing the field does not re-enter the
                // comparison.
                if (!s.equals("") && !et_installedarea_frmDtls.getText().toString().equals("")) {
                    Double et_installedareaDouble = Double.parseDouble(et_installedarea_frmDtls.getText().toString());
                    // The sanctioned area comes from the AREA_PROPOSED text shown in the farmer
                    // details.
                    Double proposedareaDouble = Double.parseDouble(((TextView) findViewById(R.id.sanctioned_tv)).getText().toString());
                    if (proposedareaDouble >= et_installedareaDouble) {
                        System.out.println(s);
                        Double differenceArea = proposedareaDouble - et_installedareaDouble;
                        // "##.##" keeps at most two decimals and drops trailing zeros. For example
                        // 2.5 - 1.234 gives "1.27", and 3 - 1 gives "2".
                        et_differenceArea_frmDtls.setText(String.valueOf(new DecimalFormat("##.##").format(differenceArea)));
                    } else {
                        et_differenceArea_frmDtls.setText("");
                        // Clearing the field re-enters this watcher with empty text, which the
                        // empty check above stops. The error message then stays on the field.
                        et_installedarea_frmDtls.setText("");
                        et_installedarea_frmDtls.setError("Installed Area Should not be greater than Sanctioned Area");
                        et_installedarea_frmDtls.requestFocus();
                    }
                }
            }
        });


        try {
            if (WebserviceCall.MipFarmerGeneralDeatilsJSONObject != null && WebserviceCall.MipFarmerGeneralDeatilsJSONObject.length() > 0) {
                FarmerDeatilsJSONObject = WebserviceCall.MipFarmerGeneralDeatilsJSONObject;

                String text = FarmerDeatilsJSONObject.optString("APMIP_NO");
                ((TextView) findViewById(R.id.ProceedingTv)).setText(text);

                ((TextView) findViewById(R.id.proceedingdate_tv)).setText(FarmerDeatilsJSONObject.optString("PROCEEDINGDATE"));
                // The year is filled together with the proceeding date.
                if (FarmerDeatilsJSONObject.optString("PROCEEDINGDATE") != null) {
                    ((TextView) findViewById(R.id.year_tv)).setText(FarmerDeatilsJSONObject.optString("YEAR"));
                }
                ((EditText) findViewById(R.id.Phase_et)).setText("");

                if (FarmerDeatilsJSONObject.optString("IRRIGATION_TYPE") != null) {
                    miSystemType = FarmerDeatilsJSONObject.optString("IRRIGATION_TYPE");
                } else {
                    miSystemType = null;
                }

                // The first crop row must exist and carry MI_SYSTEM_TYPE. If it does not, the
                // exception jumps to the catch below and every field after this point, including
                // the grids, stays unfilled.
                JSONObject jsonObject = WebserviceCall.MipFarmerCropDeatilsJSONArray.getJSONObject(0);
                // A JSON null comes back from getString as the text "null", so that text is
                // treated the same as a missing system type.
                if (!jsonObject.getString("MI_SYSTEM_TYPE").equalsIgnoreCase("null")) {
                    miSystemType1 = jsonObject.getString("MI_SYSTEM_TYPE");
                } else {
                    miSystemType1 = null;
                }

                // Field visibility follows the crop row's type, not IRRIGATION_TYPE. The two
                // rectification rows are only ever hidden, in the Sprinkler branch; the else
                // branch leaves them as the layout has them.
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

                // Both values unknown leaves neither radio checked. Otherwise Sprinkler wins if
                // either source says so, and drip is the fallback. Once a type is shown, the
                // radios are locked.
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

                // The company id is kept apart from the company code, which is the value shown.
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


                // The raw flag is kept for the lock in the water sharing listener. Any value other
                // than "N", including an empty one, checks Yes.
                String waterSharingFlag = FarmerDeatilsJSONObject.optString("WATER_SOURCE_SHARING_LETTER_FLAG");
                waterSharing = waterSharingFlag;
                if (waterSharingFlag != null) {
                    if (waterSharingFlag.equalsIgnoreCase("N")) {
                        ((RadioButton) findViewById(R.id.no_rbtn)).setChecked(true);
                    } else {
                        ((RadioButton) findViewById(R.id.yes_rbtn)).setChecked(true);
                    }
                }


                String polygonImage = FarmerDeatilsJSONObject.optString("BMS_POLYGON");
                String landmarkImage = FarmerDeatilsJSONObject.optString("BMS_LANDMARK");
                byte[] byteArray;
                byte[] byteArray1;

                // Both an empty value and the text "null" mean no image was sent. If the bytes are
                // not a valid image, the decoder yields no bitmap and the view stays blank.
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

                // These values are stored as received and are not decoded here.
                imgdata_FI_POLYGON = FarmerDeatilsJSONObject.optString("FI_Polygon");
                imgdata_FI_lANDMARK = FarmerDeatilsJSONObject.optString("FI_LandMark");
                imgPolygonRectification = FarmerDeatilsJSONObject.optString("img_polygon_rectification");
                imgLandmarkIrigation = FarmerDeatilsJSONObject.optString("img_Landmark_Irrigationrectification");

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

                // TOTAL_LAND_HOLDING is parsed as a float, so an empty or non-numeric value throws
                // here. The catch below then skips the remaining assignments and both grid loads.
                TOTAL_LAND = Float.parseFloat(FarmerDeatilsJSONObject.optString("TOTAL_LAND_HOLDING"));

                Tripartite_Agreement = FarmerDeatilsJSONObject.optString("Tripartite_Agreement");

                Financial_Year_From_Server = FarmerDeatilsJSONObject.optString("YEAR");
                Log.d("Year :", Financial_Year_From_Server);
            }

            // The MI system group is locked even when no farmer details were loaded.
            Rg_Misystem_frmDtls.setClickable(false);

            // The grids load only when nothing above has thrown, so any parse error in the server
            // data leaves both grids empty.
            loadCropeDetailsGrid();
            loadComponenteDetailsGrid();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}
