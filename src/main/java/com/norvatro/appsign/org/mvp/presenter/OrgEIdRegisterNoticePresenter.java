/*
 * Presenter with no requests of its own; its protected constructor passes null to the
 * single-argument BasePresenter constructor.
 */
package com.norvatro.appsign.org.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;

import base.BaseApi;
import base.BaseLoadingView;

public class OrgEIdRegisterNoticePresenter extends BasePresenter<BaseApi, BaseLoadingView> {
    protected OrgEIdRegisterNoticePresenter() {
        super(null);
    }
}
