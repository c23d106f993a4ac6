/*
 * Starts the reward-video home screen: it readies the ad SDK, makes a VpnVideoAdRewardHomeView the
 * whole content view, gives it the activity's VipViewModel, and logs VIP button taps by name.
 */
package com.free.vpn;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.free.vpn.ad.config.manager.AdEventLogger;
import com.free.vpn.ad.track.AdSdk;
import com.free.vpn.gottime.widget.VpnVideoAdRewardHomeView;
import com.free.vpn.ui.vm.VipViewModel;

/**
 * The launcher: the home screen holding the reward-video button.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes the application context, which stays the same object across recreations, so
        // AdSdk.init's identity check skips a second init.
        AdSdk.init(getApplicationContext());
        VpnVideoAdRewardHomeView rewardView = new VpnVideoAdRewardHomeView(this);
        setContentView(rewardView);
        rewardView.initVM(new ViewModelProvider(this).get(VipViewModel.class), this);
    }

    public void onVipButtonClick() {
        AdEventLogger.logEvent(this, "vip_button_click");
    }
}
