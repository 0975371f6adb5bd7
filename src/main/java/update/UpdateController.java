/*
 * Declares, without extending them, every method of UpdateListener, UpdateParser and UpdateTask.
 * It adds a two-argument showPrompt, access to the context and HttpClient, and the checkUpdate and
 * update entry points.
 */
package update;

import android.content.Context;

import com.xuexiang.xupdate.entity.UpdateEntity;

import download.FileDownloadListener;
import parser.ParseCallback;

public interface UpdateController {

    void onStart();

    void onCancel();

    void onUpdate(UpdateEntity updateEntity, FileDownloadListener updateCallback);

    void onFinish();

    void onError(Throwable throwable);

    void onComplete();

    /**
     * Unlike UpdatePrompter's showPrompt, this one takes no PromptEntity.
     */
    void showPrompt(UpdateEntity updateEntity, UpdateController updateController);

    Context getContext();

    void recycle();

    HttpClient getHttpClient();

    String getUrl();

    boolean isAsyncParser();

    UpdateEntity parseJson(String json) throws Exception;

    void parseJson(String json, ParseCallback callback) throws Exception;

    void checkUpdate();

    void update();

}
