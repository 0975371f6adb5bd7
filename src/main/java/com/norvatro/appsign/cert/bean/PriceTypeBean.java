package com.norvatro.appsign.cert.bean;

import java.io.Serializable;

/**
 * One price group of a platform's catalogue (per year, per use ...): caPriceType is its code and
 * desc the tab text. selected marks the tab shown on the pay screen.
 */
public class PriceTypeBean implements Serializable {
    private String caPriceType;
    private String desc;
    private boolean selected;

    public String getCaPriceType() {
        return caPriceType;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCaPriceType(String caPriceType) {
        this.caPriceType = caPriceType;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
