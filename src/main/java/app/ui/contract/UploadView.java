/*
 * Loading view for an upload screen, with callbacks for a UserInfo, a list of UploadFileResultBean
 * results, and a CommonBean result.
 */
package app.ui.contract;

import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.bean.UploadFileResultBean;
import com.norvatro.appsign.common.contract.UserInfo;

import java.util.List;

import base.BaseLoadingView;

public interface UploadView extends BaseLoadingView {
    void showUploadUserInfo(UserInfo userInfo);

    void showUploadResult(List<UploadFileResultBean> fileResultBeans);

    void showUploadCommonResult(CommonBean commonBean);
}
