/*
 * Common base screen. The lifecycle overrides only call super. getRequestBody serializes any
 * object with GsonUtils into a JSON body with a utf-8 media type, and both AppInitializer and
 * BaseFragment build their bodies through it.
 */
package app.ad.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.net.ApiClient;
import app.util.GsonUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Base of every screen: builds the JSON request bodies of the API calls and gives the callback
 * type that ApiClient.request hands the results to.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public static RequestBody getRequestBody(Object bean) {
        // Being static, it works without a screen instance; AppInitializer passes it an empty
        // BaseBean.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(bean));
    }

    /** A result callback bound to this screen. */
    public class ApiCallback<T> extends ApiClient.Callback<T> {
        public ApiCallback() {
        }
    }
}
