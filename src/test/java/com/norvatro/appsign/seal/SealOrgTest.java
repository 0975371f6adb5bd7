package com.norvatro.appsign.seal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norvatro.appsign.org.manage.OrgManageTestBase;
import com.norvatro.appsign.seal.mvp.view.activity.OrgMakeSealActivity;
import com.norvatro.appsign.seal.mvp.view.activity.OrgSealListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * J32: an organisation's manager opens the org's seals (as the home page's seal manager does),
 * makes the official seal from the template, and finds it in the list.
 */
public class SealOrgTest extends OrgManageTestBase {

    /** The seal list of the current org, opened through the route the home page uses. */
    static OrgSealListActivity openSealList() throws Exception {
        ARouter.getInstance().build("/seal/OrgSealListActivity").withInt("fromType", 0).navigation();
        return next(OrgSealListActivity.class);
    }

    /** The screen the app opens next, once the answer it waits for has come (up to 10 s). */
    static <T extends android.app.Activity> T screen(Class<T> type) throws ClassNotFoundException {
        waitFor(() -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .peekNextStartedActivity() != null);
        return next(type);
    }

    /** The made screen closed: the list comes to the front again. */
    static void backToList(android.app.Activity list) {
        android.app.Instrumentation device = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        device.callActivityOnPause(list);
        device.callActivityOnResume(list);
    }

    @Test
    public void managerMakesTheOfficialSealFromTheTemplate() throws Exception {
        Person boss = person("韩经理");
        String orgId = orgOf(boss, "印章制作公司");
        use(boss, orgId);
        OrgSealListActivity list = openSealList();
        waitFor(() -> shows(list, "组织暂无可用印章"));

        click(view(list, "tvRegister"));
        Dialog types = ShadowDialog.getLatestDialog();
        click(types.findViewById(id("btn_make")));
        OrgMakeSealActivity make = screen(OrgMakeSealActivity.class);
        waitFor(() -> shows(make, "合同专用章"));
        click(view(make, "btn_make"));
        waitForToast(string("seal_make_success"));
        assertTrue(make.isFinishing());

        backToList(list);
        waitFor(() -> shows(list, "公章"));
        assertTrue(shows(list, "印章编码："));
    }
}
