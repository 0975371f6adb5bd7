package app.cert.api2;

import com.norvatro.appsign.cert.bean.CertPlatformBean;

import java.util.List;

import base.BaseLoadingView;

/**
 * 数字证书平台列表视图接口
 */
public interface CertPlatformView extends BaseLoadingView {

    /**
     * 展示数字证书平台列表
     *
     * @param platformList 数字证书平台列表
     */
    void showCertPlatforms(List<CertPlatformBean> platformList);

    /**
     * Shows the failure on the screen's error page.
     */
    void showError(String errorMsg);
}
