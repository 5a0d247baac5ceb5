// Stand-in for an RxDownload3 download state (zlc.season.rxdownload3), under the name VersionDialogActivity uses:
// normal (registered, not started).
package j.a.a.b;

public class k extends s {
    public k(long downloadSize, long totalSize) {
        super(downloadSize, totalSize);
    }
}
