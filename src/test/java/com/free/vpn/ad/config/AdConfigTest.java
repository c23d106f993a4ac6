/*
 * Checks AdConfig's ad-unit lists and its parsed scene and push beans field by field. Each unit
 * list is flattened to one string of name, platform id, level and unit id per unit, so a change of
 * order, count or value fails a single comparison.
 */
package com.free.vpn.ad.config;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.yoadx.yoadx.ad.platform.yoadx.bean.YoAdxPushBean;
import com.yoadx.yoadx.ad.platform.yoadx.bean.YoadxSenseConfigBean;

import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;

import ads.sdk.core.config.bean.AdUnitBean;

public class AdConfigTest {
    /**
     * Each ends in the ; that units() puts after a unit, so it joins straight into the expected
     * strings.
     */
    private static final String INTERSTITIAL = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID;";
    private static final String REWARD = "YOUR_ADMOB_REWARD_UNIT_ID;";

    private static String units(List<AdUnitBean> units) {
        // E.g. unit reward_adb_h on platform 300001 at level 1 becomes reward_adb_h,300001,1, then
        // its unit id, then ;.
        return units.stream().map(u -> u.name + "," + u.platformId + "," + u.level + "," + u.unitId + ";")
                .collect(Collectors.joining());
    }

    @Test
    public void adUnitListsHoldTheUnitsAsWritten() {
        AdConfig config = new AdConfig();
        // Within each list levels run 1, 2, 3 in list order and every unit shares one platform id.
        assertEquals("cot_adb_i_h,100001,1," + INTERSTITIAL + "cot_adb_i_m,100001,2," + INTERSTITIAL + "cot_adb_i_l,100001,3," + INTERSTITIAL,
                units(config.getCotInterstitialAds()));
        assertEquals("spec_adb_i_h,200001,1," + INTERSTITIAL + "spec_adb_i_m,200001,2," + INTERSTITIAL + "spec_adb_i_l,200001,3," + INTERSTITIAL,
                units(config.getSpecInterstitialAds()));
        assertEquals("nat_ad_n_h,400002,1,YOUR_ADMOB_NATIVE_UNIT_ID;nat_ad_n_m,400002,2,YOUR_ADMOB_NATIVE_UNIT_ID;",
                units(config.getNativeAds()));
        assertEquals("reward_adb_h,300001,1," + REWARD + "reward_adb_m,300001,2," + REWARD, units(config.getRewardAds()));
        assertEquals("bottom_ydx_i,900005,1,1001;", units(config.getBottomYoadxAds()));
        assertEquals("special_reward_adb_h,110001,1," + REWARD + "special_reward_adb_m,110001,2," + REWARD,
                units(config.getSpecialRewardAds()));
    }

    @Test
    public void senseConfigsAreTypedBeansWithTheirJsonValues() {
        List<YoadxSenseConfigBean> configs = new AdConfig().getSenseConfigs();
        assertEquals(2, configs.size());
        // The first config's platform id must equal AdConfig's own constant.
        assertEquals(AdConfig.YOADX_PLATFORM_ID, configs.get(0).platformId);
        assertEquals(400001, configs.get(1).platformId);
        assertEquals(0, configs.get(1).showType);
        YoadxSenseConfigBean.SceneConfig scene = configs.get(0).sceneConfigs.get(1);
        // One string checks seven fields of the second scene at once; doubles print with a decimal
        // point, hence 720.0.
        assertEquals("xyz_20200415_2 3 2020-06-01 100 720.0 2021-03-24 3", scene.adId + " " + scene.clickCountMax
                + " " + scene.endDay + " " + scene.showCountMax + " " + scene.showDelayMin + " " + scene.startDay
                + " " + scene.weight);
        assertEquals("xyz_20200415 melon_20200415 xyz_20200415_2 surf_20200415 wewalk_20200415",
                configs.get(1).sceneConfigs.stream().map(s -> s.adId).collect(Collectors.joining(" ")));
        // A delta of 0 demands an exact match: 0.01 must parse to the same double.
        assertEquals(0.01, configs.get(0).sceneConfigs.get(0).showDelayMin, 0);
    }

    @Test
    public void pushBeanHoldsItsJsonValues() {
        List<YoAdxPushBean> beans = new AdConfig().getPushBeans();
        assertEquals(1, beans.size());
        YoAdxPushBean bean = beans.get(0);
        // Gson leaves out null fields: all 15 are there only when every string was filled.
        assertEquals(15, new Gson().toJsonTree(bean).getAsJsonObject().size());
        assertEquals("INSTALL xyz_20200415 9999 4 9999 com.free.unblock.messlon.vpn", bean.btnDesc + " " + bean.adId
                + " " + bean.mClickCountMax + " " + bean.pushType + " " + bean.mShowCountMax + " " + bean.pushPackageName);
        // The title is checked on its own, as its spaces would blur the joined string above.
        assertEquals("Melon Pro VPN - Unlimited Ultra Fast Proxy", bean.pushTitle);
    }
}
