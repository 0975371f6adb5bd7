/*
 * Holds the reply of a verification request as five strings: a certify id, a code, a message, an
 * outer order number and a request id. Each has a plain getter and setter, and each stays null
 * until set.
 */
package com.norvatro.appsign.common.bean;

public class FaceVerifyBean {

    private String certifyId;
    /**
     * code is a string, so compare it with equals.
     */
    private String code;
    private String message;
    private String outerOrderNo;
    private String requestId;

    public String getCertifyId() {
        return certifyId;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getOuterOrderNo() {
        return outerOrderNo;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setCertifyId(String certifyId) {
        this.certifyId = certifyId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOuterOrderNo(String outerOrderNo) {
        this.outerOrderNo = outerOrderNo;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
