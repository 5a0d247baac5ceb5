// Stand-in for an RxDownload3 download state (zlc.season.rxdownload3): normal (registered, not started).
package zlc.season.rxdownload3.core;

public class Normal extends Status {
    public Normal(long downloadSize, long totalSize) {
        super(downloadSize, totalSize);
    }
}
