/*
 * Manages one SQLite file, APMIP4.db, for the app. A nested SQLiteOpenHelper opens the file,
 * open() keeps the writable handle in db, and the insert, update, delete and query methods all
 * work through that one handle. createNewTable() runs the app's create statements; when an
 * existing table lacks an expected column, it drops that table and runs the create statements
 * again, so the table comes back with the current layout and no rows. createDataBase() seeds the
 * file by copying a same-named asset when no file exists yet, and exportDB() copies the file out
 * to app-specific external storage. db stays null until open() or createNewTable() sets it, and
 * the spinner helpers close it, so open() must run again after them.
 */
package com.evrolia.Hc.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.evrolia.horticulture.HomeData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Not tied to any one table: each call names its table or passes complete SQL, and the adapter
 * only forwards it to the shared handle.
 */
public class DBAdapter {
    private static final String TAG = "DBAdapter";
    /**
     * Passed to the helper as the schema version; raising it makes SQLiteOpenHelper call
     * onUpgrade, which here only logs.
     */
    private static final int DATABASE_VERSION = 1;
    /**
     * Static, so the value written by checkDataBase_HidenPath is shared by every adapter instance.
     */
    private static String HIDEN_DB_PATH = "";
    /**
     * One name serves three roles: the file the helper opens, the asset copied by copyDataBase and
     * the file written by exportDB; changing it changes all three together.
     */
    private static String DATABASE_NAME = "APMIP4.db";
    private final Context context;
    private DatabaseHelper DBHelper;
    /**
     * Null until open() or createNewTable() assigns it; most methods use it without a null check,
     * so calling them first throws NullPointerException.
     */
    private SQLiteDatabase db;

    /**
     * Building the helper does not open or create the file yet; SQLiteOpenHelper waits until
     * getWritableDatabase is called.
     */
    public DBAdapter(Context ctx) {
        this.context = ctx;
        DBHelper = new DatabaseHelper(context);
    }

    /**
     * May return null before open(), or a closed handle after close() or a spinner helper.
     */
    public SQLiteDatabase getSqliteDb() {

        return db;
    }

    /**
     * The order matters: tables are created first, then checked for expected columns, and any
     * table that was dropped is created again further down.
     */
    public void createNewTable() {
        Log.w(TAG, "::::::Inside Create New Table::::::");
        try {
            // Opens lazily so this method also works without a prior open(); on a brand-new file
            // this call also runs DatabaseHelper.onCreate.
            if (db==null){
                db = DBHelper.getWritableDatabase();

            }
            db.execSQL(HomeData.MI_Companies_List);
            db.execSQL(HomeData.MI_District_Companies_List);
            db.execSQL(HomeData.TABLE_InsertFinalInspectionDetails);

            // "if not exists" leaves an existing table untouched even when its columns differ,
            // which is why the column checks below are needed to bring old layouts up to date.
            db.execSQL("create table if not exists randominspection(rowId INTEGER PRIMARY KEY AUTOINCREMENT,Login_Id text,password text,Farmer_Id text,Request_Id text,Type_of_Crop text,Year_Of_Subsidy text,Survey_No text,Crop_Code text,Variety_Code text,Area_Proposed text,MI_Company_Code text,MI_System_Type text,MI_System_DripType text,MI_System_SprinklerType text,Source_Of_Irrigation text,Water_Pump_Type text,Water_Pump_Capacity text,Electricity_SC_No text,Water_Soil_Analysis_Report_Flag text,Land_Document_Flag text,Ration_Card text,Water_Source_Sharing_Letter_Flag text,Bank_Name text,Branch_Name text,Status_Code text,Created_By text,Created_Date text,did text,Fin_Year text,Name_Of_Applicant text,Father_Name text,District_description text,Mandal_Description text,Panchayat_Name text,Village_Name text,inpspectionDate text,GEOCORDINATES text,GPSHEADCONTROLUNIT text,GPSWATERSOURCE text,GPSTRACKINGOFTHEFIELD text,WATERSOURCECOORDINATES text,IsCompare text,IsCompareWaterSource text,IsCompareFieldPhoto text,IsUploadedFiles text,hasQntyOfMiComponents text,hasTechnicalStandards text,panaltiesImposed text,panaltyAmount real,isApproved text,remarks text,amountReleased real,disallowedAmnt real,recoverdAmount real,finalInvoiceJson text,isSynch Integer)");

            db.execSQL("create table if not exists FinalInvoiceComponents(rowId INTEGER PRIMARY KEY AUTOINCREMENT,Request_Id text,Farmer_Id text,Item text,id Integer,ItemID Integer,Size text,UNITCOST real,Amount real,Item_Quantity Integer,observedQuantity real,observedAmount real,Section text,Brand text,Login_Id text)");

            db.execSQL("create table if not exists ri_field_photos(rowId INTEGER PRIMARY KEY AUTOINCREMENT,Farmer_Id text,fieldImage text,COORDINATES_FIELD text,Login_Id text)");

            db.execSQL("create table if not exists ri_financial_year(rowId INTEGER PRIMARY KEY AUTOINCREMENT,Login_Id text,financial_year text)");

            db.execSQL("create table if not exists afssTable(Id INTEGER PRIMARY KEY AUTOINCREMENT,Login_Id text,password text,district text,mandal text,panchayat text,village text,supplier text,misystem text,misystemnc text,misysremarks text,Fertigation text,Fertigationnc text,Fertigationremarks text,Acid text,Acidnc text,Acidremarks text,Practices text,Practicesnc text,Practicesremarks text,Nooffarmers Integer,Actiontaken text,createdby text,Aftersaledate text,strfinancialyear text,Farmer_Id text,strFarmerIDPrimary text,strfarmerName text,strPrimaryFinancial text,strphone text,altPhone text,strfarmername1 text,strfarmername2 text,strfarmername3 text,strfarmername4 text,strroleid text,isSynch Integer)");

            db.execSQL("create table if not exists RESOURCE_TABLE(rowId INTEGER PRIMARY KEY AUTOINCREMENT,Id INTEGER,CID text,RESOURCE text,RESOURCE_NAME text,CREATED_BY text)");

            db.execSQL("create table if not exists farmer_problems_table(rowId INTEGER PRIMARY KEY AUTOINCREMENT,Id INTEGER,SNO text,PROBLEM text,SHORTNAME text,VALUE INTEGER)");

            db.execSQL("create table if not exists villages_table(rowId INTEGER PRIMARY KEY AUTOINCREMENT,Id INTEGER,CID text,DID text,MID text,PID text,villages text)");

            db.execSQL("create table if not exists AfssFieldphotosTable(rowId INTEGER PRIMARY KEY AUTOINCREMENT,Id INTEGER,Farmer_Id text,fieldImage text,COORDINATES_FIELD text,Login_Id text)");

            db.execSQL(HomeData.MIP_FILEPROCESSING_DETAILS);
            db.execSQL(HomeData.FARMER_DETAILS_FILEPROCESSING);
            // The SELECT with LIMIT 0,1 reads at most one row but still reports every column name,
            // so the check also works on an empty table. A missing column drops the whole table
            // and all its rows.
            if (checkCoumnExists("SELECT * FROM DocumentsUpload LIMIT 0,1", "GeoCordinates") == false) {
                String dropQuery = "DROP TABLE IF EXISTS " + "DocumentsUpload";
                db.execSQL(dropQuery);
            }
            if (checkCoumnExists("SELECT * FROM DocumentsUpload LIMIT 0,1", "WSGeoCordinates") == false) {
                String dropQuery = "DROP TABLE IF EXISTS " + "DocumentsUpload";
                db.execSQL(dropQuery);
            }
            if (checkCoumnExists("SELECT * FROM DocumentsUpload LIMIT 0,1", "ISSYSTEMTAGGED") == false) {
                String dropQuery = "DROP TABLE IF EXISTS " + "DocumentsUpload";
                db.execSQL(dropQuery);
            }
            if (checkCoumnExists("SELECT * FROM DocumentsUpload LIMIT 0,1", "COORDINATES_FIELD1") == false) {
                String dropQuery = "DROP TABLE IF EXISTS " + "DocumentsUpload";
                db.execSQL(dropQuery);
            }

            if (checkCoumnExists("SELECT * FROM DocumentsUpload LIMIT 0,1", "COORDINATES_FIELD4") == false) {
                String dropQuery = "DROP TABLE IF EXISTS " + "DocumentsUpload";
                db.execSQL(dropQuery);
            }

            if (checkCoumnExists("SELECT * FROM DocumentsUpload LIMIT 0,1", "COORDINATES_FIELD7") == false) {
                String dropQuery = "DROP TABLE IF EXISTS " + "DocumentsUpload";
                db.execSQL(dropQuery);
            }

            if (checkCoumnExists("SELECT * FROM DocumentsUpload LIMIT 0,1", "REMARKS") == false) {
                String dropQuery = "DROP TABLE IF EXISTS " + "DocumentsUpload";
                db.execSQL(dropQuery);
            }
            if (checkCoumnExists("SELECT * FROM DocumentsUpload LIMIT 0,1", "WATERSOURCECOORDINATES") == false) {
                String dropQuery = "DROP TABLE IF EXISTS " + "DocumentsUpload";
                db.execSQL(dropQuery);
            }
                // This check and the one above it target the same table, so a table lacking
                // several of these columns is dropped by whichever check finds the first missing
                // one.
                if (checkCoumnExists("SELECT * FROM DocumentsUpload LIMIT 0,1", "strprocessingfileImage") == false) {
            String dropQuery = "DROP TABLE IF EXISTS " + "DocumentsUpload";
            db.execSQL(dropQuery);
        }
            if (checkCoumnExists("SELECT * FROM DocumentsUpload LIMIT 0,1", "Password") == false) {
                String dropQuery = "DROP TABLE IF EXISTS " + "DocumentsUpload";
                db.execSQL(dropQuery);
            }

            if (checkCoumnExists("SELECT * FROM DocumentsUpload LIMIT 0,1", "imagefilepath") == false) {
                String dropQuery = "DROP TABLE IF EXISTS " + "DocumentsUpload";
                db.execSQL(dropQuery);
            }
            if (checkCoumnExists("SELECT * FROM DocumentsUpload LIMIT 0,1", "strFurtherAction") == false) {
                String dropQuery = "DROP TABLE IF EXISTS " + "DocumentsUpload";
                db.execSQL(dropQuery);
            }

            if (checkCoumnExists("SELECT * FROM DocumentsUpload LIMIT 0,1", "strFurtherActiontype") == false) {
                String dropQuery = "DROP TABLE IF EXISTS " + "DocumentsUpload";
                db.execSQL(dropQuery);
            }

            if (checkCoumnExists("SELECT * FROM DocumentsUpload LIMIT 0,1", "strFurtherActionremarks") == false) {
                String dropQuery = "DROP TABLE IF EXISTS " + "DocumentsUpload";
                db.execSQL(dropQuery);
            }
            // Runs the HomeData statement again after the drops above, so anything dropped there
            // is created again.
            db.execSQL(HomeData.MIP_FILEPROCESSING_DETAILS);
            // APMIP_FARMER_DETAILS is checked for two columns and then created again from HomeData
            // below, which also covers the drop cases.
            if (checkCoumnExists("SELECT * FROM APMIP_FARMER_DETAILS LIMIT 0,1", "FIN_YEARS") == false) {
            String dropQuery = "DROP TABLE IF EXISTS " + "APMIP_FARMER_DETAILS";
            db.execSQL(dropQuery);
        }
            if (checkCoumnExists("SELECT * FROM APMIP_FARMER_DETAILS LIMIT 0,1", "LOGIN_TYPE") == false) {
                String dropQuery = "DROP TABLE IF EXISTS " + "APMIP_FARMER_DETAILS";
                db.execSQL(dropQuery);
            }
            db.execSQL(HomeData.APMIP_FARMER_DETAILS);
            // The table name is spelled exactly as it is stored; any missing column in the
            // sequence below leads to a drop, followed by the re-run of the HomeData statement
            // after the checks.
            if (checkCoumnExists("SELECT * FROM FarmerDetailsFileProceesing LIMIT 0,1", "AFiles") == false) {
                String dropQueryW = "DROP TABLE IF EXISTS " + "FarmerDetailsFileProceesing";
                db.execSQL(dropQueryW);
            }

            if (checkCoumnExists("SELECT * FROM FarmerDetailsFileProceesing LIMIT 0,1", "ISUPLOADED_WS_FILES") == false) {
                String dropQueryW = "DROP TABLE IF EXISTS " + "FarmerDetailsFileProceesing";
                db.execSQL(dropQueryW);
            }

            if (checkCoumnExists("SELECT * FROM FarmerDetailsFileProceesing LIMIT 0,1", "FARMER_AADHARNO") == false) {
                String dropQueryW = "DROP TABLE IF EXISTS " + "FarmerDetailsFileProceesing";
                db.execSQL(dropQueryW);
            }
            if (checkCoumnExists("SELECT * FROM FarmerDetailsFileProceesing LIMIT 0,1", "ISUPLOADED_CASTE_FILES") == false) {
                String dropQueryW = "DROP TABLE IF EXISTS " + "FarmerDetailsFileProceesing";
                db.execSQL(dropQueryW);
            }

            if (checkCoumnExists("SELECT * FROM FarmerDetailsFileProceesing LIMIT 0,1", "FFiles") == false) {
                String dropQueryW = "DROP TABLE IF EXISTS " + "FarmerDetailsFileProceesing";
                db.execSQL(dropQueryW);
            }

            if (checkCoumnExists("SELECT * FROM FarmerDetailsFileProceesing LIMIT 0,1", "GFiles") == false) {
                String dropQueryW = "DROP TABLE IF EXISTS " + "FarmerDetailsFileProceesing";
                db.execSQL(dropQueryW);
            }
            if (checkCoumnExists("SELECT * FROM FarmerDetailsFileProceesing LIMIT 0,1", "GENDER") == false) {
                String dropQueryW = "DROP TABLE IF EXISTS " + "FarmerDetailsFileProceesing";
                db.execSQL(dropQueryW);
            }
            if (checkCoumnExists("SELECT * FROM FarmerDetailsFileProceesing LIMIT 0,1", "ISUPLOADED_FILES_D") == false) {
                String dropQueryW = "DROP TABLE IF EXISTS " + "FarmerDetailsFileProceesing";
                db.execSQL(dropQueryW);
            }
            if (checkCoumnExists("SELECT * FROM FarmerDetailsFileProceesing LIMIT 0,1", "COORDINATES_FIELD1") == false) {
                String dropQueryW = "DROP TABLE IF EXISTS " + "FarmerDetailsFileProceesing";
                db.execSQL(dropQueryW);
            }
            if (checkCoumnExists("SELECT * FROM FarmerDetailsFileProceesing LIMIT 0,1", "FILE_PROCESSING_TYPE") == false) {
                String dropQueryW = "DROP TABLE IF EXISTS " + "FarmerDetailsFileProceesing";
                db.execSQL(dropQueryW);
            }

            if (checkCoumnExists("SELECT * FROM FarmerDetailsFileProceesing LIMIT 0,1", "MIN_IMAGE_SIZE") == false) {
                String dropQueryW = "DROP TABLE IF EXISTS " + "FarmerDetailsFileProceesing";
                db.execSQL(dropQueryW);
            }
            if (checkCoumnExists("SELECT * FROM FarmerDetailsFileProceesing LIMIT 0,1", "Password") == false) {
                String dropQueryW = "DROP TABLE IF EXISTS " + "FarmerDetailsFileProceesing";
                db.execSQL(dropQueryW);
            }
            if (checkCoumnExists("SELECT * FROM FarmerDetailsFileProceesing LIMIT 0,1", "GEOCORDINATES") == false) {
                String dropQueryW = "DROP TABLE IF EXISTS " + "FarmerDetailsFileProceesing";
                db.execSQL(dropQueryW);
            }
            if (checkCoumnExists("SELECT * FROM FarmerDetailsFileProceesing LIMIT 0,1", "WATERSOURCECOORDINATES") == false) {
                String dropQueryW = "DROP TABLE IF EXISTS " + "FarmerDetailsFileProceesing";
                db.execSQL(dropQueryW);
            }
            db.execSQL(HomeData.FARMER_DETAILS_FILEPROCESSING);

            // Drop and rebuild happen in two rounds: a table without password is rebuilt from the
            // literal definition, and the rebuilt table then goes through the IsCompareWaterSource
            // check and is created again.
            if (checkCoumnExists("SELECT * FROM randominspection LIMIT 0,1", "password") == false) {
                String dropQueryW = "DROP TABLE IF EXISTS " + "randominspection";
                db.execSQL(dropQueryW);
            }

            // Must match the definition used earlier in this method character for character, so
            // every path leaves the same randominspection layout.
            db.execSQL("create table if not exists randominspection(rowId INTEGER PRIMARY KEY AUTOINCREMENT,Login_Id text,password text,Farmer_Id text,Request_Id text,Type_of_Crop text,Year_Of_Subsidy text,Survey_No text,Crop_Code text,Variety_Code text,Area_Proposed text,MI_Company_Code text,MI_System_Type text,MI_System_DripType text,MI_System_SprinklerType text,Source_Of_Irrigation text,Water_Pump_Type text,Water_Pump_Capacity text,Electricity_SC_No text,Water_Soil_Analysis_Report_Flag text,Land_Document_Flag text,Ration_Card text,Water_Source_Sharing_Letter_Flag text,Bank_Name text,Branch_Name text,Status_Code text,Created_By text,Created_Date text,did text,Fin_Year text,Name_Of_Applicant text,Father_Name text,District_description text,Mandal_Description text,Panchayat_Name text,Village_Name text,inpspectionDate text,GEOCORDINATES text,GPSHEADCONTROLUNIT text,GPSWATERSOURCE text,GPSTRACKINGOFTHEFIELD text,WATERSOURCECOORDINATES text,IsCompare text,IsCompareWaterSource text,IsCompareFieldPhoto text,IsUploadedFiles text,hasQntyOfMiComponents text,hasTechnicalStandards text,panaltiesImposed text,panaltyAmount real,isApproved text,remarks text,amountReleased real,disallowedAmnt real,recoverdAmount real,finalInvoiceJson text,isSynch Integer)");
            if (checkCoumnExists("SELECT * FROM randominspection LIMIT 0,1", "IsCompareWaterSource") == false) {
                String dropQueryW = "DROP TABLE IF EXISTS " + "randominspection";
                db.execSQL(dropQueryW);
            }
            db.execSQL("create table if not exists randominspection(rowId INTEGER PRIMARY KEY AUTOINCREMENT,Login_Id text,password text,Farmer_Id text,Request_Id text,Type_of_Crop text,Year_Of_Subsidy text,Survey_No text,Crop_Code text,Variety_Code text,Area_Proposed text,MI_Company_Code text,MI_System_Type text,MI_System_DripType text,MI_System_SprinklerType text,Source_Of_Irrigation text,Water_Pump_Type text,Water_Pump_Capacity text,Electricity_SC_No text,Water_Soil_Analysis_Report_Flag text,Land_Document_Flag text,Ration_Card text,Water_Source_Sharing_Letter_Flag text,Bank_Name text,Branch_Name text,Status_Code text,Created_By text,Created_Date text,did text,Fin_Year text,Name_Of_Applicant text,Father_Name text,District_description text,Mandal_Description text,Panchayat_Name text,Village_Name text,inpspectionDate text,GEOCORDINATES text,GPSHEADCONTROLUNIT text,GPSWATERSOURCE text,GPSTRACKINGOFTHEFIELD text,WATERSOURCECOORDINATES text,IsCompare text,IsCompareWaterSource text,IsCompareFieldPhoto text,IsUploadedFiles text,hasQntyOfMiComponents text,hasTechnicalStandards text,panaltiesImposed text,panaltyAmount real,isApproved text,remarks text,amountReleased real,disallowedAmnt real,recoverdAmount real,finalInvoiceJson text,isSynch Integer)");

        }catch (Exception e) {
            // Any exception from a step above, including a SELECT against a table that does not
            // exist, ends the method here and skips every later step; only a marker line is
            // printed, with no details.
            System.out.println("----");
        }
    }

    /* Open the database */
    public DBAdapter open() throws SQLException {
        // Returns this so construction and opening can be chained; getWritableDatabase throws if
        // the file cannot be opened for writing.
        db = DBHelper.getWritableDatabase();
        return this;
    }

    /* Close the database */
    public void close() {
        // Closes the handle held by the helper; the db field still points to it, so open() must
        // run again before further use.
        DBHelper.close();
    }

    /**
     * Synchronized on this adapter, like the other write methods, so writes made through the same
     * instance don't interleave. Returns the new rowid, or -1 when insert reports failure or
     * throws; for example, the first row in an empty AUTOINCREMENT table returns 1.
     */
    public synchronized long insertTableData(String TABLE, ContentValues cValues) {
        long isExceuted = -1;
        try {
            isExceuted = db.insert(TABLE, null, cValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isExceuted;
    }

    /**
     * Runs a single statement that returns no rows; unlike insertTableData, errors are passed on
     * to the caller.
     */
    public synchronized void execSQL(String sql) {
        db.execSQL(sql);
    }

    /**
     * Does exactly what execSQL does; the separate name only marks schema changes at the call
     * site.
     */
    public synchronized void AlterTable(String sql) {
        db.execSQL(sql);
    }

    /**
     * The where clause is raw SQL with no bound arguments; returns true only when at least one row
     * was removed, and false when nothing matched.
     */
    public synchronized boolean deleteTableData(String TABLE, String whereclause) {
        return db.delete(TABLE, whereclause, null) > 0;
    }

    /**
     * Each ? in whereclause is bound in order from whereArgs, so values need no quoting.
     */
    public synchronized boolean deleteTableData(String TABLE, String whereclause, String[] whereArgs) {
        return db.delete(TABLE, whereclause, whereArgs) > 0;
    }

    /**
     * A null where clause removes every row; on an empty table this returns false even though the
     * call succeeded.
     */
    public synchronized boolean deleteTableData(String TABLE) {
        return db.delete(TABLE, null, null) > 0;
    }

    /* Return a Cursor of all values */
    public Cursor getAllTableData(String TABLE, String[] select) {
        System.out.println("-------------bable-=============");
        return db.query(TABLE, select, null, null, null, null, null);
    }


    /* Return a Cursor of specific row */
    public Cursor getAllTableData(String TABLE, String[] select, String where) throws SQLException {
        // distinct is true, so identical result rows collapse into one. The cursor is moved to the
        // first row here; when nothing matches, moveToFirst fails, so callers should check
        // getCount before reading.
        Cursor c = db.query(true, TABLE, select, where, null, null, null, null, null);
        if (c != null) {
            c.moveToFirst();
        }
        return c;
    }

    /**
     * Update a row
     */
    public synchronized boolean updateTableData(String TABLE, ContentValues v, String where) {
        // Returns true when at least one row changed; the where clause is raw SQL with nothing
        // bound.
        return db.update(TABLE, v, where, null) > 0;
    }

    /**
     * Returns the number of rows changed instead of a boolean; for example, "Farmer_Id=?" with
     * {"F1"} matching two rows returns 2.
     */
    public long updateRowValues(String TABLE, ContentValues v, String WHERE_CONDITION, String[] values) {
        return db.update(TABLE, v, WHERE_CONDITION, values);
    }

    /* Return the first column of each row; closes the database afterwards */
    public List<String> getSpinnerDatacrop(String QUERY) {

        List<String> spinnerDatacrop = new ArrayList<String>();
        // Only column 0 of each row is read, so the query should put the display value first; an
        // SQL NULL is added as null.
        Cursor c = db.rawQuery(QUERY, null);
        if (c.moveToFirst())
            do {
                spinnerDatacrop.add(c.getString(0));
            } while (c.moveToNext());
        // Closes the shared handle itself, not just the cursor, so the next call on this adapter
        // needs open() first.
        db.close();
        c.close();
        return spinnerDatacrop;
    }

    /* Return the first column of each row after a "---Select---" entry; closes the database afterwards */
    public List<String> getSpinnerData(String QUERY) {

        List<String> spinnerDatacrop = new ArrayList<String>();
        // Placeholder entry for a spinner: rows "A" and "B" give the list ["---Select---", "A",
        // "B"], so real values start at index 1.
        spinnerDatacrop.add("---Select---");
        System.out.println(QUERY);
        Cursor c = db.rawQuery(QUERY, null);
        if (c.moveToFirst())
            do {
                spinnerDatacrop.add(c.getString(0));
            } while (c.moveToNext());
        db.close();
        c.close();
        return spinnerDatacrop;
    }

    /* Check the column exist or not */
    public boolean checkCoumnExists(String query, String column) {
        boolean isExists = false;
        System.out.println(query);
        // A query on a table that does not exist throws here without being caught; in
        // createNewTable that exception lands in its outer catch.
        Cursor c = db.rawQuery(query, null);
        if (c.getColumnIndex(column) != -1) {
            isExists = true;
        }
        c.close();
        return isExists;
    }

    public int getCount(String query) {
        System.out.println(query);
        // Counts the rows the query returns, not a value inside them: "SELECT COUNT(*) FROM t"
        // gives 1 whatever t holds, while getRowCount would give the stored count.
        Cursor cursor = db.rawQuery(query, null);

        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    public boolean isFieldExist(String tableName, String
            fieldName) {
        boolean isExist = false;
        Cursor res = db.rawQuery("PRAGMA table_info(" + tableName + ")", null);
        if (res.moveToFirst())
            do {
                String currentColumn = res.getString(1);
                if (currentColumn.equals(fieldName)) {
                    isExist = true;
                }
            } while (res.moveToNext());
        res.close();
        return isExist;
    }

    /*
     * Get table data from DB on the basis of queuery passed
     * */
    public Cursor getTableDataCursor(String query) {
        // Returns null when the query fails, so callers must check for null and close any cursor
        // they receive.
        Cursor cursor = null;
        try {
            System.out.println("*****Query::::" + query);
            cursor = db.rawQuery(query, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;

    }


    /**
     * selectionArgs fill the ? placeholders in order; a null array is valid when the query has
     * none.
     */
    public Cursor getRawQureyCursorFromDB(String query, String selectionArgs[]) {
        Cursor cursor = null;
        try {
            System.out.println("*****Query::::" + query);
            cursor = db.rawQuery(query, selectionArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;

    }


    /*
     * Get the first column of the first row as a string, "0" if there is none.
     */

    public String getSingleValue(String QUERY) {

        // "0" is returned when the query fails or yields no rows, so a caller cannot tell those
        // cases apart from a real "0".
        String resutl = "0";
        Cursor c = null;
        try {

            c = db.rawQuery(QUERY, null);

            if (c != null) {
                try {
                    // With no rows, getString throws and the empty catch keeps "0"; a row whose
                    // first column is SQL NULL returns null instead. For example, "SELECT COUNT(*)
                    // FROM t" on three rows returns "3".
                    c.moveToFirst();
                    resutl = c.getString(0);
                } catch (Exception e) {
                } finally {
                    c.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resutl;
    }

    /*
     * Get the first column of the first row as an int, 0 if there is none.
     */

    public int getRowCount(String qry) {
        System.out.println(qry);
        // rawQuery sits outside the try, so bad SQL throws to the caller; only a missing first row
        // is swallowed, which gives 0.
        Cursor c = db.rawQuery(qry, null);
        int result = 0;
        try {
            c.moveToFirst();
            result = c.getInt(0);
        } catch (Exception e) {
        } finally {
            c.close();
        }
        return result;
    }

    /*
     * To copy the existent db into database folder
     */
    public void createDataBase() throws IOException {

        // Only the existence of a file is checked; any file at the path, even an empty one, means
        // no copy is made.
        boolean dbExist = checkDataBase();
        System.out.println("----" + dbExist);
        if (dbExist) {
            // do nothing - database already exist
        } else {
            try {

                this.copyDataBase();
                Log.e(TAG, "----createDatabase database created");

            } catch (IOException e) {

                // Callers see an unchecked Error with no cause attached, not the IOException, so
                // the original failure only shows in the stack trace printed by copyDataBase.
                throw new Error("ErrorCopyingDataBase");
            }
        }
    }

    /*
     * This method is used to check whether DB exist or not
     */
    private boolean checkDataBase() {
        // Uses the same path the helper opens, so a file copied here is the one open() later uses.
        File dbFile = context.getDatabasePath(DATABASE_NAME);
        Log.v("dbFile", dbFile + "   " + dbFile.exists());
        return dbFile.exists();
    }

    /*
     * This method is used to check whether DB exist or not
     */
    private boolean checkDataBase_HidenPath() {
        // From API 17 on, the app's dataDir is used; older builds fall back to a fixed path built
        // from the package name. The result is stored in the static field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            HIDEN_DB_PATH = context.getApplicationInfo().dataDir + "/databases/";
        } else {
            HIDEN_DB_PATH = "/data/data/" + context.getPackageName() + "/databases/";
        }

        File dbFile = new File(HIDEN_DB_PATH + DATABASE_NAME);
        Log.v("dbFile", dbFile + "   " + dbFile.exists());
        return dbFile.exists();
    }

    /*
     * This method is used to copy DB file into Folder
     */
    private void copyDataBase() throws IOException {
        try {
            // The asset must be named exactly like DATABASE_NAME; if it is absent, open throws
            // IOException, which ends the copy.
            InputStream input = context.getAssets().open(DATABASE_NAME);
            Log.d(TAG, "copyDataBase: " + context.getDatabasePath(DATABASE_NAME).getAbsolutePath());
            String nMyOutPutFileName = context.getDatabasePath(DATABASE_NAME).getAbsolutePath();
            // FileOutputStream fails when the parent directory is missing, so the databases folder
            // is created first on a fresh install.
            createDirIfNotExists(context.getDatabasePath(DATABASE_NAME).getParent());
            OutputStream output = new FileOutputStream(nMyOutPutFileName);
            byte[] buffer = new byte[1024];
            int nLength = 0;
            // Copies in 1024-byte chunks; read returns -1 at the end of the stream, which ends the
            // loop.
            while ((nLength = input.read(buffer)) > 0) {
                output.write(buffer, 0, nLength);
            }

            output.flush();
            output.close();
            input.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Rethrown after printing so createDataBase can turn the failure into an Error.
            throw e;
        }
    }

    /* Copy the database file to the app's own Downloads/APMIP folder */
    public void exportDB() {
        String nMyOutPutFileName = context.getDatabasePath(DATABASE_NAME).getAbsolutePath();
        File dbFile = new File(nMyOutPutFileName);
        // An app-specific folder under external storage, kept separate from the live database
        // file.
        File exportDir = new File(context
                .getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/APMIP");
        if (!exportDir.exists()) {
            // The result of mkdirs is not checked; if the folder cannot be made, opening the
            // output file throws and the catch below prints it.
            exportDir.mkdirs();
        }
        // FileOutputStream truncates an existing file, so each export replaces the previous copy.
        File file = new File(exportDir, DATABASE_NAME);
        InputStream input = null;
        OutputStream output = null;
        try {
            input = new FileInputStream(dbFile);
            output = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int nLength = 0;
            while ((nLength = input.read(buffer)) > 0) {
                output.write(buffer, 0, nLength);
            }

            output.flush();

            // On success the streams are closed here and again in finally; closing these stream
            // types a second time has no effect.
            output.close();
            input.close();

        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            // Closes the streams on the failure paths, where the closes in the try block were
            // never reached.
            try {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                Log.e(TAG, "Error closing streams", e);
            }
        }
    }

    /*
     * This method is used to create the directory if not exist
     */
    public static boolean createDirIfNotExists(String url) {
        // Returns true when the directory already exists; otherwise returns whether mkdirs created
        // it.
        boolean ret = true;

        File file = new File(url);
        if (!file.exists()) {
            ret = file.mkdirs();
        }
        return ret;
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            // A null factory gives the default cursors; name and version come from the outer
            // class's static fields.
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
            Log.d(TAG, "DATABASE Successfully Created");
        }

        /**
         * SQLiteOpenHelper calls this only when the file has just been created, on the first
         * getWritableDatabase. An SQLException is printed and swallowed, so the file can be left
         * without these tables.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {

            try {
                db.execSQL(HomeData.APMIP_FARMER_DETAILS);
                db.execSQL(HomeData.VILLAGE_TRAINING_DETAILS);
                Log.d(TAG, "Table Successfully Created");
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        /**
         * Only logs the version change; no table is dropped or altered here, whatever the message
         * says.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.w(TAG, oldVersion + " to " + newVersion + ", which will destroy all old data");
        }
    }

}
