/*
 * Empty model that only extends BaseModel and implements no interface.
 */
package com.norvatro.appsign.seal.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;

public class SealCameraModel extends BaseModel {
}
