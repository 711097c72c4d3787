/*
 * Both the online and offline paths end in the same handler. The online path starts a
 * CheckConnection call that later posts a result code, while the offline path fills
 * WebserviceCall.data from the local table and posts the code itself. The handler draws the list
 * from WebserviceCall.data, which is shared static state, so a row index taken from the list also
 * indexes that data. Login_Page.UserId must already be set, because both the offline query and the
 * cached rows are tied to it.
 */
package com.evrolia.horticulture;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.evrolia.Hc.database.DBAdapter;
import com.evrolia.Hc.server.CheckConnection;
import com.evrolia.Hc.server.WebserviceCall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The farmers the officer may inspect: fetched with MIP_Get_RandomInspectionDetails into
 * WebserviceCall.data and listed; the picked row's index is kept in rowid, the row is cached in
 * the local randominspection table for offline use, and RandomInspectionAct is opened for it.
 * Offline, this login's cached rows are listed instead.
 */
public class Get_FarmerDetails extends AppCompatActivity {

    /**
     * Static, so the picked index outlives this screen. It indexes WebserviceCall.data, the list
     * the rows were drawn from.
     */
    public static int rowid;

    ListView farmersList;
    Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is just a ListView built in code, with no layout file.
        farmersList = new ListView(this);
        setContentView(farmersList);
        getSupportActionBar().setTitle("Random Inspection");

        farmersList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list labels are built in the same order as WebserviceCall.data, so the
                // position is also the data index.
                rowid = position;
                saveRow(WebserviceCall.data.get(position));
                startActivity(new Intent(Get_FarmerDetails.this, RandomInspectionAct.class));
            }
        });

        // Created on the main thread in onCreate, so handleMessage runs there and can update the
        // list and show dialogs.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // The loading dialog is hidden first, whatever the code, so every outcome ends the
                // wait.
                CommonFunctions.hideLoadingDialog(Get_FarmerDetails.this);
                if (msg.what == 1000) {
                    List<String> names = new ArrayList<>();
                    for (HashMap<String, String> farmer : WebserviceCall.data) {
                        // Each label is the farmer ID and the applicant name joined by " - ".
                        names.add(farmer.get("Farmer_Id") + " - " + farmer.get("Name_Of_Applicant"));
                    }
                    farmersList.setAdapter(new ArrayAdapter<>(Get_FarmerDetails.this,
                            android.R.layout.simple_list_item_1, names));
                } else if (msg.what == 1001) {
                    Dialogs.AlertDialog(Get_FarmerDetails.this, "No farmers to inspect");
                } else if (msg.what != 2) {
                    Dialogs.AlertDialog(Get_FarmerDetails.this, WebserviceCall.Error);
                }
            }
        };
        if (CheckConnection.isNetworkAvailable(this)) {
            CommonFunctions.showLoadingDialog(this, "Please wait...", false);
            new CheckConnection(this, mHandler, "MIP_Get_RandomInspectionDetails").checkNetworkAvailability();
        } else {
            // The cached rows replace the shared list, so item clicks then index the offline rows.
            WebserviceCall.data = savedRows();
            // An empty cache posts 1001, which shows the no-farmers message instead of an empty
            // list.
            mHandler.sendEmptyMessage(WebserviceCall.data.isEmpty() ? 1001 : 1000);
        }
    }

    /** This login's rows of randominspection, one map a row keyed by the column names. */
    private List<HashMap<String, String>> savedRows() {
        List<HashMap<String, String>> rows = new ArrayList<>();
        DBAdapter db = new DBAdapter(this);
        db.open();
        // Filtering by Login_Id keeps rows cached by other logins out of this list.
        Cursor cursor = db.getRawQureyCursorFromDB("select * from randominspection where Login_Id=?",
                new String[]{Login_Page.UserId});
        while (cursor.moveToNext()) {
            HashMap<String, String> row = new HashMap<>();
            // Every column is copied as a string, keyed by its column name, so cached rows have
            // the same shape as the rows the service returns.
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                row.put(cursor.getColumnName(i), cursor.getString(i));
            }
            rows.add(row);
        }
        // The cursor is closed before the database it came from.
        cursor.close();
        db.close();
        return rows;
    }

    /** Inserts the farmer's row, with the officer's login, unless this login has it already. */
    private void saveRow(HashMap<String, String> farmer) {
        DBAdapter db = new DBAdapter(this);
        db.open();
        Cursor cursor = db.getRawQureyCursorFromDB("select rowId from randominspection where Farmer_Id=? and Login_Id=?",
                new String[]{farmer.get("Farmer_Id"), Login_Page.UserId});
        // If this farmer is already cached for this login, nothing is written, so picking the same
        // farmer again adds no duplicate.
        if (cursor.getCount() == 0) {
            ContentValues cv = new ContentValues();
            for (String key : farmer.keySet()) {
                // Only keys that match a column of the table are copied; other fields from the
                // service are dropped.
                if (db.isFieldExist("randominspection", key)) {
                    cv.put(key, farmer.get(key));
                }
            }
            // These are put after the copy, so they override any service fields that have the same
            // names.
            cv.put("Login_Id", Login_Page.UserId);
            cv.put("password", Login_Page.PWd);
            cv.put("Created_By", Login_Page.UserId);
            db.insertTableData("randominspection", cv);
        }
        cursor.close();
        db.close();
    }
}
