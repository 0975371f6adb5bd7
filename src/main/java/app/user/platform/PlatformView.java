/*
 * Receives either a PlatformInfoBean list via showPlatformInfo or a message string via showError.
 */
package app.user.platform;

import com.norvatro.appsign.common.contract.PlatformInfoBean;

import java.util.List;

import base.BaseLoadingView;

public interface PlatformView extends BaseLoadingView {
    void showPlatformInfo(List<PlatformInfoBean> platformInfoList);

    void showError(String message);
}
