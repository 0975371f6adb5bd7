/*
 * Checks how the current organisation is chosen, once from the org list and once from the main
 * screen's org tab, each time with one registered org seeded in the backend for a fresh user. On
 * the list, a tap finishes the screen, and the org id it stored is read back through AppHelper. On
 * the tab, the header must then show the org's name and code above its entries. shownTab picks the
 * visible fragment so that id lookups reach the org tab and not another tab using the same ids.
 */
package com.norvatro.appsign.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.main.mvp.view.activity.MainActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.AppHelper;

/**
 * Choose the current organisation.
 */
public class ChooseOrgTest extends OrgTest {

    @Test
    public void choosesAJoinedOrgFromTheOrgList() {
        UserInfo me = logInCertified("李明");
        String orgId = backend.orgs().addRegisteredOrg(me.getUserId(), "北京示例科技有限公司", "91110108MA01ABCD2X");
        OrgListActivity orgList = Robolectric.buildActivity(OrgListActivity.class).setup().get();

        RecyclerView list = orgList.findViewById(id("recyclerView"));
        waitFor(() -> list.getChildCount() > 0);
        assertTrue(texts(list.getChildAt(0)).contains("北京示例科技有限公司"));
        list.getChildAt(0).performClick();
        // The list finishes itself after a choice, so the stored org id is checked only after
        // that.
        waitFor(orgList::isFinishing);

        assertEquals(orgId, AppHelper.getOrgId(orgList));
    }

    @Test
    public void theOrgTabShowsTheChosenOrg() {
        UserInfo me = logInCertified("赵敏");
        backend.orgs().addRegisteredOrg(me.getUserId(), "深圳示例电子有限公司", "91440300MA5FABCD9X");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        click(main, "tab_org");
        // The org tab's own list (the home tab keeps its app grid under the same id).
        RecyclerView list = shownTab(main).getView().findViewById(id("recyclerView"));
        waitFor(() -> list.getChildCount() > 0);
        click(list.getChildAt(0));

        // shownText gives null while the shown tab lacks tvOrgName, so the wait keeps polling
        // instead of throwing.
        waitFor(() -> "深圳示例电子有限公司".equals(shownText(main, "tvOrgName")));
        assertEquals("91440300MA5FABCD9X", shownText(main, "tvOrgCode"));
        // the org heads the tab, above the entries that act on it
        View page = (View) shownTab(main).getView().findViewById(id("tvOrgCode")).getParent();
        // Both views come from the same parent, so their getTop values compare their order on the
        // page.
        assertTrue(page.findViewById(id("tvOrgName")).getTop() < page.findViewById(id("llOrgInfo")).getTop());
    }

    /** The text of a view in the tab shown, or null while that tab has none. */
    private static String shownText(MainActivity main, String id) {
        TextView v = shownTab(main).getView().findViewById(id(id));
        return v == null ? null : v.getText().toString();
    }

    private static androidx.fragment.app.Fragment shownTab(MainActivity main) {
        // Returns the first fragment that is not hidden and has a view; if several qualify, the
        // fragment manager's order decides.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden() && f.getView() != null) {
                return f;
            }
        }
        // Fails the test when every fragment is hidden or has no view.
        throw new AssertionError("no tab shown");
    }
}
