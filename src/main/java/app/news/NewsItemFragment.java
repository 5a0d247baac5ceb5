/*
 * Shows an ad SDK's news feed inside a lazily shown fragment and covers the wait with a loading
 * indicator. On first visibility, or on resume while no feed view exists, loadNews builds a
 * CpuAdView from channelId, the font size, a saved user ID and the lockNews extra, requests its
 * data and adds it centred in rootLayout. It then shows loading and schedules this Runnable to
 * hide it after 3 seconds. SDK callbacks hide loading earlier on an error or a content impression,
 * and post NewsEvents through EventBus when a detail page is jumped to or exited. initView must
 * run before loading, since it sets channelId, isVideo and rootLayout.
 */
package app.news;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.ad.activity.LazyFragment;
import app.shared.core.event.NewsEvent;
import app.util.AppLog;
import app.util.SpUtils;

import com.baidu.mobads.sdk.api.ActionBarColorTheme;
import com.baidu.mobads.sdk.api.AppActivity;
import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.xq.news_ad.R;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;
import java.util.UUID;

public class NewsItemFragment extends LazyFragment implements Runnable {
    /**
     * Used when there are no arguments or they lack "channelId"; initView overwrites it.
     */
    public int channelId = 1022;
    /**
     * Picks the kind in every posted NewsEvent: 2 when true, 1 otherwise.
     */
    public boolean isVideo = false;
    /**
     * Stays null until showCpuWebPage runs; onFragmentResume loads again only while it is null.
     */
    public CpuAdView cpuAdView;
    /**
     * Runs the delayed run() that hides loading; onDestroy removes that pending callback.
     */
    public Handler handler = new Handler();
    public RelativeLayout rootLayout;

    /**
     * Called from onLpContentStatus when the act entry equals "jump", with that map's contentId.
     */
    public final void postJumpEvent(String contentId) {
        EventBus.getDefault().post(new NewsEvent(true, isVideo ? 2 : 1, contentId));
    }

    public final void postExitEvent() {
        EventBus.getDefault().post(new NewsEvent(false, isVideo ? 2 : 1));
    }

    /**
     * Shared by the error and content-impression callbacks, so loading can end before the 3-second
     * fallback in run().
     */
    public final void onLoadFinished() {
        hideLoading();
    }

    @Override
    public int getLayoutRes() {
        AppLog.log("NewsItemFragment", "getLayoutRes");
        return R.layout.fragment_news_item;
    }


    @Override
    public void initView(View view) {
        AppLog.log("NewsItemFragment", "initView");
//        设置详情页标题栏为红色主题
        AppActivity.setActionBarColorTheme(ActionBarColorTheme.ACTION_BAR_RED_THEME);
//        设置是否显示标题
        AppActivity.setIsShowActionBarTitle(true);

        // Arguments are optional; without them the field defaults above stay in effect.
        if (getArguments() != null) {
            channelId = getArguments().getInt("channelId", 1022);
            isVideo = getArguments().getBoolean("isVideo", false);
        }
        //准备一个父容器给到CpuAdView
        rootLayout = view.findViewById(R.id.rootView);
    }

    @Override
    public void onFragmentFirstVisible() {
        AppLog.log("NewsItemFragment", "onFragmentFirstVisible");
        //第一次可见的时候加载
        loadNews();
    }

    @Override
    public void onFragmentPause() {
        AppLog.log("NewsItemFragment", "onFragmentPause");
        super.onFragmentPause();
    }

    @Override
    public void onFragmentResume() {
        AppLog.log("NewsItemFragment", "onFragmentResume");
        super.onFragmentResume();

        //cpuAdView为空时重新加载
        if (cpuAdView == null) {
            loadNews();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the pending run() keeps hideLoading from firing after the fragment is
        // destroyed.
        if (handler != null) {
            handler.removeCallbacks(this);
        }
    }
    /**
     * Read only when showCpuWebPage builds the request, so a change applies to the next load.
     */
    public CpuLpFontSize fontSize = CpuLpFontSize.REGULAR;
    /**
     * Sent to the SDK as the "locknews" extra on every request.
     */
    public String lockNews = "0";

    public final void showCpuWebPage() {
        AppLog.log("NewsItemFragment", "showSelectedCpuWebPage");
        // The ID is stored through SpUtils, so later loads and launches reuse the same value.
        String customUserId = SpUtils.getBdOutId();
//        没有保存的用户ID时生成一个并保存
        if (TextUtils.isEmpty(customUserId)) {
            // A random UUID gives 32 hex characters once its four dashes are removed, and the
            // first 16 are kept.
            customUserId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            SpUtils.setBdOutId(customUserId);
        }
        //设置列表页参数
        CPUWebAdRequestParam adRequestParam = new CPUWebAdRequestParam.Builder()
                .setLpFontSize(fontSize) //设置详情页字体
                .setLpDarkMode(false)  //关闭详情页的黑夜模式
                .setCityIfLocalChannel("北京")       //本地频道的城市
                .setCustomUserId(customUserId)  // 用户ID
                .addExtra("locknews", lockNews)//locknews透传值
                .build();


        // Each call builds a new view and stores it in cpuAdView, which onFragmentResume checks
        // before loading again.
        cpuAdView = new CpuAdView(

                getContext(), "YOUR_BAIDU_APP_ID",

                channelId, adRequestParam, new CpuAdView.CpuAdViewInternalStatusListener() {

            @Override
            public void loadDataError(String msg) {
                Log.d(TAG, "loadDataError: " + msg);
                onLoadFinished();
            }

            @Override
            public void onAdImpression(String s) {
                Log.d(TAG, "onAdImpression: " + "impressionAdNums " + s);
            }

            @Override
            public void onAdClick() {
                Log.d(TAG, "onAdClick: ");
            }

            @Override
            public void onLpContentStatus(Map<String, Object> map) {
//                详情页内容状态回调，拼接日志，跳转时发送事件
            if (map != null) {
                    Object type = map.get("type");
                    Object contentId = map.get("contentId");
                    Object act = map.get("act");
                    Object vduration = map.get("vduration");
                    Object vprogress = map.get("vprogress");
                    Object webContentH = map.get("webContentH");
                    Object webScroolY = map.get("webScroolY");
                    StringBuilder stringBuilder = new StringBuilder();
                    if (type instanceof String) {
                        stringBuilder.append("type = ").append(type);
                    }
                    if (contentId instanceof String) {
                        stringBuilder.append(",contentId = ").append(contentId);
                    }
                    if (act instanceof String) {
                        stringBuilder.append(",act =  ").append(act);
                        // The match ignores case, so "JUMP" or "Jump" also posts the jump event.
                        if (((String) act).equalsIgnoreCase("jump")) {
                            //如果是跳转就发个事件
                            postJumpEvent((String) contentId);
                        }
                    }
                    if (vduration instanceof Integer) {
                        stringBuilder.append(",vduration =  ").append(vduration);
                    }
                    if (vprogress instanceof Integer) {
                        stringBuilder.append(",vprogress = ").append(vprogress);
                    }
                    if (webContentH instanceof Integer) {
                        stringBuilder.append(", webContentH = ").append(webContentH);
                    }
                    if (webScroolY instanceof Integer) {
                        stringBuilder.append(",webScroolY = ").append(webScroolY);
                    }
                    Log.d(TAG, "onLpCustomEventCallBack: " + stringBuilder.toString());
                }
            }

            @Override
            public void onContentClick() {
                Log.d(TAG, "onContentClick: ");
            }

            @Override
            public void onContentImpression(String s) {
                Log.d(TAG, "onContentImpression: " + "impressionContentNums = " +
                        s);
                // The first content impression ends the loading state.
                onLoadFinished();
            }

            @Override
            public void onExitLp() {
                Log.d(TAG, "onExitLp: 退出sdk详情页");
                // Leaving the SDK detail page posts an exit event of the same kind as the jump.
                postExitEvent();
            }
        });
        //发起请求数据的接口
        cpuAdView.requestData();
        //设置adView的布局参数，自适应大小并居中
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Needs rootLayout from initView; it is added centred at wrap-content size.
        rootLayout.addView(cpuAdView, rlp);
    }

    private final String TAG = "NewsItemFragment";

    /**
     * Order: build and request the view, show loading, then schedule the 3-second fallback that
     * hides it.
     */
    public final void loadNews() {
        //调用详情页的方法
        showCpuWebPage();
        refreshAd();
        // 3秒后执行run()
        handler.postDelayed(this, 3000L);
    }

    /**
     * Only shows the loading indicator; hiding comes from a callback or run().
     */
    public final void refreshAd() {
        showLoading();
    }

    @Override
    public void run() {
        // Hides loading after 3 seconds, even if the SDK has reported neither content nor an
        // error.
        hideLoading();
    }
}
