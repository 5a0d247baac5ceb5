/*
 * Builds a form or JSON POST, sends it through one shared OkHttpClient and returns the body text,
 * throwing on a non-2xx status.
 */
package app.net;

import android.os.Looper;

import app.ad.activity.BaseActivity;
import app.util.EncodeUtils;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Blocking HTTP posts for the quiz, idiom and WeChat bind screens. Called from the UI thread, the
 * call runs on a worker thread and the caller waits for its answer.
 */
public class HttpUtils {
    private static final OkHttpClient client = new OkHttpClient();
    private static final ExecutorService worker = Executors.newCachedThreadPool();

    /**
     * Leading and trailing whitespace of the encoded text is removed before it is returned.
     */
    public static String encrypt(String text) {
        return EncodeUtils.encodeText(text).trim();
    }

    public static String postForm(String url, Map<String, Object> params) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            // Each value goes through String.valueOf, so a null value is sent as the text null and
            // numbers as their decimal text.
            form.add(e.getKey(), String.valueOf(e.getValue()));
        }
        return execute(new Request.Builder().url(url).post(form.build()).build());
    }

    public static String postJson(String url, Object body) throws Exception {
        return execute(new Request.Builder().url(url).post(BaseActivity.getRequestBody(body)).build());
    }

    private static String execute(Request request) throws Exception {
        Callable<String> call = () -> {
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                // The body is read inside try-with-resources, because the response is closed once
                // the block exits.
                return response.body().string();
            }
        };
        // On the main thread the call runs on the pool while the caller waits in get, and failures
        // arrive wrapped in ExecutionException; on any other thread it runs inline and throws
        // directly.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return worker.submit(call).get();
        }
        return call.call();
    }
}
