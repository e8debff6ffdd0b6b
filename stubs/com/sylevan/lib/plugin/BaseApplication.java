/* Stand-in for the ad SDK's application base class. */
package com.sylevan.lib.plugin;

import android.app.Application;

public class BaseApplication extends Application {
}
