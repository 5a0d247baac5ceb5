// Stand-in for the Kuaishou ad SDK's logger (com.kwad.sdk.core.imageloader.utils.L), written from ADApplication's
// call: logs its arguments to android.util.Log.
package com.kwad.sdk.core.imageloader.utils;

import android.text.TextUtils;
import android.util.Log;

public final class L {
    private L() {
    }

    public static void i(String tag, Object... message) {
        Log.i(tag, TextUtils.join(" ", message));
    }
}
