/*
 * View callbacks for uploaded file results, an organisation record, and a save outcome.
 */
package app.org.api2;

import com.norvatro.appsign.common.bean.UploadFileResultBean;
import com.norvatro.appsign.common.contract.OrgInfoBean;

import java.util.List;

import base.BaseLoadingView;

public interface OrgInfoSaveView extends BaseLoadingView {

    void showUploadedFiles(List<UploadFileResultBean> files);

    void showOrgInfo(OrgInfoBean orgInfoBean);

    /**
     * Takes no argument, so no result data reaches the view through this call.
     */
    void showSaveSuccess();

}
