/*
 * View callbacks for certificate status: a retry hook and a failure message.
 */
package app.cert.api2;

import base.BaseLoadingView;

public interface CertStatusView extends BaseLoadingView {
    void onRetry();
    void showFailure(String info);
}
