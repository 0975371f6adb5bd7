/*
 * Declares the same single callback as OrgGroupView without extending it.
 */
package app.org.api2;

import com.norvatro.appsign.org.bean.OrgGroupOrBankBean;

import java.util.List;

import base.BaseLoadingView;

public interface OrgGroupView2  extends BaseLoadingView {
    void showOrgGroups(List<OrgGroupOrBankBean> list);
}
