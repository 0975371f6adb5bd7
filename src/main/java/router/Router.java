package router;

import android.app.Application;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Method;

/**
 * The app's entry to ARouter: route lookups, navigation, services and field injection.
 */
public final class Router {

    private static final String ROUTES = "com.alibaba.android.arouter.routes.ARouter$$";
    /**
     * The route tables of each group and of ARouter itself. A build without the route-register
     * plugin cannot find them by scanning dex files, so init registers them by name, as the plugin
     * would; a table whose class is absent is skipped.
     */
    private static final String[] TABLES = {"Root$$arouterapi", "Providers$$arouterapi",
            "Root$$app", "Root$$cdkey", "Root$$cert", "Root$$main", "Root$$miniprogram", "Root$$my",
            "Root$$org", "Root$$platform", "Root$$public", "Root$$scan", "Root$$seal", "Root$$user",
            "Providers$$cdkeymodule", "Providers$$cert", "Providers$$miniprogram", "Providers$$org",
            "Providers$$public", "Providers$$scan", "Providers$$user"};

    private static final Router INSTANCE = new Router();

    private Router() {
    }

    public static Router getInstance() {
        return INSTANCE;
    }

    public static void init(Application application) {
        try {
            Method register = Class.forName("com.alibaba.android.arouter.core.LogisticsCenter")
                    .getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : TABLES) {
                try {
                    Class.forName(ROUTES + table);
                } catch (ClassNotFoundException absent) {
                    continue;
                }
                register.invoke(null, ROUTES + table);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ARouter.init(application);
    }

    public Postcard build(String path) {
        return ARouter.getInstance().build(path);
    }

    public <T> T navigation(Class<? extends T> service) {
        return ARouter.getInstance().navigation(service);
    }

    public <T> T getService(Class<? extends T> service) {
        return navigation(service);
    }

    public void inject(Object target) {
        ARouter.getInstance().inject(target);
    }
}
