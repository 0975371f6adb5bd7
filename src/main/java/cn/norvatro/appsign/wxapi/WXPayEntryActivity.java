/*
 * Receives WeChat payment responses and hands pay-command results to the WxPaymentClient
 * singleton. Every response is then passed to the superclass onResp.
 */
package cn.norvatro.appsign.wxapi;

import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.norvatro.appsign.payment.WxPaymentClient;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

public class WXPayEntryActivity extends AbsWXPayCallbackActivity {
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
        // Responses of other types skip WxPaymentClient and reach only the superclass.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WxPaymentClient.getInstance().onPaymentComplete(baseResp);
        }
        super.onResp(baseResp);
    }
}
