package com.evrolia.rdservices.model.ChangeSupplier;

import com.google.gson.annotations.SerializedName;

/** One MI supplier (company) of a district, as GetDistrictWiseMICompanies lists it. */
public class MICompany_Model {

    @SerializedName("SUPPLIER_ID")
    private String supplierId;

    @SerializedName("SUPPLIER_NAME")
    private String supplierName;

    public String getSupplierId() {
        return supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }
}
