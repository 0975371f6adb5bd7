/*
 * View callbacks for authorisation records, with separate methods for a record list, an empty
 * state and an error message.
 */
package app.org.api2;

import com.norvatro.appsign.org.bean.OrgApplyAuthRecordBean;

import java.util.List;

import base.BaseLoadingView;

public interface AuthRecordView extends BaseLoadingView {

    void showEmptyAuthRecords();

    void showAuthRecords(List<OrgApplyAuthRecordBean> records);

    void showError(String message);
}
