/* Stand-in for the not-served veldavan face/NFC SDK (com.veldavan.face): only the members this app calls. */
package com.veldavan.face.config;

/** Upload settings of a face capture; captureConfig is the capture part, as JSON text. */
public class Upload {
    public String captureConfig;
}
