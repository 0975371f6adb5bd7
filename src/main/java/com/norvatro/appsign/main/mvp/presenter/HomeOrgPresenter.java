/*
 * Presenter for the organisation home view with no logic of its own; it only hands the model and
 * view to BasePresenter.
 */
package com.norvatro.appsign.main.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;

import contract.HomeOrgModelContract;
import contract.HomeOrgView;

public class HomeOrgPresenter extends BasePresenter<HomeOrgModelContract, HomeOrgView> {

    public HomeOrgPresenter(HomeOrgModelContract model, HomeOrgView rootView) {
        super(model, rootView);
    }

}
