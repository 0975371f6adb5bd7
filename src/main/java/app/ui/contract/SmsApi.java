package app.ui.contract;

import com.norvatro.appsign.common.bean.SmsBean;

import api.ApiObservable;
import base.BaseApi;

public interface SmsApi extends BaseApi {
    /**
     * Five Strings in fixed order, with code coming before phone.
     */
    ApiObservable<SmsBean> sendSmsCode(String code, String phone, String type, String tag, String from);
}
