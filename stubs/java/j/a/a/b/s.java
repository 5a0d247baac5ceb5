// Stand-in for RxDownload3's download status (zlc.season.rxdownload3), under the name VersionDialogActivity uses:
// d() downloaded bytes, e() total bytes (0 while unknown), g() percent text. Subclasses name the state.
package j.a.a.b;

import java.util.Locale;

public class s {
    private final long downloadSize;
    private final long totalSize;

    public s() {
        this(0, 0);
    }

    public s(long downloadSize, long totalSize) {
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }

    public long d() {
        return downloadSize;
    }

    public long e() {
        return totalSize;
    }

    public String g() {
        double percent = totalSize > 0 ? downloadSize * 100.0 / totalSize : 0;
        return String.format(Locale.US, "%.2f%%", percent);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + downloadSize + "/" + totalSize + " " + g() + "]";
    }
}
