/*
 * Display contract for a member's OrgMemberInfoBean, with separate callbacks for content and for
 * an error message.
 */
package app.org.api2;

import com.norvatro.appsign.org.bean.OrgMemberInfoBean;

import base.BaseLoadingView;

public interface MemberView extends BaseLoadingView {

    void showMemberInfo(OrgMemberInfoBean orgMemberInfo);

    void showContent();

    void showError(String message);
}
