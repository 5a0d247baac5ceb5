// Stand-in for an RxDownload3 download state (zlc.season.rxdownload3), under the name VersionDialogActivity uses:
// suspended.
package j.a.a.b;

public class u extends s {
    public u(long downloadSize, long totalSize) {
        super(downloadSize, totalSize);
    }
}
