// Stand-in for the Baidu content feed SDK's detail page font size (com.baidu.mobads.sdk.api), written from
// NewsItemFragment's use.
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    /**
     * Only REGULAR exists in this stub; the SDK also has smaller and larger sizes.
     */
    REGULAR
}
