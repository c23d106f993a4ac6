/*
 * Logs the start and end of a reward video through AdEventLogger, adding a _from_source suffix to
 * each event name while the shared static fromSource flag is set.
 */
package com.free.vpn.ad.track.event;

import android.content.Context;

import com.free.vpn.ad.config.manager.AdEventLogger;

public class RewardAdTracker {
    /** Whether the tap came from a source (see VpnVideoAdRewardHomeView.setClickListenerFromSource). */
    public static boolean fromSource;

    public static void onAdStart(Context context) {
        AdEventLogger.logEvent(context, withSource("reward_ad_start"));
    }

    public static void onAdEnd(Context context) {
        AdEventLogger.logEvent(context, withSource("reward_ad_end"));
    }

    static String withSource(String event) {
        // E.g. reward_ad_start becomes reward_ad_start_from_source.
        return fromSource ? event + "_from_source" : event;
    }
}
