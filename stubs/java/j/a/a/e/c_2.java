// Stand-in for RxDownload3's dispose helper (zlc.season.rxdownload3), under the name VersionDialogActivity uses.
package j.a.a.e;

import io.reactivex.disposables.Disposable;

public final class c_2 {
    private c_2() {
    }

    /** Disposes the subscription if there is one still running. */
    public static void a(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
