/*
 * Opens the org's pending task list as the boss and acts on requests created beforehand: join
 * requests placed through a backend hook, and a seal-use request a member files through the API.
 * Each action is checked twice. First the row must leave the pending list, then a backend query
 * confirms the effect, using the org count, the join status or the member's filtered apply list.
 * The title bar's right image opens the handled history as a second OrgWaitTaskActivity, and that
 * is where 撤回 is found.
 */
package com.norvatro.appsign.org.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.google.gson.JsonObject;
import com.norvatro.appsign.widget.ZTBTitleBar;
import com.norvatro.appsign.org.mvp.view.activity.OrgWaitTaskActivity;

import org.junit.Test;

/**
 * A manager approves or refuses a member's request in the pending tasks; handled tasks move
 * to the history.
 */
public class OrgWaitTaskTest extends OrgManageTestBase {

    /**
     * Size of p's org list: 1 after approval, 0 after refusal.
     */
    private static int orgCount(Person p) throws Exception {
        JsonObject r = answer("ztb-appserver/org/orgList", p.token);
        return r.getAsJsonArray("data").size();
    }

    private OrgWaitTaskActivity openTasks(Person boss, String orgId) throws Exception {
        // The boss becomes the acting user before the intent is built, and orgInfo is fetched with
        // the boss's token to travel as an extra.
        use(boss, orgId);
        return launch(intent(OrgWaitTaskActivity.class).putExtra("orgId", orgId).putExtra("type", "00")
                .putExtra("orgInfo", orgInfo(boss, orgId)));
    }

    /**
     * Finds the list row holding the given text, then looks up a child by resource name inside it,
     * so a button is never taken from another row.
     */
    private static View inRowOf(OrgWaitTaskActivity tasks, String text, String idName) {
        return row(tasks, text).findViewById(id(idName));
    }

    @Test
    public void managerApprovesAJoinRequestWhichThenShowsInTheHistory() throws Exception {
        Person applicant = person("秦申请");
        Person boss = person("尤经理");
        String orgId = orgOf(boss, "待办测试公司");
        // The join request is placed directly through the backend hook, so the applicant never
        // touches the UI.
        backend.orgs().applyToJoin(applicant.info.getUserId(), orgId, "加入团队");

        OrgWaitTaskActivity tasks = openTasks(boss, orgId);
        waitFor(() -> shows(tasks, "秦申请"));
        click(inRowOf(tasks, "秦申请", "tvAgree"));
        // Waiting for the row to vanish makes sure the approval has been handled before the org
        // count is read.
        waitFor(() -> !shows(tasks, "秦申请"));
        assertEquals(1, orgCount(applicant));

        ZTBTitleBar bar = tasks.getTitleBar();
        click(bar.getRightImageView());
        OrgWaitTaskActivity history = next(OrgWaitTaskActivity.class);
        // Both the applicant's name and the request kind must show, which proves the handled join
        // request moved into the history.
        waitFor(() -> shows(history, "秦申请") && shows(history, "申请加入组织"));

        // 撤回 takes back a seal authorisation alone: on a join request the stand-in refuses and the member stays
        click(inRowOf(history, "秦申请", "tvTakeBack"));
        confirm();
        waitForToast("只能撤回已同意的用章授权");
        assertEquals(1, orgCount(applicant));
    }

    @Test
    public void anApprovedSealAuthorisationIsTakenBackFromTheHistory() throws Exception {
        Person member = person("邹成员");
        Person boss = person("郑经理");
        String orgId = orgOf(boss, "撤回待办公司");
        // The seal must exist first, because the member's application names it by sealId.
        String sealId = backend.orgs().addOrgSeal(orgId, "公章", "00");
        join(member, orgId, boss);
        // The member applies through the API for use of that seal, with a validity window and a
        // reason; the request then appears in the boss's pending list.
        answer("ztb-appserver/sealUseAuth/applySealAuth", member.token, "orgId", orgId, "platformCode", "P002",
                "sealId", sealId, "bizType", "01", "startTime", "2026-01-01", "endTime", "2099-01-01", "applyReason", "签署年度合同");

        OrgWaitTaskActivity tasks = openTasks(boss, orgId);
        waitFor(() -> shows(tasks, "邹成员"));
        click(inRowOf(tasks, "邹成员", "tvAgree"));
        waitFor(() -> !shows(tasks, "邹成员"));
        click(tasks.getTitleBar().getRightImageView());
        OrgWaitTaskActivity history = next(OrgWaitTaskActivity.class);
        waitFor(() -> shows(history, "邹成员"));
        View takeBack = inRowOf(history, "邹成员", "tvTakeBack");
        // Taken from the history list, not the pending one, after the approval moved the task
        // there.
        assertTrue(takeBack.isShown()); // 撤回 stands in the history, where the approved task is
        click(takeBack);
        confirm();
        waitForToast(string("operation_success"));
        // Lists the member's own applications filtered by audit status 03; the test expects
        // exactly the one taken-back request there.
        JsonObject taken = answer("ztb-appserver/sealUseAuth/listMyApply", member.token, "orgId", orgId, "auditStatusValue", "03");
        assertEquals(1, taken.getAsJsonArray("data").size());
    }

    @Test
    public void aRefusalIsConfirmedFirstAndLeavesTheApplicantOutside() throws Exception {
        Person applicant = person("许申请");
        Person boss = person("何经理");
        String orgId = orgOf(boss, "拒绝测试公司");
        backend.orgs().applyToJoin(applicant.info.getUserId(), orgId, "想加入");

        OrgWaitTaskActivity tasks = openTasks(boss, orgId);
        waitFor(() -> shows(tasks, "许申请"));
        click(inRowOf(tasks, "许申请", "tvRefuse"));
        // Refusing is guarded by a dialog titled with the refuse question, while approving acts on
        // the first tap.
        Dialog sure = dialogWith(com.norvatro.appsign.common.R.id.tv_title, string("org_sure_refuse_apply"));
        click(sure.findViewById(com.norvatro.appsign.common.R.id.tv_sure));
        waitFor(() -> !shows(tasks, "许申请"));
        assertEquals(0, orgCount(applicant));
        // Besides the zero org count, the applicant's join status for this org must read 03 after
        // the refusal.
        JsonObject status = answer("ztb-appserver/orgGroup/joinApplyStatus", applicant.token, "orgId", orgId);
        assertEquals("03", status.getAsJsonObject("data").get("status").getAsString());
    }
}
