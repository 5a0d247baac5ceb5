// Stand-in for an RxDownload3 download state (zlc.season.rxdownload3): waiting.
package zlc.season.rxdownload3.core;

public class Waiting extends Status {
    public Waiting(long downloadSize, long totalSize) {
        super(downloadSize, totalSize);
    }
}
