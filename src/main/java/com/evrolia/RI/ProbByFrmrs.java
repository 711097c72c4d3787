/*
 * A selectable problem option. Gson fills the number, text and short name from the JSON keys Sno,
 * Problem and ShortName, and a boolean value keeps its own field name. The object can be copied
 * with clone and moved through a Parcel. Both the constructor and readFromParcel read the four
 * fields in the order writeToParcel writes them.
 */
package com.evrolia.RI;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ProbByFrmrs implements Cloneable,Parcelable {



    @SerializedName("Sno")
    private int id;
    @SerializedName("Problem")
    private String problem;

    @SerializedName("ShortName")
    private String ShortName;

    /**
     * Starts false. It is parcelled as a single byte.
     */
    private boolean value;


    public ProbByFrmrs() {
    }

    public String getShortName() {
        return ShortName;
    }

    public void setShortName(String shortName) {
        ShortName = shortName;
    }

    public int getId() {

        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProblem() {
        return problem;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }

    public boolean getValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }



    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ProbByFrmrs that = (ProbByFrmrs) o;
        // Compares only id, value and problem, so two options that differ only in ShortName count
        // as equal. hashCode uses the same three fields, keeping the two consistent.
        return id == that.id && value == that.value && Objects.equals(problem, that.problem);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, value, problem);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {

        try {
            // Makes a field-by-field copy. Every field is a primitive or a string, so toggling
            // value on the clone leaves the original unchanged.
            return (ProbByFrmrs) super.clone();
        }catch (CloneNotSupportedException e){
            throw new RuntimeException(e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.problem);
        dest.writeString(this.ShortName);
        // Encodes the boolean as 1 or 0. Readers treat any non-zero byte as true.
        dest.writeByte(this.value ? (byte) 1 : (byte) 0);
    }

    /**
     * Refills an existing instance in the same order as the Parcel constructor, so all three must
     * change together if a field is added.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readInt();
        this.problem = source.readString();
        this.ShortName = source.readString();
        this.value = source.readByte() != 0;
    }

    protected ProbByFrmrs(Parcel in) {
        this.id = in.readInt();
        this.problem = in.readString();
        this.ShortName = in.readString();
        this.value = in.readByte() != 0;
    }

    public static final Creator<ProbByFrmrs> CREATOR = new Creator<ProbByFrmrs>() {
        @Override
        public ProbByFrmrs createFromParcel(Parcel source) {
            return new ProbByFrmrs(source);
        }

        @Override
        public ProbByFrmrs[] newArray(int size) {
            return new ProbByFrmrs[size];
        }
    };
}
