// Stand-in for the Baidu content feed SDK's title bar theme (com.baidu.mobads.sdk.api), written from NewsItemFragment's
// call: the colours of AppActivity's title bar.
package com.baidu.mobads.sdk.api;

public enum ActionBarColorTheme {
    /**
     * Only one theme exists in this stub; the SDK's enum offers several.
     */
    ACTION_BAR_RED_THEME(0xFFE53935, 0xFFFFFFFF);

    final int backgroundColor;
    final int titleColor;

    ActionBarColorTheme(int backgroundColor, int titleColor) {
        this.backgroundColor = backgroundColor;
        this.titleColor = titleColor;
    }
}
