/*
 * View callbacks for a registration result, uploaded file results and an organisation record.
 */
package app.org.api2;

import com.norvatro.appsign.common.bean.UploadFileResultBean;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.org.bean.OrgRegisterBean;

import java.util.List;

import base.BaseLoadingView;

public interface OrgInfoRegisterView extends BaseLoadingView {

    /**
     * Receives an OrgRegisterBean, the type that OrgInfoRegisterApi.saveOrgRegister emits.
     */
    void showOrgRegister(OrgRegisterBean orgRegisterBean);

    void showUploadedFiles(List<UploadFileResultBean> uploadFileResultBeans);

    void showOrgInfo(OrgInfoBean orgInfoBean);

}
