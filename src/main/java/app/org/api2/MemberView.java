package app.org.api2;

import com.norvatro.appsign.org.bean.OrgMemberInfoBean;

import mvp.BaseView;

public interface MemberView extends BaseView {

    /**
     * Renders a member info bean, the type OrgMemberApi.queryMemberInfo returns.
     */
    void showMemberInfo(OrgMemberInfoBean orgMemberInfo);
}
