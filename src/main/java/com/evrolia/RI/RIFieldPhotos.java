/*
 * Holds a farmer ID, a photo path and a coordinate string, and is Parcelable so it can be passed
 * between Android components. writeToParcel writes the three strings in order, the protected
 * constructor reads them back in that same order, and CREATOR hands that constructor to the
 * framework.
 */
package com.evrolia.RI;

import android.os.Parcel;
import android.os.Parcelable;

public class RIFieldPhotos implements Parcelable {

    private String farmerId;
    private String ri_fieldPhotos_path;
    private String coordinates;

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }

    public String getRi_fieldPhotos_path() {
        return ri_fieldPhotos_path;
    }

    public void setRi_fieldPhotos_path(String ri_fieldPhotos_path) {
        this.ri_fieldPhotos_path = ri_fieldPhotos_path;
    }

    public String getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(String coordinates) {
        this.coordinates = coordinates;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: the Parcel constructor reads farmerId, then path, then coordinates.
        // writeString accepts null, so unset fields come back as null.
        dest.writeString(this.farmerId);
        dest.writeString(this.ri_fieldPhotos_path);
        dest.writeString(this.coordinates);
    }

    /**
     * Leaves all three fields null until their setters are called.
     */
    public RIFieldPhotos() {
    }

    protected RIFieldPhotos(Parcel in) {
        this.farmerId = in.readString();
        this.ri_fieldPhotos_path = in.readString();
        this.coordinates = in.readString();
    }

    public static final Creator<RIFieldPhotos> CREATOR = new Creator<RIFieldPhotos>() {
        @Override
        public RIFieldPhotos createFromParcel(Parcel source) {
            return new RIFieldPhotos(source);
        }

        @Override
        public RIFieldPhotos[] newArray(int size) {
            return new RIFieldPhotos[size];
        }
    };
}
