/*
 * Compresses the account-auth screen's chosen files on a background thread, then passes the
 * resulting paths to the presenter's upload call. It reads paths and flags directly from the host
 * activity's package-private fields, so those fields must be set before the task starts.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import com.blankj.utilcode.util.ThreadUtils;
import com.norvatro.appsign.org.mvp.presenter.OrgAccountAuthPresenter;

import java.util.ArrayList;
import java.util.List;

class CompressUploadTask extends ThreadUtils.SimpleTask<List<String>> {
    final OrgAccountAuthActivity hostActivity;

    CompressUploadTask(OrgAccountAuthActivity activity) {
        this.hostActivity = activity;
    }

    @Override
    public List<String> doInBackground() throws Throwable {
        // The list order is the contract with onSuccess and uploadLicenses: license, bank proof,
        // legal certificate, legal seal. A skipped file stays as an empty string, so the indexes
        // never shift.
        List<String> compressResults = new ArrayList<>();
        String proveFilePath = hostActivity.compress(hostActivity.bankProveFilePath);
        boolean isOrgLegalSeal = "01".equals(hostActivity.legalSealStatus);
        // The seal file is compressed only when the switch has set status "01"; otherwise its slot
        // is empty.
        String orgLegalSeal = isOrgLegalSeal ? hostActivity.compress(hostActivity.binding.legalSealFileView.getFilePath()) : "";
        String licenseFilePath = hostActivity.compress(hostActivity.licenseFilePath);
        // 法人为机构时不需要法定代表人身份证明
        String orgLegalCertificate = "";
        if (!hostActivity.isOrgLegal) {
            orgLegalCertificate = hostActivity.compress(hostActivity.binding.legalCertificateFileView.getFilePath());
        }
        compressResults.add(licenseFilePath);
        compressResults.add(proveFilePath);
        compressResults.add(orgLegalCertificate);
        compressResults.add(orgLegalSeal);
        return compressResults;
    }

    /**
     * Runs after doInBackground, and the four indexes match the order built there.
     */
    @Override
    public void onSuccess(List<String> result) {
        ((OrgAccountAuthPresenter) hostActivity.mPresenter).uploadLicenses(result.get(0), result.get(1), result.get(2), result.get(3));
    }

}
