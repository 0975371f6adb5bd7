/*
 * Loading view with two independent callbacks, one for a DictionaryBean list and one for a
 * ConfigBean.
 */
package app.ui.contract;

import com.norvatro.appsign.common.bean.ConfigBean;
import com.norvatro.appsign.common.bean.DictionaryBean;

import java.util.List;

import base.BaseLoadingView;

public interface ConfigView extends BaseLoadingView {
    void showConfigDictionary(List<DictionaryBean> dictionaryBean);
    void showConfig(ConfigBean configBean);
}
