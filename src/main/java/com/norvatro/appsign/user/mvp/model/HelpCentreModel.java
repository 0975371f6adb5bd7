/*
 * Adds no members; it only pairs BaseModel with the RefundApi contract type.
 */
package com.norvatro.appsign.user.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;

import app.ui.contract.RefundApi;

public class HelpCentreModel extends BaseModel implements RefundApi {
}
