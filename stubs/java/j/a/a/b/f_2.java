// Stand-in for an RxDownload3 download state (zlc.season.rxdownload3), under the name VersionDialogActivity uses:
// downloading.
package j.a.a.b;

public class f_2 extends s {
    public f_2(long downloadSize, long totalSize) {
        super(downloadSize, totalSize);
    }
}
