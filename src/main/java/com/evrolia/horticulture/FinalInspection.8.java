package com.evrolia.horticulture;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import com.evrolia.Hc.database.DBAdapter;
import com.evrolia.Hc.server.WebserviceCall;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Final inspection screen. The method below turns the crop rows, the component rows and the form
 * answers into the request map for InsertFinalInspectionDetails.
 */
public class FinalInspection extends AppCompatActivity implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {
    EditText et_name_crop, et_desig_crop, et_demo_crop, et_dripperspacing_frmDtls, et_emitters_crop, et_lateralspacing_frmDtls;
    RadioGroup Rg_photo_Crop, Rg_Misystem_frmDtls, Rg_administrative_Crop, Rg_priliminary_Crop, Rg_gps_Crop, Rg_demo_Crop,Rg_delChallan_Crop,Rg_rythuDairy_Crop, Rg_trench_Crop, Rg_trail_Crop, Rg_emitters_Crop, Rg_installation_Crop,Rg_guaranteeLetter_Crop, Rg_furtherAction_Comp;

    LinearLayout cropLL,ComponentLL;

    Spinner Sp_ActionType_Comp;
    TextView et_differenceArea_frmDtls;
    EditText et_rythuDairy_crop, Et_priliminary_crop, et_gps_crop, et_installation_crop, et_trail_crop, et_trench_crop, et_delChallan_crop, et_guaranteeLetter_crop;
    CheckBox chk_invoice_comp, chk_designMap_comp, chk_dlvryChaln_comp, chk_dairy_comp, chk_guarantee_comp;
    JSONArray CropDeatilsJSONArray;
    JSONArray componentJSONArray;
    DBAdapter db;
    String miSystemType1;
    /**
     * These start as empty strings, so a photo or location that was never captured is sent as ""
     * rather than left out of the map.
     */
    String PloygonPhoto = "", Landmark_photo = "", field1_photo = "", field2_photo = "", rectification_photo = "", irrigationrectification_photo = "", waterSource_LaLg_crop = "", HeadControl_LaLg_crop = "", Tracking_LaLg_crop = "";

    // Collects the crop rows, component rows and inspection form values into XML payloads
    // and the request map, then submits the final inspection.
    public void insertFinalInspectionDetails(String Level) {

        try {

            // Every radio group read in this method must have a selection. With none checked the
            // id is -1 and the lookup returns null, so the first getText on it throws into the
            // catch at the end and nothing is submitted.
            RadioButton rb = (RadioButton) findViewById(Rg_photo_Crop.getCheckedRadioButtonId());
            RadioButton AdministrativesanctioType_Rbtn = (RadioButton) findViewById(Rg_administrative_Crop.getCheckedRadioButtonId());

            StringBuilder XMLCropData = new StringBuilder();
            XMLCropData.append("<DocumentElement>");
            // With no rows the payload is just <DocumentElement></DocumentElement>.
            if (cropLL.getChildCount() > 0) {
                for (int i = 0; i < cropLL.getChildCount(); i++) {
                    View cropArrayView = cropLL.getChildAt(i);
                    RadioButton AdministrativesanctioType_Rbtn_Crop;
                    TextView cropType_Tv = (TextView) cropArrayView.findViewById(R.id.croptype_tv);
                    Spinner FICrop_subCat = (Spinner) cropArrayView.findViewById(R.id.cropgrown_Sp);
                    Spinner FICrop_subcode = (Spinner) cropArrayView.findViewById(R.id.cropDescription_Sp);

                    EditText LSpacingEt = (EditText) cropArrayView.findViewById(R.id.space1_Et);
                    EditText RSpacingEt = (EditText) cropArrayView.findViewById(R.id.space2_Et);
                    EditText area_et = (EditText) cropArrayView.findViewById(R.id.Area_Et);
                    EditText AgeinYears_et = (EditText) cropArrayView.findViewById(R.id.AgeinYears_Et);
                    EditText AgeinMnths_et = (EditText) cropArrayView.findViewById(R.id.AgeinMnths_Et);
                    TextView MCP_imgage_TV = (TextView) cropArrayView.findViewById(R.id.mcr_irg1_tv);
                    TextView MCP_2_imgage_TV = (TextView) cropArrayView.findViewById(R.id.mcr_irg2_tv);
                    TextView MCP_3_imgage_TV = (TextView) cropArrayView.findViewById(R.id.mcr_irg3_tv);
                    // This reads the activity-level sanction group, not a control in the row, so
                    // every CROPDATA row gets the same LateralProposed value.
                    AdministrativesanctioType_Rbtn_Crop = (RadioButton) findViewById(Rg_administrative_Crop.getCheckedRadioButtonId());
                    // Row i of cropLL is paired with entry i of CropDeatilsJSONArray by position,
                    // so the views must be added in array order. A row beyond the array's length
                    // makes getJSONObject throw, which abandons the whole submission.
                    JSONObject jsonObject = CropDeatilsJSONArray.getJSONObject(i);
                    // The database is opened and closed once per crop row, around the four
                    // lookups.
                    db.open();
                    String Crop_Type = FICrop_subCat.getSelectedItem().toString();
                    String Crop_code = FICrop_subcode.getSelectedItem().toString();
                    // single quotes are doubled so values stay inside the SQL string literals
                    String CropCategory = db.getSingleValue("select distinct Crop_Type_Code from Crop_Master where Crop_Type_Description='" + FICrop_subCat.getSelectedItem().toString().replace("'", "''") + "' COLLATE NOCASE");
                    // The crop code is looked up only within the category found on the previous
                    // line.
                    String CropCode = db.getSingleValue("select distinct Crop_Code from Crop_Master where Crop_Description='" + FICrop_subcode.getSelectedItem().toString().replace("'", "''") + "' COLLATE NOCASE and Crop_Type_Code='"+(CropCategory == null ? null : CropCategory.replace("'", "''"))+"'");
                    // These two codes come from the crop stored in the JSON row and go out as
                    // CropCategory and CropCode. The spinner-based lookups above go out as
                    // FICropCategory and FICropCode, so each row carries both the recorded crop
                    // and the inspected crop. Unlike CropCode, PhCropCode is not narrowed by
                    // category.
                    String PhCropcategory = db.getSingleValue("select distinct Crop_Type_Code from Crop_Master where Crop_Type_Description='" + jsonObject.optString("CROP_TYPE").toUpperCase().replace("'", "''") + "' COLLATE NOCASE");
                    String PhCropCode = db.getSingleValue("select distinct Crop_Code from Crop_Master where Crop_Description='" + jsonObject.optString("CROP_CODE").toUpperCase().replace("'", "''") + "' COLLATE NOCASE ");


                    db.close();
                    XMLCropData.append("<CROPDATA>");
                    XMLCropData.append("<CropType>"
                            + xmlText(cropType_Tv.getText().toString()) + "</CropType>"

                            + "<Strfi_inspectionby>" + xmlText(et_name_crop.getText().toString()) + "</Strfi_inspectionby>"
                            + "<Designation>" + xmlText(et_desig_crop.getText().toString()) + "</Designation>"
                            + "<CropCategory>" + xmlText(PhCropcategory) + "</CropCategory>"
                            + "<CropCode>" + xmlText(PhCropCode) + "</CropCode>"
                            + "<Area>" + xmlText(area_et.getText().toString()) + "</Area>"
                            + "<LSpacing>" + xmlText(LSpacingEt.getText().toString()) + "</LSpacing>"
                            + "<RSpacing>" + xmlText(RSpacingEt.getText().toString()) + "</RSpacing>"
                            + "<AgeYears>" + xmlText(AgeinYears_et.getText().toString()) + "</AgeYears>"
                            + "<AgeMonth>" + xmlText(AgeinMnths_et.getText().toString()) + "</AgeMonth>"
                            + "<LateralProposed>" + xmlText(AdministrativesanctioType_Rbtn_Crop.getText().toString()) + "</LateralProposed>"
                            + "<Farmer_CropID>" + xmlText(jsonObject.optString("FARMER_CROPID")) + "</Farmer_CropID>"
                            + "<MI_System_Type>" + xmlText(MCP_imgage_TV.getText().toString()) + "</MI_System_Type>"
                            + "<MI_System_DripType>" + xmlText(MCP_2_imgage_TV.getText().toString()) + "</MI_System_DripType>"
                            + "<MI_System_SprinklerType>" + xmlText(MCP_3_imgage_TV.getText().toString()) + "</MI_System_SprinklerType>"
                            + "<FICropCategory>" + xmlText(CropCategory) + "</FICropCategory>"
                            + "<FICropCode>" + xmlText(CropCode) + "</FICropCode>");

                    XMLCropData.append("</CROPDATA>");
                }
            }
            XMLCropData.append("</DocumentElement>");

            StringBuilder XMLComponentFIData = new StringBuilder();
            XMLComponentFIData.append("<DocumentElement>");

            if(ComponentLL.getChildCount()>0){
                for (int i = 0; i < ComponentLL.getChildCount(); i++) {
                    View ComponentView = ComponentLL.getChildAt(i);
                    TextView itemNme_Tv = (TextView) ComponentView.findViewById(R.id.item_tv_comp);
                    TextView compItem_id_Tv = (TextView) ComponentView.findViewById(R.id.size_tv_comp);
                    TextView compItem_Make_Tv = (TextView) ComponentView.findViewById(R.id.make_tv_comp);
                    TextView compItem_Model_Tv = (TextView) ComponentView.findViewById(R.id.cost_tv_comp);
                    TextView compItem_Qty_Tv = (TextView) ComponentView.findViewById(R.id.invoiceQty_tv_comp);
                    EditText fldQty_et = (EditText) ComponentView.findViewById(R.id.feildQty_Et_comp);
                    TextView difQty_Tv = (TextView) ComponentView.findViewById(R.id.difQty_Et_comp);


                    XMLComponentFIData.append("<XMLDATA>");
                    // Component rows are paired with componentJSONArray by position, in the same
                    // way as the crop rows.
                    JSONObject jsonObject = componentJSONArray.getJSONObject(i);

                    XMLComponentFIData.append( "<ItemID >" + xmlText(jsonObject.optString("ItemID")) + "</ItemID >"
                            + "<Request_Id>" + xmlText(((TextView) findViewById(R.id.requestid_tv)).getText().toString()) + "</Request_Id>"
                            + "<Status>" + xmlText(Level)+ "</Status>" //status
                            + "<ComponentID>" + xmlText(jsonObject.optString("id")) + "</ComponentID>" //ComponentID
                            + "<Quantity>" +xmlText(fldQty_et.getText().toString()) + "</Quantity>" //Qty
                            + "<Size>" + xmlText(compItem_id_Tv .getText().toString()) + "</Size>" //Size
                            + "<Createdby>" + xmlText(Login_Page.UserId) + "</Createdby>"); //userId
                    // The difference is taken from the displayed text, not recomputed from the
                    // invoice and field quantities.
                    XMLComponentFIData.append("<QUANTITY_DIFFERENCE>"+ xmlText(difQty_Tv.getText().toString()) +"</QUANTITY_DIFFERENCE>"); //QUANTITY_DIFFERENCE
                    XMLComponentFIData.append("</XMLDATA>");
                }
            }
            XMLComponentFIData.append("</DocumentElement>");

            String strFurtherActiontype,strFurtherActionremarks;
            RadioButton FurtherAction_Rb = (RadioButton) findViewById(Rg_furtherAction_Comp.getCheckedRadioButtonId());
            // The label is compared case-insensitively with "Variations Observed". That choice
            // sends the action type and remarks as empty strings. Any other choice reads the
            // spinner and the remarks box, so the spinner must have a selected item then.
            if (FurtherAction_Rb.getText().toString().equalsIgnoreCase("Variations Observed")) {
                strFurtherActiontype = "";
                strFurtherActionremarks = "";
            }else {
                strFurtherActiontype = Sp_ActionType_Comp.getSelectedItem().toString();
                strFurtherActionremarks = ((EditText) findViewById(R.id.FurtherActRemarks_et_comp)).getText().toString();

            }

            RadioButton  Rg_Misystem_frmDtls_Tag= (RadioButton) findViewById(Rg_Misystem_frmDtls.getCheckedRadioButtonId());

            String int_web_service_method_name = "";
            HashMap<String, String> map = new HashMap<String, String>();

                // Map values are passed as raw text; only the values embedded in the XML strings
                // go through xmlText.
                map.put("Request_Id", ((TextView) findViewById(R.id.requestid_tv)).getText().toString()); //Request_Id
                map.put("Proc_No", ((TextView) findViewById(R.id.ProceedingTv)).getText().toString());//Proc_No
                map.put("Phase", ((EditText) findViewById(R.id.Phase_et)).getText().toString());//phase
                map.put("Photo_Pertains_Flag", rb.getText().toString()); //Photo_Pertains_Flag

                map.put("Inspection_Date", ((EditText) findViewById(R.id.dateInspect_et)).getText().toString());//strInspectionDate

                map.put("Administrative_Sanction_Check", AdministrativesanctioType_Rbtn.getText().toString());//strAdministrativeSanctionCheck
                map.put("FINALINVOICE", StatusCheck(chk_invoice_comp)); // strfi_finalinvoice;
                map.put("FIELDDESIGNMAP", StatusCheck(chk_designMap_comp)); //strfi_fielddesignmap;
                map.put("DELIVERYCHALAN", StatusCheck(chk_dlvryChaln_comp)); //strfi_DeliveryChalan;
                map.put("RHYTHUDAIRY", StatusCheck(chk_dairy_comp)); //strfi_Rhythudairy;
                map.put("LETTEROFGUARANTEE", StatusCheck(chk_guarantee_comp)); //strfi_Letterofguarentee;
                map.put("Remarks", ((EditText) findViewById(R.id.remarks_et_comp)).getText().toString()); //Remarks
                map.put("Created_By", Login_Page.UserId); // Created_By : Updated by User ID
                map.put("FI_LANDMARK", Landmark_photo); // Landmark Photo
                map.put("GPS_Water_Source", waterSource_LaLg_crop); // Water Source GPS
                map.put("ComponentXML", XMLComponentFIData.toString());
                map.put("cropXML", XMLCropData.toString());
                map.put("strFurtherAction", FurtherAction_Rb.getText().toString());
                map.put("strFurtherActiontype", strFurtherActiontype);
                map.put("strFurtherActionremarks", strFurtherActionremarks);
                map.put("MISystemType", Rg_Misystem_frmDtls_Tag.getText().toString());
                map.put("MISystemsubtype", ((TextView) findViewById(R.id.misubtype_tv)).getText().toString());

                map.put("fieldphoto1", field1_photo)   ; // strfieldphoto1;
                map.put("fieldphoto2", field2_photo)   ; // strfieldphoto2;

            map.put("img_polygon_rectification", rectification_photo)   ; // strpolygon_rectification;
            map.put("img_Landmark_Irrigationrectification", irrigationrectification_photo)   ;// strLandmark_Irrigationrectification;


                // Only the priliminary, GPS, delivery challan, Rythu dairy and guarantee letter
                // answers are read in both branches. The installation, emitters, trail, demo and
                // trench buttons are looked up here, but their text is read only in the
                // non-Sprinkler branch, so those five groups may be left unselected for a
                // Sprinkler system.
                RadioButton rb_priliminary = (RadioButton) findViewById(Rg_priliminary_Crop.getCheckedRadioButtonId());
                RadioButton rb_gps = (RadioButton) findViewById(Rg_gps_Crop.getCheckedRadioButtonId());
                RadioButton rb_installation = (RadioButton) findViewById(Rg_installation_Crop.getCheckedRadioButtonId());
                RadioButton rb_emitters = (RadioButton) findViewById(Rg_emitters_Crop.getCheckedRadioButtonId());
                RadioButton rb_trail = (RadioButton) findViewById(Rg_trail_Crop.getCheckedRadioButtonId());
                RadioButton rb_demo = (RadioButton) findViewById(Rg_demo_Crop.getCheckedRadioButtonId());
                RadioButton rb_trench = (RadioButton) findViewById(Rg_trench_Crop.getCheckedRadioButtonId());
                RadioButton rb_delChallan = (RadioButton) findViewById(Rg_delChallan_Crop.getCheckedRadioButtonId());
                RadioButton rb_rythuDairy = (RadioButton) findViewById(Rg_rythuDairy_Crop.getCheckedRadioButtonId());
                RadioButton rb_guaranteeLetter = (RadioButton) findViewById(Rg_guaranteeLetter_Crop.getCheckedRadioButtonId());
                // Any button text other than "Yes", in any letter case, becomes "N", so a
                // relabelled Yes button would report N.
                String rb_priliminary_Tag = rb_priliminary.getText().toString().equalsIgnoreCase("Yes") ? "Y" : "N";
                String rb_gps_Tag = rb_gps.getText().toString().equalsIgnoreCase("Yes") ? "Y" : "N";
                String delivery_cha_Tag = rb_delChallan.getText().toString().equalsIgnoreCase("Yes") ? "Y" : "N";
                String rys_rthu_Tag = rb_rythuDairy.getText().toString().equalsIgnoreCase("Yes") ? "Y" : "N";
                String guarntee_tag = rb_guaranteeLetter.getText().toString().equalsIgnoreCase("Yes") ? "Y" : "N";

              // miSystemType1 must be set before this runs; a null throws here and nothing is
              // submitted. Both branches put the same map keys and the same specification
              // elements, so the server always receives one shape. The Sprinkler branch sends the
              // drip, plant count, polygon, head-control and tracking fields as empty strings.
              if (miSystemType1.equalsIgnoreCase("Sprinkler")) {

                  map.put("DIFF_OF_AREA", "");
                  map.put("LATERAL_SPACING", "");
                  map.put("REP_DRIPPER_SPACING", "");
                  map.put("Dripper_Spacing", "");
                  map.put("No_of_Drippers", "");
                  // This variable holds the inner elements of the single FIR_SPECIFICATIONS row.
                  // In this branch the five drip-only checks and their remarks are sent as empty
                  // elements.
                  int_web_service_method_name = "<REQUEST_ID>" + xmlText(((TextView) findViewById(R.id.requestid_tv)).getText().toString()) + "</REQUEST_ID>"

                          + "<Land_Marking_Of_Preliminary_Inspection_Tailled>" + rb_priliminary_Tag + "</Land_Marking_Of_Preliminary_Inspection_Tailled>"
                          + "<Land_Marking_Of_Preli_Insp_Tailled_Remarks>" + xmlText(Et_priliminary_crop.getText().toString()) + "</Land_Marking_Of_Preli_Insp_Tailled_Remarks>"
                          + "<Gps_Coordinates_tallied>" + rb_gps_Tag + "</Gps_Coordinates_tallied>"
                          + "<Gps_Coordinates_tallied_Remarks>" + xmlText(et_gps_crop.getText().toString()) + "</Gps_Coordinates_tallied_Remarks>"
                          + "<Installation_As_Per_Design>" + "" + "</Installation_As_Per_Design>"
                          + "<Installation_As_Per_Design_Remarks>" +  "" + "</Installation_As_Per_Design_Remarks>"
                          + "<Checked_The_Discharge_of_Mitters>" + "" + "</Checked_The_Discharge_of_Mitters>"
                          + "<Checked_The_Discharge_of_Mitters_Remarks>" + "" + "</Checked_The_Discharge_of_Mitters_Remarks>"
                          + "<Trail_Run_Conducted>" + "" + "</Trail_Run_Conducted>"
                          + "<Trail_Run_Conducted_Remarks>" + "" + "</Trail_Run_Conducted_Remarks>"
                          + "<Demo_Of_Fertigation_With_Ventury>" + "" + "</Demo_Of_Fertigation_With_Ventury>"
                          + "<Demo_Of_Fertigation_With_Ventury_Remarks>" + "" + "</Demo_Of_Fertigation_With_Ventury_Remarks>"
                          + "<Trench_Closed>" + "" + "</Trench_Closed>"
                          + "<Trench_Closed_Remarks>" + "" + "</Trench_Closed_Remarks>"

                          + "<Receipt_Of_Delivery_Challan>" + delivery_cha_Tag + "</Receipt_Of_Delivery_Challan>"
                          + "<Receipt_Of_Delivery_Challan_Remarks>" + xmlText(et_delChallan_crop.getText().toString()) + "</Receipt_Of_Delivery_Challan_Remarks>"
                          + "<Receipt_Of_Rythu_Dairy_In_Telugu>" + rys_rthu_Tag + "</Receipt_Of_Rythu_Dairy_In_Telugu>"
                          + "<Receipt_Of_Rythu_Dairy_In_Telugu_Remarks>" + xmlText(et_rythuDairy_crop.getText().toString()) + "</Receipt_Of_Rythu_Dairy_In_Telugu_Remarks>"
                          + "<Receipt_Of_Guarantee_Letter>" + guarntee_tag + "</Receipt_Of_Guarantee_Letter>"
                          + "<Receipt_Of_Guarantee_Letter_Remarks>" + xmlText(et_guaranteeLetter_crop.getText().toString()) + "</Receipt_Of_Guarantee_Letter_Remarks>"

                          + "<Created_By>" + xmlText(Login_Page.UserId) + "</Created_By>";

                  map.put("strspecifications_XML", "<DocumentElement><FIR_SPECIFICATIONS>" + int_web_service_method_name +
                          "</FIR_SPECIFICATIONS></DocumentElement>"); //FIR_SPECIFICATIONS
                  map.put("No_of_Plants_observed", "");

                  map.put("FI_POLYGON", "");

                  map.put("GPS_Head_Control_Unit", "");
                  map.put("GPS_Tracking_Of_the_field", "");
                  }
                else {
                  String rbr_installation_Tag = rb_installation.getText().toString().equalsIgnoreCase("Yes") ? "Y" : "N";
                  String rbr_emitters_Tag = rb_emitters.getText().toString().equalsIgnoreCase("Yes") ? "Y" : "N";
                  String rbr_trail_Tag = rb_trail.getText().toString().equalsIgnoreCase("Yes") ? "Y" : "N";
                  String rbr_demo_Tag = rb_demo.getText().toString().equalsIgnoreCase("Yes") ? "Y" : "N";
                  String rbr_trench_Tag = rb_trench.getText().toString().equalsIgnoreCase("Yes") ? "Y" : "N";

                  map.put("DIFF_OF_AREA", et_differenceArea_frmDtls.getText().toString());
                  map.put("LATERAL_SPACING", et_lateralspacing_frmDtls.getText().toString());
                  map.put("REP_DRIPPER_SPACING", et_dripperspacing_frmDtls.getText().toString());
                  map.put("Dripper_Spacing", ((TextView) findViewById(R.id.dripperspacing_tv_crop)).getText().toString());
                  map.put("No_of_Drippers", ((TextView) findViewById(R.id.nodrippers_tv_crop)).getText().toString());
                  int_web_service_method_name = "<REQUEST_ID>" + xmlText(((TextView) findViewById(R.id.requestid_tv)).getText().toString()) + "</REQUEST_ID>"

                          + "<Land_Marking_Of_Preliminary_Inspection_Tailled>" + rb_priliminary_Tag + "</Land_Marking_Of_Preliminary_Inspection_Tailled>"
                          + "<Land_Marking_Of_Preli_Insp_Tailled_Remarks>" + xmlText(Et_priliminary_crop.getText().toString()) + "</Land_Marking_Of_Preli_Insp_Tailled_Remarks>"
                          + "<Gps_Coordinates_tallied>" + rb_gps_Tag + "</Gps_Coordinates_tallied>"
                          + "<Gps_Coordinates_tallied_Remarks>" + xmlText(et_gps_crop.getText().toString()) + "</Gps_Coordinates_tallied_Remarks>"
                          + "<Installation_As_Per_Design>" + rbr_installation_Tag + "</Installation_As_Per_Design>"
                          + "<Installation_As_Per_Design_Remarks>" + xmlText(et_installation_crop.getText().toString()) + "</Installation_As_Per_Design_Remarks>"
                          + "<Checked_The_Discharge_of_Mitters>" + rbr_emitters_Tag + "</Checked_The_Discharge_of_Mitters>"
                          + "<Checked_The_Discharge_of_Mitters_Remarks>" + xmlText(et_emitters_crop.getText().toString()) + "</Checked_The_Discharge_of_Mitters_Remarks>"
                          + "<Trail_Run_Conducted>" + rbr_trail_Tag + "</Trail_Run_Conducted>"
                          + "<Trail_Run_Conducted_Remarks>" + xmlText(et_trail_crop.getText().toString()) + "</Trail_Run_Conducted_Remarks>"
                          + "<Demo_Of_Fertigation_With_Ventury>" + rbr_demo_Tag + "</Demo_Of_Fertigation_With_Ventury>"
                          + "<Demo_Of_Fertigation_With_Ventury_Remarks>" + xmlText(et_demo_crop.getText().toString()) + "</Demo_Of_Fertigation_With_Ventury_Remarks>"
                          + "<Trench_Closed>" + rbr_trench_Tag + "</Trench_Closed>"
                          + "<Trench_Closed_Remarks>" + xmlText(et_trench_crop.getText().toString()) + "</Trench_Closed_Remarks>"

                          + "<Receipt_Of_Delivery_Challan>" + delivery_cha_Tag + "</Receipt_Of_Delivery_Challan>"
                          + "<Receipt_Of_Delivery_Challan_Remarks>" + xmlText(et_delChallan_crop.getText().toString()) + "</Receipt_Of_Delivery_Challan_Remarks>"
                          + "<Receipt_Of_Rythu_Dairy_In_Telugu>" + rys_rthu_Tag + "</Receipt_Of_Rythu_Dairy_In_Telugu>"
                          + "<Receipt_Of_Rythu_Dairy_In_Telugu_Remarks>" + xmlText(et_rythuDairy_crop.getText().toString()) + "</Receipt_Of_Rythu_Dairy_In_Telugu_Remarks>"
                          + "<Receipt_Of_Guarantee_Letter>" + guarntee_tag + "</Receipt_Of_Guarantee_Letter>"
                          + "<Receipt_Of_Guarantee_Letter_Remarks>" + xmlText(et_guaranteeLetter_crop.getText().toString()) + "</Receipt_Of_Guarantee_Letter_Remarks>"

                          + "<Created_By>" + xmlText(Login_Page.UserId) + "</Created_By>";

                  map.put("strspecifications_XML", "<DocumentElement><FIR_SPECIFICATIONS>" + int_web_service_method_name +
                          "</FIR_SPECIFICATIONS></DocumentElement>"); //FIR_SPECIFICATIONS
                  map.put("No_of_Plants_observed", ((EditText) findViewById(R.id.NoofPlants_Observ_et)).getText().toString());

                  map.put("FI_POLYGON", PloygonPhoto);

                  map.put("GPS_Head_Control_Unit", HeadControl_LaLg_crop);
                  map.put("GPS_Tracking_Of_the_field", Tracking_LaLg_crop);
              }
            Log.d("cv..", String.valueOf(map));
            // The map is stored in the static field before Loaddata is called with the method
            // name. The assignment replaces any map left from an earlier submission.
            WebserviceCall.finalInspectionData = map;
            Loaddata("InsertFinalInspectionDetails");


        } catch (Exception e) {
            // Every failure above ends here with only a printed stack trace, including a missing
            // selection or a short JSON array. Loaddata is not reached, so no partial inspection
            // is sent.
            e.printStackTrace();
        }
    }

    // Encodes a value as XML character data for the payloads above.
    private static String xmlText(String value) {
        // String.valueOf turns a null into the text "null", so a lookup that finds nothing is sent
        // as <CropCode>null</CropCode> rather than as an empty element. htmlEncode escapes markup
        // characters, so "a<b & c" becomes "a&lt;b &amp; c".
        return TextUtils.htmlEncode(String.valueOf(value));
    }

}
