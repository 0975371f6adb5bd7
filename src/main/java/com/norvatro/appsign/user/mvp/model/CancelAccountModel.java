package com.norvatro.appsign.user.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;

import app.ui.contract.PaymentApi;

/**
 * Adds no members; whatever PaymentApi requires is met by BaseModel or the interface.
 */
public class CancelAccountModel extends BaseModel implements PaymentApi {
}
