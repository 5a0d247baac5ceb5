/*
 * Ad base screen. onCreate sets up the reward and interstitial ads before the subclass's own
 * set-up, and onDestroy releases every loader that was created. One GMRewardAd is created lazily
 * and reused for every request, and rewardType tags the log lines its listener writes later. The
 * native ad may arrive before or after startAds. The adsStarted flag and the nativeAd field let
 * whichever comes second call resume. All ad views are labelled TextViews chosen by express flag
 * and image mode.
 */
package app.ad.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.util.AppLog;
import app.util.ViewUtil;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;

import java.util.List;

/**
 * Base of the screens that show ads. A reward video is asked for with requestRewardAd; when it has
 * played, logShowEcpm gets its eCPM and then onRewardClosed runs. The native ad of the screen goes
 * into the container given by setAdContainer. The reward dialog a screen opens with request code
 * 10086 reports back through onAdResultReturned.
 */
public class AdActivity extends BaseActivity {
    private static final String TAG = "AdActivity";
    /**
     * onActivityResult checks only this request code; the result code and the data are ignored.
     */
    public static final int REQUEST_REWARD_DIALOG = 10086;

    private FrameLayout adContainer;
    private GMUnifiedNativeAd nativeLoader;
    private GMUnifiedNativeAd bannerLoader;
    private GMNativeAd nativeAd;
    /**
     * Together with nativeAd, this lets startAds and the load callback meet in either order.
     */
    private boolean adsStarted = false;
    /**
     * Read only when an ad view is built, so views built before initNativeListener never get a
     * click listener.
     */
    private boolean nativeListenerSet = false;
    private GMRewardAd rewardAd;
    /**
     * Set by requestRewardAd and read by the listener when it fires. A second request before the
     * first video closes overwrites it, so later log lines show the newer type.
     */
    private int rewardType;
    private boolean interstitialEnabled = true;
    /**
     * True only if interstitials were enabled when initInterstitialAd last ran. Re-enabling does
     * not set it again until initInterstitialAd runs once more.
     */
    private boolean interstitialReady = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initAdComponents runs before onCreateExtra, so a subclass's set-up finds rewardAd
        // already created unless it overrides initAdComponents.
        initAdComponents();
        onCreateExtra();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each loader stays null until first used, hence the null checks.
        if (nativeLoader != null) {
            nativeLoader.destroy();
        }
        if (bannerLoader != null) {
            bannerLoader.destroy();
        }
        if (rewardAd != null) {
            rewardAd.destroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_REWARD_DIALOG) {
            onAdResultReturned();
        }
    }

    /** Sets up the screen's reward and interstitial ads; a screen without them overrides it. */
    public void initAdComponents() {
        loadRewardAd();
        initInterstitialAd();
    }

    /** The screen's own set-up after its ads. */
    public void onCreateExtra() {
    }

    /** The reward dialog opened with request code 10086 was closed. */
    public void onAdResultReturned() {
        AppLog.log(TAG, "reward dialog returned");
    }

    // ---- reward video ----

    public void initRewardAd() {
        // The guard keeps a single instance and a single listener; later calls reuse them.
        if (rewardAd != null) {
            return;
        }
        rewardAd = new GMRewardAd(this, "reward");
        rewardAd.setRewardAdListener(new GMRewardedAdListener() {
            @Override
            public void onRewardedAdShow() {
                // rewardAd is read when the callback fires, so the eCPM comes from the instance
                // that is current at that moment.
                logShowEcpm(rewardAd.getShowEcpm());
            }

            @Override
            public void onRewardVerify() {
                AppLog.log(TAG, "reward verified, type " + rewardType);
            }

            @Override
            public void onRewardedAdClosed() {
                onRewardClosed();
            }
        });
    }

    public void loadRewardAd() {
        // initRewardAd must come first because rewardAd is null until then. A load starts only
        // when no ad is ready, so repeated calls do not queue extra loads.
        initRewardAd();
        if (!rewardAd.isReady()) {
            rewardAd.loadAd();
        }
    }

    /** Plays a reward video; logShowEcpm and onRewardClosed follow on the main looper. */
    public void requestRewardAd(int type) {
        AppLog.log(TAG, "requestRewardAd type " + type);
        rewardType = type;
        loadRewardAd();
        // The show is issued straight after loadRewardAd, without waiting for any load that call
        // just started.
        rewardAd.showRewardAd(this);
    }

    public void logShowEcpm(GMAdEcpmInfo info) {
        AppLog.log(TAG, "reward ad shown, type " + rewardType + ", ecpm " + info.getPreEcpm());
    }

    /** The reward video was closed; the next one is loaded. */
    public void onRewardClosed() {
        AppLog.log(TAG, "reward ad closed, type " + rewardType);
        // Reloading here means the next requestRewardAd finds an ad ready or a load already under
        // way.
        loadRewardAd();
    }

    // ---- interstitial ----

    public void setInterstitialEnabled(boolean enabled) {
        // Disabling clears readiness at once. Enabling only takes effect at the next
        // initInterstitialAd.
        interstitialEnabled = enabled;
        if (!enabled) {
            interstitialReady = false;
        }
    }

    public void initInterstitialAd() {
        interstitialReady = interstitialEnabled;
        AppLog.log(TAG, "interstitial " + (interstitialReady ? "ready" : "disabled"));
    }

    // ---- native and banner ----

    public void setAdContainer(FrameLayout container) {
        adContainer = container;
    }

    /** Loads one native ad and shows it in the ad container when it arrives. */
    public void loadNativeAd() {
        if (nativeLoader != null) {
            nativeLoader.destroy();
        }
        nativeLoader = new GMUnifiedNativeAd(this, "native");
        nativeLoader.loadAd(1, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> ads) {
                // A null or empty list leaves the previous nativeAd and the container's content
                // unchanged.
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                nativeAd = ads.get(0);
                // If startAds already ran, the ad is resumed here; otherwise startAds resumes it
                // later.
                if (adsStarted) {
                    nativeAd.resume();
                }
                // With no container set, the ad is stored but not shown. A container set
                // afterwards is not filled automatically.
                if (adContainer != null) {
                    // Old views are cleared first so the container holds only one ad view.
                    adContainer.removeAllViews();
                    adContainer.addView(createNativeView(adContainer, nativeAd));
                }
            }

            @Override
            public void onAdLoadedFail(AdError adError) {
                AppLog.log(TAG, "native ad failed: " + adError.code + ", " + adError.message);
            }
        });
    }

    /** Starts the native ad of the screen (now, or when it arrives). */
    public void startAds() {
        adsStarted = true;
        if (nativeAd != null) {
            nativeAd.resume();
        }
    }

    /** From now on a tap on a shown native ad is reported. */
    public void initNativeListener() {
        nativeListenerSet = true;
    }

    /** Fills the container with a banner ad. */
    public void showBannerAd(FrameLayout container) {
        if (bannerLoader != null) {
            bannerLoader.destroy();
        }
        bannerLoader = new GMUnifiedNativeAd(this, "banner");
        bannerLoader.loadAd(1, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                // The container is the one passed to showBannerAd. A banner is always built as an
                // express view, whatever isExpressAd says.
                container.removeAllViews();
                container.addView(createExpressView(container, ads.get(0)));
            }

            @Override
            public void onAdLoadedFail(AdError adError) {
                AppLog.log(TAG, "banner ad failed: " + adError.code + ", " + adError.message);
            }
        });
    }

    private View createNativeView(FrameLayout container, GMNativeAd ad) {
        // Express ads skip the image-mode switch. Otherwise 2, 4 and 16 each pick their own
        // builder, 5 and 15 share the video builder, and any other value falls to
        // createLargePicView.
        if (ad.isExpressAd()) {
            return createExpressView(container, ad);
        }
        switch (ad.getAdImageMode()) {
            case 2:
                return createSmallPicView(container, ad);
            case 4:
                return createGroupPicView(container, ad);
            case 5:
            case 15:
                return createLargeVideoView(container, ad);
            case 16:
                return createVerticalPicView(container, ad);
            default:
                return createLargePicView(container, ad);
        }
    }

    public View createExpressView(FrameLayout container, GMNativeAd ad) {
        // All six public builders produce the same TextView and differ only in the style label, so
        // a subclass can override one style without affecting the others.
        return createAdView(container, ad, "模板");
    }

    public View createSmallPicView(FrameLayout container, GMNativeAd ad) {
        return createAdView(container, ad, "小图");
    }

    public View createLargePicView(FrameLayout container, GMNativeAd ad) {
        return createAdView(container, ad, "大图");
    }

    public View createGroupPicView(FrameLayout container, GMNativeAd ad) {
        return createAdView(container, ad, "组图");
    }

    public View createLargeVideoView(FrameLayout container, GMNativeAd ad) {
        return createAdView(container, ad, "视频");
    }

    public View createVerticalPicView(FrameLayout container, GMNativeAd ad) {
        return createAdView(container, ad, "竖图");
    }

    /** A plain labelled ad: "广告", its style and its title on a light grey box. */
    private View createAdView(FrameLayout container, GMNativeAd ad, String style) {
        TextView view = new TextView(container.getContext());
        view.setText("广告 · " + style + "\n" + ad.getTitle());
        view.setTextColor(Color.DKGRAY);
        view.setBackgroundColor(0xFFEEEEEE);
        view.setGravity(Gravity.CENTER);
        // 12 dp is converted to pixels for the screen's density before being used as padding on
        // all four sides.
        int padding = ViewUtil.dpToPx(this, 12);
        view.setPadding(padding, padding, padding, padding);
        // The click listener only logs the ad's title.
        if (nativeListenerSet) {
            view.setOnClickListener(v -> AppLog.log(TAG, "native ad clicked: " + ad.getTitle()));
        }
        return view;
    }
}
