/*
 * Declares IOrgOperationRecordModel on top of BaseModel and adds no members of its own.
 */
package com.norvatro.appsign.org.mvp.model;

import contract.IOrgOperationRecordModel;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;

public class OrgOperationRecordModel extends BaseModel implements IOrgOperationRecordModel {
}
