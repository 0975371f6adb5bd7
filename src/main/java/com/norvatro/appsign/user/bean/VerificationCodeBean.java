/*
 * Holds the data for an image captcha. It carries an on/off flag as a String, a code id, the base
 * image and the sliding piece as Strings, plus xwidth as an int and yheight as a float. The
 * accessors pass values straight through with no conversion, and unset fields keep their defaults
 * of null or zero.
 */
package com.norvatro.appsign.user.bean;

/**
 * 图形验证码bean
 */
public class VerificationCodeBean {

    private String captchaOnOff;
    private String codeId;
    /**
     * 原图
     */
    private String originalImage;
    /**
     * 滑动图片
     */
    private String slidingImage;
    /**
     * xwidth is an int and yheight is a float, so arithmetic that mixes the two produces float
     * results.
     */
    private int xwidth;
    private float yheight;

    public String getCaptchaOnOff() {
        return captchaOnOff;
    }

    public String getCodeId() {
        return codeId;
    }

    public String getOriginalImage() {
        return originalImage;
    }

    public String getSlidingImage() {
        return slidingImage;
    }

    public int getXwidth() {
        return xwidth;
    }

    public float getYheight() {
        return yheight;
    }

    public void setCaptchaOnOff(String captchaOnOff) {
        this.captchaOnOff = captchaOnOff;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public void setOriginalImage(String originalImage) {
        this.originalImage = originalImage;
    }

    public void setSlidingImage(String slidingImage) {
        this.slidingImage = slidingImage;
    }

    public void setXwidth(int xwidth) {
        this.xwidth = xwidth;
    }

    public void setYheight(float yheight) {
        this.yheight = yheight;
    }
}
