/*
 * Extends the plugin application so that, when the process starts, the base setup runs, then a set
 * of ad networks is initialized, then DataAgent. initAds stores the application in d.a and checks
 * five network names one by one with b_2.a; each check is independent, so any number of them,
 * including none, may run, each logging before its init call. DataAgent then receives the same
 * stored application.
 */
package com.sylevan.lib;

import com.sylevan.lib.ads.ad.b_2;
import com.sylevan.lib.ads.ad.h.b;
import com.sylevan.lib.data.DataAgent;
import com.sylevan.lib.plugin.d;

public class BaseApplication extends com.sylevan.lib.plugin.BaseApplication {
    private static void initAds(com.sylevan.lib.plugin.BaseApplication pApplication) {
        // Assigned first, before any network init and before onCreate reads it back for DataAgent.
        d.a = pApplication;
        if (b_2.a("mobvista")) {
            com.sylevan.lib.a.d.a("BaseApplication", "initAd", "mobvista", null, null, "mobvista init from application");
            b.a();
        }
        if (b_2.a("duapps")) {
            com.sylevan.lib.a.d.a("BaseApplication", "initAd", "duapps", null, null, "duapps init from application");
            com.sylevan.lib.ads.ad.duapps.d.a();
        }
        if (b_2.a("adxmi")) {
            com.sylevan.lib.a.d.a("BaseApplication", "initAd", "adxmi", null, null, "youmi init from application");
            com.sylevan.lib.ads.ad.adyoumi.d.a();
        }
        if (b_2.a("batmobi")) {
            com.sylevan.lib.a.d.a("BaseApplication", "initAd", "batmobi", null, null, "Batmobi init from application");
            com.sylevan.lib.ads.ad.g.d.a();
        }
        if (b_2.a("heyzap")) {
            com.sylevan.lib.a.d.a("BaseApplication", "initAd", "heyzap", null, null, "Heyzap init from application");
            com.sylevan.lib.ads.ad.c.d.a();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initAds(this);
        DataAgent.initInApplication(d.a);
    }
}
