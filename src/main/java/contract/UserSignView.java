package contract;

import base.BaseLoadingView;

/**
 * Making a personal seal from a handwritten signature.
 */
public interface UserSignView extends BaseLoadingView {

    void showSealExistsDialog();

    void saveSignature();
}
