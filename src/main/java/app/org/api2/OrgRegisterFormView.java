/*
 * View callbacks for uploaded file results, a registration result, and a submit outcome that
 * carries no data.
 */
package app.org.api2;

import com.norvatro.appsign.common.bean.UploadFileResultBean;
import com.norvatro.appsign.org.bean.OrgRegisterBean;

import java.util.List;

import base.BaseLoadingView;

public interface OrgRegisterFormView extends BaseLoadingView {

    void showUploadedFiles(List<UploadFileResultBean> result);

    void showOrgRegister(OrgRegisterBean result);

    void showSubmitSuccess();

}
