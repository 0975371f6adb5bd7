/*
 * Lets the view pick a log date, packs the logs from that date into an archive and uploads it.
 * loadLogDates passes the dates that LogManager reports to the view. exportLog asks LogManager for
 * an archive starting at the chosen date and hands each emitted file to uploadLogFile.
 * uploadLogFile posts the file as a multipart part through the model and starts deleting the
 * archive after a successful response. Failures while listing or archiving are only written to the
 * log, while upload failures reach the view as a message; every subscription is handed to
 * addSubscribe.
 */
package com.norvatro.appsign.user.mvp.presenter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.logging.LogManager;
import app.ui.contract.DateRangeView;
import app.ui.contract.UploadApi;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.io.File;
import java.util.Date;
import java.util.List;

import okhttp3.MultipartBody;

public class UploadLogPresenter extends BasePresenter<UploadApi, DateRangeView> {

    public UploadLogPresenter(UploadApi model, DateRangeView rootView) {
        super(model, rootView);
    }

    public void loadLogDates() {
        addSubscribe(LogManager.listLogDates().subscribeWith(new DisposableSubscriber<List<Date>>() {
            @Override
            public void onNext(List<Date> dates) {
                mRootView.showDates(dates);
            }

            @Override
            public void onError(Throwable e) {
                // Errors here only go to the log, so the view gets no message and its loading
                // state is not touched.
                LogManager.logInfo(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    public void exportLog(Date begin) {
        addSubscribe(LogManager.getLogArchive(begin)
                .subscribeWith(new DisposableSubscriber<File>() {
                    @Override
                    public void onNext(File file) {
                        // Each file the archive stream emits starts its own upload, so several
                        // emissions mean several separate requests.
                        uploadLogFile(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogManager.logInfo(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /** Upload log file */
    public void uploadLogFile(File logFile) {
        // The whole file becomes the request body, tagged with the generic multipart/form-data
        // media type.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), logFile);
        // The part is sent under the form field "file", with the file's own name as its filename.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", logFile.getName(), requestFile);
        addSubscribe(mModel.uploadFile(body).subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
            @Override
            public void onNext(ZTBHttpResult result) {
                mRootView.hideLoading();
                //删除上传后的文件
                LogManager.deleteLogArchive().subscribe();

                // The result is shown right after archive deletion is started; that deletion is
                // not passed to addSubscribe, and its outcome is ignored.
                mRootView.showDateResult(result);
            }

            @Override
            public void onError(Throwable e) {
                mRootView.hideLoading();
                // ZTBExceptionHelper turns the throwable into the text shown to the user.
                mRootView.showMessage(ZTBExceptionHelper.handleException(e));
            }

            @Override
            public void onComplete() {

            }
        }));

    }


}
