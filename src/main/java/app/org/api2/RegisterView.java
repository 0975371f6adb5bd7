/*
 * Display contract for org registration: the OrgRegisterBean result, a list of uploaded-file
 * results, and authorization time, added to BaseLoadingView.
 */
package app.org.api2;

import com.norvatro.appsign.common.bean.UploadFileResultBean;
import com.norvatro.appsign.common.contract.OrgAuthTimeDetail;
import com.norvatro.appsign.org.bean.OrgRegisterBean;

import java.util.List;

import base.BaseLoadingView;

public interface RegisterView extends BaseLoadingView {

    void showRegisterResult(OrgRegisterBean orgRegisterBean);

    void showUploadedFiles(List<UploadFileResultBean> uploadFileList);

    void showAuthTime(OrgAuthTimeDetail authTimeDetail);
}
