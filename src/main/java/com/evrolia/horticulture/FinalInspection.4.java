package com.evrolia.horticulture;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.evrolia.Hc.server.WebserviceCall;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Activity for a final inspection entered across four tabs: farmer, crop, GPS and component
 * details. Each tab opens only after the tabs before it pass their checks.
 */
public class FinalInspection extends AppCompatActivity implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {

    TextView Tab_farmerDetails, Tab_CropDetails, Tab_Gps, Tab_CompDetails;
    LinearLayout ll_fnlinsp_farmerDetails, ll_fnlinsp_CropDetails, ll_fnlinsp_GPS, ll_fnlinsp_compDetails;
    EditText et_dateInspect_crop;
    /**
     * The three flags are compared to "Complete" case-insensitively, so the spelling "InComplete"
     * versus "Incomplete" makes no difference.
     */
    String Validate_FarmerDetails = "InComplete";
    String Validate_CropDetails = "Incomplete";
    String Validate_GPSdetails = "Incomplete";
    LinearLayout ll_Typesp_comp;

    String TakePhoto = "";
    Button Bt_headcontrol_crop, Bt_wtrsrc_crop, Bt_tracking_crop;
    LinearLayout ComponentLL;
    JSONArray componentJSONArray;
    RadioButton Rb_rectifications_comp, Rb_recmndPay_comp, Rb_none_comp;
    /**
     * Next view id handed to a component row. It starts at 100 and is never reset, so a second
     * load continues from where the first stopped.
     */
    int VALUE = 100;
    /**
     * Static, so it is shared by every instance of this activity. Each grid load replaces it with
     * that load's raw quantities.
     */
    static ArrayList<String> invoiceList;

    /**
     * Returns the first position whose text matches, ignoring case. If nothing matches it returns
     * 0, which selects the first item rather than signalling a miss.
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
     * Rebuilds the component grid from the array held in WebserviceCall. If that array is null or
     * empty, the existing rows are left as they are.
     */
    private void loadComponenteDetailsGrid() {
        try {
            if (WebserviceCall.MipFarmerComponentDeatilsJSONArray != null && WebserviceCall.MipFarmerComponentDeatilsJSONArray.length() > 0) {
                componentJSONArray = WebserviceCall.MipFarmerComponentDeatilsJSONArray;
                ComponentLL = (LinearLayout) findViewById(R.id.CompDetailsTable);
                ComponentLL.removeAllViews();
                System.out.println("----  A len" + componentJSONArray.length());
                // Holds one raw "Item_Quantity" per row, in row order. It skips removeNullValue,
                // so a JSON null is stored as the text "null".
                invoiceList = new ArrayList<String>();
                for (int i = 0; i < componentJSONArray.length(); i++) {

                    View CompListitem = getLayoutInflater().inflate(R.layout.fnlinsp_compdetails_row, ComponentLL, false);
                    ComponentLL.addView(CompListitem);
                    CompListitem.setId(VALUE);
                    VALUE++;

                    // An exception here ends the loop through the outer catch. Rows already added
                    // stay on screen and the rest are skipped.
                    JSONObject childJsonObject = componentJSONArray.getJSONObject(i);

                    TextView SNoText = (TextView) CompListitem.findViewById(R.id.sno_tv_comp);
                    SNoText.setText("" + (i + 1));

                    TextView ItemText = (TextView) CompListitem.findViewById(R.id.item_tv_comp);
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

                            // Clears the difference on every keystroke so a stale value never
                            // stays visible. afterTextChanged fills it again once the input is
                            // valid.
                            difQty_Et_comp_et.setText("");
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                            if ((!s.equals("")) && (!feildQty_Et_comp_et.getText().toString().equals(""))) {
                                // Both texts must be whole numbers here. Integer.parseInt throws
                                // on empty or non-numeric text, and this listener runs outside the
                                // try block above.
                                int FeildQty = Integer.parseInt(feildQty_Et_comp_et.getText().toString());
                                int InvoiceQty = Integer.parseInt(invoice_tv.getText().toString());

                                if (InvoiceQty >= FeildQty) {
                                    System.out.println(s);
                                    difQty_Et_comp_et.setText(String.valueOf(InvoiceQty - FeildQty));
                                } else {
                                    difQty_Et_comp_et.setText("");
                                    feildQty_Et_comp_et.setError("As in field quantity Should not be greater than As per final invoice quantity");
                                    feildQty_Et_comp_et.requestFocus();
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
     * Turns both a Java null and the literal text "null" (any case) into "". org.json's optString
     * returns that text for JSON null values.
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
     * Single click handler for the tabs, GPS buttons, date picker, save buttons and photo fields,
     * chosen by view id.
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

                // Recomputes the farmer flag just before it is read, so edits made since the last
                // check are taken into account.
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

                    // Crop validation runs only after the farmer check passes. The tabs must be
                    // completed in order.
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

                            // The type section follows the remedy choice. If no option is
                            // selected, its visibility is left unchanged.
                            if (Rb_rectifications_comp.isSelected() || Rb_recmndPay_comp.isSelected()) {
                                ll_Typesp_comp.setVisibility(View.VISIBLE);
                            } else if (Rb_none_comp.isSelected()) {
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
                // Cleared first so the field stays empty if no new date is picked.
                et_dateInspect_crop.setText("");
                Date();
                break;

            case R.id.headcontrol_bt_crop:

                // The old latitude and longitude are cleared before a new fix is requested, so a
                // failed request cannot leave an earlier point displayed. The string passed to
                // getGps names which point is being captured.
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

            case R.id.FinalVariation_bt:

                SaveVariationDetails();

                break;

            case R.id.FinalSubmit_bt:
                SaveFinalInspectionDetails();

                break;

            case R.id.polygon_photoTV:

                // Set before takePhoto() is called, so the value naming the target slot is already
                // in place when the capture starts.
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
}
