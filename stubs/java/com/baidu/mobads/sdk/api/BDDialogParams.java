// Stand-in for the Baidu ad SDK's download dialog parameters (com.baidu.mobads.sdk.api), written from
// ADApplication's calls: holds what its Builder is given.
package com.baidu.mobads.sdk.api;

public class BDDialogParams {
    final int dlDialogType;
    final int dlDialogAnimStyle;

    BDDialogParams(int dlDialogType, int dlDialogAnimStyle) {
        this.dlDialogType = dlDialogType;
        this.dlDialogAnimStyle = dlDialogAnimStyle;
    }

    public static class Builder {
        private int dlDialogType;
        private int dlDialogAnimStyle;

        public Builder setDlDialogType(int dlDialogType) {
            this.dlDialogType = dlDialogType;
            return this;
        }

        public Builder setDlDialogAnimStyle(int dlDialogAnimStyle) {
            this.dlDialogAnimStyle = dlDialogAnimStyle;
            return this;
        }

        public BDDialogParams build() {
            return new BDDialogParams(dlDialogType, dlDialogAnimStyle);
        }
    }
}
