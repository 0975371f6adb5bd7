package sdk;

import android.content.Context;

/**
 * Holds the configuration that the app starts its SDKs with.
 */
public final class SdkManager {

    private static Config config;

    private SdkManager() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static void init(Builder builder) {
        config = builder.config;
    }

    public static Config getConfig() {
        return config;
    }

    /**
     * The application context and whether this is a debuggable build.
     */
    public static final class Config {
        public final Context context;
        public final boolean debug;

        public Config(Context context, boolean debug) {
            this.context = context.getApplicationContext();
            this.debug = debug;
        }
    }

    public static final class Builder {
        private Config config;

        public Builder setConfig(Config config) {
            this.config = config;
            return this;
        }
    }
}
