/*
 * Covers real-name verification for a freshly logged-in user against the backend used by the
 * tests. refreshUserInfo acts as the authentication entry and starts a screen chosen by the user's
 * certification status: the basic info form for an unverified user and the review screen for one
 * under review. From the basic info the flow goes to a list of methods, then to the face or
 * carrier SMS check, or to ID photo upload and a back-office review, and it ends on the success
 * screen. Backend switches for passing face checks and refusing reviews, together with the face
 * SDK's static result, decide each outcome, and setUp and the finally blocks put them back.
 */
package com.norvatro.appsign.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.face.api.ZIMFacade;
import com.alipay.face.api.ZIMResponse;
import com.norvatro.appsign.common.bean.UploadFileResultBean;
import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;
import com.norvatro.appsign.user.mvp.view.activity.PersonInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.api.AppApi;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import app.net.signapi.SignAppApi;
import cache.UserInfoCache;

/**
 * A logged-in user verifies the real name, by face, by the carrier SMS check or by ID photos
 * that the back office reviews.
 */
public class RealNameTest extends UserTest {

    /**
     * Static because JUnit creates a new instance per test; it gives each test's login its own
     * phone number.
     */
    private static int phones = 0;

    @Before
    public void setUp() throws Exception {
        // The face check needs the camera permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Clears any verify result a previous test left on the static face SDK.
        ZIMFacade.reset();
        // Face checks pass unless a test turns them off.
        backend.accounts().setFaceChecksPass(true);
        // Also run at setup, so the first test starts with no remembered tap either.
        forgetGalleryTaps();
    }

    /**
     * The gallery (PictureSelector) keeps its last tap time in a static, by the system clock, which
     * starts again with each test: a later test's first tap would count as a double tap.
     */
    @After
    public void forgetGalleryTaps() throws Exception {
        resetGallery();
    }

    @Test
    public void verifiesRealNameByFaceFromTheAuthenticationEntry() throws Exception {
        logIn();
        // The authentication entry on Home and My: an unverified user ("00") starts with the basic info.
        ZTBServiceProvider.getInstance().getUserService().refreshUserInfo();
        Activity basicInfo = launch(nextStartedActivity());
        // Returns the methods screen that the basic info form opens.
        Activity methods = submitBasicInfo(basicInfo, "张三", "11010119900307001X");

        // Four methods are listed; the tests use face at 0, carrier SMS at 1 and bank card at 2.
        waitFor(() -> list(methods).getChildCount() == 4);
        assertEquals("人脸识别认证", text(list(methods).getChildAt(0), id("tvTitle")));
        assertEquals("刷脸核验本人身份，即时完成", text(list(methods).getChildAt(0), id("tvDes")));
        list(methods).getChildAt(0).performClick();
        Activity face = launch(nextStartedActivity());
        assertEquals("人脸识别认证", text(face, id("tv_main_title")));

        // Sets what the face SDK reports when the check runs.
        ZIMFacade.setVerifyResult(ZIMResponse.CODE_SUCCESS, "passed");
        face.findViewById(id("tvNext")).performClick();
        // Waits through the verify request; a toast instead of a new screen fails the test with
        // the toast's text.
        Intent next = nextStartedActivityWithin(face);
        assertEquals("com.norvatro.appsign.user.mvp.view.activity.AuthSuccessActivity", next.getComponent().getClassName());
        Activity success = launch(next);
        assertTrue(success.findViewById(id("llJoinOrg")).isShown());
        // The cached user is now verified, so Home hides the authentication entry.
        assertTrue(ZTBServiceProvider.getInstance().getUserService().isLogin());
        // The cached user now carries the real name typed on the form.
        assertEquals("张三", UserInfoCache.getInstance().getUserInfo(success).getRealName());
    }

    @Test
    public void basicInfoIsCheckedBeforeGoingOn() throws Exception {
        logIn();
        String takenId = "110101198001010019";
        // Another account already holds this ID number, for the server's duplicate check below.
        backend.accounts().addCertifiedUser("13800009999", "李四", takenId);
        ZTBServiceProvider.getInstance().getUserService().refreshUserInfo();
        Activity basicInfo = launch(nextStartedActivity());

        // Until a region is chosen, both the ID type picker and next ask for a region first.
        basicInfo.findViewById(id("llIdentityType")).performClick();
        assertEquals(string("user_select_country"), toastAfter());
        basicInfo.findViewById(id("btn_next")).performClick();
        assertEquals(string("user_select_country"), toastAfter());

        pickFirstRegion(basicInfo);
        clickNext(basicInfo, "", "11010119900307001X");
        assertEquals(string("user_input_real_name"), toastAfter());
        // A number made of only a space counts as missing.
        clickNext(basicInfo, "张三", " ");
        assertEquals(string("user_input_id_number"), toastAfter());
        // The server checks the number: its form for the resident ID card, and that no other account holds it.
        clickNext(basicInfo, "张三", "1101011990030700");
        assertEquals("身份证号码格式不正确", toastAfter());
        clickNext(basicInfo, "张三", takenId);
        // The same number as takenId, so the server refuses it as held by another account.
        assertEquals("该证件号已被其他账号实名认证", toastAfter());
        // None of the refused attempts started a screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aFailedFaceCheckShowsWhyOrOffersTheIdPhotos() throws Exception {
        logIn();
        ZTBServiceProvider.getInstance().getUserService().refreshUserInfo();
        Activity methods = submitBasicInfo(launch(nextStartedActivity()), "王五", "11010119900307002X");
        waitFor(() -> list(methods).getChildCount() == 4);
        list(methods).getChildAt(0).performClick();
        Activity face = launch(nextStartedActivity());

        // The user leaves the camera: the screen says so and stays.
        ZIMFacade.setVerifyResult(ZIMResponse.CODE_CANCELLED, "user cancelled");
        // A cancelled check leaves the user on the face screen with the cancel toast.
        face.findViewById(id("tvNext")).performClick();
        assertEquals(string("cancel_auth"), toastAfter());
        assertFalse(face.isFinishing());

        // The face service does not match the person: the ID photos for a manual review come next.
        ZIMFacade.setVerifyResult(ZIMResponse.CODE_SUCCESS, "done");
        backend.accounts().setFaceChecksPass(false);
        // Keeps the two taps on tvNext a second apart on the clock.
        clockASecondLater();
        face.findViewById(id("tvNext")).performClick();
        Activity photos = launch(nextStartedActivityWithin(face));
        assertEquals("com.norvatro.appsign.user.mvp.view.activity.CertificationCommitActivity", photos.getClass().getName());
        // For the resident ID card the back-side upload is shown; the other ID type in a later
        // test hides it.
        assertTrue(photos.findViewById(id("rlUploadBack")).isShown());
        assertEquals(string("user_submit_manual_review"), text(photos, id("tvSubmit")));
        // isLogin is expected to be false here, with the user logged in but not verified, while
        // after a successful check it is true.
        assertFalse(ZTBServiceProvider.getInstance().getUserService().isLogin());
    }

    @Test
    public void verifiesRealNameByTheCarrierSmsCheck() throws Exception {
        logIn();
        ZTBServiceProvider.getInstance().getUserService().refreshUserInfo();
        Activity methods = submitBasicInfo(launch(nextStartedActivity()), "赵六", "11010119900307003X");
        waitFor(() -> list(methods).getChildCount() == 4);
        // Bank card (01) is listed but not available.
        list(methods).getChildAt(2).performClick();
        assertEquals(string("user_not_available"), toastAfter());
        list(methods).getChildAt(1).performClick();
        Activity sms = launch(nextStartedActivity());

        sms.findViewById(id("tvSend")).performClick();
        // Sending with no number typed asks for one.
        assertEquals(string("user_input_phone_number"), toastAfter());
        String phone = "13712345678";
        ((EditText) sms.findViewById(id("etPhoneNum"))).setText(phone);
        sms.findViewById(id("tvSend")).performClick();
        assertEquals(string("sms_send_success"), toastAfter());
        // Once the SMS is sent the send button turns into a countdown ending in " s".
        waitFor(() -> text(sms, id("tvSend")).endsWith(" s"));
        String code = backend.accounts().smsCode(phone);

        ((EditText) sms.findViewById(id("etVerifyCode"))).setText(code.equals("000000") ? "111111" : "000000");
        // Clears earlier toasts, so the toast read next is the one from this submit.
        ShadowToast.reset();
        sms.findViewById(id("tvSubmit")).performClick();
        assertEquals("验证码错误", toastAfter());

        // A wrong code uses the SMS up: a new one is needed.
        sms.findViewById(id("tvSend")).performClick();
        assertEquals(string("sms_send_success"), toastAfter());
        ((EditText) sms.findViewById(id("etVerifyCode"))).setText(backend.accounts().smsCode(phone));
        // Spaces this submit a second on the clock from the failed one.
        clockASecondLater();
        sms.findViewById(id("tvSubmit")).performClick();
        Intent next = nextStartedActivityWithin(sms);
        assertEquals("com.norvatro.appsign.user.mvp.view.activity.AuthSuccessActivity", next.getComponent().getClassName());
        assertTrue(ZTBServiceProvider.getInstance().getUserService().isLogin());
        // the profile names the way it was done
        Activity profile = launch(new Intent(RuntimeEnvironment.getApplication(), PersonInfoActivity.class));
        // The profile names carrier SMS as the method; it loads asynchronously, hence the wait.
        waitFor(() -> "个人手机认证".equals(text(profile, id("tvAuthenticationType"))));
    }

    @Test
    public void otherIdTypesSendPhotosAndARefusedReviewCanBeResubmitted() throws Exception {
        logIn();
        // Reviews are refused with this reason until the finally block turns that off.
        backend.setReviewsRefused(true, "证件照片模糊");
        try {
            ZTBServiceProvider.getInstance().getUserService().refreshUserInfo();
            Activity basicInfo = launch(nextStartedActivity());
            basicInfo.findViewById(id("llSelectArea")).performClick();
            Activity regions = launch(nextStartedActivity());
            waitFor(() -> list(regions).getChildCount() > 1);
            // The second region carries the Hong Kong and Macao travel permit as its ID type.
            list(regions).getChildAt(1).findViewById(id("llItem")).performClick();
            assertEquals("港澳居民来往内地通行证", text(basicInfo, id("tvIdentityType")));
            clickNext(basicInfo, "陈七", "H12345678");
            // With this ID type the form goes straight to photo upload instead of the methods
            // list.
            Activity photos = launch(nextStartedActivityWithin(basicInfo));
            assertEquals("com.norvatro.appsign.user.mvp.view.activity.CertificationCommitActivity", photos.getClass().getName());
            // This ID type has no back side to upload.
            assertFalse(photos.findViewById(id("rlUploadBack")).isShown());

            photos.findViewById(id("tvSubmit")).performClick();
            // Submitting without photos first asks for the face-side photo.
            assertEquals(string("user_upload_id_photo_face"), toastAfter());
            pickPhoto(photos, id("ivUploadFace"), "face.jpg");
            pickPhoto(photos, id("ivUploadHold"), "hold.jpg");

            // The photos are checked at once; a failed check offers the manual review.
            backend.accounts().setFaceChecksPass(false);
            clockASecondLater();
            photos.findViewById(id("tvSubmit")).performClick();
            // The failed photo check shows an alert offering the manual review; its confirm button
            // opens the review screen.
            Dialog dialog = waitForAlert();
            assertEquals("证件照片核验未通过，可转人工审核", text(dialog, "tv_content"));
            assertEquals(string("transfer_manual_review"), text(dialog, "tv_sure"));
            dialog.findViewById(id("tv_sure")).performClick();
            Activity review = launch(nextStartedActivityWithin(photos));
            // The review status arrives after a request, so the wait is for non-empty text.
            waitFor(() -> !text(review, id("tvReview")).isEmpty());
            assertEquals(string("approving"), text(review, id("tvReview")));

            // The back office refuses: the reason shows, and resubmitting starts again.
            review.findViewById(id("tvSubmit")).performClick();
            // Lets up to 300 ms of the screen's delayed work run before polling for the new
            // status.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            waitFor(() -> string("approve_refuse").equals(text(review, id("tvReview"))));
            // The refusal reason given to the backend starts the tips text.
            assertTrue(text(review, id("tvReviewTips")).startsWith("证件照片模糊"));
            assertEquals(string("resubmit"), text(review, id("tvSubmit")));
            // A refused review still leaves the user unverified.
            assertFalse(ZTBServiceProvider.getInstance().getUserService().isLogin());
            clockASecondLater();
            review.findViewById(id("tvSubmit")).performClick();
            // Resubmitting returns to the basic info form.
            assertEquals("com.norvatro.appsign.user.mvp.view.activity.BasicInfoCommitActivity",
                    nextStartedActivity().getComponent().getClassName());
        } finally {
            backend.setReviewsRefused(false, null);
        }
    }

    @Test
    public void theAuthenticationEntryFollowsTheCertificationStatus() throws Exception {
        logIn();
        // Puts the user under review directly through the API, as if the photos had been sent
        // earlier.
        sendPhotosForReview("周八", "H87654321");
        // In review ("02"): the entry opens the review, which shows that it is under way.
        ZTBServiceProvider.getInstance().getUserService().refreshUserInfo();
        Intent next = nextStartedActivity();
        // For a user under review the entry opens the review screen.
        assertEquals("com.norvatro.appsign.user.mvp.view.activity.VerifyReviewActivity", next.getComponent().getClassName());
        Activity review = launch(next);
        waitFor(() -> !text(review, id("tvReview")).isEmpty());
        assertEquals(string("approving"), text(review, id("tvReview")));

        // Approved at the next look: the success screen opens.
        clockASecondLater();
        // Reviews are not refused in this test, so this look finds the user approved.
        review.findViewById(id("tvSubmit")).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent success = nextStartedActivityWithin(review);
        assertEquals("com.norvatro.appsign.user.mvp.view.activity.AuthSuccessActivity", success.getComponent().getClassName());
        // The review screen closes once it hands over to the success screen.
        assertTrue(review.isFinishing());
    }

    // ---- helpers ----

    /** Logs a new user in through the backend, stores the tokens as LoginActivity does and the user info as the app does. */
    private static void logIn() {
        // The pre-increment gives 13900000001 for the first login in a run, then 13900000002 and
        // so on; the four digits hold up to 9999.
        logInAs(String.format("1390000%04d", ++phones));
    }

    /** The user sent ID photos for a manual review earlier, and the app keeps the user info it got back. */
    private static void sendPhotosForReview(String name, String idNumber) {
        // Builds one multipart part per photo; the returned file ids are used in order, the first
        // for face and the second for hold.
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (String photo : new String[]{"face.jpg", "hold.jpg"}) {
            parts.add(MultipartBody.Part.createFormData("file", "{\"fileName\":\"" + photo + "\"}",
                    RequestBody.create(MediaType.parse("image/jpeg"), photo.getBytes(StandardCharsets.UTF_8))));
        }
        List<UploadFileResultBean> files = ZTBHttpClient.getInstance().getApiService(SignAppApi.class)
                .uploadFiles(parts).blockingFirst().getData();
        // Submits the verification with the two file ids, which puts the account under review for
        // the entry check that follows.
        ZTBHttpClient.getInstance().getApiService(AppApi.class).userCertificateVerify("1", "01", name, idNumber,
                files.get(0).getFileId(), "", files.get(1).getFileId(), "", "01").blockingFirst();
        UserInfo info = ZTBHttpClient.getInstance().getApiService(SignAppApi.class).getUserInfo().blockingFirst().getData();
        // Caches the returned user info as the app keeps it.
        UserInfoCache.getInstance().saveUserInfo(RuntimeEnvironment.getApplication(), info);
    }

    /** Picks the first region (mainland China, with the resident ID card), types the name and number, and goes on. */
    private static Activity submitBasicInfo(Activity basicInfo, String name, String idNumber) throws Exception {
        pickFirstRegion(basicInfo);
        // The first region is mainland China with the resident ID card, as these checks confirm.
        assertEquals("中国大陆", text(basicInfo, id("tvArea")));
        assertEquals("居民身份证", text(basicInfo, id("tvIdentityType")));
        clickNext(basicInfo, name, idNumber);
        return launch(nextStartedActivityWithin(basicInfo));
    }

    /** Waits for the screen's requests to answer and the next screen to be started. */
    private static Intent nextStartedActivityWithin(Activity from) {
        // A one-element array lets the lambda store the intent it finds.
        Intent[] next = new Intent[1];
        // Stops at the first started screen or at any toast, so a refusal ends the wait early
        // instead of running until it times out.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                || latestToast() != null);
        // A toast without a screen fails here, with the toast's text in the message.
        assertNotNull("no screen opened; message: " + latestToast(), next[0]);
        return next[0];
    }

    private static RecyclerView list(Activity activity) {
        return ((ZTBLoadingRecyclerView) activity.findViewById(id("recyclerView"))).getRecyclerView();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void pickFirstRegion(Activity basicInfo) throws Exception {
        basicInfo.findViewById(id("llSelectArea")).performClick();
        Activity regions = launch(nextStartedActivity());
        // Waits for the region list to load before tapping the first entry.
        waitFor(() -> list(regions).getChildCount() > 0);
        list(regions).getChildAt(0).findViewById(id("llItem")).performClick();
        // Choosing a region closes the picker.
        waitFor(regions::isFinishing);
    }

    private static void clickNext(Activity basicInfo, String name, String idNumber) {
        ((EditText) basicInfo.findViewById(id("etName"))).setText(name);
        ((EditText) basicInfo.findViewById(id("etIdNumber"))).setText(idNumber);
        // Clears older toasts, so the caller's toast check sees only the one from this tap.
        ShadowToast.reset();
        // Keeps repeated taps on next a second apart on the clock.
        clockASecondLater();
        basicInfo.findViewById(id("btn_next")).performClick();
    }

    /** The alert the screen shows (not its loading dialog). */
    private static Dialog waitForAlert() {
        // The loading dialog may be the latest dialog at first; only the alert has tv_sure, so the
        // wait skips past the loading one.
        waitFor(() -> latestDialog() != null && latestDialog().findViewById(id("tv_sure")) != null);
        return latestDialog();
    }

    private static String text(Dialog dialog, String name) {
        return ((TextView) dialog.findViewById(id(name))).getText().toString();
    }
}
