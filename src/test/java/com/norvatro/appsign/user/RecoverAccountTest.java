/*
 * Drives account recovery through the real screens against the test backend. The identityStep
 * helper walks from the login screen's retrieve link past the old-number step. From there, the
 * tests go through identity, face check and new number, checking each started intent and the
 * backend's account records. The camera permission is granted before each test. After each test,
 * the stubbed face result and the backend's face-check switch are reset, because both outlive a
 * single test. Each face step stubs the SDK result with ZIMFacade.setVerifyResult before tapping
 * the face screen's next button.
 */
package com.norvatro.appsign.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alipay.face.api.ZIMFacade;
import com.alipay.face.api.ZIMResponse;
import com.norvatro.appsign.user.mvp.view.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.storage.PrefsUtil;

/**
 * Getting the account back after losing its phone: the old number, the owner's name and ID
 * number, a face check, then a new number.
 */
public class RecoverAccountTest extends UserTest {

    @Before
    public void camera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void resetFace() {
        // The second test turns the backend's face checks off, and every other test expects them
        // to pass, so both settings go back to their defaults here.
        ZIMFacade.reset();
        backend.accounts().setFaceChecksPass(true);
    }

    /** From the login screen's "retrieve" link to the identity step; returns the identity screen. */
    private static Activity identityStep(String oldPhone) throws Exception {
        LoginActivity login = LoginTest.openLogin();
        click(login, R.id.tvRetrieve);
        // The retrieve link starts the old-number screen as an activity, so it is read from the
        // started intents rather than from nextScreen.
        Activity oldPhoneScreen = launch(nextStartedActivity());
        type(oldPhoneScreen, R.id.etPhone, oldPhone);
        click(oldPhoneScreen, R.id.tvNext);
        return launch(nextScreen());
    }

    @Test
    public void faceCheckLetsTheOwnerMoveTheAccountToANewPhone() throws Exception {
        String oldPhone = "13800000601";
        String newPhone = "13800000602";
        String userId = backend.accounts().addCertifiedUser(oldPhone, "王五", "110101199001016011");

        Activity identity = identityStep(oldPhone);
        type(identity, R.id.etName, "王五");
        type(identity, R.id.etIdCard, "110101199001016011");
        click(identity, R.id.tvNext);
        Intent faceIntent = nextScreen();
        // The face screen is opened with fromType 2, and the new-number screen later with 3. The
        // default 0 also makes these assertions fail if the extra is missing.
        assertEquals(2, faceIntent.getIntExtra("fromType", 0));
        Activity face = launch(faceIntent);

        ZIMFacade.setVerifyResult(ZIMResponse.CODE_SUCCESS, "passed");
        face.findViewById(id("tvNext")).performClick();
        Intent newPhoneIntent = nextScreen();
        assertEquals(3, newPhoneIntent.getIntExtra("fromType", 0));
        Activity newPhoneScreen = launch(newPhoneIntent);
        type(newPhoneScreen, R.id.etPhoneNum, newPhone);
        click(newPhoneScreen, R.id.tvSend);
        // The toast shows only after the send request is answered, so waiting for it makes sure
        // the backend has issued the code read on the next line.
        waitFor(() -> toast().contains("验证码已发送"));
        type(newPhoneScreen, R.id.etVerifyCode, backend.accounts().smsCode(newPhone));
        click(newPhoneScreen, R.id.tvSubmit);

        waitFor(() -> shownDialog().contains("手机号修改成功"));
        confirmDialog();
        assertEquals(LoginActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        // The account keeps its user id: the new number now maps to it, and the old number maps to
        // nothing.
        assertEquals(userId, backend.accounts().userIdByPhone(newPhone));
        assertNull(backend.accounts().userIdByPhone(oldPhone));
        // The login screen offers the new number.
        assertEquals(newPhone, PrefsUtil.getString(newPhoneScreen, "sp_user_remember_phone"));
    }

    @Test
    public void wrongDetailsStopAtTheirStepAndAFailedFaceGoesThroughTheIdPhotos() throws Exception {
        String oldPhone = "13800000603";
        backend.accounts().addCertifiedUser(oldPhone, "赵六", "110101199001016038");

        // A number without an account.
        LoginActivity login = LoginTest.openLogin();
        click(login, R.id.tvRetrieve);
        Activity oldPhoneScreen = launch(nextStartedActivity());
        // A well-formed number that no account holds.
        type(oldPhoneScreen, R.id.etPhone, "13800000699");
        click(oldPhoneScreen, R.id.tvNext);
        waitFor(() -> toast().contains("该手机号未注册"));
        // No screen is started, so the user stays on the old-number step.
        assertNull(nextStartedActivity());

        // Someone else's name.
        Activity identity = identityStep(oldPhone);
        type(identity, R.id.etName, "钱七");
        type(identity, R.id.etIdCard, "110101199001016038");
        click(identity, R.id.tvNext);
        waitFor(() -> toast().contains("姓名或证件号与该账号的实名信息不一致"));
        assertNull(nextStartedActivity());

        // The owner, whose face the service does not recognise: the ID photos are asked for.
        type(identity, R.id.etName, "赵六");
        // The next button takes one tap a second by the main looper's clock, and this is its
        // second tap on the same screen.
        aSecondLater();
        click(identity, R.id.tvNext);
        Activity face = launch(nextScreen());
        // This is set only after the face screen is up. The SDK still reports success, so it is
        // the backend's verdict alone that sends the flow to the ID-photo screen.
        backend.accounts().setFaceChecksPass(false);
        ZIMFacade.setVerifyResult(ZIMResponse.CODE_SUCCESS, "done");
        face.findViewById(id("tvNext")).performClick();
        Intent photosIntent = nextScreen();
        assertEquals("com.norvatro.appsign.user.mvp.view.activity.UploadRetrieveFileActivity",
                photosIntent.getComponent().getClassName());
        Activity photos = launch(photosIntent);
        assertEquals(View.VISIBLE, photos.findViewById(R.id.rlUploadBack).getVisibility());

        click(photos, R.id.tvSubmit);
        // With no photos picked, the portrait side of the ID card is asked for first.
        assertEquals("请上传身份证人像面照片", toast().trim());
        pickPhoto(photos, R.id.ivUploadFace, "face.jpg");
        pickPhoto(photos, R.id.ivUploadBack, "back.jpg");
        pickPhoto(photos, R.id.ivUploadHold, "hold.jpg");
        // The submit button was already tapped, so a second must pass on the looper's clock before
        // it takes the next tap.
        aSecondLater();
        click(photos, R.id.tvSubmit);
        Intent newPhone = nextScreen();
        assertEquals("com.norvatro.appsign.user.mvp.view.activity.ModifyPhoneActivity", newPhone.getComponent().getClassName());
        // Once the photos are accepted, the flow joins the passed-face path: it reaches the
        // new-number screen with the same fromType 3.
        assertEquals(3, newPhone.getIntExtra("fromType", 0));
    }
}
