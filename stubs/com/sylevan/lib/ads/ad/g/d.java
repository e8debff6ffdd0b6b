/* Stand-in for the ad SDK's start of the batmobi ad network. */
package com.sylevan.lib.ads.ad.g;

import android.util.Log;

public class d {
    public static void a() {
        Log.i("SDKAgent", "start batmobi");
    }
}
