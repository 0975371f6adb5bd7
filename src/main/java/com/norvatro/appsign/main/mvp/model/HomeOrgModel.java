/*
 * Empty model that only joins HomeOrgModelContract to BaseModel for HomeOrgPresenter.
 */
package com.norvatro.appsign.main.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;

import contract.HomeOrgModelContract;

public class HomeOrgModel extends BaseModel implements HomeOrgModelContract {
}
