// Stand-in for RxDownload3's download status (zlc.season.rxdownload3), with the members VersionDialogActivity uses:
// getDownloadSize(), getTotalSize() (0 while unknown), percent() as text. Subclasses name the state.
package zlc.season.rxdownload3.core;

import java.util.Locale;

public class Status {
    private final long downloadSize;
    private final long totalSize;

    public Status() {
        this(0, 0);
    }

    public Status(long downloadSize, long totalSize) {
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public String percent() {
        double percent = totalSize > 0 ? downloadSize * 100.0 / totalSize : 0;
        return String.format(Locale.US, "%.2f%%", percent);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + downloadSize + "/" + totalSize + " " + percent() + "]";
    }
}
