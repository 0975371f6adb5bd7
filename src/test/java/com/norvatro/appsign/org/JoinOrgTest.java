/*
 * Tests joining an existing organisation found by search. Another person owns a registered org,
 * and a fresh user with an empty org list logs in. joinForm then goes from the list's join entry,
 * through search and the org's details, to the join form for its first group. One test submits a
 * reason and sees the pending review. The other checks that a reason is required, then uses the
 * review page's links to remind the reviewer and to withdraw, which leaves the user's org list
 * empty.
 */
package com.norvatro.appsign.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.org.mvp.view.activity.OrgListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import app.org.api.OrgApi;

/**
 * Join an existing organisation.
 */
public class JoinOrgTest extends OrgTest {

    @Test
    public void asksToJoinAGroupOfAnOrgFoundBySearch() throws Exception {
        String owner = addPerson("张伟");
        backend.orgs().addRegisteredOrg(userId(owner), "广州示例物流有限公司", "91440101MA5CXY1234");
        logInCertified("刘洋");

        // The query is the start of the org's name, so the first search hit must contain it.
        Activity join = joinForm("广州示例物流");
        type(join, "etReason", "新入职员工");
        click(join, "tvApply");

        Activity review = openNext("OrgJoinReviewActivity");
        waitFor(() -> text(review, "tvReviewStatus").length() > 0);
        assertEquals("审核中", text(review, "tvReviewStatus"));
        List<OrgInfoBean> mine = ZTBHttpClient.getInstance().getApiService(OrgApi.class).listAllOrgs().blockingFirst().getData();
        assertEquals("03", mine.get(0).getIsJoin());
    }

    @Test
    public void aJoinNeedsAReasonThenCanBeUrgedAndWithdrawn() throws Exception {
        String owner = addPerson("黄磊");
        backend.orgs().addRegisteredOrg(userId(owner), "成都示例餐饮管理有限公司", "91510100MA6ABC5678");
        logInCertified("吴敏");

        Activity join = joinForm("成都示例餐饮");
        click(join, "tvApply");
        // Applying with an empty reason stops at this toast.
        assertEquals("请输入加入理由", toastAfter());
        type(join, "etReason", "门店员工");
        click(join, "tvApply");

        Activity review = openNext("OrgJoinReviewActivity");
        waitFor(() -> text(review, "tvReviewTips3").length() > 0);
        // clickLink fires the first clickable span in the text, here the reminder link.
        clickLink(review, "tvReviewTips2");
        assertEquals("已提醒对方尽快审核", toastAfter());
        clickLink(review, "tvReviewTips3");
        // Withdrawing asks for confirmation before the review page closes.
        confirm();
        waitFor(review::isFinishing);
        List<OrgInfoBean> mine = ZTBHttpClient.getInstance().getApiService(OrgApi.class).listAllOrgs().blockingFirst().getData();
        // The withdrawn application no longer counts as one of the user's orgs.
        assertTrue(mine.isEmpty());
    }

    /** From the empty org list: search the org by name, open it and choose its first group. */
    private static Activity joinForm(String query) throws Exception {
        OrgListActivity orgList = Robolectric.buildActivity(OrgListActivity.class).setup().get();
        // llJoin may be absent until the empty list's layout appears, so it is checked for null
        // before isShown.
        waitFor(() -> orgList.findViewById(id("llJoin")) != null && orgList.findViewById(id("llJoin")).isShown());
        click(orgList, "llJoin");
        Activity search = openNext("OrgSearchActivity");
        type(search, "etSearch", query);
        // The Enter key runs the search.
        search.findViewById(id("etSearch")).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        RecyclerView found = search.findViewById(id("recycler"));
        // Waits for a first result that contains the query, so the tap does not land on an empty
        // or stale list.
        waitFor(() -> found.getChildCount() > 0 && texts(found.getChildAt(0)).contains(query));
        found.getChildAt(0).performClick();
        Activity detail = openNext("OrgDetailActivity");
        RecyclerView groups = detail.findViewById(id("recycler"));
        // Waits until at least two rows are laid out before choosing the first group.
        waitFor(() -> groups.getChildCount() > 1);
        groups.getChildAt(0).performClick();
        return openNext("OrgJoinActivity");
    }
}
