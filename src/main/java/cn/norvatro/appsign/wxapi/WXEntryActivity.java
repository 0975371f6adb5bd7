/*
 * Receives WeChat SDK responses and republishes two kinds on EventBusHelper. A mini-program launch
 * result is posted as "launchWx" with extMsg under "extraData". An auth result is posted as
 * "wxLogin" with errCode, wxCode and state. Every response, handled or not, is then passed to the
 * superclass onResp.
 */
package cn.norvatro.appsign.wxapi;

import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import event.EventBusHelper;
import event.EventMessage;

import io.dcloud.feature.payment.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // The launch result is recognised by its command type before the cast, while the auth
        // result is recognised by instanceof.
        if(baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) baseResp;
            String extraData = launchMiniProResp.extMsg;
            Bundle bundle = new Bundle();
            bundle.putString("extraData", extraData);
            EventBusHelper.getInstance().post(new EventMessage("launchWx", bundle));
        } else if (baseResp instanceof SendAuth.Resp) {
            SendAuth.Resp sendAuthResp = (SendAuth.Resp) baseResp;
            Bundle bundle = new Bundle();
            // errCode travels with the code so a subscriber can tell a failed or cancelled login
            // from a success before using wxCode.
            bundle.putInt("errCode", baseResp.errCode);
            bundle.putString("wxCode", sendAuthResp.code);
            bundle.putString("state", sendAuthResp.state);
            EventBusHelper.getInstance().post(new EventMessage("wxLogin", bundle));
        }
        // This runs after the event is posted and for every response type, so the superclass still
        // sees responses this class ignores.
        super.onResp(baseResp);
    }
}
