/*
 * Declares nothing itself; every request it offers is inherited from ScanSelectIdentityModel.
 */
package com.norvatro.appsign.scan.mvp.model.eid;

import com.norvatro.appsign.scan.mvp.model.ScanSelectIdentityModel;

import app.contract.SignPresenter;

public class ScanEIdIdentityModel extends ScanSelectIdentityModel implements SignPresenter {
}
