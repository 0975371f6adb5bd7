package app.cert.api2;

import com.norvatro.appsign.cert.bean.CertPlatformBean;

import java.util.List;

import base.BaseLoadingView;

/**
 * Receives platform query results; extends BaseLoadingView rather than BaseLoadingView.
 */
public interface CertPlatformPresenterView extends BaseLoadingView {

    /**
     * 展示平台查询结果
     * @param platformList 平台列表
     */
    void showPlatforms(List<CertPlatformBean> platformList);

    /**
     * Shows the failure on the screen's error page.
     */
    void showError(String errorMsg);
}
