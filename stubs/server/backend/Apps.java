/* Part of the backend stand-in: the app centre (mini programs and web services a back office puts
 * online), the auth codes a mini program gets for the user's data, and the uni packages (.wgt). */
package backend;

import backend.BackendServer.Req;

import java.awt.Color;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.fail;
import static backend.BackendServer.map;
import static backend.BackendServer.now;

public final class Apps {

    /** One service of the app centre; the non-transient fields are the JSON of ApplicationCenterBean.Records. */
    static final class App {
        String id;
        String appId;
        String serviceName;
        String serviceCode;
        String serviceDescription;
        String landingPageType;
        String authLevel;
        String serviceUrl;
        String path;
        String version;
        String onLine = "1";
        String useStatus = "01";
        String newCorner = "0";
        String classifyType = "01";
        String createTime;
        Map<String, Object> outServiceIcon;
    }

    /** One code handed out for a user's data; the mini program's server exchanges it once. */
    private static final class AuthCode {
        String userId;
        String serviceId;
        String scene;
    }

    private final BackendServer s;
    private final List<App> apps = new ArrayList<>();
    private final Map<String, AuthCode> codes = new LinkedHashMap<>();

    Apps(BackendServer s) {
        this.s = s;
        // The list filters by the two states the app asks for (onLine "1", useStatus "01").
        s.open("ztb-appserver/appCenter/listApplication", r -> {
            List<App> out = new ArrayList<>();
            for (App a : apps) {
                if (a.onLine.equals(r.get("onLine", a.onLine)) && a.useStatus.equals(r.get("useStatus", a.useStatus))) {
                    out.add(a);
                }
            }
            return map("records", out, "total", out.size());
        });
        s.post("ztb-appserver/appCenter/getAuthCode", r -> {
            App app = find(r.need("serviceId"));
            String scene = r.need("authSceneType");
            if (!"personInfo".equals(scene) && !"telephoneInfo".equals(scene)) {
                throw fail("不支持的授权场景: " + scene);
            }
            Accounts.User u = "personInfo".equals(scene) ? s.accounts.requireCertified(r) : r.user();
            AuthCode c = new AuthCode();
            c.userId = u.userId;
            c.serviceId = app.id;
            c.scene = scene;
            String code = "AC" + s.newId();
            codes.put(code, c);
            return map("code", code);
        });
    }

    private App find(String id) {
        for (App a : apps) {
            if (a.id.equals(id)) {
                return a;
            }
        }
        throw fail("应用不存在或已下线");
    }

    private App add(String name, String landingPageType, String authLevel, String serviceUrl) {
        App a = new App();
        a.id = s.newId();
        a.serviceName = name;
        a.serviceCode = "APP" + a.id;
        a.landingPageType = landingPageType;
        a.authLevel = authLevel;
        a.serviceUrl = serviceUrl;
        a.createTime = now();
        // Each service gets a generated square icon, stored as an uploaded file is.
        Accounts.StoredFile icon = s.accounts.storeGenerated("icon" + a.id + ".png", "image/png",
                Accounts.picture(96, 96, new Color(0x30 + apps.size() * 40 % 200, 0x80, 0xC0)));
        a.outServiceIcon = map("fileId", icon.fileId, "fileUrl", s.accounts.fileUrl(icon.fileId),
                "filePath", Accounts.FILE_PATH + icon.fileId, "originalFileName", icon.name, "ossHost", s.baseUrl());
        apps.add(a);
        return a;
    }

    // ---- test hooks ----

    /**
     * Puts a service online: landingPageType "01" web page, "02" opened outside the app, "03" uni
     * mini program (use addUniApp); authLevel "01" anyone, "02" real-name users, "03" org members.
     * Returns the service id.
     */
    public String addApp(String name, String landingPageType, String authLevel, String serviceUrl) {
        synchronized (s) {
            return add(name, landingPageType, authLevel, serviceUrl).id;
        }
    }

    /** Puts a uni mini program online whose package (the .wgt bytes) the server serves. Returns the service id. */
    public String addUniApp(String name, String appId, String version, String authLevel, byte[] wgt) {
        synchronized (s) {
            Accounts.StoredFile f = s.accounts.storeGenerated(appId + ".wgt", "application/octet-stream", wgt);
            App a = add(name, "03", authLevel, s.baseUrl() + Accounts.FILE_PATH + f.fileId);
            a.appId = appId;
            a.version = version;
            return a.id;
        }
    }

    /** Takes a service off line (it leaves the list). */
    public void setOnline(String id, boolean online) {
        synchronized (s) {
            find(id).onLine = online ? "1" : "0";
        }
    }

    /** Takes every service off line (the next test starts with an empty app centre). */
    public void takeAllOffline() {
        synchronized (s) {
            for (App a : apps) {
                a.onLine = "0";
            }
        }
    }

    /** The user and scene a handed-out code stands for ("userId/scene"), or null; a code is used once. */
    public String redeemAuthCode(String code, String serviceId) {
        synchronized (s) {
            AuthCode c = codes.get(code);
            if (c == null || !c.serviceId.equals(serviceId)) {
                return null;
            }
            codes.remove(code);
            return c.userId + "/" + c.scene;
        }
    }
}
