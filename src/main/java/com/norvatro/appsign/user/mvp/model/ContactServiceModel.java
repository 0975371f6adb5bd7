/*
 * Adds no members; it only pairs BaseModel with the CouponApi contract type.
 */
package com.norvatro.appsign.user.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;

import app.ui.contract.CouponApi;

public class ContactServiceModel extends BaseModel implements CouponApi {
}
