/*
 * Drives the help screens under Robolectric: each test opens a screen through its router path,
 * waits for its lists to load, then taps rows and checks the intent or screen that follows. Rows
 * are found through their view holders, which exist only once bound, so most checks wait for a
 * position to appear before reading or tapping it. The help centre pairs a category list with an
 * entry list, and the FAQ screen filters its entries as text is typed. Customer service and the
 * about page each start a dialer, a toast or a web screen.
 */
package com.norvatro.appsign.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.norvatro.appsign.common.mvp.view.PublicWebViewActivity;
import com.norvatro.appsign.common.mvp.view.VideoPlayerActivity;
import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;
import com.norvatro.appsign.user.mvp.view.activity.AboutUsActivity;
import com.norvatro.appsign.user.mvp.view.activity.ContactServiceActivity;
import com.norvatro.appsign.user.mvp.view.activity.HelpCentreActivity;
import com.norvatro.appsign.user.mvp.view.activity.HotProblemActivity;

import org.junit.Test;

import router.Router;

/** The help centre, the FAQ list, customer service and the about page. */
public class HelpTest extends MiscTestBase {

    @Test
    public void helpCentreOpensAnArticleAndAVideo() throws Exception {
        HelpCentreActivity help = open("/my/HelpCentreActivity", HelpCentreActivity.class);
        RecyclerView categories = help.findViewById(R.id.rvHelpCenter);
        RecyclerView entries = help.findViewById(R.id.recyclerView);
        // The third entry being bound shows the entry list has loaded, so positions from 0 upward
        // can be read.
        waitFor(() -> row(entries, 2) != null);
        assertEquals("个人用户", text(row(categories, 0), R.id.tvTitle));
        assertEquals("个人用户如何开始使用？", text(row(entries, 0), R.id.tvKey));

        row(entries, 0).performClick();
        Intent page = nextStartedActivity();
        assertEquals(PublicWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://docs.example/help/person-start.html", page.getStringExtra("url"));
        assertEquals("个人用户如何开始使用？", page.getStringExtra("title"));

        // The category row must be scrolled into view and laid out before row() can return it;
        // otherwise row() returns null and the click fails.
        categories.scrollToPosition(1);
        idle();
        row(categories, 1).performClick();
        // The entry list refills after the category tap, so the wait checks the third row's title
        // rather than only its presence, which the old list already had.
        waitFor(() -> row(entries, 2) != null && "机构用户视频教程".contentEquals(
                ((TextView) row(entries, 2).findViewById(R.id.tvKey)).getText()));
        row(entries, 2).performClick();
        // next() fails unless the started screen is exactly this class, then launches it.
        VideoPlayerActivity video = next(VideoPlayerActivity.class);
        assertEquals("https://media.example/help/org.mp4", video.getIntent().getStringExtra("url"));
        assertTrue(findShownText(video.getWindow().getDecorView(), "机构用户视频教程") != null);
    }

    @Test
    public void faqListFiltersAsTheUserTypes() throws Exception {
        // The organisation page opens it for organisation users.
        Router.getInstance().build("/my/HotProblemActivity").withInt("fromType", 2).navigation();
        // fromType 2 is the value the organisation page passes; the title check below confirms the
        // organisation variant opened.
        HotProblemActivity faq = next(HotProblemActivity.class);
        RecyclerView list = ((ZTBLoadingRecyclerView) faq.findViewById(R.id.recyclerView)).getRecyclerView();
        // shown() counts the adapter's data, so waiting for 3 means the FAQ entries have arrived.
        waitFor(() -> shown(list) == 3);
        assertTrue(findShownText(faq.getWindow().getDecorView(), "企业帮助中心") != null);

        EditText search = faq.findViewById(R.id.etSearch);
        search.setText("视频");
        idle();
        // Because shown() reads the adapter data, these counts expect the filter to replace the
        // list's data: one entry matches the first query, none the second, and an empty query
        // brings back all three.
        assertEquals(1, shown(list));
        search.setText("发票");
        idle();
        // With no match, the empty message quotes the typed query.
        assertTrue(findShownText(faq.getWindow().getDecorView(), "没有找到“发票”相关的内容") != null);
        search.setText("");
        idle();
        assertEquals(3, shown(list));

        // After the list is refilled its rows are rebound, so the first row is awaited again
        // before the tap.
        waitFor(() -> row(list, 0) != null);
        row(list, 0).performClick();
        Intent page = nextStartedActivity();
        assertEquals(PublicWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://docs.example/help/org-start.html", page.getStringExtra("url"));
    }

    @Test
    public void customerServiceDialsTheHotlineOrNeedsWeChat() throws Exception {
        ContactServiceActivity service = open("/my/ContactServiceActivity", ContactServiceActivity.class);
        // The hotline arrives asynchronously and may carry a label before it, hence the suffix
        // check.
        waitFor(() -> ((TextView) service.findViewById(R.id.tvServicePhone)).getText().toString().endsWith("400-000-0000"));

        service.findViewById(R.id.tvContactPhone).performClick();
        Intent dial = nextStartedActivity();
        // ACTION_DIAL only fills the dialer with the number; no call is placed.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:400-000-0000"), dial.getData());

        userPause();
        service.findViewById(R.id.tvContactWx).performClick();
        idle();
        // No WeChat app is present under Robolectric, so the WeChat contact answers with the
        // not-installed toast.
        assertEquals(string(com.norvatro.appsign.common.R.string.wx_not_installed), latestToast());
    }

    @Test
    public void aboutPageOpensTheUserAgreement() throws Exception {
        logIn("关于我们");
        AboutUsActivity about = fromSettings(R.id.rlAboutUs, AboutUsActivity.class);
        // Only the prefix is checked, so the test does not depend on the version number.
        assertTrue(((TextView) about.findViewById(R.id.tvVersion)).getText().toString().startsWith("Version "));
        about.findViewById(R.id.rlAgreement).performClick();
        PublicWebViewActivity page = next(PublicWebViewActivity.class);
        assertEquals("https://docs.example/files/agreement/user-agreement.html", page.getIntent().getStringExtra("url"));
    }

    /** The number of entries the list holds. */
    private static int shown(RecyclerView list) {
        // Returns -1 while no adapter is set, so a wait for a count never passes early on a list
        // that is not yet wired; the cast expects the screen to use a BaseQuickAdapter.
        return list.getAdapter() == null ? -1 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /**
     * Returns null when the position has no bound view holder yet, because it has not loaded or is
     * off screen; the wait loops rely on this.
     */
    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
