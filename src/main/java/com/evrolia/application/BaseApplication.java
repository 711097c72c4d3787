/*
 * Application subclass that, at process start, stores itself in a static field for getInstance to
 * return. On Android O and later it also registers the notification channel named by CHANNEL_ID,
 * because notifications posted on API 26+ need their channel to exist first.
 */
package com.evrolia.application;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

public class BaseApplication extends Application {

    public static final String TAG = "BaseApplication";
    public static final String CHANNEL_ID = "Horticulture";

    private static BaseApplication mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the channel code, which reaches the NotificationManager through
        // mInstance.
        mInstance = this;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(
                        CHANNEL_ID,
                        "HC DB Updating",
                        NotificationManager.IMPORTANCE_DEFAULT
                );

                NotificationManager manager = mInstance.getSystemService(NotificationManager.class);
                manager.createNotificationChannel(channel);
            }
        }
    }

    public static synchronized BaseApplication getInstance() {
        return mInstance;
    }
}
