package ads.sdk.core.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yoadx.yoadx.listener.IAdVideoLoadListener;

import java.util.ArrayList;
import java.util.List;

import ads.sdk.core.config.bean.AdUnitBean;
import ads.sdk.core.platform.model.AdInfo;

/**
 * Stand-in for the ad SDK's reward videos, which can't be had here; it reaches no ad network. Each
 * unit loads on the main looper in LOAD_MS; a shown video plays for PLAY_MS, then ends. Loads fail,
 * or videos end unrewarded, only when a test sets failLoads or unrewarded.
 */
public final class RewardVideoAds {
    public static final long LOAD_MS = 1000;
    /** Longer than the home button's 5-second readiness poll, as a real video is. */
    public static final long PLAY_MS = 15000;
    public static boolean failLoads;
    public static boolean unrewarded;

    private static final List<AdUnitBean> units = new ArrayList<>();
    private static final List<AdUnitBean> loading = new ArrayList<>();
    private static final List<AdUnitBean> ready = new ArrayList<>();
    private static final List<IAdVideoLoadListener> listeners = new ArrayList<>();
    private static boolean playing;

    public interface ShowListener {
        void onVideoEnd(boolean rewarded);
    }

    /** Takes the reward units and forgets all earlier loads, shows, listeners and test settings. */
    public static void init(List<AdUnitBean> rewardUnits) {
        units.clear();
        units.addAll(rewardUnits);
        loading.clear();
        ready.clear();
        listeners.clear();
        playing = failLoads = unrewarded = false;
    }

    public static void addLoadListener(IAdVideoLoadListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeLoadListener(IAdVideoLoadListener listener) {
        listeners.remove(listener);
    }

    /** Loads each unit that is neither ready nor loading; a listener may remove itself as it hears. */
    public static void load(Context context) {
        for (AdUnitBean unit : units) {
            if (ready.contains(unit) || loading.contains(unit)) {
                continue;
            }
            loading.add(unit);
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                loading.remove(unit);
                if (!failLoads) {
                    ready.add(unit);
                }
                for (IAdVideoLoadListener listener : new ArrayList<>(listeners)) {
                    if (failLoads) {
                        listener.onAdLoadFailed(context, unit.name, unit.unitId, unit.platformId, "load", "no fill");
                    } else {
                        listener.onAdLoaded(context, new AdInfo(), unit.name, unit.platformId);
                    }
                }
            }, LOAD_MS);
        }
    }

    public static boolean isReady() {
        return !ready.isEmpty();
    }

    /** Plays a ready video, which is then no longer ready; ignored while one plays or none is ready. */
    public static void show(ShowListener listener) {
        if (playing || ready.isEmpty()) {
            return;
        }
        ready.remove(0);
        playing = true;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            playing = false;
            listener.onVideoEnd(!unrewarded);
        }, PLAY_MS);
    }
}
