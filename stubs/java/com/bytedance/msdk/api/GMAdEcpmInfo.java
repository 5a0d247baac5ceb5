// A plain stand-in for the GroMore ad SDK (no ad network is reached): the price report of a shown ad.
package com.bytedance.msdk.api;

/**
 * What a shown ad reports about itself: the network that filled it and its eCPM.
 */
public class GMAdEcpmInfo {
    private final String adnName;
    private final String preEcpm;

    public GMAdEcpmInfo(String adnName, String preEcpm) {
        this.adnName = adnName;
        this.preEcpm = preEcpm;
    }

    public String getAdnName() {
        return adnName;
    }

    /** The eCPM of the shown ad, as text. */
    public String getPreEcpm() {
        return preEcpm;
    }

    @Override
    public String toString() {
        return "GMAdEcpmInfo{adn=" + adnName + ", ecpm=" + preEcpm + "}";
    }
}
