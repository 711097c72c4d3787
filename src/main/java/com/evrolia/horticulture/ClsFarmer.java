/*
 * Mutable record for one farmer: four string fields for IDs, category type and farmerAadharNumber,
 * plus an isAuthenticate flag. Values are stored and returned exactly as given, with no parsing or
 * checks.
 */
package com.evrolia.horticulture;

public class ClsFarmer {
    /**
     * These fields are package-private, so classes in this package can read and write them
     * directly without going through the setters.
     */
    String farmerId,categoryId,categoryType,farmerAadharNumber;
    boolean isAuthenticate;

    /**
     * Leaves the strings null and isAuthenticate false, Java's defaults, until the setters run.
     */
    public ClsFarmer()
    {
        // empty constructor
    }
    public ClsFarmer(String farmerId, String categoryId, String categoryType, String farmerAadharNumber, boolean isAuthenticate) {
        this.farmerId = farmerId;
        this.categoryId = categoryId;
        this.categoryType = categoryType;
        this.farmerAadharNumber = farmerAadharNumber;
        this.isAuthenticate = isAuthenticate;
    }

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public String getFarmerAadharNumber() {
        return farmerAadharNumber;
    }

    public void setFarmerAadharNumber(String farmerAadharNumber) {
        this.farmerAadharNumber = farmerAadharNumber;
    }

    /**
     * Returns the flag set by the constructor or setAuthenticate, and false if neither has set it.
     */
    public boolean isAuthenticate() {
        return isAuthenticate;
    }

    public void setAuthenticate(boolean authenticate) {
        isAuthenticate = authenticate;
    }
}
