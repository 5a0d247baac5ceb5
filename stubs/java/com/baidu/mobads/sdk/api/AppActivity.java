// Stand-in for the Baidu content feed's detail page (com.baidu.mobads.sdk.api.AppActivity), written from
// NewsItemFragment's and MainActivity's calls. CpuAdView opens it for a tapped item: its content root is a
// RelativeLayout with a title bar and the item's title; on create it reports onLpContentStatus with
// "act" = "jump", "contentId" and "type" ("news" or "video"), on destroy onExitLp. getActivity() is the open one.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class AppActivity extends Activity {
    private static ActionBarColorTheme colorTheme;
    private static boolean showActionBarTitle;
    private static AppActivity current;
    private static CpuAdView.CpuAdViewInternalStatusListener pendingListener;

    private CpuAdView.CpuAdViewInternalStatusListener listener;

    public static void setActionBarColorTheme(ActionBarColorTheme theme) {
        colorTheme = theme;
    }

    public static void setIsShowActionBarTitle(boolean show) {
        showActionBarTitle = show;
    }

    /** The open detail page, or null. */
    public static Activity getActivity() {
        return current;
    }

    static void open(Context context, CpuAdView.CpuAdViewInternalStatusListener listener, String title,
                     String contentId, boolean video) {
        pendingListener = listener;
        Intent intent = new Intent(context, AppActivity.class)
                .putExtra("title", title)
                .putExtra("contentId", contentId)
                .putExtra("video", video);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listener = pendingListener;
        pendingListener = null;
        current = this;
        String title = getIntent().getStringExtra("title");
        float density = getResources().getDisplayMetrics().density;

        RelativeLayout root = new RelativeLayout(this);
        root.setBackgroundColor(0xFFFFFFFF);
        TextView bar = new TextView(this);
        bar.setId(View.generateViewId());
        bar.setGravity(Gravity.CENTER);
        bar.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        bar.setBackgroundColor(colorTheme != null ? colorTheme.backgroundColor : 0xFFEEEEEE);
        bar.setTextColor(colorTheme != null ? colorTheme.titleColor : 0xFF333333);
        bar.setText(showActionBarTitle ? title : "");
        root.addView(bar, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (48 * density)));
        TextView body = new TextView(this);
        body.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        body.setTextColor(0xFF333333);
        // The page shows only the title as text, where the SDK's detail page loads the item's
        // article or video itself.
        body.setText(title);
        int pad = (int) (16 * density);
        body.setPadding(pad, pad, pad, pad);
        RelativeLayout.LayoutParams bodyParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        bodyParams.addRule(RelativeLayout.BELOW, bar.getId());
        root.addView(body, bodyParams);
        setContentView(root);

        if (listener != null) {
            Map<String, Object> status = new HashMap<>();
            status.put("act", "jump");
            status.put("contentId", getIntent().getStringExtra("contentId"));
            status.put("type", getIntent().getBooleanExtra("video", false) ? "video" : "news");
            listener.onLpContentStatus(status);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (current == this) {
            current = null;
        }
        if (listener != null) {
            listener.onExitLp();
        }
    }
}
