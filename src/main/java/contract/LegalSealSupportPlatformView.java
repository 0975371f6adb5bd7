package contract;

import com.norvatro.appsign.common.contract.PlatformInfoBean;

import java.util.List;

import base.BaseLoadingView;

/**
 * The platforms that accept the legal representative's seal.
 */
public interface LegalSealSupportPlatformView extends BaseLoadingView {

    void showPlatformList(List<PlatformInfoBean> platformInfoBeans);

    void showError(String errorTips);
}
