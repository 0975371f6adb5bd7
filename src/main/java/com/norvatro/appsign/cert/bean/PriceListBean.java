/*
 * Holds one price option as sixteen String fields plus a selected flag, each with a plain getter
 * and setter. Prices, terms and flag-named fields such as isDiscount and isActivity stay as text,
 * so totals or comparisons need parsing. It is Serializable, with only String and boolean fields.
 * CertPayModel.fetchPriceList emits lists of it. CertPayModel.createPayOrder takes isDiscount,
 * isActivity and payTerm as Strings too, so values from here can be passed there unchanged.
 */
package com.norvatro.appsign.cert.bean;

import java.io.Serializable;

public class PriceListBean implements Serializable {
    private String caType;
    private String calculateEndTime;
    /**
     * certPrice and originalPrice are independent. Nothing keeps certPrice at or below
     * originalPrice, so a caller must compute and check any discount shown from them.
     */
    private String certPrice;
    private String extendDesc;
    private String isActivity;
    private String isDiscount;
    private String originalPrice;
    private String payServiceName;
    /**
     * This is a String here but an int in CalculateAmountBean. Moving a term between the two needs
     * Integer.parseInt, which throws NumberFormatException on null or non-numeric text.
     */
    private String payTerm;
    private String payType;
    private String platformCode;
    private String priceConfigId;
    private String priceUnit;
    private String priceType;
    private String productDesc;
    private String unitPriceDesc;
    /**
     * Starts false and changes only via setSelected. The other fields never affect it.
     */
    private boolean selected;

    public String getCaType() {
        return caType;
    }

    public String getCalculateEndTime() {
        return calculateEndTime;
    }

    public String getCertPrice() {
        return certPrice;
    }

    public String getExtendDesc() {
        return extendDesc;
    }

    public String getIsActivity() {
        return isActivity;
    }

    public String getIsDiscount() {
        return isDiscount;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getPayServiceName() {
        return payServiceName;
    }

    public String getPayTerm() {
        return payTerm;
    }

    public String getPayType() {
        return payType;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public String getPriceConfigId() {
        return priceConfigId;
    }

    public String getPriceType() {
        return priceType;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getUnitPriceDesc() {
        return unitPriceDesc;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCaType(String caType) {
        this.caType = caType;
    }

    public void setCalculateEndTime(String calculateEndTime) {
        this.calculateEndTime = calculateEndTime;
    }

    public void setCertPrice(String certPrice) {
        this.certPrice = certPrice;
    }

    public void setExtendDesc(String extendDesc) {
        this.extendDesc = extendDesc;
    }

    public void setIsActivity(String isActivity) {
        this.isActivity = isActivity;
    }

    public void setIsDiscount(String isDiscount) {
        this.isDiscount = isDiscount;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPayServiceName(String payServiceName) {
        this.payServiceName = payServiceName;
    }

    public void setPayTerm(String payTerm) {
        this.payTerm = payTerm;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public void setPriceConfigId(String priceConfigId) {
        this.priceConfigId = priceConfigId;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setUnitPriceDesc(String unitPriceDesc) {
        this.unitPriceDesc = unitPriceDesc;
    }

}
