/*
 * Delivers a reward result to an activity's VipViewModel after a delay, through one shared
 * instance.
 */
package com.free.vpn.ad.reward;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.free.vpn.ad.config.manager.AdManager;
import com.free.vpn.ad.reward.model.VipStatusInfo;
import com.free.vpn.ui.vm.VipViewModel;

public class RewardResultManager {
    private static final RewardResultManager INSTANCE = new RewardResultManager();

    public static RewardResultManager getInstance() {
        return INSTANCE;
    }

    /**
     * After delayMs, posts the reward result to the activity's VipViewModel, whose observer shows it.
     */
    public void showResult(AppCompatActivity activity, boolean success, long delayMs) {
        // The post runs on the main looper, as LiveData.setValue requires; the outer Resource is
        // always marked successful, and the info holds success as passed with REWARD_MINUTES as
        // its time, e.g. (false, 120).
        new Handler(Looper.getMainLooper()).postDelayed(() ->
                new ViewModelProvider(activity).get(VipViewModel.class).getVipResult().setValue(
                        new VipViewModel.Resource<>(true, new VipStatusInfo(success, AdManager.REWARD_MINUTES))),
                delayMs);
    }
}
