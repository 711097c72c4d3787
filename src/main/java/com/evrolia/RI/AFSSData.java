/*
 * Holds one farmer's record as plain mutable fields, with no logic beyond pass-through getters and
 * setters. The record covers farmer identifiers and financial years, location identifiers, names,
 * role and phone numbers, supplier and system, then a value, an NC field and a remarks field for
 * each of four checked areas, and finally action taken, creator and date. Nothing is validated,
 * derived or cross-checked, so each field holds exactly what its setter last received. String
 * fields start as null, and the two int fields start at 0.
 */
package com.evrolia.RI;

public class AFSSData {

    /**
     * Defaults to 0 until set, so this class cannot tell an unassigned row from row 0.
     */
    private int rowid;
    private String farmerId;
    private String financialYear;
    /**
     * Kept separate from farmerId; no code here copies one into the other or checks that they
     * match.
     */
    private String farmerIdPrimary;
    /**
     * A plain int: the setter accepts zero, negative or any other value unchanged.
     */
    private int noOfFarmers;
    /**
     * Stored independently of financialYear, so setting one never updates the other.
     */
    private String primaryFinacialYear;
    /**
     * Location identifiers are strings, so leading zeros survive. The class does not check that
     * village, panchayat, mandal and district belong together.
     */
    private String districtId;
    private String mandalId;
    private String panchayatId;
    private String villageId;
    private String farmerName;


    /**
     * Four extra name slots independent of farmerName. Unset slots stay null, and nothing here
     * joins or orders them.
     */
    private String farmerName1;
    private String farmerName2;
    private String farmerName3;
    private String farmerName4;


    private String roleId;
    /**
     * Phone numbers are strings, so a leading zero or '+' is kept as given. No format or length
     * check is made.
     */
    private String phone;
    private String altPhNo;

    private String supplier;
    private String miSystem;

    /**
     * Each checked area uses a triple of strings: the value, the NC field and the remarks. The
     * same pattern repeats for fertigation, acid and practices. Setting one field of a triple
     * neither clears nor requires the other two.
     */
    private String misystemNC;
    private String misystemRemarks;
    private String fertigation;
    private String fertigationNC;
    private String fertigationRemarks;
    private String acid;
    private String acidNC;
    private String acidRemarks;
    private String practices;
    private String practicesNC;
    private String practicesRemarks;
    private String actionTaken;
    private String createdBy;
    /**
     * Stored as a string and never parsed, so whatever format the setter receives is returned
     * unchanged.
     */
    private String afterSalesDate;

    /**
     * The accessors below do no copying, trimming or null handling, so a null that is set comes
     * back as null.
     */
    public String getAltPhNo() {
        return altPhNo;
    }

    public void setAltPhNo(String altPhNo) {
        this.altPhNo = altPhNo;
    }

    public int getRowid() {
        return rowid;
    }

    public void setRowid(int rowid) {
        this.rowid = rowid;
    }

    public String getVillageId() {
        return villageId;
    }

    public void setVillageId(String villageId) {
        this.villageId = villageId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getMandalId() {
        return mandalId;
    }

    public void setMandalId(String mandalId) {
        this.mandalId = mandalId;
    }

    public String getPanchayatId() {
        return panchayatId;
    }

    public void setPanchayatId(String panchayatId) {
        this.panchayatId = panchayatId;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }

    public String getMiSystem() {
        return miSystem;
    }

    public void setMiSystem(String miSystem) {
        this.miSystem = miSystem;
    }

    public String getMisystemNC() {
        return misystemNC;
    }

    public void setMisystemNC(String misystemNC) {
        this.misystemNC = misystemNC;
    }

    public String getMisystemRemarks() {
        return misystemRemarks;
    }

    public void setMisystemRemarks(String misystemRemarks) {
        this.misystemRemarks = misystemRemarks;
    }

    public String getFertigation() {
        return fertigation;
    }

    public void setFertigation(String fertigation) {
        this.fertigation = fertigation;
    }

    public String getFertigationNC() {
        return fertigationNC;
    }

    public void setFertigationNC(String fertigationNC) {
        this.fertigationNC = fertigationNC;
    }

    public String getFertigationRemarks() {
        return fertigationRemarks;
    }

    public void setFertigationRemarks(String fertigationRemarks) {
        this.fertigationRemarks = fertigationRemarks;
    }

    public String getAcid() {
        return acid;
    }

    public void setAcid(String acid) {
        this.acid = acid;
    }

    public String getAcidNC() {
        return acidNC;
    }

    public void setAcidNC(String acidNC) {
        this.acidNC = acidNC;
    }

    public String getAcidRemarks() {
        return acidRemarks;
    }

    public void setAcidRemarks(String acidRemarks) {
        this.acidRemarks = acidRemarks;
    }

    public String getPractices() {
        return practices;
    }

    public void setPractices(String practices) {
        this.practices = practices;
    }

    public String getPracticesNC() {
        return practicesNC;
    }

    public void setPracticesNC(String practicesNC) {
        this.practicesNC = practicesNC;
    }

    public String getPracticesRemarks() {
        return practicesRemarks;
    }

    public void setPracticesRemarks(String practicesRemarks) {
        this.practicesRemarks = practicesRemarks;
    }

    public int getNoOfFarmers() {
        return noOfFarmers;
    }

    public void setNoOfFarmers(int noOfFarmers) {
        this.noOfFarmers = noOfFarmers;
    }

    public String getActionTaken() {
        return actionTaken;
    }

    public void setActionTaken(String actionTaken) {
        this.actionTaken = actionTaken;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getAfterSalesDate() {
        return afterSalesDate;
    }

    public void setAfterSalesDate(String afterSalesDate) {
        this.afterSalesDate = afterSalesDate;
    }

    public String getFinancialYear() {
        return financialYear;
    }

    public void setFinancialYear(String financialYear) {
        this.financialYear = financialYear;
    }



    public String getFarmerIdPrimary() {
        return farmerIdPrimary;
    }

    public void setFarmerIdPrimary(String farmerIdPrimary) {
        this.farmerIdPrimary = farmerIdPrimary;
    }

    public String getFarmerName() {
        return farmerName;
    }

    public void setFarmerName(String farmerName) {
        this.farmerName = farmerName;
    }

    public String getPrimaryFinacialYear() {
        return primaryFinacialYear;
    }

    public void setPrimaryFinacialYear(String primaryFinacialYear) {
        this.primaryFinacialYear = primaryFinacialYear;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFarmerName1() {
        return farmerName1;
    }

    public void setFarmerName1(String farmerName1) {
        this.farmerName1 = farmerName1;
    }

    public String getFarmerName2() {
        return farmerName2;
    }

    public void setFarmerName2(String farmerName2) {
        this.farmerName2 = farmerName2;
    }

    public String getFarmerName3() {
        return farmerName3;
    }

    public void setFarmerName3(String farmerName3) {
        this.farmerName3 = farmerName3;
    }

    public String getFarmerName4() {
        return farmerName4;
    }

    public void setFarmerName4(String farmerName4) {
        this.farmerName4 = farmerName4;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }
}
