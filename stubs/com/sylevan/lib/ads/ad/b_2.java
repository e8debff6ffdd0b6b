/* Stand-in for the ad SDK's list of the ad networks it carries. */
package com.sylevan.lib.ads.ad;

import java.util.Arrays;
import java.util.List;

public class b_2 {
    private static final List<String> NETWORKS = Arrays.asList("mobvista", "duapps", "adxmi", "batmobi", "heyzap");

    public static boolean a(String network) {
        return NETWORKS.contains(network);
    }
}
