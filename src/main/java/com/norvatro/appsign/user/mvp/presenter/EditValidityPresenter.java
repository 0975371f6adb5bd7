package com.norvatro.appsign.user.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;

public class EditValidityPresenter extends BasePresenter<Object, Object> {

    /**
     * Protected constructor with a single null argument. This presenter starts no requests.
     */
    protected EditValidityPresenter() {
        super(null);
    }
}
