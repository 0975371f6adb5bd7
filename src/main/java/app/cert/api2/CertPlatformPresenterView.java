package app.cert.api2;

import com.norvatro.appsign.cert.bean.CertPlatformBean;

import java.util.List;

import mvp.BaseView;

/**
 * Receives platform query results; extends BaseView rather than BaseLoadingView.
 */
public interface CertPlatformPresenterView extends BaseView {

    /**
     * 展示平台查询结果
     * @param platformList 平台列表
     */
    void showPlatforms(List<CertPlatformBean> platformList);
}
