package app.ui.contract;

import com.norvatro.appsign.common.bean.DictionaryBean;

import java.util.List;

import base.BaseLoadingView;

public interface DictionaryListView extends BaseLoadingView {
    /**
     * Extends BaseLoadingView, so no loading callbacks are required here.
     */
    void showDictionaryList(List<DictionaryBean> dictionaryBean);

    void showError(String errorTips);
}
