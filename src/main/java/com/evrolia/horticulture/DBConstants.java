/*
 * Shared string keys and integer codes, kept in one interface so that callers use the same column,
 * table and preference names. Interface fields are implicitly public static final, so implementing
 * classes can use them unqualified, and the compiler inlines these constant values into callers.
 * Several constants share one value, so they name the same column wherever they are used.
 */
package com.evrolia.horticulture;

public interface DBConstants {

    /**
     * Three distinct int codes. Callers should compare against these names rather than raw
     * numbers, and any new code needs a value that is not already taken.
     */
    int SYNCHRONIZED = 2021;
    int UNSYNCHRONIZED = 2022;
    int IDEAL = 2023;


    /**
     * Key names for login details. PASSWORD keys its value under lower-case password, unlike its
     * constant name.
     */
    String strroleid = "strroleid";
    String Login_Id = "Login_Id";
    String PASSWORD = "password";
    String SYNCHSTATUS = "isSynch";
    String IsUploadedFiles = "IsUploadedFiles";

    String CID = "CID";
    String Name_Of_Applicant = "Name_Of_Applicant";
    String Father_Name = "Father_Name";
    String Village_Name = "Village_Name";
    String Panchayat_Name = "Panchayat_Name";

    String Survey_No = "Survey_No";
    String Size = "Size";
    String Type_of_Crop = "Type_of_Crop";
    String MI_System_SprinklerType = "MI_System_SprinklerType";
    String MI_System_DripType = "MI_System_DripType";

    String Item_Quantity = "Item_Quantity";
    String Source_Of_Irrigation = "Source_Of_Irrigation";
    String Electricity_SC_No = "Electricity_SC_No";
    String Water_Pump_Capacity = "Water_Pump_Capacity";
    String Water_Pump_Type = "Water_Pump_Type";
    String Ration_Card = "Ration_Card";
    String Land_Document_Flag = "Land_Document_Flag";
    String Water_Soil_Analysis_Report_Flag = "Water_Soil_Analysis_Report_Flag";
    String Water_Source_Sharing_Letter_Flag = "Water_Source_Sharing_Letter_Flag";
    String District_description = "District_description";
    String Mandal_Description = "Mandal_Description";
    String Brand = "Brand";
    String Variety_Code = "Variety_Code";
    String Area_Proposed = "Area_Proposed";
    String Bank_Name = "Bank_Name";
    String Branch_Name = "Branch_Name";
    String MI_Company_Code = "MI_Company_Code";
    String Fin_Year = "Fin_Year";
    String Section = "Section";
    String ItemID = "ItemID";
    String Item = "Item";
    String AMOUNT = "Amount";
    String Nooffarmers = "Nooffarmers";


    String SNO = "SNO";
    String RESOURCE = "RESOURCE";
    String SHORTNAME = "SHORTNAME";
    String VALUE = "VALUE";




    /**
     * From here, several constant names differ from their values: ROWID holds rowId and
     * ASS_Farmer_Id holds Farmer_Id. A search for a stored column string must therefore use the
     * value.
     */
    String ROWID = "rowId";
    String ASS_Farmer_Id = "Farmer_Id";
    String id ="id";
    String remarks="remarks";
    String PANCHAYAT="panchayat";
    String FINANCIALYEAR="financial_year";
    String MANDAL="mandal";
    String VILLAGE="village";
    String SUPPLIER="supplier";

    /**
     * PROBLEM and COORDINATES_FIELD1 to COORDINATES_FIELD7 are separate keys, so code walking the
     * seven fields must name each one.
     */
    String ASS_FARMER_PROBLEMS_TABLE = "farmer_problems_table";
    String PROBLEM = "PROBLEM";
    String COORDINATES_FIELD1 = "COORDINATES_FIELD1";
    String COORDINATES_FIELD2 = "COORDINATES_FIELD2";
    String COORDINATES_FIELD3 = "COORDINATES_FIELD3";
    String COORDINATES_FIELD4 = "COORDINATES_FIELD4";
    String COORDINATES_FIELD5 = "COORDINATES_FIELD5";
    String COORDINATES_FIELD6 = "COORDINATES_FIELD6";
    String COORDINATES_FIELD7 = "COORDINATES_FIELD7";



    // VARIABLES FOR FINAL INVOICE Components
    String finalInvoiceComponents_Table="FinalInvoiceComponents";
    String FinaInvoiceComponetsJson="finalInvoiceJson";
    String InspectionDate="inpspectionDate";
    String CollectorApprovalDate="CollectorApprovalDate";

    /**
     * Three separate compare flags: one general, and one each for field photo and water source.
     */
    String IsCompare="IsCompare";
    String IsCompareFieldPhoto="IsCompareFieldPhoto";
    String IsCompareWaterSource="IsCompareWaterSource";






    String AFSSTABLE="afssTable";

    /**
     * Four numbered farmer-name keys plus a single strfarmerName key. These are distinct strings,
     * so a value stored under one is not found under another.
     */
    String strfarmername1="strfarmername1";
    String strfarmername2 = "strfarmername2";
    String strfarmername3 = "strfarmername3";
    String strfarmername4 = "strfarmername4";
    String strfarmerName = "strfarmerName";
    String strFarmerIDPrimary = "strFarmerIDPrimary";
    String strPrimaryFinancial = "strPrimaryFinancial";
    String strphone = "strphone";

    /**
     * Each checked item has a triple of value, nc and remarks keys. MISYSTEM's triple uses
     * lower-case values.
     */
    String Acid="Acid";
    String Acidnc="Acidnc";
    String Acidremarks="Acidremarks";
    String Fertigation="Fertigation";
    String Fertigationnc="Fertigationnc";
    String Fertigationremarks="Fertigationremarks";
    String Practices="Practices";
    String Practicesnc="Practicesnc";
    String Practicesremarks="Practicesremarks";
    String MISYSTEM="misystem";
    String MISYSTEMNC="misystemnc";
    String MI_SYS_REMARKS="misysremarks";

    String Actiontaken="Actiontaken";
    String Aftersaledate="Aftersaledate";


    String CREATED_BY = "CREATED_BY";
    /**
     * COORDINATES_FIELD, AFSS_COORDINATES_FIELD and RI_COORDINATES_FIELD all equal
     * COORDINATES_FIELD, and WATERSOURCECOORDINATES equals cWATERSOURCECOORDINATES, so either name
     * reaches the same column.
     */
    String COORDINATES_FIELD = "COORDINATES_FIELD";
    String GEOCORDINATES="GEOCORDINATES";
    String REMARKS="REMARKS";
    String WATERSOURCECOORDINATES = "WATERSOURCECOORDINATES";
    String cWATERSOURCECOORDINATES = "WATERSOURCECOORDINATES";
    String AFSS_COORDINATES_FIELD = "COORDINATES_FIELD";
    String AFSSID = "Id";
    String AFSS_FIELD_PHOTOS_TABLE = "AfssFieldphotosTable";
    String AFSS_PHOTOS="fieldImage";
    String MID="MID";
    String AFSS_Village_TABLE="villages_table";
    String VILLAGES="villages";

    String DISTRICT="district";

    String UNITCOST="UNITCOST";

    String Created_Date="Created_Date";

    String Created_By="Created_By";

    String RI_FIELDPHOTOS_Table="ri_field_photos";
    String RI_COORDINATES_FIELD="COORDINATES_FIELD";


    String GPSTRACKINGOFTHEFIELD="GPSTRACKINGOFTHEFIELD";
    String GPSWATERSOURCE="GPSWATERSOURCE";
    String GPSHEADCONTROLUNIT="GPSHEADCONTROLUNIT";

    /**
     * Same value as ASS_Farmer_Id, so both refer to a Farmer_Id column.
     */
    String RI_Farmer_Id="Farmer_Id";
    String RI_MI_System_Type="MI_System_Type";
    String RI_Crop_Code="Crop_Code";
    String Year_Of_Subsidy="Year_Of_Subsidy";
    String PID ="PID";
    String DID="DID";
    String did="did";


    /**
     * Equal to AFSS_PHOTOS, fieldImage.
     */
    String RI_FP_PHOTOS="fieldImage";
    String DOC_FILE_PATH="imagefilepath";


    /**
     * Keys for observed and money amounts. Each constant name is a shortened form of its value.
     */
    String OBSAMOUNT="observedAmount";
    String OBSQUANTITY="observedQuantity";
    String RELEASEDAMNT="amountReleased";
    String DISALLOWEDAMNT="disallowedAmnt";
    String RECOVERDAMNT="recoverdAmount";

    String RI_FINANCIAL_YEAR_TABLE="ri_financial_year";
    String RI_Request_Id="Request_Id";
    String RI_Status_Code="Status_Code";

    /**
     * Key values are independent of the Java names: hasPanaltiesImposed holds panaltiesImposed.
     */
    String panaltyAmount="panaltyAmount";
    String hasPanaltiesImposed="panaltiesImposed";
    String isApproved="isApproved";


    String strfinancialyear="strfinancialyear";
    String RESOUCE_TABLE="RESOURCE_TABLE";
    String RESOURCE_NAME="RESOURCE_NAME";

    String hasQntyOfMiComponents="hasQntyOfMiComponents";
    String hasTecthnicalStandards="hasTechnicalStandards";
    String RANDOMINPSPECTION_TABLE="randominspection";
    String alternaativePhoneNo="altPhone";

    /**
     * The c prefix appears only on the constant names; the values begin with str.
     */
    String cFurtherAction="strFurtherAction";
    String cFurtherActionremarks="strFurtherActionremarks";
    String cFurtherActiontype="strFurtherActiontype";
    /**
     * createdby differs from CREATED_BY and Created_By only in case and underscores; they are
     * three separate keys.
     */
    String createdby="createdby";

}
