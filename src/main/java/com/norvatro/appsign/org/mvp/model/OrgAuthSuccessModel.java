/*
 * Adds no members to BaseModel, so it offers only the base model's behaviour.
 */
package com.norvatro.appsign.org.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;

public class OrgAuthSuccessModel extends BaseModel {
}
