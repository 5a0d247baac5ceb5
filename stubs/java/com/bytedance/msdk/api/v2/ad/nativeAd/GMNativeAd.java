// A plain stand-in for the GroMore ad SDK (no ad network is reached): one loaded native (feed) ad.
package com.bytedance.msdk.api.v2.ad.nativeAd;

/**
 * A native ad as the stand-in loader hands it out: a title, an image mode (2 small picture, 3 large
 * picture, 4 group, 5/15 video, 16 vertical) and whether the network renders it itself (express).
 */
public class GMNativeAd {
    private final String title;
    private final int imageMode;
    private final boolean expressAd;

    public GMNativeAd(String title, int imageMode, boolean expressAd) {
        this.title = title;
        this.imageMode = imageMode;
        this.expressAd = expressAd;
    }

    public String getTitle() {
        return title;
    }

    public boolean isExpressAd() {
        return expressAd;
    }

    public int getAdImageMode() {
        return imageMode;
    }

    /** Called when the screen showing the ad comes back; a plain ad has no video to resume. */
    public void resume() {
    }
}
