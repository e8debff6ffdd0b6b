/*
 * Wraps an event token in an AdjustEvent and reports it through the Adjust SDK.
 */
package com.unity3d.android;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

public class AdjustTapper {
    public static void trackEvent(String eventToken) {
        AdjustEvent event = new AdjustEvent(eventToken);
        Adjust.trackEvent(event);
    }
}
