/*
 * Callbacks for the personal template seal screen: the dictionary entries to choose from, the
 * content state, an existing-seal dialog, and submission.
 */
package contract;

import com.norvatro.appsign.common.bean.DictionaryBean;

import java.util.List;

import base.BaseLoadingView;

/**
 * Making a personal seal from a template.
 */
public interface UserMakeSealView extends BaseLoadingView {

    void onDictionaryLoaded(List<DictionaryBean> dictionaryBeans);

    void showContent();

    void showSealExistsDialog();

    void submitSeal();
}
