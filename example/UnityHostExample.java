/*
 * Drives the plug-in under Robolectric the way a Unity game's script does. It builds an Activity,
 * creates the reward wrapper for it and registers a listener that prints each callback. It then
 * loads and shows one video and sends one detector report. RewardVideoAD fires each callback at
 * once on the calling thread, so callback lines print between the load, validity and show lines in
 * call order.
 */
import android.app.Activity;

import com.qq.e.comm.util.AdError;
import com.sellanor.bath.GDTReward;
import com.sellanor.bath.GDTUnionSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

/**
 * Does what a Unity game's C# does with the plug-in, with Robolectric as the Android host:
 * mvn -q test -Dtest=UnityHostExample -DpostId=... -Devent=... -Dinfo='{...}'
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test
    public void run() {
        // Sends android.util.Log output to stdout so the detector report, logged under the tag
        // GDTDataDetector, appears on the console.
        ShadowLog.stream = System.out;
        // Each value falls back to its default when its -D property is absent, so the run needs no
        // arguments.
        String postId = System.getProperty("postId", "demo-post");
        String event = System.getProperty("event", "level_end");
        String info = System.getProperty("info", "{\"level\":3,\"score\":120}");

        // The Activity that Unity hands over.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The listener is set before loadRewardVideoAD because GDTUnionSDKTest expects a load with
        // no listener set to leave no ad.
        GDTReward reward = GDTUnionSDK.getInstance().createGDTReward(activity);
        // As the game's AndroidJavaProxy would: print each event.
        reward.setRewardVideoListener(postId, new GDTReward.MyRewardVideoListener() {
            public void onAdLoaded() { System.out.println("onAdLoaded"); }
            public void onVideoCached() { System.out.println("onVideoCached"); }
            public void onAdShow() { System.out.println("onAdShow"); }
            public void OnAdExpose() { System.out.println("OnAdExpose"); }
            public void onReward(Map<String, Object> map) { System.out.println("onReward " + map); }
            public void onAdClick() { System.out.println("onAdClick"); }
            public void onVideoComplete() { System.out.println("onVideoComplete"); }
            public void onAdClose() { System.out.println("onAdClose"); }
            // Reached alone, with no other callback, when -DpostId is empty.
            public void onAdError(AdError adError) {
                System.out.println("onAdError " + adError.getErrorCode() + " " + adError.getErrorMsg());
            }
        });
        reward.loadRewardVideoAD();
        // With a non-empty postId, GDTUnionSDKTest expects 1 here and -1 after the show.
        System.out.println("validity before show: " + reward.GetRewardValidity());
        reward.showRewardVideoAd();
        System.out.println("validity after show: " + reward.GetRewardValidity());

        // With the defaults, the logged line starts with "report level_end {" and lists level=3
        // and score=120.
        GDTUnionSDK.DetectorReport(event, info);
    }
}
