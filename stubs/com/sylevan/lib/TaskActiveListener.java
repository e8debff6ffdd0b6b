/* Stand-in for the ad SDK's active-task reward listener. */
package com.sylevan.lib;

import android.content.Context;

public interface TaskActiveListener {
    void onReward(Context context, int rewardNumber);
}
