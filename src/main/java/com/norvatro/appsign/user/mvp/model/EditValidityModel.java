/*
 * Empty model class; everything it offers comes from BaseModel.
 */
package com.norvatro.appsign.user.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;

public class EditValidityModel extends BaseModel {
}
