/*
 * One update task: the same events as UpdateListener, plus its URL and a recycle call.
 */
package update;

import com.xuexiang.xupdate.entity.UpdateEntity;

import download.FileDownloadListener;

public interface UpdateTask {

    void onStart();

    void onCancel();

    void onUpdate(UpdateEntity updateEntity, FileDownloadListener updateCallback);

    String getUrl();

    void recycle();

}
