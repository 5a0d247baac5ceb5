/*
 * Wraps one GMUnifiedNativeAd at a time for a screen. Each loadAd call replaces the loader, starts
 * a request and passes the result to the callback given at construction. Before passing it on, the
 * inner callback stores the ad count and the error in fields. logLoadInfo and logLoadFailInfo
 * later read those fields without calling the SDK.
 */
package app.ad;

import android.app.Activity;

import app.util.AppLog;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;

import java.util.List;

/**
 * Loads native (feed) ads for a screen and hands them to the screen's callback; the log methods
 * report what the last load brought.
 */
public class FeedAdManager {
    private static final String TAG = "FeedAdManager";

    private final Activity activity;
    private final GMNativeAdLoadCallback callback;
    private GMUnifiedNativeAd nativeLoader;
    private String adUnitId;
    /**
     * Count from the last completed load: 0 before any load and after a failure.
     */
    private int loadedCount = 0;
    /**
     * Null until a load fails, and cleared again by the next successful load.
     */
    private AdError lastError;

    public FeedAdManager(Activity activity, GMNativeAdLoadCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Starts a load of adCount ads; styleType is the ad style the unit asks for (1 = native). The
     * callback runs on the main thread when the ads arrive.
     */
    public void loadAd(String adUnitId, int adCount, int styleType) {
        this.adUnitId = adUnitId;
        // Any earlier loader is destroyed before the new one is made, so the manager never holds
        // two.
        if (nativeLoader != null) {
            nativeLoader.destroy();
        }
        nativeLoader = new GMUnifiedNativeAd(activity, adUnitId);
        AppLog.log(TAG, "loadAd " + adUnitId + " count=" + adCount + " style=" + styleType);
        nativeLoader.loadAd(adCount, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> ads) {
                // A null list counts as 0 ads. Clearing lastError here makes logLoadFailInfo print
                // "none" after a success.
                loadedCount = ads == null ? 0 : ads.size();
                lastError = null;
                callback.onAdLoaded(ads);
            }

            @Override
            public void onAdLoadedFail(AdError adError) {
                loadedCount = 0;
                lastError = adError;
                callback.onAdLoadedFail(adError);
            }
        });
    }

    public void logLoadInfo() {
        // adUnitId is set as soon as loadAd is called, but loadedCount only when a result arrives.
        // Between the two, this line pairs the new unit with the previous count.
        AppLog.log(TAG, "load info: unit " + adUnitId + ", " + loadedCount + " ad(s) loaded");
    }

    public void logLoadFailInfo() {
        if (lastError == null) {
            AppLog.log(TAG, "load fail info: none");
        } else {
            AppLog.log(TAG, "load fail info: " + lastError.code + ", " + lastError.message);
        }
    }

    public void logAdInfo(GMNativeAd ad) {
        // ad must be non-null, since nothing is checked before its getters run.
        AppLog.log(TAG, "ad: " + ad.getTitle() + ", express=" + ad.isExpressAd() + ", imageMode=" + ad.getAdImageMode());
    }
}
