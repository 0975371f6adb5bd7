/*
 * Pairs the splash view with its model. The view re-declares BaseLoadingView's loading, tips and
 * message methods and adds showTips(String) and showLoading(String). The model adds a file-copy
 * operation.
 */
package cn.norvatro.appsign.mvp.view.contract;

import android.app.Activity;
import android.content.ContentResolver;
import android.net.Uri;

import io.reactivex.rxjava3.core.Flowable;

import base.BaseApi;
import base.BaseLoadingView;

public interface SplashContract {

    interface View extends BaseLoadingView {
        @Override
        Activity getActivity();

        void showTips(String msg);

        @Override
        void showLoading();

        @Override
        void hideLoading();

        void showLoading(String msg);

        @Override
        void showTips(String tips, String msg);

        @Override
        void showMessage(String msg);

        @Override
        void showErrorConfirmDialog(String msg);

    }

    interface Model extends BaseApi {
        /**
         * Copies the content behind data into filePath and emits filePath when the copy succeeds.
         */
        Flowable<String> transformWechatFile(final ContentResolver resolver, final Uri data, final String filePath);

        @Override
        void finish();

    }

}
