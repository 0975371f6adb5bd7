package com.norvatro.appsign.common.http;

/**
 * One file of an upload batch: where it lies, what kind of file it is for the backend, and an
 * extra value that goes with it (a seal type or name, or empty). Its JSON names the part.
 */
public class UploadBatchBody {

    public String filePath;
    public String fileName;
    public String fileType;
    public String remark;

    public UploadBatchBody(String filePath, String fileType) {
        this(filePath, fileType, "");
    }

    public UploadBatchBody(String filePath, String fileType, String remark) {
        this.filePath = filePath;
        this.fileType = fileType;
        this.remark = remark;
    }
}
