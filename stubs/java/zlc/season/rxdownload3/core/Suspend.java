// Stand-in for an RxDownload3 download state (zlc.season.rxdownload3): suspended.
package zlc.season.rxdownload3.core;

public class Suspend extends Status {
    public Suspend(long downloadSize, long totalSize) {
        super(downloadSize, totalSize);
    }
}
