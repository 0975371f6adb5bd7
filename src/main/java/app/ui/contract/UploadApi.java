package app.ui.contract;

import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import api.ApiObservable;
import base.BaseApi;

public interface UploadApi extends BaseApi {
    /**
     * The single file part is passed as an okhttp3.m_2.b_2 value.
     */
    ApiObservable<ZTBHttpResult> uploadFile(okhttp3.m_2.b_2 filePart);
}
