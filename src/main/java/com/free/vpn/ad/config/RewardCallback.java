package com.free.vpn.ad.config;

import androidx.appcompat.app.AppCompatActivity;

public interface RewardCallback {
    /**
     * @param rewardTime VIP minutes earned, 0 when not rewarded
     */
    void onRewardResult(boolean rewardSuccess, long rewardTime, long delayTime, AppCompatActivity act);
}
