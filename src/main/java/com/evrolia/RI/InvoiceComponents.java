/*
 * One invoice line item: identifier strings, unit cost, quantity, amount, observed quantity and
 * amount, section and creator. Gson maps the JSON keys ItemID, Item, Size, Brand, UNITCOST,
 * Item_Quantity and Section onto fields through SerializedName. The same twelve fields travel
 * through a Parcel in a fixed order, are copied by clone and are all compared by equals and
 * hashCode.
 */
package com.evrolia.RI;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class InvoiceComponents implements Parcelable, Cloneable {

    /**
     * Expose only filters fields when the Gson instance is built with
     * excludeFieldsWithoutExposeAnnotation. Otherwise this field serializes under its own name.
     */
    @Expose
    private String farmerId;

    @SerializedName("ItemID")
    private String componentId;

    @SerializedName("Item")
    private String item;

    @SerializedName("Size")
    private String size;

    @SerializedName("Brand")
    private String makeBrand;

    /**
     * unitCost and quantity are boxed, so a JSON object lacking these keys leaves them null. They
     * must be set before getUnitCost, getQuantity or writeToParcel is called, because these unbox
     * them. equals also unboxes unitCost.
     */
    @SerializedName("UNITCOST")
    private Float unitCost;

    @SerializedName("Item_Quantity")
    private Integer quantity;

    @Expose
    private float amount;

    @Expose
    private int observedQuantity;

    @Expose
    private float observedAmount;

    @SerializedName("Section")
    private String section;

    @Expose
    private String createdBy;

    /**
     * The primitive cost and quantity parameters are autoboxed, so objects built here never hold
     * null for them.
     */
    public InvoiceComponents(String farmerId, String componentId, String item, String size, String makeBrand, float unitCost, int quantity, float amount, int observedQuantity, float observedAmount, String section, String createdBy) {
        this.farmerId = farmerId;
        this.componentId = componentId;
        this.item = item;
        this.size = size;
        this.makeBrand = makeBrand;
        this.unitCost = unitCost;
        this.quantity = quantity;
        this.amount = amount;
        this.observedQuantity = observedQuantity;
        this.observedAmount = observedAmount;
        this.section = section;
        this.createdBy = createdBy;
    }

    /**
     * Leaves unitCost and quantity null and the primitives at 0. Gson uses a no-args constructor
     * like this one when it is present.
     */
    public InvoiceComponents() {

    }


    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }

    public String getComponentId() {
        return componentId;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getMakeBrand() {
        return makeBrand;
    }

    public void setMakeBrand(String makeBrand) {
        this.makeBrand = makeBrand;
    }

    /**
     * Unboxes the Float field, and the int getter below does the same with Integer.
     */
    public float getUnitCost() {
        return unitCost;
    }

    public void setUnitCost(float unitCost) {
        this.unitCost = unitCost;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public int getObservedQuantity() {
        return observedQuantity;
    }

    public void setObservedQuantity(int observedQuantity) {
        this.observedQuantity = observedQuantity;
    }

    public float getObservedAmount() {
        return observedAmount;
    }

    public void setObservedAmount(float observedAmount) {
        this.observedAmount = observedAmount;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        InvoiceComponents that = (InvoiceComponents) o;
        // Floats go through Float.compare, so NaN equals NaN but 0.0f and -0.0f differ. For
        // example, amounts 0.0f and -0.0f make two otherwise identical items unequal. quantity
        // uses Objects.equals, which tolerates null.
        return Float.compare(that.unitCost,unitCost)==0 &&
                Objects.equals(quantity, that.quantity) &&
                Float.compare(that.amount, amount) == 0 &&
                observedQuantity == that.observedQuantity &&
                Float.compare(that.observedAmount, observedAmount) == 0 &&
                Objects.equals(farmerId, that.farmerId) && Objects.equals(componentId, that.componentId) &&
                Objects.equals(item, that.item) && Objects.equals(size, that.size) &&
                Objects.equals(makeBrand, that.makeBrand) && Objects.equals(section, that.section) &&
                Objects.equals(createdBy, that.createdBy);
    }

    @Override
    public int hashCode() {
        // Hashes the same twelve fields that equals compares, so equal items always produce equal
        // hashes.
        return Objects.hash(farmerId, componentId, item, size, makeBrand, unitCost, quantity, amount, observedQuantity, observedAmount, section, createdBy);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must stay identical to the read order in the Parcel constructor.
        // unitCost and quantity are unboxed here, so they must not be null.
        dest.writeString(this.farmerId);
        dest.writeString(this.componentId);
        dest.writeString(this.item);
        dest.writeString(this.size);
        dest.writeString(this.makeBrand);
        dest.writeFloat(this.unitCost);
        dest.writeInt(this.quantity);
        dest.writeFloat(this.amount);
        dest.writeInt(this.observedQuantity);
        dest.writeFloat(this.observedAmount);
        dest.writeString(this.section);
        dest.writeString(this.createdBy);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them.
     */
    protected InvoiceComponents(Parcel in) {
        this.farmerId = in.readString();
        this.componentId = in.readString();
        this.item = in.readString();
        this.size = in.readString();
        this.makeBrand = in.readString();
        this.unitCost = in.readFloat();
        this.quantity = in.readInt();
        this.amount = in.readFloat();
        this.observedQuantity = in.readInt();
        this.observedAmount = in.readFloat();
        this.section = in.readString();
        this.createdBy = in.readString();
    }

    public static final Creator<InvoiceComponents> CREATOR = new Creator<InvoiceComponents>() {
        @Override
        public InvoiceComponents createFromParcel(Parcel source) {
            return new InvoiceComponents(source);
        }

        @Override
        public InvoiceComponents[] newArray(int size) {
            return new InvoiceComponents[size];
        }
    };

    /**
     * Makes a field-by-field copy. All fields are strings, boxed numbers or primitives, which
     * cannot be changed in place, so mutating the copy through its setters never affects the
     * original. Because the class implements Cloneable, super.clone does not throw here; the catch
     * only converts the checked exception into an unchecked one.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        try {
            return (InvoiceComponents) super.clone();
        }catch (CloneNotSupportedException e){
            throw new RuntimeException(e);
        }

    }
}
