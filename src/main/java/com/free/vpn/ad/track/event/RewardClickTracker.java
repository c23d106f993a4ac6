/*
 * Logs a reward_click event, with the same _from_source suffix rule as RewardAdTracker.
 */
package com.free.vpn.ad.track.event;

import android.content.Context;

import com.free.vpn.ad.config.manager.AdEventLogger;

public class RewardClickTracker {

    public static void trackClick(Context context) {
        AdEventLogger.logEvent(context, RewardAdTracker.withSource("reward_click"));
    }
}
