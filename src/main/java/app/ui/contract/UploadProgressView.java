/*
 * Loading view that receives lists of UploadFileResultBean progress, plus a call with no arguments
 * that hides the upload dialog.
 */
package app.ui.contract;

import com.norvatro.appsign.common.bean.UploadFileResultBean;

import java.util.List;

import base.BaseLoadingView;

public interface UploadProgressView extends BaseLoadingView {
    void showUploadProgress(List<UploadFileResultBean> progress);
    void hideUploadDialog();
}
