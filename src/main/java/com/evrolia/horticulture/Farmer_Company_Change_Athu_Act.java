/*
 * Lets an operator look up a farmer by ID, choose a new MI supplier from a spinner and confirm the
 * switch with a fingerprint capture checked against the farmer's Aadhaar number. Each network
 * request goes through CheckConnection with its own Handler, where message code 100 means success,
 * and the results are read back from static fields of WebserviceCall. The supplier list loads in
 * onCreate. The farmer lookup fills supplerID, aadhaarID, mobileNumber and pincode, and the
 * spinner fills newSupplerID; the verification call uses all of them. Each device button launches
 * a registered-device capture intent. onActivityResult parses the returned PID XML and passes it
 * to RequestAadhaar.Verify. Success and Fail then show the outcome stored in RequestAadhaar's
 * static fields.
 */
package com.evrolia.horticulture;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.evrolia.Hc.database.DBAdapter;
import com.evrolia.Hc.server.CheckConnection;
import com.evrolia.Hc.server.RequestAadhaar;
import com.evrolia.Hc.server.ServerResponseListener;
import com.evrolia.Hc.server.WebserviceCall;
import com.evrolia.horticulture.databinding.FarmerCompanyChangeAthuActBinding;
import com.evrolia.rdservices.model.APCLFM220UL1PidData;
import com.evrolia.rdservices.model.APCLFM220UL1Resp;
import com.evrolia.rdservices.model.ChangeSupplier.MICompany_Model;
import com.evrolia.rdservices.model.MantraPidData;
import com.evrolia.rdservices.model.MantraResp;
import com.evrolia.rdservices.model.PidData;
import com.evrolia.rdservices.model.Resp;

import java.util.ArrayList;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

/**
 * Acts as the click listener for its own buttons, the item listener for the supplier spinner and
 * the ServerResponseListener whose callbacks report the Aadhaar verification outcome.
 */
public class Farmer_Company_Change_Athu_Act extends AppCompatActivity implements ServerResponseListener,
        View.OnClickListener, AdapterView.OnItemSelectedListener {

    Spinner supplieListSp;
    ActionBar ab;
    ProgressDialog progressDialog;

    /**
     * Static, so it keeps its value across instances of this screen; setFarmerDetails sets it to
     * the farmer's current supplier id.
     */
    static String strFID;
    String mobileNumber;
    String pincode;
    String aadhaarID;

    /**
     * Sent to Verify with "FA" appended, so with the starting value 1 the call carries "1FA";
     * nothing in this class changes it.
     */
    int aadhaarAttempt=1;


    DBAdapter db;
    Context context;
    CheckConnection conn_obj;
    android.os.Handler mHandler;
    /**
     * Static supplier ids. supplerID is the farmer's current supplier, taken from the lookup
     * result, and newSupplerID is the one picked in the spinner; submit and Verify compare and
     * send these two values.
     */
    public static String
            supplerID, newSupplerID;
    /**
     * Supplier models in the same order as the spinner entries, shifted by one because of the
     * "--Select--" entry at index 0.
     */
    ArrayList<MICompany_Model> micomAl;

    FarmerCompanyChangeAthuActBinding binding;

    /**
     * Request codes for startActivityForResult, one per capture device type; onActivityResult uses
     * them to pick the parser and the Verify arguments. The SecuGen path uses the literal code 2
     * instead.
     */
    private int MANTRA_CALLBACK = 2345;
    private int FM220_CALLBACK = 2346;
    private int FM220U_L1_CALLBACK= 2347;
    private int MANTRA_L1_CALLBACK= 2348;

    /**
     * Passed to Verify in the slot that follows the Aadhaar number, fixed to the value
     * "changeSupplier" on this screen.
     */
    String maritalStatus="changeSupplier";
    String VID="";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the listeners below are attached and before Loaddata,
        // whose handler writes into binding views.
        binding= DataBindingUtil.setContentView(Farmer_Company_Change_Athu_Act.this, R.layout.farmer_company_change_athu_act);
        context = Farmer_Company_Change_Athu_Act.this;
        // Created before any capture can start, because every onActivityResult branch calls Verify
        // on this object.
        nAadhaar=new RequestAadhaar();

        ab = getSupportActionBar();
        ab.setBackgroundDrawable(ContextCompat.getDrawable(this,R.drawable.menu_bg));
        ab.setTitle("MI Supplier  Change");

        binding.fGetDetalsBtn.setOnClickListener(this);
        binding.finalSubmitBt.setOnClickListener(this);

        binding.supplieListSp.setOnItemSelectedListener(this);

        // The farmer card stays hidden until a lookup succeeds; setFarmerDetails makes it visible
        // and a failed lookup hides it again.
        binding.farmerDetailsCv.setVisibility(View.GONE);

        // Starts the supplier-list request at once, so the spinner is filled while the operator is
        // still typing a farmer ID.
        Loaddata("GetDistrictWiseMICompanies");

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Get Details validates the ID field and starts the farmer lookup.
            case R.id.fGetDetals_btn:
                validation_one();

                break;

            case R.id.final_submit_Bt:

                // Index 0 is the "--Select--" placeholder, so nothing is submitted until a real
                // supplier is chosen.
                if (binding.supplieListSp.getSelectedItemPosition()==0){
                    binding.supplieListSp.requestFocusFromTouch();
                    Toast.makeText(this, "Select New Supplier", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Blocks a change to the supplier the farmer already has; only a different
                // supplier opens the device picker.
                if (newSupplerID.equalsIgnoreCase(supplerID)) {
                    Toast.makeText(this, "Current and New Supplier are Same,Plz select Another", Toast.LENGTH_LONG).show();
                }else {


                    // Hands the five device listeners to the static picker, which shows the button
                    // for each device reported as present and calls the matching listener.
                    alertDialogAadhaar(Farmer_Company_Change_Athu_Act.this,mantraClick,secuGenClick,apclFM220click,apclFM220L1click,MANTRA_L1_Click);

            }
                break;

        }
    }
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
        // The id check keeps this handler limited to the supplier spinner in case the listener is
        // attached elsewhere.
        if (adapterView.getId()==R.id.supplieList_Sp){
       try{
           // A non-zero position maps to micomAl at pos-1; for example, the third supplier sits at
           // spinner position 3 and is read from micomAl.get(2). The same-supplier warning is
           // shown here right away and is checked again at submit.
           if (adapterView.getSelectedItemPosition()!=0){
                   // position 0 is the "--Select--" entry
                   newSupplerID = micomAl.get(pos-1).getSupplierId();
                   if (newSupplerID.equalsIgnoreCase(supplerID)) {
                       Toast.makeText(Farmer_Company_Change_Athu_Act.this, "Current and New Supplier are Same,Plz select Another", Toast.LENGTH_LONG).show();
                   }
           }else {
               // Going back to the placeholder clears the choice, so a stale id from an earlier
               // selection does not stay in newSupplerID.
               newSupplerID="";
           }
       }catch (Exception e){
         // Exceptions are only logged, so a failed lookup, for example if micomAl has not loaded,
         // leaves newSupplerID at its earlier value.
         e.printStackTrace();
       }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }


    /**
     * An empty field gets an inline error and no request is made.
     */
    private void validation_one() {
        if (binding.farmerIDEt.getText().toString().equalsIgnoreCase("")) {
            binding.farmerIDEt.setError("Enter Farmer ID");
            binding.farmerIDEt.requestFocus();

            return;
        } else {
            // The typed ID gets the prefix "HP" and is stored in the static Login_Page.Fid before
            // the request starts; typing 1234 stores "HP1234".
            Login_Page.Fid = "HP"+binding.farmerIDEt.getText().toString();
            // With no network, no request is made and this method shows no message.
            if (CheckConnection.isNetworkAvailable(Farmer_Company_Change_Athu_Act.this)) {
                Loaddata("GetFarmerGenDetailsForMICompanyChange");
            }

        }
    }
    /**
     * Each call builds a new ProgressDialog and a new Handler that captures methodName, so the
     * handler can tell which request answered. Both fields are overwritten, so a second call
     * before the first finishes replaces the stored references.
     */
    private void Loaddata(final String methodName) {
        progressDialog = new ProgressDialog(Farmer_Company_Change_Athu_Act.this);
        mHandler = new android.os.Handler() {
            @Override
            public void dispatchMessage(Message msg) {
                super.dispatchMessage(msg);
                // The progress dialog is dismissed before any branch, so it closes on both success
                // and failure.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Code 100 with the supplier request means WebserviceCall.micomAl holds the list;
                // it is copied into this activity before the spinner is built from it.
                if (msg.what == 100 && methodName.equalsIgnoreCase("GetDistrictWiseMICompanies")) {

                    micomAl = WebserviceCall.micomAl;

                    supplierData();

                } else if (msg.what != 100 && methodName.equalsIgnoreCase("GetDistrictWiseMICompanies")) {
                    Toast.makeText(Farmer_Company_Change_Athu_Act.this, "try again", Toast.LENGTH_LONG).show();
                }
                // A successful lookup leaves the farmer in WebserviceCall.farmer_details_model,
                // which setFarmerDetails reads.
                if (msg.what == 100 && methodName.equalsIgnoreCase("GetFarmerGenDetailsForMICompanyChange")) {
                    setFarmerDetails();
                } else if (msg.what != 100 && methodName.equalsIgnoreCase("GetFarmerGenDetailsForMICompanyChange")) {
                    binding.farmerDetailsCv.setVisibility(View.GONE);
                    // On a failed lookup the card is hidden and the server message in
                    // WebserviceCall.AadharResponse is shown in a dialog that only closes itself.
                    AlertDialog_inf(Farmer_Company_Change_Athu_Act.this, WebserviceCall.AadharResponse);
                }


            }
        };

        // Not cancelable, so the screen stays blocked until the handler dismisses the dialog.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait.......");
        progressDialog.show();
         // CheckConnection is given the handler and method name and posts the result message back
         // to the handler above.
         conn_obj = new CheckConnection(context, mHandler, methodName);
        conn_obj.checkNetworkAvailability();
    }
    /**
     * Fills the farmer card from the shared lookup model and keeps the values that submit and
     * Verify need later.
     */
    private void setFarmerDetails() {
        binding.farmerDetailsCv.setVisibility(View.VISIBLE);
        binding.fIdTv.setText(": "+WebserviceCall.farmer_details_model.getFarmerId());
        binding.fNameTv.setText(": "+WebserviceCall.farmer_details_model.getNameOfApplicant());
        binding.ffatherTv.setText(": "+WebserviceCall.farmer_details_model.getFatherName());
        binding.fdistTv.setText(": "+WebserviceCall.farmer_details_model.getDistrictDescription());
        binding.fmandalTv.setText(": "+WebserviceCall.farmer_details_model.getMandalDescription());
        binding.fPanchayatTv.setText(": "+WebserviceCall.farmer_details_model.getPanchayatName());
        binding.fVillageTv.setText(": "+WebserviceCall.farmer_details_model.getVillageName());
        binding.fcropTv.setText(": "+WebserviceCall.farmer_details_model.getCropDescription());
        binding.fAadhaarTv.setText(": "+WebserviceCall.farmer_details_model.getAadharno());
        binding.fMobileTv.setText(": "+WebserviceCall.farmer_details_model.getMobileNo());
        binding.currentSupplierTv.setText(": "+WebserviceCall.farmer_details_model.getSupplierName());
        // The farmer's current supplier id becomes both strFID and supplerID, which the spinner
        // and submit compare against newSupplerID.
        strFID=WebserviceCall.farmer_details_model.getSupplierid();
        supplerID=strFID;
        // Aadhaar number, mobile and PIN code are kept in fields because the capture result
        // arrives later in onActivityResult and Verify needs them then.
        aadhaarID=WebserviceCall.farmer_details_model.getAadharno();
        mobileNumber=WebserviceCall.farmer_details_model.getMobileNo();
         pincode =WebserviceCall.farmer_details_model.getPIN_CODE();


    }
    /**
     * An empty list leaves the spinner without an adapter, so no supplier can be chosen.
     */
    private void supplierData() {
        if (micomAl.size() > 0) {

            ArrayList<String> suppList = new ArrayList<>();
            // The placeholder makes spinner index i match micomAl index i-1, which onItemSelected
            // depends on.
            suppList.add("--Select--");
            for (MICompany_Model item : micomAl) {

                suppList.add(item.getSupplierName());
            }
            loadSpinnerData(binding.supplieListSp, suppList, "");

        }
    }
    /**
     * Attaches a plain string adapter to the spinner. A non-empty set value selects the entry with
     * that text; an empty string, as passed by supplierData, leaves the default first entry
     * selected.
     */
    private void loadSpinnerData(Spinner s, ArrayList<String> arrayList, String set) {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, arrayList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        s.setAdapter(dataAdapter);
        if (!set.equalsIgnoreCase("")) {
            int spinnerPosition = dataAdapter.getPosition(set);
            s.setSelection(spinnerPosition);
        }
    }

    /**
     * Shared by all capture paths; onCreate creates it before any capture result can arrive.
     */
    RequestAadhaar nAadhaar;
    /**
     * Builds the PID options for FMR and FIR capture, logs them through CommonFunctions and
     * launches the capture intent with request code MANTRA_CALLBACK. If the options are null
     * nothing starts, and exceptions are only logged.
     */
    public void authenticateWithMantra() {


        try {
            String pidOptions = RequestAadhaar.getPIDOptions("FMR,FIR");
            CommonFunctions.writeLog(Farmer_Company_Change_Athu_Act.this,
                    "userAuthentication",pidOptions);
            if (pidOptions != null) {
                Log.e("PidOptions", pidOptions);

                Intent intent = new Intent("com.mantra.rdservice");
                intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                intent.putExtra("PID_OPTIONS", pidOptions);
                startActivityForResult(intent, MANTRA_CALLBACK);
            }

        } catch (Exception e) {
            Log.e("Error","" +e.toString());
        }
    }


    /**
     * Launches the registered-device capture action with no target package, using request code 2,
     * which the first branch of onActivityResult handles.
     */
    protected void userAuthentication() {
        try {
            Intent intent = new Intent();
            String pidOptions = RequestAadhaar.getPIDOptions("FMR,FIR");
            if (pidOptions != null) {
                intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                intent.putExtra("PID_OPTIONS", pidOptions);
                startActivityForResult(intent, 2);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Each device listener checks that the related service package has a launch intent before
     * capturing. When it is missing, a toast asks for the app to be installed. Any exception
     * becomes a generic toast.
     */
    View.OnClickListener apclFM220click=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                if (getPackageManager().getLaunchIntentForPackage("com.acpl.registersdk")!=null) {

                    FM220Authentication();

                }else {
                    Toast.makeText(Farmer_Company_Change_Athu_Act.this, "Please Install  Registered Device App from PlayStore for Startek(APCL FM220)", Toast.LENGTH_LONG).show();
                }
            }catch (Exception e){
                Toast.makeText(Farmer_Company_Change_Athu_Act.this, "Can not able to process request.", Toast.LENGTH_LONG).show();
            }
        }
    };


    /**
     * Same pattern for the FM220U L1 service package, which leads to FM220UL1Authentication.
     */
    View.OnClickListener apclFM220L1click=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                if (getPackageManager().getLaunchIntentForPackage("com.acpl.registersdk_l1")!=null) {

                    FM220UL1Authentication();

                }else {
                    Toast.makeText(Farmer_Company_Change_Athu_Act.this, "Please Install  Registered Device App from PlayStore for Startek(APCL FM220U L1)", Toast.LENGTH_LONG).show();
                }
            }catch (Exception e){
                Toast.makeText(Farmer_Company_Change_Athu_Act.this, "Can not able to process request.", Toast.LENGTH_LONG).show();
            }
        }
    };



    /**
     * Same pattern for the SecuGen service package, which leads to userAuthentication.
     */
    View.OnClickListener secuGenClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                if (getPackageManager().getLaunchIntentForPackage("com.secugen.rdservice")!=null) {

                    userAuthentication();

                }else {
                    Toast.makeText(Farmer_Company_Change_Athu_Act.this, "Please Install Registered Device App from PlayStore for SecuGen", Toast.LENGTH_LONG).show();
                }
            }catch (Exception e){
                Toast.makeText(Farmer_Company_Change_Athu_Act.this, "Can not able to process request.", Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Same pattern for the Mantra service package, which leads to authenticateWithMantra.
     */
    View.OnClickListener mantraClick =new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                if (getPackageManager().getLaunchIntentForPackage("com.mantra.rdservice")!=null) {

                    authenticateWithMantra();

                }else {
                    Toast.makeText(Farmer_Company_Change_Athu_Act.this, "Please install registered device app from PlayStore for RDS Mantra", Toast.LENGTH_LONG).show();
                }
            }catch (Exception e){
                Toast.makeText(Farmer_Company_Change_Athu_Act.this, "Can not able to process request.", Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Besides the toast, this one also opens the store listing for the missing service package.
     */
    View.OnClickListener MANTRA_L1_Click =new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                if (getPackageManager().getLaunchIntentForPackage("com.mantra.mfs110.rdservice")!=null) {

                    mfs110MantraL1Authentication();

                }else {
                    Toast.makeText(Farmer_Company_Change_Athu_Act.this, "Please Install  Registered Device App from PlayStore for Mantra(MFS L1)", Toast.LENGTH_LONG).show();
                    getPackageName();
                    // open the store page of the RD service app, falling back to the browser
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.mantra.mfs110.rdservice")));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.mantra.mfs110.rdservice")));
                    }
                }
            }catch (Exception e){
                Toast.makeText(Farmer_Company_Change_Athu_Act.this, "Can not able to process request.", Toast.LENGTH_LONG).show();
            }
        }
    };



    View.OnClickListener okClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

    /**
     * Launches the capture action with the standard PID options and request code FM220_CALLBACK.
     */
    protected void FM220Authentication() {
        try {

            Intent intent = new Intent();

            String pidOptions = RequestAadhaar.getPIDOptions("FMR,FIR");

            if (pidOptions != null) {
                intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                intent.putExtra("PID_OPTIONS", pidOptions);
                startActivityForResult(intent, FM220_CALLBACK);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Uses the FM220U L1 variant of the PID options and request code FM220U_L1_CALLBACK.
     */
    protected void FM220UL1Authentication() {
        try {

            Intent intent = new Intent();

            String pidOptions = RequestAadhaar.getPIDOptionsForFM220UL1("FMR,FIR");

            if (pidOptions != null) {
                intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                intent.putExtra("PID_OPTIONS", pidOptions);
                startActivityForResult(intent, FM220U_L1_CALLBACK);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds its options with the same FM220U L1 helper and reports back under MANTRA_L1_CALLBACK.
     */
    protected void mfs110MantraL1Authentication() {
        try {

            Intent intent = new Intent();

            String pidOptions = RequestAadhaar.getPIDOptionsForFM220UL1("FMR,FIR");

            if (pidOptions != null) {
                intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                intent.putExtra("PID_OPTIONS", pidOptions);
                startActivityForResult(intent, MANTRA_L1_CALLBACK);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Parses the PID data returned by the RD service app and sends it for Aadhaar verification
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every branch follows one shape. It ignores results that are not RESULT_OK or have no
        // data and reads the PID_DATA XML extra. It deserialises that XML with Simple's Persister
        // into a device-specific model stored statically on HomeData. When the response errCode is
        // "0" it calls Verify; otherwise it shows the device's errInfo. Request code 2 belongs to
        // the SecuGen path.
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    try {
                        String result = data.getStringExtra("PID_DATA");
                        // A missing PID_DATA extra means no capture came back, so a dialog says so
                        // and processing stops.
                        if (result == null) {

                            Dialogs.AlertDialogs(Farmer_Company_Change_Athu_Act.this,
                                    "Bio-Device Information!!", "Data not found");
                            return;
                        }

                        try {
                            Serializer serializer = new Persister();
                            // XML that does not match PidData throws here and is shown by the
                            // inner catch with the exception message.
                            HomeData.pidData = serializer.read(PidData.class, result);

                            Resp resp = HomeData.pidData._Resp;
                            // An errCode of "0" means the device reported a successful capture;
                            // any other code is shown to the user with its errInfo text.
                            if (resp.errCode.equalsIgnoreCase("0")) {

                                // Sends the capture with the lookup's Aadhaar number, mobile, PIN,
                                // the "1FA"-style attempt tag and both supplier ids. This branch
                                // passes no device-specific model and both trailing flags as
                                // false; the activity passes itself as each of the first two
                                // arguments.
                                nAadhaar.Verify(Farmer_Company_Change_Athu_Act.this,
                                        Farmer_Company_Change_Athu_Act.this, "Farmer_Authentication_MICompanyChange",
                                        HomeData.pidData,
                                        WebserviceCall.farmer_details_model.getAadharno(),
                                        maritalStatus, mobileNumber, pincode, "spouseAadahrno", aadhaarAttempt+"FA", "FMR",
                                        supplerID, newSupplerID, null,null, false,false);


                            } else {
                                Dialogs.AlertDialogs(Farmer_Company_Change_Athu_Act.this,
                                        "Bio-Device Information!!", resp.errInfo);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                                 Dialogs.AlertDialogs(Farmer_Company_Change_Athu_Act.this,
                                         "Bio-Device Information!!", e.getMessage());

                        }

                    } catch (Exception e) {
                        Log.e("Error", "Error while deserialize pid data", e);
                        Dialogs.AlertDialogs(Farmer_Company_Change_Athu_Act.this,
                                "Bio-Device Information!!", e.getMessage());

                    }


                }
            }
        }
        // The Mantra result is parsed into MantraPidData and passed as the device-specific model
        // with the first flag set to true. The Aadhaar number comes from the aadhaarID field,
        // which setFarmerDetails copied from the same lookup model.
        if (requestCode == MANTRA_CALLBACK) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    try {
                        String result = data.getStringExtra("PID_DATA");
                        if (result == null) {
                            Dialogs.AlertDialogs(Farmer_Company_Change_Athu_Act.this,
                                    "Bio-Device Information!!", "Data not found");
                            return;
                        }


                        try {
                            Serializer serializer = new Persister();

                            HomeData.mantraPidData = serializer.read(MantraPidData.class, result);

                            MantraResp resp = HomeData.mantraPidData._Resp;
                            if (resp.errCode.equalsIgnoreCase("0")) {

                                nAadhaar.Verify(Farmer_Company_Change_Athu_Act.this,
                                        Farmer_Company_Change_Athu_Act.this, "Farmer_Authentication_MICompanyChange",
                                        HomeData.pidData,aadhaarID,
                                        maritalStatus, mobileNumber, pincode, "spouseAadahrno",aadhaarAttempt+"FA", "FMR",
                                        supplerID,Farmer_Company_Change_Athu_Act.newSupplerID, HomeData.mantraPidData,null,true,false);

                            } else {
                                Dialogs.AlertDialogs(Farmer_Company_Change_Athu_Act.this,
                                        "Bio-Device Information!!", resp.errInfo);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Dialogs.AlertDialogs(Farmer_Company_Change_Athu_Act.this,
                                    "Bio-Device Information!!", e.getMessage());

                        }

                    } catch (Exception e) {
                        Log.e("Error", "Error while deserialize pid data", e);
                        Dialogs.AlertDialogs(Farmer_Company_Change_Athu_Act.this,
                                "Bio-Device Information!!", e.getMessage());

                    }


                }
            }
        }
        // Parses into MantraPidData, as the MANTRA_CALLBACK branch does, and calls Verify with the
        // same arguments and flags.
        if (requestCode == FM220_CALLBACK) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    try {
                        String result = data.getStringExtra("PID_DATA");
                        if (result == null) {
                            Dialogs.AlertDialogs(Farmer_Company_Change_Athu_Act.this,
                                    "Bio-Device Information!!", "Data not found");
                            return;
                        }

                        try {
                            Serializer serializer = new Persister();
                            HomeData.mantraPidData = serializer.read(MantraPidData.class, result);

                            MantraResp resp = HomeData.mantraPidData._Resp;
                            if (resp.errCode.equalsIgnoreCase("0")) {

                                nAadhaar.Verify(Farmer_Company_Change_Athu_Act.this,
                                        Farmer_Company_Change_Athu_Act.this, "Farmer_Authentication_MICompanyChange",
                                        HomeData.pidData, aadhaarID,
                                        maritalStatus, mobileNumber, pincode, "spouseAadahrno",aadhaarAttempt+"FA", "FMR",
                                        supplerID,Farmer_Company_Change_Athu_Act.newSupplerID, HomeData.mantraPidData,null, true, false);

                            } else {
                                Dialogs.AlertDialogs(Farmer_Company_Change_Athu_Act.this,
                                        "Bio-Device Information!!", resp.errInfo);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Dialogs.AlertDialogs(Farmer_Company_Change_Athu_Act.this,
                                    "Bio-Device Information!!", e.getMessage());

                        }

                    } catch (Exception e) {
                        Log.e("Error", "Error while deserialize pid data", e);
                        Dialogs.AlertDialogs(Farmer_Company_Change_Athu_Act.this,
                                "Bio-Device Information!!", e.getMessage());

                    }

                }
            }
        }
        // Parses into APCLFM220UL1PidData and passes it in the second device-model slot with the
        // second flag set to true.
        if (requestCode == FM220U_L1_CALLBACK) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    try {
                        String result = data.getStringExtra("PID_DATA");
                        if (result == null) {
                            Dialogs.AlertDialogs(Farmer_Company_Change_Athu_Act.this,
                                    "Bio-Device Information!!", "Data not found");
                            return;
                        }

                        try {
                            Serializer serializer = new Persister();

                            HomeData.apclFM220UL1PIDData = serializer.read(APCLFM220UL1PidData.class, result);
                            APCLFM220UL1Resp resp = HomeData.apclFM220UL1PIDData._Resp;

                            if (resp.errCode.equalsIgnoreCase("0")) {

                                nAadhaar.Verify(Farmer_Company_Change_Athu_Act.this,
                                        Farmer_Company_Change_Athu_Act.this, "Farmer_Authentication_MICompanyChange",
                                        HomeData.pidData, aadhaarID,
                                        maritalStatus, mobileNumber, pincode, "spouseAadahrno",aadhaarAttempt+"FA", "FMR",
                                        supplerID,Farmer_Company_Change_Athu_Act.newSupplerID, null, HomeData.apclFM220UL1PIDData,false, true);

                            } else {
                                Dialogs.AlertDialogs(Farmer_Company_Change_Athu_Act.this,
                                        "Bio-Device Information!!", resp.errInfo);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Dialogs.AlertDialogs(Farmer_Company_Change_Athu_Act.this,
                                    "Bio-Device Information!!", e.getMessage());

                        }

                    } catch (Exception e) {
                        Log.e("Error", "Error while deserialize pid data", e);
                        Dialogs.AlertDialogs(Farmer_Company_Change_Athu_Act.this,
                                "Bio-Device Information!!", e.getMessage());

                    }

                }
            }
        }

        // Parses the same APCLFM220UL1PidData type as the FM220U L1 branch and calls Verify with
        // identical arguments.
        if (requestCode == MANTRA_L1_CALLBACK) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    try {
                        String result = data.getStringExtra("PID_DATA");
                        if (result == null) {
                            Dialogs.AlertDialogs(Farmer_Company_Change_Athu_Act.this,
                                    "Bio-Device Information!!", "Data not found");
                            return;
                        }

                        try {
                            Serializer serializer = new Persister();

                            HomeData.apclFM220UL1PIDData = serializer.read(APCLFM220UL1PidData.class, result);

                            APCLFM220UL1Resp resp = HomeData.apclFM220UL1PIDData._Resp;
                            if (resp.errCode.equalsIgnoreCase("0")) {

                                nAadhaar.Verify(Farmer_Company_Change_Athu_Act.this,
                                        Farmer_Company_Change_Athu_Act.this, "Farmer_Authentication_MICompanyChange",
                                        HomeData.pidData, aadhaarID,
                                        maritalStatus, mobileNumber, pincode, "spouseAadahrno",aadhaarAttempt+"FA", "FMR",
                                        supplerID,Farmer_Company_Change_Athu_Act.newSupplerID, null, HomeData.apclFM220UL1PIDData,false, true);

                            } else {
                                Dialogs.AlertDialogs(Farmer_Company_Change_Athu_Act.this,
                                        "Bio-Device Information!!", resp.errInfo);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Dialogs.AlertDialogs(Farmer_Company_Change_Athu_Act.this,
                                    "Bio-Device Information!!", e.getMessage());
                        }

                    } catch (Exception e) {
                        Log.e("Error", "Error while deserialize pid data", e);
                        Dialogs.AlertDialogs(Farmer_Company_Change_Athu_Act.this,
                                "Bio-Device Information!!", e.getMessage());

                    }

                }
            }
        }
    }
    /**
     * A result code of "00" counts as verified and shows the dialog that returns to the home
     * screen; any other code shows a message dialog and keeps the user here to retry.
     */
    @Override
    public void Success(String result) {
        if (RequestAadhaar.result_Code.equalsIgnoreCase("00")) {
            AlertDialog(Farmer_Company_Change_Athu_Act.this, RequestAadhaar.aadhar_result);
        } else {
            AlertDialog_inf(Farmer_Company_Change_Athu_Act.this, RequestAadhaar.aadhar_result);
        }

    }

    /**
     * On a failed call the stored RequestAadhaar.AadharResponse text is shown and the screen stays
     * open.
     */
    @Override
    public void Fail(String result) {
        AlertDialog_inf(Farmer_Company_Change_Athu_Act.this, RequestAadhaar.AadharResponse);
    }

    @Override
    public void NetworkNotAvail() {
        Dialogs.AlertDialog(Farmer_Company_Change_Athu_Act.this, "Network not Available, Please try again!!");
    }
    @Override
    public void AppUpdate() {
    }

    /**
     * Message dialog for a completed change; its OK button opens Home_Act1 and finishes this
     * activity, so back does not return here.
     */
    public void AlertDialog(Context context, String str) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.alert_dialog);
        TextView text = (TextView) dialog.findViewById(R.id.message_textView);
        text.setText(str);

        Button dialogButton = (Button) dialog.findViewById(R.id.ok_button);
        // if button is clicked, close the dialog and go back to the home screen
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(new Intent(Farmer_Company_Change_Athu_Act.this, Home_Act1.class));
                finish();
            }
        });

        if (!dialog.isShowing()) {

            dialog.show();
        }

    }

    /**
     * Same layout as AlertDialog, but OK only dismisses it, so the user stays on this screen to
     * correct input or retry.
     */
    public void AlertDialog_inf(Context context, String str) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.alert_dialog);
        TextView text = (TextView) dialog.findViewById(R.id.message_textView);
        text.setText(str);

        Button dialogButton = (Button) dialog.findViewById(R.id.ok_button);
        // if button is clicked, close the custom dialog
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        if (!dialog.isShowing()) {

            dialog.show();
        }

    }

    /**
     * Back opens Home_Act1 and finishes this screen, the same exit the success dialog takes.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(Farmer_Company_Change_Athu_Act.this, Home_Act1.class));
        finish();
    }

    /**
     * Static builder for the device picker. It hides every device button and then shows those
     * whose names appear in the list from CommonFunctions.getUIDAIDevicesLIst. Each button
     * dismisses the dialog first and then calls the matching listener, so a capture app opens with
     * no picker left behind.
     */
    public static void alertDialogAadhaar(Context context, View.OnClickListener mantraOnClick,
                                          View.OnClickListener secugenOnClick, View.OnClickListener acplfm220OnClick,
                                          View.OnClickListener fm220L1Click, View.OnClickListener mantraL1Click) {

        final Dialog dialog = new Dialog(context, R.style.AlertDialogCustom);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);


        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.alert_dialog_select, null);
        ArrayList<String> devicesArr = CommonFunctions.getUIDAIDevicesLIst(context);

        TextView acpl_fm220_btn = view.findViewById(R.id.acpl_fm220_btn);
        // All options start hidden so that only devices named in the list become visible below.
        acpl_fm220_btn.setVisibility(View.GONE);
        TextView fm220UL1_btn = view.findViewById(R.id.fm220UL1_btn);
        fm220UL1_btn.setVisibility(View.GONE);
        TextView mantra_btn = view.findViewById(R.id.mantra_btn);
        mantra_btn.setVisibility(View.GONE);
        TextView secugen_btn = view.findViewById(R.id.secugen_btn);
        secugen_btn.setVisibility(View.GONE);
        TextView mantra_l1_btn = view.findViewById(R.id.mantra_l1_btn);
        mantra_l1_btn.setVisibility(View.GONE);
        TextView no_device_found = view.findViewById(R.id.no_device_found);
        no_device_found.setVisibility(View.GONE);


        // show only the buttons for the devices that are available
        if (devicesArr != null && !devicesArr.isEmpty()) {
            // The match is exact and case-sensitive, so "APCL_FM220U" and "APCL_FM220U_L1" each
            // show only their own button.
            if (devicesArr.contains("APCL_FM220U")) {
                acpl_fm220_btn.setVisibility(View.VISIBLE);
            }
            if (devicesArr.contains("APCL_FM220U_L1")) {
                fm220UL1_btn.setVisibility(View.VISIBLE);
            }
            if (devicesArr.contains("MANTRA")) {
                mantra_btn.setVisibility(View.VISIBLE);
            }
            if (devicesArr.contains("SECUGEN")) {
                secugen_btn.setVisibility(View.VISIBLE);
            }
            if (devicesArr.contains("MANTRA MFS110")) {
                mantra_l1_btn.setVisibility(View.VISIBLE);
            }
        } else {
            // With a null or empty list the no-device text is shown instead, and tapping it is the
            // way to close the dialog.
            no_device_found.setVisibility(View.VISIBLE);
        }

        // The custom style is also used as the window animation.
        dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogCustom;
        // Copies the window attributes so they can be changed; only the WRAP_CONTENT height is
        // used later, in setLayout.
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog.getWindow().getAttributes());

        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        acpl_fm220_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (acpl_fm220_btn != null) {
                    acplfm220OnClick.onClick(v);
                }

            }
        });

        fm220UL1_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (fm220UL1_btn != null) {
                    fm220L1Click.onClick(v);
                }

            }
        });

        secugen_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (secugenOnClick != null) {
                    secugenOnClick.onClick(v);
                }
            }
        });

        mantra_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (mantraOnClick != null) {
                    mantraOnClick.onClick(v);
                }
            }
        });

        mantra_l1_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (mantraL1Click != null) {
                    mantraL1Click.onClick(v);
                }
            }
        });

        no_device_found.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        // Not cancelable, so back or an outside tap cannot close the picker; one of its buttons or
        // the no-device text must be tapped.
        dialog.setCancelable(false);

        // The width is 90 percent of the screen, so on a 1080-pixel-wide display the picker is 972
        // pixels wide.
        int dialogWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.90);
        int dialogHeight = context.getResources().getDisplayMetrics().heightPixels;

        // The size is set after the content view and before show, so the first display already has
        // the 90 percent width and content height.
        dialog.getWindow().setLayout(dialogWidth, wmlp.height);

        dialog.show();
    }

}
