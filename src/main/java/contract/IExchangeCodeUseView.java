package contract;

import base.BaseLoadingView;

/**
 * The screen that redeems a looked-up CD key.
 */
public interface IExchangeCodeUseView extends BaseLoadingView {

    void showSuccessDialog();
}
