/*
 * Hosts two video channel pages as child fragments and switches between them by hiding one and
 * showing the other. It listens on EventBus from onViewCreated until onDestroyView. A type-2
 * NewsEvent that shows a page records that page's content id, and the matching close builds a
 * point key per content and asks MainActivity for a reward ad. VideoRewardEvent sends the eCPM as
 * a ball reward of POINT_TYPE and shows the coins in a toast. ShowPointEvent re-posts a NewsEvent
 * so the ball returns under the stored key.
 */
package app.shared.core.ui.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import app.ad.activity.BaseFragment;
import app.net.AdApiService;
import app.net.ApiClient;
import app.news.NewsItemFragment;
import app.shared.core.event.NewsEvent;
import app.shared.core.event.ShowPointEvent;
import app.shared.core.event.VideoRewardEvent;
import app.task.ui.VideoBinding;
import app.util.AppLog;
import app.util.AppState;
import app.util.ToastUtils;

import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.dt.CTaskBall;
import com.xq.qyad.bean.dt.MTaskBean;
import com.xq.qyad.ui.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Tab 1: two video channels (d_video, s_video) shown in container. When a video page opened from
 * this tab closes, a reward ad is played ("fra_video"); its eCPM comes back as VideoRewardEvent and
 * is reported as the type-3 ball reward. After the ad, ShowPointEvent brings the type-3 ball back.
 */
public class VideoFragment extends BaseFragment {
    /**
     * Indexed by tab position; each entry is passed as the channelId argument of that tab's page.
     */
    public static final int[] CHANNELS = {1057, 1085};
    /**
     * Used both in NewsEvent posts and in the CTaskBall reward request.
     */
    public static final int POINT_TYPE = 3;
    /**
     * Passed to MainActivity.playRewardAd together with the "fra_video" tag.
     */
    public static final int REWARD_TYPE = 3;

    public VideoBinding binding;
    /**
     * Page cache whose index matches CHANNELS and the fragment tag "video_" + index.
     */
    public final NewsItemFragment[] pages = new NewsItemFragment[2];
    public int selectedTab = -1;
    /** Content id of the video page this tab opened last, null when none is open. */
    public String openContentId;
    /**
     * Starts as "video"; after a page with content id "42" closes it becomes "video_42" and stays
     * so until the next close.
     */
    public String pointKey = "video";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = VideoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the unregister in onDestroyView, so subscribers only run while a view
        // exists.
        EventBus.getDefault().register(this);
        binding.dVideo.setOnClickListener(v -> selectTab(0));
        binding.sVideo.setOnClickListener(v -> selectTab(1));
        for (int i = 0; i < pages.length; i++) {
            // The child fragment manager can restore pages by tag after re-creation; looking them
            // up first keeps selectTab from adding a second copy.
            pages[i] = (NewsItemFragment) getChildFragmentManager().findFragmentByTag("video_" + i);
        }
        // Reset so that selectTab(0) is not skipped when selectedTab still holds 0 from an earlier
        // view.
        selectedTab = -1;
        selectTab(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        binding = null;
    }

    public final void selectTab(int index) {
        // No-op once the view is destroyed and binding is null, or when the tab is already
        // selected.
        if (binding == null || index == selectedTab) {
            return;
        }
        binding.dVideoLine.setVisibility(index == 0 ? View.VISIBLE : View.INVISIBLE);
        binding.sVideoLine.setVisibility(index == 1 ? View.VISIBLE : View.INVISIBLE);
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // Hides every other existing page in the same transaction, so only one page is visible
        // after commit.
        for (int i = 0; i < pages.length; i++) {
            if (i != index && pages[i] != null) {
                ft.hide(pages[i]);
            }
        }
        // The first selection creates the page and adds it under its tag; later selections only
        // show it.
        if (pages[index] == null) {
            pages[index] = newPage(CHANNELS[index]);
            ft.add(binding.container.getId(), pages[index], "video_" + index);
        } else {
            ft.show(pages[index]);
        }
        // Does not throw if the switch happens after state is saved, but the change can then be
        // lost when state is restored.
        ft.commitAllowingStateLoss();
        selectedTab = index;
    }

    private NewsItemFragment newPage(int channelId) {
        NewsItemFragment page = new NewsItemFragment();
        Bundle args = new Bundle();
        args.putInt("channelId", channelId);
        args.putBoolean("isVideo", true);
        page.setArguments(args);
        return page;
    }

    /** The type-3 ball belongs to this tab: it goes when another tab shows, so that the next news page fetches its own. */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only hiding posts; showing the tab again leaves the ball to the events below.
        if (hidden) {
            EventBus.getDefault().post(new NewsEvent(false, POINT_TYPE));
        }
    }

    /** True while this tab is the one MainActivity shows. */
    public final boolean isTabVisible() {
        return isAdded() && !isHidden() && binding != null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewsEvent(NewsEvent event) {
        // Only type-2 events count, and only while this tab is showing; events that arrive while
        // hidden are dropped.
        if (event.getType() != 2 || !isTabVisible()) {
            return;
        }
        // A show event carries the opened page's content id in its point key field.
        if (event.isShow()) {
            openContentId = event.getPointKey();
        } else if (openContentId != null) {
            pointKey = "video_" + openContentId;
            openContentId = null;
            ((MainActivity) getActivity()).playRewardAd(REWARD_TYPE, "fra_video");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowPoint(ShowPointEvent event) {
        // Only the visible tab re-posts, so a hidden tab never brings its ball back.
        if (isTabVisible()) {
            EventBus.getDefault().post(new NewsEvent(true, POINT_TYPE, pointKey));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoReward(VideoRewardEvent event) {
        // Runs whether or not the tab is visible. Success adds the amount and shows it in a toast,
        // so 30 gives "恭喜获得30金币"; failure only logs.
        AdApiService service = ApiClient.getInstance().create(AdApiService.class);
        ApiClient.getInstance().request(
                service.getBallReward(buildRequest(new CTaskBall(POINT_TYPE, event.getEcpm()))),
                new ResultCallback<BaseResultBean<MTaskBean>>() {
                    @Override
                    public void onSuccess(BaseResultBean<MTaskBean> resp) {
                        if (resp.doesSuccess()) {
                            AppState.getInstance().addCoins(resp.getData().getAmount());
                            ToastUtils.showShortToast("恭喜获得" + resp.getData().getAmount() + "金币");
                        } else {
                            AppLog.log("VideoFragment", "getBallReward 失败");
                        }
                    }
                });
    }
}
