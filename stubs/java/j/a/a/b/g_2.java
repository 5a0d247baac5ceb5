// Stand-in for an RxDownload3 download state (zlc.season.rxdownload3), under the name VersionDialogActivity uses:
// failed.
package j.a.a.b;

public class g_2 extends s {
    public g_2(long downloadSize, long totalSize) {
        super(downloadSize, totalSize);
    }
}
