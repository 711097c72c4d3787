/*
 * Prepares the database and reads the device details when the screen opens. The login button
 * checks that both fields are filled, stores them in statics, and calls CheckUserAuthentication
 * through CheckConnection. On code 1000 the Handler stores the login's role lists through
 * CommonFunctions and starts the crop master download only while its flag says it has not been
 * done. It then opens Home_Act1 and finishes. A failure other than a timeout clears the stored
 * credentials and shows the server's error.
 */
package com.evrolia.horticulture;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.evrolia.Hc.database.DBAdapter;
import com.evrolia.Hc.server.BackgroundService;
import com.evrolia.Hc.server.CheckConnection;
import com.evrolia.Hc.server.WebserviceCall;

import java.io.IOException;
import java.util.Map;

/**
 * The launcher: checks the officer's user id and password with the server, keeps them and the
 * role lists the server answers, starts the crop master download once, and opens the home menu.
 */
public class Login_Page extends AppCompatActivity {

    /** The logged-in officer; Fid is the farmer id the supplier-change screen asks for. */
    public static String UserId, PWd, Fid;

    /**
     * Input fields read by login.
     */
    EditText userIdEt, passwordEt;
    /**
     * Receives the result code of the authentication call.
     */
    Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_page);
        userIdEt = findViewById(R.id.user_id_et);
        passwordEt = findViewById(R.id.password_et);
        // Runs before any screen reads the local tables.
        prepareDatabase();
        HomeData.readDeviceDetails(this);

        findViewById(R.id.login_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    /** Copies the master database on first start and creates the app's own tables. */
    private void prepareDatabase() {
        DBAdapter db = new DBAdapter(this);
        try {
            // Copies the master database before open. On IOException the trace is printed and the
            // open is still attempted.
            db.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        db.open();
        // Needs an open database; it creates the app's own tables, which HomeData's SQL defines.
        db.createNewTable();
        db.close();
    }

    private void login() {
        // The user id is trimmed, but the password is not, so spaces in a password count.
        if (TextUtils.isEmpty(userIdEt.getText().toString().trim())) {
            Toast.makeText(this, "Please enter User ID", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(passwordEt.getText().toString())) {
            Toast.makeText(this, "Please enter Password", Toast.LENGTH_SHORT).show();
            return;
        }
        UserId = userIdEt.getText().toString().trim();
        PWd = passwordEt.getText().toString();
        CommonFunctions.showLoadingDialog(this, "Please wait...", false);
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                CommonFunctions.hideLoadingDialog(Login_Page.this);
                if (msg.what == 1000) {
                    keepRoles(WebserviceCall.Login_Details);
                    if (!CommonFunctions.getDidCropMasterDownload(Login_Page.this)) {
                        // On Android 8.0 and later the service must call startForeground soon
                        // after this. ContextCompat uses plain startService on older versions.
                        ContextCompat.startForegroundService(Login_Page.this, new Intent(Login_Page.this, BackgroundService.class));
                    }
                    startActivity(new Intent(Login_Page.this, Home_Act1.class));
                    // Finishing removes the login screen from the back stack, so Back from the
                    // menu does not return here.
                    finish();
                } else if (msg.what == 10) {
                    Toast.makeText(Login_Page.this, "Timeout", Toast.LENGTH_SHORT).show();
                } else if (msg.what != 2) {
                    // Failures clear the stored credentials; a timeout keeps them.
                    UserId = null;
                    PWd = null;
                    Dialogs.AlertDialog(Login_Page.this, WebserviceCall.Error);
                }
            }
        };
        new CheckConnection(this, mHandler, "CheckUserAuthentication").checkNetworkAvailability();
    }

    /** Stores the role lists the login answered, for the home menu and the screens. */
    private void keepRoles(Map<String, String> details) {
        // Each list is passed as the server sent it. Map.get returns null for a missing key.
        CommonFunctions.setFinalInspectionRoles(this, details.get("FINAL_INSPECTION_ROLLS"));
        CommonFunctions.setRandomInspectionRolls(this, details.get("RI_ROLLS"));
        CommonFunctions.setAFSSROLLS(this, details.get("AFSS_ROLLS"));
        CommonFunctions.setFarmerAuthenticationRoles(this, details.get("FarmerAuthenticationRoles"));
        CommonFunctions.setShowMICompanyRollsList(this, details.get("MI_Company_Rolls_List"));
        CommonFunctions.setUIDAIDevices(this, details.get("UIDAI_DEVICES_LIST"));
        CommonFunctions.setMIPSUPDesig(this, details.get("MISUP_Designation"));
        CommonFunctions.setFileuploadA(this, details.get("FILEUPLOAD_A"));
        CommonFunctions.setFileuploadB(this, details.get("FILEUPLOAD_B"));
        CommonFunctions.setFileuploadC(this, details.get("FILEUPLOAD_C"));
        CommonFunctions.setFileuploadD(this, details.get("FILEUPLOAD_D"));
        CommonFunctions.setFileuploadE(this, details.get("FILEUPLOAD_E"));
        CommonFunctions.setFileuploadF(this, details.get("FILEUPLOAD_F"));
        CommonFunctions.setFileuploadG(this, details.get("FILEUPLOAD_G"));
    }
}
