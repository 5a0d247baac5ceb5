/*
 * Draws the home tab from a NewsViewModel: the two server requests in reload store their payloads
 * in the model, and observers bound to the view lifecycle turn them into coin text, bubble and
 * tip. The bubble task picked from the payload is kept in a field, so setEcpm, called once the
 * reward ad has played, can claim that same task and then refresh both parts. The news list itself
 * is a child fragment added once for the channel.
 */
package app.shared.core.ui.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import app.ad.activity.BaseFragment;
import app.net.AdApiService;
import app.net.ApiClient;
import app.news.NewsItemFragment;
import app.news.NewsViewModel;
import app.util.AppLog;
import app.util.AppState;
import app.util.ToastUtils;

import com.xq.news_ad.R;
import com.xq.qyad.bean.BaseBean;
import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.dt.CTaskRewardLogid;
import com.xq.qyad.bean.dt.MTaskBean;
import com.xq.qyad.bean.home.MMyCenter;
import com.xq.qyad.bean.task.MTaskBubbleData;
import com.xq.qyad.bean.task.MTaskItem;
import com.xq.qyad.ui.MainActivity;

/**
 * Tab 0: a header with the user's coins and a task bubble, above the news feed of channel 1022.
 * Tapping the bubble plays a reward ad; its eCPM comes back through setEcpm, which claims the
 * bubble task and reloads header and bubble.
 */
public class HomeFragment extends BaseFragment {
    /**
     * Passed to the child feed as its channelId argument.
     */
    public static final int NEWS_CHANNEL = 1022;

    public NewsViewModel viewModel;
    public TextView coinView;
    public TextView bubbleView;
    public TextView tipView;
    /** The bubble task on show, null when the server has none left. */
    public MTaskItem bubbleTask;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news_home, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        coinView = view.findViewById(R.id.news_coin);
        bubbleView = view.findViewById(R.id.news_bubble);
        tipView = view.findViewById(R.id.news_tip);
        bubbleView.setOnClickListener(this::onBubbleClick);

        // Scoped to this fragment, so the model and its last data survive a view rebuild and are
        // redelivered to the new observers.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(NewsViewModel.class);
        // getViewLifecycleOwner ties each observer to the current view, so a rebuilt view does not
        // stack a second set of observers.
        viewModel.getUserCenterData().observe(getViewLifecycleOwner(), this::showUserCenter);
        viewModel.getTaskBubbleData().observe(getViewLifecycleOwner(), this::showTaskBubble);
        // Boolean.TRUE.equals treats a value that is not yet set, or null, as hidden.
        viewModel.bubbleVisible.observe(getViewLifecycleOwner(),
                visible -> bubbleView.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE));
        viewModel.tipVisible.observe(getViewLifecycleOwner(),
                visible -> tipView.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE));

        // After recreation the child manager already restores the feed, so adding it only when the
        // container is empty avoids a second feed.
        if (getChildFragmentManager().findFragmentById(R.id.news_container) == null) {
            NewsItemFragment news = new NewsItemFragment();
            Bundle args = new Bundle();
            args.putInt("channelId", NEWS_CHANNEL);
            args.putBoolean("isVideo", false);
            news.setArguments(args);
            // Allows the commit even after state is saved, accepting that this add could then be
            // lost.
            getChildFragmentManager().beginTransaction().add(R.id.news_container, news).commitAllowingStateLoss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // MainActivity also calls this by hand when the tab is shown again.
        if (getView() != null) {
            reload();
        }
    }

    /**
     * The two requests are independent and may finish in either order; each updates only its own
     * part of the header.
     */
    public final void reload() {
        loadUserCenter();
        loadTaskBubble();
    }

    private void showUserCenter(MMyCenter data) {
        if (data != null) {
            // The coins shown here are the credits; todaycoin goes to AppState's coin value and
            // credits to its money value.
            coinView.setText(data.getCredits());
            // Kept in AppState as MyCenterCallback keeps it: the earn tab's header reads it there.
            AppState.getInstance().setCoins(data.getTodaycoin());
            AppState.getInstance().setMoney(data.getCredits());
        }
    }

    private void showTaskBubble(MTaskBubbleData data) {
        // Cleared first, so an empty or missing list leaves no stale task for a click or setEcpm
        // to claim.
        bubbleTask = null;
        if (data != null && data.getTask_list() != null && !data.getTask_list().isEmpty()) {
            // Only the first listed task is used; a list of three shows and claims just the first.
            bubbleTask = data.getTask_list().get(0);
            bubbleView.setText("+" + bubbleTask.getAmount());
            tipView.setText(bubbleTask.getDesc());
        }
        // Bubble and tip are shown or hidden together, both following whether a task was found.
        viewModel.bubbleVisible.setValue(bubbleTask != null);
        viewModel.tipVisible.setValue(bubbleTask != null);
    }

    private void onBubbleClick(View view) {
        if (bubbleTask == null) {
            return;
        }
        // The tip hides at once, but bubbleTask is kept because setEcpm needs it after the ad; the
        // host activity must be a MainActivity for the cast that follows.
        viewModel.tipVisible.setValue(false);
        ((MainActivity) getActivity()).playRewardAd(bubbleTask.getType(), "fra_0");
    }

    public final void loadUserCenter() {
        AdApiService service = ApiClient.getInstance().create(AdApiService.class);
        ApiClient.getInstance().request(service.getMyCenter(buildRequest(new BaseBean<>())),
                new ResultCallback<BaseResultBean<MMyCenter>>() {
                    @Override
                    public void onSuccess(BaseResultBean<MMyCenter> resp) {
                        if (resp.doesSuccess()) {
                            // Only the model is updated here; the observer draws it, and if the
                            // view is gone the value waits for the next view's observers.
                            viewModel.setUserCenterData(resp.getData());
                        } else {
                            AppLog.log("NewsHomeFragment", "getMyCenter 失败");
                        }
                    }
                });
    }

    public final void loadTaskBubble() {
        AdApiService service = ApiClient.getInstance().create(AdApiService.class);
        ApiClient.getInstance().request(service.getTaskBubble(buildRequest(new BaseBean<>())),
                new ResultCallback<BaseResultBean<MTaskBubbleData>>() {
                    @Override
                    public void onSuccess(BaseResultBean<MTaskBubbleData> resp) {
                        if (resp.doesSuccess()) {
                            viewModel.setTaskBubbleData(resp.getData());
                        } else {
                            AppLog.log("NewsHomeFragment", "getTaskBubble 失败");
                        }
                    }
                });
    }

    /**
     * Claims the bubble task the ad was played for, with the ad's eCPM, then reloads.
     */
    public void setEcpm(String ecpm) {
        // Without a task, as when the bubble list came back empty after the click, the eCPM is
        // dropped and nothing is claimed.
        if (bubbleTask == null) {
            return;
        }
        AdApiService service = ApiClient.getInstance().create(AdApiService.class);
        ApiClient.getInstance().request(
                service.taskReward(buildRequest(new CTaskRewardLogid(bubbleTask.getId(), 0L, ecpm))),
                new ResultCallback<BaseResultBean<MTaskBean>>() {
                    @Override
                    public void onSuccess(BaseResultBean<MTaskBean> resp) {
                        if (resp.doesSuccess()) {
                            // The local coin total grows by the claimed amount at once, before
                            // reload fetches the server totals.
                            AppState.getInstance().addCoins(resp.getData().getAmount());
                            ToastUtils.showShortToast("恭喜获得" + resp.getData().getAmount() + "金币");
                        } else {
                            ToastUtils.showShortToast(resp.getMsg());
                        }
                        // Reload follows success and failure alike, so a claimed or refused bubble
                        // is replaced from the server; it is skipped once the view is gone.
                        if (getView() != null) {
                            reload();
                        }
                    }
                });
    }
}
