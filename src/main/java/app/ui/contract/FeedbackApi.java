package app.ui.contract;

import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import api.ApiObservable;
import base.BaseApi;

public interface FeedbackApi extends BaseApi {
    ApiObservable<ZTBHttpResult> submitFeedback(String key, String token, String content);
    /**
     * fetchFeedbackDetail takes only a token, which submitFeedback also receives.
     */
    ApiObservable<ZTBHttpResult> fetchFeedbackDetail(String token);
}
