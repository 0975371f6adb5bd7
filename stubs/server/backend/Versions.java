/* Part of the backend stand-in: the app's published releases and the version check the update
 * checker makes (blade-resource/appVersion/selectVersion), and the release APKs it downloads. */
package backend;

import backend.BackendServer.Req;

import java.util.ArrayList;
import java.util.List;

import static backend.BackendServer.map;
import static backend.BackendServer.now;

public final class Versions {

    /** One release of an app on one platform. */
    static final class Release {
        String platform;
        String appId;
        String type;
        String version;
        /** "01" forced, "02" not offered by the automatic checks, "00" an ordinary update. */
        String isMandatory;
        String contents;
        String url;
        String publishTime;
    }

    private final BackendServer s;
    private final List<Release> releases = new ArrayList<>();

    Versions(BackendServer s) {
        this.s = s;
        // Asked before login too (the login screen checks), so it is open.
        s.open("blade-resource/appVersion/selectVersion", this::select);
    }

    /** The newest release for the caller's platform, app and type; none published answers no data. */
    private Object select(Req r) {
        String platform = r.need("platform");
        String appId = r.need("appId");
        String type = r.get("type", "00");
        r.need("version");
        Release newest = null;
        for (Release rel : releases) {
            if (rel.platform.equalsIgnoreCase(platform) && rel.appId.equals(appId) && rel.type.equals(type)
                    && (newest == null || compare(rel.version, newest.version) > 0)) {
                newest = rel;
            }
        }
        if (newest == null) {
            return null;
        }
        return map("version", newest.version, "isMandatory", newest.isMandatory, "contents", newest.contents,
                "url", newest.url, "publishTime", newest.publishTime);
    }

    // ---- test hooks ----

    /**
     * Publishes a release of the Android app (appId com.example.client, type 00, as the app asks);
     * its APK is served at the returned URL.
     */
    public String publish(String version, String isMandatory, String contents, byte[] apk) {
        return publish("Android", "com.example.client", "00", version, isMandatory, contents, apk);
    }

    public String publish(String platform, String appId, String type, String version, String isMandatory,
                          String contents, byte[] apk) {
        synchronized (s) {
            Accounts.StoredFile f = s.accounts.storeGenerated("app-" + version + ".apk",
                    "application/vnd.android.package-archive", apk);
            Release rel = new Release();
            rel.platform = platform;
            rel.appId = appId;
            rel.type = type;
            rel.version = version;
            rel.isMandatory = isMandatory;
            rel.contents = contents;
            rel.url = s.baseUrl() + Accounts.FILE_PATH + f.fileId;
            rel.publishTime = now();
            releases.add(rel);
            return rel.url;
        }
    }

    /** Withdraws every release (e.g. between tests). */
    public void clear() {
        synchronized (s) {
            releases.clear();
        }
    }

    /** Dotted version numbers compared part by part ("2.10.0" is after "2.9.1"). */
    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }
}
