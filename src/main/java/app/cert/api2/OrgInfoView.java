package app.cert.api2;

import com.norvatro.appsign.cert.bean.CertPlatformBean;
import com.norvatro.appsign.common.contract.OrgInfoBean;

import java.util.List;

import base.BaseLoadingView;

public interface OrgInfoView extends BaseLoadingView {
    /**
     * Organisation details arrive here; the matching platform list comes separately through
     * showOrgPlatforms.
     */
    void showOrgInfo(OrgInfoBean bean);
    /**
     * 展示平台查询结果
     * @param platformList 平台列表
     */
    void showOrgPlatforms(List<CertPlatformBean> platformList);

    /**
     * Shows the failure on the screen's error page.
     */
    void showError(String errorMsg);
}
