/*
 * A dialog-styled activity that shows a title, a confirm button, a close button revealed after
 * three seconds, and a native ad in the feed container. The caller passes "title", "callbackKey"
 * and "message" extras. Confirm and close share one exit path: in message mode it posts
 * ShowPointViewEvent, which MainActivity uses to hide its ball; otherwise it returns RESULT_OK
 * with the key. Back presses are ignored, and a touch outside finishes through the platform
 * without either signal.
 */
package com.xq.qyad.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ad.activity.AdActivity;
import app.shared.core.event.ShowPointViewEvent;

import com.xq.news_ad.R;

import org.greenrobot.eventbus.EventBus;

public class RewardDialogAdActivity extends AdActivity {
    private TextView titleView;
    private TextView sureView;
    private FrameLayout feedContainer;
    private ImageView closeView;
    private ImageView bgView;
    private Handler handler;

    /**
     * Returned to the caller under the extra name "callBackKey".
     */
    private String callbackKey;
    private boolean isMessageMode;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qy_act_reward_dialog);
        setFinishOnTouchOutside(true);

        callbackKey = getIntent().getStringExtra("callbackKey");
        isMessageMode = getIntent().getBooleanExtra("message", false);
        String title = getIntent().getStringExtra("title");

        titleView = findViewById(R.id.qy_reward_top_title);
        sureView = findViewById(R.id.qy_reward_top_sure);
        closeView = findViewById(R.id.qy_reward_top_close);
        bgView = findViewById(R.id.qy_reward_top_bg);
        feedContainer = findViewById(R.id.feed_container);

        titleView.setText(title);
        sureView.setText("我知道了");
        sureView.setClickable(true);
        sureView.setOnClickListener(this::onSureClick);
        closeView.setOnClickListener(this::onCloseClick);
        // The close button is made visible only after the delay, so early on the dialog can be
        // left only through the confirm button or a touch outside.
        scheduleShowClose();
        setAdContainer(feedContainer);
        loadNativeAd();
        startAds();
    }

    private void onSureClick(View view) {
        // Disabling clicks stops repeated taps from running the exit path again before finish
        // takes effect.
        sureView.setClickable(false);
        finishWithResult();
    }

    private void onCloseClick(View view) {
        finishWithResult();
    }

    @Override
    public void onBackPressed() {}

    private void finishWithResult() {
        // Guards against sending the result or event twice if confirm and close are both tapped
        // before the activity goes away.
        if (isFinishing()) {
            return;
        }
        if (isMessageMode) {
            EventBus.getDefault().post(new ShowPointViewEvent());
        } else {
            Intent intent = new Intent();
            intent.putExtra("callBackKey", callbackKey);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    private Runnable showCloseRunnable = new Runnable() {
        @Override
        public void run() {
            closeView.setVisibility(View.VISIBLE);
        }
    };

    private void scheduleShowClose() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(showCloseRunnable, 3000L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending runnable stops it from touching the close view after the activity
        // is destroyed.
        if (handler != null) {
            handler.removeCallbacks(showCloseRunnable);
            handler = null;
        }
    }

    @Override
    public void initAdComponents() {

    }

    @Override
    public void onCreateExtra() {

    }
}
