package com.evrolia.horticulture;

/**
 * Receives the farmer ID picked in a farmer list dialog.
 */
public interface OnFarmerIdSelected {
    void onFramerIdFromList(String framerID);
}
