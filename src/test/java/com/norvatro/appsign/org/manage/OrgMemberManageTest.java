/*
 * Drives the org member page through the UI and checks each result on the backend as well as on
 * screen. Every test creates a boss, an org and joined members, then picks the acting user with
 * use(...). It opens the org's base-info page, waits for the member list and taps a row to reach
 * OrgMemberInfoActivity. Which actions that page offers depends on whether the acting user manages
 * the org. Removal is confirmed through isMember and appointment through isGroupManager, both of
 * which query the backend with a token.
 */
package com.norvatro.appsign.org.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.google.gson.JsonObject;
import com.norvatro.appsign.org.mvp.view.activity.OrgBaseInfoActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgMemberInfoActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgOperationRecordActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgSetManagerActivity;

import org.junit.Test;

/**
 * A manager looks at a member, makes him a group manager or removes him from the org; the
 * member's operation record opens from his page.
 */
public class OrgMemberManageTest extends OrgManageTestBase {

    /**
     * Reads p's org list and counts its entries. In these tests each member joins only one org, so
     * an empty list after removal means he has left it.
     */
    private static boolean isMember(Person p) throws Exception {
        JsonObject r = answer("ztb-appserver/org/orgList", p.token);
        return r.getAsJsonArray("data").size() > 0;
    }

    /**
     * Reads the member detail with the boss's token and compares its groupManager field to "01".
     * If the data object or the field is missing, the call throws instead of returning false.
     */
    private static boolean isGroupManager(Person boss, String orgId, Person member) throws Exception {
        JsonObject r = answer("ztb-appserver/orgGroup/memberDetail", boss.token, "orgId", orgId, "userId", member.info.getUserId());
        return "01".equals(r.getAsJsonObject("data").get("groupManager").getAsString());
    }

    @Test
    public void managerRemovesAMember() throws Exception {
        Person member = person("赵成员");
        Person boss = person("钱经理");
        String orgId = orgOf(boss, "成员管理公司");
        join(member, orgId, boss);
        // The boss is made the acting user before launch, and the manager buttons on the member
        // page depend on this; the third test makes a plain member the acting user and sees them
        // gone.
        use(boss, orgId);

        OrgBaseInfoActivity info = launch(intent(OrgBaseInfoActivity.class).putExtra("orgId", orgId));
        // The member list loads asynchronously, so the row is tapped only once the name shows.
        waitFor(() -> shows(info, "赵成员"));
        clickRow(info, "赵成员");
        OrgMemberInfoActivity page = next(OrgMemberInfoActivity.class);
        waitFor(() -> text(page, "tv_user_name").equals("赵成员"));
        assertEquals(member.phone, text(page, "tv_phone"));
        // The department block's parent is compared against the org name read from the info page
        // rather than a literal, so the check follows whatever name orgOf gave the org.
        assertEquals("部门\n" + text(info, "tvOrgName") + "\n", texts((View) view(page, "tv_group").getParent()));

        // This only checks that the record page starts; the test goes on acting on the member page
        // afterwards.
        click(view(page, "btn_operation"));
        next(OrgOperationRecordActivity.class);

        click(view(page, "btn_delete"));
        // Removal asks first. The dialog is found by its title string, and its sure button is then
        // tapped.
        Dialog sure = dialogWith(com.norvatro.appsign.common.R.id.tv_title, string("org_sure_remove"));
        click(sure.findViewById(com.norvatro.appsign.common.R.id.tv_sure));
        waitForToast(string("delete_success"));
        // A successful removal closes the member page, and the backend check confirms that the
        // member's org list is now empty.
        assertTrue(page.isFinishing());
        assertFalse(isMember(member));
    }

    @Test
    public void managerMakesAMemberGroupManager() throws Exception {
        Person member = person("孙成员");
        Person boss = person("李经理");
        String orgId = orgOf(boss, "部门管理公司");
        join(member, orgId, boss);
        use(boss, orgId);

        OrgBaseInfoActivity info = launch(intent(OrgBaseInfoActivity.class).putExtra("orgId", orgId));
        waitFor(() -> shows(info, "孙成员"));
        clickRow(info, "孙成员");
        OrgMemberInfoActivity page = next(OrgMemberInfoActivity.class);
        // The appointment button becomes visible only after the member's details arrive, so
        // waiting on its visibility also waits for the page data.
        waitFor(() -> view(page, "btn_group_manager").getVisibility() == View.VISIBLE);
        assertEquals(string("org_set_manager"), text(page, "btn_group_manager"));

        click(view(page, "btn_group_manager"));
        OrgSetManagerActivity set = next(OrgSetManagerActivity.class);
        // The set-manager page offers an expiry choice; btnSet is tapped without changing it, so
        // whatever period is preselected is submitted.
        assertEquals(View.VISIBLE, view(set, "llSelectExpireTime").getVisibility());
        click(view(set, "btnSet"));
        waitForToast(string("operation_success"));
        assertTrue(isGroupManager(boss, orgId, member));
    }

    @Test
    public void aMemberWhoIsNoManagerCanNeitherRemoveNorAppoint() throws Exception {
        Person other = person("周成员");
        Person me = person("吴成员");
        Person boss = person("郑经理");
        String orgId = orgOf(boss, "普通成员公司");
        join(other, orgId, boss);
        join(me, orgId, boss);
        // The acting user here is a plain member rather than the boss, and that is the only
        // difference from the tests above.
        use(me, orgId);

        OrgBaseInfoActivity info = launch(intent(OrgBaseInfoActivity.class).putExtra("orgId", orgId));
        waitFor(() -> shows(info, "周成员"));
        clickRow(info, "周成员");
        OrgMemberInfoActivity page = next(OrgMemberInfoActivity.class);
        waitFor(() -> text(page, "tv_user_name").equals("周成员"));
        // GONE rather than INVISIBLE: for a non-manager the three buttons take up no space at all.
        assertEquals(View.GONE, view(page, "btn_delete").getVisibility());
        assertEquals(View.GONE, view(page, "btn_group_manager").getVisibility());
        assertEquals(View.GONE, view(page, "btn_org_manager").getVisibility());
    }
}
