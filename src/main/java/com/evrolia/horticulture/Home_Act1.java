/*
 * Builds the home menu at run time and routes each button to its screen. A button is added to
 * menu_ll only when its role list is null or holds the login's ROLE_ID, and buttons appear in the
 * order onCreate adds them. Some entries start a screen at once. Others first ask for a farmer id,
 * or fetch data through CheckConnection, or both. Each fetch reports back to a Handler as a
 * message code, and the server's answer is then read from static fields on WebserviceCall.
 * Farmer_ID is static, so the id typed here stays readable by the screens opened after it.
 */
package com.evrolia.horticulture;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.evrolia.Hc.database.DBAdapter;
import com.evrolia.Hc.server.CheckConnection;
import com.evrolia.Hc.server.WebserviceCall;

import org.json.JSONObject;

import java.util.List;

/**
 * The home menu: one button a screen, shown to the roles that the screen's role list names.
 * Farmer_ID is the farmer the officer last chose.
 */
public class Home_Act1 extends AppCompatActivity {

    /**
     * Public and static, so the last id survives across screens. askFarmerId overwrites it on
     * every OK, even with an empty id that is then refused.
     */
    public static String Farmer_ID;

    /**
     * Container for the menu buttons; addEntry appends to it in call order.
     */
    LinearLayout menuLl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
        menuLl = findViewById(R.id.menu_ll);

        // The call order below is the button order on screen. A null role list shows the entry to
        // every role.
        addScreen("Contact Us", null, ContactUsAct.class);
        // Role lists come from CommonFunctions, which Login_Page.keepRoles filled from the login
        // answer.
        addScreen("Random Inspection", CommonFunctions.getRandomInspectionRolls(this), Get_FarmerDetails.class);
        addScreen("Farmer Registration", null, FarmerSelfRegestrationAct.class);
        addScreen("Document Authentication", CommonFunctions.getFarmerAuthenticationRoles(this), DocumentAuthentication.class);
        // Fetches the financial years first; AfterSalesDetails opens only after that call
        // succeeds.
        addEntry("After Sales Service", CommonFunctions.getAFSSRolls(this), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchThenOpen("Get_ASS_Financialyears", new Intent(Home_Act1.this, AfterSalesDetails.class));
            }
        });
        // Asks for the farmer id, then runs two chained fetches before FinalInspection opens.
        addEntry("Final Inspection", CommonFunctions.getFinalInspectionRoles(this), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                askFarmerId("Final Inspection", new Runnable() {
                    @Override
                    public void run() {
                        fetchForFinalInspection("Mip_FarmerGeneralDeatils");
                    }
                });
            }
        });
        // Shown to any role in either the FILEUPLOAD_A or the FILEUPLOAD_B list.
        List<String> fileUploadRoles = CommonFunctions.getFileuploadA(this);
        fileUploadRoles.addAll(CommonFunctions.getFileuploadB(this));
        addEntry("File Upload", fileUploadRoles, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                askFarmerId("File Upload", new Runnable() {
                    @Override
                    public void run() {
                        // Online, it fetches and keeps a fresh copy of the farmer file. Offline,
                        // it opens FileUploadPage at once with the "TRUE" flag.
                        if (CheckConnection.isNetworkAvailable(Home_Act1.this)) {
                            fetchFarmerFile();
                        } else {
                            openFileUpload("TRUE");
                        }
                    }
                });
            }
        });
        addScreen("MI Supplier Change", CommonFunctions.getMICompanyRollsLIst(this), Farmer_Company_Change_Athu_Act.class);
        addEntry("View Documents", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchThenOpen("Mip_FileProcessing_CategoriesList", new Intent(Home_Act1.this, DocumentView.class));
            }
        });
        addEntry("Edit Documents", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                askFarmerId("Edit Documents", new Runnable() {
                    @Override
                    public void run() {
                        // DocumentEdit gets the id with an "HP" prefix: a typed "1234" is sent as
                        // "HP1234". FileUploadPage and FinalInspection get the id as typed.
                        fetchThenOpen("Mip_Edit_FileProcessing_CategoriesList",
                                new Intent(Home_Act1.this, DocumentEdit.class).putExtra("FARMER_ID", "HP" + Farmer_ID));
                    }
                });
            }
        });
        addScreen("Upload Offline Data", null, UploadToOnline.class);
    }

    /** Asks for a farmer id into Farmer_ID, then runs the entry's next step; an empty id is refused. */
    private void askFarmerId(String title, final Runnable next) {
        // Inflated with no parent because the dialog supplies the container.
        final View view = getLayoutInflater().inflate(R.layout.farmer_id_dialog, null);
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setView(view)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Trimmed, so an id of only spaces counts as empty.
                        Farmer_ID = ((EditText) view.findViewById(R.id.farmer_id_et)).getText().toString().trim();
                        if (Farmer_ID.isEmpty()) {
                            Toast.makeText(Home_Act1.this, "Please Enter Valid Farmer ID", Toast.LENGTH_SHORT).show();
                        } else {
                            // The next step runs only for a non-empty id.
                            next.run();
                        }
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /** Fetches what the screen reads by the method given, then starts the screen. */
    private void fetchThenOpen(String method, final Intent screen) {
        // The dialog is hidden first thing in the Handler, so every result code closes it.
        CommonFunctions.showLoadingDialog(this, "Please wait...", false);
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                CommonFunctions.hideLoadingDialog(Home_Act1.this);
                // Only 1000 opens the screen. Code 2 does nothing here, and every other code shows
                // WebserviceCall.Error.
                if (msg.what == 1000) {
                    startActivity(screen);
                } else if (msg.what != 2) {
                    Dialogs.AlertDialog(Home_Act1.this, WebserviceCall.Error);
                }
            }
        };
        // The method name picks the server call; its result arrives as a message on the Handler
        // above.
        new CheckConnection(this, handler, method).checkNetworkAvailability();
    }

    /**
     * Fetches the farmer's file, keeps it on the device and opens FileUploadPage online; offline
     * the screen opens on the copy kept earlier.
     */
    private void fetchFarmerFile() {
        CommonFunctions.showLoadingDialog(this, "Please wait...", false);
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                CommonFunctions.hideLoadingDialog(Home_Act1.this);
                // The file is kept before the screen starts, so a later offline open finds this
                // copy.
                if (msg.what == 1000) {
                    keepFarmerFile();
                    openFileUpload("FALSE");
                } else if (msg.what == 1) {
                    // Code 1 is reported as a wrong farmer id, and code 10 as a timeout.
                    Toast.makeText(Home_Act1.this, "Please Enter Valid Farmer ID", Toast.LENGTH_SHORT).show();
                } else if (msg.what == 10) {
                    Toast.makeText(Home_Act1.this, "Timeout", Toast.LENGTH_SHORT).show();
                } else if (msg.what != 2) {
                    Dialogs.AlertDialog(Home_Act1.this, WebserviceCall.Error);
                }
            }
        };
        new CheckConnection(this, handler, "Mip_FarmerGeneralDeatils_FileProcessing").checkNetworkAvailability();
    }

    /** Keeps the fetched farmer file in FarmerDetailsFileProceesing, which FileUploadPage reads offline. */
    private void keepFarmerFile() {
        // Static results of the fetch that just returned 1000; they are only valid after that
        // code.
        JSONObject details = WebserviceCall.MipFarmerGeneralDeatilsJSONObject;
        // Each pair is {table column, JSON key}. For example, FarmerName takes NAME_OF_APPLICANT
        // and CASTE1 takes CASTE.
        String[][] columns = {{"YEAR", "YEAR"}, {"RequestId", "REQUEST_ID"}, {"FarmerName", "NAME_OF_APPLICANT"},
                {"FatherName", "FATHER_NAME"}, {"MandalName", "MANDAL_ID"}, {"PanchayatName", "PANCHAYAT_ID"},
                {"VillageName", "VILLAGE_ID"}, {"HabitationName", "HABITATION_ID"}, {"MI_Company_Name", "SUPPLIER_NAME"},
                {"MI_System_Type", "MI_SYSTEM_TYPE"}, {"CropName", "CROP_CODE"}, {"STATUS_DESCRIPTION", "STATUS_DESCRIPTION"},
                {"FILEPROCESSING_TYPE", "FILEPROCESSING_TYPE"}, {"WATER_SOURCE_SHARING", "WATER_SOURCE_SHARING"},
                {"Tripartite_Agreement", "Tripartite_Agreement"}, {"CASTE1", "CASTE"},
                {"ISUPLOADED_FILES_A", "ISUPLOADED_FILES_A"}, {"ISUPLOADED_FILES_B", "ISUPLOADED_FILES_B"}};
        ContentValues values = new ContentValues();
        values.put("Login_Id", Login_Page.UserId);
        values.put("Password", Login_Page.PWd);
        values.put("Farmer_Id", Farmer_ID);
        for (String[] column : columns) {
            // optString gives "" for a missing key, so an absent field is stored as an empty
            // string, not null.
            values.put(column[0], details.optString(column[1]).trim());
        }
        // The type A and type B file arrays are stored as JSON text in single columns.
        values.put("beforeBOQFiles", WebserviceCall.MipFarmerFileTypeADeatilsJSONarray.toString());
        values.put("afterBOQFiles", WebserviceCall.MipFarmerFileTypeBDeatilsJSONarray.toString());
        DBAdapter db = new DBAdapter(this).open();
        // Deleting before inserting keeps one row per login and farmer, so a new fetch replaces
        // the old copy.
        db.deleteTableData("FarmerDetailsFileProceesing", "Login_Id=? and Farmer_Id=?", new String[]{Login_Page.UserId, Farmer_ID});
        db.insertTableData("FarmerDetailsFileProceesing", values);
        db.close();
    }

    /**
     * The flag travels as the string "TRUE" or "FALSE", not as a boolean.
     */
    private void openFileUpload(String offline) {
        Intent intent = new Intent(this, FileUploadPage.class);
        intent.putExtra("FARMER_HPNO", Farmer_ID);
        intent.putExtra("OFFLINE", offline);
        startActivity(intent);
    }

    /**
     * Runs the method for Farmer_ID: the general details lead to the crop details, and those open
     * FinalInspection. A refusal shows the server's reason and opens nothing.
     */
    private void fetchForFinalInspection(final String method) {
        // Each call of the chain shows its own loading dialog and hides it on reply.
        CommonFunctions.showLoadingDialog(this, "Please wait...", false);
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                CommonFunctions.hideLoadingDialog(Home_Act1.this);
                // A successful general-details fetch calls this method again with the crop-details
                // method. Success on that second call opens FinalInspection.
                if (msg.what == 1000 && method.equals("Mip_FarmerGeneralDeatils")) {
                    fetchForFinalInspection("Mip_FarmerCropDeatils");
                } else if (msg.what == 1000) {
                    startActivity(new Intent(Home_Act1.this, FinalInspection.class).putExtra("FARMER_HPNO", Farmer_ID));
                } else if (msg.what == 1001) {
                    Dialogs.AlertDialog(Home_Act1.this, WebserviceCall.Error);
                } else if (msg.what != 2) {
                    Toast.makeText(Home_Act1.this, WebserviceCall.Error, Toast.LENGTH_LONG).show();
                }
            }
        };
        new CheckConnection(this, handler, method).checkNetworkAvailability();
    }

    /** Adds a menu entry that starts the screen given. */
    private void addScreen(String title, List<String> roles, final Class<?> screen) {
        addEntry(title, roles, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Home_Act1.this, screen));
            }
        });
    }

    /** Adds a menu button, for every role when roles is null, else for the roles it lists. */
    private void addEntry(String title, List<String> roles, View.OnClickListener onClick) {
        // An empty list hides the entry from everyone, while null shows it to all.
        if (roles != null && !roles.contains(WebserviceCall.Login_Details.get("ROLE_ID"))) {
            return;
        }
        Button button = new Button(this);
        button.setText(title);
        button.setOnClickListener(onClick);
        menuLl.addView(button);
    }
}
