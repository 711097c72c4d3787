/*
 * Runs the authentication step for farmers whose documents are waiting to be processed. It loads
 * the pending records into the static array
 * WebserviceCall.MipFarmerFileProcessingAuthenticationDetails and lets the user pick a farmer ID.
 * It then shows a farmer section and a DCO section according to that farmer's ISAUTHENTICATE
 * flags. Each authentication opens a dialog that collects an Aadhaar number or VID, consent and
 * optional audio playback of the consent text, then starts a fingerprint device app through the
 * UIDAI capture intent. onActivityResult parses the returned PID XML and, when the error code is
 * "0", sends the insert through Loaddata, whose handler reacts to message codes and reads results
 * from static WebserviceCall fields. State is shared through static fields, so the list must be
 * loaded before a farmer is chosen, and a farmer must be chosen before authenticating.
 */
package com.evrolia.horticulture;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.evrolia.Hc.server.CheckConnection;
import com.evrolia.Hc.server.RequestAadhaar;
import com.evrolia.Hc.server.WebserviceCall;
import com.evrolia.rdservices.model.APCLFM220UL1PidData;
import com.evrolia.rdservices.model.APCLFM220UL1Resp;
import com.evrolia.rdservices.model.MantraPidData;
import com.evrolia.rdservices.model.MantraResp;
import com.evrolia.rdservices.model.PidData;
import com.evrolia.rdservices.model.Resp;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.simpleframework.xml.core.Persister;

public class DocumentAuthentication extends AppCompatActivity implements OnFarmerIdSelected, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    /**
     * Tapping this view opens the farmer ID list, and it displays the ID that was chosen.
     */
    private TextView selFramerIdTxt;
    /**
     * Set in onFramerIdFromList. It is compared case-insensitively with each record's Farmer_Id
     * when building selectedCatId and reading the flags.
     */
    public static String selectedFarmerId = "";
    /**
     * Comma-separated CategoryID values gathered by farmerAuthentication and dcoAuthentication
     * without duplicates. It is reset to an empty string on every farmer selection.
     */
    public static String selectedCatId = "";
    LinearLayout auth_doc_ll;
    LinearLayout farmer_auth_ll;
    LinearLayout dco_auth_ll;
    LinearLayout Farmer_spinner_LL;
    LinearLayout auth_pending_farmers;
    Button auth_submit_btn;
    TextView tv_name_farmer_auth, tv_name_dco_auth;
    ImageView img_done_farmer_auth, img_done_dco_auth;

    EditText farmer_auth_aaadhar_no;
    RadioGroup farmer_auth_authtype_rg, farmer_auth_language_rg;
    CheckBox aadharck, consentCheck;
    Button play;
    TextView consentTv;
    private MediaPlayer mp;

    ArrayAdapter<String> dataAdapter;

    /**
     * authTypeId holds the checked type button's text, compared with "Aadhaar" or "VID".
     * authTypeLang holds the language button's text, which picks the consent audio resource.
     */
    String authTypeId = "", authTypeLang = "";
    /**
     * Filled from the input field when its length is 12 (aadhaarID) or 16 (VID).
     */
    String aadhaarID = "", VID = "";
    RequestAadhaar nAadhaar;
    String farmerId = "";
    String aadhar = "";
    /**
     * Copied from the selected farmer's record. A value of "N" makes the matching section and the
     * submit button visible.
     */
    public static String ISAUTHENTICATE_FARMER_CC = "", ISAUTHENTICATE_DCO_CC = "";
    /**
     * Holds "Farmer", "DCO" or "OtherUser". AlertDialogs1 reads it to decide which done tick to
     * show after a successful authentication.
     */
    public static String authenticatedPerson = "";
    /**
     * Request codes for startActivityForResult that onActivityResult branches on. The capture
     * started by userAuthentication uses the literal 2 instead.
     */
    private int MANTRA_CALLBACK = 2345, FM220_CALLBACK = 2346, FM220U_L1_CALLBACK = 2347;

    /**
     * Set to true by onPrepared and reset to false for each new dialog. The play button ignores
     * taps while it is false.
     */
    private boolean prepared;
    /**
     * Runs ProgressUpdate once a second. A cancelled java.util.Timer cannot schedule again, so
     * each cancel below is followed by creating a new Timer.
     */
    private Timer timer;
    String currentLanguage;
    SeekBar seek_bar;

    /**
     * Built by the 1110 branch of the Loaddata handler, with the "---Select---" placeholder as its
     * first entry.
     */
    List<String> farmerIdsList = null;
    Typeface teluguFont;
    Configuration config;
    Context context;
    ActionBar ab;
    LinearLayout frmerLl;
    TextView farmerTxtView;
    ProgressDialog progressDialog;
    CheckConnection conn_obj;
    /**
     * Replaced on every Loaddata call, so only the handler from the latest call is handed to
     * CheckConnection.
     */
    Handler mHandler;

    /**
     * Shows a non-cancellable progress dialog and starts the operation named by value through
     * CheckConnection, passing a new handler that receives the outcome as a message code. The
     * handler is the only place that dismisses this progress dialog.
     */
    private void Loaddata(String value) {
        progressDialog = new ProgressDialog(DocumentAuthentication.this);
        // dispatchMessage is overridden instead of handleMessage, so the branches below run
        // whether a message arrives through the queue or is passed to dispatchMessage directly.
        mHandler = new Handler() {
            @Override
            public void dispatchMessage(Message msg) {
                super.dispatchMessage(msg);
                // The dialog is dismissed before any branch runs, so every reply code, including
                // error codes, ends the wait.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (msg.what == 1001) {
                    Dialogs.AlertDialog(DocumentAuthentication.this, "Data Not Found");
                } else if (msg.what == 1002) {
                    Dialogs.AlertDialog(DocumentAuthentication.this, "Farmer Details Not Found");
                }
                // From Android 11 a text toast exposes no view to style, so the red background and
                // centred position are applied only on older versions.
                if (msg.what == 1) {
                    System.out.println("********No New Data************");
                    Toast toast = Toast.makeText(DocumentAuthentication.this, " Valid input data", Toast.LENGTH_SHORT);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        View view = toast.getView();// get toast message ui
                        toast.setGravity(Gravity.CENTER, 0, 0);// get centre align.
                        view.setBackgroundResource(R.color.red);//set background color
                    }
                    toast.show();

                }
                // Codes 100, 11, 98 and 21 all show the text left in WebserviceCall.Error. Code
                // 101 shows the same text in a dialog instead of a toast.
                if (msg.what == 100) {
                    System.out.println("********Error Occered************");
                    Toast.makeText(DocumentAuthentication.this, WebserviceCall.Error,
                            Toast.LENGTH_LONG).show();
                }
                if (msg.what == 101) {
                    System.out.println("********Error Occered************");
                    Dialogs.AlertDialog(DocumentAuthentication.this, WebserviceCall.Error);
                }
                if (msg.what == 11 || msg.what == 98 || msg.what == 21) {
                    System.out.println("********Soap Fault or xml problem**********");
                    Toast.makeText(DocumentAuthentication.this, WebserviceCall.Error, Toast.LENGTH_LONG).show();
                }
                if (msg.what == 10) {
                    System.out.println("********No Internet Connection************");
                    Toast.makeText(DocumentAuthentication.this, "Timeout", Toast.LENGTH_LONG).show();
                }
                // The reply text goes to AlertDialogs1. Its OK button shows the done tick only if
                // that text equals "Sucessfully Authenticated".
                if (msg.what == 3000) {
                    AlertDialogs1("3000", WebserviceCall.AadharResponse);
                }
                // Both ticks are cleared before the server response is shown. If that response is
                // "Success", the OK button of AlertDialogs reloads the pending list.
                if (msg.what == 22) {
                    img_done_farmer_auth.setVisibility(View.GONE);
                    img_done_dco_auth.setVisibility(View.GONE);
                    AlertDialogs("Information!!", WebserviceCall.serverResponse);
                }
                // Only 20 and 1110 form an else-if pair. The other codes above are tested
                // independently of each other.
                if (msg.what == 20) {
                    AlertDialogs("Information!!", WebserviceCall.Error);
                } else if (msg.what == 1110) {
                    if (WebserviceCall.MipFarmerFileProcessingAuthenticationDetails != null && WebserviceCall.MipFarmerFileProcessingAuthenticationDetails.length() > 0) {
                        try {
                            // Only the first record is checked for a "No Records Found" message.
                            // When it matches, the method returns early and farmerIdsList keeps
                            // its earlier contents.
                            JSONObject jsonObject = WebserviceCall.MipFarmerFileProcessingAuthenticationDetails.getJSONObject(0);
                            if (jsonObject.has("Message")) {
                                if (jsonObject.optString("Message").equalsIgnoreCase("No Records Found")) {
                                    AlertDialogs("Information!!", "No authentication pending farmers");
                                    return;
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Rebuilds the ID list with the placeholder first and each Farmer_Id once.
                        // For example, records for A, A and B give ["---Select---", "A", "B"]. A
                        // record that fails to parse is skipped.
                        farmerIdsList = new ArrayList<>();
                        farmerIdsList.add("---Select---");
                        for (int i = 0; i < WebserviceCall.MipFarmerFileProcessingAuthenticationDetails.length(); i++) {
                            try {
                                JSONObject jsonObject = WebserviceCall.MipFarmerFileProcessingAuthenticationDetails.getJSONObject(i);
                                if (!farmerIdsList.contains(jsonObject.optString("Farmer_Id"))) {
                                    farmerIdsList.add(jsonObject.optString("Farmer_Id"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        if (farmerIdsList != null) {
                            if (farmerIdsList.size() > 0) {
                                // Reveals the row holding selFramerIdTxt so the user can open the
                                // list and pick a farmer.
                                Farmer_spinner_LL.setVisibility(View.VISIBLE);
                            } else {
                                AlertDialogs("Information!!", "No authentication pending farmers");
                            }
                        } else {
                            AlertDialogs("Information!!", "No authentication pending farmers");
                        }
                    } else {
                        AlertDialogs("Information!!", "No authentication pending farmers");
                    }
                }
            }
        };
        // The progress dialog is shown before the connection check starts, so the handler above
        // always finds it in place to dismiss.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait.......");
        progressDialog.show();
        // The context field is assigned in onCreate, so Loaddata must not run before onCreate.
        conn_obj = new CheckConnection(context, mHandler, value);
        conn_obj.checkNetworkAvailability();
    }

    /**
     * Binds the layout, sets up the action bar with an up arrow, and wires the only two click
     * listeners set in code: the farmer ID picker and the button that fetches the pending list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bio_authentication);
        context = this;
        ab = getSupportActionBar();
        ab.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.menu_bg));
        ab.setTitle("Authentication");
        ab.setHomeButtonEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);
        selFramerIdTxt = (TextView) findViewById(R.id.sel_farmer_id_txt);
        auth_doc_ll = findViewById(R.id.auth_doc_ll);
        // frmerLl and Farmer_spinner_LL are looked up with the same id, so both fields refer to
        // the same view.
        frmerLl = (LinearLayout) findViewById(R.id.Farmer_spinner_LL);
        farmerTxtView = (TextView) findViewById(R.id.FarmerTv);
        farmer_auth_ll = findViewById(R.id.farmer_auth_ll);
        dco_auth_ll = findViewById(R.id.dco_auth_ll);
        Farmer_spinner_LL = findViewById(R.id.Farmer_spinner_LL);
        auth_pending_farmers = findViewById(R.id.auth_pending_farmers);
        auth_submit_btn = findViewById(R.id.auth_submit_btn);
        tv_name_farmer_auth = findViewById(R.id.tv_name_farmer_auth);
        tv_name_dco_auth = findViewById(R.id.tv_name_dco_auth);
        img_done_farmer_auth = (ImageView) findViewById(R.id.img_done_farmer_auth);
        img_done_dco_auth = (ImageView) findViewById(R.id.img_done_dco_auth);

        // Relies on farmerIdsList having been built by a successful pending-list load.
        selFramerIdTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the placeholder before listing, and passes a copy of the list to
                // Dialogs.listViewDialog. The chosen ID comes back through onFramerIdFromList
                // because this activity is passed as the OnFarmerIdSelected receiver.
                farmerIdsList.remove("---Select---");
                Dialogs.listViewDialog(DocumentAuthentication.this, new ArrayList<>(farmerIdsList), DocumentAuthentication.this);
            }
        });

        // Fetches the pending farmers only when a network is available. The reply is handled by
        // the 1110 branch of the Loaddata handler.
        auth_pending_farmers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckConnection.isNetworkAvailable(DocumentAuthentication.this)) {
                    Loaddata("Get_Mip_DCO_AuthenticationDetails");
                } else {
                    AlertDialogs("Information", "Check Internet Connection");
                }
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The action bar up arrow is routed through onBackPressed, so it also clears the stored
        // farmer Aadhaar number.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Adds the CategoryID of every record for the selected farmer whose CategoryName starts with
     * "MI" to selectedCatId, then opens the authentication dialog. It shows "Already
     * authenticated" instead if the DCO tick is visible. For example, starting from an empty
     * string, matching IDs 5, 7 and 5 give "5", then "5,7", and the second 5 leaves it as "5,7".
     */
    public void dcoAuthentication(View view) {

        if (WebserviceCall.MipFarmerFileProcessingAuthenticationDetails != null && WebserviceCall.MipFarmerFileProcessingAuthenticationDetails.length() > 0) {
            for (int i = 0; i < WebserviceCall.MipFarmerFileProcessingAuthenticationDetails.length(); i++) {
                try {
                    JSONObject jsonObject = WebserviceCall.MipFarmerFileProcessingAuthenticationDetails.getJSONObject(i);
                    if (jsonObject.optString("CategoryName").trim().startsWith("MI") && jsonObject.optString("Farmer_Id").trim().equalsIgnoreCase(selectedFarmerId)) {
                        if (selectedCatId != null && !selectedCatId.equalsIgnoreCase("")) {
                            // Existing IDs are split on commas and compared case-insensitively
                            // with the trimmed new ID, so each ID is appended once.
                            String[] catId = selectedCatId.split(",");
                            boolean isExists = false;
                            for (String str : catId) {
                                if (str.equalsIgnoreCase(jsonObject.optString("CategoryID").trim())) {
                                    isExists = true;
                                    break;
                                }
                            }
                            if (!isExists) {
                                selectedCatId = selectedCatId + "," + jsonObject.optString("CategoryID").trim();
                            }
                        } else {
                            selectedCatId = jsonObject.optString("CategoryID").trim();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        if (img_done_dco_auth.getVisibility() == View.VISIBLE) {
            AlertDialogs("Information!!", "Already authenticated");
        } else {
            // The label text is passed as the user type. authentication treats any text that does
            // not start with "Farmer" as DCO.
            authentication(tv_name_dco_auth.getText().toString().trim());
        }
    }

    /**
     * Does the same as dcoAuthentication for the farmer section. The CategoryName prefix comes
     * from the farmer label's current text, and the tick checked is the farmer tick.
     */
    public void farmerAuthentication(View view) {
        if (WebserviceCall.MipFarmerFileProcessingAuthenticationDetails != null && WebserviceCall.MipFarmerFileProcessingAuthenticationDetails.length() > 0) {
            for (int i = 0; i < WebserviceCall.MipFarmerFileProcessingAuthenticationDetails.length(); i++) {
                try {
                    JSONObject jsonObject = WebserviceCall.MipFarmerFileProcessingAuthenticationDetails.getJSONObject(i);
                    // Because the prefix is read from the label, changing that label's text
                    // changes which records add to selectedCatId.
                    if (jsonObject.optString("CategoryName").trim().startsWith(tv_name_farmer_auth.getText().toString().trim()) && jsonObject.optString("Farmer_Id").trim().equalsIgnoreCase(selectedFarmerId)) {
                        if (selectedCatId != null && !selectedCatId.equalsIgnoreCase("")) {
                            String[] catId = selectedCatId.split(",");
                            boolean isExists = false;
                            for (String str : catId) {
                                if (str.equalsIgnoreCase(jsonObject.optString("CategoryID").trim())) {
                                    isExists = true;
                                    break;
                                }
                            }
                            if (!isExists) {
                                selectedCatId = selectedCatId + "," + jsonObject.optString("CategoryID").trim();
                            }
                        } else {
                            selectedCatId = jsonObject.optString("CategoryID").trim();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        if (img_done_farmer_auth.getVisibility() == View.VISIBLE) {
            AlertDialogs("Information!!", "Already authenticated");
        } else {
            authentication(tv_name_farmer_auth.getText().toString().trim());
        }
    }

    /**
     * Blocks submission while any visible section lacks its done tick. Ticks are set only in
     * AlertDialogs1 after a successful authentication reply. When both checks pass, the insert is
     * sent through Loaddata.
     */
    public void authDocumentSubmit(View view) {

        if (farmer_auth_ll.getVisibility() == View.VISIBLE && img_done_farmer_auth.getVisibility() == View.GONE) {
            AlertDialogs("Information!!", "Provide Farmer authentication");
            return;
        }
        if (dco_auth_ll.getVisibility() == View.VISIBLE && img_done_dco_auth.getVisibility() == View.GONE) {
            AlertDialogs("Information!!", "Provide DCO authentication");
            return;
        }
        if (CheckConnection.isNetworkAvailable(DocumentAuthentication.this)) {
            Loaddata("MIP_INSERT_FARMER_DCO_AUADETAILS_FILEPROCESSING");
        } else {
            AlertDialogs("Information", "Check Internet Connection");
        }

    }

    /**
     * The activity is attached as the completion listener in authentication and the play handler.
     * Rewinding to 0 and relabelling as "Play" lets the next tap start playback from the
     * beginning.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        play.setText("Play");
        if (mp != null) {
            mp.seekTo(0);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Unlocks the play button and seek bar dragging for the current player.
        prepared = true;
    }

    /**
     * Receives the ID chosen in the list dialog. It resets selectedCatId and both ticks, and
     * records the ID in selectedFarmerId and Home_Act1.Farmer_ID. It then copies the Aadhaar
     * number and both flags from the first matching record into static fields and sets section
     * visibility from the flags.
     */
    @Override
    public void onFramerIdFromList(String item) {
        selFramerIdTxt.setText(item);
        selectedCatId = "";
        if (item != null) {
            auth_doc_ll.setVisibility(View.VISIBLE);
            img_done_farmer_auth.setVisibility(View.GONE);
            img_done_dco_auth.setVisibility(View.GONE);
            selectedFarmerId = item;
            Home_Act1.Farmer_ID=item;
            if (WebserviceCall.MipFarmerFileProcessingAuthenticationDetails != null && WebserviceCall.MipFarmerFileProcessingAuthenticationDetails.length() > 0) {
                for (int i = 0; i < WebserviceCall.MipFarmerFileProcessingAuthenticationDetails.length(); i++) {
                    try {
                        JSONObject jsonObject = WebserviceCall.MipFarmerFileProcessingAuthenticationDetails.getJSONObject(i);
                        // The break after the first match means later records for the same farmer
                        // do not change the Aadhaar number or the flags.
                        if (jsonObject.optString("Farmer_Id").equalsIgnoreCase(selectedFarmerId)) {
                            WebserviceCall.MipFileFarmerAadhar = jsonObject.optString("FARMER_AADHARNO");
                            ISAUTHENTICATE_FARMER_CC = jsonObject.optString("ISAUTHENTICATE_FARMER_CC");
                            ISAUTHENTICATE_DCO_CC = jsonObject.optString("ISAUTHENTICATE_DCO_CC");
                            // "N" in any letter case shows the section and the submit button. Any
                            // other value hides only the section.
                            if (ISAUTHENTICATE_FARMER_CC.equalsIgnoreCase("N")) {
                                farmer_auth_ll.setVisibility(View.VISIBLE);
                                auth_submit_btn.setVisibility(View.VISIBLE);

                            } else {
                                farmer_auth_ll.setVisibility(View.GONE);
                            }
                            if (ISAUTHENTICATE_DCO_CC.equalsIgnoreCase("N")) {
                                dco_auth_ll.setVisibility(View.VISIBLE);
                                auth_submit_btn.setVisibility(View.VISIBLE);
                            } else {
                                dco_auth_ll.setVisibility(View.GONE);
                            }
                            break;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                Dialogs.AlertDialog(DocumentAuthentication.this, "Data Not Found");
            }

        } else {
            // A null item hides both the document area and the submit button.
            auth_doc_ll.setVisibility(View.GONE);
            auth_submit_btn.setVisibility(View.GONE);
        }

    }

    /**
     * Shows message in a titleless, transparent, non-cancellable dialog whose OK button only
     * dismisses it, so the user must tap OK to go on.
     */
    public void checkConsentDialog(String message) {
        final Dialog dialog = new Dialog(DocumentAuthentication.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.exitdialog_animation1;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.alert_dialog);
        dialog.setCancelable(false);

        TextView tvMessage = (TextView) dialog.findViewById(R.id.message_textView);
        tvMessage.setText(message);
        Button btnOk = (Button) dialog.findViewById(R.id.ok_button);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }

        });
        if (!dialog.isShowing())
            dialog.show();
    }

    /**
     * getApplicationInfo throws NameNotFoundException for a package that is not installed, and
     * that exception is turned into false.
     */
    public boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Builds PID options for "FMR,FIR" through RequestAadhaar, logs them, and starts the UIDAI
     * fingerprint capture action with request code 2, which the last branch of onActivityResult
     * handles. No package is set, so Android resolves the action among installed apps. An
     * ActivityNotFoundException falls into the catch and is only printed.
     */
    protected void userAuthentication() {
        try {
            Intent intent = new Intent();
            String pidOptions = RequestAadhaar.getPIDOptions("FMR,FIR");
            CommonFunctions.writeLog(DocumentAuthentication.this, "userAuthentication", pidOptions);
            // A null options string means no capture is started and nothing is shown to the user.
            if (pidOptions != null) {
                intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                intent.putExtra("PID_OPTIONS", pidOptions);
                startActivityForResult(intent, 2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        // Clears the Aadhaar number copied from the last chosen farmer so it does not outlive this
        // screen.
        WebserviceCall.MipFileFarmerAadhar = null;
        super.onBackPressed();
    }

    /**
     * Builds and shows the authentication dialog for userType: text starting with "Farmer" selects
     * Farmer, anything else selects DCO. It creates a fresh MediaPlayer with the default consent
     * audio, resets the prepared flag and timer, and fills the input fields that the inner
     * listeners and onActivityResult later read.
     */
    public void authentication(String userType) {

        if (userType.startsWith("Farmer")) {
            WebserviceCall.authenticateUserType = "Farmer";
            authenticatedPerson = "Farmer";
        } else {
            WebserviceCall.authenticateUserType = "DCO";
            authenticatedPerson = "DCO";
        }

        nAadhaar = new RequestAadhaar();
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_authentication);
        dialog.getWindow().setBackgroundDrawableResource(R.color.green);

        dialog.setTitle("Authentication");


        // The seek bar's maximum is the audio duration in milliseconds, which matches the
        // positions ProgressUpdate reports.
        mp = MediaPlayer.create(context, R.raw.speech);
        //seekbar declaration
        seek_bar = (SeekBar) dialog.findViewById(R.id.seek_bar);

        //seek bar max value is the media duration
        seek_bar.setMax(mp.getDuration());
        // A new Timer is created for each dialog because a timer cancelled in an earlier dialog
        // cannot be reused.
        prepared = false;
        timer = new Timer();
        // The context field holds this activity, so these casts register onPrepared and
        // onCompletion above.
        mp.setOnPreparedListener((OnPreparedListener) context);
        mp.setOnCompletionListener((OnCompletionListener) context);

        //change press on the seek bar
        seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Seeks only on user drags. Progress set by ProgressUpdate arrives with fromUser
                // false, so it does not seek the player back to its own position.
                if (prepared && fromUser) {
                    //change position click on the seekbar touch
                    mp.seekTo(progress);
                }
            }

            //calls when user first touches the seek bar
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            //calls once the user finishes the touch on the seek bar
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // These fields are reassigned each time a dialog opens, so the listeners and
        // onActivityResult always read the most recent dialog's views.
        farmer_auth_aaadhar_no = dialog.findViewById(R.id.farmer_auth_aaadhar_no);
        farmer_auth_language_rg = dialog.findViewById(R.id.farmer_auth_consent_rg);
        aadharck = dialog.findViewById(R.id.farmer_auth_aaadhar_no_ck);
        consentTv = dialog.findViewById(R.id.consent_tv);
        play = (Button) dialog.findViewById(R.id.play_button);
        consentCheck = dialog.findViewById(R.id.farmer_auth_consent_ck);
        farmer_auth_authtype_rg = dialog.findViewById(R.id.farmer_auth_authtype_type);


        // For a farmer, the availability row is shown, the Aadhaar type is preselected, the VID
        // option is hidden, and the field is locked holding the fetched Aadhaar number. For a DCO,
        // the type must be chosen by hand.
        if (WebserviceCall.authenticateUserType.equalsIgnoreCase("Farmer")) {
            ((LinearLayout) dialog.findViewById(R.id.farmer_availability_ll)).setVisibility(View.VISIBLE);
            ((RadioButton) dialog.findViewById(R.id.farmer_auth_aadhaar)).setChecked(true);
            // Set here directly because the type group's listener is registered below and does not
            // see this preselection. For the same reason, no input filter is installed on this
            // path.
            authTypeId = "Aadhaar";
            ((RadioButton) dialog.findViewById(R.id.farmer_auth_vid)).setVisibility(View.GONE);
            ((EditText) dialog.findViewById(R.id.farmer_auth_aaadhar_no)).setEnabled(false);
            ((EditText) dialog.findViewById(R.id.farmer_auth_aaadhar_no)).setFocusableInTouchMode(false);
            ((EditText) dialog.findViewById(R.id.farmer_auth_aaadhar_no)).setFocusable(false);
            ((EditText) dialog.findViewById(R.id.farmer_auth_aaadhar_no)).setText(WebserviceCall.MipFileFarmerAadhar);
            ((LinearLayout) dialog.findViewById(R.id.aadhaar_ll)).setVisibility(View.VISIBLE);

        } else {
            ((LinearLayout) dialog.findViewById(R.id.farmer_availability_ll)).setVisibility(View.GONE);
        }

        ((RadioGroup) dialog.findViewById(R.id.farmer_availability_rg)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the checked id from the group again. -1 means nothing is checked, and then
                // nothing changes.
                int checkeId = ((RadioGroup) dialog.findViewById(R.id.farmer_availability_rg)).getCheckedRadioButtonId();
                if (checkeId != -1) {
                    String text = ((RadioButton) dialog.findViewById(checkeId)).getText().toString();
                    // "YES" relocks the field with the farmer's stored Aadhaar number. Any other
                    // choice unlocks and clears it so another person's number can be typed.
                    if (text.equalsIgnoreCase("YES")) {
                        ((EditText) dialog.findViewById(R.id.farmer_auth_aaadhar_no)).setEnabled(false);
                        ((EditText) dialog.findViewById(R.id.farmer_auth_aaadhar_no)).setFocusableInTouchMode(false);
                        ((EditText) dialog.findViewById(R.id.farmer_auth_aaadhar_no)).setFocusable(false);
                        ((EditText) dialog.findViewById(R.id.farmer_auth_aaadhar_no)).setText(WebserviceCall.MipFileFarmerAadhar);
                        authenticatedPerson = "Farmer";
                        WebserviceCall.authenticateUserType = "Farmer";
                    } else {
                        ((EditText) dialog.findViewById(R.id.farmer_auth_aaadhar_no)).setEnabled(true);
                        ((EditText) dialog.findViewById(R.id.farmer_auth_aaadhar_no)).setFocusableInTouchMode(true);
                        ((EditText) dialog.findViewById(R.id.farmer_auth_aaadhar_no)).setFocusable(true);
                        ((EditText) dialog.findViewById(R.id.farmer_auth_aaadhar_no)).setText("");
                        // AlertDialogs1 treats "OtherUser" like "Farmer" and shows the farmer
                        // tick.
                        authenticatedPerson = "OtherUser";
                        WebserviceCall.authenticateUserType = "OtherUser";
                    }

                }

            }
        });
        farmer_auth_authtype_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Any change of type clears the input, its error and the show-digits box, so a
                // number typed under one type is never checked against the other type's length.
                int checkedRadioButtonId = farmer_auth_authtype_rg.getCheckedRadioButtonId();
                farmer_auth_aaadhar_no.setText("");
                farmer_auth_aaadhar_no.setError(null);
                aadharck.setChecked(false);
                if (checkedRadioButtonId != -1) {
                    ((LinearLayout) dialog.findViewById(R.id.aadhaar_ll)).setVisibility(View.VISIBLE);
                    RadioButton radioButton = (RadioButton) dialog.findViewById(checkedRadioButtonId);
                    authTypeId = radioButton.getText().toString();
                    farmer_auth_aaadhar_no.requestFocus();
                    if (authTypeId.equalsIgnoreCase("Aadhaar")) {
                        // Combines the letters-and-digits filter with a maximum length of 12 for
                        // Aadhaar or 16 for VID. Longer input is cut at that length.
                        farmer_auth_aaadhar_no.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(12)});
                    }
                    if (authTypeId.equalsIgnoreCase("VID")) {
                        farmer_auth_aaadhar_no.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(16)});
                    }
                } else {
                    ((LinearLayout) dialog.findViewById(R.id.aadhaar_ll)).setVisibility(View.GONE);
                }

            }
        });
        farmer_auth_language_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Pauses any playback, replaces the timer and relabels the button "Play". The next
                // tap therefore creates a new player for the newly chosen language.
                int checkedRadioButtonId = farmer_auth_language_rg.getCheckedRadioButtonId();
                if (checkedRadioButtonId != -1) {
                    if (mp.isPlaying()) {
                        mp.pause();
                        timer.cancel();
                        timer = new Timer();


                    }
                    ((Button) dialog.findViewById(R.id.play_button)).setText("Play");
                    RadioButton radioButton = (RadioButton) dialog.findViewById(checkedRadioButtonId);
                    // The button's text is stored and compared with "English" and "Telugu". A
                    // label that matches neither leaves the locale unchanged but still affects the
                    // audio choice in the play handler.
                    authTypeLang = radioButton.getText().toString();
                    if (authTypeLang.equalsIgnoreCase("English")) {
                        currentLanguage = "en";
                        Locale locale = new Locale(currentLanguage);
                        Locale.setDefault(locale);
                        config = new Configuration();
                        config.locale = locale;
                        // After the default locale and base resources are updated,
                        // R.string.consent is set again so the consent text is resolved for the
                        // new locale.
                        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
                        consentTv.setText(R.string.consent);
                    }
                    if (authTypeLang.equalsIgnoreCase("Telugu")) {
                        currentLanguage = "te";
                        Locale locale = new Locale(currentLanguage);
                        Locale.setDefault(locale);
                        System.out.println("My current language: " + Locale.getDefault());
                        config = new Configuration();
                        config.locale = locale;
                        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
                        consentTv.setText(R.string.consent);
                        consentTv.setTypeface(teluguFont);
                    }
                } else {
                    // With no language checked, the screen falls back to English resources.
                    currentLanguage = "en";
                    Locale locale = new Locale(currentLanguage);
                    Locale.setDefault(locale);
                    config = new Configuration();
                    config.locale = locale;
                    getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
                    consentTv.setText(R.string.consent);

                }
            }
        });

        aadharck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecked masks the number with password dots, and checked shows the digits in
                // plain text.
                if (isChecked == false) {
                    farmer_auth_aaadhar_no.setTransformationMethod(new PasswordTransformationMethod());
                } else {
                    farmer_auth_aaadhar_no.setTransformationMethod(null);
                }
            }
        });

        ImageView closePopup = (ImageView) dialog.findViewById(R.id.imageView_close);
        closePopup.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        // Button labels drive playback. "Play" or "Stop" creates a new player and starts from the
        // beginning, and "Pause" resumes the current one. For example, Play→start (label Stop),
        // tap while playing→pause (label Pause), tap→resume (label Stop), completion→label Play.
        // Taps before onPrepared are ignored.
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!prepared) {
                    return;
                }
                if (mp.isPlaying()) {
                    mp.pause();
                    ((Button) dialog.findViewById(R.id.play_button)).setText("Pause");
                    // Progress updates stop while paused. The cancelled timer is replaced so the
                    // resume path can schedule on it again.
                    timer.cancel();
                    timer = new Timer();
                } else {
                    String s = "";
                    s = ((Button) dialog.findViewById(R.id.play_button)).getText().toString();
                    if (s.equalsIgnoreCase("Play") || s.equalsIgnoreCase("Stop")) {
                        if (mp != null) {
                            if (mp.isPlaying()) {
                                mp.stop();
                            }
                            // The old player is released before a new one is created from the
                            // chosen language's resource, so only one player holds audio
                            // resources.
                            mp.release();
                            mp = null;
                        }
                        if (authTypeLang.equalsIgnoreCase("Telugu")) {
                            mp = MediaPlayer.create(context, R.raw.telugu);
                        } else {
                            mp = MediaPlayer.create(context, R.raw.speech);
                        }
                        mp.start();
                        mp.setOnCompletionListener((OnCompletionListener) context);
                        ((Button) dialog.findViewById(R.id.play_button)).setText("Stop");
                        // Reports the position immediately and then every 1000 ms until the timer
                        // is cancelled.
                        timer.schedule(new ProgressUpdate(), 0, 1000);
                    } else if (s.equalsIgnoreCase("Pause")) {
                        mp.start();
                        mp.setOnCompletionListener((OnCompletionListener) context);
                        ((Button) dialog.findViewById(R.id.play_button)).setText("Stop");
                        timer.schedule(new ProgressUpdate(), 0, 1000);
                    }

                }
            }
        });
        ((Button) dialog.findViewById(R.id.farmer_auth_scan_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Validates the input before any device is offered: a type must be chosen, the
                // field must not be empty, and its length must be 12 or 16. A 12-character entry
                // is rejected under the VID type, and a 16-character entry is taken as a VID.
                if (farmer_auth_authtype_rg.getCheckedRadioButtonId() == -1) {
                    Dialogs.AlertDialogs(context, "Information!!", "Please select Authenticaton Type");
                    return;
                }

                if (farmer_auth_aaadhar_no.getText().toString().equalsIgnoreCase("")) {
                    if (authTypeId.equalsIgnoreCase("Aadhaar")) {
                        farmer_auth_aaadhar_no.setError("Enter Aadhaar No");
                        farmer_auth_aaadhar_no.requestFocus();
                        return;
                    }
                    if (authTypeId.equalsIgnoreCase("VID")) {
                        farmer_auth_aaadhar_no.setError("Enter VID");
                        farmer_auth_aaadhar_no.requestFocus();
                        return;
                    }
                } else {
                    // For example, a 10-digit entry reaches this branch and shows the "incorrect"
                    // error for the current type.
                    if (farmer_auth_aaadhar_no.getText().toString().length() != 12 && farmer_auth_aaadhar_no.getText().toString().length() != 16) {
                        if (authTypeId.equalsIgnoreCase("Aadhaar")) {
                            farmer_auth_aaadhar_no.setError("Aadhaar No is incorrect");
                            farmer_auth_aaadhar_no.requestFocus();
                            return;
                        }
                        if (authTypeId.equalsIgnoreCase("VID")) {
                            farmer_auth_aaadhar_no.setError("VID is incorrect");
                            farmer_auth_aaadhar_no.requestFocus();
                            return;
                        }

                    } else {


                        if (farmer_auth_aaadhar_no.getText().toString().length() == 12) {
                            if (authTypeId.equalsIgnoreCase("Aadhaar")) {
                                aadhaarID = farmer_auth_aaadhar_no.getText().toString().trim();
                            }
                            if (authTypeId.equalsIgnoreCase("VID")) {
                                farmer_auth_aaadhar_no.setError("VID is incorrect");
                                farmer_auth_aaadhar_no.requestFocus();
                                return;
                            }
                        } else {
                            if (farmer_auth_aaadhar_no.getText().toString().length() == 16) {
                                VID = farmer_auth_aaadhar_no.getText().toString().trim();
                            }

                        }

                    }
                }

                // Masks the field and then unchecks the show-digits box, so the number is hidden
                // while a device is chosen.
                if (aadharck.isChecked() == false) {
                    farmer_auth_aaadhar_no.setTransformationMethod(new PasswordTransformationMethod());
                } else {
                    farmer_auth_aaadhar_no.setTransformationMethod(null);
                }
                aadharck.setChecked(false);
                // Stores the number again by length so aadhaarID or VID reflects the field as it
                // stands now.
                if (farmer_auth_aaadhar_no.getText().toString().length() == 12) {
                    aadhaarID = farmer_auth_aaadhar_no.getText().toString().trim();
                } else {
                    if (farmer_auth_aaadhar_no.getText().toString().length() == 16) {
                        VID = farmer_auth_aaadhar_no.getText().toString().trim();
                    }

                }

                // Consent must be ticked and a network available before the device picker opens.
                // The four listeners passed in start the matching capture flows.
                if (consentCheck.isChecked()) {
                    if (CheckConnection.isNetworkAvailable(context)) {
                        alertDialog(DocumentAuthentication.this, mantraClick, secuGenClick, apclFM220click, apclFM220_L1_click);
                    } else {
                        Toast toast = Toast.makeText(context, "Check Internet Connection", Toast.LENGTH_SHORT);
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                            View view = toast.getView();// Get toast message ui
                            toast.setGravity(Gravity.CENTER, 0, 0);// get centre align
                            view.setBackgroundResource(R.color.red);//set background color
                        }
                        toast.show();

                    }
                } else {
                    checkConsentDialog("Please check consent");
                }

            }
        });

        dialog.show();

    }

    /**
     * Runs on the timer's background thread and reads the player's position in milliseconds. It
     * passes the position in arg1 to mHandler1 by calling dispatchMessage directly instead of
     * sending the message. Exceptions are caught so one failed read does not end the task.
     */
    private class ProgressUpdate extends TimerTask {
        public ProgressUpdate() {
        }

        @Override
        public void run() {
            try {
                if (mp != null) {
                    int position = mp.getCurrentPosition();
                    Message message = new Message();
                    message.arg1 = position;
                    mHandler1.dispatchMessage(message);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Sets the seek bar to the position carried in arg1. The bar's maximum is the audio duration,
     * so both are in milliseconds.
     */
    public Handler mHandler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            seek_bar.setProgress(msg.arg1);
        }
    };
    // Allows only ASCII letters and digits
    InputFilter filter = new InputFilter() {
        // Checks every inserted character. One character outside the class rejects the whole
        // inserted chunk by returning an empty string, and null keeps the input unchanged. For
        // example, pasting "12 34" inserts nothing.
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            for (int i = start; i < end; i++) {
                if (!Pattern.compile("[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890]*").matcher(String.valueOf(source.charAt(i))).matches()) {
                    return "";
                }
            }

            return null;
        }

    };

    /**
     * Handles three capture results by request code. Each parses the PID_DATA XML with Simple XML
     * into a model stored on HomeData and records which device type was used. On error code "0",
     * it sets WebserviceCall.UVID from the field and sends the insert. Otherwise, or when parsing
     * fails, it shows the device's error information or the exception message.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        /**
         * Mantra and APCL FM220 devices
         */
        if (requestCode == MANTRA_CALLBACK && resultCode == RESULT_OK && data != null) {
            try {
                String result = data.getStringExtra("PID_DATA");
                if (result != null) {
                    try {
                        // MANTRA_CALLBACK is also used by FM220Authentication, so that device's
                        // result is parsed here too, as MantraPidData.
                        HomeData.mantraPidData = new Persister().read(MantraPidData.class, result);

                        MantraResp resp = HomeData.mantraPidData._Resp;
                        // The device type is recorded before the error code is checked, so it is
                        // set even for a failed capture.
                        WebserviceCall.whichUIDAIDevice = "ALL_NEW_DEVICES";
                        if (resp.errCode.equalsIgnoreCase("0")) {
                            String aadharNo = "";
                            // The number is taken from the field at result time. A length of 12
                            // fills aadhaarID and 16 fills VID, and any other length leaves
                            // aadharNo empty.
                            if (farmer_auth_aaadhar_no.getText().toString().length() == 12) {
                                aadharNo = aadhaarID = farmer_auth_aaadhar_no.getText().toString().trim();
                            } else {
                                if (farmer_auth_aaadhar_no.getText().toString().length() == 16) {
                                    aadharNo = VID = farmer_auth_aaadhar_no.getText().toString().trim();
                                }
                            }
                            if (CheckConnection.isNetworkAvailable(DocumentAuthentication.this)) {
                                WebserviceCall.UVID = aadharNo;
                                // The insert reply comes back to the Loaddata handler, where code
                                // 3000 shows the text that can set the done tick.
                                Loaddata("Insert_Authenticate_Farmer_Supplier_L1");
                            }

                        } else {
                            Dialogs.AlertDialogs(this, "Bio-Device Information!!", resp.errInfo);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Dialogs.AlertDialogs(this, "Bio-Device Information!!", e.getMessage());
                    }

                } else {
                    Dialogs.AlertDialogs(this, "Bio-Device Information!!", "Data not found");
                }
            } catch (Exception e) {
                Log.e("Error", "Error while deserialize pid data", e);
                Dialogs.AlertDialogs(this, "Bio-Device Information!!", e.getMessage());
            }
        }


        /**
         * APCL FM220U L1 device
         */
        if (requestCode == FM220U_L1_CALLBACK && resultCode == RESULT_OK) {
            // This branch records the device type before checking for null data. Unlike the other
            // branches, a null intent is tolerated and produces no message.
            WebserviceCall.whichUIDAIDevice = "FM220U_L1";
            if (data != null) {
                try {
                    String result = data.getStringExtra("PID_DATA");
                    if (result != null) {
                        try {

                            HomeData.apclFM220UL1PIDData = new Persister().read(APCLFM220UL1PidData.class, result);
                            APCLFM220UL1Resp resp = HomeData.apclFM220UL1PIDData._Resp;
                            if (resp.errCode.equalsIgnoreCase("0")) {
                                String aadharNo = "";
                                if (farmer_auth_aaadhar_no.getText().toString().length() == 12) {
                                    aadharNo = aadhaarID = farmer_auth_aaadhar_no.getText().toString().trim();
                                } else {
                                    if (farmer_auth_aaadhar_no.getText().toString().length() == 16) {
                                        aadharNo = VID = farmer_auth_aaadhar_no.getText().toString().trim();
                                    }
                                }
                                if (CheckConnection.isNetworkAvailable(DocumentAuthentication.this)) {
                                    WebserviceCall.UVID = aadharNo;
                                    Loaddata("Insert_Authenticate_Farmer_Supplier_L1");
                                }
                            } else {
                                Dialogs.AlertDialogs(this, "Bio-Device Information!!", resp.errInfo);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Dialogs.AlertDialogs(this, "Bio-Device Information!!", e.getMessage());
                        }

                    } else {
                        Dialogs.AlertDialogs(this, "Bio-Device Information!!", "Data not found");
                    }
                } catch (Exception e) {
                    Log.e("Error", "Error while deserialize pid data", e);
                    Dialogs.AlertDialogs(this, "Bio-Device Information!!", e.getMessage());
                }
            }
        }


        /**
         * SecuGen device
         */
        if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            try {

                String result = data.getStringExtra("PID_DATA");
                if (result != null) {
                    try {

                        HomeData.pidData = new Persister().read(PidData.class, result);

                        Resp resp = HomeData.pidData._Resp;
                        WebserviceCall.whichUIDAIDevice = "ALL_OLD_DEVICE";
                        if (resp.errCode.equalsIgnoreCase("0")) {

                            String aadharNo = "";
                            if (farmer_auth_aaadhar_no.getText().toString().length() == 12) {
                                aadharNo = aadhaarID = farmer_auth_aaadhar_no.getText().toString().trim();
                            } else {
                                if (farmer_auth_aaadhar_no.getText().toString().length() == 16) {
                                    aadharNo = VID = farmer_auth_aaadhar_no.getText().toString().trim();
                                }
                            }
                            if (CheckConnection.isNetworkAvailable(DocumentAuthentication.this)) {
                                WebserviceCall.UVID = aadharNo;
                                Loaddata("Insert_Authenticate_Farmer_Supplier_L1");
                            }
                        } else {
                            Dialogs.AlertDialogs(this, "Bio-Device Information!!", resp.errInfo);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Dialogs.AlertDialogs(this, "Bio-Device Information!!", e.getMessage());
                    }

                } else {
                    Dialogs.AlertDialogs(this, "Bio-Device Information!!", "Data not found");
                }
            } catch (Exception e) {
                Log.e("Error", "Error while deserialize pid data", e);
                Dialogs.AlertDialogs(this, "Bio-Device Information!!", e.getMessage());
            }
        }

    }

    /**
     * Shows a non-cancellable dialog with one OK button. When the message is "Success" (any letter
     * case), OK reloads the pending list through Loaddata, or reports that there is no connection.
     */
    public void AlertDialogs(final String title, final String message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(DocumentAuthentication.this);
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                dialog.dismiss();
                if (message.equalsIgnoreCase("Success")) {
                    if (CheckConnection.isNetworkAvailable(DocumentAuthentication.this)) {
                        Loaddata("Get_Mip_DCO_AuthenticationDetails");
                    } else {
                        AlertDialogs("Information", "Check Internet Connection");
                    }
                }
            }
        });
        alertDialog.setCancelable(false);
        alertDialog.show();

    }

    /**
     * Shows successMsg in a custom, non-cancellable dialog. On OK, an exact "Sucessfully
     * Authenticated" (any letter case) shows the done tick chosen by authenticatedPerson: the
     * farmer tick for "Farmer" or "OtherUser", the DCO tick for "DCO". These ticks are what
     * authDocumentSubmit requires.
     */
    public void AlertDialogs1(final String message, final String successMsg) {
        final Dialog dialog = new Dialog(DocumentAuthentication.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.exitdialog_animation1;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.alert_dialog);
        dialog.setCancelable(false);

        TextView tvMessage = (TextView) dialog.findViewById(R.id.message_textView);
        tvMessage.setText(successMsg);
        Button btnOk = (Button) dialog.findViewById(R.id.ok_button);
        btnOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {


                    if (successMsg.equalsIgnoreCase("Sucessfully Authenticated")) {
                        if (!authenticatedPerson.equalsIgnoreCase("") && authenticatedPerson.startsWith("Farmer")) {
                            img_done_farmer_auth.setVisibility(View.VISIBLE);
                        } else if (!authenticatedPerson.equalsIgnoreCase("") && authenticatedPerson.startsWith("OtherUser")) {
                            img_done_farmer_auth.setVisibility(View.VISIBLE);
                        } else if (!authenticatedPerson.equalsIgnoreCase("") && authenticatedPerson.startsWith("DCO")) {
                            img_done_dco_auth.setVisibility(View.VISIBLE);
                        }
                    }
                    dialog.dismiss();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        if (!dialog.isShowing())
            dialog.show();
    }

    /**
     * Builds a device picker from mContext. All four device buttons and the no-device text start
     * hidden, and each button whose key appears in CommonFunctions.getUIDAIDevicesLIst is then
     * shown. A null or empty list shows only the no-device text. Each button dismisses the picker
     * before calling its listener, and the dialog cannot be cancelled by touching outside it.
     */
    public static void alertDialog(final Context mContext, View.OnClickListener mantraOnClick, View.OnClickListener secugenOnClick, View.OnClickListener acplfm220OnClick, View.OnClickListener fm220L1Click) {
        final Dialog dialog = new Dialog(mContext, R.style.AlertDialogCustom);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final LayoutInflater factory = LayoutInflater.from(mContext);
        final View textEntryView = factory.inflate(R.layout.alert_dialog_select, null);


        ArrayList<String> installedUIDAIDevices = CommonFunctions.getUIDAIDevicesLIst(mContext);
        TextView apclfm220btn = (TextView) textEntryView.findViewById(R.id.acpl_fm220_btn);
        apclfm220btn.setVisibility(View.GONE);
        TextView apclfm220UL1btn = (TextView) textEntryView.findViewById(R.id.fm220UL1_btn);
        apclfm220UL1btn.setVisibility(View.GONE);
        TextView mantraBtn = (TextView) textEntryView.findViewById(R.id.mantra_btn);
        mantraBtn.setVisibility(View.GONE);
        TextView secugenBtn = (TextView) textEntryView.findViewById(R.id.secugen_btn);
        secugenBtn.setVisibility(View.GONE);
        TextView noDeviceFound = (TextView) textEntryView.findViewById(R.id.no_device_found);
        noDeviceFound.setVisibility(View.GONE);

        if (installedUIDAIDevices != null && !installedUIDAIDevices.isEmpty()) {
            //Apcl fm220
            if (installedUIDAIDevices.contains("APCL_FM220U")) {
                apclfm220btn.setVisibility(View.VISIBLE);
            }

            //Mantra
            if (installedUIDAIDevices.contains("MANTRA")) {
                mantraBtn.setVisibility(View.VISIBLE);
            }

            //Secugen
            if (installedUIDAIDevices.contains("SECUGEN")) {
                secugenBtn.setVisibility(View.VISIBLE);
            }
            //Apcl fm220U L1
            if (installedUIDAIDevices.contains("APCL_FM220U_L1")) {
                apclfm220UL1btn.setVisibility(View.VISIBLE);
            }
        } else {
            noDeviceFound.setVisibility(View.VISIBLE);
        }

        // lp copies the window attributes only to supply the wrap-content height used in setLayout
        // below.
        dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogCustom;
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        //Apcl fm220
        apclfm220btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dialog.dismiss();
                if (apclfm220btn != null) {
                    acplfm220OnClick.onClick(v);
                }
            }
        });

        //Apcl fm220U L1
        apclfm220UL1btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dialog.dismiss();
                if (apclfm220UL1btn != null) {
                    fm220L1Click.onClick(v);
                }
            }
        });

        //Secugen
        secugenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dialog.dismiss();
                if (secugenOnClick != null) {
                    secugenOnClick.onClick(v);
                }
            }
        });

        //Mantra
        mantraBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dialog.dismiss();
                if (mantraOnClick != null) {
                    mantraOnClick.onClick(v);
                }
            }
        });

        noDeviceFound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(textEntryView);

        dialog.setCancelable(false);


        // The dialog is 90% of the screen width. For example, a 1080-pixel-wide screen gives (int)
        // 972.0 = 972 pixels.
        int alertDialogWidth = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.90); // 90% of device width
        int alertDialogHeight = mContext.getResources().getDisplayMetrics().heightPixels; // max Device Height
        dialog.getWindow().setLayout(alertDialogWidth, lp.height);
        dialog.show();
    }


    /**
     * Starts the UIDAI capture action with MANTRA_CALLBACK. The action passed to the Intent
     * constructor is replaced by setAction, so no package is targeted and the capture action
     * decides which app opens.
     */
    public void authenticateWithMantra() {
        try {
            String pidOptions = RequestAadhaar.getPIDOptions("FMR,FIR");
            CommonFunctions.writeLog(this, "userAuthentication", pidOptions);
            if (pidOptions != null) {
                Log.e("PidOptions", pidOptions);
                Intent intent = new Intent("com.mantra.rdservice");
                intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                intent.putExtra("PID_OPTIONS", pidOptions);
                startActivityForResult(intent, MANTRA_CALLBACK);
            }
        } catch (Exception e) {
            Log.e("Error", e.toString());
        }
    }

    /**
     * getLaunchIntentForPackage returns null when the package is not installed or has no launcher
     * activity. In that case only a toast asks the user to install it.
     */
    View.OnClickListener mantraClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                String mantraPackageName = "com.mantra.rdservice";
                if (getPackageManager().getLaunchIntentForPackage(mantraPackageName) != null) {
                    authenticateWithMantra();
                } else {
                    Toast.makeText(DocumentAuthentication.this, "Please install registered device app from PlayStore for RDS Mantra", Toast.LENGTH_LONG).show();
                }

            } catch (Exception e) {
                Toast.makeText(DocumentAuthentication.this, "Can not able to process request.", Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Checks for the registered-device package and, if it is present, runs FM220Authentication.
     * Otherwise it shows an install toast.
     */
    View.OnClickListener apclFM220click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {

                String acplPackageName = "com.acpl.registersdk";
                if (getPackageManager().getLaunchIntentForPackage(acplPackageName) != null) {
                    FM220Authentication();
                } else {
                    Toast.makeText(DocumentAuthentication.this, "Please Install  Registered Device App from PlayStore for Startek(APCL FM220)", Toast.LENGTH_LONG).show();
                }

            } catch (Exception e) {
                Toast.makeText(DocumentAuthentication.this, "Can not able to process request.", Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * If the package is missing, it shows a toast and opens the Play Store page through the market
     * scheme. If no app handles that scheme, it falls back to the web page.
     */
    View.OnClickListener apclFM220_L1_click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {

                String acplPackageName = "com.acpl.registersdk_l1";
                if (getPackageManager().getLaunchIntentForPackage(acplPackageName) != null) {
                    FM220UL1Authentication();
                } else {
                    Toast.makeText(DocumentAuthentication.this, "Please Install  Registered Device App from PlayStore for Startek(APCL FM220U L1)", Toast.LENGTH_LONG).show();
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.acpl.registersdk_l1")));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.acpl.registersdk_l1")));
                    }
                }

            } catch (Exception e) {
                Toast.makeText(DocumentAuthentication.this, "Can not able to process request.", Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Starts the capture with the same PID options as the other devices and with MANTRA_CALLBACK.
     * Its result is therefore handled by the first branch of onActivityResult and recorded as
     * "ALL_NEW_DEVICES".
     */
    protected void FM220Authentication() {


        try {
            Intent intent = new Intent();
            String pidOptions = RequestAadhaar.getPIDOptions("FMR,FIR");
            if (pidOptions != null) {
                intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                intent.putExtra("PID_OPTIONS", pidOptions);
                startActivityForResult(intent, MANTRA_CALLBACK);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds its PID options with RequestAadhaar.getPIDOptionsForFM220UL1 and uses
     * FM220U_L1_CALLBACK, so its result is parsed as APCLFM220UL1PidData.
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
     * When the package is installed, it starts userAuthentication, whose result comes back with
     * request code 2 and is parsed as PidData.
     */
    View.OnClickListener secuGenClick = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            try {
                String secuGenPackageName = "com.secugen.rdservice";
                if (getPackageManager().getLaunchIntentForPackage(secuGenPackageName) != null) {
                    userAuthentication();
                } else {
                    Toast.makeText(DocumentAuthentication.this, "Please Install Registered Device App from PlayStore for SecuGen", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                Toast.makeText(DocumentAuthentication.this, "Can not able to process request.", Toast.LENGTH_LONG).show();
            }
        }
    };


}
