package com.norvatro.appsign.common.bean;

/**
 * A stored file: its id, which the other calls take, and the URL it is served at.
 */
public class UploadFileResultBean {

    private String fileId;
    private String fileUrl;

    public String getFileId() {
        return fileId;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
