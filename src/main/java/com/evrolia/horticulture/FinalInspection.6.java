package com.evrolia.horticulture;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;

public class FinalInspection extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {

    // 1. Crop details
    RadioGroup Rg_priliminary_Crop, Rg_gps_Crop, Rg_photo_Crop, Rg_administrative_Crop, Rg_demo_Crop, Rg_trail_Crop, Rg_emitters_Crop, Rg_installation_Crop, Rg_trench_Crop,Rg_laterlProp, Rg_delChallan_Crop, Rg_rythuDairy_Crop, Rg_guaranteeLetter_Crop;
    EditText Et_priliminary_crop, et_gps_crop, et_observation_crop, et_dateInspect_crop, et_demo_crop, et_installation_crop, et_emitters_crop, et_trail_crop, et_trench_crop, et_delChallan_crop, et_rythuDairy_crop, et_guaranteeLetter_crop;
    LinearLayout cropLL;
    /**
     * Becomes "Complete" only when ValidationsCrop passes every check. Each failed check sets it
     * to "InComplete", so read it right after a call.
     */
    String Validate_CropDetails = "Incomplete";
    // Get the totalland Holding
    float TOTAL_LAND = (float) 0.0;

    String miSystemType1;

    /**
     * Checks the crop section in a fixed order and stops at the first failure. Each failure shows
     * an alert or a field error, moves focus to the field, sets Validate_CropDetails to
     * "InComplete" and returns. miSystemType1 must be non-null before this is called, because
     * equalsIgnoreCase is called on it.
     */
    public void ValidationsCrop(){
        RadioButton radiobutton;

        // For Sprinkler only
        if (miSystemType1.equalsIgnoreCase("Sprinkler")){

            // Priliminary Inspetion
            if (Rg_priliminary_Crop.getCheckedRadioButtonId() == -1) {
                AlertDialogs("Information", "Please select land making of priliminary inspection tailed or not");
                Validate_CropDetails = "InComplete";
                return;
            } else {
                // Answers are compared by the button's label text, ignoring case. Renaming the
                // "No" label stops the remarks rule from applying.
                radiobutton = (RadioButton) findViewById(Rg_priliminary_Crop.getCheckedRadioButtonId());
                if (radiobutton.getText().toString().equalsIgnoreCase("No")) {
                    if (Et_priliminary_crop.getText().toString().equalsIgnoreCase("")) {
                        Et_priliminary_crop.setError("Enter Remarks");
                        Et_priliminary_crop.requestFocus();
                        Validate_CropDetails = "InComplete";
                        return;
                    }
                } else {
                    Et_priliminary_crop.setError(null);
                    Et_priliminary_crop.clearFocus();
                }
            }

            // GPs Co-ordinates and Photos tailed or not
            if (Rg_gps_Crop.getCheckedRadioButtonId() == -1) {
                AlertDialogs("Information", "Please select GPS Co-ordinates tailed or not");
                Validate_CropDetails = "InComplete";
                return;
            } else {

                radiobutton = (RadioButton) findViewById(Rg_gps_Crop.getCheckedRadioButtonId());
                if (radiobutton.getText().toString().equalsIgnoreCase("No")) {
                    if (et_gps_crop.getText().toString().equalsIgnoreCase("")) {
                        et_gps_crop.setError("Enter Remarks");
                        et_gps_crop.requestFocus();
                        Validate_CropDetails = "InComplete";
                        return;
                    }
                } else {
                    et_gps_crop.setError(null);
                    et_gps_crop.clearFocus();
                }
            }

            // Validate the crop details layout
            int childcount = cropLL.getChildCount();
            if (childcount > 0) {

                for (int i = 0; i < childcount; i++) {
                        View mView = cropLL.getChildAt(i);
                        final EditText Area_et = mView.findViewById(R.id.Area_Et);
                        final EditText Ages_et = mView.findViewById(R.id.AgeinYears_Et);

                        final EditText AgesM_et = mView.findViewById(R.id.AgeinMnths_Et);

                        if (Area_et.getText().toString().equalsIgnoreCase("")) {
                            AlertDialogs("Information", "Please enter Area");
                            Area_et.requestFocus();
                            Validate_CropDetails = "InComplete";
                            return;
                        } else {
                            // The area field is expected to hold numeric text. Double.parseDouble
                            // throws NumberFormatException on anything else.
                            double arae = Double.parseDouble(Area_et.getText().toString());
                            // Both bounds are inclusive: 0.4 and 2 pass, while 0.39 and 2.01 fail.
                            if (arae < 0.4 || arae > 2) {
                                AlertDialogs("Information", "Area should be 0.4 to 2 for Sprinkler");
                                Area_et.requestFocus();
                                Validate_CropDetails = "InComplete";
                                return;
                            }
                        }

                        if (Ages_et.getText().toString().equalsIgnoreCase("")) {
                            AlertDialogs("Information", "Please enter Age");
                            Ages_et.requestFocus();
                            Validate_CropDetails = "InComplete";
                            return;
                        }
                        if (AgesM_et.getText().toString().equalsIgnoreCase("")) {
                            AlertDialogs("Information", "Please enter Months");
                            AgesM_et.requestFocus();
                            Validate_CropDetails = "InComplete";
                            return;
                        }
                        // The empty case was already rejected just above. A months value that is
                        // only "," skips the limit check.
                        if (!AgesM_et.getText().toString().equalsIgnoreCase("") && !AgesM_et.getText().toString().equalsIgnoreCase(",")) {
                            int mM1;
                            int ageY;
                             // When the age contains a comma, only the text before the first comma
                             // is parsed, so "3,5" gives 3.
                             if (Ages_et.getText().toString().contains(","))
                               ageY = Integer.parseInt(Ages_et.getText().toString().split(",")[0]);
                             else
                                ageY = Integer.parseInt(Ages_et.getText().toString());
                            mM1 = ageY;
                            // Values up to and including 11 pass; 12 fails.
                            if (mM1 > 11) {
                                AlertDialogs("Information", "Months should be lessthan or equal to 11 for Sprinker");
                                AgesM_et.requestFocus();
                                Validate_CropDetails = "InComplete";
                                return;
                            }
                        }
                }
            }
        }else {
            // Any inspection except sprinkler
            // Priliminary Inspetion
            if (Rg_priliminary_Crop.getCheckedRadioButtonId() == -1) {
                AlertDialogs("Information", "Please select land making of priliminary inspection tailed or not");
                Validate_CropDetails = "InComplete";
                return;
            } else {
                radiobutton = (RadioButton) findViewById(Rg_priliminary_Crop.getCheckedRadioButtonId());
                if (radiobutton.getText().toString().equalsIgnoreCase("No")) {
                    if (Et_priliminary_crop.getText().toString().equalsIgnoreCase("")) {
                        Et_priliminary_crop.setError("Enter Remarks");
                        Et_priliminary_crop.requestFocus();
                        Validate_CropDetails = "InComplete";
                        return;
                    }
                } else {
                    Et_priliminary_crop.setError(null);
                    Et_priliminary_crop.clearFocus();
                }
            }

            // 2. GPs Co-ordinates and Photos tailed or not
            if (Rg_gps_Crop.getCheckedRadioButtonId() == -1) {
                AlertDialogs("Information", "Please select GPS Co-ordinates tailed or not");
                Validate_CropDetails = "InComplete";
                return;
            } else {
                radiobutton = (RadioButton) findViewById(Rg_gps_Crop.getCheckedRadioButtonId());
                if (radiobutton.getText().toString().equalsIgnoreCase("No")) {
                    if (et_gps_crop.getText().toString().equalsIgnoreCase("")) {
                        et_gps_crop.setError("Enter Remarks");
                        et_gps_crop.requestFocus();
                        Validate_CropDetails = "InComplete";
                        return;
                    }
                } else {
                    et_gps_crop.setError(null);
                    et_gps_crop.clearFocus();
                }
            }
            // 3. Installation as per drawing or not
            if (Rg_installation_Crop.getCheckedRadioButtonId() == -1) {
                AlertDialogs("Information", "Please select Installation as per design or not");
                Validate_CropDetails = "InComplete";
                return;
            } else {
                radiobutton = (RadioButton) findViewById(Rg_installation_Crop.getCheckedRadioButtonId());
                if (radiobutton.getText().toString().equalsIgnoreCase("No")) {
                    if (et_installation_crop.getText().toString().equalsIgnoreCase("")) {
                        et_installation_crop.setError("Enter Remarks");
                        et_installation_crop.requestFocus();
                        Validate_CropDetails = "InComplete";
                        return;
                    }
                } else {
                    et_installation_crop.setError(null);
                    et_installation_crop.clearFocus();
                }
            }

            // 4. checked the discharge of emitters in all the three sub main
            if (Rg_emitters_Crop.getCheckedRadioButtonId() == -1) {
                AlertDialogs("Information", "Please select Checked the discharge of emitters");
                Validate_CropDetails = "InComplete";
                return;
            } else {
                radiobutton = (RadioButton) findViewById(Rg_emitters_Crop.getCheckedRadioButtonId());
                if (radiobutton.getText().toString().equalsIgnoreCase("No")) {
                    if (et_emitters_crop.getText().toString().equalsIgnoreCase("")) {
                        et_emitters_crop.setError("Enter Remarks");
                        et_emitters_crop.requestFocus();
                        Validate_CropDetails = "InComplete";
                        return;
                    }
                } else {
                    et_emitters_crop.setError(null);
                    et_emitters_crop.clearFocus();
                }
            }

            // 5. Trail run conducted or not
            if (Rg_trail_Crop.getCheckedRadioButtonId() == -1) {
                AlertDialogs("Information", "Please select Trail run conducted or not");
                Validate_CropDetails = "InComplete";
                return;
            } else {
                radiobutton = (RadioButton) findViewById(Rg_trail_Crop.getCheckedRadioButtonId());
                if (radiobutton.getText().toString().equalsIgnoreCase("No")) {
                    if (et_trail_crop.getText().toString().equalsIgnoreCase("")) {
                        et_trail_crop.setError("Enter Remarks");
                        et_trail_crop.requestFocus();
                        Validate_CropDetails = "InComplete";
                        return;
                    }
                } else {
                    et_trail_crop.setError(null);
                    et_trail_crop.clearFocus();
                }
            }

            // 6. Demo of fertiligation with ventury
            if (Rg_demo_Crop.getCheckedRadioButtonId() == -1) {
                AlertDialogs("Information", "Please select Demo of fertiligation with ventury");
                Validate_CropDetails = "InComplete";
                return;
            } else {
                radiobutton = (RadioButton) findViewById(Rg_demo_Crop.getCheckedRadioButtonId());
                if (radiobutton.getText().toString().equalsIgnoreCase("No")) {
                    if (et_demo_crop.getText().toString().equalsIgnoreCase("")) {
                        et_demo_crop.setError("Enter Remarks");
                        et_demo_crop.requestFocus();
                        Validate_CropDetails = "InComplete";
                        return;
                    }
                } else {
                    et_demo_crop.setError(null);
                    et_demo_crop.clearFocus();
                }
            }

            // 7. Trench closed or not
            if (Rg_trench_Crop.getCheckedRadioButtonId() == -1) {
                AlertDialogs("Information", "Please select Trench closed or not");
                Validate_CropDetails = "InComplete";
                return;
            } else {
                radiobutton = (RadioButton) findViewById(Rg_trench_Crop.getCheckedRadioButtonId());
                if (radiobutton.getText().toString().equalsIgnoreCase("No")) {
                    if (et_trench_crop.getText().toString().equalsIgnoreCase("")) {
                        et_trench_crop.setError("Enter Remarks");
                        et_trench_crop.requestFocus();
                        Validate_CropDetails = "InComplete";
                        return;
                    }
                } else {
                    et_trench_crop.setError(null);
                    et_trench_crop.clearFocus();
                }
            }

            // 8. Reciept of Delivery Challan  received or not
            if (Rg_delChallan_Crop.getCheckedRadioButtonId() == -1) {
                AlertDialogs("Information", "Please select Reciept of Delivery Challan  received or not");
                Validate_CropDetails = "InComplete";
                return;
            } else {
                radiobutton = (RadioButton) findViewById(Rg_delChallan_Crop.getCheckedRadioButtonId());
                if (radiobutton.getText().toString().equalsIgnoreCase("No")) {
                    if (et_delChallan_crop.getText().toString().equalsIgnoreCase("")) {
                        et_delChallan_crop.setError("Enter Remarks");
                        et_delChallan_crop.requestFocus();
                        Validate_CropDetails = "InComplete";
                        return;
                    }
                } else {
                    et_delChallan_crop.setError(null);
                    et_delChallan_crop.clearFocus();
                }
            }

            // 9. Reciept of Rythu dairy in Telugu Received or not
            if (Rg_rythuDairy_Crop.getCheckedRadioButtonId() == -1) {
                AlertDialogs("Information", "Please select Reciept of Rythu dairy in Telugu Received or not");
                Validate_CropDetails = "InComplete";
                return;
            } else {
                radiobutton = (RadioButton) findViewById(Rg_rythuDairy_Crop.getCheckedRadioButtonId());
                if (radiobutton.getText().toString().equalsIgnoreCase("No")) {
                    if (et_rythuDairy_crop.getText().toString().equalsIgnoreCase("")) {
                        et_rythuDairy_crop.setError("Enter Remarks");
                        et_rythuDairy_crop.requestFocus();
                        Validate_CropDetails = "InComplete";
                        return;
                    }
                } else {
                    et_rythuDairy_crop.setError(null);
                    et_rythuDairy_crop.clearFocus();
                }
            }

            // 10. Reciept of Guarantee Letter Received or not
            if (Rg_guaranteeLetter_Crop.getCheckedRadioButtonId() == -1) {
                AlertDialogs("Information", "Please select Reciept of Guarantee Letter Received or not");
                Validate_CropDetails = "InComplete";
                return;
            } else {
                radiobutton = (RadioButton) findViewById(Rg_guaranteeLetter_Crop.getCheckedRadioButtonId());
                if (radiobutton.getText().toString().equalsIgnoreCase("No")) {
                    if (et_guaranteeLetter_crop.getText().toString().equalsIgnoreCase("")) {
                        et_guaranteeLetter_crop.setError("Enter Remarks");
                        et_guaranteeLetter_crop.requestFocus();
                        Validate_CropDetails = "InComplete";
                        return;
                    }
                } else {
                    et_guaranteeLetter_crop.setError(null);
                    et_guaranteeLetter_crop.clearFocus();
                }
            }

            //11. Observations
            if (et_observation_crop.getText().toString().equalsIgnoreCase("")) {
                et_observation_crop.setError("Enter Observation");
                et_observation_crop.requestFocus();
                Validate_CropDetails = "InComplete";
                return;
            }

            // Validate the crop details layout and sum up the crop area
            int childcount = cropLL.getChildCount();
            if (childcount > 0) {
                // Reset for each call, so the sum covers only the rows present now.
                float TOTAL_AREA;
                TOTAL_AREA = 0;
                for (int i = 0; i < childcount; i++) {

                        View mView = cropLL.getChildAt(i);
                        final EditText spacing1_et = mView.findViewById(R.id.space1_Et);
                        final EditText spacing2_et = mView.findViewById(R.id.space2_Et);
                        final EditText Area_et = mView.findViewById(R.id.Area_Et);
                        final RadioGroup Lateral_rg = mView.findViewById(R.id.latrelProp_rg_crop);
                        // Overwritten on every pass, so after the loop the field holds the lateral
                        // group of the last row.
                        Rg_laterlProp = Lateral_rg;
                        // Every row is expected to have a lateral option checked. With none, the
                        // id is -1 and findViewById finds no view.
                        RadioButton radioSexButton = mView.findViewById(Lateral_rg.getCheckedRadioButtonId());
                        final Spinner mCropgrown = mView.findViewById(R.id.cropgrown_Sp);
                        final Spinner mCropdescription = mView.findViewById(R.id.cropDescription_Sp);
                        final TextView mcr_irg2_tv = mView.findViewById(R.id.mcr_irg2_tv);
                        final TextView mcr_irg3_tv = mView.findViewById(R.id.mcr_irg3_tv);
                        EditText Age_et = mView.findViewById(R.id.AgeinYears_Et);

                        // "---Select---" is the spinner's placeholder meaning nothing was chosen.
                        // Crop grown is checked before crop description.
                        if (mCropgrown.getSelectedItem().toString().equalsIgnoreCase("---Select---")) {
                            AlertDialogs("Information", "Select crop grown type");
                            // Spinners are not focusable by default, and requestFocus does nothing
                            // on a non-focusable view. These calls let focus move to the spinner.
                            mCropgrown.setFocusable(true);
                            mCropgrown.setFocusableInTouchMode(true);
                            mCropgrown.requestFocus();
                            Validate_CropDetails = "InComplete";
                            return;
                        } else if (mCropdescription.getSelectedItem().toString().equalsIgnoreCase("---Select---")) {
                            AlertDialogs("Information", "Select crop description type");
                            mCropdescription.setFocusable(true);
                            mCropdescription.setFocusableInTouchMode(true);
                            mCropdescription.requestFocus();
                            Validate_CropDetails = "InComplete";
                            return;
                        }

                        // For a double lateral with irrigation type "Online", fruit crops and oil
                        // palm need an age of at least 8 years.
                        if (radioSexButton.getText().toString().equalsIgnoreCase("Double") && mcr_irg2_tv.getText().toString().equalsIgnoreCase("Online")) {
                            if (mCropgrown.getSelectedItem().toString().equalsIgnoreCase("FRUITS") || mCropdescription.getSelectedItem().toString().equalsIgnoreCase("OIL PALM")) {
                                if (Age_et.getText().toString().equalsIgnoreCase("")) {
                                    Age_et.setError("Enter Age");
                                    Age_et.requestFocus();
                                    Validate_CropDetails = "InComplete";
                                    return;
                                } else {
                                    double age = Double.parseDouble(Age_et.getText().toString());
                                    // Exactly 8 passes; 7.9 fails.
                                    if (age < 8) {
                                        AlertDialogs("Information", "Age Should be greater than or equal to 8 years");
                                        Age_et.setError("Age Should be greater than or equal to 8 years");
                                        Age_et.requestFocus();
                                        Validate_CropDetails = "InComplete";
                                        return;
                                    } else {
                                        //	Check for the lateral type.
                                        RadioButton Single_rb = mView.findViewById(R.id.single_rad);
                                        // A checked single lateral is switched to double for the
                                        // user, but the check still fails. The user then sees the
                                        // change and submits again.
                                        if (Single_rb.isChecked()) {
                                            AlertDialogs("Information", "Lateral should be double");
                                            Single_rb.setChecked(false);
                                            RadioButton Double_rb0 = mView.findViewById(R.id.double_rad);
                                            Double_rb0.setChecked(true);
                                            Validate_CropDetails = "InComplete";
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                        // The spacing rule applies only when both irrigation labels read
                        // "LoopSystem". Left spacing must be 6 to 10 inclusive.
                        if (mcr_irg2_tv.getText().toString().equalsIgnoreCase("LoopSystem") && mcr_irg3_tv.getText().toString().equalsIgnoreCase("LoopSystem")) {
                            if (spacing1_et.getText().toString().equalsIgnoreCase("")) {
                                spacing1_et.requestFocus();
                                spacing1_et.setError("Enter Left Spacing");
                                Validate_CropDetails = "InComplete";
                                return;
                            } else if (!spacing1_et.getText().toString().equalsIgnoreCase("")) {
                                double arae = Double.parseDouble(spacing1_et.getText().toString());
                                if (arae < 6 || arae > 10) {
                                    AlertDialogs("Information", "Left spacing value range should be 6 to 10 for Loop System");
                                    spacing1_et.requestFocus();
                                    spacing1_et.setError("Left spacing value range should be 6 to 10 for Loop System");
                                    Validate_CropDetails = "InComplete";
                                    return;
                                }
                            }
                        }
                        // Sameland has three rules. Pomegranate needs an age of at least 2.
                        // Mangoes need a spacing of 7 to 10, an age of at least 8 and a double
                        // lateral. Other crops need a spacing of 6 to 10.
                        if (mcr_irg2_tv.getText().toString().equalsIgnoreCase("Sameland") && mcr_irg3_tv.getText().toString().equalsIgnoreCase("Sameland")) {

                            //For Pomegranate subtype Sameland
                            if (mCropdescription.getSelectedItem().toString().equalsIgnoreCase("POMEGRANATE")) {
                                if (Age_et.getText().toString().equalsIgnoreCase("")) {
                                    Age_et.setError("Enter Age");
                                    Age_et.requestFocus();
                                    Validate_CropDetails = "InComplete";
                                    return;
                                } else {
                                    double ag = Double.parseDouble(Age_et.getText().toString());
                                    // Exactly 2 passes; 1.5 fails.
                                    if (ag < 2) {
                                        AlertDialogs("Information", "Age Should be greater than or equal to 2 years");
                                        Age_et.setError("Age Should be greater than or equal to 2 years");
                                        Age_et.requestFocus();
                                        Validate_CropDetails = "InComplete";
                                        return;
                                    }
                                }
                            }
                            //For Mangoes type Sameland
                            if (mCropdescription.getSelectedItem().toString().equalsIgnoreCase("MANGOES")) {
                                if (spacing1_et.getText().toString().equalsIgnoreCase("")) {
                                    AlertDialogs("Information", "Please enter Left Spacing");
                                    spacing1_et.requestFocus();
                                    spacing1_et.setError("Please enter Left Spacing");
                                    Validate_CropDetails = "InComplete";
                                    return;
                                } else if (!spacing1_et.getText().toString().equalsIgnoreCase("")) {
                                    double arae = Double.parseDouble(spacing1_et.getText().toString());
                                    // Inclusive range, so 7 and 10 pass, while 6.9 and 10.1 fail.
                                    if (arae < 7 || arae > 10) {
                                        AlertDialogs("Information", "Left spacing value range should be 7 to 10 for MANGOES & MI subtype Sameland");
                                        spacing1_et.requestFocus();
                                        spacing1_et.setError("Left spacing value range should be 7 to 10");
                                        Validate_CropDetails = "InComplete";
                                        return;
                                    } else {
                                        if (Age_et.getText().toString().equalsIgnoreCase("")) {
                                            AlertDialogs("Information", "Please enter Age");
                                            Age_et.requestFocus();
                                            Age_et.setError("Please enter Age");
                                            Validate_CropDetails = "InComplete";
                                            return;
                                        } else if (!Age_et.getText().toString().equalsIgnoreCase("")) {
                                            Log.d("if.", Age_et.getText().toString());
                                            double ag = Double.parseDouble(Age_et.getText().toString());
                                            Log.d("if..", String.valueOf(ag));
                                            if (ag < 8) {
                                                Log.d("if...", String.valueOf(ag));
                                                AlertDialogs("Information", "Age Should be greater than or equal to 8 years");
                                                Age_et.requestFocus();
                                                Age_et.setError("Age Should be greater than or equal to 8 years");
                                                Validate_CropDetails = "InComplete";
                                                return;
                                            } else {
                                                //	Check for the lateral type.
                                                RadioButton Single_rb = (RadioButton) mView.findViewById(R.id.single_rad);
                                                // As in the Online rule, single is switched to
                                                // double and the check still fails, so the user
                                                // confirms the change.
                                                if (Single_rb.isChecked()) {
                                                    AlertDialogs("Information", "Single Lateral not applicable for MANGOES & MI subtype Sameland");
                                                    Single_rb.setChecked(false);
                                                    RadioButton Double_rb0 = (RadioButton) mView.findViewById(R.id.double_rad);
                                                    Double_rb0.setChecked(true);
                                                    Validate_CropDetails = "InComplete";
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // Acid lime, coco, sweet orange, mangoes and pomegranate are left out
                            // of the 6 to 10 spacing rule. Mangoes and pomegranate get their own
                            // checks above; the other three get no spacing check under Sameland.
                            if (!mCropdescription.getSelectedItem().toString().equalsIgnoreCase("ACID LIME") && !mCropdescription.getSelectedItem().toString().equalsIgnoreCase("COCO") && !mCropdescription.getSelectedItem().toString().equalsIgnoreCase("SWEET ORANGE") && !mCropdescription.getSelectedItem().toString().equalsIgnoreCase("MANGOES") && !mCropdescription.getSelectedItem().toString().equalsIgnoreCase("POMEGRANATE")) {
                                if (spacing1_et.getText().toString().equalsIgnoreCase("")) {
                                    AlertDialogs("Information", "Please enter Left spacing value");
                                    spacing1_et.requestFocus();
                                    spacing1_et.setError("Please enter Left spacing");
                                    Validate_CropDetails = "InComplete";
                                    return;
                                } else if (!spacing1_et.getText().toString().equalsIgnoreCase("")) {
                                    double arae = Double.parseDouble(spacing1_et.getText().toString());
                                    // Inclusive range: 6 and 10 pass.
                                    if (arae < 6 || arae > 10) {
                                        AlertDialogs("Information", "Left spacing value range should be 6 to 10");
                                        spacing1_et.requestFocus();
                                        spacing1_et.setError("Left spacing value range should be 6 to 10");
                                        Validate_CropDetails = "InComplete";
                                        return;
                                    }

                                }
                            }
                        }

                        TextView Croptype_Tv = (TextView) mView.findViewById(R.id.croptype_tv);

                        // Only "Main Crop" and "Multiple Crop" rows count toward the land total.
                        // Rows with any other crop type, or with an empty area, add nothing.
                        if (Croptype_Tv.getText().toString().equalsIgnoreCase("Main Crop") || Croptype_Tv.getText().toString().equalsIgnoreCase("Multiple Crop")) {
                            if (!Area_et.getText().toString().equalsIgnoreCase(""))
                                TOTAL_AREA = Float.parseFloat(Area_et.getText().toString()) + TOTAL_AREA;
                        }
                }
                // The total may equal TOTAL_LAND but not exceed it. For example, 1.5 + 0.8 = 2.3
                // fails against 2.0, while 1.2 + 0.8 = 2.0 passes.
                if (TOTAL_AREA > TOTAL_LAND) {
                    AlertDialogs("Information", "The total area of the farmer is not matched to the records, Please check them properly");
                    Validate_CropDetails = "InComplete";
                    return;
                }
            }
        }

        // 8. Photo inspection pertains to the land or not
        if (Rg_photo_Crop.getCheckedRadioButtonId() == -1) {
            AlertDialogs("Information", "Please select photo pertains to the field");
            Validate_CropDetails = "InComplete";
            return;
        } else {
            // Once the photo question is answered either way, an inspection date is required.
            if (et_dateInspect_crop.getText().toString().equalsIgnoreCase("")) {
                et_dateInspect_crop.setError("Select Date");
                et_dateInspect_crop.requestFocus();
                Validate_CropDetails = "InComplete";
                return;
            }
        }

        // 9. Administrative sanction received or not
        if (Rg_administrative_Crop.getCheckedRadioButtonId() == -1) {
            AlertDialogs("Information", "Please select weather the farmer recieved administrative or not");
            Validate_CropDetails = "InComplete";
            return;
        } else {
            // The only place the status becomes "Complete". It is reached only after every earlier
            // check has passed.
            Validate_CropDetails = "Complete";
        }
    }
}
