/*
 * Background step of a license upload: doInBackground compresses the activity's current imageUrl
 * through activity.compress, and onSuccess passes the returned path to the presenter's
 * uploadBusinessLicense.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import com.blankj.utilcode.util.ThreadUtils;
import com.norvatro.appsign.org.mvp.presenter.OrgLicensePresenter;

class OrgLicenseCompressTask extends ThreadUtils.SimpleTask<String> {
    final OrgLicenseActivity activity;

    OrgLicenseCompressTask(OrgLicenseActivity activity) {
        this.activity = activity;
    }

    @Override
    public String doInBackground() throws Throwable {
        return activity.compress(activity.imageUrl);
    }

    @Override
    public void onSuccess(String result) {
        ((OrgLicensePresenter) activity.mPresenter).uploadBusinessLicense(result);
    }
}
