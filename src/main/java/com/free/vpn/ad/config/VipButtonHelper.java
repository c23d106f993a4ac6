package com.free.vpn.ad.config;

import android.view.View;

public class VipButtonHelper {

    /**
     * Status 1 = loading (the ready layout stays, so its tap meets the loading check), 2 = ready,
     * 3 = retry.
     */
    public static void updateStatus(View ready, View retry, View loading, int status) {
        ready.setVisibility(status == 3 ? View.GONE : View.VISIBLE);
        loading.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
        retry.setVisibility(status == 3 ? View.VISIBLE : View.GONE);
    }
}
