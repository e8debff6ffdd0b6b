/* Stand-in for the ad SDK's task reward listener. */
package com.sylevan.lib;

import android.content.Context;

public interface TaskRewardsSdkListener {
    void onReward(Context context, String task, int rewardNumber);
}
