/* Stand-in for the ad SDK's ad description: the network's name and the ad's type. */
package com.sylevan.lib.ads.model;

public class AdBase {
    public String name;
    public String type;
}
