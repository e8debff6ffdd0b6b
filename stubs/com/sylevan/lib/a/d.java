/* Stand-in for the ad SDK's log line. */
package com.sylevan.lib.a;

import android.util.Log;

public class d {
    public static void a(String cls, String method, String network, String s1, String s2, String message) {
        Log.i("SDKAgent", cls + "." + method + " " + network + ": " + message);
    }
}
