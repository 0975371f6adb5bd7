/*
 * Exercises the single tvQuitOrg entry on OrgManagerActivity, which leads to a different dialog
 * depending on the acting user. A joined member gets the exit question, and a boss who set up an
 * org nobody joined gets the dissolve question. Both dialogs hold a confirm button that is
 * disabled while a countdown runs. confirmAfterCountdown moves Robolectric's paused main-looper
 * clock forward by that many seconds and then taps the button. The outcome is checked by the toast
 * and then by counting the acting user's orgs on the backend.
 */
package com.norvatro.appsign.org.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.norvatro.appsign.org.mvp.view.activity.OrgManagerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.AppHelper;

/**
 * A member leaves the org; a main manager who is its only member dissolves it.
 */
public class OrgQuitTest extends OrgManageTestBase {

    /**
     * Size of the data array in p's org list; it is expected to be 0 after quitting or dissolving.
     */
    private static int orgCount(Person p) throws Exception {
        JsonObject r = answer("ztb-appserver/org/orgList", p.token);
        return r.getAsJsonArray("data").size();
    }

    /**
     * The confirm button takes taps only once its countdown has run; the dialog offers no 不再提示,
     * whose tick only the scan's identity confirm reads.
     */
    private static void confirmAfterCountdown(Dialog dialog, int seconds) {
        assertFalse(dialog.findViewById(com.norvatro.appsign.common.R.id.llCheck).isShown());
        View confirm = dialog.findViewById(com.norvatro.appsign.common.R.id.btn_confirm);
        // Before the clock moves, the button must still refuse taps; this proves the countdown is
        // in force.
        assertFalse(confirm.isEnabled());
        // idleFor advances the main looper's clock by exactly the given time and runs every
        // delayed tick that falls within it: 3 seconds for quitting, 5 for dissolving. Too few
        // seconds would leave the button disabled and fail the next assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        assertTrue(confirm.isEnabled());
        click(confirm);
    }

    @Test
    public void memberLeavesTheOrg() throws Exception {
        Person me = person("韩成员");
        Person boss = person("杨经理");
        String orgId = orgOf(boss, "退出测试公司");
        join(me, orgId, boss);
        use(me, orgId);

        OrgManagerActivity manager = launch(intent(OrgManagerActivity.class).putExtra("orgId", orgId));
        waitFor(() -> view(manager, "tvQuitOrg").isShown());
        click(view(manager, "tvQuitOrg"));
        Dialog quit = dialogWith(com.norvatro.appsign.common.R.id.tv_title, string("org_exit_sure_ask"));
        confirmAfterCountdown(quit, 3);

        waitForToast(string("org_exit_success"));
        assertTrue(manager.isFinishing());
        // Quitting also clears the current org id the app keeps, so AppHelper returns an empty
        // string.
        assertEquals("", AppHelper.getOrgId(RuntimeEnvironment.getApplication()));
        assertEquals(0, orgCount(me));
    }

    @Test
    public void soleManagerDissolvesTheOrgAfterALongerCountdown() throws Exception {
        Person boss = person("朱经理");
        String orgId = orgOf(boss, "注销测试公司");
        // Nobody joins, so the boss is the org's only member, and the same entry then offers
        // dissolving instead of quitting.
        use(boss, orgId);

        OrgManagerActivity manager = launch(intent(OrgManagerActivity.class).putExtra("orgId", orgId));
        waitFor(() -> view(manager, "tvQuitOrg").isShown());
        click(view(manager, "tvQuitOrg"));
        Dialog dissolve = dialogWith(com.norvatro.appsign.common.R.id.tv_title, string("org_sure_cancellation_ask"));
        confirmAfterCountdown(dissolve, 5);

        // Dissolving reports success with the same toast text as quitting.
        waitForToast(string("org_exit_success"));
        assertEquals(0, orgCount(boss));
    }
}
