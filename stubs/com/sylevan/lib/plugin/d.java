/* Stand-in for the ad SDK's holder of the application. */
package com.sylevan.lib.plugin;

import android.app.Application;

public class d {
    public static Application a;
}
