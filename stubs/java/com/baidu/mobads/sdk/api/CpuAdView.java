// Stand-in for the Baidu content feed view (com.baidu.mobads.sdk.api.CpuAdView), written from NewsItemFragment's calls.
// There is no content service here: requestData() lists a few items of the channel ("资讯 N", or "视频 N" on the video
// channels 1057 and 1085), reports onContentImpression once the list is shown, and a tap on an item calls
// onContentClick() and opens the item in AppActivity.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

public class CpuAdView extends LinearLayout {
    private static final int ITEM_COUNT = 5;

    private final int channelId;
    private final CpuAdViewInternalStatusListener listener;

    public interface CpuAdViewInternalStatusListener {
        void loadDataError(String msg);

        void onAdImpression(String impressionAdNums);

        void onAdClick();

        void onLpContentStatus(Map<String, Object> map);

        void onContentClick();

        void onContentImpression(String impressionContentNums);

        void onExitLp();
    }

    /**
     * appId and param are ignored in this stub, unlike the SDK, which sends them with its content
     * request.
     */
    public CpuAdView(Context context, String appId, int channelId, CPUWebAdRequestParam param,
                     CpuAdViewInternalStatusListener listener) {
        super(context);
        setOrientation(VERTICAL);
        this.channelId = channelId;
        this.listener = listener;
    }

    public void requestData() {
        removeAllViews();
        if (channelId <= 0) {
            // reported later, as the SDK's reply would be, not inside requestData()
            post(() -> listener.loadDataError("unknown channel " + channelId));
            return;
        }
        boolean video = channelId == 1057 || channelId == 1085;
        for (int i = 1; i <= ITEM_COUNT; i++) {
            final String title = (video ? "视频 " : "资讯 ") + i;
            final String contentId = channelId + "_" + i;
            TextView item = new TextView(getContext());
            item.setText(title);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            item.setTextColor(0xFF333333);
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            item.setPadding(pad, pad, pad, pad);
            item.setOnClickListener(v -> {
                listener.onContentClick();
                AppActivity.open(getContext(), listener, title, contentId, video);
            });
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // runs once the view is attached, i.e. when the list is shown
        post(() -> listener.onContentImpression(String.valueOf(getChildCount())));
    }
}
