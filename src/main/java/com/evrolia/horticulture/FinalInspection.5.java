package com.evrolia.horticulture;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import java.util.ArrayList;

/**
 * Final inspection screen. The inspector's crop and component observations are checked against the
 * recorded values, and the next action is chosen from them.
 */
public class FinalInspection extends AppCompatActivity
        implements   LocationListener , GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener{

    /**
     * Starting date for the picker. mMonth is 0-based, as DatePickerDialog expects.
     */
    private int mYear, mMonth, mDay;
    RadioGroup Rg_laterlProp, Rg_furtherAction_Comp;
    String miSystemType1;
    /**
     * Holds "Complete" or "InComplete", as set by Validations.
     */
    String Validate_FarmerDetails = "InComplete";
    EditText et_name_crop, et_desig_crop, et_dateInspect_crop, et_installedarea_frmDtls, et_lateralspacing_frmDtls, et_dripperspacing_frmDtls;
    /**
     * Static, so it is shared by every instance of this activity and outlives it. It holds the
     * recorded crop values that the rows are checked against.
     */
    static ArrayList<ClsCrop> cropList;
    LinearLayout cropLL, ComponentLL;
    /**
     * Static like cropList. It holds the invoice quantity per component row as text.
     */
    static ArrayList<String> invoiceList;
    Spinner Sp_ActionType_Comp;

    private void SaveVariationDetails() {
        try {

            // One further-action option must be checked. Every branch below reads its label.
            RadioButton rb = (RadioButton)findViewById(Rg_furtherAction_Comp.getCheckedRadioButtonId());

            // stays empty when no crop or component observation differs from the recorded values
            String lmiFlag = "";
            if (cropLL.getChildCount() > 0) {
                for (int i = 0; i < cropLL.getChildCount(); i++) {

                    View view = cropLL.getChildAt(i);
                    EditText et_space1 = (EditText) view.findViewById(R.id_2.space1_Et);
                    EditText et_space2 = (EditText) view.findViewById(R.id_2.space2_Et);
                    EditText et_area = (EditText) view.findViewById(R.id_2.Area_Et);
                    Rg_laterlProp = (RadioGroup) view.findViewById(R.id_2.latrelProp_rg_crop);
                    RadioButton rb_lat = (RadioButton) view.findViewById(Rg_laterlProp.getCheckedRadioButtonId());

                    // Row i of cropLL is matched to cropList entry i, so the rows must be built in
                    // the same order and number as the list. The comparison is on text without
                    // case, so "2" and "2.0" count as a variation.
                    if (!cropList.get(i).getLeftSpacing().equalsIgnoreCase(et_space1.getText().toString())
                            || !cropList.get(i).getRightSpacing().equalsIgnoreCase(et_space2.getText().toString())
                            || !cropList.get(i).getArea().equalsIgnoreCase(et_area.getText().toString())
                            || !cropList.get(i).getLateralProposed().equalsIgnoreCase(rb_lat.getText().toString())) {

                        // A variation cannot go with "Needs Rectification" or "Recommended for
                        // payment". The user must pick "Variations Observed" first.
                        if (rb.getText().toString().trim().equalsIgnoreCase("Needs Rectification") ||
                                rb.getText().toString().trim().equalsIgnoreCase("Recommended for payment")) {

                            AlertDialogs("Information", "Observations are different so select Variations observed");
                            return;

                        }

                        LinearLayout s_ll = (LinearLayout) findViewById(R.id_2.spinner_ll);
                        if (s_ll.getVisibility() == View.VISIBLE) {
                            // "--Select--" is the spinner's placeholder. It counts as no type
                            // chosen only while spinner_ll is shown.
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

                        // Remarks are required only while the remarks field is visible.
                        if (((EditText) findViewById(R.id_2.FurtherActRemarks_et_comp)).getVisibility() == View.VISIBLE &&
                                ((EditText) findViewById(R.id_2.FurtherActRemarks_et_comp)).getText().toString().equalsIgnoreCase("")) {

                            ((EditText) findViewById(R.id_2.FurtherActRemarks_et_comp)).setError("Please enter remarks");
                            ((EditText) findViewById(R.id_2.FurtherActRemarks_et_comp)).requestFocus();
                            return;

                        }

                        // The confirm dialog comes only after the type and remarks checks pass for
                        // this row, and the loop goes on to the next row.
                        AlertDialogs_Y_N("Information", "Do you want to submit the data");

                        lmiFlag = "true";

                    }
                }
            }


            if (ComponentLL.getChildCount() > 0) {
                for (int i = 0; i < ComponentLL.getChildCount(); i++) {

                    View view = ComponentLL.getChildAt(i);
                    EditText et_fieldqty = (EditText) view.findViewById(R.id_2.feildQty_Et_comp);


                    // Row i of ComponentLL is matched to invoiceList entry i. Any field quantity
                    // whose text differs from the invoice text is a variation.
                    if (!(invoiceList.get(i).equalsIgnoreCase(et_fieldqty.getText().toString()))) {

                        Log.d("rb--", rb.getText().toString().trim());

                        if (rb.getText().toString().trim().equalsIgnoreCase("Needs Rectification") ||
                                rb.getText().toString().trim().equalsIgnoreCase("Recommended for payment")) {

                            AlertDialogs("Information", "Observations are different so select Variations observed");
                            return;

                        }

                        LinearLayout s_ll = (LinearLayout) findViewById(R.id_2.spinner_ll);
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

                        if (((EditText) findViewById(R.id_2.FurtherActRemarks_et_comp)).getVisibility() == View.VISIBLE &&
                                ((EditText) findViewById(R.id_2.FurtherActRemarks_et_comp)).getText().toString().equalsIgnoreCase("")) {

                            ((EditText) findViewById(R.id_2.FurtherActRemarks_et_comp)).setError("Please enter remarks");
                            ((EditText) findViewById(R.id_2.FurtherActRemarks_et_comp)).requestFocus();
                            return;

                        }

                        AlertDialogs_Y_N("Information", "Do you want to submit the data");

                        lmiFlag = "true";

                    }
                }
            }

            // Reached only when no row differed. "Variations Observed" is then refused, and
            // nothing is submitted from here.
            if (lmiFlag.equalsIgnoreCase("")) {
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


    private void Date() {

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int month, int day) {
                        // Clearing the text and error first drops any earlier "required" error
                        // once a date is chosen.
                        et_dateInspect_crop.setText("");
                        et_dateInspect_crop.setError(null);
                        // The picker gives a month from 0, hence the +1, so month index 0 prints
                        // as 1. Day and month are not zero-padded.
                        et_dateInspect_crop.setText(day + "/" + (month + 1) + "/" + year);
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
        try {
            // Stops future inspection dates. The catch keeps the dialog usable if the limit cannot
            // be set.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    public void Validations() {
        // Accepts a name of three or more characters: the inner test rejects only non-empty names
        // shorter than three, so "Ram" passes and "Ra" does not.
        if (!TextUtils.isEmpty(et_name_crop.getText().toString()) &&
                !(!TextUtils.isEmpty(et_name_crop.getText().toString()) &&
                        (et_name_crop.getText().toString().length() < 3))) {
            if (et_desig_crop.getText().toString().equalsIgnoreCase("")) {
                et_desig_crop.setError("Enter Designation");
                et_desig_crop.requestFocus();
                Validate_FarmerDetails = "InComplete";
                return;
            }
            if (et_installedarea_frmDtls.getText().toString().equalsIgnoreCase("")) {
                et_installedarea_frmDtls.setError("Enter Installed Area");
                et_installedarea_frmDtls.requestFocus();
                Validate_FarmerDetails = "InComplete";
                return;
            }
            System.out.println("---" + Double.parseDouble(et_installedarea_frmDtls.getText().toString()));
            System.out.println("---" + Double.parseDouble(((TextView) findViewById(R.id_2.sanctioned_tv)).getText().toString()));
            // Both fields are parsed as doubles, so they must hold numbers. Equal values pass:
            // with a sanctioned area of 2.5, an installed area of 2.5 is accepted and 2.6 is
            // rejected and cleared.
            if (Double.parseDouble(et_installedarea_frmDtls.getText().toString()) >
                    Double.valueOf(Double.parseDouble(((TextView) findViewById(R.id_2.sanctioned_tv)).getText().toString()))) {
                System.out.println("---" + et_installedarea_frmDtls.getText().toString());
                System.out.println("---" + ((TextView) findViewById(R.id_2.sanctioned_tv)).getText().toString());
                et_installedarea_frmDtls.setError("Installed Area Should not be greater than Sanctioned Area");
                et_installedarea_frmDtls.requestFocus();
                et_installedarea_frmDtls.setText("");
                Validate_FarmerDetails = "InComplete";
                return;
            }
            // Lateral and dripper spacing are required only for Drip. Other system types skip both
            // checks.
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

            // Set only after every check above passes. Each early return leaves it "InComplete".
            Validate_FarmerDetails = "Complete";
        } else {
            et_name_crop.setError("Please Enter Name which length should be more than 3 characters");
            et_name_crop.requestFocus();
            Validate_FarmerDetails = "InComplete";
        }
    }




}
