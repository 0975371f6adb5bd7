package privacy;

import android.app.Application;

import cn.jiguang.api.utils.JCollectionAuth;

/**
 * After consent, lets the push SDK collect again (BaseApplication turns it off until then).
 */
public final class PrivacySdkInit {

    private PrivacySdkInit() {
    }

    public static void init(Application application) {
        JCollectionAuth.setAuth(application, true);
    }
}
