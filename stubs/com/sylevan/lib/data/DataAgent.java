/* Stand-in for the ad SDK's data agent: it keeps the application. */
package com.sylevan.lib.data;

import android.app.Application;
import android.util.Log;

public class DataAgent {
    public static Application application;

    public static void initInApplication(Application app) {
        Log.i("SDKAgent", "initInApplication " + app);
        application = app;
    }
}
