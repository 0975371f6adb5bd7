/*
 * Adds no members; it only pairs BaseModel with the OrderApi contract type.
 */
package com.norvatro.appsign.user.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;

import app.ui.contract.OrderApi;

public class AuthMethodChooseModel extends BaseModel implements OrderApi {
}
