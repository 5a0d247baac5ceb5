// Stand-in for an RxDownload3 download state (zlc.season.rxdownload3): failed.
package zlc.season.rxdownload3.core;

public class Failed extends Status {
    public Failed(long downloadSize, long totalSize) {
        super(downloadSize, totalSize);
    }
}
