/*
 * Declares two calls that return ZTBHttpResult streams: one submits feedback content with a key
 * and token, the other fetches detail by token.
 */
package app.ui.contract;

import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

public interface FeedbackApi extends BaseApi {
    Flowable<ZTBHttpResult> submitFeedback(String key, String token, String content);
    Flowable<ZTBHttpResult> fetchFeedbackDetail(String token);
}
