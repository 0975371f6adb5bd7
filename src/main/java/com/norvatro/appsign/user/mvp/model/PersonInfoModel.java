/*
 * Adds no members; it only pairs BaseModel with the AddressApi contract type.
 */
package com.norvatro.appsign.user.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;

import app.ui.contract.AddressApi;

public class PersonInfoModel extends BaseModel implements AddressApi {
}
