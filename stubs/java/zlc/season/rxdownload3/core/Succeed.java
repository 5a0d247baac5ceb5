// Stand-in for an RxDownload3 download state (zlc.season.rxdownload3): succeeded (the whole file is on disk).
package zlc.season.rxdownload3.core;

public class Succeed extends Status {
    public Succeed(long downloadSize, long totalSize) {
        super(downloadSize, totalSize);
    }
}
