/*
 * Loading view that receives the list of UploadFileResultBean results, plus a finished
 * notification that takes no arguments.
 */
package app.ui.contract;

import com.norvatro.appsign.common.bean.UploadFileResultBean;

import java.util.List;

import base.BaseLoadingView;

public interface UploadResultView extends BaseLoadingView {
    void showUploadedFiles(List<UploadFileResultBean> fileResultBeans);

    void onUploadFinished();
}
