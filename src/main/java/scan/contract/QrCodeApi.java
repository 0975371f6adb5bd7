package scan.contract;

import com.norvatro.appsign.scan.bean.QrCodeBean;

import observable.ApiObservable;
import base.BaseApi;

/**
 * Requests the QR code for the given uuid as an observable.
 */
public interface QrCodeApi extends BaseApi {
    ApiObservable<QrCodeBean> fetchQrCode(String uuid);
}
