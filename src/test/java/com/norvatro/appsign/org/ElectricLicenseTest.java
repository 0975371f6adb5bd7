package com.norvatro.appsign.org;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.org.mvp.view.activity.OrgEIdAuthNoticeActivity;
import com.norvatro.appsign.org.mvp.view.activity.OrgEIdInfoActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.org.api.OrgApi;
import cn.norvatro.appsign.wxapi.WXEntryActivity;

/**
 * Register an organisation with its electronic business licence.
 */
public class ElectricLicenseTest extends OrgTest {

    @Test
    public void registersTheOrgOfTheLicenceTheLegalRepresentativeAuthorised() throws Exception {
        UserInfo me = logInCertified("钱多多");
        OrgEIdAuthNoticeActivity notice = Robolectric.buildActivity(OrgEIdAuthNoticeActivity.class).setup().get();
        click(notice, "tvRegister");
        waitFor(() -> backend.orgs().latestElectricLicenseQrid(me.getUserId()) != null);
        long launched = System.currentTimeMillis();
        waitFor(() -> System.currentTimeMillis() - launched > 1000); // the user switches to WeChat

        // In WeChat the legal representative authorises the licence; WeChat then returns to the app.
        backend.orgs().authorizeElectricLicense(backend.orgs().latestElectricLicenseQrid(me.getUserId()),
                "厦门示例网络科技有限公司", "91350200MA2ABCDE3F", "钱多多");
        returnFromWeChat();
        waitFor(() -> latestDialog() != null && texts(latestDialog().getWindow().getDecorView()).contains("尚未注册"));
        confirm();

        Activity register = openNext("OrgEIdRegisterActivity");
        assertEquals("厦门示例网络科技有限公司", text(register, "tvOrgName"));
        click(register, "tvRegister");
        assertEquals("请输入法定代表人证件号", toastAfter());
        type(register, "etIdNumber", me.getIdNumber());
        click(register, "tvRegister");
        openNext("OrgRegisterSuccessActivity");
        List<OrgInfoBean> mine = ZTBHttpClient.getInstance().getApiService(OrgApi.class).listAllOrgs().blockingFirst().getData();
        assertEquals("厦门示例网络科技有限公司", mine.get(0).getOrgName());

        // the licence's details page says the org's type in words
        Activity info = launch(new Intent(RuntimeEnvironment.getApplication(), OrgEIdInfoActivity.class).putExtra("orgId", mine.get(0).getOrgId()));
        waitFor(() -> text(info, "tvOrgName").length() > 0);
        assertEquals("有限责任公司", text(info, "tvOrgType"));
    }

    /** Plays WeChat: it starts the app's entry screen with its answer to the mini-program launch, signed with the SDK's checksum. */
    private static void returnFromWeChat() throws Exception {
        WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
        resp.extMsg = "authorized";
        launch(weChatAnswer(WXEntryActivity.class, resp, "weixin://launchminiprogram"));
    }
}
