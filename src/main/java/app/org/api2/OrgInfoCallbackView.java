/*
 * View callbacks for a registration result, a list of uploaded file results and one organisation
 * record.
 */
package app.org.api2;

import com.norvatro.appsign.common.bean.UploadFileResultBean;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.org.bean.OrgRegisterBean;

import java.util.List;

import base.BaseLoadingView;

public interface OrgInfoCallbackView extends BaseLoadingView {

    /**
     * Named showRegister here, while OrgInfoRegisterView names its OrgRegisterBean callback
     * showOrgRegister.
     */
    void showRegister(OrgRegisterBean register);

    void showUploadedFiles(List<UploadFileResultBean> uploadFileResultBeans);

    void showOrgInfo(OrgInfoBean orgInfoBean);

}
