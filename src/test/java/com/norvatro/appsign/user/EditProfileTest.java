/*
 * Covers editing the profile. Before each test, camera and storage permissions are granted.
 * openProfile launches the profile screen and waits for the signed-in name before any field is
 * read. Four flows are checked. A new e-mail must reach both the screen and UserInfoCache. An
 * empty or malformed e-mail is refused and the cache keeps none. ID photos are sent front then
 * back and the profile then shows them as uploaded. An album picture becomes the head portrait,
 * stored on the backend.
 */
package com.norvatro.appsign.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.norvatro.appsign.user.mvp.view.activity.PersonInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cache.UserInfoCache;

/**
 * Editing the profile: e-mail, ID photos and the head portrait.
 */
public class EditProfileTest extends UserTest {

    /**
     * Granted before every test, ahead of the photo and album screens that the tests open.
     */
    @Before
    public void permissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static Activity openProfile(String name) throws Exception {
        Activity profile = launch(new Intent(RuntimeEnvironment.getApplication(), PersonInfoActivity.class));
        // Waiting for the signed-in name means the profile has been filled, so later reads see the
        // loaded values and not the layout's defaults.
        waitFor(() -> name.equals(text(profile, R.id.tvName)));
        return profile;
    }

    /**
     * Reads a TextView's current text by resource id.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aNewEmailShowsOnTheProfile() throws Exception {
        signIn("13800001001", "褚五", "110101199001011017");
        Activity profile = openProfile("褚五");
        assertEquals("13800001001", text(profile, R.id.tvPhoneNum));
        // The authentication type is shown as words, 人脸认证.
        assertEquals("人脸认证", text(profile, id("tvAuthenticationType"))); // the way, not its code

        click(profile, R.id.llEmail);
        Activity email = launch(nextStartedActivity());
        type(email, R.id.etEmail, "chu.wu@mail.example");
        click(email, R.id.tvSubmit);
        // Submitting closes the e-mail screen; the profile's e-mail field is then polled until it
        // shows the new address.
        waitFor(email::isFinishing);

        waitFor(() -> "chu.wu@mail.example".equals(text(profile, R.id.tvEmail)));
        assertEquals("chu.wu@mail.example", UserInfoCache.getInstance().getUserInfo(profile).getEmail());
    }

    @Test
    public void theEmailMustBeNewAndWellFormed() throws Exception {
        signIn("13800001002", "卫六", "110101199001011025");
        Activity profile = openProfile("卫六");
        click(profile, R.id.llEmail);
        Activity email = launch(nextStartedActivity());

        click(email, R.id.tvSubmit);
        // An empty submit is refused at once with a toast; aSecondLater separates the next submit
        // from it.
        assertEquals("请输入邮箱地址", toast().trim());
        type(email, R.id.etEmail, "wei.liu-at-mail");
        aSecondLater();
        click(email, R.id.tvSubmit);
        waitFor(() -> toast().contains("邮箱格式不正确"));
        // The cache still holds no e-mail, so neither attempt stored anything.
        assertNull(UserInfoCache.getInstance().getUserInfo(profile).getEmail());
    }

    @Test
    public void idPhotosAreUploadedAndShownAsUploaded() throws Exception {
        signIn("13800001003", "蒋七", "110101199001011033");
        Activity profile = openProfile("蒋七");
        assertEquals("未上传", text(profile, R.id.tvIDPhoto));

        click(profile, R.id.llIDPhoto);
        Activity photos = launch(nextStartedActivity());
        pickPhoto(photos, R.id.ivUploadFace, "front.jpg");
        // Sending, like the photo slots, takes one tap a second by the wall clock.
        Thread.sleep(1000);
        click(photos, R.id.tvSubmit);
        // With only the front photo picked, submitting asks for the emblem side, and the screen
        // stays open.
        assertEquals("请上传身份证国徽面照片", toast().trim());
        pickPhoto(photos, R.id.ivUploadBack, "back.jpg");
        Thread.sleep(1000);
        click(photos, R.id.tvSubmit);
        waitFor(photos::isFinishing);

        // The success toast is read after the screen finishes, then the profile is polled until it
        // reads 已上传.
        assertEquals("证件照片上传成功", toast().trim());
        waitFor(() -> "已上传".equals(text(profile, R.id.tvIDPhoto)));
    }

    @Test
    public void aPictureFromTheAlbumBecomesTheHeadPortrait() throws Exception {
        signIn("13800001004", "沈八", "110101199001011041");
        Activity profile = openProfile("沈八");
        // No head portrait before the pick, so a value afterwards can only come from this upload.
        assertNull(UserInfoCache.getInstance().getUserInfo(profile).getHeadPortrait());

        click(profile, R.id.rlHeader);
        Activity header = launch(nextStartedActivity());
        // ivMore opens a dialog; after a clock step its tvSave is tapped and me.jpg is delivered
        // from the gallery.
        touch(header.findViewById(R.id.ivMore));
        aSecondLater();
        ShadowDialog.getLatestDialog().findViewById(id("tvSave")).performClick();
        pickFromOpenGallery(header, "me.jpg");

        waitFor(() -> toast().contains("头像上传成功"));
        waitFor(() -> UserInfoCache.getInstance().getUserInfo(profile).getHeadPortrait() != null);
        String url = UserInfoCache.getInstance().getUserInfo(profile).getHeadPortrait();
        // The portrait URL must start with the backend's base URL, and the name after its last '/'
        // must have file data stored on the backend.
        assertTrue(url.startsWith(backend.baseUrl()));
        assertNotNull(backend.accounts().fileData(url.substring(url.lastIndexOf('/') + 1)));
    }
}
