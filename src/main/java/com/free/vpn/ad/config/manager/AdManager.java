/*
 * Routes the app's reward-video work to RewardVideoAds: load listeners, loading, a readiness check
 * and showing, with the video's end turned into one RewardCallback result.
 */
package com.free.vpn.ad.config.manager;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.free.vpn.ad.config.RewardCallback;
import com.yoadx.yoadx.listener.IAdVideoLoadListener;

import ads.sdk.core.reward.RewardVideoAds;

/**
 * The app's door to the ad SDK's reward videos.
 */
public class AdManager {
    /** VIP minutes that one rewarded video earns. */
    public static final long REWARD_MINUTES = 120;

    public static void addVideoLoadListener(IAdVideoLoadListener listener) {
        RewardVideoAds.addLoadListener(listener);
    }

    public static void removeVideoLoadListener(IAdVideoLoadListener listener) {
        RewardVideoAds.removeLoadListener(listener);
    }

    public static void loadVideo(Activity activity) {
        RewardVideoAds.load(activity);
    }

    public static boolean isVideoReady(Activity activity) {
        // Readiness means at least one loaded video is waiting to be shown, whichever unit it came
        // from.
        return RewardVideoAds.isReady();
    }

    public static void showRewardVideo(AppCompatActivity activity, String scene, RewardCallback callback) {
        // A rewarded end reports REWARD_MINUTES and an unrewarded one 0, e.g. (true, 120, 0,
        // activity) or (false, 0, 0, activity); the delay argument is always 0.
        RewardVideoAds.show(rewarded ->
                callback.onRewardResult(rewarded, rewarded ? REWARD_MINUTES : 0, 0, activity));
    }
}
