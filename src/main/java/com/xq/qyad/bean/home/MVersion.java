/*
 * Answer of the version check. need_update is an int flag, and the nested Version carries the
 * number, the description and the download address as strings.
 */
package com.xq.qyad.bean.home;

/** The version check: need_update 1 when the server offers a newer build, described by version. */
public class MVersion {
    private int need_update;
    private Version version;

    public int getNeed_update() {
        return need_update;
    }

    public Version getVersion() {
        return version;
    }

    /**
     * version is null when the answer omits it, so check it before reading its fields.
     */
    public static class Version {
        private String version_num;
        private String update_desc;
        private String download_url;

        public String getVersion_num() {
            return version_num;
        }

        public String getUpdate_desc() {
            return update_desc;
        }

        public String getDownload_url() {
            return download_url;
        }
    }
}
