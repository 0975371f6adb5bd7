package com.norvatro.appsign.org.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;

/**
 * No API or view is bound here; the base constructor receives only null.
 */
public class OrgTransferManagerPresenter extends BasePresenter<Object, Object> {
    protected OrgTransferManagerPresenter() {
        super(null);
    }
}
