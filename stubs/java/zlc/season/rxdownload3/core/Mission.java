// Stand-in for RxDownload3's download mission (zlc.season.rxdownload3): the URL to fetch; setOverwrite(true) lets
// a new download overwrite a file already downloaded for it.
package zlc.season.rxdownload3.core;

public class Mission {
    private final String url;
    private boolean overwrite;

    public Mission(String url) {
        this.url = url;
    }

    public void setOverwrite(boolean overwrite) {
        this.overwrite = overwrite;
    }

    public String getUrl() {
        return url;
    }

    public boolean isOverwrite() {
        return overwrite;
    }
}
