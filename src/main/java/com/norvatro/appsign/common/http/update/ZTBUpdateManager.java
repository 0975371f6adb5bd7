/*
 * Configures and runs app update checks. The constructor builds an UpdateManager with the version
 * endpoint, request parameters and parser. It picks a prompter based on whether the context is an
 * AppCompatActivity, and adds a download listener that tracks whether a download is running. init
 * configures the shared UpdateFacade with its HTTP client. Each update call stores a callback on
 * that shared instance before checking, and skips the check while a download runs and the prompt
 * is still showing.
 */
package com.norvatro.appsign.common.http.update;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.xuexiang.xupdate.entity.UpdateError;
import com.norvatro.appsign.common.R;

import updatecore.UpdateFacade;

import updatecore.UpdateManager;

import listener.UpdateCallback;

import java.io.File;

import download.FileDownloadListener;

import http.HttpClientImpl;

public class ZTBUpdateManager {

    /**
     * The version endpoint is read through this system property; unset, the built-in address is used.
     */
    public static final String UPDATE_URL_PROPERTY = "appsign.updateUrl";

    private UpdateManager updateManager;
    private ZTBUpdatePrompter prompter;
    private boolean isUpdateDoing;

    public ZTBUpdateManager(Context context, boolean isAutoUpdate) {
        this(context, isAutoUpdate, false);
    }

    public ZTBUpdateManager(Context context, boolean isAutoUpdate, boolean isForceUpdate) {
        // An AppCompatActivity lets the prompter use its fragment manager; any other context
        // builds the prompter without one.
        if (context instanceof AppCompatActivity) {
            prompter = new ZTBUpdatePrompter(((androidx.appcompat.app.AppCompatActivity) context).getSupportFragmentManager(), isAutoUpdate, isForceUpdate);
        } else {
            prompter = new ZTBUpdatePrompter(isAutoUpdate, isForceUpdate);
        }

        updateManager = UpdateFacade.create(context)
                .setUpdateUrl(System.getProperty(UPDATE_URL_PROPERTY, "https://update.example/blade-resource/appVersion/selectVersion"))
                .setIgnoreDefaultParams(false)
                .setSupportBackgroundUpdate(false)
                .addParam("platform", "Android")
                .addParam("appId", "com.example.client")
                .addParam("version", "2.1.0")
                .addParam("type", "00")
                .setUpdateParser(new ZTBUpdateParser(isAutoUpdate))
                .setUpdatePrompter(prompter)
                .setThreshold(0.8f)
                .setWifiOnly(true)
                .setOnFileDownloadListener(new FileDownloadListener() {

                    @Override
                    public void onStart() {
                        // isUpdateDoing stays true from download start until completion or error,
                        // and both update methods read it to skip a new check.
                        isUpdateDoing = true;

                    }

                    @Override
                    public void onProgress(float progress, long total) {

                    }

                    @Override
                    public boolean onCompleted(File file) {
                        isUpdateDoing = false;
                        return false;
                    }


                    @Override
                    public void onError(Throwable throwable) {
                        isUpdateDoing = false;
                    }

                }).create();
    }

    /**
     * Builds a manager and starts a check with the default failure toasts; the returned manager
     * lets callers query isDialogShowing.
     */
    public static ZTBUpdateManager checkForUpdate(Context context, boolean isAutoUpdate) {
        ZTBUpdateManager manager = new ZTBUpdateManager(context, isAutoUpdate);
        manager.update();
        return manager;
    }

    public static void init(Application application) {
        UpdateFacade.getInstance()
                .setDebug(false)
                //设置网络请求框架
                .setHttpClient(new HttpClientImpl(application))
                .init(application);
    }

    public boolean isDialogShowing() {
        return prompter.isPromptShowing();
    }

    public void update(UpdateCallback updateCallback) {
        // Both conditions are needed to skip, so a download that continues after the prompt is
        // gone does not block a new check. The callback goes on the shared facade, replacing any
        // callback set earlier by this or another manager.
        if (isUpdateDoing && prompter.isPromptShowing()) {
            return;
        }
        UpdateFacade.getInstance().setUpdateCallback(updateCallback);
        updateManager.update();
    }

    public void update() {
        if (isUpdateDoing && prompter.isPromptShowing()) {
            return;
        }
        UpdateFacade.getInstance().setUpdateCallback(new UpdateCallback() {

            @Override
            public void onFailure(UpdateError error) {
                // Only codes 4000 and 4001 show a toast; any other error is dropped silently.
                if (error.getCode() == 4000) {
                    Toast.makeText(updateManager.getContext(), updateManager.getContext().getString(R.string.update_fail_tips), Toast.LENGTH_LONG).show();
                } else if (error.getCode() == 4001) {
                    Toast.makeText(updateManager.getContext(), updateManager.getContext().getString(R.string.update_need_permission), Toast.LENGTH_LONG).show();
                }
            }
        });
        updateManager.update();
    }
}
