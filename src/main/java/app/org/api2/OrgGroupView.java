/*
 * Callback that hands a list of OrgGroupOrBankBean to a view extending BaseLoadingView.
 */
package app.org.api2;

import com.norvatro.appsign.org.bean.OrgGroupOrBankBean;

import java.util.List;

import base.BaseLoadingView;

public interface OrgGroupView extends BaseLoadingView {

    void showOrgGroups(List<OrgGroupOrBankBean> orgGroupOrBankBeans);

}
