/*
 * Binds an ICommonModel to an AboutUsView. All of its behaviour comes from BasePresenter.
 */
package com.norvatro.appsign.common.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;

import commonview.AboutUsView;
import mvp.ICommonModel;

/**
 * 公共插件Presenter
 *
 */
public class CommonPresenter extends BasePresenter<ICommonModel, AboutUsView> {
    public CommonPresenter(ICommonModel iCommonModel, AboutUsView mRootView) {
        super(iCommonModel, mRootView);
    }
}
