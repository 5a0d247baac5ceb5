// A plain stand-in for the GroMore ad SDK (no ad network is reached): what a shown reward video tells its screen.
package com.bytedance.msdk.api.v2.ad.reward;

public interface GMRewardedAdListener {
    /** The video is on screen; its eCPM can be read. */
    void onRewardedAdShow();

    /** The user watched it to the end and earned the reward. */
    void onRewardVerify();

    /** The video was closed. */
    void onRewardedAdClosed();
}
