package com.evrolia.horticulture;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.evrolia.rdservices.model.APCLFM220UL1PidData;
import com.evrolia.rdservices.model.MantraPidData;
import com.evrolia.rdservices.model.PidData;

/**
 * Device details sent with some requests, and the SQL that creates the app's own tables in
 * APMIP4.db. Every statement is CREATE TABLE IF NOT EXISTS, so it leaves an existing table as it
 * is. DBAdapter drops a table when one of the columns it probes is missing and then runs the
 * statement again.
 */
public class HomeData {

    /**
     * Filled by readDeviceDetails. They stay null until it has run.
     */
    public static String sDeviceId, sModel, sOSVersion;

    /**
     * The last fingerprint capture, by the device that made it: SecuGen, Mantra or APCL FM220,
     * APCL FM220U L1. The authentication request sends the one its device names.
     */
    public static PidData pidData;
    public static MantraPidData mantraPidData;
    public static APCLFM220UL1PidData apclFM220UL1PIDData;

    /**
     * Cached MI companies: the supplier name is looked up by SUPPLIER_ID.
     */
    public static final String MI_Companies_List = "CREATE TABLE IF NOT EXISTS MI_Companies_List("
            + "SUPPLIER_ID text,SUPPLIER_NAME text)";

    /**
     * Cached MI companies per district.
     */
    public static final String MI_District_Companies_List = "CREATE TABLE IF NOT EXISTS MI_District_Companies_List("
            + "DISTRICT_ID text,SUPPLIER_ID text,SUPPLIER_NAME text)";

    /**
     * Final inspections kept until they are uploaded. It has one column per key of the
     * final-inspection request, plus IsSync ('N' while the row is pending).
     */
    public static final String TABLE_InsertFinalInspectionDetails = "CREATE TABLE IF NOT EXISTS InsertFinalInspectionDetails("
            + "rowId INTEGER PRIMARY KEY AUTOINCREMENT,Request_Id text,Proc_No text,Phase text,"
            + "Photo_Pertains_Flag text,Inspection_Date text,Administrative_Sanction_Check text,"
            + "FINALINVOICE text,FIELDDESIGNMAP text,DELIVERYCHALAN text,RHYTHUDAIRY text,LETTEROFGUARANTEE text,"
            + "Remarks text,Created_By text,FI_LANDMARK text,GPS_Water_Source text,ComponentXML text,cropXML text,"
            + "strFurtherAction text,strFurtherActiontype text,strFurtherActionremarks text,"
            + "MISystemType text,MISystemsubtype text,fieldphoto1 text,fieldphoto2 text,"
            + "img_polygon_rectification text,img_Landmark_Irrigationrectification text,"
            + "DIFF_OF_AREA text,LATERAL_SPACING text,REP_DRIPPER_SPACING text,Dripper_Spacing text,No_of_Drippers text,"
            + "strspecifications_XML text,No_of_Plants_observed text,FI_POLYGON text,"
            + "GPS_Head_Control_Unit text,GPS_Tracking_Of_the_field text,IsSync text)";

    /**
     * Documents saved offline on the file-processing screens, one row per farmer, category and
     * image serial. IsSync stays 'N' until they are uploaded.
     */
    public static final String MIP_FILEPROCESSING_DETAILS = "CREATE TABLE IF NOT EXISTS DocumentsUpload("
            + "rowId INTEGER PRIMARY KEY AUTOINCREMENT,Login_Id text,Password text,Farmer_Id text,"
            + "Category_Id text,Category_Name text,Image_Sno text,strprocessingfileImage text,imagefilepath text,"
            + "GeoCordinates text,WSGeoCordinates text,WATERSOURCECOORDINATES text,ISSYSTEMTAGGED text,"
            + "COORDINATES_FIELD1 text,COORDINATES_FIELD2 text,COORDINATES_FIELD3 text,COORDINATES_FIELD4 text,"
            + "COORDINATES_FIELD5 text,COORDINATES_FIELD6 text,COORDINATES_FIELD7 text,REMARKS text,"
            + "strFurtherAction text,strFurtherActiontype text,strFurtherActionremarks text,"
            + "created_at text,IsSync text)";

    /**
     * The farmer record shown by the file-processing screen when it works offline, one row per
     * login and farmer.
     */
    public static final String FARMER_DETAILS_FILEPROCESSING = "CREATE TABLE IF NOT EXISTS FarmerDetailsFileProceesing("
            + "rowId INTEGER PRIMARY KEY AUTOINCREMENT,Login_Id text,Password text,Farmer_Id text,"
            + "YEAR text,RequestId text,FarmerName text,FatherName text,FARMER_AADHARNO text,GENDER text,"
            + "MandalName text,PanchayatName text,VillageName text,HabitationName text,"
            + "MI_Company_Name text,MI_System_Type text,CropName text,STATUS_DESCRIPTION text,"
            + "FILEPROCESSING_TYPE text,FILE_PROCESSING_TYPE text,WATER_SOURCE_SHARING text,"
            + "Tripartite_Agreement text,CASTE1 text,"
            + "ISUPLOADED_FILES_A text,ISUPLOADED_FILES_B text,ISUPLOADED_FILES_C text,ISUPLOADED_FILES_D text,"
            + "ISUPLOADED_WS_FILES text,ISUPLOADED_CASTE_FILES text,beforeBOQFiles text,afterBOQFiles text,"
            + "AFiles text,BFiles text,CFiles text,DFiles text,EFiles text,FFiles text,GFiles text,"
            + "MIN_IMAGE_SIZE text,GEOCORDINATES text,WATERSOURCECOORDINATES text,COORDINATES_FIELD1 text)";

    /**
     * Farmer registrations kept on the device. Status_Flag 'P' marks a row still to be uploaded.
     */
    public static final String APMIP_FARMER_DETAILS = "CREATE TABLE IF NOT EXISTS APMIP_FARMER_DETAILS("
            + "rowId INTEGER PRIMARY KEY AUTOINCREMENT,FarmerId text,User_ID text,LOGIN_TYPE text,"
            + "FIN_YEARS text,Status_Flag text)";

    /**
     * Village training details kept on the device. No screen reads or writes it yet.
     */
    public static final String VILLAGE_TRAINING_DETAILS = "CREATE TABLE IF NOT EXISTS VILLAGE_TRAINING_DETAILS("
            + "rowId INTEGER PRIMARY KEY AUTOINCREMENT,VILLAGE_ID text,VILLAGE_NAME text,"
            + "TRAINING_DATE text,TRAINING_DETAILS text,CREATED_BY text,IsSync text)";

    /**
     * Reads the Android ID, the model and the Android release into sDeviceId, sModel and
     * sOSVersion.
     */
    public static void readDeviceDetails(Context context) {
        sDeviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        sModel = Build.MODEL;
        sOSVersion = Build.VERSION.RELEASE;
    }
}
