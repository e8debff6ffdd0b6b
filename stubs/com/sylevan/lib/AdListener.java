/* Stand-in for the ad SDK's ad listener: the callbacks that CallMethod overrides. */
package com.sylevan.lib;

import com.sylevan.lib.ads.model.AdBase;

public interface AdListener {
    void onAdNoFound(AdBase adBase);

    void onAdLoadSucceeded(AdBase adBase);

    void onAdError(AdBase adBase, String error, Exception e);

    void onAdClicked(AdBase adBase);

    void onRewarded(AdBase adBase);
}
