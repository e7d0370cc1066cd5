// Stand-in for the ad SDK's rewarded video: no network and no player. Every callback fires at
// once on the caller's thread, and the reward map names the posId.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD {

    private final String posId;
    private final RewardVideoADListener listener;
    private VideoValidity validity = VideoValidity.NOT_LOADED;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        if (posId == null || posId.isEmpty()) {
            listener.onError(new AdError(1, "posId is empty"));
            return;
        }
        validity = VideoValidity.NONE_CACHE;
        listener.onADLoad();
        validity = VideoValidity.VALID;
        listener.onVideoCached();
    }

    public void showAD() {
        if (validity == VideoValidity.NOT_LOADED) {
            listener.onError(new AdError(2, "ad not loaded"));
            return;
        }
        listener.onADShow();
        listener.onADExpose();
        Map<String, Object> reward = new HashMap<>();
        reward.put("posId", posId);
        listener.onReward(reward);
        listener.onVideoComplete();
        validity = VideoValidity.SHOWED;
        listener.onADClose();
    }

    public VideoValidity checkValidity() {
        return validity;
    }
}
