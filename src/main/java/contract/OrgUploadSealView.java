/*
 * Callbacks for the uploaded-image seal screen: seal types, the picked image, an existing seal,
 * upload, the OCR check's remake or failure dialogs, and authorisation.
 */
package contract;

import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.seal.bean.SealTypeBean;

import java.util.List;

import base.BaseLoadingView;

/**
 * Making an organisation seal from an uploaded image.
 */
public interface OrgUploadSealView extends BaseLoadingView {

    void showSealTypes(List<SealTypeBean> data);

    void showContent();

    void showSealImage(String imagePath);

    void showSealAlreadyExists();

    void uploadSeal();

    /**
     * Receives the message together with the image path, so the dialog can show the image being
     * remade.
     */
    void showSealRemakeDialog(String message, String imagePath);

    void showCheckFailDialog(String message);

    void navigateToOrgAuth(ApplyStatusBean userApplyInfo, String from);
}
