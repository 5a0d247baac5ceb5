// A plain stand-in for the GroMore ad SDK (no ad network is reached): a reward video. Showing it
// "plays" it at once: on the main looper it reports shown, reward earned and closed, in that order.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.GMAdEcpmInfo;

public class GMRewardAd {
    /** The eCPM the stand-in reward video reports. */
    public static String standInEcpm = "100";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private GMRewardedAdListener listener;
    private boolean ready = false;
    private GMAdEcpmInfo showEcpm;

    public GMRewardAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loading always fills; the video is ready at once. */
    public void loadAd() {
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    /** The eCPM of the video being shown, null before one is shown. */
    public GMAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }

    /** Plays a ready video; a video plays once, so it needs another loadAd afterwards. */
    public void showRewardAd(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        showEcpm = new GMAdEcpmInfo("stand-in", standInEcpm);
        // No video plays: reward and close follow the show in the same main-looper task, where a
        // real reward video waits for the user to watch and close it.
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onRewardedAdShow();
                listener.onRewardVerify();
                listener.onRewardedAdClosed();
            }
        });
    }

    /** Drops a video still to be played. */
    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
        listener = null;
    }
}
