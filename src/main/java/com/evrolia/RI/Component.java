/*
 * Bundles three float money figures with a list of InvoiceComponents and makes the whole group
 * Parcelable. writeToParcel writes the three floats and then the typed list. The protected Parcel
 * constructor reads them back in that same order, rebuilding each list element through
 * InvoiceComponents.CREATOR. CREATOR exposes that constructor to Android's unparcelling.
 */
package com.evrolia.RI;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Component implements Parcelable {
    private float paymentReleased;
    private float dissAllowedAmt;
    private float amtRecovered;
    private ArrayList<InvoiceComponents> components;

    public Component() {
    }

    public Component(float paymentReleased, float dissAllowedAmt, float amtRecovered, ArrayList<InvoiceComponents> components) {
        this.paymentReleased = paymentReleased;
        this.dissAllowedAmt = dissAllowedAmt;
        this.amtRecovered = amtRecovered;
        // Stores the caller's list reference as is, so later changes to that list are visible
        // through this object.
        this.components = components;
    }

    public float getPaymentReleased() {
        return paymentReleased;
    }

    public void setPaymentReleased(float paymentReleased) {
        this.paymentReleased = paymentReleased;
    }

    public float getDissAllowedAmt() {
        return dissAllowedAmt;
    }

    public void setDissAllowedAmt(float dissAllowedAmt) {
        this.dissAllowedAmt = dissAllowedAmt;
    }

    public float getAmtRecovered() {
        return amtRecovered;
    }

    public void setAmtRecovered(float amtRecovered) {
        this.amtRecovered = amtRecovered;
    }

    public ArrayList<InvoiceComponents> getComponents() {
        return components;
    }

    public void setComponents(ArrayList<InvoiceComponents> components) {
        this.components = components;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor. Swapping any two
        // floats would silently assign values to the wrong fields.
        dest.writeFloat(this.paymentReleased);
        dest.writeFloat(this.dissAllowedAmt);
        dest.writeFloat(this.amtRecovered);
        // writeTypedList writes a null list as a -1 length marker, and createTypedArrayList turns
        // that back into null. Each element is written through its own writeToParcel.
        dest.writeTypedList(this.components);
    }

    protected Component(Parcel in) {
        this.paymentReleased = in.readFloat();
        this.dissAllowedAmt = in.readFloat();
        this.amtRecovered = in.readFloat();
        this.components = in.createTypedArrayList(InvoiceComponents.CREATOR);
    }

    public static final Creator<Component> CREATOR = new Creator<Component>() {
        @Override
        public Component createFromParcel(Parcel source) {
            return new Component(source);
        }

        @Override
        public Component[] newArray(int size) {
            return new Component[size];
        }
    };
}
