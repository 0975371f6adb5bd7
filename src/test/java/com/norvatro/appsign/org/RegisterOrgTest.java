/*
 * Drives the organisation screens under Robolectric to register a mainland org. The first test
 * walks from the org list through the register form, the identity-type choice and a face check to
 * the success screen. It then reads the user's orgs back through the HTTP client's OrgApi to prove
 * the server stored the org. The second test opens the register form directly and checks the
 * region picker after moving to a later province. setUp grants the camera permission and resets
 * ZIMFacade, so each test starts from the same face-check state.
 */
package com.norvatro.appsign.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.widget.Switch;
import android.widget.TextView;

import com.alipay.face.api.ZIMFacade;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.alipay.face.api.ZIMResponse;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.org.mvp.view.activity.OrgListActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgRegisterActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import app.org.api.OrgApi;

/**
 * Register a domestic organisation.
 */
public class RegisterOrgTest extends OrgTest {

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ZIMFacade.reset();
    }

    @Test
    public void registersAnOrgAsItsLegalRepresentativeByFace() throws Exception {
        logInCertified("王芳");
        OrgListActivity orgList = Robolectric.buildActivity(OrgListActivity.class).setup().get();
        // The register entry must both exist and be shown before it is tapped, since the list
        // screen may reveal it only after loading.
        waitFor(() -> orgList.findViewById(id("llRegister")) != null && orgList.findViewById(id("llRegister")).isShown());
        click(orgList, "llRegister");

        Activity register = openNext();
        // Waiting for the default org type means the form has filled in its defaults before any
        // field is typed into.
        waitFor(() -> "中国大陆".equals(text(register, "tvOrgType")));
        type(register, "etOrgName", "上海示例信息技术有限公司");
        type(register, "etOrgCode", "91310104MA1FL0XY3K");
        // Region data is awaited before the area picker opens.
        waitForRegions(register);
        click(register, "llOrgArea");
        pickerSubmit();
        // Submitting the picker untouched takes the first entry at each level: province, city and
        // district joined with no separators.
        assertEquals("北京市北京市东城区", text(register, "tvOrgArea"));
        ((Switch) register.findViewById(id("switchLegal"))).setChecked(true);
        // Turning the legal-representative switch on fills the name field with the signed-in
        // user's real name, the one given to logInCertified.
        assertEquals("王芳", text(register, "etName"));
        click(register, "tvSubmit");

        Activity typeSelect = openNext();
        waitFor(() -> typeSelect.findViewById(id("legalView")).isShown());
        click(typeSelect, "legalView");
        Activity face = openNext();
        // The verify result must be set before tvNext is tapped, because that tap starts the face
        // check.
        ZIMFacade.setVerifyResult(ZIMResponse.CODE_SUCCESS, "passed");
        click(face, "tvNext");
        Activity success = openNext();
        assertEquals("OrgRegisterSuccessActivity", success.getClass().getSimpleName());

        // The orgs are read straight from the API, not the UI, so the check rests on what the
        // server stored.
        List<OrgInfoBean> mine = ZTBHttpClient.getInstance().getApiService(OrgApi.class).listAllOrgs().blockingFirst().getData();
        assertEquals(1, mine.size());
        assertEquals("上海示例信息技术有限公司", mine.get(0).getOrgName());
        assertEquals("01", mine.get(0).getIsJoin());
    }

    @Test
    public void aProvinceWithNoCitiesLeavesTheNextProvinceItsOwnCities() throws Exception {
        logInCertified("赵磊");
        Activity register = Robolectric.buildActivity(OrgRegisterActivity.class).setup().get();
        waitForRegions(register);
        click(register, "llOrgArea");
        // The expected area is the province at index 4 with its first city and district. A
        // province with no cities must not shift the city lists of the provinces after it.
        ReflectionHelpers.<OptionsPickerView<?>>getField(register, "regionPicker").setSelectOptions(4); // past 台湾省, which has none
        pickerSubmit();
        assertEquals("香港特别行政区香港岛中西区", text(register, "tvOrgArea"));
    }

    /** Taps the submit of the picker on screen. */
    static void pickerSubmit() {
        // The test works on the most recent dialog, so the picker must be the one just opened.
        Dialog picker = latestDialog();
        TextView submit = findText(picker.getWindow().getDecorView(), "确定");
        submit.performClick();
    }
}
