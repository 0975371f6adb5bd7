package app.org.api2;

import com.norvatro.appsign.org.bean.OrgApplyAuthRecordBean;

import java.util.List;

import base.BaseView;

/**
 * Has the same two methods as AuthRecordView but is a distinct type.
 */
public interface AuthRecordView2 extends BaseView {

    void showEmptyAuthRecords();

    void showAuthRecords(List<OrgApplyAuthRecordBean> result);

}
