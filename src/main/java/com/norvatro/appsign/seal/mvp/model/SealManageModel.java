/*
 * Empty model that extends BaseModel and implements ISealManageModel, with no members of its own.
 */
package com.norvatro.appsign.seal.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;

import contract.ISealManageModel;

public class SealManageModel extends BaseModel implements ISealManageModel {
}
