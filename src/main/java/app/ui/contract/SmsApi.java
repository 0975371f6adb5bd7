/*
 * Declares one SMS send call that takes code, phone, type, tag and from, and yields an SmsBean.
 */
package app.ui.contract;

import com.norvatro.appsign.common.bean.SmsBean;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

public interface SmsApi extends BaseApi {
    Flowable<SmsBean> sendSmsCode(String code, String phone, String type, String tag, String from);
}
