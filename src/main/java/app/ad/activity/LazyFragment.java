/*
 * Keeps one visibility flag, fed by onResume, onPause and onHiddenChanged. setVisible acts only
 * when the flag changes, so the callbacks fire on transitions rather than on every lifecycle
 * event. The view is a FrameLayout holding the inflated content and a hidden, centred ProgressBar.
 */
package app.ad.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * A lazy fragment: it inflates getLayoutRes() and hands the view to initView. onFragmentFirstVisible
 * runs once, the first time the fragment is seen; onFragmentResume/onFragmentPause follow each time
 * it becomes visible or stops being visible (resume/pause and show/hide). showLoading/hideLoading
 * put a progress indicator over the view.
 */
public abstract class LazyFragment extends Fragment {
    private ProgressBar loadingView;
    private boolean firstVisible = true;
    private boolean visible = false;

    public abstract int getLayoutRes();

    public abstract void initView(View view);

    public void onFragmentFirstVisible() {
    }

    public void onFragmentResume() {
    }

    public void onFragmentPause() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // Inflated against root but not attached, so the layout's own params are resolved before
        // it is added.
        View content = inflater.inflate(getLayoutRes(), root, false);
        root.addView(content);
        loadingView = new ProgressBar(inflater.getContext());
        loadingView.setVisibility(View.GONE);
        // The progress bar is added after the content so it draws above it.
        root.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // initView receives the content view, not the wrapping root, and runs before any
        // visibility callback.
        initView(content);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment resumed while hidden stays invisible until onHiddenChanged(false).
        if (!isHidden()) {
            setVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        setVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show or hide changes while not resumed are ignored; the next onResume applies the hidden
        // state.
        if (isResumed()) {
            setVisible(!hidden);
        }
    }

    private void setVisible(boolean nowVisible) {
        // For example, onHiddenChanged(false) arriving after onResume already made the fragment
        // visible returns here with no callback.
        if (nowVisible == visible) {
            return;
        }
        visible = nowVisible;
        if (nowVisible) {
            if (firstVisible) {
                // The flag is cleared before the hook runs, so onFragmentFirstVisible runs once
                // per instance and always before the first onFragmentResume.
                firstVisible = false;
                onFragmentFirstVisible();
            }
            onFragmentResume();
        } else {
            onFragmentPause();
        }
    }

    public void showLoading() {
        // loadingView is null before onCreateView, so calls made earlier do nothing.
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            // bringToFront keeps the bar above any views added to the root after it.
            loadingView.bringToFront();
        }
    }

    public void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }
}
