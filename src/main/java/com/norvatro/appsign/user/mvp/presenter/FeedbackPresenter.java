package com.norvatro.appsign.user.mvp.presenter;

import com.luck.picture.lib.entity.LocalMedia;
import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.user.R;

import java.util.List;

import base.BaseApi;
import usercontract.IFeedbackView;

public class FeedbackPresenter extends BasePresenter<BaseApi, IFeedbackView> {

    public FeedbackPresenter(BaseApi model, IFeedbackView rootView) {
        super(model, rootView);
    }

    /**
     * The app's services offer no endpoint that takes feedback, so neither the pictures nor the
     * text are sent: the user is told that this is not available.
     */
    public void uploadImages(List<LocalMedia> images) {
        notAvailable();
    }

    public void submitFeedback(String content, String pictureIds) {
        notAvailable();
    }

    private void notAvailable() {
        mRootView.hideLoading();
        mRootView.showMessage(mRootView.getActivity().getString(R.string.user_not_available));
    }
}
