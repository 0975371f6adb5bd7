/*
 * Downloads a PDF by URL into the app cache directory, sending the stored user token, app language
 * and version as headers. previewPdf and downloadPdf build the same request. They differ only in
 * the callback's openOnFinish flag and in downloadPdf's explicit NO_CACHE mode.
 * PreviewFileCallback logs progress and routes success or failure back to mRootView.
 */
package com.norvatro.appsign.common.mvp.presenter;

import android.util.Log;

import storage.CacheDirProvider;

import callback.FileDownloadCallback;

import com.lzy.okhttputils.cache.CacheMode;
import com.norvatro.appsign.common.base.BaseApplication;
import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.service.IUserService;
import com.norvatro.appsign.common.service.ZTBServiceProvider;

import app.AppHelper;
import app.http.HttpManager;
import request.BaseRequest;
import request.GetRequest;
import app.storage.PrefsUtil;

import mvp.PreviewPdfView;

import java.io.File;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * pdf预览Presenter
 *
 */
public class PreviewPdfPresenter extends BasePresenter<base.BaseApi, PreviewPdfView> {

    IUserService userService = ZTBServiceProvider.getInstance().getUserService();

    public PreviewPdfPresenter(PreviewPdfView mRootView) {
        super(mRootView);
    }

    /**
     * 预览pdf
     *
     * @param url      pdf地址
     * @param fileName 文件名
     */
    public void previewPdf(String url, String fileName) {
        // The file lands at destDir/fileName, the same path PreviewFileCallback later hands to the
        // view.
        String destDir = CacheDirProvider.getInstance().getCacheDirPath(mRootView.getActivity());
        // The token is read from preferences under "sp_user_token" at call time, so a token
        // changed later does not affect a request already sent.
        BaseRequest request = HttpManager.get(url)
                .tag("pdf")
                .header("Blade-Auth", PrefsUtil.getString(BaseApplication.getContext(), "sp_user_token"));
        request.header("X-APP-TYPE", "");
        request.header("X-APP-Language", Locale.getDefault().getLanguage());
        request.header("X-APP-VERSION", AppHelper.getVersionName(BaseApplication.getContext()));
        // openOnFinish is true: success calls openFile, and failure also closes the view.
        request.execute(new PreviewFileCallback(destDir, fileName, true));
    }

    /**
     * 下载pdf
     *
     * @param url      pdf地址
     * @param fileName 文件名
     */
    public void downloadPdf(String url, String fileName) {
        // Uses openOnFinish false, so success hides loading and calls showPdf, while failure
        // leaves the view open.
        String destDir = CacheDirProvider.getInstance().getCacheDirPath(mRootView.getActivity());
        BaseRequest request = HttpManager.get(url).tag("pdf")
                .header("Blade-Auth", PrefsUtil.getString(BaseApplication.getContext(), "sp_user_token"));
        request.header("X-APP-TYPE", "");
        request.header("X-APP-Language", Locale.getDefault().getLanguage());
        request.header("X-APP-VERSION", AppHelper.getVersionName(BaseApplication.getContext()));
        ((GetRequest) request.cacheMode(CacheMode.NO_CACHE)).execute(new PreviewFileCallback(destDir, fileName, false));
    }

    private class PreviewFileCallback extends FileDownloadCallback {
        private String filePath;
        private boolean openOnFinish;

        public PreviewFileCallback(String destFileDir, String destFileName, boolean openOnFinish) {
            super(destFileDir, destFileName);
            // Built by plain concatenation, for example "/cache" + "/" + "a.pdf" gives
            // "/cache/a.pdf". It is used instead of the File passed to onResponse.
            this.filePath = destFileDir + File.separator + destFileName;
            this.openOnFinish = openOnFinish;
        }

        @Override
        public void downloadProgress(long bytesRead, long contentLength, float progress, long networkSpeed) {
            // Logs only the running byte count; progress is not forwarded to the view.
            Log.e("downloadPreviewFile", String.valueOf(bytesRead));
        }

        @Override
        public void onError(boolean isFromCache, Call call, Response response, Exception e) {
            // Calls super first, then checks mRootView for null so a detached view is never
            // touched.
            super.onError(isFromCache, call, response, e);
            if (mRootView != null) {
                if (openOnFinish) {
                    mRootView.closeView();
                }
                mRootView.hideLoading();
                mRootView.showMessage("");
            }
        }

        @Override
        public void onResponse(boolean isFromCache, File file, Request request, Response response) {
            // The preview branch calls openFile without hiding loading, while the download branch
            // hides it before showPdf.
            if (mRootView != null) {
                if (openOnFinish) {
                    mRootView.openFile(filePath);
                } else {
                    mRootView.hideLoading();
                    mRootView.showPdf(filePath);
                }
            }
        }
    }
}
