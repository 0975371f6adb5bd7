/*
 * Declares a BaseModel that implements CertBasePresenter and adds no members of its own.
 */
package com.norvatro.appsign.cert.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;

import app.cert.api2.CertBasePresenter;

public class VerifyPasswordModel extends BaseModel implements CertBasePresenter {

    public VerifyPasswordModel() {
    }
}
