/*
 * Links a photo path and a coordinate string to a farmer ID and an int afssId through plain
 * accessors. Unlike RIFieldPhotos, it does not implement Parcelable.
 */
package com.evrolia.RI;

public class AFSSFieldPhotos{


    /**
     * Defaults to 0 until setAfssId is called.
     */
    private int afssId;
    private String farmerId;
    private String afss_fieldPhotos_path;
    /**
     * A single string; no parsing into latitude and longitude happens here.
     */
    private String coordinates;

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }

    public int getAfssId() {
        return afssId;
    }

    public void setAfssId(int afssId) {
        this.afssId = afssId;
    }

    public String getAfss_fieldPhotos_path() {
        return afss_fieldPhotos_path;
    }

    public void setAfss_fieldPhotos_path(String afss_fieldPhotos_path) {
        this.afss_fieldPhotos_path = afss_fieldPhotos_path;
    }

    public String getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(String coordinates) {
        this.coordinates = coordinates;
    }


}
