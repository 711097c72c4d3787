/*
 * Holds four strings (cid, resouce, resourceName and createdBy) behind pass-through accessors with
 * no validation. All four start as null.
 */
package com.evrolia.RI;

public class AFSSResource {

    private String cid;
    /**
     * The accessor names follow this field's spelling, getResouce and setResouce.
     */
    private String resouce;
    private String resourceName;
    private String createdBy;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getResouce() {
        return resouce;
    }

    public void setResouce(String resouce) {
        this.resouce = resouce;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }
}
