/*
 * Exercises the seal-use application screen. In the first test a member picks an authorisation
 * type, a platform, a business scene, a seal and a period, then commits and finds the entry in his
 * own list. In the second, the main manager's application is made straight through the API, taken
 * back from the org-wide list and found again on the invalid-authorisation screen. The third
 * commits after each step to show which field the screen checks next. Each test first adds one
 * seal to the org through the backend, so there is a seal to choose.
 */
package com.norvatro.appsign.org.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;

import com.norvatro.appsign.org.mvp.view.activity.OrgApplyInvalidActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgApplySealActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgAuthorizationListActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgSelectApplyTypeActivity;
import com.norvatro.appsign.platform.mvp.view.activity.PlatformSelectActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * A member applies for the right to use the org's seal on a platform for a business scene
 * and a period; the application shows in his list, waiting for review.
 */
public class OrgApplySealTest extends OrgManageTestBase {

    /** Opens a time picker, moves its year on by this many years and confirms. */
    private static void pickTime(View button, int yearsLater) {
        // The time picker is a dialog, so its views are looked up under the latest dialog's
        // window.
        click(button);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The first NumberPicker found is taken as the year column; passing 0 years leaves the
        // default time unchanged.
        NumberPicker year = find(picker.getWindow().getDecorView(), v -> v instanceof NumberPicker);
        year.setValue(year.getValue() + yearsLater);
        // The confirm button is found by its visible text, taken from the string resource.
        click(find(picker.getWindow().getDecorView(), string("confirm")));
    }

    /**
     * Makes the member the app's user with the org current, opens his own authorisation list
     * (isApply true) and taps register, expecting the application screen next.
     */
    private OrgApplySealActivity openApplication(Person me, String orgId) throws Exception {
        use(me, orgId);
        OrgAuthorizationListActivity list = launch(intent(OrgAuthorizationListActivity.class)
                .putExtra("orgInfo", orgInfo(me, orgId)).putExtra("isApply", true));
        click(view(list, "tvRegister"));
        return next(OrgApplySealActivity.class);
    }

    @Test
    public void memberAppliesToUseTheOrgSeal() throws Exception {
        Person me = person("孔成员");
        Person boss = person("曹经理");
        String orgId = orgOf(boss, "用印申请公司");
        // The seal is added before the member joins, so it is listed when the scene asks for a
        // seal.
        backend.orgs().addOrgSeal(orgId, "公章", "00");
        join(me, orgId, boss);
        use(me, orgId);
        OrgAuthorizationListActivity list = launch(intent(OrgAuthorizationListActivity.class)
                .putExtra("orgInfo", orgInfo(me, orgId)).putExtra("isApply", true));
        click(view(list, "tvRegister"));
        OrgApplySealActivity apply = next(OrgApplySealActivity.class);

        click(view(apply, "btn_select_type"));
        OrgSelectApplyTypeActivity type = next(OrgSelectApplyTypeActivity.class);
        click(view(type, "llOrgAuth"));
        // Once the type is chosen, the application screen lists its scenes, contract signing among
        // them.
        waitFor(() -> shows(apply, "合同签署"));

        click(view(apply, "btn_select_platform"));
        PlatformSelectActivity platforms = next(PlatformSelectActivity.class);
        waitFor(() -> shows(platforms, "示例政府采购平台"));
        clickRow(platforms, "示例政府采购平台");
        // The choice made on the platform screen comes back into tv_platform.
        waitFor(() -> text(apply, "tv_platform").equals("示例政府采购平台"));

        // contract signing needs a seal: choosing it shows the org's seals
        clickRow(apply, "合同签署");
        waitFor(() -> shows(apply, "公章"));
        clickRow(apply, "公章");
        pickTime(view(apply, "btn_start_time"), 0);
        // The start keeps its default and the end moves one year on, so the period is valid.
        pickTime(view(apply, "btn_end_time"), 1);
        type(view(apply, "etReason"), "签署年度采购合同");
        // the manager is both approver and copied: each line says which it is
        assertEquals("审批人\n曹经理\n", texts((View) view(apply, "tv_audit_user").getParent()));
        assertEquals("抄送人\n曹经理\n", texts(view(apply, "llCcUser")));
        click(view(apply, "btn_commit"));

        waitForToast(string("org_commit_apply_success"));
        // A successful commit closes the application screen.
        assertTrue(apply.isFinishing());

        // A freshly launched list shows the new application with its reason and platform.
        OrgAuthorizationListActivity mine = launch(intent(OrgAuthorizationListActivity.class)
                .putExtra("orgInfo", orgInfo(me, orgId)).putExtra("isApply", true));
        waitFor(() -> shows(mine, "签署年度采购合同") && shows(mine, "示例政府采购平台"));
        // still in review: the applicant may withdraw it
        assertTrue(view(mine, "tvCancel").isShown());
    }

    @Test
    public void anAuthorisationTakenBackIsListedAsWithdrawn() throws Exception {
        Person boss = person("魏经理");
        String orgId = orgOf(boss, "收回授权公司");
        String sealId = backend.orgs().addOrgSeal(orgId, "公章", "00");
        // the main manager's own application is in force at once
        answer("ztb-appserver/sealUseAuth/applySealAuth", boss.token, "orgId", orgId, "platformCode", "P002",
                "sealId", sealId, "bizType", "01", "startTime", "2026-01-01", "endTime", "2099-01-01", "applyReason", "签署框架协议");
        // use makes the org the current one; person() alone only signs the manager in.
        use(boss, orgId);
        OrgAuthorizationListActivity all = launch(intent(OrgAuthorizationListActivity.class)
                .putExtra("orgInfo", orgInfo(boss, orgId)).putExtra("isApply", false));
        waitFor(() -> shows(all, "签署框架协议"));
        // Several views may share the tvTakeBack id, so only a shown one is tapped.
        click(find(all.getWindow().getDecorView(), v -> v.getId() == id("tvTakeBack") && v.isShown()));
        confirm();
        waitForToast(string("operation_success"));

        OrgAuthorizationListActivity mine = launch(intent(OrgAuthorizationListActivity.class)
                .putExtra("orgInfo", orgInfo(boss, orgId)).putExtra("isApply", true));
        // The withdrawn entry is reached through the invalid-authorisation screen with the
        // tvFilter4 filter.
        click(view(mine, "btn_valid_auth"));
        OrgApplyInvalidActivity invalid = next(OrgApplyInvalidActivity.class);
        click(view(invalid, "tvFilter4"));
        waitFor(() -> shows(invalid, "签署框架协议") && shows(invalid, "魏经理"));
        // the manager approved and took it back: each row says which he did
        View record = invalid.getWindow().getDecorView();
        // Each role row is matched by id among shown views only.
        assertEquals("审核人\n魏经理\n", texts(find(record, v -> v.getId() == id("ll_audit_user") && v.isShown())));
        assertEquals("撤回人\n魏经理\n", texts(find(record, v -> v.getId() == id("ll_back_user") && v.isShown())));
    }

    @Test
    public void theApplicationChecksItsFieldsInOrder() throws Exception {
        Person me = person("严成员");
        Person boss = person("华经理");
        String orgId = orgOf(boss, "用印规则公司");
        backend.orgs().addOrgSeal(orgId, "公章", "00");
        join(me, orgId, boss);
        OrgApplySealActivity apply = openApplication(me, orgId);

        // With nothing filled in, the authorisation type is the first field refused.
        click(view(apply, "btn_commit"));
        assertEquals(string("org_choose_auth_type"), toastAfter());

        click(view(apply, "btn_select_type"));
        OrgSelectApplyTypeActivity type = next(OrgSelectApplyTypeActivity.class);
        click(view(type, "llOrgAuth"));
        waitFor(() -> shows(apply, "合同签署"));
        click(view(apply, "btn_commit"));
        assertEquals(string("please_choose_platform"), toastAfter());

        click(view(apply, "btn_select_platform"));
        PlatformSelectActivity platforms = next(PlatformSelectActivity.class);
        waitFor(() -> shows(platforms, "示例电子招标投标平台"));
        clickRow(platforms, "示例电子招标投标平台");
        click(view(apply, "btn_commit"));
        // With the type and platform set, the missing business scene is refused next, and after
        // that the seal.
        assertEquals(string("org_select_business_scenario"), toastAfter());

        clickRow(apply, "合同签署");
        click(view(apply, "btn_commit"));
        assertEquals(string("org_choose_seal"), toastAfter());

        clickRow(apply, "公章");
        // Here the start is one year past its default and the end keeps its default, so the end
        // falls before the start and the time rule refuses the commit. This is the reverse of the
        // first test's order.
        pickTime(view(apply, "btn_start_time"), 1);
        pickTime(view(apply, "btn_end_time"), 0);
        click(view(apply, "btn_commit"));
        assertEquals(string("org_time_rules"), toastAfter());
    }
}
