/*
 * Holds one reward outcome, whether VIP was granted and its time in minutes, as an immutable value
 * passed through VipViewModel.
 */
package com.free.vpn.ad.reward.model;

public class VipStatusInfo {
    private final boolean success;
    /** Minutes. */
    private final long time;

    public VipStatusInfo(boolean success, long time) {
        this.success = success;
        this.time = time;
    }

    public boolean isSuccess() {
        return success;
    }

    public long getTime() {
        return time;
    }
}
