/*
 * Presenter that ties the seal camera model and view contracts together, passing null as its only
 * argument to BasePresenter.
 */
package com.norvatro.appsign.seal.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;

import sealcontract.ISealCameraModel;
import sealcontract.ISealCameraView;

public class SealCameraPresenter extends BasePresenter<ISealCameraModel, ISealCameraView>
{

	protected SealCameraPresenter()
	{
		super(null);
	}
}
