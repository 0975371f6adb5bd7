package contract;

import com.norvatro.appsign.seal.bean.SealTypeBean;

import java.util.List;

import base.BaseLoadingView;

/**
 * Making a personal seal from a photograph of the stamped seal.
 */
public interface UserScanSealView extends BaseLoadingView {

    void onSealTypesLoaded(List<SealTypeBean> data);

    void showContent();

    void onSignImageSelected(String signImage);

    void showScannedImage(String photoPath);

    void showSealExistsDialog();

    void submitSeal();
}
