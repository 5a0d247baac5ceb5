// Stand-in for an RxDownload3 download state (zlc.season.rxdownload3), under the name VersionDialogActivity uses:
// succeeded (the whole file is on disk).
package j.a.a.b;

public class t extends s {
    public t(long downloadSize, long totalSize) {
        super(downloadSize, totalSize);
    }
}
