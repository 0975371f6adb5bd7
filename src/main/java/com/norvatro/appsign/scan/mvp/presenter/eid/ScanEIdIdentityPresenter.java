/*
 * Declares an identity presenter for the eID flow that adds nothing to ScanSelectIdentityPresenter
 * beyond passing both constructor arguments straight to it.
 */
package com.norvatro.appsign.scan.mvp.presenter.eid;

import com.norvatro.appsign.scan.mvp.presenter.ScanSelectIdentityPresenter;

import app.contract.SignModel;
import app.contract.SignPresenter;

public class ScanEIdIdentityPresenter extends ScanSelectIdentityPresenter<SignPresenter, SignModel> {


    public ScanEIdIdentityPresenter(SignPresenter rootView, SignModel model) {
        super(rootView, model);
    }
}
