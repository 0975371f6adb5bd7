/*
 * Adds nothing to BaseModel, as it declares no fields or methods.
 */
package com.norvatro.appsign.org.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;

public class OrgTransferManagerModel extends BaseModel {
}
