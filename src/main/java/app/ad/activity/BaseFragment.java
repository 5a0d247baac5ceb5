/*
 * Fragment base whose buildRequest delegates to BaseActivity.getRequestBody, so fragments and
 * screens build bodies the same way.
 */
package app.ad.activity;

import androidx.fragment.app.Fragment;

import app.net.ApiClient;

import okhttp3.RequestBody;

/**
 * Base of the task list fragment: request bodies and result callbacks as in BaseActivity.
 */
public class BaseFragment extends Fragment {

    public RequestBody buildRequest(Object bean) {
        return BaseActivity.getRequestBody(bean);
    }

    public class ResultCallback<T> extends ApiClient.Callback<T> {
    }
}
