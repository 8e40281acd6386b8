/*
 * Sets up the Intercom SDK and the DBFlow database manager once, when the application object is
 * created and before any activity starts.
 */
package com.ralronex.agendaoficial.util;

import android.app.Application;

import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import io.intercom.android.sdk.Intercom;

public class CustomApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        Intercom.initialize(this, "YOUR_INTERCOM_API_KEY", "YOUR_INTERCOM_APP_ID");
        // FlowManager.init has to run before any DBFlow model is read or saved.
        FlowManager.init(new FlowConfig.Builder(this).build());
    }
}
