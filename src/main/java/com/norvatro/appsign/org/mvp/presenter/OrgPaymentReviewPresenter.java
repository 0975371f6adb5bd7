package com.norvatro.appsign.org.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;

import base.BaseApi;
import contract.OrgPaymentReviewView;

/**
 * Holds no requests of its own: the queries its screen asks for do nothing.
 */
public class OrgPaymentReviewPresenter extends BasePresenter<BaseApi, OrgPaymentReviewView> {

    public OrgPaymentReviewPresenter(BaseApi model, OrgPaymentReviewView view) {
        super(model, view);
    }

    public void queryPaymentReview(String orgId) {
    }

    public void queryAccountStatus(String orgId) {
    }
}
