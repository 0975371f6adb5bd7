/*
 * View callbacks for the OrgApplyAuthRecordSealBean list type that OrgApplySealApi loads, and for
 * an error message.
 */
package app.org.api2;

import com.norvatro.appsign.org.bean.OrgApplyAuthRecordSealBean;

import java.util.List;

import base.BaseLoadingView;

public interface SealListView extends BaseLoadingView {

    void showApplySeals(List<OrgApplyAuthRecordSealBean> result);

    void showError(String message);
}
