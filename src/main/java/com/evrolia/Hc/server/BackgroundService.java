/*
 * Runs one sync pass as a service. onCreate, on Android O and later, first shows a notification
 * and puts the service in the foreground, then calls syncData. syncData's worker thread calls
 * WebserviceCall.cropUpdateService only when CheckConnection reports a connected network, and
 * stops the service either way. Binding returns a Mylocal binder that hands back this instance.
 */
package com.evrolia.Hc.server;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.evrolia.horticulture.Login_Page;
import com.evrolia.horticulture.R;

public class BackgroundService extends Service
{

    private static final String TAG = BackgroundService.class.getSimpleName();
    private final IBinder mbinder = new Mylocal();
    /**
     * Bound clients cast the IBinder returned by onBind to this type and call getService to reach
     * the running service directly.
     */
    public class Mylocal extends Binder
    {
        BackgroundService getService()
        {
            return BackgroundService.this; // return instance of services
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mbinder;
    }


    @Override
    public void onCreate()
    {
        super.onCreate();
        Log.d(TAG, "calling onCreate");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            int notificationIntentFlag = PendingIntent.FLAG_MUTABLE;
            PendingIntent resultPendingIntent = PendingIntent.getActivity(this ,
                    0 ,
                    new Intent(this,Login_Page.class ),
                    notificationIntentFlag);

            // Tapping the notification opens Login_Page through the pending intent built just
            // above.
            Notification notification = new NotificationCompat.Builder(this,"Horticulture")
                    .setContentTitle("Data synching...")
                    .setSmallIcon(R.drawable.hc_icon_notification)
                    .setContentIntent(resultPendingIntent)
                    .build();
            // From TIRAMISU on, the data sync foreground type is passed explicitly, while earlier
            // versions use the two-argument form; both use notification id 1.
            if(Build.VERSION.SDK_INT <Build.VERSION_CODES.TIRAMISU){
                startForeground(1,  notification);
            }else{
                startForeground(1,  notification,ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
            }

        }
        // syncData only starts a thread and returns; the thread stops the service when it ends.
        syncData();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "calling onStartCommand");
        // START_NOT_STICKY means the system does not recreate the service after killing it, so an
        // interrupted sync waits until something starts the service again.
        return START_NOT_STICKY;
    }

    public void syncData(){
        new Thread() {
            public void run() {
                super.run();
                if (CheckConnection.isNetworkAvailable(BackgroundService.this)) {

                    WebserviceCall webserviceCall = new WebserviceCall(BackgroundService.this);
                    webserviceCall.cropUpdateService();
                }
                // Runs after the network check in both branches, so the service stops when offline
                // as well as after the web call returns.
                stopSelf();
            }
        }.start();

    }
}
