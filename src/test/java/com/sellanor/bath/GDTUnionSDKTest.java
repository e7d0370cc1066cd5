/*
 * Checks the reward wrapper and the detector report against RewardVideoAD, which runs every
 * callback before load or show returns, so assertions can follow each call directly. Each test
 * starts from a reset singleton and a reward bound to a new Activity. Callbacks are recorded
 * through a dynamic proxy that logs the method name, the first argument and the validity seen at
 * that moment. The expected lists therefore check both callback order and what GetRewardValidity
 * reports during each callback.
 */
package com.sellanor.bath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GDTUnionSDKTest {

    /**
     * Filled by the proxy in callback order; JUnit creates a new instance for each test, so it
     * starts empty.
     */
    private final List<String> events = new ArrayList<>();
    private GDTReward reward;

    @Before
    public void setUp() {
        // Resets the shared static instance so state from an earlier test does not carry into this
        // one.
        GDTUnionSDK.gdtUnionSDK = null;
        reward = GDTUnionSDK.getInstance().createGDTReward(Robolectric.buildActivity(Activity.class).setup().get());
    }

    /** Records each event with its argument and the validity the ad reports at that moment. */
    private void listen(String postId) {
        // One proxy handler covers every listener method; args is null for no-argument callbacks,
        // and validity is read inside the handler, so each entry shows the value during that
        // callback.
        reward.setRewardVideoListener(postId, (GDTReward.MyRewardVideoListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{GDTReward.MyRewardVideoListener.class},
                (proxy, method, args) -> events.add(method.getName()
                        + (args == null ? "" : " " + args[0]) + " " + reward.GetRewardValidity())));
    }

    @Test
    public void loadsShowsAndRewardsTheVideo() {
        listen("p1");
        reward.loadRewardVideoAD();
        assertEquals(1, reward.GetRewardValidity());
        reward.showRewardVideoAd();
        assertEquals(-1, reward.GetRewardValidity());
        // The validity column follows RewardVideoAD: onADLoad fires before the state becomes VALID
        // (0, then 1), and onADClose fires after it becomes SHOWED (-1).
        assertEquals(List.of("onAdLoaded 0", "onVideoCached 1", "onAdShow 1", "OnAdExpose 1",
                "onReward {posId=p1} 1", "onVideoComplete 1", "onAdClose -1"), events);
    }

    @Test
    public void showAfterShowReloads() {
        listen("p1");
        reward.loadRewardVideoAD();
        reward.showRewardVideoAd();
        events.clear();
        // After a completed show, a second show is expected to fire only the load callbacks, not
        // replay the video.
        reward.showRewardVideoAd();
        assertEquals(List.of("onAdLoaded 0", "onVideoCached 1"), events);
    }

    @Test
    public void nothingHappensBeforeListenerOrAd() {
        reward.loadRewardVideoAD();
        // With no listener set, the load leaves -2, and the later show is expected to raise no
        // callback, not even an error.
        assertEquals(-2, reward.GetRewardValidity());
        listen("p1");
        reward.showRewardVideoAd();
        assertEquals(List.of(), events);
    }

    @Test
    public void emptyPostIdReachesOnAdError() {
        listen("");
        reward.loadRewardVideoAD();
        // An empty posId makes RewardVideoAD call onError and return, so one entry is expected;
        // AdError has no toString, hence the class-name prefix.
        assertEquals(1, events.size());
        assertTrue(events.get(0), events.get(0).startsWith("onAdError com.qq.e.comm.util.AdError"));
    }

    @Test
    public void createGDTRewardFollowsTheCurrentActivity() {
        // The same Activity yields the same reward object, while a new Activity yields a reward
        // bound to it.
        assertSame(reward, GDTUnionSDK.getInstance().createGDTReward(reward.activity));
        Activity recreated = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(recreated, GDTUnionSDK.getInstance().createGDTReward(recreated).activity);
    }

    @Test
    public void detectorReportReportsEachTopLevelKeyAsText() {
        GDTUnionSDK.DetectorReport("level_end", "{\"score\":3,\"meta\":{\"a\":1}}");
        List<ShadowLog.LogItem> reports = ShadowLog.getLogsForTag("GDTDataDetector");
        assertEquals(1, reports.size());
        String report = reports.get(0).msg;
        // Numbers appear as text and the nested object stays as JSON text, as JsonParseTest
        // expects from getMapForJson.
        assertTrue(report, report.startsWith("report level_end {")
                && report.contains("score=3") && report.contains("meta={\"a\":1}"));
    }
}
