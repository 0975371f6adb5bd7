/*
 * Drives CD-key redemption under Robolectric against the test backend. Each test signs in a fresh
 * user, opens the entry screen by route, types a code and presses use, then follows the use
 * screen, the result dialog and the records list. unusedCode reads from the backend's pool of
 * unused codes, and a successful redemption removes that code from the pool. Each screen is
 * fetched right after the click or route that opens it, so the steps must stay in this order.
 */
package com.norvatro.appsign.cdkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvatro.appsign.cdkey.mvp.view.activity.ExchangeCodeActivity;
import com.norvatro.appsign.cdkey.mvp.view.activity.ExchangeCodeUseActivity;
import com.norvatro.appsign.cdkey.mvp.view.activity.ExchangeRecordActivity;
import com.norvatro.appsign.cert.CertTestBase;
import com.norvatro.appsign.org.mvp.view.activity.SelectOrgActivity;
import com.norvatro.appsign.widget.ZTBTitleBar;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import router.Router;

/**
 * The user redeems a CD key from the My tab, for themselves or for one of their
 * organisations, and finds the redemption in the records.
 */
public class ExchangeCodeTest extends CertTestBase {

    /**
     * Binds the utility library to the Robolectric application before each test, so its toasts and
     * other helpers have a context to work with.
     */
    @Before
    public void toastsFromThisApp() {
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /** My tab → "CD key". */
    private static ExchangeCodeActivity openExchange() throws Exception {
        // Opens the screen by its route path, as the My tab does, rather than by class.
        Router.getInstance().build("/cdkey/ExchangeCodeActivity").navigation();
        return next(ExchangeCodeActivity.class);
    }

    /** A ticket of the backend not yet used, of this kind ("PERSON" or "ORG"). */
    private static String unusedCode(String kind) {
        // Takes the first unused code whose text contains the kind. get() throws
        // NoSuchElementException when the backend has no such code, which fails the test at once.
        return backend.cdKeys().unusedCodes().stream().filter(c -> c.contains(kind)).findFirst().get();
    }

    /**
     * Only types and presses use. Callers then wait for a toast or the next screen, because the
     * lookup's answer comes after the click.
     */
    private static void redeem(ExchangeCodeActivity entry, String typed) {
        type(entry, typed);
        entry.findViewById(R.id.btn_use).performClick();
    }

    @Test
    public void redeemsAPersonalCodeTypedLooselyAndListsIt() throws Exception {
        signInNewUser();
        String code = unusedCode("PERSON");
        ExchangeCodeActivity entry = openExchange();
        // Worked case: a code ABCDEF123 is typed as " abcdef 123". The redemption below still has
        // to succeed, so spacing and case must be normalised before the code is looked up.
        redeem(entry, " " + code.substring(0, 6).toLowerCase() + " " + code.substring(6).toLowerCase());

        ExchangeCodeUseActivity use = next(ExchangeCodeUseActivity.class);
        // For a personal code, the use screen names the signed-in user as the one the code is for.
        assertTrue(shows(use, user.getRealName()));
        userPause();
        use.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> dialogShows(latestDialog(), "兑换成功"));
        assertTrue(dialogShows(latestDialog(), "可在兑换记录中查看兑换信息"));
        clickText(latestDialog(), "确定");
        assertTrue(use.isFinishing());
        // After confirming, the use screen closes and the entry field is emptied for the next
        // code.
        assertEquals("", ((TextView) entry.findViewById(R.id.etCode)).getText().toString());

        userPause();
        ((ZTBTitleBar) entry.findViewById(R.id.title_bar)).getRightView().performClick();
        ExchangeRecordActivity records = next(ExchangeRecordActivity.class);
        View row = firstRecord(records);
        assertTrue(rowShows(row, "个人证书"));
        assertTrue(rowShows(row, user.getRealName()));
        // The redeemed code has left the backend's unused pool, so it cannot be redeemed a second
        // time.
        assertEquals(0, backend.cdKeys().unusedCodes().stream().filter(code::equals).count());
    }

    @Test
    public void anOrgCodeIsRedeemedForTheOrgTheUserChooses() throws Exception {
        signInNewUser();
        // Gives the user exactly one registered organisation, so the picker below has one row.
        backend.orgs().addRegisteredOrg(user.getUserId(), "杭州示例网络有限公司", "91330100MA2ABCDE1X");
        ExchangeCodeActivity entry = openExchange();
        redeem(entry, unusedCode("ORG"));
        ExchangeCodeUseActivity use = next(ExchangeCodeUseActivity.class);
        userPause();
        use.findViewById(R.id.btnSubmit).performClick();
        // Submitting an org code before an organisation is chosen is refused with a toast, and the
        // use screen stays open.
        waitFor(() -> "请选择机构".equals(latestToast()));

        userPause();
        use.findViewById(R.id.rlSelectOrg).performClick();
        SelectOrgActivity orgs = next(SelectOrgActivity.class);
        // Clicking the only row closes the picker and fills the chosen organisation's name into
        // the use screen.
        waitForRows(orgs, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(orgs.isFinishing());
        assertTrue(shows(use, "杭州示例网络有限公司"));

        userPause();
        use.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> dialogShows(latestDialog(), "兑换成功"));
        clickText(latestDialog(), "确定");
        // Here the records are reached by route instead of through the title bar.
        Router.getInstance().build("/cdkey/ExchangeRecordActivity").navigation();
        ExchangeRecordActivity records = next(ExchangeRecordActivity.class);
        assertTrue(rowShows(firstRecord(records), "杭州示例网络有限公司"));
    }

    @Test
    public void anEmptyOrUnknownCodeGoesNoFurther() throws Exception {
        signInNewUser();
        ExchangeCodeActivity entry = openExchange();
        // A code made only of spaces counts as empty.
        redeem(entry, "   ");
        waitFor(() -> "请输入兑换码".equals(latestToast()));

        userPause();
        // A code the backend does not hold is refused with a toast, and no further screen is
        // started.
        redeem(entry, "ztb2024 nosuch1");
        waitFor(() -> "兑换码不存在，请核对后重新输入".equals(latestToast()));
        assertNull(nextStartedActivity());
    }

    /** The row of the only record the list shows (the list's footer ends it). */
    private static View firstRecord(ExchangeRecordActivity records) {
        RecyclerView list = list(records);
        // Waits until the adapter's data holds exactly one record. getItemCount can be larger than
        // the data size because of the footer, so the rows are awaited by item count.
        waitFor(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        return waitForRows(list, list.getAdapter().getItemCount()).findViewHolderForAdapterPosition(0).itemView;
    }

    private static boolean rowShows(View row, String text) {
        // True when any text view inside the row contains the text as a substring.
        return !findAll(row, v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text)).isEmpty();
    }
}
