/*
 * Supplies fixed ad configuration. Each AdUnitBean getter fills its own field list with hard-coded
 * entries for one ad slot and returns it, while getSenseConfigs and getPushBeans parse embedded
 * JSON literals with Gson into YoAdx beans. The getters share no state with one another. The YoAdx
 * platform id used by getBottomYoadxAds, 900005, is also the first platformId in the scene JSON,
 * so those scene settings line up with that unit by id.
 */
package com.free.vpn.ad.config;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yoadx.yoadx.ad.platform.yoadx.bean.YoAdxPushBean;
import com.yoadx.yoadx.ad.platform.yoadx.bean.YoadxSenseConfigBean;

import java.lang.reflect.Type;
import java.util.ArrayList;

import ads.sdk.core.config.bean.AdUnitBean;

public class AdConfig {
    //this id is from custom yoadx platform.
    public static final int YOADX_PLATFORM_ID = 900005;

    /**
     * Every list starts empty at construction, so no getter can return null; the AdUnitBean lists
     * are filled only when their getter runs.
     */
    private ArrayList<AdUnitBean> cotInterstitialAds = new ArrayList<AdUnitBean>();
    private ArrayList<AdUnitBean> specInterstitialAds = new ArrayList<AdUnitBean>();
    private ArrayList<AdUnitBean> nativeAds = new ArrayList<AdUnitBean>();
    private ArrayList<AdUnitBean> rewardAds = new ArrayList<AdUnitBean>();
    private ArrayList<AdUnitBean> bottomYoadxAds = new ArrayList<AdUnitBean>();
    private ArrayList<AdUnitBean> specialRewardAds = new ArrayList<AdUnitBean>();
    private ArrayList<YoAdxPushBean> pushBeans = new ArrayList<>();
    private ArrayList<YoadxSenseConfigBean> senseConfigs = new ArrayList<>();

    public ArrayList<AdUnitBean> getCotInterstitialAds() {
        // Appends the entries to the field and returns that same list object, not a copy. The
        // third argument runs 1, 2, 3 in step with the _h, _m, _l name endings, and all three
        // entries share platform id 100001.
        cotInterstitialAds.add(new AdUnitBean("cot_adb_i_h",
                100001,
                1,
                "YOUR_ADMOB_INTERSTITIAL_UNIT_ID"));
        cotInterstitialAds.add(new AdUnitBean("cot_adb_i_m",
                100001,
                2,
                "YOUR_ADMOB_INTERSTITIAL_UNIT_ID"));
        cotInterstitialAds.add(new AdUnitBean("cot_adb_i_l",
                100001,
                3,
                "YOUR_ADMOB_INTERSTITIAL_UNIT_ID"));
        return cotInterstitialAds;
    }

    public ArrayList<AdUnitBean> getNativeAds() {
        // Two entries, ending _h and _m with third argument 1 and 2, both on platform id 400002.
        nativeAds.add(new AdUnitBean("nat_ad_n_h",
                400002,
                1,
                "YOUR_ADMOB_NATIVE_UNIT_ID"));
        nativeAds.add(new AdUnitBean("nat_ad_n_m",
                400002,
                2,
                "YOUR_ADMOB_NATIVE_UNIT_ID"));
        return nativeAds;
    }

    public ArrayList<AdUnitBean> getSpecInterstitialAds() {
        // Same three-entry pattern as getCotInterstitialAds, on platform id 200001.
        specInterstitialAds.add(new AdUnitBean("spec_adb_i_h",
                200001,
                1,
                "YOUR_ADMOB_INTERSTITIAL_UNIT_ID"));
        specInterstitialAds.add(new AdUnitBean("spec_adb_i_m",
                200001,
                2,
                "YOUR_ADMOB_INTERSTITIAL_UNIT_ID"));
        specInterstitialAds.add(new AdUnitBean("spec_adb_i_l",
                200001,
                3,
                "YOUR_ADMOB_INTERSTITIAL_UNIT_ID"));
        return specInterstitialAds;
    }

    public ArrayList<AdUnitBean> getRewardAds() {
        rewardAds.add(new AdUnitBean("reward_adb_h",
                300001,
                1,
                "YOUR_ADMOB_REWARD_UNIT_ID"));
        rewardAds.add(new AdUnitBean("reward_adb_m",
                300001,
                2,
                "YOUR_ADMOB_REWARD_UNIT_ID"));

        return rewardAds;
    }

    public ArrayList<AdUnitBean> getBottomYoadxAds() {
        // The only unit on YOADX_PLATFORM_ID; its last argument is the literal 1001 instead of the
        // unit strings the other getters pass.
        bottomYoadxAds.add(new AdUnitBean("bottom_ydx_i",
                YOADX_PLATFORM_ID,
                1,
                "1001"));

        return bottomYoadxAds;
    }

    public ArrayList<AdUnitBean> getSpecialRewardAds() {
        // Mirrors getRewardAds with its own platform id, 110001.
        specialRewardAds.add(new AdUnitBean("special_reward_adb_h",
                110001,
                1,
                "YOUR_ADMOB_REWARD_UNIT_ID"));
        specialRewardAds.add(new AdUnitBean("special_reward_adb_m",
                110001,
                2,
                "YOUR_ADMOB_REWARD_UNIT_ID"));

        return specialRewardAds;
    }

    public ArrayList<YoadxSenseConfigBean> getSenseConfigs() {
        // The anonymous TypeToken subclass keeps the generic element type at runtime, which Gson
        // needs in order to build YoadxSenseConfigBean elements for a generic list.
        Type listbeanType = new TypeToken<ArrayList<YoadxSenseConfigBean>>() {
        }.getType();
        // Unlike the AdUnitBean getters, this assigns a freshly parsed list over the field instead
        // of appending. The JSON has two platform entries, 900005 and 400001, each with showType 0
        // and five sceneConfigs carrying click and show caps, a delay, a day range and weights 1
        // to 5. Malformed JSON would make Gson throw JsonSyntaxException here.
        senseConfigs = new Gson().fromJson("[{\"platformId\":900005,\"showType\":0,\"sceneConfigs\":[{\"adId\":\"xyz_20200415\",\"clickCountMax\":3,\"endDay\":\"2021-09-01\",\"showCountMax\":100,\"showDelayMin\":0.01,\"startDay\":\"2020-03-24\",\"weight\":1},{\"adId\":\"xyz_20200415_2\",\"clickCountMax\":3,\"endDay\":\"2020-06-01\",\"showCountMax\":100,\"showDelayMin\":720.0,\"startDay\":\"2021-03-24\",\"weight\":3},{\"adId\":\"surf_20200415_2\",\"clickCountMax\":3,\"endDay\":\"2021-06-01\",\"showCountMax\":100,\"showDelayMin\":720.0,\"startDay\":\"2020-03-24\",\"weight\":4},{\"adId\":\"melon_20200415\",\"clickCountMax\":3,\"endDay\":\"2020-06-01\",\"showCountMax\":100,\"showDelayMin\":0.0,\"startDay\":\"2020-03-24\",\"weight\":2},{\"adId\":\"wewalk_20200415\",\"clickCountMax\":3,\"endDay\":\"2020-06-01\",\"showCountMax\":100,\"showDelayMin\":720.0,\"startDay\":\"2020-03-24\",\"weight\":5}]},{\"platformId\":400001,\"showType\":0,\"sceneConfigs\":[{\"adId\":\"xyz_20200415\",\"clickCountMax\":3,\"endDay\":\"2020-06-01\",\"showCountMax\":100,\"showDelayMin\":720.0,\"startDay\":\"2020-03-24\",\"weight\":1},{\"adId\":\"melon_20200415\",\"clickCountMax\":3,\"endDay\":\"2020-06-01\",\"showCountMax\":100,\"showDelayMin\":0.0,\"startDay\":\"2020-03-24\",\"weight\":2},{\"adId\":\"xyz_20200415_2\",\"clickCountMax\":3,\"endDay\":\"2020-06-01\",\"showCountMax\":100,\"showDelayMin\":720.0,\"startDay\":\"2020-03-24\",\"weight\":3},{\"adId\":\"surf_20200415\",\"clickCountMax\":3,\"endDay\":\"2020-06-01\",\"showCountMax\":100,\"showDelayMin\":720.0,\"startDay\":\"2020-03-24\",\"weight\":4},{\"adId\":\"wewalk_20200415\",\"clickCountMax\":3,\"endDay\":\"2020-06-01\",\"showCountMax\":100,\"showDelayMin\":720.0,\"startDay\":\"2020-03-24\",\"weight\":5}]}]", listbeanType);

        return senseConfigs;
    }

    public ArrayList<YoAdxPushBean> getPushBeans() {
        // Gson fills a single YoAdxPushBean from the JSON keys, and the bean is then appended to
        // pushBeans.
        YoAdxPushBean yoAdxPushBean = new Gson().fromJson("{\"btnDesc\":\"INSTALL\",\"landingUrl\":\"https://downloads.example/apk?pkg=com.unlimited.free.turbo.best.vpn&utm_source=3x&utm_medium=download\",\"adId\":\"xyz_20200415\",\"mClickCountMax\":9999,\"pushDesc\":\"Worldwide, Fast, Free\",\"pushId\":0,\"pushImageUrl\":\"https://cdn.example/ads/01/melon_img.jpg\",\"pushLogoUrl\":\"https://cdn.example/ads/01/melon_logo.png\",\"pushTitle\":\"Melon Pro VPN - Unlimited Ultra Fast Proxy\",\"pushSmallImageUrl\":\"https://cdn.example/ads/01/melon_img_s.jpg\",\"pushType\":4,\"mShowCountMax\":9999,\"mWeight\":0,\"pushPackageName\":\"com.free.unblock.messlon.vpn\",\"showDelayMinute\":0.0}", YoAdxPushBean.class);

        pushBeans.add(yoAdxPushBean);

        return pushBeans;
    }
}
