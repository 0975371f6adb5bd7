/*
 * Checks that tapping a service in the home grid opens it or blocks it, depending on the user's
 * state and on the service's access level, which is addApp's third argument. A blocked tap must
 * show a dialog and start no activity. An allowed tap must start the web screen with the service's
 * url or title as extras.
 */
package com.norvatro.appsign.miniprogram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

/**
 * The app centre's access rules: a service's authLevel says who may open it ("01" anyone signed in, "02"
 * users with a verified real name, "03" members of an organisation).
 */
public class AccessRulesTest extends MiniProgramTestBase {

    @Test
    public void aRealNameServiceAsksAnUnverifiedUserToVerifyFirstWhileAnOpenOneOpens() throws Exception {
        logInUnverified();
        backend.apps().addApp("政策资讯", "01", "01", "https://portal.example/news");
        backend.apps().addApp("社保查询", "01", "02", "https://portal.example/social");
        // The count is the two services plus one extra grid entry, so child 0 is the open service
        // and child 1 the real-name one.
        RecyclerView grid = appGrid(3);

        tap(grid.getChildAt(1));
        assertTrue(shownDialog().contains("实名认证"));
        // A null next activity shows the blocked tap started nothing.
        assertNull(nextStartedActivity());

        tap(grid.getChildAt(0));
        Intent web = nextStartedActivity();
        assertEquals(MiniProgramWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://portal.example/news", web.getStringExtra("url"));
    }

    @Test
    public void anOrgServiceOpensOnlyOnceTheUserHasJoinedAnOrg() throws Exception {
        logIn("张无忌");
        backend.apps().addApp("企业年报", "01", "03", "https://portal.example/annual");
        RecyclerView grid = appGrid(2);

        tap(grid.getChildAt(0));
        waitFor(() -> shownDialog().contains("需要您加入企业后才可以使用"));
        assertNull(nextStartedActivity());

        // The organisation is registered on the backend without reopening the grid, and the same
        // entry is then tapped again; the test expects membership to be read again at tap time.
        backend.orgs().addRegisteredOrg(me.getUserId(), "杭州示例网络有限公司", "91330100MA2ABCDE1X");
        tap(grid.getChildAt(0));
        Intent web = nextStartedActivity();
        assertEquals(MiniProgramWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("企业年报", web.getStringExtra("title"));
    }
}
