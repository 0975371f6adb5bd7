package app.org.api2;

import com.norvatro.appsign.common.contract.OrgAuthTimeDetail;

import mvp.BaseView;

/**
 * Minimal view for screens that only render organization auth time.
 */
public interface AuthTimeView extends BaseView {
    void showAuthTime(OrgAuthTimeDetail orgAuthTimeDetail);
}
