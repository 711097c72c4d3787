/*
 * Mutable holder for four crop values kept as strings: area, two spacings and a proposed lateral.
 * Nothing parses or checks them, so any format, or null, passes through unchanged.
 */
package com.evrolia.horticulture;

public class ClsCrop {
    String area, leftSpacing, rightSpacing, lateralProposed;



    /**
     * Leaves all four fields null until the setters run.
     */
    public ClsCrop()
    {
        // empty constructor
    }
    /**
     * Stores the arguments in order without validation. Because all four are String, a call site
     * that swaps leftSpacing and rightSpacing still compiles.
     */
    public ClsCrop(String area, String leftSpacing, String rightSpacing, String lateralProposed) {
        this.area = area;
        this.leftSpacing = leftSpacing;
        this.rightSpacing = rightSpacing;
        this.lateralProposed = lateralProposed;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getLeftSpacing() {
        return leftSpacing;
    }

    public void setLeftSpacing(String leftSpacing) {
        this.leftSpacing = leftSpacing;
    }

    public String getRightSpacing() {
        return rightSpacing;
    }

    public void setRightSpacing(String rightSpacing) {
        this.rightSpacing = rightSpacing;
    }

    public String getLateralProposed() {
        return lateralProposed;
    }

    public void setLateralProposed(String lateralProposed) {
        this.lateralProposed = lateralProposed;
    }
}
