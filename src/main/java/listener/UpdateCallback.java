package listener;

import com.xuexiang.xupdate.entity.UpdateError;

/**
 * Told when an update check or download ends without an update: no network, a failed request,
 * no new version, a failed download, a missing permission. The codes are in updatecore.UpdateManager.
 */
public interface UpdateCallback {

    void onFailure(UpdateError error);
}
