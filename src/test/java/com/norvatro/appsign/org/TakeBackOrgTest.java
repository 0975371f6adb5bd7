/*
 * Checks that a certified user recorded as an org's legal representative can ask to take the org
 * back while another user manages it. The helper walks from the org list through search, the org
 * detail and a group's join form to the take-back screen. The test then fills that screen in and
 * submits it until a review screen reports the request in review.
 */
package com.norvatro.appsign.org;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.KeyEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.org.mvp.view.activity.OrgListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Take back an organisation as its legal representative.
 */
public class TakeBackOrgTest extends OrgTest {

    @Test
    public void theLegalRepresentativeAsksToTakeBackTheOrg() throws Exception {
        // The org is registered under a different user, so the user who signs in later is only its
        // legal representative.
        String manager = addPerson("林峰");
        String orgId = backend.orgs().addRegisteredOrg(userId(manager), "天津示例化工有限公司", "91120100MA05ABCD1F");
        UserInfo legal = logInCertified("高远");
        // The legal representative is set after sign-in using the signed-in user's own id, which
        // is the identity the take-back form must match.
        backend.orgs().setLegalRepresentative(orgId, legal.getUserId());

        Activity getBack = retrieveFromTheJoinForm("天津示例化工");
        clickToPick(getBack.findViewById(id("ivUpload")));
        pickPicture();
        click(getBack, "tvSubmit");
        // A picture alone is refused; the name is checked next.
        assertEquals("请输入法定代表人姓名", toastAfter());
        type(getBack, "etName", "高远");
        // The id number comes from the same profile, so the name and the number both match the
        // legal representative.
        type(getBack, "etIdNumber", legal.getIdNumber());
        click(getBack, "tvSubmit");

        Activity review = openNext("OrgGetBackReviewActivity");
        // The status text is filled in after loading, so the test waits for any text before
        // comparing.
        waitFor(() -> text(review, "tvReview").length() > 0);
        assertEquals("审核中", text(review, "tvReview"));
    }

    /** The legal representative finds the org, opens a group's join form and asks to retrieve it as the same person. */
    private static Activity retrieveFromTheJoinForm(String query) throws Exception {
        OrgListActivity orgList = Robolectric.buildActivity(OrgListActivity.class).setup().get();
        waitFor(() -> orgList.findViewById(id("llJoin")) != null && orgList.findViewById(id("llJoin")).isShown());
        click(orgList, "llJoin");
        Activity search = openNext("OrgSearchActivity");
        type(search, "etSearch", query);
        // An Enter key press on the search field starts the search.
        search.findViewById(id("etSearch")).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        RecyclerView found = search.findViewById(id("recycler"));
        waitFor(() -> found.getChildCount() > 0);
        click(found.getChildAt(0));
        Activity detail = openNext("OrgDetailActivity");
        RecyclerView groups = detail.findViewById(id("recycler"));
        // At least two rows must be present before the first group row is tapped.
        waitFor(() -> groups.getChildCount() > 1);
        click(groups.getChildAt(0));
        Activity join = openNext("OrgJoinActivity");
        clickLink(join, "tvGetBack");
        // The test waits for the identity dialog to show before confirming it.
        waitFor(() -> latestDialog() != null && texts(latestDialog().getWindow().getDecorView()).contains("找回的身份"));
        confirm();
        return openNext("OrgGetBackActivity");
    }
}
