/*
 * Hosts the app's four main pages behind a bottom tab bar and manages a floating reward ball laid
 * over either this screen or the ad SDK's current activity. Tab switches show and hide fragments
 * that are added once and kept. A NewsEvent either fetches ball data through TaskBallCallback,
 * which calls showPoint, or updates or removes the ball already shown. Reward ads are started
 * through the inherited requestRewardAd; pendingTag records who asked, and logShowEcpm sends the
 * reported eCPM back to that requester and then clears it. onCreate must run initFragments before
 * initBottomTabs, because the tab listener and showFirstFragment read the fragment list.
 */
package com.xq.qyad.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.support.kit.statusbar.StatusBarUtils;
import app.task.ui.ActivityMainBinding;
import app.shared.core.event.NewsEvent;
import app.shared.core.event.ShowPointEvent;
import app.shared.core.event.ShowPointScrollEvent;
import app.shared.core.event.ShowPointViewEvent;
import app.shared.core.event.VideoRewardEvent;
import app.net.AdApiService;
import app.net.ApiClient;
import app.ad.activity.AdActivity;
import app.shared.core.ui.task.PointView;
import app.shared.core.ui.news.HomeFragment;
import app.shared.core.ui.video.VideoFragment;
import app.shared.core.ui.mine.TaskFragment;
import app.shared.core.widget.TabItemBuilder;
import app.util.ToastUtils;

import com.baidu.mobads.sdk.api.AppActivity;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.xq.news_ad.R;
import com.xq.qyad.bean.BaseBean;
import com.xq.qyad.bean.dt.CTaskBall;
import com.xq.qyad.bean.dt.MTaskBall;

import java.util.ArrayList;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends AdActivity {
    private NavigationController bottomTabs;
    private ArrayList<Fragment> fragments;
    /**
     * Last tab index delivered through onNewIntent; an intent without extras reselects the
     * previous value.
     */
    private int tabIndex = 0;
    private ActivityMainBinding binding;
    private PointView pointView;
    /**
     * Type from the latest point event, or the video page's type set by playRewardAd; it picks the
     * ball's host window and the reward type the red packet requests.
     */
    private int pointType;
    /**
     * Whether pendingPointKey was already rewarded, computed when the point event arrives and
     * passed to the ball on show or update.
     */
    private boolean isRewarded;
    private String pendingPointKey;
    /**
     * Keys rewarded during this activity's life, searched linearly by containsRewardedKey; entries
     * are never null or empty, and initFragments clears the list.
     */
    private ArrayList<String> rewardedKeys = new ArrayList<>();
    private long lastBackPressTime = 0;
    /**
     * One of "fra_0", "fra_2", "point" or "fra_video" while a reward ad is pending; logShowEcpm
     * resets it to "" after each report.
     */
    private String pendingTag;
    int rewardType;


    /**
     * The reply goes to TaskBallCallback, which calls showPoint only when the server marks the
     * result successful.
     */
    private void requestTaskBall() {
        AdApiService service = ApiClient.getInstance().create(AdApiService.class);
        ApiClient.getInstance().request(service.getTaskBall(getRequestBody(new CTaskBall(pointType, ""))), new TaskBallCallback(this));
    }

    private void requestVersion() {
        AdApiService service = ApiClient.getInstance().create(AdApiService.class);
        ApiClient.getInstance().request(service.getVersion(getRequestBody(new BaseBean<>())), new VersionCallback(this));
    }

    /**
     * Tab positions 0 to 3 match the positions in fragments, because the listener looks up the
     * page by the selected index.
     */
    private void initBottomTabs() {
        PageNavigationView.CustomBuilder navigationBuilder = binding.navigationView.custom();
        navigationBuilder.addItem(createTabItem(R.mipmap.ic_main_main, R.mipmap.ic_main_main_click));
        navigationBuilder.addItem(createTabItem(R.mipmap.ic_main_video, R.mipmap.ic_main_video_click));
        navigationBuilder.addItem(createTabItem(R.mipmap.ic_main_zz, R.mipmap.ic_main_zz_click));
        navigationBuilder.addItem(createTabItem(R.mipmap.ic_main_mine, R.mipmap.ic_main_mine_click));
        bottomTabs = navigationBuilder.build();
        bottomTabs.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int oldIndex) {
                Fragment fragment = fragments.get(index);
                if (fragment != null) {
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    if (fragment.isAdded()) {
                        // 如果fragment已经被加入过，就显示
                        ft.show(fragment);
                        // Showing or hiding a fragment does not move it through the lifecycle, so
                        // onResume here and onPause below are called by hand to tell pages about
                        // tab switches.
                        fragment.onResume();
                    } else {
                        // 没添加过就放到FrameLayout中
                        ft.add(R.id.frameLayout, fragment, "fra_" + index);
                        ft.show(fragment);
                    }
                    fragments.get(oldIndex).onPause();
                    ft.hide(fragments.get(oldIndex));
                    // State-loss commits do not throw when the activity has already saved its
                    // state.
                    ft.commitAllowingStateLoss();
                }




            }

            @Override
            public void onRepeat(int index) {

            }
        });
        // Called after the listener is registered; the first page is added directly instead of
        // through a tab selection.
        showFirstFragment();
    }





    private TabItemBuilder createTabItem(int resId, int checkedResId) {
        TabItemBuilder builder = new TabItemBuilder(this);
        builder.setIcons(resId, checkedResId);
        return builder;
    }

    /**
     * The one caller passes tabIndex itself, so the bounds check covers the argument; for example,
     * an extra "index" of 4 leaves the selection unchanged.
     */
    private void selectTab(int index) {
        if (tabIndex >= 0 && tabIndex < 4) {
            bottomTabs.setSelect(index);
        }
    }

    /**
     * The order must match the tabs and the casts in logShowEcpm: position 0 is the news
     * HomeFragment and position 2 is app.home.task.HomeFragment.
     */
    private void initFragments() {
        rewardedKeys.clear();
        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new VideoFragment());
        fragments.add(new app.home.task.HomeFragment());
        fragments.add(new TaskFragment());
    }

    private void showFirstFragment() {
        if (fragments != null && fragments.get(0) != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.frameLayout, fragments.get(0));
            ft.commitAllowingStateLoss();
        } else {
            bottomTabs.setSelect(0);
        }
    }

    /**
     * A null key returns false, because equals is called on the stored entries, which are never
     * null.
     */
    private boolean containsRewardedKey(String key) {
        for (int i = 0; i < rewardedKeys.size(); i++) {
            if (rewardedKeys.get(i).equals(key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Entry point for pages that want a reward ad; tag must not be null, and "fra_video" also
     * switches pointType so the video page's flow handles the close.
     */
    public void playRewardAd(int type, String tag) {
        this.rewardType = type;
        pendingTag = tag;
        if (tag.equals("fra_video")) {
            pointType = VideoFragment.POINT_TYPE;
        }
        requestRewardAd(type);
    }

    /**
     * Only one ball exists at a time, so any previous one is removed before a new one is built.
     */
    void showPoint(MTaskBall mTaskBall) {
        pendingTag = "point";
        if (pointView != null) {
            dismissPoint();
        }
        // A ball for a page that has closed meanwhile has no container.
        if (pointType != VideoFragment.POINT_TYPE && AppActivity.getActivity() == null) {
            return;
        }
        Log.d("MainActivity", "showPoint2");
        pointView = new PointView(this);
        int paramsWidth = this.getResources().getDimensionPixelSize(R.dimen.dp_61);
        int paramsHeight = this.getResources().getDimensionPixelSize(R.dimen.dp_110);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(paramsWidth, paramsHeight);
        // Places the ball at the vertical centre of the right edge.
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        pointView.setLayoutParams(params);
        pointView.setListener(new PointView.Listener() {
            @Override
            public void onRewardReceived() {
                recordRewardedKey();
            }

            @Override
            public void onClickRedPacket() {
                onRedPacketClick();
            }
        });
        // Type 3 (video) attaches the ball to this activity, others to the ad SDK's current activity
        View decorView;
        if (pointType == VideoFragment.POINT_TYPE) {
            decorView = this.findViewById(android.R.id.content);
        } else {
            decorView = AppActivity.getActivity().findViewById(android.R.id.content);
        }
        // The first child of the host's content view must be a RelativeLayout, or the cast throws.
        RelativeLayout relativeLayout = (RelativeLayout) ((ViewGroup) decorView).getChildAt(0);
        relativeLayout.addView(pointView);
        pointView.show(pointType, mTaskBall, isRewarded);
    }

    private void onRedPacketClick() {
        Log.d("MainActivity", "onGetRedPClick");
        // The requested reward type is 10 when pointType is 1 and 11 for every other type.
        requestRewardAd(pointType == 1 ? 10 : 11);
    }

    /**
     * If the ad SDK's activity is already gone, the ball is only released and the reference
     * dropped, since there is no view to remove it from.
     */
    private void dismissPoint() {
        Log.d("MainActivity", "dismissPoint2");
        if (pointView != null) {
            pointView.release();
            View decorView;
            if (pointType == VideoFragment.POINT_TYPE) {
                decorView = this.findViewById(android.R.id.content);
                RelativeLayout rl = (RelativeLayout) ((ViewGroup) decorView).getChildAt(0);
                rl.removeView(pointView);
            } else if (AppActivity.getActivity() != null) {
                decorView = AppActivity.getActivity().findViewById(android.R.id.content);
                RelativeLayout rl = (RelativeLayout) ((ViewGroup) decorView).getChildAt(0);
                rl.removeView(pointView);
            }
            pointView = null;
        }
    }

    /**
     * Called when the ball reports a reward, so a later event with the same key sends isRewarded
     * true; null or empty keys are not stored.
     */
    private void recordRewardedKey() {
        if (TextUtils.isEmpty(pendingPointKey)) {
            return;
        }
        rewardedKeys.add(pendingPointKey);
    }

    @Override
    public void onRewardClosed() {
        super.onRewardClosed();
        setInterstitialEnabled(false);
        // For the video type, the video page is told through ShowPointEvent; otherwise the ball on
        // screen ends its reward state.
        if (pointType == VideoFragment.POINT_TYPE) {
            EventBus.getDefault().post(new ShowPointEvent());
        } else {
            if (pointView != null) {
                pointView.dismissReward();
            }
        }
    }

    /**
     * For example, if key "k" is already in rewardedKeys and a ball is showing, it is updated with
     * isRewarded true and no request is sent; with no ball, ball data is fetched.
     */
    private void onPointEvent(int type, String key) {
        pendingPointKey = key;
        isRewarded = containsRewardedKey(key);
        pointType = type;
        if (pointView == null) {
            requestTaskBall();
        } else {
            pointView.updatePoint(isRewarded);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isShowPoint(NewsEvent event) {
        if (event.isShow()) {
            onPointEvent(event.getType(), event.getPointKey());
        } else {
            dismissPoint();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isShowPointScroll(ShowPointScrollEvent scrollEvent) {
    }

    /**
     * Hides the ball without removing it; RewardDialogAdActivity posts this event in message mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isShowPointView(ShowPointViewEvent showPointViewEvent) {
        if (pointView != null) {
            pointView.setVisible(false);
        }
    }

    @Override
    public void onBackPressed() {
        // First press shows a toast and starts a 2000 ms window; a second press inside it
        // finishes. Example: presses at 0 and 1500 ms exit; presses at 0 and 2500 ms show the
        // toast twice.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            lastBackPressTime = System.currentTimeMillis();
            ToastUtils.showShortToast("再按一次退出程序");
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The tabs are built anew below, so fragments saved with the old activity are not restored.
        super.onCreate(null);
        // This registration is paired with unregister(this) in onDestroy, so events stop reaching a
        // destroyed activity.
        EventBus.getDefault().register(this);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        StatusBarUtils.init(this);
        setContentView(binding.getRoot());
        initFragments();
        initBottomTabs();
        requestVersion();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getExtras() != null) {
            // Bundle.getInt returns 0 when "index" is absent, so such extras select the first tab.
            tabIndex = intent.getExtras().getInt("index");
        }
        selectTab(tabIndex);
    }

    @Override
    public void logShowEcpm(GMAdEcpmInfo showEcpm) {
        super.logShowEcpm(showEcpm);
        try {
            // Any exception, such as a null pendingTag or no ball for "point", is caught and
            // logged, and finally still clears the tag, so a later report with no pending request
            // is ignored.
            if (pendingTag.equals("fra_0")) {
                ((HomeFragment) fragments.get(0)).setEcpm(showEcpm.getPreEcpm());
            } else if (pendingTag.equals("fra_2")) {
                ((app.home.task.HomeFragment) fragments.get(2)).videoLookedSuccess(showEcpm.getPreEcpm());
            } else if (pendingTag.equals("point")) {
                pointView.setEcpm(showEcpm.getPreEcpm());
            } else if (pendingTag.equals("fra_video")) {
                EventBus.getDefault().post(new VideoRewardEvent(showEcpm.getPreEcpm()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            pendingTag = "";
        }
    }
}
