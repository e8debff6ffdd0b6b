/* Stand-in for the ad SDK's ad description with the placement (page) it was shown at. */
package com.sylevan.lib.ads.model;

public class AdData extends AdBase {
    public String page;
}
