/*
 * Loading view with three independent callbacks, which deliver a DictionaryBean list, a list of
 * UploadFileResultBean upload results, and a CommonBean result.
 */
package app.ui.contract;

import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.bean.DictionaryBean;
import com.norvatro.appsign.common.bean.UploadFileResultBean;

import java.util.List;

import base.BaseLoadingView;

public interface DictionaryUploadView extends BaseLoadingView {
    void showDictionaryUpload(List<DictionaryBean> dictionaryBean);

    void showUploadedDictionary(List<UploadFileResultBean> fileResultBeans);

    void showUploadedCommon(CommonBean commonBean);
}
