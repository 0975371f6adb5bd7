/* Stand-in for the not-served XUpdate library (com.xuexiang.xupdate): only the members this app calls. */
package com.xuexiang.xupdate.entity;

import java.io.Serializable;

/** Where a new version's package is downloaded from and to. */
public class DownloadEntity implements Serializable {
    private String downloadUrl;
    private String cacheDir;
    private String md5;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public DownloadEntity setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    /** The folder the package is saved in (null: the app decides). */
    public String getCacheDir() {
        return cacheDir;
    }

    public DownloadEntity setCacheDir(String cacheDir) {
        this.cacheDir = cacheDir;
        return this;
    }

    /** The package's expected MD5 (null: not checked). */
    public String getMd5() {
        return md5;
    }

    public DownloadEntity setMd5(String md5) {
        this.md5 = md5;
        return this;
    }
}
