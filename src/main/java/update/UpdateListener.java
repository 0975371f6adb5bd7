package update;

import com.xuexiang.xupdate.entity.UpdateEntity;

import callback.UpdateCallback;

/**
 * Same start, cancel and update hooks as UpdateTask, without the URL or recycle.
 */
public interface UpdateListener {

    void onStart();

    void onCancel();

    void onUpdate(UpdateEntity updateEntity, UpdateCallback updateCallback);

}
