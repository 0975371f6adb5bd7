package app.ui.contract;

import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

public interface UploadApi extends BaseApi {
    /**
     * The single file part is passed as an okhttp3.MultipartBody.b_2 value.
     */
    Flowable<ZTBHttpResult> uploadFile(okhttp3.MultipartBody.Part filePart);
}
