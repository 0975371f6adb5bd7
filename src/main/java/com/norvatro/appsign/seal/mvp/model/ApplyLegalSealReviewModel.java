/*
 * Empty model that only extends BaseModel and declares the review-model interface.
 */
package com.norvatro.appsign.seal.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;

import contract.IApplyLegalSealReviewModel;

public class ApplyLegalSealReviewModel extends BaseModel implements IApplyLegalSealReviewModel {
}
