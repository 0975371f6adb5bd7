/*
 * View callbacks for a list of uploaded file results and for a separate empty state.
 */
package app.org.api2;

import com.norvatro.appsign.common.bean.UploadFileResultBean;

import java.util.List;

import base.BaseLoadingView;

public interface UploadView extends BaseLoadingView {

    void showUploadedFiles(List<UploadFileResultBean> list);

    void showUploadEmpty();

}
