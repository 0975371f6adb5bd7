package org.manage;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.org.mvp.view.activity.OrgBaseInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.AppHelper;
import testing.AppTest;

public class OrgProbeTest extends AppTest {

    @Test
    public void baseInfo() throws Exception {
        ShadowLog.stream = System.out;
        UserInfo me = signIn("13800000001", "张三", "110101199001011234");
        String orgId = backend.orgs().addRegisteredOrg(me.getUserId(), "示例科技有限公司", "91110000MA01234567");
        AppHelper.setOrgId(RuntimeEnvironment.getApplication(), orgId);
        OrgBaseInfoActivity a = launch(new Intent(RuntimeEnvironment.getApplication(), OrgBaseInfoActivity.class).putExtra("orgId", orgId));
        waitFor(() -> "示例科技有限公司".equals(((TextView) a.findViewById(com.norvatro.appsign.org.R.id.tvOrgName)).getText().toString()));
    }
}
