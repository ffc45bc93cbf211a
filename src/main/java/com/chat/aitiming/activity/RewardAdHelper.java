package com.chat.aitiming.activity;

import callbacks.RewardListener;

/**
 * The chat screen's rewarded ad: the reward that AdObject.grantReward gives goes to this helper's
 * activity.
 */
public final class RewardAdHelper {
    public final ChatActivity activity;

    public RewardAdHelper(ChatActivity activity) {
        this.activity = activity;
    }

    /**
     * The show callback of the rewarded ad; this$0 is the helper whose activity is credited.
     */
    public static class RewardCallback implements RewardListener {
        public final RewardAdHelper this$0;

        /**
         * Set once here. The reward reaches helper.activity through this$0.
         */
        public RewardCallback(RewardAdHelper helper) {
            this.this$0 = helper;
        }
    }
}
