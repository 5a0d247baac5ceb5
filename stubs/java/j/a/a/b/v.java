// Stand-in for an RxDownload3 download state (zlc.season.rxdownload3), under the name VersionDialogActivity uses:
// waiting.
package j.a.a.b;

public class v extends s {
    public v(long downloadSize, long totalSize) {
        super(downloadSize, totalSize);
    }
}
