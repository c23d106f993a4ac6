/*
 * Drives a home-screen button that earns VIP time through a rewarded video. It switches three
 * sibling layouts (ready, retry, loading) through VipButtonHelper status codes. A click either
 * shows a cached video at once or starts a load and waits. Waiting runs a one-shot load listener
 * and a one-second Handler poll side by side, and each acts only while the loading layout is
 * visible. The Context is cast to Activity and AppCompatActivity, so the view must be inflated
 * with an activity context.
 */
package com.free.vpn.gottime.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.free.vpn.HomeActivity;
import com.free.vpn.base.util.ToastUtils;
import com.free.vpn.dialog.time.TimeDialog;
import com.free.vpn.ad.config.RewardCallback;
import com.free.vpn.ad.config.VipButtonHelper;
import com.free.vpn.ad.config.manager.AdEventLogger;
import com.free.vpn.ad.config.manager.AdManager;
import com.free.vpn.ad.reward.RewardResultManager;
import com.free.vpn.ad.reward.model.VipStatusInfo;
import com.free.vpn.ad.track.AdSdk;
import com.free.vpn.ad.track.event.RewardAdTracker;
import com.free.vpn.ad.track.event.RewardClickTracker;
import com.free.vpn.ui.DialogHelper;
import com.free.vpn.ui.vm.VipViewModel;
import com.free.vpn.vip.VipManager;
import com.italy.vpn.proxy.italy.vpn.free.R;
import com.yoadx.yoadx.listener.IAdVideoLoadListener;

import ads.sdk.core.platform.model.AdInfo;

public class VpnVideoAdRewardHomeView extends FrameLayout {

    private LinearLayout mLlGetVipReadyStatus;
    private LinearLayout mLlGetVipRetryStatus;
    private LinearLayout mLlGetVipLoadingStatus;
    private TextView mTvRewardVideoTime;
    private View mTimeView;
    private View mLoadingView;
    /**
     * Poll ticks since clickToUpdateVipBtnStatus last reset it to 0.
     */
    private int mDelayCheckCount = 0;

    /**
     * Registered before each load in clickToUpdateVipBtnStatus and removed on both success and
     * failure, so it fires at most once per registration.
     */
    private IAdVideoLoadListener iAdVideoLoadListener = new IAdVideoLoadListener() {
        @Override
        public void onAdLoaded(Context context, AdInfo adInfo, String appPlaceId, int sdkTypeId) {
            AdManager.removeVideoLoadListener(iAdVideoLoadListener);
            // Shows only while still waiting: not once the poll has shown the ad or given up.
            if (mLlGetVipLoadingStatus.getVisibility() == View.VISIBLE) {
                //防止重试的时候，进行两次弹框
                showRewardAd();
            }
            // Status 2 is applied on every successful load, even when the ad was not shown here.
            VipButtonHelper.updateStatus(mLlGetVipReadyStatus, mLlGetVipRetryStatus, mLlGetVipLoadingStatus, 2);
        }

        @Override
        public void onAdLoadFailed(Context context, String appPlaceId, String adId, int sdkTypeId, String action, String msg) {
            AdManager.removeVideoLoadListener(iAdVideoLoadListener);
        }

        @Override
        public void onAdLoadStart() {

        }
    };

    public VpnVideoAdRewardHomeView(@NonNull Context context) {
        this(context, null);
    }

    public VpnVideoAdRewardHomeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VpnVideoAdRewardHomeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public VpnVideoAdRewardHomeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // initUI must run before initEvent, which sets listeners on the layouts initUI looks up;
        // in the other order those fields are null and the constructor throws
        // NullPointerException.
        initUI();

        initEvent();

        initData();
    }

    private void initData() {

    }

    private void initEvent() {
        mLlGetVipReadyStatus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof HomeActivity) {
                    ((HomeActivity) getContext()).onVipButtonClick();
                }

                if (mLlGetVipLoadingStatus.getVisibility() == View.VISIBLE) {
                    ToastUtils.showToast(v.getContext(), "Video is loading...");
                    return;
                }

                // With no cached video, clickToUpdateVipBtnStatus takes over the waiting. A cached
                // video is shown at once, and only that path records a click through
                // RewardClickTracker.
                if (!AdManager.isVideoReady((Activity) getContext())) {
                    AdManager.loadVideo((Activity) getContext());
                    clickToUpdateVipBtnStatus((Activity) getContext());
                } else {
                    showRewardAd();
                    RewardClickTracker.trackClick(getContext());
                }
            }
        });

        mLlGetVipRetryStatus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof HomeActivity) {
                    ((HomeActivity) getContext()).onVipButtonClick();
                }
                // Unlike the ready handler, this always goes through clickToUpdateVipBtnStatus,
                // which applies status 2 itself if a video arrived meanwhile.
                clickToUpdateVipBtnStatus((Activity) getContext());
            }
        });
    }

    private void initUI() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_vip_home_btn, this);

        mLlGetVipReadyStatus = findViewById(R.id.ll_get_vip_video);
        mLlGetVipRetryStatus = findViewById(R.id.ll_get_vip_video_retry);
        mLlGetVipLoadingStatus = findViewById(R.id.ll_get_vip_video_loading);
        mTvRewardVideoTime = findViewById(R.id.tv_get_vip_video_reward);
    }

    public void initVM(VipViewModel vm, @NonNull LifecycleOwner owner) {
        // Null and unsuccessful resources are ignored. Successful data grants setVipDuration(120 *
        // 60 = 7200) and shows a non-cancelable time-120 dialog as a fragment; otherwise a type-2
        // dialog shows the time the data reports.
        vm.getVipResult().observe(owner, resourceVipStatusInfo -> {
            if (resourceVipStatusInfo != null && resourceVipStatusInfo.isSuccess()) {
                VipStatusInfo data = resourceVipStatusInfo.getData();
                AppCompatActivity activity = (AppCompatActivity) getContext();
                TimeDialog dialog = new TimeDialog();
                if (data.isSuccess()) {
                    VipManager.getInstance().setVipDuration(120 * 60);
                    dialog.setTime(120);
                    dialog.setCancelable(false);

                    DialogHelper.showFragment(dialog, activity.getSupportFragmentManager());
                } else {
                    dialog.setType(2);
                    dialog.setTime(data.getTime());

                    DialogHelper.showDialog(activity, dialog);
                }

            }
        });
    }

    public void setClickListenerFromSource(boolean fromSource) {
        // Set statically before the simulated click, so it is already in place when the click
        // handler runs.
        RewardAdTracker.fromSource = fromSource;
        // Checks the layouts in the order ready, loading, retry; if none is visible, nothing is
        // clicked.
        if (mLlGetVipReadyStatus.getVisibility() == View.VISIBLE) {
            mLlGetVipReadyStatus.performClick();
        } else if (mLlGetVipLoadingStatus.getVisibility() == View.VISIBLE) {
            mLlGetVipLoadingStatus.performClick();
        } else if (mLlGetVipRetryStatus.getVisibility() == View.VISIBLE) {
            mLlGetVipRetryStatus.performClick();
        }
    }

    /**
     * Until this is called both views are null, and showLoading and hideLoading then do nothing.
     */
    public void initLoadingView(View timeView, View loadingView) {
        mTimeView = timeView;
        mLoadingView = loadingView;
    }

    private void clickToUpdateVipBtnStatus(Activity activity) {
        if (AdManager.isVideoReady(activity)) {
            VipButtonHelper.updateStatus(mLlGetVipReadyStatus, mLlGetVipRetryStatus, mLlGetVipLoadingStatus, 2);
            // This toggles clickability of the FrameLayout itself, not of the inner layouts that
            // carry the click listeners.
            setClickable(false);
        } else {
            VipButtonHelper.updateStatus(mLlGetVipReadyStatus, mLlGetVipRetryStatus, mLlGetVipLoadingStatus, 1);
            setClickable(true);
            // The load listener and the poll below both wait for the video; the first to see it shows it.
            AdManager.addVideoLoadListener(iAdVideoLoadListener);
            AdManager.loadVideo(activity);
            mDelayCheckCount = 0;
            startDelayCheckCache(activity);
        }
    }

    private void startDelayCheckCache(Activity activity) {
        // The no-argument Handler binds to the calling thread's Looper, the main thread here, so
        // every tick may touch the views.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mLlGetVipLoadingStatus.getVisibility() != View.VISIBLE) {
                    // The load listener has already shown the ad.
                    return;
                }
                mDelayCheckCount++;
                // Tick n runs about n seconds after the start. Ticks 1 to 5 check the cache; on
                // tick 6, 6000 > 5000, status 3 is applied and the chain ends.
                if (mDelayCheckCount * 1000L > 5000L) {
                    VipButtonHelper.updateStatus(mLlGetVipReadyStatus, mLlGetVipRetryStatus, mLlGetVipLoadingStatus, 3);
                    return;
                }

                if (AdManager.isVideoReady(activity)) {
                    VipButtonHelper.updateStatus(mLlGetVipReadyStatus, mLlGetVipRetryStatus, mLlGetVipLoadingStatus, 2);
                    showRewardAd();
                    setClickable(true);
                } else {
                    // Each tick that finds no video queues the next one a second later; this call
                    // is the only thing that continues the chain.
                    startDelayCheckCache(activity);
                    setClickable(false);
                }
            }
        }, 1000);
    }

    public void setVideoText(String text) {
        mTvRewardVideoTime.setText(text);
    }

    private void showLoading() {
        if (mTimeView != null && mLoadingView != null) {
            mTimeView.setVisibility(INVISIBLE);
            mLoadingView.setVisibility(VISIBLE);
        }
    }

    private void hideLoading() {
        if (mTimeView != null && mLoadingView != null) {
            mTimeView.setVisibility(VISIBLE);
            mLoadingView.setVisibility(INVISIBLE);
        }
    }

    private void showRewardAd() {
        RewardAdTracker.onAdStart(getContext());

        // The callback supplies the activity that showResultDialog uses, and it closes the
        // onAdStart/onAdEnd pair on RewardAdTracker.
        AdManager.showRewardVideo((AppCompatActivity) getContext(), "", new RewardCallback() {
            @Override
            public void onRewardResult(boolean rewardSuccess, long rewardTime, long delayTime, AppCompatActivity act) {
                RewardAdTracker.onAdEnd(getContext());
                showResultDialog(rewardSuccess, rewardTime, delayTime, act);
            }
        });
    }

    private void showResultDialog(boolean success, long time, long delayTime, AppCompatActivity act) {
        AdSdk.init(getContext().getApplicationContext());
        // A failed reward shows a type-2 dialog with no time set and bypasses RewardResultManager.
        if (!success) {
            TimeDialog timeDialog = new TimeDialog();
            timeDialog.setType(2);
            DialogHelper.showDialog(act, timeDialog);
            return;
        }

        // The short path also requires AdEventLogger.isFirstShow; failing either check takes the
        // long path, which also logs video_result.
        if (AdManager.isVideoReady(act) && AdEventLogger.isFirstShow(act)) {
            //有缓存时，较短延迟后调起result dialog
            RewardResultManager.getInstance().showResult(act, success, 2000);
        } else {
            //没缓存时，较长延迟后调起result dialog，并立即重新加载
            RewardResultManager.getInstance().showResult(act, success, 5000);
            AdManager.loadVideo(act);
            AdEventLogger.logEvent(act, "video_result");
        }
    }
}
