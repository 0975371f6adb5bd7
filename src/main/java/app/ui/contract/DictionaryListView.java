package app.ui.contract;

import com.norvatro.appsign.common.bean.DictionaryBean;

import java.util.List;

import base.BaseView;

public interface DictionaryListView extends BaseView {
    /**
     * Extends BaseView, so no loading callbacks are required here.
     */
    void showDictionaryList(List<DictionaryBean> dictionaryBean);
}
