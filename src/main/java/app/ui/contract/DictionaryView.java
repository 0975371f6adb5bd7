/*
 * Loading view with a single callback that receives a list of DictionaryBean entries.
 */
package app.ui.contract;

import com.norvatro.appsign.common.bean.DictionaryBean;

import java.util.List;

import base.BaseLoadingView;

public interface DictionaryView extends BaseLoadingView {

    void showDictionary(List<DictionaryBean> dictionaryBean);
}
