/*
 * Serializable tree node for dictionary entries. Each node carries its own code, key, value,
 * parent id, sort, flags and icon as strings, and may hold a list of child nodes of the same type,
 * so the tree can nest to any depth. Two extra booleans, hideDivider and selected, are separate
 * from the string data and default to false.
 */
package com.norvatro.appsign.common.bean;

import java.io.Serializable;
import java.util.List;

public class DictionaryBean implements Serializable {
    private String code;
    private String dictKey;
    private String dictValue;
    private String id;
    /**
     * isDeleted and isSealed are strings, not booleans; their getters return the raw text.
     */
    private String isDeleted;
    private String isSealed;
    /**
     * Links a node to its parent by id. Nothing here checks that it matches the enclosing node in
     * children.
     */
    private String parentId;
    private String remark;
    /**
     * sort is text, so ordering by it compares characters: "10" comes before "9".
     */
    private String sort;
    private String tenantId;
    private String icon;

    /**
     * Null for a leaf until set. The getter returns this same list reference.
     */
    private List<DictionaryBean> children;

    /**
     * Defaults to false; no string field fills it.
     */
    private boolean hideDivider;

    /**
     * Defaults to false and changes only through setSelected.
     */
    private boolean selected;

    public List<DictionaryBean> getChildren() {
        return children;
    }

    public String getCode() {
        return code;
    }

    public String getDictKey() {
        return dictKey;
    }

    public String getDictValue() {
        return dictValue;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public String getIsSealed() {
        return isSealed;
    }

    public String getParentId() {
        return parentId;
    }

    public String getRemark() {
        return remark;
    }

    public String getSort() {
        return sort;
    }

    public String getTenantId() {
        return tenantId;
    }

    public boolean isHideDivider() {
        return hideDivider;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Stores the given list reference without copying it.
     */
    public void setChildren(List<DictionaryBean> children) {
        this.children = children;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDictKey(String dictKey) {
        this.dictKey = dictKey;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }

    public void setHideDivider(boolean hideDivider) {
        this.hideDivider = hideDivider;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsSealed(String isSealed) {
        this.isSealed = isSealed;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
}
