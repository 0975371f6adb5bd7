package com.norvatro.appsign.org.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;

/**
 * Has no model, view or requests, and is constructed with a null argument.
 */
public class OrgAuthSuccessPresenter extends BasePresenter<Object, Object> {
    protected OrgAuthSuccessPresenter() {
        super(null);
    }
}
