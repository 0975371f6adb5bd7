/*
 * Declares a Flowable request that loads a QrCodeBean for a uuid.
 */
package scan.contract;

import com.norvatro.appsign.scan.bean.QrCodeBean;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

public interface QrCodeApi extends BaseApi {
    Flowable<QrCodeBean> fetchQrCode(String uuid);
}
