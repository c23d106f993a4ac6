package com.yoadx.yoadx.listener;

import android.content.Context;

import ads.sdk.core.platform.model.AdInfo;

/**
 * Stand-in for the ad SDK's video load listener, which can't be had here.
 */
public interface IAdVideoLoadListener {
    void onAdLoaded(Context context, AdInfo adInfo, String appPlaceId, int sdkTypeId);

    void onAdLoadFailed(Context context, String appPlaceId, String adId, int sdkTypeId, String action, String msg);

    void onAdLoadStart();
}
