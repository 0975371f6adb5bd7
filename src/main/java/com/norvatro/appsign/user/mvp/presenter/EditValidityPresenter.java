package com.norvatro.appsign.user.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.user.R;

import base.BaseApi;
import usercontract.IEditValidityView;

public class EditValidityPresenter extends BasePresenter<BaseApi, IEditValidityView> {

    public EditValidityPresenter(BaseApi model, IEditValidityView rootView) {
        super(model, rootView);
    }

    /**
     * The app's services offer no endpoint that stores the ID card's expiry date, so nothing is
     * sent: the user is told that this is not available.
     */
    public void updateExpireDate(String expireDate) {
        mRootView.hideLoading();
        mRootView.showMessage(mRootView.getActivity().getString(R.string.user_not_available));
    }
}
