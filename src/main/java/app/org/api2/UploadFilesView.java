/*
 * Callback that passes a list of UploadFileResultBean to a view extending BaseLoadingView.
 */
package app.org.api2;

import com.norvatro.appsign.common.bean.UploadFileResultBean;

import java.util.List;

import base.BaseLoadingView;

public interface UploadFilesView extends BaseLoadingView {

    void showUploadedFiles(List<UploadFileResultBean> files);

}
