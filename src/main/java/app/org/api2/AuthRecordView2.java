/*
 * Repeats the callback set of AuthRecordView without extending it, so one type cannot stand in for
 * the other.
 */
package app.org.api2;

import com.norvatro.appsign.org.bean.OrgApplyAuthRecordBean;

import java.util.List;

import base.BaseLoadingView;

public interface AuthRecordView2 extends BaseLoadingView {

    void showEmptyAuthRecords();

    void showAuthRecords(List<OrgApplyAuthRecordBean> result);

    void showError(String message);
}
