package com.free.vpn.ad.track;

import android.content.Context;

import com.free.vpn.ad.config.AdConfig;

import ads.sdk.core.reward.RewardVideoAds;

public class AdSdk {
    private static Context sApplication;

    /**
     * Hands the reward units to the ad SDK once per process, that is, once per Application.
     */
    public static void init(Context applicationContext) {
        if (sApplication == applicationContext) {
            return;
        }
        sApplication = applicationContext;
        RewardVideoAds.init(new AdConfig().getRewardAds());
    }
}
