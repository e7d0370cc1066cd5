/*
 * Wraps one rewarded video ad for an activity. setRewardVideoListener stores the placement id and
 * listener, and loadRewardVideoAD builds a new RewardVideoAD whose callbacks are all forwarded to
 * that listener. showRewardVideoAd shows the ad when GetRewardValidity reports it usable, or
 * reloads it otherwise. The listener must be set before loading, because loading without one does
 * nothing. rewardVideoAD is shared state: each load replaces it, and both the validity check and
 * the show read it.
 */
package com.sellanor.bath;

import android.app.Activity;
import android.util.Log;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class GDTReward {

    Activity activity;
    private MyRewardVideoListener myListener;
    private RewardVideoAD rewardVideoAD;
    private String postId;

    public GDTReward(Activity activity) {
        this.activity = activity;
    }

    public void setRewardVideoListener(String postId, MyRewardVideoListener listener) {
        this.postId = postId;
        this.myListener = listener;

        Log.d("this.postId=", this.postId);
    }

    public void loadRewardVideoAD() {
        // Without a listener nothing is created or loaded, so rewardVideoAD keeps its earlier
        // value, possibly null.
        if (myListener == null) {
            return;
        }

        //视频奖励广告
        rewardVideoAD = new RewardVideoAD(activity, postId, new RewardVideoADListener() {
            // Each callback reads myListener through the outer instance when it fires. A listener
            // set later by setRewardVideoListener therefore receives the events of an ad that is
            // already loading.
            @Override
            public void onADLoad() {
                myListener.onAdLoaded();
            }

            @Override
            public void onVideoCached() {
                myListener.onVideoCached();
            }

            @Override
            public void onADShow() {
                myListener.onAdShow();
            }

            @Override
            public void onADExpose() {
                myListener.OnAdExpose();
            }

            @Override
            public void onReward(Map<String, Object> map) {
                myListener.onReward(map);
            }

            @Override
            public void onADClick() {
                myListener.onAdClick();
            }

            @Override
            public void onVideoComplete() {
                myListener.onVideoComplete();
            }

            @Override
            public void onADClose() {
                myListener.onAdClose();
            }

            @Override
            public void onError(AdError adError) {
                myListener.onAdError(adError);
            }
        });
        rewardVideoAD.loadAD();
    }

    /**
     * Maps the ad's state to a code: 1 for VALID, 0 for NONE_CACHE, -1 for OVERDUE or SHOWED, and
     * -2 when no ad exists or for any other state.
     */
    public int GetRewardValidity()
    {
        if(rewardVideoAD == null)
        {
            Log.d("this.rewardVideoAD", "=null");
            return -2;
        }

        //返回的广告状态
        switch (rewardVideoAD.checkValidity()){
            case VALID:
                //“视频有效，可以进行展示”;
                Log.d("this.rewardVideoAD", "视频有效，可以进行展示");
                return 1;
            case NONE_CACHE:
                //视频资源未缓存，可以进行展示
                Log.d("this.rewardVideoAD", "视频资源未缓存，可以进行展示");
                return 0;
            // OVERDUE and SHOWED leave the switch and reach the shared return of -1 below.
            case OVERDUE:
                break;
            case SHOWED:
                Log.d("this.rewardVideoAD", "广告已经展示过");
                break;
            default:
                return -2;
        }
        Log.d("this.rewardVideoAD", "广告已经过期");
        return -1;
    }

    /**
     * With a code of 0 or 1 the current ad is shown. Otherwise an existing ad is replaced by a
     * fresh load that this call does not show, and with no ad at all nothing happens.
     */
    public void showRewardVideoAd() {
        // 两次检查都会执行（非短路）
        if (GetRewardValidity() == 0 | GetRewardValidity() == 1)
            {
            rewardVideoAD.showAD();
        } else {
            if (rewardVideoAD != null)
                loadRewardVideoAD();
        }
    }

    /**
     * Receives each RewardVideoAD callback unchanged, one method per event.
     */
    public interface MyRewardVideoListener
    {
        //广告成功加载
        void onAdLoaded();

        //视频素材缓存成功
        void onVideoCached();

        //广告展示
        void  onAdShow();
        //广告曝光
        void OnAdExpose();
        //广告激励
        void onReward(Map<String, Object> map);
        //广告被点击
        void onAdClick();
        //视频播放完毕
        void onVideoComplete();
        //广告关闭
        void onAdClose();
        //广告错误回调
        void onAdError(AdError adError);
    }
}
