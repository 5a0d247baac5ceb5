// Stand-in for RxDownload3's download mission (zlc.season.rxdownload3), under the name VersionDialogActivity uses:
// the URL to fetch; g(true) lets a new download overwrite a file already downloaded for it.
package j.a.a.b;

public class i_2 {
    private final String url;
    private boolean overwrite;

    public i_2(String url) {
        this.url = url;
    }

    public void g(boolean overwrite) {
        this.overwrite = overwrite;
    }

    public String getUrl() {
        return url;
    }

    public boolean isOverwrite() {
        return overwrite;
    }
}
