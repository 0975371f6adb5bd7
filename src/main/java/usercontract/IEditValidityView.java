package usercontract;

import base.BaseLoadingView;

/**
 * The ID-card validity screen: told when the new date is saved.
 */
public interface IEditValidityView extends BaseLoadingView {

    void onSaveSuccess(String message);
}
