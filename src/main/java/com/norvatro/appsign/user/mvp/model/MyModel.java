/*
 * Adds no members; it only pairs BaseModel with the SettingsApi contract type.
 */
package com.norvatro.appsign.user.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;

import app.ui.contract.SettingsApi;

public class MyModel extends BaseModel implements SettingsApi {
}
