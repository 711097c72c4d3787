/*
 * Holds thirteen values as strings, ids and the PIN code among them, with one getter for each and
 * no way to change them once they are filled.
 */
package com.evrolia.rdservices.model.ChangeSupplier;

/**
 * A farmer's general details with the farmer's current MI supplier, as
 * GetFarmerGenDetailsForMICompanyChange answers them.
 */
public class FarmerDetails_Model {

    /**
     * There are no setters and no constructor, so each field stays null until it is filled from
     * outside; each getter returns its field as is, and a missing value reads as null.
     */
    private String FarmerId, NameOfApplicant, FatherName, DistrictDescription, MandalDescription,
            PanchayatName, VillageName, CropDescription, Aadharno, MobileNo, SupplierName, Supplierid,
            PIN_CODE;

    public String getFarmerId() {
        return FarmerId;
    }

    public String getNameOfApplicant() {
        return NameOfApplicant;
    }

    public String getFatherName() {
        return FatherName;
    }

    public String getDistrictDescription() {
        return DistrictDescription;
    }

    public String getMandalDescription() {
        return MandalDescription;
    }

    public String getPanchayatName() {
        return PanchayatName;
    }

    public String getVillageName() {
        return VillageName;
    }

    public String getCropDescription() {
        return CropDescription;
    }

    public String getAadharno() {
        return Aadharno;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public String getSupplierid() {
        return Supplierid;
    }

    public String getPIN_CODE() {
        return PIN_CODE;
    }
}
