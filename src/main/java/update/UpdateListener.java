/*
 * Receives the start and cancel of an update, and the UpdateEntity with a FileDownloadListener.
 */
package update;

import com.xuexiang.xupdate.entity.UpdateEntity;

import download.FileDownloadListener;

public interface UpdateListener {

    void onStart();

    void onCancel();

    void onUpdate(UpdateEntity updateEntity, FileDownloadListener updateCallback);

}
