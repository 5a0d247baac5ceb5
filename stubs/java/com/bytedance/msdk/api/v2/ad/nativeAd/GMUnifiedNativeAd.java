// A plain stand-in for the GroMore ad SDK (no ad network is reached): the native ad loader. It
// "fills" every request with plain ads of its own, handed over on the main looper like a network reply.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;

import java.util.ArrayList;
import java.util.List;

public class GMUnifiedNativeAd {
    /** The image mode of the ads this stand-in hands out (3 = large picture). */
    public static int standInImageMode = 3;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String adUnitId;

    public GMUnifiedNativeAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /** Loads count ads; the callback runs on the main looper. */
    public void loadAd(int count, GMNativeAdLoadCallback callback) {
        if (count <= 0) {
            mainHandler.post(() -> callback.onAdLoadedFail(new AdError(40001, "ad count must be at least 1")));
            return;
        }
        List<GMNativeAd> ads = new ArrayList<>();
        // Every request is filled with exactly count ads here, unlike a real ad network, which can
        // return fewer or none.
        for (int i = 0; i < count; i++) {
            ads.add(new GMNativeAd("推广内容 " + (i + 1), standInImageMode, false));
        }
        mainHandler.post(() -> callback.onAdLoaded(ads));
    }

    /** Drops the replies that are not handed over yet. */
    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
    }
}
