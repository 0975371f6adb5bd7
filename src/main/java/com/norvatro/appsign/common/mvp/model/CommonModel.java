package com.norvatro.appsign.common.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;

import mvp.ICommonModel;

/**
 * 公共插件Model
 *
 */
public class CommonModel extends BaseModel implements ICommonModel {
}
