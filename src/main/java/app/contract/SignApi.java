package app.contract;

import com.norvatro.appsign.common.bean.VerifyIdBean;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import base.BaseApi;
import io.reactivex.rxjava3.core.Flowable;

/**
 * Remote calls used by the signing flow, each returning an Flowable of its result.
 */
public interface SignApi extends BaseApi {

    Flowable<VerifyIdBean> verifyId(String json, String host, String token, String method);

    Flowable<ZTBHttpResult> submitSignature(String json, String baseUrl, String token, String apiPath, String sessionId, String secretKey);
}
