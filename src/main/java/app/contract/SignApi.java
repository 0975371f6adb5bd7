package app.contract;

import com.norvatro.appsign.common.bean.VerifyIdBean;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import mvp.BaseApi;
import reactive.ApiObservable;

/**
 * Remote calls used by the signing flow, each returning an ApiObservable of its result.
 */
public interface SignApi extends BaseApi {

    ApiObservable<VerifyIdBean> verifyId(String json, String host, String token, String method);

    ApiObservable<ZTBHttpResult> submitSignature(String json, String baseUrl, String token, String apiPath, String sessionId, String secretKey);
}
