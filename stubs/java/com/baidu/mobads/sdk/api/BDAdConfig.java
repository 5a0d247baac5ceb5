// Stand-in for the Baidu ad SDK's start-up configuration (com.baidu.mobads.sdk.api), written from ADApplication's
// calls: there is no ad service here, so init() only logs the app it was built for.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.util.Log;

public class BDAdConfig {
    private final String appName;
    private final String appsid;

    BDAdConfig(String appName, String appsid) {
        this.appName = appName;
        this.appsid = appsid;
    }

    public void init() {
        Log.i("BDAdConfig", "content feed stand-in ready for " + appName + " (" + appsid + ")");
    }

    public static class Builder {
        private String appName;
        private String appsid;
        private BDDialogParams dialogParams;

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public Builder setDialogParams(BDDialogParams dialogParams) {
            this.dialogParams = dialogParams;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(appName, appsid);
        }
    }
}
