package com.norvatro.appsign.org.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;

import base.BaseApi;
import contract.OrgTransferManagerView;

/**
 * No API is bound here: the loading and transfer its screen asks for do nothing.
 */
public class OrgTransferManagerPresenter extends BasePresenter<BaseApi, OrgTransferManagerView> {

    public OrgTransferManagerPresenter(BaseApi model, OrgTransferManagerView view) {
        super(model, view);
    }

    public void loadGroupList(String orgId, String realName) {
    }

    public void transferManager(String orgId, String userId) {
    }
}
