package com.norvatro.appsign.org.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;

import base.BaseApi;
import contract.IOrgMemberListView;

/**
 * Holds no requests of its own: the member list and status its screen asks for are not loaded.
 */
public class OrgMemberListPresenter extends BasePresenter<BaseApi, IOrgMemberListView> {

    public OrgMemberListPresenter(BaseApi model, IOrgMemberListView view) {
        super(model, view);
    }

    public void loadMembers(int page, String orgId, String realName) {
    }

    public void checkApplyStatus(String orgId) {
    }
}
