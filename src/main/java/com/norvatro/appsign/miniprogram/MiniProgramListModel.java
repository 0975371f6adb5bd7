/*
 * Empty model for the list screen; records come through the mini program service, not this model.
 */
package com.norvatro.appsign.miniprogram;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;

import contract.MiniProgramListModelContract;

public class MiniProgramListModel extends BaseModel implements MiniProgramListModelContract {


}
