package com.evrolia.horticulture;

import android.content.Context;

/**
 * Location helper the final inspection makes on start. It only keeps the screen's context: the
 * screen takes its points from the fused location updates it receives itself.
 */
public class GPSTracker {

    private final Context mContext;

    public GPSTracker(Context context) {
        this.mContext = context;
    }
}
