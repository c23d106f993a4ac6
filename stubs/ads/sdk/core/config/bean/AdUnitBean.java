package ads.sdk.core.config.bean;

/**
 * Stand-in for the ad SDK's ad-unit bean, which can't be had here: one unit as the app configures it.
 */
public class AdUnitBean {
    public final String name;
    public final int platformId;
    public final int level;
    public final String unitId;

    public AdUnitBean(String name, int platformId, int level, String unitId) {
        this.name = name;
        this.platformId = platformId;
        this.level = level;
        this.unitId = unitId;
    }
}
