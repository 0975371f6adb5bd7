/* Part of the backend stand-in: seals. An organisation's seals (made from a template, a photo or an
 * uploaded image, each made seal replacing the earlier one of its type, which stays in the records),
 * the legal representative's seal authorisation (checked by a back office), and each user's
 * personal seals with their history. Seal images are the uploaded files. */
package backend;

import backend.Accounts.StoredFile;
import backend.Accounts.User;
import backend.BackendServer.Req;
import backend.BackendServer.Review;
import backend.Orgs.Org;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static backend.BackendServer.DAY;
import static backend.BackendServer.common;
import static backend.BackendServer.date;
import static backend.BackendServer.done;
import static backend.BackendServer.fail;
import static backend.BackendServer.map;
import static backend.BackendServer.now;
import static backend.BackendServer.page;

public final class Seals {

    /** Seal types an organisation makes: code, short name, full name (the text at the seal's foot). */
    private static final String[][] ORG_TYPES = {{"03", "公章", ""}, {"05", "合同专用章", "合同专用章"},
            {"04", "财务专用章", "财务专用章"}, {"06", "法定代表人名章", ""}};
    /** Personal seal types, as the dictionary seal_type_person_make names them: the app makes "01" as
     *  the 5:2 signature (300x120) and "02" as the square seal (180x180). */
    static final String[][] PERSON_TYPES = {{"02", "方形印章", "个人方章"}, {"01", "长方形印章", "个人签名章"}};
    /** Below this size (pixels, either side) the seal check asks the user to confirm the picture. */
    private static final int CLEAR_SIZE = 100;

    private final BackendServer s;
    /** Personal seals by user id, oldest first. */
    private final Map<String, List<Map<String, Object>>> personal = new LinkedHashMap<>();

    Seals(BackendServer s) {
        this.s = s;
        s.post("ztb-appserver/seal/orgSealListMsg", r -> {
            Org o = memberOrg(r);
            return available(s.orgs.seals(o)).isEmpty()
                    ? map("status", "01", "message", "组织暂无可用印章，请管理员制作印章")
                    : map("status", "00", "message", "");
        });
        s.post("ztb-appserver/seal/orgSealList", r -> available(s.orgs.seals(memberOrg(r))));
        s.post("ztb-appserver/seal/deleteOrgSeal", this::deleteOrgSeal);
        s.post("ztb-appserver/seal/orgSealRecord", r -> {
            String type = r.need("queryFlag");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> seal : s.orgs.seals(memberOrg(r))) {
                if (type.equals(seal.get("sealType"))) {
                    out.add(0, seal);
                }
            }
            return page(out, r);
        });
        s.post("ztb-appserver/seal/sealDetail", this::detail);
        s.post("ztb-appserver/seal/sealTypeList", r -> types(ORG_TYPES));
        s.post("ztb-appserver/seal/querySealMade", r -> made(s.orgs.seals(memberOrg(r)), r.need("sealType")));
        s.post("ztb-appserver/seal/makeOrgSeal", this::makeOrgSeal);
        s.post("ztb-appserver/seal/ocrSeal", this::checkSealImage);
        s.post("ztb-appserver/legalSealAuth/applyLegalSeal", this::applyLegalSeal);
        s.post("ztb-appserver/legalSealAuth/supportPlatformList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Certs.Platform p : s.certs.platforms()) {
                if ("01".equals(p.onlineStatus)) {
                    out.add(map("platformCode", p.platformCode, "platformName", p.platformName,
                            "platformShortname", p.platformShortname, "platformIconUrl", p.platformIconUrl,
                            "belongLetter", p.belongLetter));
                }
            }
            return out;
        });
        s.post("ztb-appserver/personSeal/sealList", r -> available(personal(r.user())));
        s.post("ztb-appserver/personSeal/sealHistory", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> seal : personal(r.user())) {
                if ("00".equals(seal.get("isAvailable")) && r.need("sealType").equals(seal.get("sealType"))) {
                    out.add(0, seal);
                }
            }
            return page(out, r);
        });
        s.post("ztb-appserver/personSeal/deleteSeal", r -> {
            Map<String, Object> seal = find(personal(r.user()), r.need("sealId"));
            if (seal == null || !"01".equals(seal.get("isAvailable"))) {
                throw fail("印章不存在或已删除");
            }
            invalidate(seal, r.user());
            return done();
        });
        s.post("ztb-appserver/personSeal/sealTypeList", r -> types(PERSON_TYPES));
        s.post("ztb-appserver/personSeal/querySealMade", r -> made(personal(r.user()), r.need("sealType")));
        s.post("ztb-appserver/personSeal/makePersonSeal", this::makePersonSeal);
    }

    // ---- test hooks ----

    /** The user's personal seal of this type made from a generated picture; returns its seal id. */
    public String addPersonalSeal(String userId, String sealType) {
        synchronized (s) {
            User u = s.accounts.user(userId);
            String fileId = s.accounts.storeGenerated("seal.png", "image/png",
                    Accounts.picture(180, 180, new java.awt.Color(220, 30, 30))).fileId;
            return (String) addSeal(personal(u), u, null, fileId, sealType, u.realName, PERSON_TYPES).get("sealId");
        }
    }

    // ---- organisation seals ----

    private Org memberOrg(Req r) {
        Org o = s.orgs.orgOrNull(r.need("orgId"));
        if (o == null) {
            throw fail("组织不存在");
        }
        if (!s.orgs.isMember(o, r.user().userId)) {
            throw new BackendServer.ApiException(1000, "您已不在该组织中");
        }
        return o;
    }

    private Org managedOrg(Req r) {
        Org o = memberOrg(r);
        if (!s.orgs.isManager(o, r.user().userId)) {
            throw fail("仅组织管理员或法定代表人可以管理印章");
        }
        return o;
    }

    private Object deleteOrgSeal(Req r) {
        Org o = managedOrg(r);
        Map<String, Object> expired = s.orgs.expiredAuth(o, r.user().userId);
        if (expired != null) {
            return expired;
        }
        Map<String, Object> seal = find(s.orgs.seals(o), r.need("sealId"));
        if (seal == null || !"01".equals(seal.get("isAvailable"))) {
            throw fail("印章不存在或已删除");
        }
        invalidate(seal, r.user());
        return Orgs.authOk();
    }

    private Object makeOrgSeal(Req r) {
        Org o = managedOrg(r);
        Map<String, Object> expired = s.orgs.expiredAuth(o, r.user().userId);
        if (expired != null) {
            return expired;
        }
        String fileId = s.accounts.requireFile(r.get("fileId"), "印章图片");
        String type = r.need("sealType");
        String name = "06".equals(type) ? o.legalRealName : r.get("sealName", o.orgName);
        addSeal(s.orgs.seals(o), r.user(), o.orgId, fileId, type, name, ORG_TYPES);
        return Orgs.authOk();
    }

    /** The seal check of an uploaded picture: unreadable -> "02", small -> "01" (confirm), else "00". */
    private Object checkSealImage(Req r) {
        memberOrg(r);
        StoredFile f = s.accounts.file(s.accounts.requireFile(r.get("fileId"), "印章图片"));
        BufferedImage image;
        try {
            image = ImageIO.read(new ByteArrayInputStream(f.data));
        } catch (Exception e) {
            image = null;
        }
        if (image == null) {
            return map("ocrStatus", "02", "tips", "未识别到印章，请重新拍摄或上传清晰的印章图片");
        }
        if (image.getWidth() < CLEAR_SIZE || image.getHeight() < CLEAR_SIZE) {
            return map("ocrStatus", "01", "tips", "印章图片不够清晰，确定使用该图片制作印章吗？");
        }
        return map("ocrStatus", "00", "tips", "");
    }

    // ---- the legal representative's seal ----

    /** reviewType "00": the system check, which cannot read a signed authorisation and offers a manual review; "01": that review. */
    private Object applyLegalSeal(Req r) {
        Org o = managedOrg(r);
        String userId = r.user().userId;
        s.accounts.requireFile(r.get("fileId"), "法定代表人授权书");
        int years = Math.max(1, r.getInt("validityPeriod", 1));
        if (!"01".equals(r.get("reviewType"))) {
            return map("success", false, "manualServiceStatus", "01",
                    "message", "系统暂无法核验该授权书，是否转人工审核？");
        }
        Review review = s.orgs.review("legalSeal", o, userId);
        if (review.pending()) {
            throw fail("您的申请正在审核中，请勿重复提交");
        }
        review.submit(() -> o.legalSealExpire = System.currentTimeMillis() + years * 365 * DAY);
        return map("success", true, "manualServiceStatus", "01", "message", "已提交人工审核");
    }

    // ---- personal seals ----

    private List<Map<String, Object>> personal(User u) {
        return personal.computeIfAbsent(u.userId, k -> new ArrayList<>());
    }

    private Object makePersonSeal(Req r) {
        User u = r.user();
        if (!"01".equals(u.certificationStatus)) {
            throw fail("请先完成实名认证");
        }
        String fileId = s.accounts.requireFile(r.get("fileId"), "印章图片");
        addSeal(personal(u), u, null, fileId, r.get("sealType", "01"), u.realName, PERSON_TYPES);
        return done();
    }

    // ---- shared ----

    /** A new seal of this type; the one it replaces leaves the list for the records. */
    private Map<String, Object> addSeal(List<Map<String, Object>> seals, User maker, String orgId, String fileId,
                                        String type, String name, String[][] types) {
        int version = 1;
        for (Map<String, Object> old : seals) {
            if (type.equals(old.get("sealType"))) {
                version++;
                if ("01".equals(old.get("isAvailable"))) {
                    invalidate(old, maker);
                }
            }
        }
        String desc = type;
        for (String[] t : types) {
            if (t[0].equals(type)) {
                desc = t[1];
            }
        }
        String sealId = s.newId();
        Map<String, Object> seal = map("sealId", sealId, "orgId", orgId, "sealName", name, "sealType", type,
                "sealTypeDesc", desc, "sealNumber", orgId == null ? "" : sealId, "sealImageUrl", s.accounts.fileUrl(fileId),
                "fileId", fileId, "isAvailable", "01", "makeType", "01", "makeTime", now(),
                "versionNum", String.valueOf(version), "createTime", now(), "createUser", maker.realName);
        seals.add(seal);
        return seal;
    }

    private void invalidate(Map<String, Object> seal, User by) {
        seal.put("isAvailable", "00");
        seal.put("delTime", now());
        seal.put("delUser", by.realName);
        seal.put("createUser", by.realName);
        seal.put("createTime", now());
    }

    private static List<Map<String, Object>> available(List<Map<String, Object>> seals) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> seal : seals) {
            if ("01".equals(seal.get("isAvailable"))) {
                out.add(seal);
            }
        }
        return out;
    }

    private static Map<String, Object> find(List<Map<String, Object>> seals, String sealId) {
        for (Map<String, Object> seal : seals) {
            if (sealId.equals(seal.get("sealId"))) {
                return seal;
            }
        }
        return null;
    }

    private static Map<String, Object> made(List<Map<String, Object>> seals, String type) {
        for (Map<String, Object> seal : available(seals)) {
            if (type.equals(seal.get("sealType"))) {
                return map("isMadeSeal", "01");
            }
        }
        return map("isMadeSeal", "00");
    }

    private static List<Map<String, Object>> types(String[][] types) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String[] t : types) {
            out.add(map("sealType", t[0], "sealName", t[1], "sealFullName", t[2]));
        }
        return out;
    }

    /** A seal of the caller: his own, or one of an org he belongs to. */
    private Object detail(Req r) {
        String sealId = r.need("sealId");
        User u = r.user();
        Map<String, Object> seal = find(personal(u), sealId);
        String owner = u.realName;
        if (seal == null) {
            for (Map<String, Object> x : s.orgs.allSeals()) {
                Org o = s.orgs.orgOrNull((String) x.get("orgId"));
                if (sealId.equals(x.get("sealId")) && s.orgs.isMember(o, u.userId)) {
                    seal = x;
                    owner = o.orgName;
                }
            }
        }
        if (seal == null) {
            throw fail("印章不存在");
        }
        StoredFile f = s.accounts.file((String) seal.get("fileId"));
        long made = System.currentTimeMillis();
        return map("sealId", sealId, "sealName", seal.get("sealName"), "sealTypeDesc", seal.get("sealTypeDesc"),
                "sealVersion", "V" + seal.get("versionNum"), "createUser", seal.get("createUser"),
                "createTime", seal.get("makeTime"), "effectiveDuring", date(made) + " 至 " + date(made + 365 * 3 * DAY),
                "imageType", f == null ? "png" : imageType(f),
                "imageSize", f == null ? "" : (f.data.length + "B"),
                "certOwner", owner, "certSn", Long.toHexString(Long.parseLong(sealId) * 7919L).toUpperCase(),
                "sealImageUrl", seal.get("sealImageUrl"), "signAlg", "SM2", "issuerIdentity", "示例CA");
    }

    /** A stored picture's type, read from its first bytes (the app sends its parts as multipart/form-data). */
    private static String imageType(Accounts.StoredFile f) {
        byte[] d = f.data;
        if (d.length > 3 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') {
            return "png";
        }
        if (d.length > 1 && (d[0] & 0xff) == 0xFF && (d[1] & 0xff) == 0xD8) {
            return "jpeg";
        }
        return f.contentType.replace("image/", "");
    }
}
