/*
 * Loading view with two independent callbacks: one receives an AccountRetrieveBean result and the
 * other a list of DictionaryBean entries.
 */
package app.ui.contract;

import com.norvatro.appsign.common.bean.DictionaryBean;
import com.norvatro.appsign.user.bean.AccountRetrieveBean;

import java.util.List;

import base.BaseLoadingView;

public interface AccountRetrieveView extends BaseLoadingView {
    void showAccountRetrieve(AccountRetrieveBean bean);
    void showDictionaries(List<DictionaryBean> dictionaries);
}
