// Stand-in for the ad SDK: the states RewardVideoAD.checkValidity() reports; NOT_LOADED is an ad that has none.
package com.qq.e.ads.rewardvideo;

public enum VideoValidity {
    NOT_LOADED, NONE_CACHE, VALID, OVERDUE, SHOWED
}
