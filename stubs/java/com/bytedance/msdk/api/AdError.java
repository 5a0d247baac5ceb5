// A plain stand-in for the GroMore ad SDK (no ad network is reached): why an ad failed to load.
package com.bytedance.msdk.api;

public class AdError {
    public int code;
    public String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ", " + message;
    }
}
