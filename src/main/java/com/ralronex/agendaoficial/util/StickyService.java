package com.ralronex.agendaoficial.util;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

/**
 * Service kept running so that onTaskRemoved is delivered when the app's task is removed.
 */
public class StickyService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after killing it, in which case it
        // is restarted with a null intent.
        return START_STICKY;
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // clears the session when the app is swiped away and the user is not kept connected
        PrefUtil prefUtil = new PrefUtil(getApplicationContext());

        prefUtil.getKeyConectado();
        // Only the exact string "false" clears the session; any other value, or none after a
        // logout, keeps it.
        if("false".equals(prefUtil.getKeyConectado())) {
            prefUtil.clearSession();
        }
    }
}
