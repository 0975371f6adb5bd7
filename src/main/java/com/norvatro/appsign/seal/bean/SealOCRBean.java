/*
 * Holds the result of an ocrScan request: a status string and a tips message, both text and null
 * until set.
 */
package com.norvatro.appsign.seal.bean;

public class SealOCRBean {

    private String ocrStatus;
    private String tips;

    public String getOcrStatus() {
        return ocrStatus;
    }

    public String getTips() {
        return tips;
    }

    public void setOcrStatus(String ocrStatus) {
        this.ocrStatus = ocrStatus;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
