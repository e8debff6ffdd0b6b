/* Stand-in for the ad SDK's start of the heyzap ad network. */
package com.sylevan.lib.ads.ad.c;

import android.util.Log;

public class d {
    public static void a() {
        Log.i("SDKAgent", "start heyzap");
    }
}
