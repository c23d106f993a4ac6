package ads.sdk.core.platform.model;

/**
 * Stand-in for the ad SDK's loaded-ad info, which can't be had here: the app reads nothing from it.
 */
public class AdInfo {
}
