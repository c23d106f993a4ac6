/*
 * Drives HomeActivity under Robolectric, stepping the main looper's clock by hand to pin when the
 * reward view's ready, loading and retry layouts show, which events it logs, and when and what the
 * result dialog shows. Time moves only through idle, so the LOAD_MS and PLAY_MS delays of
 * RewardVideoAds and the view's own timers line up with the asserted milliseconds. Events are read
 * back from the log under AdEventLogger's tag, dialogs from the fragment manager.
 */
package com.free.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.free.vpn.ad.config.manager.AdEventLogger;
import com.free.vpn.ad.config.manager.AdManager;
import com.free.vpn.ad.reward.model.VipStatusInfo;
import com.free.vpn.ad.track.event.RewardAdTracker;
import com.free.vpn.gottime.widget.VpnVideoAdRewardHomeView;
import com.free.vpn.ui.vm.VipViewModel;
import com.free.vpn.vip.VipManager;
import com.italy.vpn.proxy.italy.vpn.free.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import ads.sdk.core.reward.RewardVideoAds;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private HomeActivity activity;
    private VpnVideoAdRewardHomeView rewardView;

    @Before
    public void start() {
        // fromSource is a static that survives between tests, so it is cleared first;
        // RewardVideoAds switches are set only after setup, since setup runs AdSdk.init, which may
        // call RewardVideoAds.init and clear them.
        RewardAdTracker.fromSource = false;
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // onCreate passes the view straight to setContentView, so it is the content frame's only
        // child.
        rewardView = (VpnVideoAdRewardHomeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private void idle(long ms) {
        // Advances the clock by ms and runs every main-looper task due by then, delayed posts
        // included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
    }

    /** Whether ready, loading and retry show, e.g. "110". */
    private String shown() {
        String shown = "";
        for (int id : new int[]{R.id.ll_get_vip_video, R.id.ll_get_vip_video_loading, R.id.ll_get_vip_video_retry}) {
            shown += activity.findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return shown;
    }

    private List<String> events() {
        return ShadowLog.getLogsForTag(AdEventLogger.TAG).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private List<DialogFragment> dialogs() {
        // Each fragment is cast, so the activity is expected to add only dialog fragments.
        return activity.getSupportFragmentManager().getFragments().stream()
                .map(f -> (DialogFragment) f).collect(Collectors.toList());
    }

    private String message(DialogFragment dialog) {
        // Reads the AlertDialog's built-in message view; getDialog is set only once the fragment
        // has created its dialog.
        return ((TextView) dialog.getDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Loads both reward units, taps the ready button and lets the video play to its end. */
    private void watchVideo() {
        AdManager.loadVideo(activity);
        // Both reward units load together, so one stays ready after the tap shows the other.
        idle(RewardVideoAds.LOAD_MS);
        tap(R.id.ll_get_vip_video);
        idle(RewardVideoAds.PLAY_MS);
    }

    @Test
    public void startShowsTheRewardButtonAndHearsItsTaps() {
        assertEquals("100", shown());
        tap(R.id.ll_get_vip_video);
        assertEquals("vip_button_click", events().get(0));
    }

    @Test
    public void tapWithVideoReadyShowsItCountsTheClickAndReportsTheResult() {
        AdManager.loadVideo(activity);
        idle(RewardVideoAds.LOAD_MS);
        tap(R.id.ll_get_vip_video);
        // With a video ready the tap plays it at once, logging the start before reward_click.
        assertEquals(List.of("vip_button_click", "reward_ad_start", "reward_click"), events());
        idle(RewardVideoAds.PLAY_MS);
        assertTrue(events().contains("reward_ad_end"));
    }

    @Test
    public void tapWithNoVideoLoadsPollsAndShowsItWhenReady() {
        tap(R.id.ll_get_vip_video);
        assertEquals("110", shown());
        idle(RewardVideoAds.LOAD_MS);
        assertEquals("100", shown());
        idle(RewardVideoAds.LOAD_MS);
        // A second LOAD_MS later the video has started, with no reward_click logged, unlike a tap
        // on a ready video.
        assertEquals(List.of("vip_button_click", "reward_ad_start"), events());
    }

    @Test
    public void noVideoAfterTheFifthCheckShowsRetryAndRetryLoadsAgain() {
        RewardVideoAds.failLoads = true;
        tap(R.id.ll_get_vip_video);
        // One millisecond before the 6000 ms mark, loading still shows.
        idle(5999);
        assertEquals("110", shown());
        idle(1);
        // At 6000 ms only the retry layout shows.
        assertEquals("001", shown());

        RewardVideoAds.failLoads = false;
        // Retry hides itself and starts a fresh load, which now succeeds.
        tap(R.id.ll_get_vip_video_retry);
        assertEquals("110", shown());
        idle(RewardVideoAds.LOAD_MS);
        assertEquals("100", shown());
        assertTrue(events().contains("reward_ad_start"));
    }

    @Test
    public void tapWhileLoadingOnlyToasts() {
        tap(R.id.ll_get_vip_video);
        // The second tap lands while loading shows; it only toasts and logs no reward event.
        tap(R.id.ll_get_vip_video);
        assertEquals("Video is loading...", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("vip_button_click", "vip_button_click"), events());
    }

    @Test
    public void clickFromSourceClicksTheFirstVisibleLayout() {
        // With the ready layout visible first, this click lands on it and loading starts, as a tap
        // would.
        RewardVideoAds.failLoads = true;
        rewardView.setClickListenerFromSource(true);
        assertEquals("110", shown());
        idle(6000);
        assertEquals("001", shown());

        RewardVideoAds.failLoads = false;
        // Retry is now the first visible layout, so this click reloads.
        rewardView.setClickListenerFromSource(true);
        assertEquals("110", shown());
        idle(RewardVideoAds.LOAD_MS);
        assertTrue(events().contains("reward_ad_start_from_source"));
    }

    @Test
    public void unrewardedVideoShowsTheNoTimeDialogAtOnce() {
        RewardVideoAds.unrewarded = true;
        watchVideo();
        // idle(0) runs tasks already due, here the dialog's fragment transaction, which commits
        // asynchronously.
        idle(0);
        // Type 2 with time 0 leaves out the bracketed minutes.
        assertEquals("No VIP time earned", message(dialogs().get(0)));
        assertFalse(events().contains("video_result"));
    }

    @Test
    public void rewardedVideoShowsTheResultAfterTwoSecondsOnlyWhenCachedOnTheFirstShow() {
        watchVideo();
        // The first rewarded result comes 2000 ms after its video ends: none at 1999.
        idle(1999);
        assertTrue(dialogs().isEmpty());
        idle(1);
        assertEquals(1, dialogs().size());
        assertFalse(events().contains("video_result"));

        tap(R.id.ll_get_vip_video);
        // This second result comes 5000 ms after its video ends: still one dialog at PLAY_MS +
        // 4999.
        idle(RewardVideoAds.PLAY_MS + 4999);
        assertEquals(1, dialogs().size());
        // Only this long-delay result logs video_result, and by then a video is loaded again.
        assertTrue(events().contains("video_result"));
        assertTrue(AdManager.isVideoReady(activity));
        idle(1);
        assertEquals(2, dialogs().size());

        // With a video cached but the first show past, the delay is the long one too.
        watchVideo();
        idle(4999);
        assertEquals(2, dialogs().size());
        idle(1);
        assertEquals(3, dialogs().size());
    }

    @Test
    public void vipSuccessSetsTheDurationAndShowsAnUncancellableDialog() {
        watchVideo();
        idle(2000);
        DialogFragment dialog = dialogs().get(0);
        // 7200 seconds is the 120 rewarded minutes times 60.
        assertEquals(7200, VipManager.getInstance().getVipDuration());
        // A granted-time dialog can't be dismissed by back or an outside tap.
        assertFalse(dialog.isCancelable());
        assertEquals("You got 120 minutes of VIP time", message(dialog));
    }

    @Test
    public void vipFailureShowsTheNoTimeDialogWithTheResultsTime() {
        // Posts a result straight into the activity's VipViewModel, with no video, to drive its
        // observer alone.
        new ViewModelProvider(activity).get(VipViewModel.class).getVipResult()
                .setValue(new VipViewModel.Resource<>(true, new VipStatusInfo(false, 30)));
        idle(0);
        DialogFragment dialog = dialogs().get(0);
        assertTrue(dialog.isCancelable());
        // The result's 30 minutes reach TimeDialog, which adds them in brackets.
        assertEquals("No VIP time earned (30 minutes)", message(dialog));
    }

    @Test
    public void setVideoTextSetsTheRewardLabel() {
        rewardView.setVideoText("+120 min");
        assertEquals("+120 min", ((TextView) activity.findViewById(R.id.tv_get_vip_video_reward)).getText().toString());
    }
}
