/*
 * Drives the change-group screen reached from the manager screen. A member picks a target group on
 * the group list screen, gives a reason and submits. He lands on a review screen that waits for
 * the managers. The second test submits with each of the two required fields missing in turn and
 * checks which toast answers.
 */
package com.norvatro.appsign.org.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norvatro.appsign.org.mvp.view.activity.OrgChangeGroupActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgChangeGroupReviewActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgManagerActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgSelectGroupActivity;

import org.junit.Test;

/**
 * A member asks to move to another group of the org; the request waits for the managers.
 */
public class OrgChangeGroupTest extends OrgManageTestBase {

    /**
     * Makes the member the app's user with the org current, then taps the change-group entry once
     * the manager screen has shown it.
     */
    private OrgChangeGroupActivity openChangeGroup(Person me, String orgId) throws Exception {
        use(me, orgId);
        OrgManagerActivity manager = launch(intent(OrgManagerActivity.class).putExtra("orgId", orgId));
        waitFor(() -> view(manager, "llChangeGroup").isShown());
        click(view(manager, "llChangeGroup"));
        return next(OrgChangeGroupActivity.class);
    }

    @Test
    public void memberAsksToMoveToAnotherGroup() throws Exception {
        Person me = person("冯成员");
        Person boss = person("陈经理");
        String orgId = orgOf(boss, "转部门公司");
        // The group is added before the member joins, so the group list has it to choose.
        backend.orgs().addGroup(orgId, "研发部");
        join(me, orgId, boss);

        OrgChangeGroupActivity change = openChangeGroup(me, orgId);
        // the group, which the submit checks first, stands above the reason
        assertTrue(top(view(change, "llOrgGroup")) < top(view(change, "etReason")));
        // Opens the group list; the chosen group's name comes back into tvSelectGroup.
        click(view(change, "llOrgGroup"));
        OrgSelectGroupActivity groups = next(OrgSelectGroupActivity.class);
        waitFor(() -> shows(groups, "研发部"));
        clickRow(groups, "研发部");
        waitFor(() -> text(change, "tvSelectGroup").equals("研发部"));
        type(view(change, "etReason"), "调到研发部工作");
        click(view(change, "tvSubmit"));

        // The success toast is checked by its literal text, not by a string resource.
        waitForToast("发送成功");
        OrgChangeGroupReviewActivity review = next(OrgChangeGroupReviewActivity.class);
        waitFor(() -> text(review, "tvReview").equals(string("approving")));
        // The tips line says the request waits for a manager's audit.
        assertEquals(string("org_wait_manager_audit"), text(review, "tvReviewTips"));
    }

    @Test
    public void aRequestNeedsAGroupAndAReason() throws Exception {
        Person me = person("褚成员");
        Person boss = person("卫经理");
        String orgId = orgOf(boss, "转部门规则公司");
        backend.orgs().addGroup(orgId, "市场部");
        join(me, orgId, boss);

        OrgChangeGroupActivity change = openChangeGroup(me, orgId);
        type(view(change, "etReason"), "调岗");
        // A reason is given but no group, so the group check refuses the submit first.
        click(view(change, "tvSubmit"));
        assertEquals(string("org_select_join_group"), toastAfter());

        click(view(change, "llOrgGroup"));
        OrgSelectGroupActivity groups = next(OrgSelectGroupActivity.class);
        waitFor(() -> shows(groups, "市场部"));
        clickRow(groups, "市场部");
        // A reason made only of spaces counts as missing; the group is now chosen, so the reason
        // check is the one that fails.
        type(view(change, "etReason"), "   ");
        click(view(change, "tvSubmit"));
        assertEquals(string("org_please_enter_apply_reason"), toastAfter());
    }
}
