package com.norvatro.appsign.org.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;

/**
 * Holds no model or view of its own. It only passes null to the base class.
 */
public class OrgMemberListPresenter extends BasePresenter<Object, Object> {

    protected OrgMemberListPresenter() {
        super(null);
    }
}
