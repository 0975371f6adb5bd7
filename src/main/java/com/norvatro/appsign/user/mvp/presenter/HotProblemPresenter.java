package com.norvatro.appsign.user.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;

public class HotProblemPresenter extends BasePresenter<Object, Object> {

    protected HotProblemPresenter() {
        // Protected constructor with a single null argument. This presenter starts no requests.
        super(null);
    }
}
