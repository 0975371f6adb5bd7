/*
 * Four public String fields with no accessors. Callers read and write them directly.
 */
package com.norvatro.appsign.cert.bean;

public class PayResultBean {

    public String protocolUrl;
    public String payStatus;
    public String currentTime;
    public String protocolVersion;

}
