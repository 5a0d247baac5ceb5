// Stand-in for an RxDownload3 download state (zlc.season.rxdownload3): downloading.
package zlc.season.rxdownload3.core;

public class Downloading extends Status {
    public Downloading(long downloadSize, long totalSize) {
        super(downloadSize, totalSize);
    }
}
