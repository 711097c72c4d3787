/*
 * Shows how many locally stored records are still waiting to go to the server, and starts their
 * upload. The refresh methods read four counters from the local database on resume and after
 * server replies. Tapping a counter either opens a farmer picker or starts an upload directly.
 * Every server call goes through Loaddata, which shows a blocking progress dialog and hands a
 * fresh Handler to CheckConnection; replies arrive as Message codes that the handler turns into
 * recounts, follow-up calls, dialogs or toasts. The logged-in user, password and chosen farmer
 * come from static fields of Login_Page and Home_Act1, so those must be set before this screen
 * queries or uploads.
 */
package com.evrolia.horticulture;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.evrolia.Hc.Adapter.FarmerSelectionAdapter;
import com.evrolia.Hc.database.DBAdapter;
import com.evrolia.Hc.server.CheckConnection;
import com.evrolia.Hc.server.WebserviceCall;

import java.util.ArrayList;

/**
 * Implements OnFarmerIdSelected so the farmer list shown through Dialogs.offlineFramersListDialog
 * can report the picked ID back to onFramerIdFromList.
 */
public class UploadToOnline extends AppCompatActivity implements OnFarmerIdSelected {
    /**
     * Shared database handle. Each query path opens it, most close it again, and several paths
     * recreate it when it is null before use.
     */
    DBAdapter db;
    /**
     * Replaced on each Loaddata call, so only the latest request's handler is held here.
     */
    Handler mHandler;
    ListView farmerSelectionLv;
    CheckConnection conn_obj;
    AlertDialog.Builder dialog;
    AlertDialog alertDialog;
    /**
     * Farmer IDs shown in the current picker. It is rebuilt only when a query returns rows and
     * cleared when the picker is dismissed after a recount, so the adapter and the item-click
     * lookup by position read the same list.
     */
    ArrayList<String> farmerList = null;
    /**
     * Replaced on each Loaddata call alongside mHandler.
     */
    ProgressDialog progressDialog;
    Context context;
    /**
     * Set to "RI" by the random-inspection row; onFramerIdFromList uses it to choose which upload
     * method to call.
     */
    private String recordType;
    FarmerSelectionAdapter farmerSelectionAdapter;
    ActionBar ab;

    /**
     * Turns any value into a quoted SQL literal via String.valueOf, doubling inner single quotes:
     * O'Neil becomes 'O''Neil', and a null value becomes the quoted text null. Every user,
     * password and farmer value in this class's queries passes through it.
     */
    private static String quote(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Starts one server request named by methodName. The reply arrives on the handler built here,
     * which first dismisses the progress dialog and then branches on msg.what. The branches are
     * separate ifs, but each compares to a different value, so a message runs at most one of them.
     */
    private void Loaddata(final String methodName) {
        progressDialog = new ProgressDialog(UploadToOnline.this);

        // Created without a Looper argument, so it binds to the thread calling Loaddata. Every
        // shown caller runs on the UI thread, which lets the branches touch views and dialogs
        // directly.
        mHandler = new Handler() {
            @Override
            public void dispatchMessage(Message msg) {
                super.dispatchMessage(msg);
                // The progress dialog is not cancellable and is hidden only here, so every
                // message, whatever its code, dismisses it.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // Code 12 recounts everything and tidies the file-processing table. It then either
                // reopens the farmer picker with the remaining farmers or closes it when none are
                // left.
                if (msg.what == 12) {

                    try {
                        // The counters must be refreshed first, because the check below reads the
                        // document label text that refreshDocumentsPendingCount has just written.
                        refreshDocumentsPendingCount();
                        refreshFarmerDetailsPendingCount();
                        refreshFinalInspectionDetailsPendingCount();
                        refreshRandomInspectionCount();
                        if (db == null) {
                            db = new DBAdapter(UploadToOnline.this);
                        }

                        db.open();
                        Cursor farmerIdCursor = db.getTableDataCursor("select DISTINCT Farmer_Id from DocumentsUpload where Login_Id=" + quote(Login_Page.UserId) + " and Password =" + quote(Login_Page.PWd) + " and IsSync='N'");
                        // When no unsynced documents remain for this user (empty cursor or a label
                        // showing 0), the user's FarmerDetailsFileProceesing rows are deleted.
                        if (farmerIdCursor != null && farmerIdCursor.getCount() == 0
                                || ((TextView) findViewById(R.id.document_uplaod_pending_count_tv)).getText().toString().equalsIgnoreCase("pending count: 0")) {
                            db.deleteTableData("FarmerDetailsFileProceesing", "Login_Id=" + quote(Login_Page.UserId));
                            farmerIdCursor.close();
                        }

                        // Counts rows rather than distinct farmers; only whether the result is
                        // above zero matters here.
                        int docUploadCount = db.getRowCount("select count(*) from DocumentsUpload where Login_Id=" + quote(Login_Page.UserId) + " and Password = " + quote(Login_Page.PWd) + " and IsSync='N'");

                        db.close();
                        if (docUploadCount > 0) {

                            // The old picker is closed and its list emptied so showDialog can
                            // rebuild both from the current table. With two farmers left, for
                            // example, the new dialog lists exactly those two.
                            if (!(alertDialog == null) && alertDialog.isShowing()) {
                                alertDialog.dismiss();
                                farmerList.clear();
                            }
                            showDialog();

                        } else {
                            if (!(alertDialog == null) && alertDialog.isShowing()) {
                                alertDialog.dismiss();
                                farmerList.clear();
                            }

                        }
                    } catch (Exception e) {
                        // On any failure the picker is still closed, so it does not keep showing
                        // farmers read before the upload.
                        if (!(alertDialog == null) && alertDialog.isShowing()) {
                            alertDialog.dismiss();
                            farmerList.clear();

                        }
                        e.printStackTrace();
                    }
                }
                // Code 1001 decides whether documents can be uploaded straight away. It uses the
                // locally stored processing type of the farmer chosen in the picker
                // (Home_Act1.Farmer_ID).
                if (msg.what == 1001) {
                    if (db == null) {
                        db = new DBAdapter(getApplicationContext());
                    }
                    db.open();
                    String processType = "select DISTINCT FILEPROCESSING_TYPE from FarmerDetailsFileProceesing where Login_Id=" + quote(Login_Page.UserId) + " and Farmer_Id=" + quote(Home_Act1.Farmer_ID);
                    String processName = db.getSingleValue(processType);
                    // A stored value of "0", an empty value, or one equal to
                    // WebserviceCall.fileType (ignoring case) starts UploadOfflineDocuments
                    // through a nested Loaddata. Any other value asks the user whether to delete
                    // that farmer's earlier documents first.
                    if (processName.equalsIgnoreCase("0") || processName.equalsIgnoreCase("") || processName.equalsIgnoreCase(WebserviceCall.fileType)) {
                        Loaddata("UploadOfflineDocuments");
                    } else {

                        // This text must stay identical to the one AlertDialogs compares against,
                        // otherwise its OK button deletes nothing.
                        AlertDialogs("Information!!", "Do you want to delete previous documents");
                    }

                }


                // Codes 9088 and 1 show fixed red toasts. Codes 100, 11, 21 and 98 show
                // WebserviceCall.Error as a long toast, 101 shows it in a dialog, and 10 shows a
                // timeout toast.
                if (msg.what == 9088) {
                    System.out.println("********Not updated************");
                    Toast toast = Toast.makeText(UploadToOnline.this, "Some thing went wrong", Toast.LENGTH_SHORT);
                    // From Android 11, getView() returns null for text toasts, so centring and the
                    // red background are applied only on older versions; the same guard recurs
                    // below.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        View toastview = toast.getView();
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toastview.setBackgroundResource(R.color.red);
                    }
                    toast.show();
                }

                if (msg.what == 1) {
                    System.out.println("********No New Data************");
                    Toast toast = Toast.makeText(UploadToOnline.this, "Please Enter Valid Farmer ID", Toast.LENGTH_SHORT);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        View toastview = toast.getView();
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toastview.setBackgroundResource(R.color.red);
                    }
                    toast.show();
                }
                if (msg.what == 100) {
                    System.out.println("********Error Occered************");

                    Toast.makeText(UploadToOnline.this, WebserviceCall.Error, Toast.LENGTH_LONG).show();

                }
                if (msg.what == 101) {
                    System.out.println("********Error Occered************");
                    Dialogs.AlertDialog(UploadToOnline.this, WebserviceCall.Error);
                }
                if (msg.what == 11) {
                    System.out.println("********Soap Fault or xml problem**********");
                    Toast.makeText(UploadToOnline.this, WebserviceCall.Error, Toast.LENGTH_LONG).show();
                }
                if (msg.what == 21) {
                    System.out.println("********Soap Fault or xml problem**********");
                    Toast.makeText(UploadToOnline.this, WebserviceCall.Error, Toast.LENGTH_LONG).show();
                }
                if (msg.what == 10) {
                    System.out.println("********No Internet Connection************");
                    Toast.makeText(UploadToOnline.this, "Timeout", Toast.LENGTH_LONG).show();
                }
                if (msg.what == 98) {
                    System.out.println("********Soap Fault or xml problem**********");
                    Toast.makeText(UploadToOnline.this, WebserviceCall.Error, Toast.LENGTH_LONG).show();
                }
                // Code 9010 recounts first. If the user still has unsynced random inspections, it
                // shows the picker of their distinct farmer IDs again so the next one can be sent.
                if (msg.what == 9010) {
                    try {

                        refreshDocumentsPendingCount();
                        refreshFarmerDetailsPendingCount();
                        refreshFinalInspectionDetailsPendingCount();
                        refreshRandomInspectionCount();

                        if (db == null) {
                            db = new DBAdapter(UploadToOnline.this);
                        }

                        db.open();
                        int randominspectionCount = db.getRowCount("select count(*) from randominspection where Login_Id=" + quote(Login_Page.UserId) + " and isSynch=" + DBConstants.UNSYNCHRONIZED);

                        if (randominspectionCount > 0) {
                            // Each distinct Farmer_Id becomes one entry: rows for farmers A, A and
                            // B give the list [A, B].
                            Cursor farmerIdCursor = db.getTableDataCursor("select DISTINCT Farmer_Id from randominspection where Login_Id=" + quote(Login_Page.UserId) + " and isSynch=" + DBConstants.UNSYNCHRONIZED);
                            if (farmerIdCursor != null && farmerIdCursor.getCount() > 0) {
                                farmerList = new ArrayList<String>();
                                if (farmerIdCursor.moveToFirst()) {
                                    do {
                                        int farmerColmn = farmerIdCursor.getColumnIndex("Farmer_Id");
                                        farmerList.add(farmerIdCursor.getString(farmerColmn));

                                    } while (farmerIdCursor.moveToNext());
                                }
                            }

                            // This activity is passed as the callback, so a pick lands in
                            // onFramerIdFromList and is routed by the recordType last set.
                            Dialogs.offlineFramersListDialog(UploadToOnline.this, farmerList, UploadToOnline.this);
                        }
                        db.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                // Code 9011 only refreshes the four counters.
                if (msg.what == 9011) {
                    try {

                        refreshDocumentsPendingCount();
                        refreshFarmerDetailsPendingCount();
                        refreshFinalInspectionDetailsPendingCount();
                        refreshRandomInspectionCount();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // Shown before the request starts, so the screen is blocked until the handler receives a
        // message.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait.......");
        progressDialog.show();

        // context is assigned in onCreate. Passing mHandler here is what links this request to the
        // branches above.
        conn_obj = new CheckConnection(context, mHandler, methodName);   // calling Parameterized constructor
        conn_obj.checkNetworkAvailability();// calling Network Checkup function

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offlinepending);
        // Stored for Loaddata, which passes it to CheckConnection.
        context = this;
        db = new DBAdapter(this);
        farmerSelectionLv = findViewById(R.id.farmer_list);
        ab = getSupportActionBar();
        ab.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.menu_bg));
        ab.setTitle("APMIP");
        ab.setHomeButtonEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);

        try {
            // Documents row: when this user and password have unsynced documents, it opens the
            // farmer picker; when there are none, it shows a red No Data To Upload toast.
            LinearLayout documentUploadPendingCountLayout = findViewById(R.id.document_uplaod_pending_count_ll);
            documentUploadPendingCountLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    db.open();
                    int documentsUploadedCount = db.getRowCount("select count(*) from DocumentsUpload where Login_Id=" + quote(Login_Page.UserId) + " and Password=" + quote(Login_Page.PWd) + " and IsSync='N'");
                    if (documentsUploadedCount > 0) {
                        showDialog();
                    } else if (documentsUploadedCount == 0) {
                        Toast toast = Toast.makeText(UploadToOnline.this, "No Data To Upload", Toast.LENGTH_SHORT);
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                            View toastview = toast.getView();
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toastview.setBackgroundResource(R.color.red);
                        }
                        toast.show();
                    } else if (!CheckConnection.isNetworkAvailable(UploadToOnline.this)) {
                        Toast toast = Toast.makeText(UploadToOnline.this, "Check Internet Connection", Toast.LENGTH_SHORT);
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                            View toastview = toast.getView();
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toastview.setBackgroundResource(R.color.red);
                        }
                        toast.show();
                    }

                }
            });

            // The farmer-details and final-inspection rows both run the same final-inspection
            // upload check.
            LinearLayout farmerDetailsPendingCountLayout = findViewById(R.id.farmer_details_pending_count_ll);
            farmerDetailsPendingCountLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UploadInserGPSCoordinates();
                }
            });

            LinearLayout finalInpectionDetailsPendingCountLayout = findViewById(R.id.final_inspection_details_pending_count_ll);
            finalInpectionDetailsPendingCountLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UploadInserGPSCoordinates();
                }
            });

            // Random-inspection row: marks the flow as RI, then lists the distinct farmers with
            // unsynced random inspections for this user and password.
            LinearLayout randominspectionPendingCountLayout = findViewById(R.id.random_inspection_pending_count_ll);
            randominspectionPendingCountLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Must be set before the picker appears, because onFramerIdFromList branches
                    // on it.
                    recordType = "RI";
                    db.open();
                    int randominspectionCount = db.getRowCount("select count(*) from randominspection where Login_Id=" + quote(Login_Page.UserId) + " and password=" + quote(Login_Page.PWd) + " and isSynch=" + DBConstants.UNSYNCHRONIZED);
                    if (randominspectionCount > 0) {

                        // Get the farmer ids from the database to show in the list
                        Cursor farmerIdCursor = db.getTableDataCursor("select DISTINCT Farmer_Id from randominspection where Login_Id=" + quote(Login_Page.UserId) + " and password=" + quote(Login_Page.PWd) + " and isSynch=" + DBConstants.UNSYNCHRONIZED);
                        if (farmerIdCursor != null && farmerIdCursor.getCount() > 0) {
                            farmerList = new ArrayList<>();
                            if (farmerIdCursor.moveToFirst()) {
                                do {
                                    int farmerColmn = farmerIdCursor.getColumnIndex("Farmer_Id");
                                    farmerList.add(farmerIdCursor.getString(farmerColmn));

                                } while (farmerIdCursor.moveToNext());
                            }
                        }

                        Dialogs.offlineFramersListDialog(UploadToOnline.this, farmerList, UploadToOnline.this);
                    }
                    db.close();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and shows the non-cancellable farmer picker for unsynced documents. It points
     * farmerSelectionLv at the list inside the dialog, fills farmerList with distinct Farmer_Id
     * values (column 0 of the query), and wires item taps to the file-processing status request.
     */
    public void showDialog() {
        dialog = new AlertDialog.Builder(this)
                .setCancelable(false);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.farmer_selection_dialog, null);
        farmerSelectionLv = dialogView.findViewById(R.id.farmer_selection_LV);
        dialog.setView(dialogView);
        alertDialog = dialog.create();
        // Get the farmer id list of offline documents
        if (db == null) {
            db = new DBAdapter(this);
        }
        db.open();
        Cursor farmerIdCursor = db.getTableDataCursor("select DISTINCT Farmer_Id from DocumentsUpload where Login_Id=" + quote(Login_Page.UserId) + " and Password=" + quote(Login_Page.PWd) + " and IsSync='N'");
        if (farmerIdCursor != null && farmerIdCursor.getCount() > 0) {
            farmerList = new ArrayList<>();
            if (farmerIdCursor.moveToFirst()) {
                do {
                    farmerList.add(farmerIdCursor.getString(0));
                } while (farmerIdCursor.moveToNext());
            }
        }

        db.close();
        // The adapter is attached only when IDs were found; with none, the list gets no new
        // adapter.
        if (farmerList != null && farmerList.size() > 0) {
            farmerSelectionAdapter = new FarmerSelectionAdapter(this, farmerList);
            farmerSelectionLv.setAdapter(farmerSelectionAdapter);
        }
        farmerSelectionLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen ID goes into the static Home_Act1.Farmer_ID, which the 1001 branch
                // and the delete in AlertDialogs read later.
                Home_Act1.Farmer_ID = farmerList.get(position);

                if (CheckConnection.isNetworkAvailable(UploadToOnline.this)) {
                    // Get files processing current status
                    Loaddata("GetMipFarmerGeneralDeatils_FileProcessing_CurrentStatus");

                } else {

                    Toast toast = Toast.makeText(UploadToOnline.this, "Check Internet Connection", Toast.LENGTH_SHORT);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        View toastview = toast.getView();
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toastview.setBackgroundResource(R.color.red);
                    }
                    toast.show();
                }
            }
        });
        // The close icon is the way out of the picker, because the dialog cannot be cancelled by
        // back or outside taps.
        ImageView btnClose = dialogView.findViewById(R.id.imageView_close);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();

    }

    /**
     * Recounts on every resume so the labels reflect changes made on other screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshDocumentsPendingCount();
        refreshFarmerDetailsPendingCount();
        refreshFinalInspectionDetailsPendingCount();
        refreshRandomInspectionCount();

    }

    /**
     * Counts this user's unsynced final-inspection rows (by Created_By). If any exist it starts
     * the UploadInserGPSCoordinates request; with zero it shows No Data To Upload.
     */
    public void UploadInserGPSCoordinates() {
        try {
            db.open();
            int documentsUploadedCount = db.getRowCount("select count(*) from InsertFinalInspectionDetails where Created_By=" + quote(Login_Page.UserId) + " and IsSync='N'");
            if (documentsUploadedCount > 0) {
                Loaddata("UploadInserGPSCoordinates");
            } else if (documentsUploadedCount == 0) {
                Toast toast = Toast.makeText(UploadToOnline.this, "No Data To Upload", Toast.LENGTH_SHORT);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    View toastview = toast.getView();
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toastview.setBackgroundResource(R.color.red);
                }
                toast.show();
            } else if (!CheckConnection.isNetworkAvailable(UploadToOnline.this)) {
                Toast toast = Toast.makeText(UploadToOnline.this, "Check Internet Connection", Toast.LENGTH_SHORT);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    View toastview = toast.getView();
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toastview.setBackgroundResource(R.color.red);
                }
                toast.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern for random inspections: counts unsynced rows created by this user and starts
     * offlineRandomInspectionInsert when any exist.
     */
    public void UploadRandomInspectionDetails() {
        try {
            db.open();
            int documentsUploadedCount = db.getRowCount("select count(*) from randominspection where Created_By=" + quote(Login_Page.UserId) + " and isSynch = " + DBConstants.UNSYNCHRONIZED);
            if (documentsUploadedCount > 0) {
                Loaddata("offlineRandomInspectionInsert");
            } else if (documentsUploadedCount == 0) {
                Toast toast = Toast.makeText(UploadToOnline.this, "No Data To Upload", Toast.LENGTH_SHORT);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    View toastview = toast.getView();
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toastview.setBackgroundResource(R.color.red);
                }
                toast.show();
            } else if (!CheckConnection.isNetworkAvailable(UploadToOnline.this)) {
                Toast toast = Toast.makeText(UploadToOnline.this, "Check Internet Connection", Toast.LENGTH_SHORT);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    View toastview = toast.getView();
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toastview.setBackgroundResource(R.color.red);
                }
                toast.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the number of distinct farmers with unsynced documents, not the number of documents:
     * three files for farmer A and one for B display pending count: 2. The exact text pending
     * count: 0 is matched by the code-12 branch.
     */
    public void refreshDocumentsPendingCount() {
        try {
            db.open();
            Cursor farmerIdCursor = db.getTableDataCursor("select DISTINCT Farmer_Id from DocumentsUpload where Login_Id=" + quote(Login_Page.UserId) + " and Password=" + quote(Login_Page.PWd) + " and IsSync='N'");
            if (farmerIdCursor != null && farmerIdCursor.getCount() > 0) {

                ((TextView) findViewById(R.id.document_uplaod_pending_count_tv)).setText("pending count: " + farmerIdCursor.getCount());
            } else {
                ((TextView) findViewById(R.id.document_uplaod_pending_count_tv)).setText("pending count: 0");
            }
            farmerIdCursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts pending ('P') farmer-detail rows for the user. DISTINCT applies to the single count
     * value, so the result is the number of rows with a non-null FarmerId.
     */
    public void refreshFarmerDetailsPendingCount() {
        try {
            db.open();
            int farmerDetailsPendingCount = db.getRowCount("select DISTINCT Count(FarmerId) from APMIP_FARMER_DETAILS where Status_Flag='P' and User_ID=" + quote(Login_Page.UserId));
            if (farmerDetailsPendingCount > 0) {

                ((TextView) findViewById(R.id.farmer_details_pending_count_tt)).setText("pending count: " + farmerDetailsPendingCount);
            } else {
                ((TextView) findViewById(R.id.farmer_details_pending_count_tt)).setText("pending count: 0");
            }
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Row count of unsynced final-inspection records created by the user.
     */
    public void refreshFinalInspectionDetailsPendingCount() {
        try {
            db.open();
            int finalInspectionDetailsPendingCount = db.getRowCount("select count(*) from InsertFinalInspectionDetails where Created_By=" + quote(Login_Page.UserId) + " and IsSync='N'");
            if (finalInspectionDetailsPendingCount > 0) {
                ((TextView) findViewById(R.id.final_inspection_details_pending_count_tv)).setText("pending count: " + finalInspectionDetailsPendingCount);
            } else {
                ((TextView) findViewById(R.id.final_inspection_details_pending_count_tv)).setText("pending count: 0");
            }
            db.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like the documents counter, this shows the number of distinct farmers with unsynced random
     * inspections for the user and password, not the number of rows.
     */
    public void refreshRandomInspectionCount() {
        try {
            db.open();
            Cursor farmerIdCursor = db.getTableDataCursor("select DISTINCT Farmer_Id from randominspection where Login_Id=" + quote(Login_Page.UserId) + " and password =" + quote(Login_Page.PWd) + " and isSynch=" + DBConstants.UNSYNCHRONIZED);
            if (farmerIdCursor != null && farmerIdCursor.getCount() > 0) {

                ((TextView) findViewById(R.id.random_inspection_pending_count_tv)).setText("pending count: " + farmerIdCursor.getCount());
            } else {
                ((TextView) findViewById(R.id.random_inspection_pending_count_tv)).setText("pending count: 0");
            }
            farmerIdCursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Generic yes/no dialog. The OK action is chosen by comparing the message text, so only the
     * delete-previous-documents prompt deletes anything.
     */
    public void AlertDialogs(String title, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(UploadToOnline.this);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (msg.equalsIgnoreCase("Do you want to delete previous documents")) {
                    try {
                        if (db == null) {
                            db = new DBAdapter(UploadToOnline.this);
                        }
                        db.open();
                        // Removes every DocumentsUpload row for the selected farmer under this
                        // login, whatever its IsSync value, then recounts the user's unsynced
                        // rows.
                        db.deleteTableData("DocumentsUpload", "Login_Id=" + quote(Login_Page.UserId) + " and Password=" + quote(Login_Page.PWd) + " and Farmer_Id=" + quote(Home_Act1.Farmer_ID));
                        int docUploadCount = db.getRowCount("select count(*) from DocumentsUpload where Login_Id=" + quote(Login_Page.UserId) + " and Password=" + quote(Login_Page.PWd) + " and IsSync='N'");
                        db.close();
                        // As in the code-12 branch, the picker is closed and then either rebuilt
                        // with the remaining farmers or left closed.
                        if (docUploadCount > 0) {

                            if (!(alertDialog == null) && alertDialog.isShowing()) {
                                alertDialog.dismiss();
                                farmerList.clear();
                            }
                            showDialog();

                        } else {
                            if (!(alertDialog == null) && alertDialog.isShowing()) {
                                alertDialog.dismiss();
                                farmerList.clear();
                            }

                        }

                        // Shown after the picker update; its OK button refreshes the documents
                        // counter.
                        AlertDialogDelete("Information!!", "Deleted sucessfully");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    public void AlertDialogDelete(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(UploadToOnline.this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Only the documents label is refreshed, since the delete touched only
                // DocumentsUpload.
                refreshDocumentsPendingCount();
            }
        });

        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Callback from the farmer list dialog. The picked ID becomes Home_Act1.Farmer_ID. With a
     * network, it starts offlineRandomInspectionInsert when recordType is RI, or offlineAFSSInsert
     * when it is AFSS; without one, a red Check Internet Connection toast is shown instead.
     */
    @Override
    public void onFramerIdFromList(String farmerId) {
        if (recordType.equalsIgnoreCase("RI")) {
            Home_Act1.Farmer_ID = farmerId;
            if (CheckConnection.isNetworkAvailable(UploadToOnline.this)) {
                Loaddata("offlineRandomInspectionInsert");
            } else {

                Toast toast = Toast.makeText(UploadToOnline.this, "Check Internet Connection", Toast.LENGTH_SHORT);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    View toastview = toast.getView();
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toastview.setBackgroundResource(R.color.red);
                }
                toast.show();
            }
        }
        if (recordType.equalsIgnoreCase("AFSS")) {
            Home_Act1.Farmer_ID = farmerId;
            if (CheckConnection.isNetworkAvailable(UploadToOnline.this)) {
                Loaddata("offlineAFSSInsert");
            } else {

                Toast toast = Toast.makeText(UploadToOnline.this, "Check Internet Connection", Toast.LENGTH_SHORT);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    View toastview = toast.getView();
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toastview.setBackgroundResource(R.color.red);
                }
                toast.show();
            }
        }
    }
}
