/*
 * Holds one process-wide VIP duration, in seconds, through a single shared instance; it starts at
 * 0 until set.
 */
package com.free.vpn.vip;

public class VipManager {
    private static final VipManager INSTANCE = new VipManager();
    private long vipDuration;

    public static VipManager getInstance() {
        return INSTANCE;
    }

    /** Seconds. */
    public void setVipDuration(long vipDuration) {
        this.vipDuration = vipDuration;
    }

    public long getVipDuration() {
        return vipDuration;
    }
}
