/*
 * Shows a reward ball that counts down once a second on the main thread, becomes tappable at zero
 * and, once the server confirms a reward, shows a claimed label. show() stores the point type and
 * ball data, then either starts the countdown or marks the ball rewarded. run() re-posts itself on
 * the handler until secondsLeft reaches zero. A tap in the ready state calls
 * listener.onClickRedPacket(). setEcpm() later sends the reward request under the stored point
 * type, adds coins, shows the amount and calls onRewardReceived(). State moves from counting to
 * ready to rewarded, and updatePoint() can restart a rewarded ball. release() must run to stop
 * pending ticks and detach the view.
 */
package app.shared.core.ui.task;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ad.activity.BaseActivity;
import app.net.AdApiService;
import app.net.ApiClient;
import app.util.AppLog;
import app.util.AppState;

import com.xq.news_ad.R;
import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.dt.CTaskBall;
import com.xq.qyad.bean.dt.MTaskBall;
import com.xq.qyad.bean.dt.MTaskBean;

/**
 * The floating reward ball. It counts down the ball's seconds, then offers its red packet; a tap
 * on it asks the listener for the reward ad. setEcpm reports the ad to the server, and the ball
 * then shows the reward and offers nothing more.
 */
public class PointView extends LinearLayout implements Runnable {
    /**
     * Value returned by getState(): counting while ticks are pending, ready once the count hits
     * zero, rewarded after a confirmed reward or when shown as already rewarded.
     */
    public static final int STATE_COUNTING = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_REWARDED = 2;

    public interface Listener {
        void onRewardReceived();

        void onClickRedPacket();
    }

    public final TextView ballView;
    public final TextView rewardView;
    /**
     * The view itself is the Runnable posted here, so removeCallbacks(this) cancels any pending
     * tick; a main-looper handler keeps every tick on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Listener listener;
    private MTaskBall taskBall;
    /**
     * Sent with every reward request from setEcpm; only show() sets it, so show() must come first.
     */
    private int pointType;
    /**
     * Number printed on the next tick; it is decremented after each display.
     */
    private int secondsLeft;
    private int state = STATE_COUNTING;

    public PointView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        // Adds the layout's children into this view, so point_reward and point_ball must exist in
        // view_point or the fields below are null.
        inflate(context, R.layout.view_point, this);
        rewardView = findViewById(R.id.point_reward);
        ballView = findViewById(R.id.point_ball);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(ContextCompat.getColor(context, R.color.c_red));
        ballView.setBackground(circle);
        // Taps are ignored unless the state is ready and a listener is set.
        ballView.setOnClickListener(this::onBallClick);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public int getState() {
        return state;
    }

    public void show(int pointType, MTaskBall ball, boolean isRewarded) {
        this.pointType = pointType;
        this.taskBall = ball;
        setVisibility(VISIBLE);
        // An already rewarded ball skips the countdown entirely and shows the claimed label at
        // once.
        if (isRewarded) {
            showRewarded();
        } else {
            startCountDown();
        }
    }

    /** A ball shown again under another point key: restarts if that key is not yet rewarded. */
    public void updatePoint(boolean isRewarded) {
        // A ball still counting or ready is left untouched when not rewarded; only a rewarded ball
        // restarts, using the ball data from the last show().
        if (isRewarded) {
            showRewarded();
        } else if (state == STATE_REWARDED) {
            // Hides the amount text left from the earlier reward before counting again.
            rewardView.setVisibility(INVISIBLE);
            startCountDown();
        }
    }

    public void setVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    /** Hides the reward text after the ad closes; the ball itself keeps its state. */
    public void dismissReward() {
        rewardView.setVisibility(INVISIBLE);
    }

    /** Stops the countdown and takes the ball off whatever screen it was added to. */
    public void release() {
        // A null token clears every pending post, including the next tick, so no tick touches a
        // detached view.
        handler.removeCallbacksAndMessages(null);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /** Reports the ball reward watched with this eCPM, then shows it as rewarded. */
    public void setEcpm(String ecpm) {
        // The request uses pointType from show(). On failure the callback only logs and the ball
        // keeps its state. On success the coins are added first, then the ball is marked rewarded
        // and an amount of 50 shows as "+50金币".
        AdApiService service = ApiClient.getInstance().create(AdApiService.class);
        ApiClient.getInstance().request(
                service.getBallReward(BaseActivity.getRequestBody(new CTaskBall(pointType, ecpm))),
                new ApiClient.Callback<BaseResultBean<MTaskBean>>() {
                    @Override
                    public void onSuccess(BaseResultBean<MTaskBean> resp) {
                        if (!resp.doesSuccess()) {
                            AppLog.log("PointView", "getBallReward 失败");
                            return;
                        }
                        int amount = resp.getData().getAmount();
                        AppState.getInstance().addCoins(amount);
                        showRewarded();
                        rewardView.setText("+" + amount + "金币");
                        rewardView.setVisibility(VISIBLE);
                        if (listener != null) {
                            listener.onRewardReceived();
                        }
                    }
                });
    }

    private void startCountDown() {
        // Drops any pending tick so a restart cannot leave two chains running, which would tick
        // twice a second.
        handler.removeCallbacks(this);
        // sy_time is what is left of the ball's countdown; a ball without it counts its cdtime.
        secondsLeft = taskBall == null ? 0 : (taskBall.getSy_time() > 0 ? taskBall.getSy_time() : taskBall.getCdtime());
        state = STATE_COUNTING;
        // Called directly so the first label appears without waiting a second. A null taskBall
        // gives 0, which makes this call switch to ready at once.
        run();
    }

    /** One countdown tick; at zero the red packet is offered. */
    @Override
    public void run() {
        // With secondsLeft 3 the ball shows "3s", "2s" and "1s" one second apart, and one second
        // after "1s" it turns ready.
        if (secondsLeft <= 0) {
            state = STATE_READY;
            ballView.setText("领红包");
            return;
        }
        ballView.setText(secondsLeft + "s");
        secondsLeft--;
        handler.postDelayed(this, 1000L);
    }

    private void showRewarded() {
        // Cancelling the tick keeps a late tick from overwriting the claimed label or moving the
        // state back to ready.
        handler.removeCallbacks(this);
        state = STATE_REWARDED;
        ballView.setText("已领取");
    }

    private void onBallClick(View view) {
        if (state == STATE_READY && listener != null) {
            listener.onClickRedPacket();
        }
    }
}
