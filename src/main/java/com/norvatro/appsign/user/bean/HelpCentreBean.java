/*
 * Pairs a name with a list of DictionaryBean entries. The setter stores and the getter returns the
 * same list reference, so edits made through one are seen through the other.
 */
package com.norvatro.appsign.user.bean;

import com.norvatro.appsign.common.bean.DictionaryBean;

import java.io.Serializable;
import java.util.List;

public class HelpCentreBean implements Serializable {
    private List<DictionaryBean> dictList;
    private String name;

    public List<DictionaryBean> getDictList() {
        return dictList;
    }

    public String getName() {
        return name;
    }

    public void setDictList(List<DictionaryBean> dictList) {
        this.dictList = dictList;
    }

    public void setName(String name) {
        this.name = name;
    }
}
