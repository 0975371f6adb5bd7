package com.norvatro.appsign.seal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.norvatro.appsign.org.manage.OrgManageTestBase;
import com.norvatro.appsign.seal.mvp.view.activity.OrgSealListActivity;
import com.norvatro.appsign.seal.mvp.view.activity.SealDetailActivity;
import com.norvatro.appsign.seal.mvp.view.activity.UserMakeSealActivity;
import com.norvatro.appsign.seal.mvp.view.activity.UserSealListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * J34: a member goes from the org's seals to his personal seals, makes his square seal from the
 * template, and the refreshed list shows it, with its details a tap away.
 */
public class SealPersonalTest extends OrgManageTestBase {

    @Test
    public void memberMakesHisPersonalSeal() throws Exception {
        Person me = person("杨成员");
        Person boss = person("朱经理");
        String orgId = orgOf(boss, "个人章公司");
        join(me, orgId, boss);
        use(me, orgId);
        OrgSealListActivity orgSeals = SealOrgTest.openSealList();
        waitFor(() -> shows(orgSeals, "组织暂无可用印章"));

        click(view(orgSeals, "flPersonSeal"));
        UserSealListActivity list = SealOrgTest.screen(UserSealListActivity.class);
        waitFor(() -> shows(list, string("seal_make_seal_person")));
        assertFalse(shows(list, "方形印章"));

        click(view(list, "tvRegister"));
        Dialog types = ShadowDialog.getLatestDialog();
        click(types.findViewById(id("btn_make")));
        UserMakeSealActivity make = SealOrgTest.screen(UserMakeSealActivity.class);
        waitFor(() -> shows(make, "长方形印章"));
        click(view(make, "tvSubmit"));
        waitForToast(string("seal_make_success"));
        assertTrue(make.isFinishing());

        SealOrgTest.backToList(list);
        waitFor(() -> shows(list, "方形印章"));

        clickRow(list, "方形印章");
        SealDetailActivity detail = SealOrgTest.screen(SealDetailActivity.class);
        waitFor(() -> text(detail, "tv_name").equals("杨成员"));
        assertEquals("方形印章", text(detail, "tv_type"));
        assertEquals("V1", text(detail, "tv_version"));
    }
}
