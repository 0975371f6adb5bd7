/*
 * Callbacks for the photographed seal screen: the seal types, the uploaded image id and picture,
 * the outcome of the scan check, and the jump to authorisation.
 */
package contract;

import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.seal.bean.SealTypeBean;

import java.util.List;

import base.BaseLoadingView;

/**
 * Making an organisation seal from a photograph of the stamped seal.
 */
public interface OrgScanSealView extends BaseLoadingView {

    void showSealTypes(List<SealTypeBean> sealTypes);

    void showContent();

    void setUploadedImageId(String imageId);

    void showSealImage(String imgPath);

    void showSealExists();

    void submitSeal();

    /**
     * Used when the scan succeeds but needs confirmation; the message and the seal image are shown
     * together.
     */
    void showScanConfirm(String message, String sealImage);

    /**
     * Receives only the failure message to show.
     */
    void showScanFailed(String message);

    void navigateToOrgAuth(ApplyStatusBean applyStatus, String applyCode);
}
