package com.yoadx.yoadx.ad.platform.yoadx.bean;

/**
 * Stand-in for the ad SDK's push bean, which can't be had here: the fields of the JSON that AdConfig
 * parses, filled by Gson.
 */
public class YoAdxPushBean {
    public String btnDesc;
    public String landingUrl;
    public String adId;
    public int mClickCountMax;
    public String pushDesc;
    public int pushId;
    public String pushImageUrl;
    public String pushLogoUrl;
    public String pushTitle;
    public String pushSmallImageUrl;
    public int pushType;
    public int mShowCountMax;
    public int mWeight;
    public String pushPackageName;
    public double showDelayMinute;
}
