/*
 * Holds one record as a flat set of String, float and int fields that Gson fills from JSON, that
 * other code reads and changes through plain getters and setters, and that Android components pass
 * to each other as a Parcelable. JSON keys come from the @SerializedName annotations, or from the
 * field name itself for the fields marked only with @Expose. writeToParcel and the Parcel
 * constructor must visit the same fields in the same order with the same types, because a Parcel
 * carries values by position, not by name. CREATOR connects that constructor to the platform's
 * unparceling. equals and hashCode use the same set of fields, so the hash stays consistent with
 * equality.
 */
package com.evrolia.RI;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * No code here checks, trims or converts any value. Every String field starts as null, every float
 * as 0.0f and the int as 0. A getter whose field was missing from the JSON, or was never set,
 * returns that default, so callers must be ready for null.
 */
public class RIFarmerData implements Parcelable {

    @SerializedName("Request_Id")
    private String RI_Request_Id;

    @SerializedName("Farmer_Id")
    private String RI_Farmer_Id;

    @SerializedName("Type_of_Crop")
    private String Type_of_Crop;

    @SerializedName("Year_Of_Subsidy")
    private String Year_Of_Subsidy;

    @SerializedName("Survey_No")
    private String Survey_No;

    /**
     * Crop_Code maps to RI_Crop_Code, and MI_System_Type and Status_Code below are mapped the same
     * way. Code that reads raw JSON must use the annotation keys, not these field names.
     */
    @SerializedName("Crop_Code")
    private String RI_Crop_Code;

    @SerializedName("Variety_Code")
    private String Variety_Code;

    @SerializedName("Area_Proposed")
    private String Area_Proposed;

    @SerializedName("MI_System_Type")
    private String RI_MI_System_Type;

    @SerializedName("MI_System_DripType")
    private String MI_System_DripType;

    @SerializedName("MI_System_SprinklerType")
    private String MI_System_SprinklerType;

    @SerializedName("MI_Company_Code")
    private String MI_Company_Code;

    @SerializedName("Source_Of_Irrigation")
    private String Source_Of_Irrigation;

    @SerializedName("Water_Pump_Type")
    private String Water_Pump_Type;

    @SerializedName("Water_Pump_Capacity")
    private String Water_Pump_Capacity;

    @SerializedName("Electricity_SC_No")
    private String Electricity_SC_No;

    /**
     * The flag fields and Ration_Card are Strings, not booleans. They keep whatever text was
     * assigned, and no getter turns them into true or false.
     */
    @SerializedName("Water_Soil_Analysis_Report_Flag")
    private String Water_Soil_Analysis_Report_Flag;

    @SerializedName("Land_Document_Flag")
    private String Land_Document_Flag;

    @SerializedName("Ration_Card")
    private String Ration_Card;

    @SerializedName("Water_Source_Sharing_Letter_Flag")
    private String Water_Source_Sharing_Letter_Flag;

    @SerializedName("Bank_Name")
    private String Bank_Name;

    @SerializedName("Branch_Name")
    private String Branch_Name;

    @SerializedName("Status_Code")
    private String RI_Status_Code;

    @SerializedName("Created_By")
    private String Created_By;

    /**
     * Dates are kept as plain Strings and are never parsed here. Comparing or sorting them means
     * parsing them first.
     */
    @SerializedName("Created_Date")
    private String Created_Date;

    @SerializedName("did")
    private String did;

    @SerializedName("Fin_Year")
    private String Fin_Year;

    @SerializedName("Name_Of_Applicant")
    private String Name_Of_Applicant;

    @SerializedName("Father_Name")
    private String Father_Name;

    @SerializedName("District_description")
    private String District_description;

    @SerializedName("Mandal_Description")
    private String Mandal_Description;

    @SerializedName("Panchayat_Name")
    private String Panchayat_Name;

    @SerializedName("Village_Name")
    private String Village_Name;

    @SerializedName("CollectorApprovalDate")
    private String CollectorApprovalDate;

    /**
     * GEOCORDINATES and the GPS fields below use the field name spelled exactly like its JSON key.
     * A spelling change in the annotation would make Gson leave the field null.
     */
    @SerializedName("GEOCORDINATES")
    private String GEOCORDINATES;

    @SerializedName("GPSHEADCONTROLUNIT")
    private String GPSHEADCONTROLUNIT;

    @SerializedName("GPSWATERSOURCE")
    private String GPSWATERSOURCE;

    @SerializedName("GPSTRACKINGOFTHEFIELD")
    private String GPSTRACKINGOFTHEFIELD;

    @SerializedName("WATERSOURCECOORDINATES")
    private String WATERSOURCECOORDINATES;

    @SerializedName("IsCompare")
    private String IsCompare;

    @SerializedName("IsCompareWaterSource")
    private String IsCompareWaterSource;

    @SerializedName("IsCompareFieldPhoto")
    private String IsCompareFieldPhoto;

    /**
     * The capitalised key Remarks fills the lower-case field remarks. The 16-argument constructor
     * also sets this field.
     */
    @SerializedName("Remarks")
    private String remarks;

    @Expose
    private int SYNCHSTATUS;

    @Expose
    private String ROWID;

    @Expose
    private String InspectionDate;

    @Expose
    private String IsUploadedFiles;

    /**
     * The three has… fields and isApproved are String-typed as well, so any text can be stored in
     * them, not just a yes or no value.
     */
    @Expose
    private String hasQntyOfMiComponents;

    @Expose
    private String hasTecthnicalStandards;

    @Expose
    private String hasPanaltiesImposed;

    @Expose
    private String isApproved;

    /**
     * The four amounts are float and keep about seven significant decimal digits. For example,
     * 16777217 is stored as 16777216, and 0.1 is held as the nearest float. equals, hashCode and
     * the Parcel code all work on these rounded values.
     */
    @Expose
    private float panaltyAmount;

    @Expose
    private float amountRecovered;

    @Expose
    private float RELEASEDAMNT;

    @Expose
    private float disallowedAmount;

    /**
     * Gson can build instances through this no-argument constructor and then set fields by
     * reflection. Without it, Gson allocates the object without running any constructor.
     */
    public RIFarmerData() {
    }

    /**
     * Sets only the sixteen fields named by its parameters and leaves every other field null or
     * zero. The parameter order differs from the field declaration order: RELEASEDAMNT and
     * disallowedAmount come before amountRecovered. Swapping two adjacent String or float
     * arguments still compiles and silently stores the values in the wrong fields.
     */
    public RIFarmerData(String ROWID, String RI_Request_Id, String RI_Farmer_Id, String created_By, String created_Date, String inspectionDate,String hasQntyOfMiComponents, String hasTecthnicalStandards, String hasPanaltiesImposed, float panaltyAmount, String isApproved, String remarks, float RELEASEDAMNT, float disallowedAmount, float amountRecovered, int SYNCHSTATUS) {
        this.ROWID = ROWID;
        this.RI_Request_Id = RI_Request_Id;
        this.RI_Farmer_Id = RI_Farmer_Id;
        this.Created_By = created_By;
        this.Created_Date = created_Date;
        this.InspectionDate = inspectionDate;
        this.hasQntyOfMiComponents = hasQntyOfMiComponents;
        this.hasTecthnicalStandards = hasTecthnicalStandards;
        this.hasPanaltiesImposed = hasPanaltiesImposed;
        this.panaltyAmount = panaltyAmount;
        this.isApproved = isApproved;
        this.remarks = remarks;
        this.RELEASEDAMNT = RELEASEDAMNT;
        this.disallowedAmount = disallowedAmount;
        this.amountRecovered = amountRecovered;
        this.SYNCHSTATUS = SYNCHSTATUS;
    }


    /**
     * The accessors from here on read and write fields directly, with no copying or checks.
     * Passing null to a setter stores null.
     */
    public String getCollectorApprovalDate() {
        return CollectorApprovalDate;
    }

    public void setCollectorApprovalDate(String collectorApprovalDate) {
        CollectorApprovalDate = collectorApprovalDate;
    }

    public String getIsUploadedFiles() {
        return IsUploadedFiles;
    }

    public void setIsUploadedFiles(String isUploadedFiles) {
        IsUploadedFiles = isUploadedFiles;
    }

    public String getROWID() {
        return ROWID;
    }

    /**
     * Any setter for a field that equals and hashCode use changes the hash. An instance must not
     * be changed while it is held in a HashSet or used as a HashMap key, or later lookups will
     * miss it.
     */
    public void setROWID(String ROWID) {
        this.ROWID = ROWID;
    }

    public String getRI_Request_Id() {
        return RI_Request_Id;
    }

    public void setRI_Request_Id(String RI_Request_Id) {
        this.RI_Request_Id = RI_Request_Id;
    }

    public String getRI_Farmer_Id() {
        return RI_Farmer_Id;
    }

    public void setRI_Farmer_Id(String RI_Farmer_Id) {
        this.RI_Farmer_Id = RI_Farmer_Id;
    }

    public String getType_of_Crop() {
        return Type_of_Crop;
    }

    public void setType_of_Crop(String type_of_Crop) {
        Type_of_Crop = type_of_Crop;
    }

    public String getYear_Of_Subsidy() {
        return Year_Of_Subsidy;
    }

    /**
     * These MI_Company_Code accessors sit between the Year_Of_Subsidy getter and setter. Their
     * placement has no effect, because Gson, equals and the Parcel code use the fields directly,
     * not the accessors.
     */
    public String getMI_Company_Code() {
        return MI_Company_Code;
    }

    public void setMI_Company_Code(String MI_Company_Code) {
        this.MI_Company_Code = MI_Company_Code;
    }

    public void setYear_Of_Subsidy(String year_Of_Subsidy) {
        Year_Of_Subsidy = year_Of_Subsidy;
    }

    public String getSurvey_No() {
        return Survey_No;
    }

    public void setSurvey_No(String survey_No) {
        Survey_No = survey_No;
    }

    public String getRI_Crop_Code() {
        return RI_Crop_Code;
    }

    public void setRI_Crop_Code(String RI_Crop_Code) {
        this.RI_Crop_Code = RI_Crop_Code;
    }

    public String getVariety_Code() {
        return Variety_Code;
    }

    public void setVariety_Code(String variety_Code) {
        Variety_Code = variety_Code;
    }

    public String getArea_Proposed() {
        return Area_Proposed;
    }

    public void setArea_Proposed(String area_Proposed) {
        Area_Proposed = area_Proposed;
    }

    public String getRI_MI_System_Type() {
        return RI_MI_System_Type;
    }

    public void setRI_MI_System_Type(String RI_MI_System_Type) {
        this.RI_MI_System_Type = RI_MI_System_Type;
    }

    public String getMI_System_DripType() {
        return MI_System_DripType;
    }

    public void setMI_System_DripType(String MI_System_DripType) {
        this.MI_System_DripType = MI_System_DripType;
    }

    public String getMI_System_SprinklerType() {
        return MI_System_SprinklerType;
    }

    public void setMI_System_SprinklerType(String MI_System_SprinklerType) {
        this.MI_System_SprinklerType = MI_System_SprinklerType;
    }

    public String getSource_Of_Irrigation() {
        return Source_Of_Irrigation;
    }

    public void setSource_Of_Irrigation(String source_Of_Irrigation) {
        Source_Of_Irrigation = source_Of_Irrigation;
    }

    public String getWater_Pump_Type() {
        return Water_Pump_Type;
    }

    public void setWater_Pump_Type(String water_Pump_Type) {
        Water_Pump_Type = water_Pump_Type;
    }

    public String getWater_Pump_Capacity() {
        return Water_Pump_Capacity;
    }

    public void setWater_Pump_Capacity(String water_Pump_Capacity) {
        Water_Pump_Capacity = water_Pump_Capacity;
    }

    public String getElectricity_SC_No() {
        return Electricity_SC_No;
    }

    public void setElectricity_SC_No(String electricity_SC_No) {
        Electricity_SC_No = electricity_SC_No;
    }

    public String getWater_Soil_Analysis_Report_Flag() {
        return Water_Soil_Analysis_Report_Flag;
    }

    public void setWater_Soil_Analysis_Report_Flag(String water_Soil_Analysis_Report_Flag) {
        Water_Soil_Analysis_Report_Flag = water_Soil_Analysis_Report_Flag;
    }

    public String getLand_Document_Flag() {
        return Land_Document_Flag;
    }

    public void setLand_Document_Flag(String land_Document_Flag) {
        Land_Document_Flag = land_Document_Flag;
    }

    public String getRation_Card() {
        return Ration_Card;
    }

    public void setRation_Card(String ration_Card) {
        Ration_Card = ration_Card;
    }

    public String getWater_Source_Sharing_Letter_Flag() {
        return Water_Source_Sharing_Letter_Flag;
    }

    public void setWater_Source_Sharing_Letter_Flag(String water_Source_Sharing_Letter_Flag) {
        Water_Source_Sharing_Letter_Flag = water_Source_Sharing_Letter_Flag;
    }

    public String getBank_Name() {
        return Bank_Name;
    }

    public void setBank_Name(String bank_Name) {
        Bank_Name = bank_Name;
    }

    public String getBranch_Name() {
        return Branch_Name;
    }

    public void setBranch_Name(String branch_Name) {
        Branch_Name = branch_Name;
    }

    public String getRI_Status_Code() {
        return RI_Status_Code;
    }

    public void setRI_Status_Code(String RI_Status_Code) {
        this.RI_Status_Code = RI_Status_Code;
    }

    public String getCreated_By() {
        return Created_By;
    }

    public void setCreated_By(String created_By) {
        Created_By = created_By;
    }

    public String getCreated_Date() {
        return Created_Date;
    }

    public void setCreated_Date(String created_Date) {
        Created_Date = created_Date;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getFin_Year() {
        return Fin_Year;
    }

    public void setFin_Year(String fin_Year) {
        Fin_Year = fin_Year;
    }

    public String getName_Of_Applicant() {
        return Name_Of_Applicant;
    }

    public void setName_Of_Applicant(String name_Of_Applicant) {
        Name_Of_Applicant = name_Of_Applicant;
    }

    public String getFather_Name() {
        return Father_Name;
    }

    public void setFather_Name(String father_Name) {
        Father_Name = father_Name;
    }

    public String getDistrict_description() {
        return District_description;
    }

    public void setDistrict_description(String district_description) {
        District_description = district_description;
    }

    public String getMandal_Description() {
        return Mandal_Description;
    }

    public void setMandal_Description(String mandal_Description) {
        Mandal_Description = mandal_Description;
    }

    public String getPanchayat_Name() {
        return Panchayat_Name;
    }

    public void setPanchayat_Name(String panchayat_Name) {
        Panchayat_Name = panchayat_Name;
    }

    public String getVillage_Name() {
        return Village_Name;
    }

    public void setVillage_Name(String village_Name) {
        Village_Name = village_Name;
    }

    public String getInspectionDate() {
        return InspectionDate;
    }

    public void setInspectionDate(String inspectionDate) {
        InspectionDate = inspectionDate;
    }

    public String getHasQntyOfMiComponents() {
        return hasQntyOfMiComponents;
    }

    public void setHasQntyOfMiComponents(String hasQntyOfMiComponents) {
        this.hasQntyOfMiComponents = hasQntyOfMiComponents;
    }

    public String getHasTecthnicalStandards() {
        return hasTecthnicalStandards;
    }

    public void setHasTecthnicalStandards(String hasTecthnicalStandards) {
        this.hasTecthnicalStandards = hasTecthnicalStandards;
    }

    public String getHasPanaltiesImposed() {
        return hasPanaltiesImposed;
    }

    public void setHasPanaltiesImposed(String hasPanaltiesImposed) {
        this.hasPanaltiesImposed = hasPanaltiesImposed;
    }

    /**
     * Float getters return primitives, so an amount that was never set reads as 0.0f. A caller
     * cannot tell it apart from an explicit zero.
     */
    public float getPanaltyAmount() {
        return panaltyAmount;
    }

    public void setPanaltyAmount(float panaltyAmount) {
        this.panaltyAmount = panaltyAmount;
    }

    public String getIsApproved() {
        return isApproved;
    }

    public void setIsApproved(String isApproved) {
        this.isApproved = isApproved;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public float getRELEASEDAMNT() {
        return RELEASEDAMNT;
    }

    public void setRELEASEDAMNT(float RELEASEDAMNT) {
        this.RELEASEDAMNT = RELEASEDAMNT;
    }

    public float getDisallowedAmount() {
        return disallowedAmount;
    }

    public void setDisallowedAmount(float disallowedAmount) {
        this.disallowedAmount = disallowedAmount;
    }

    public float getAmountRecovered() {
        return amountRecovered;
    }

    public void setAmountRecovered(float amountRecovered) {
        this.amountRecovered = amountRecovered;
    }

    /**
     * Returns 0 both for an instance made with the no-argument constructor and for JSON that lacks
     * the SYNCHSTATUS key.
     */
    public int getSYNCHSTATUS() {
        return SYNCHSTATUS;
    }

    public void setSYNCHSTATUS(int SYNCHSTATUS) {
        this.SYNCHSTATUS = SYNCHSTATUS;
    }

    /**
     * Coordinates are returned as the single stored String; splitting it into numbers is left to
     * the caller.
     */
    public String getGEOCORDINATES() {
        return GEOCORDINATES;
    }

    public void setGEOCORDINATES(String GEOCORDINATES) {
        this.GEOCORDINATES = GEOCORDINATES;
    }

    public String getGPSHEADCONTROLUNIT() {
        return GPSHEADCONTROLUNIT;
    }

    public void setGPSHEADCONTROLUNIT(String GPSHEADCONTROLUNIT) {
        this.GPSHEADCONTROLUNIT = GPSHEADCONTROLUNIT;
    }

    public String getGPSWATERSOURCE() {
        return GPSWATERSOURCE;
    }

    public void setGPSWATERSOURCE(String GPSWATERSOURCE) {
        this.GPSWATERSOURCE = GPSWATERSOURCE;
    }

    public String getGPSTRACKINGOFTHEFIELD() {
        return GPSTRACKINGOFTHEFIELD;
    }

    public void setGPSTRACKINGOFTHEFIELD(String GPSTRACKINGOFTHEFIELD) {
        this.GPSTRACKINGOFTHEFIELD = GPSTRACKINGOFTHEFIELD;
    }

    public String getWATERSOURCECOORDINATES() {
        return WATERSOURCECOORDINATES;
    }

    public void setWATERSOURCECOORDINATES(String WATERSOURCECOORDINATES) {
        this.WATERSOURCECOORDINATES = WATERSOURCECOORDINATES;
    }

    public String getIsCompare() {
        return IsCompare;
    }

    public void setIsCompare(String isCompare) {
        IsCompare = isCompare;
    }

    /**
     * IsCompareWaterSource and IsCompareFieldPhoto are the only fields that equals and hashCode
     * leave out. Changing them never affects equality or the hash, but writeToParcel still writes
     * both.
     */
    public String getIsCompareWaterSource() {
        return IsCompareWaterSource;
    }

    public void setIsCompareWaterSource(String isCompareWaterSource) {
        IsCompareWaterSource = isCompareWaterSource;
    }

    public String getIsCompareFieldPhoto() {
        return IsCompareFieldPhoto;
    }

    public void setIsCompareFieldPhoto(String isCompareFieldPhoto) {
        IsCompareFieldPhoto = isCompareFieldPhoto;
    }

    /**
     * The getClass check requires the exact same runtime class. A subclass instance is never equal
     * to a plain RIFarmerData, even with identical field values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RIFarmerData that = (RIFarmerData) o;
        // Floats are compared with Float.compare rather than ==, so two NaN amounts count as equal
        // while 0.0f and -0.0f do not. Strings go through Objects.equals, which treats two nulls
        // as equal and a null against any non-null string as different.
        return Float.compare(that.panaltyAmount, panaltyAmount) == 0 &&
                Float.compare(that.RELEASEDAMNT, RELEASEDAMNT) == 0 &&
                Float.compare(that.disallowedAmount, disallowedAmount) == 0 &&
                Float.compare(that.amountRecovered, amountRecovered) == 0 &&
                SYNCHSTATUS == that.SYNCHSTATUS &&
                Objects.equals(ROWID, that.ROWID) &&
                Objects.equals(RI_Request_Id, that.RI_Request_Id) &&
                Objects.equals(RI_Farmer_Id, that.RI_Farmer_Id) &&
                Objects.equals(Type_of_Crop, that.Type_of_Crop) &&
                Objects.equals(Year_Of_Subsidy, that.Year_Of_Subsidy) &&
                Objects.equals(Survey_No, that.Survey_No) &&
                Objects.equals(RI_Crop_Code, that.RI_Crop_Code) &&
                Objects.equals(Variety_Code, that.Variety_Code) &&
                Objects.equals(Area_Proposed, that.Area_Proposed) &&
                Objects.equals(RI_MI_System_Type, that.RI_MI_System_Type) &&
                Objects.equals(MI_System_DripType, that.MI_System_DripType) &&
                Objects.equals(MI_System_SprinklerType, that.MI_System_SprinklerType) &&
                Objects.equals(MI_Company_Code, that.MI_Company_Code) &&
                Objects.equals(Source_Of_Irrigation, that.Source_Of_Irrigation) &&
                Objects.equals(Water_Pump_Type, that.Water_Pump_Type) &&
                Objects.equals(Water_Pump_Capacity, that.Water_Pump_Capacity) &&
                Objects.equals(Electricity_SC_No, that.Electricity_SC_No) &&
                Objects.equals(Water_Soil_Analysis_Report_Flag, that.Water_Soil_Analysis_Report_Flag) &&
                Objects.equals(Land_Document_Flag, that.Land_Document_Flag) &&
                Objects.equals(Ration_Card, that.Ration_Card) &&
                Objects.equals(Water_Source_Sharing_Letter_Flag, that.Water_Source_Sharing_Letter_Flag) &&
                Objects.equals(Bank_Name, that.Bank_Name) &&
                Objects.equals(Branch_Name, that.Branch_Name) &&
                Objects.equals(RI_Status_Code, that.RI_Status_Code) &&
                Objects.equals(Created_By, that.Created_By) &&
                Objects.equals(Created_Date, that.Created_Date) &&
                Objects.equals(did, that.did) &&
                Objects.equals(Fin_Year, that.Fin_Year) &&
                Objects.equals(Name_Of_Applicant, that.Name_Of_Applicant) &&
                Objects.equals(Father_Name, that.Father_Name) &&
                Objects.equals(District_description, that.District_description) &&
                Objects.equals(Mandal_Description, that.Mandal_Description) &&
                Objects.equals(Panchayat_Name, that.Panchayat_Name) &&
                Objects.equals(Village_Name, that.Village_Name) &&
                Objects.equals(CollectorApprovalDate, that.CollectorApprovalDate) &&
                Objects.equals(GEOCORDINATES, that.GEOCORDINATES) &&
                Objects.equals(GPSHEADCONTROLUNIT, that.GPSHEADCONTROLUNIT) &&
                Objects.equals(GPSWATERSOURCE, that.GPSWATERSOURCE) &&
                Objects.equals(GPSTRACKINGOFTHEFIELD, that.GPSTRACKINGOFTHEFIELD) &&
                Objects.equals(WATERSOURCECOORDINATES, that.WATERSOURCECOORDINATES) &&
                Objects.equals(IsCompare, that.IsCompare) &&
                Objects.equals(IsUploadedFiles, that.IsUploadedFiles) &&
                Objects.equals(InspectionDate, that.InspectionDate) &&
                Objects.equals(hasQntyOfMiComponents, that.hasQntyOfMiComponents) &&
                Objects.equals(hasTecthnicalStandards, that.hasTecthnicalStandards) &&
                Objects.equals(hasPanaltiesImposed, that.hasPanaltiesImposed) &&
                Objects.equals(isApproved, that.isApproved) &&
                Objects.equals(remarks, that.remarks);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes each primitive and hashes the same fields that equals compares, so
        // equal objects always get equal hashes. Float.hashCode reads the same bit pattern that
        // Float.compare relies on, so NaN and -0.0f behave the same way in both methods.
        return Objects.hash(ROWID, RI_Request_Id, RI_Farmer_Id, Type_of_Crop, Year_Of_Subsidy, Survey_No, RI_Crop_Code, Variety_Code, Area_Proposed, RI_MI_System_Type, MI_System_DripType, MI_System_SprinklerType, MI_Company_Code, Source_Of_Irrigation, Water_Pump_Type, Water_Pump_Capacity, Electricity_SC_No, Water_Soil_Analysis_Report_Flag, Land_Document_Flag, Ration_Card, Water_Source_Sharing_Letter_Flag, Bank_Name, Branch_Name, RI_Status_Code, Created_By, Created_Date, did, Fin_Year, Name_Of_Applicant, Father_Name, District_description, Mandal_Description, Panchayat_Name, Village_Name, CollectorApprovalDate, GEOCORDINATES, GPSHEADCONTROLUNIT, GPSWATERSOURCE, GPSTRACKINGOFTHEFIELD, WATERSOURCECOORDINATES, IsCompare, IsUploadedFiles, InspectionDate, hasQntyOfMiComponents, hasTecthnicalStandards, hasPanaltiesImposed, panaltyAmount, isApproved, remarks, RELEASEDAMNT, disallowedAmount, amountRecovered, SYNCHSTATUS);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, and that is the only content this
        // value reports.
        return 0;
    }

    /**
     * Writes 50 Strings, 4 floats and 1 int, covering every field, including the two that equals
     * skips. The flags argument is not used. The order here must match the Parcel constructor step
     * for step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, and readString returns null for it, so unset fields survive
        // the round trip unchanged.
        dest.writeString(this.ROWID);
        dest.writeString(this.RI_Request_Id);
        dest.writeString(this.RI_Farmer_Id);
        dest.writeString(this.Type_of_Crop);
        dest.writeString(this.Year_Of_Subsidy);
        dest.writeString(this.Survey_No);
        dest.writeString(this.RI_Crop_Code);
        dest.writeString(this.Variety_Code);
        dest.writeString(this.Area_Proposed);
        dest.writeString(this.RI_MI_System_Type);
        dest.writeString(this.MI_System_DripType);
        dest.writeString(this.MI_System_SprinklerType);
        dest.writeString(this.MI_Company_Code);
        dest.writeString(this.Source_Of_Irrigation);
        dest.writeString(this.Water_Pump_Type);
        dest.writeString(this.Water_Pump_Capacity);
        dest.writeString(this.Electricity_SC_No);
        dest.writeString(this.Water_Soil_Analysis_Report_Flag);
        dest.writeString(this.Land_Document_Flag);
        dest.writeString(this.Ration_Card);
        dest.writeString(this.Water_Source_Sharing_Letter_Flag);
        dest.writeString(this.Bank_Name);
        dest.writeString(this.Branch_Name);
        dest.writeString(this.RI_Status_Code);
        dest.writeString(this.Created_By);
        dest.writeString(this.Created_Date);
        dest.writeString(this.did);
        dest.writeString(this.Fin_Year);
        dest.writeString(this.Name_Of_Applicant);
        dest.writeString(this.Father_Name);
        dest.writeString(this.District_description);
        dest.writeString(this.Mandal_Description);
        dest.writeString(this.Panchayat_Name);
        dest.writeString(this.Village_Name);
        dest.writeString(this.CollectorApprovalDate);
        dest.writeString(this.GEOCORDINATES);
        dest.writeString(this.GPSHEADCONTROLUNIT);
        dest.writeString(this.GPSWATERSOURCE);
        dest.writeString(this.GPSTRACKINGOFTHEFIELD);
        dest.writeString(this.WATERSOURCECOORDINATES);
        dest.writeString(this.IsCompare);
        dest.writeString(this.IsCompareWaterSource);
        dest.writeString(this.IsCompareFieldPhoto);
        dest.writeString(this.IsUploadedFiles);
        dest.writeString(this.InspectionDate);
        dest.writeString(this.hasQntyOfMiComponents);
        dest.writeString(this.hasTecthnicalStandards);
        dest.writeString(this.hasPanaltiesImposed);
        // panaltyAmount sits between two Strings. Adding, removing or moving any write here needs
        // the same change at the matching read in the Parcel constructor.
        dest.writeFloat(this.panaltyAmount);
        dest.writeString(this.isApproved);
        dest.writeString(this.remarks);
        dest.writeFloat(this.RELEASEDAMNT);
        dest.writeFloat(this.disallowedAmount);
        dest.writeFloat(this.amountRecovered);
        // SYNCHSTATUS is written last as an int, and the Parcel constructor reads it last with
        // readInt.
        dest.writeInt(this.SYNCHSTATUS);
    }

    /**
     * Reads values back in exactly the order writeToParcel wrote them. Being protected, it can be
     * called only from this package or a subclass; other code rebuilds instances from a Parcel
     * through CREATOR.
     */
    protected RIFarmerData(Parcel in) {
        this.ROWID = in.readString();
        this.RI_Request_Id = in.readString();
        this.RI_Farmer_Id = in.readString();
        this.Type_of_Crop = in.readString();
        this.Year_Of_Subsidy = in.readString();
        this.Survey_No = in.readString();
        this.RI_Crop_Code = in.readString();
        this.Variety_Code = in.readString();
        this.Area_Proposed = in.readString();
        this.RI_MI_System_Type = in.readString();
        this.MI_System_DripType = in.readString();
        this.MI_System_SprinklerType = in.readString();
        this.MI_Company_Code = in.readString();
        this.Source_Of_Irrigation = in.readString();
        this.Water_Pump_Type = in.readString();
        this.Water_Pump_Capacity = in.readString();
        this.Electricity_SC_No = in.readString();
        this.Water_Soil_Analysis_Report_Flag = in.readString();
        this.Land_Document_Flag = in.readString();
        this.Ration_Card = in.readString();
        this.Water_Source_Sharing_Letter_Flag = in.readString();
        this.Bank_Name = in.readString();
        this.Branch_Name = in.readString();
        this.RI_Status_Code = in.readString();
        this.Created_By = in.readString();
        this.Created_Date = in.readString();
        this.did = in.readString();
        this.Fin_Year = in.readString();
        this.Name_Of_Applicant = in.readString();
        this.Father_Name = in.readString();
        this.District_description = in.readString();
        this.Mandal_Description = in.readString();
        this.Panchayat_Name = in.readString();
        this.Village_Name = in.readString();
        this.CollectorApprovalDate = in.readString();
        this.GEOCORDINATES = in.readString();
        this.GPSHEADCONTROLUNIT = in.readString();
        this.GPSWATERSOURCE = in.readString();
        this.GPSTRACKINGOFTHEFIELD = in.readString();
        this.WATERSOURCECOORDINATES = in.readString();
        this.IsCompare = in.readString();
        this.IsCompareWaterSource = in.readString();
        this.IsCompareFieldPhoto = in.readString();
        this.IsUploadedFiles = in.readString();
        this.InspectionDate = in.readString();
        this.hasQntyOfMiComponents = in.readString();
        this.hasTecthnicalStandards = in.readString();
        this.hasPanaltiesImposed = in.readString();
        // If writeToParcel wrote isApproved before panaltyAmount while this read stayed here,
        // readFloat would consume part of the string. Every later field, down to SYNCHSTATUS,
        // would then come back wrong.
        panaltyAmount = in.readFloat();
        this.isApproved = in.readString();
        this.remarks = in.readString();
        RELEASEDAMNT = in.readFloat();
        disallowedAmount = in.readFloat();
        amountRecovered = in.readFloat();
        SYNCHSTATUS = in.readInt();
    }

    /**
     * Android finds this public static field by its name when unparceling, so it must keep the
     * name CREATOR. createFromParcel hands the Parcel to the protected constructor.
     */
    public static final Creator<RIFarmerData> CREATOR = new Creator<RIFarmerData>() {
        @Override
        public RIFarmerData createFromParcel(Parcel source) {
            return new RIFarmerData(source);
        }

        @Override
        public RIFarmerData[] newArray(int size) {
            // Lets the platform allocate a typed array. For example, size 3 gives an array of
            // three null slots, which are filled afterwards.
            return new RIFarmerData[size];
        }
    };
}
