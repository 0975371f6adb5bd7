/*
 * View callbacks for a registration result and a list of uploaded file results, on a view
 * extending BaseLoadingView.
 */
package app.org.api2;

import com.norvatro.appsign.common.bean.UploadFileResultBean;
import com.norvatro.appsign.org.bean.OrgRegisterBean;

import java.util.List;

import base.BaseLoadingView;

public interface OrgRegisterUploadView extends BaseLoadingView {

    void showRegisterResult(OrgRegisterBean result);

    void showUploadedFiles(List<UploadFileResultBean> result);

}
