// Stand-in for RxDownload3's download manager (zlc.season.rxdownload3), with the members VersionDialogActivity uses:
// INSTANCE.create(mission, autoStart) downloads the mission's URL with OkHttp into the app's cache dir
// (cache/download/) and emits its statuses (Downloading with sizes, then Succeed or Failed);
// INSTANCE.extension(mission, extension) runs ApkInstallExtension on the downloaded file once, emitting its status
// into the same flow.
package zlc.season.rxdownload3;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import zlc.season.rxdownload3.core.Downloading;
import zlc.season.rxdownload3.core.Failed;
import zlc.season.rxdownload3.core.Mission;
import zlc.season.rxdownload3.core.Normal;
import zlc.season.rxdownload3.core.Status;
import zlc.season.rxdownload3.core.Succeed;
import zlc.season.rxdownload3.extension.ApkInstallExtension;

public final class RxDownload {
    public static final RxDownload INSTANCE = new RxDownload();

    private static final String TAG = "Download";
    private final OkHttpClient client = new OkHttpClient();
    /** One task per URL, so missions made again for the same URL share their download and statuses. */
    private final Map<String, Task> tasks = new HashMap<>();

    private static final class Task {
        final File file;
        volatile BehaviorProcessor<Status> statuses = BehaviorProcessor.create();
        volatile boolean running;

        Task(File file) {
            this.file = file;
        }
    }

    private RxDownload() {
    }

    /** The mission's statuses; with autoStart its download starts unless it is already running. */
    public synchronized Flowable<Status> create(Mission mission, boolean autoStart) {
        Task task = task(mission);
        if (autoStart && !task.running) {
            task.running = true;
            // a new run starts a new flow, so its subscribers do not get the last run's final status
            task.statuses.onComplete();
            task.statuses = BehaviorProcessor.create();
            Schedulers.io().scheduleDirect(() -> download(mission, task));
        } else if (!task.statuses.hasValue()) {
            task.statuses.onNext(new Normal(0, 0));
        }
        return task.statuses.onBackpressureLatest();
    }

    /** Runs the extension on the mission's file once it is downloaded; does nothing otherwise. */
    public Maybe<Object> extension(Mission mission, Class<?> extension) {
        return Maybe.fromCallable(() -> {
            if (extension != ApkInstallExtension.class) {
                throw new IllegalArgumentException("unknown extension " + extension);
            }
            synchronized (this) {
                Task task = task(mission);
                if (!(task.statuses.getValue() instanceof Succeed)) {
                    return null;
                }
                Status status = new ApkInstallExtension().install(appContext(), task.file);
                task.statuses.onNext(status);
                return status;
            }
        });
    }

    private synchronized Task task(Mission mission) {
        Task task = tasks.get(mission.getUrl());
        if (task == null) {
            String name = mission.getUrl().replaceAll("[?#].*$", "").replaceAll("^.*/", "");
            File dir = new File(appContext().getCacheDir(), "download");
            task = new Task(new File(dir, name.isEmpty() ? "download.apk" : name));
            tasks.put(mission.getUrl(), task);
        }
        return task;
    }

    private void download(Mission mission, Task task) {
        File file = task.file;
        long done = 0;
        long total = 0;
        try {
            // Any non-empty file already here counts as fully downloaded; no range request resumes
            // a partial file, as RxDownload3 does.
            if (!mission.isOverwrite() && file.length() > 0) {
                done = file.length();
            } else {
                Request request = new Request.Builder().url(mission.getUrl()).build();
                try (Response response = client.newCall(request).execute()) {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    total = Math.max(body.contentLength(), 0);
                    file.getParentFile().mkdirs();
                    if (total > 0) {
                        task.statuses.onNext(new Downloading(0, total));
                    }
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            if (done < total) {
                                task.statuses.onNext(new Downloading(done, total));
                            }
                        }
                    }
                }
            }
            task.running = false;
            task.statuses.onNext(new Succeed(done, done));
        } catch (IOException e) {
            Log.w(TAG, "download failed: " + mission.getUrl(), e);
            file.delete();
            task.running = false;
            task.statuses.onNext(new Failed(done, total));
        }
    }

    /** The application context; the manager is a static object that is handed no context. */
    private static Context appContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application", e);
        }
    }
}
