package update;

import com.xuexiang.xupdate.entity.UpdateEntity;

import callback.UpdateCallback;

/**
 * Hooks for one update check; onUpdate carries the entity together with its UpdateCallback.
 */
public interface UpdateTask {

    void onStart();

    void onCancel();

    void onUpdate(UpdateEntity updateEntity, UpdateCallback updateCallback);

    String getUrl();

    void recycle();

}
