/* Part of the backend stand-in: accounts and public services (captcha, SMS, login and tokens, the
 * user's profile and real-name verification, account recovery, face checks, uploaded files,
 * dictionaries, app config and adverts). */
package backend;

import backend.BackendServer.ApiException;
import backend.BackendServer.Part;
import backend.BackendServer.Req;
import backend.BackendServer.Review;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

import static backend.BackendServer.common;
import static backend.BackendServer.done;
import static backend.BackendServer.fail;
import static backend.BackendServer.map;
import static backend.BackendServer.md5;
import static backend.BackendServer.now;

public final class Accounts {

    static final String FILE_PATH = "blade-resource/file/get/";

    /** A user; the non-transient fields are the JSON of the app's UserInfo. */
    static final class User {
        String userId;
        String phone;
        String areaCode = "86";
        String realName;
        String idNumber;
        String idNumberMd5;
        String identityType;
        String identityTypeValue;
        String regionCode;
        String regionName;
        String certificationStatus = "00";
        String certificationType;
        String auditStatus;
        String auditOpinion;
        String email;
        String headPortrait;
        String isHavePinCode = "00";
        String idCardStatus = "00";
        String uploadIdCard = "00";
        String idCardExpireDate;
        String phoneBindingStatus = "01";
        String faceIdentification = "00";
        boolean isJoinUnit;
        transient String pin;
        transient String wechatOpenId;
        transient String idCardFront;
        transient String idCardSide;
        transient String idCardHand;
        transient Review realNameReview;
        transient Map<String, String> pendingRealName;
    }

    static final class StoredFile {
        String fileId;
        String name;
        String contentType;
        byte[] data;
        transient String tag;
    }

    private static final class Sms {
        String smsId;
        String phone;
        String code;
        long sentAt;
        boolean used;
    }

    private static final class Face {
        String certifyId;
        String realName;
        String idNumber;
        boolean passed;
    }

    private static final class Retrieval {
        String modifyId;
        String userId;
        boolean idChecked;
        boolean verified;
    }

    private final BackendServer s;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, Sms> sms = new HashMap<>();
    private final Map<String, String> lastSmsCode = new HashMap<>();
    private final Map<String, Integer> captchas = new HashMap<>();
    private String newestCaptcha;
    private final List<String> captchaPasses = new ArrayList<>();
    private final Map<String, String> validatedSms = new HashMap<>();
    private final Map<String, String> oneKeyTokens = new HashMap<>();
    private final Map<String, Face> faces = new HashMap<>();
    private final Map<String, Retrieval> retrievals = new HashMap<>();
    private final Map<String, StoredFile> files = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> dictionaries = new HashMap<>();
    private final List<Map<String, Object>> adverts = new ArrayList<>();
    private boolean captchaOn;
    private boolean facePasses = true;

    Accounts(BackendServer s) {
        this.s = s;
        seedData();
        s.open("blade-resource/sms/endpoint/ztb-captcha-image", this::captchaImage);
        s.open("blade-resource/sms/endpoint/ztb-verify-captcha", this::verifyCaptcha);
        s.open("blade-resource/sms/endpoint/ztb-send-validate", this::sendValidateSms);
        s.post("blade-resource/sms/endpoint/ztb-send-byToken", r -> smsBean(sendSms(r.user().areaCode, r.user().phone)));
        s.open("blade-resource/sms/endpoint/ztb-validate-message", this::validateSms);
        s.open("blade-auth/oauth/token", this::token);
        s.post("blade-auth/oauth/logout", this::logout);
        s.open("blade-system/common/getClientSecret", r -> map("secretValue", "one-key-login-secret-" + r.get("systemType", "android")));
        s.post("ztb-appserver/appUser/getUserInfo", r -> view(r.user()));
        s.post("ztb-appserver/appUser/getUserCertificationStatus", this::certificationStatus);
        s.post("ztb-appserver/appUser/logoffUser", this::logoff);
        s.post("ztb-appserver/appUser/userPhoneVerify", this::verifyUserPhone);
        s.post("ztb-appserver/appUser/editUserInfo", this::editUserInfo);
        s.post("ztb-appserver/appUser/updateUserIdCard", this::updateUserIdCard);
        s.post("ztb-appserver/appUser/idNumberCheck", this::checkIdNumber);
        s.post("ztb-appserver/appUser/userCertificateVerify", this::userCertificateVerify);
        s.post("ztb-appserver/appUser/registerAndVerifyFinancial", this::registerAndVerify);
        s.post("ztb-appserver/appUser/modifyNewPhone", this::modifyNewPhone);
        s.open("ztb-appserver/appUser/accountRetrieve-verifyOrigPhone", this::retrieveOrigPhone);
        s.open("ztb-appserver/appUser/accountRetrieve-verifyIdNumber", this::retrieveIdNumber);
        s.open("ztb-appserver/appUser/accountRetrieveFinancial", this::retrieveByFace);
        s.open("ztb-appserver/appUser/accountRetrieve-uploadVerifyFile", this::retrieveUpload);
        s.open("ztb-appserver/appUser/accountRetrieve-verifyNewPhone", this::retrieveNewPhone);
        s.open("ztb-appserver/appUser/initFaceVerifyFinancial", this::initFace);
        s.post("ztb-appserver/appUser/getDescribeFaceVerifyFinancial", r -> faceResult(r.need("certifyId")));
        s.post("blade-user/userAuth/socialAuthBinding", this::bindSocial);
        s.post("blade-user/userAuth/socialAuthUnBinding", this::unbindSocial);
        s.post("blade-user/userAuth/socialLoginType", r -> List.of(map("name", "微信", "type", "WECHAT_OPEN",
                "status", r.user().wechatOpenId == null ? "00" : "01")));
        s.open("blade-resource/file/uploadBatch", this::uploadBatch);
        s.post("blade-resource/file/uploadAppLog", this::uploadAppLog);
        s.open("blade-system/common/app/configure", r -> map("appName", "签章助手", "complaintEmail", "complaint@service.example",
                "customerServiceEmail", "service@service.example", "customerServiceQQ", "800000000",
                "customerServiceTelephone", "400-000-0000", "customerServiceWechatLink", "https://work.weixin.example/kfid/stand-in"));
        s.open("blade-system/dict-biz/endpoint/getRegionAndIDTree", r -> dictionaries.get("region_id_tree"));
        s.open("blade-system/dict-biz/endpoint/getDictBiz", r -> dictionaries.getOrDefault(r.need("code"), List.of()));
        s.open("ztb-appserver/common/listAdvertisement", r -> {
            String code = r.get("advertCode", "00");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : adverts) {
                if (code.equals(a.get("advertCode"))) {
                    out.add(a);
                }
            }
            return out;
        });
    }

    // ---- test hooks ----

    /** The last SMS code the server "sent" to this phone (a real user reads it on the phone). */
    public String smsCode(String phone) {
        synchronized (s) {
            return lastSmsCode.get(phone);
        }
    }

    /** Turns the slider captcha before SMS sending on or off (off by default). */
    public void setCaptchaRequired(boolean on) {
        synchronized (s) {
            captchaOn = on;
        }
    }

    /**
     * Where the slider of the newest captcha must end: the gap's left edge as a fraction of the
     * picture's width, as the app reports the slider (a real user sees the gap in the picture).
     */
    public float captchaPosition() {
        synchronized (s) {
            Integer x = newestCaptcha == null ? null : captchas.get(newestCaptcha);
            return x == null ? -1 : x / (float) CAPTCHA_WIDTH;
        }
    }

    /** The token the one-key-login carrier gateway hands the app for this phone number. */
    public String oneKeyLoginToken(String phone) {
        synchronized (s) {
            String token = "onekey-" + UUID.randomUUID();
            oneKeyTokens.put(token, phone);
            return token;
        }
    }

    /** Whether the face service reports the next face checks (and at-once checks of ID photos) as passed (default true). */
    public void setFaceChecksPass(boolean pass) {
        synchronized (s) {
            facePasses = pass;
        }
    }

    /** Creates a real-name verified user (another person in the tests); returns the user id. */
    public String addCertifiedUser(String phone, String realName, String idNumber) {
        synchronized (s) {
            User u = userByPhone(phone, true);
            certify(u, "0", "00", realName, idNumber);
            return u.userId;
        }
    }

    /** The user id of the account with this phone, or null. */
    public String userIdByPhone(String phone) {
        synchronized (s) {
            User u = userByPhone(phone, false);
            return u == null ? null : u.userId;
        }
    }

    /** The last app log this user uploaded (the zip's bytes), or null. */
    public byte[] lastAppLog(String userId) {
        synchronized (s) {
            StoredFile last = null;
            for (StoredFile f : files.values()) {
                if (f.tag != null && f.tag.startsWith("appLog:") && f.tag.endsWith(":" + userId)
                        && (last == null || Long.parseLong(f.fileId) > Long.parseLong(last.fileId))) {
                    last = f;
                }
            }
            return last == null ? null : last.data;
        }
    }

    /** The bytes stored for an uploaded file, or null. */
    public byte[] fileData(String fileId) {
        synchronized (s) {
            StoredFile f = files.get(fileId);
            return f == null ? null : f.data;
        }
    }

    // ---- shared with the other areas ----

    User userByAuthHeader(String header) {
        if (header == null) {
            return null;
        }
        String token = header.trim();
        if (token.toLowerCase().startsWith("bearer ")) {
            token = token.substring(7).trim();
        }
        String id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    User user(String userId) {
        return userId == null ? null : users.get(userId);
    }

    User userByPhone(String phone, boolean create) {
        for (User u : users.values()) {
            if (phone.equals(u.phone)) {
                return u;
            }
        }
        if (!create) {
            return null;
        }
        User u = new User();
        u.userId = s.newId();
        u.phone = phone;
        users.put(u.userId, u);
        s.messages.push(u.userId, "101", "欢迎使用签章助手", "您的账号已注册成功，完成实名认证后即可使用全部功能。", null, true);
        return u;
    }

    /** The UserInfo JSON of a user, with the fields that depend on other areas filled in. */
    User view(User u) {
        u.isJoinUnit = s.orgs.hasJoinedOrg(u.userId);
        return u;
    }

    boolean certified(User u) {
        return "01".equals(u.certificationStatus);
    }

    User requireCertified(Req r) {
        User u = r.user();
        if (!certified(u)) {
            throw fail("请先完成实名认证");
        }
        return u;
    }

    StoredFile file(String fileId) {
        return fileId == null ? null : files.get(fileId);
    }

    String fileUrl(String fileId) {
        return file(fileId) == null ? null : s.baseUrl() + FILE_PATH + fileId;
    }

    /** The file id must name an uploaded file. */
    String requireFile(String fileId, String what) {
        if (fileId == null || file(fileId) == null) {
            throw fail("请上传" + what);
        }
        return fileId;
    }

    /** Checks an SMS code sent to this phone and uses it up. */
    void checkSms(String phone, String smsId, String code) {
        Sms m = smsId == null ? null : sms.get(smsId);
        if (m == null || m.used || System.currentTimeMillis() - m.sentAt > 10 * 60 * 1000) {
            throw fail("验证码已失效，请重新获取");
        }
        if (phone != null && !phone.equals(m.phone)) {
            throw fail("验证码与手机号不匹配");
        }
        if (code == null || !code.equals(m.code)) {
            throw fail("验证码错误");
        }
        m.used = true;
    }

    /** Checks a PIN (the MD5 the app sends) for the certificate password. */
    boolean pinMatches(User u, String pin) {
        return u.pin != null && u.pin.equalsIgnoreCase(pin);
    }

    void setPin(User u, String pin) {
        u.pin = pin;
        u.isHavePinCode = "01";
    }

    /** An SMS code validated by ztb-validate-message, for the PIN reset (its smsValidateResultId). */
    boolean takeValidatedSms(User u, String resultId) {
        return resultId != null && u.userId.equals(validatedSms.remove(resultId));
    }

    // ---- captcha and SMS ----

    /** The captcha picture's size; the app places the piece at yheight and reports the slider at
     * xpos, both as fractions of the picture. */
    private static final int CAPTCHA_WIDTH = 300;
    private static final int CAPTCHA_HEIGHT = 150;

    private Object captchaImage(Req r) {
        String codeId = s.newId();
        if (!captchaOn) {
            return map("captchaOnOff", "00", "codeId", codeId);
        }
        int x = 60 + s.random.nextInt(160);
        int y = 20 + s.random.nextInt(80);
        captchas.put(codeId, x);
        newestCaptcha = codeId;
        BufferedImage bg = new BufferedImage(CAPTCHA_WIDTH, CAPTCHA_HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = bg.createGraphics();
        g.setColor(new Color(70, 130, 180));
        g.fillRect(0, 0, CAPTCHA_WIDTH, CAPTCHA_HEIGHT);
        g.setColor(new Color(255, 255, 255, 160));
        g.fillRect(x, y, 50, 50);
        g.dispose();
        BufferedImage piece = new BufferedImage(50, 50, BufferedImage.TYPE_INT_ARGB);
        Graphics2D p = piece.createGraphics();
        p.setColor(new Color(70, 130, 180));
        p.fillRect(0, 0, 50, 50);
        p.dispose();
        return map("captchaOnOff", "01", "codeId", codeId, "originalImage", png(bg), "slidingImage", png(piece),
                "xwidth", 50, "yheight", y / (float) CAPTCHA_HEIGHT);
    }

    private Object verifyCaptcha(Req r) {
        Integer x = captchas.get(r.need("codeId"));
        if (x == null) {
            return map("checkStatus", "02", "freshCode", "01");
        }
        int pos;
        try {
            pos = Math.round(Float.parseFloat(r.need("xpos")) * CAPTCHA_WIDTH);
        } catch (NumberFormatException e) {
            throw fail("滑块位置格式错误");
        }
        if (Math.abs(pos - x) > 6) {
            captchas.remove(r.get("codeId"));
            return map("checkStatus", "02", "freshCode", "01");
        }
        captchas.remove(r.get("codeId"));
        String pass = s.newId();
        captchaPasses.add(pass);
        return map("checkStatus", "01", "captchaSuccessId", pass, "freshCode", "00");
    }

    private Object sendValidateSms(Req r) {
        if (captchaOn && !captchaPasses.remove(r.get("captchaSuccessId", ""))) {
            throw fail("请先完成滑块验证");
        }
        return smsBean(sendSms(r.get("areaCode", "86"), r.need("phone")));
    }

    Sms sendSms(String areaCode, String phone) {
        checkPhone(areaCode, phone);
        Sms m = new Sms();
        m.smsId = s.newId();
        m.phone = phone;
        m.code = String.format("%06d", s.random.nextInt(1_000_000));
        m.sentAt = System.currentTimeMillis();
        sms.put(m.smsId, m);
        lastSmsCode.put(phone, m.code);
        System.out.println("SMS to " + areaCode + " " + phone + ": " + m.code + " (smsId " + m.smsId + ")");
        return m;
    }

    private static Object smsBean(Sms m) {
        return map("id", m.smsId, "smsId", m.smsId);
    }

    private static void checkPhone(String areaCode, String phone) {
        boolean ok = "86".equals(areaCode) ? phone.matches("1\\d{10}") : phone.matches("\\d{5,15}");
        if (!ok) {
            throw fail("手机号格式不正确");
        }
    }

    private Object validateSms(Req r) {
        Sms m = sms.get(r.need("smsId"));
        if (m == null || m.used) {
            return common(false, "验证码已失效，请重新获取");
        }
        if (!m.code.equals(r.need("smsCode"))) {
            return common(false, "验证码错误");
        }
        m.used = true;
        User u = r.user != null ? r.user : userByPhone(m.phone, false);
        String resultId = s.newId();
        if (u != null) {
            validatedSms.put(resultId, u.userId);
        }
        Map<String, Object> out = common(true, "验证成功");
        out.put("smsValidateResultId", resultId);
        return out;
    }

    // ---- login ----

    private Object token(Req r) {
        String grant = r.need("grant_type");
        switch (grant) {
            case "sms": {
                String phone = r.need("phone");
                checkSms(phone, r.get("smsId"), r.get("smsCode"));
                User u = userByPhone(phone, true);
                u.areaCode = r.get("areaCode", u.areaCode);
                return issueTokens(u);
            }
            case "phone": {
                String phone = oneKeyTokens.remove(r.need("accessToken"));
                if (phone == null) {
                    throw fail("一键登录认证失败，请使用验证码登录");
                }
                return issueTokens(userByPhone(phone, true));
            }
            case "social": {
                String openId = r.need("code");
                if ("01".equals(r.get("operateType"))) {
                    String phone = r.need("phone");
                    checkSms(phone, r.get("smsId"), r.get("smsCode"));
                    User u = userByPhone(phone, true);
                    if (u.wechatOpenId != null && !u.wechatOpenId.equals(openId)) {
                        throw fail("该手机号已绑定其他微信账号");
                    }
                    u.wechatOpenId = openId;
                    return issueTokens(u);
                }
                for (User u : users.values()) {
                    if (openId.equals(u.wechatOpenId)) {
                        Map<String, Object> t = issueTokens(u);
                        t.put("bindingStatus", "01");
                        return t;
                    }
                }
                return map("bindingStatus", "00");
            }
            case "refresh_token": {
                String id = refreshTokens.get(r.need("refresh_token"));
                if (id == null || !users.containsKey(id)) {
                    throw new ApiException(401, "登录已过期，请重新登录");
                }
                return issueTokens(users.get(id));
            }
            default:
                throw fail("不支持的授权类型: " + grant);
        }
    }

    private Map<String, Object> issueTokens(User u) {
        String access = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        tokens.put(access, u.userId);
        refreshTokens.put(refresh, u.userId);
        return map("access_token", access, "refresh_token", refresh, "token_type", "bearer", "expires_in", 7200,
                "user_id", u.userId, "account", u.phone);
    }

    private Object logout(Req r) {
        tokens.values().removeIf(r.user().userId::equals);
        return done();
    }

    private Object logoff(Req r) {
        User u = r.user();
        checkSms(u.phone, r.get("smsId"), r.get("smsCode"));
        s.orgs.removeUserEverywhere(u.userId);
        users.remove(u.userId);
        tokens.values().removeIf(u.userId::equals);
        refreshTokens.values().removeIf(u.userId::equals);
        return common(true, "账号已注销");
    }

    // ---- profile ----

    private Object editUserInfo(Req r) {
        User u = r.user();
        if (r.get("email") != null) {
            if (!r.get("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw fail("邮箱格式不正确");
            }
            u.email = r.get("email");
        }
        if (r.get("headPortrait") != null) {
            u.headPortrait = fileUrl(requireFile(r.get("headPortrait"), "头像"));
        }
        return done();
    }

    private Object updateUserIdCard(Req r) {
        User u = requireCertified(r);
        u.idCardFront = requireFile(r.get("idCardFront"), "证件人像面");
        u.idCardSide = requireFile(r.get("idCardSide"), "证件国徽面");
        u.idCardHand = r.get("idCardHand");
        u.uploadIdCard = "01";
        u.idCardStatus = "01";
        return common(true, "上传成功");
    }

    private Object modifyNewPhone(Req r) {
        User u = r.user();
        String phone = r.need("newPhone");
        checkSms(phone, r.get("smsId"), r.get("smsCode"));
        changePhone(u, r.get("areaCode", "86"), phone);
        return done();
    }

    private void changePhone(User u, String areaCode, String phone) {
        User other = userByPhone(phone, false);
        if (other != null && other != u) {
            throw fail("该手机号已注册其他账号");
        }
        u.phone = phone;
        u.areaCode = areaCode;
    }

    private Object bindSocial(Req r) {
        User u = r.user();
        String openId = r.need("code");
        for (User o : users.values()) {
            if (o != u && openId.equals(o.wechatOpenId)) {
                throw fail("该微信已绑定其他账号");
            }
        }
        u.wechatOpenId = openId;
        return done();
    }

    private Object unbindSocial(Req r) {
        if (r.user().wechatOpenId == null) {
            throw fail("尚未绑定微信");
        }
        r.user().wechatOpenId = null;
        return done();
    }

    // ---- real-name verification ----

    private Object checkIdNumber(Req r) {
        String type = r.get("identityType", "00");
        String id = r.need("idNumber");
        checkIdFormat(type, id);
        User other = certifiedOwner(id);
        if (other != null && other != r.user()) {
            throw fail("该证件号已被其他账号实名认证");
        }
        return common(true, "校验通过");
    }

    private static void checkIdFormat(String type, String id) {
        if ("00".equals(type) && !id.matches("\\d{17}[\\dXx]")) {
            throw fail("身份证号码格式不正确");
        }
    }

    private User certifiedOwner(String idNumber) {
        for (User u : users.values()) {
            if (certified(u) && idNumber.equalsIgnoreCase(u.idNumber)) {
                return u;
            }
        }
        return null;
    }

    /** Identity verified by the carrier: sends the SMS code to the phone given for the check. */
    private Object verifyUserPhone(Req r) {
        checkIdFormat("00", r.need("idNumber"));
        r.need("realName");
        return smsBean(sendSms(r.get("areaCode", "86"), r.need("phone")));
    }

    private Object registerAndVerify(Req r) {
        User u = r.user();
        if (certified(u)) {
            throw fail("您已完成实名认证");
        }
        String realName = r.need("realName");
        String idNumber = r.need("idNumber");
        String type = r.get("identityType", "00");
        checkIdFormat(type, idNumber);
        User other = certifiedOwner(idNumber);
        if (other != null) {
            throw fail("该证件号已被其他账号实名认证");
        }
        if (r.get("certifyId") != null) {
            Face f = faces.get(r.get("certifyId"));
            if (f == null || !f.idNumber.equalsIgnoreCase(idNumber)) {
                throw fail("人脸核验记录不存在");
            }
            if (!f.passed) {
                Map<String, Object> out = common(false, "人脸核验未通过，可转人工审核");
                out.put("manualServiceStatus", "01");
                return out;
            }
            u.faceIdentification = "01";
        } else {
            checkSms(r.need("phone"), r.get("smsId"), r.get("checkCode"));
        }
        certify(u, r.get("regionCode", "0"), type, realName, idNumber);
        if (r.get("certifyId") == null) {
            u.certificationType = "个人手机认证"; // the carrier SMS check
        }
        s.messages.push(u.userId, "100", "实名认证成功", "恭喜您，" + realName + "，您已完成个人实名认证。", null, false);
        return common(true, "认证成功");
    }

    private void certify(User u, String regionCode, String type, String realName, String idNumber) {
        u.regionCode = regionCode;
        u.regionName = regionName(regionCode);
        u.identityType = type;
        u.identityTypeValue = dictValue("region_id_tree", type);
        u.realName = realName;
        u.idNumber = idNumber;
        u.idNumberMd5 = md5(idNumber);
        u.certificationStatus = "01";
        u.certificationType = u.idCardFront != null ? "证件认证" : "人脸认证"; // shown as it is on the profile
        u.auditStatus = "01";
        u.auditOpinion = null;
    }

    /**
     * ID photos. With manualServiceStatus 01 they go to the back office, whose outcome comes on the
     * status queries that follow; otherwise the photos are checked at once like a face check, and a
     * failed check offers the manual review (manualServiceStatus 01).
     */
    private Object userCertificateVerify(Req r) {
        User u = r.user();
        if (certified(u)) {
            throw fail("您已完成实名认证");
        }
        String idNumber = r.need("idNumber");
        String type = r.get("identityType", "00");
        checkIdFormat(type, idNumber);
        if (certifiedOwner(idNumber) != null) {
            throw fail("该证件号已被其他账号实名认证");
        }
        String realName = r.need("realName");
        String region = r.get("regionCode", "0");
        u.idCardFront = requireFile(r.get("idCardFront"), "证件人像面");
        u.idCardSide = r.get("idCardSide");
        u.idCardHand = requireFile(r.get("idCardHand"), "手持证件照");
        u.idCardExpireDate = r.get("idCardExpireDate");
        u.uploadIdCard = "01";
        if (!"01".equals(r.get("manualServiceStatus"))) {
            // No photo is examined here. The outcome is the facePasses test flag, so the same
            // uploads pass or fail depending on setFaceChecksPass. A real document check decides
            // from the pictures themselves.
            if (!facePasses) {
                Map<String, Object> out = common(false, "证件照片核验未通过，可转人工审核");
                out.put("manualServiceStatus", "01");
                return out;
            }
            certify(u, region, type, realName, idNumber);
            s.messages.push(u.userId, "100", "实名认证成功", "恭喜您，" + realName + "，您已完成个人实名认证。", null, false);
            return common(true, "认证成功");
        }
        u.realName = realName;
        u.idNumber = idNumber;
        u.identityType = type;
        u.certificationStatus = "02";
        u.auditStatus = "00";
        if (u.realNameReview == null) {
            u.realNameReview = s.new Review();
        }
        u.realNameReview.submit(() -> {
            certify(u, region, type, realName, idNumber);
            s.messages.push(u.userId, "100", "实名认证审核通过", "您提交的实名认证资料已审核通过。", null, false);
        });
        return common(true, "提交成功，请等待审核");
    }

    private Object certificationStatus(Req r) {
        User u = r.user();
        Review review = u.realNameReview;
        if (review != null && review.pending()) {
            String status = review.poll();
            if ("02".equals(status)) {
                u.auditStatus = "02";
                u.auditOpinion = review.opinion;
                u.certificationStatus = "00";
                s.messages.push(u.userId, "100", "实名认证审核未通过", review.opinion, null, false);
            }
        }
        return view(u);
    }

    // ---- face checks ----

    private Object initFace(Req r) {
        Face f = new Face();
        f.certifyId = "face" + s.newId();
        // a check of the caller (the legal representative's face check sends no name): the caller's own identity
        f.realName = r.user != null && r.get("realName") == null ? r.user.realName : r.need("realName");
        f.idNumber = r.user != null && r.get("idNumber") == null ? r.user.idNumber : r.need("idNumber");
        // The result of the face check is fixed when the check starts, from the facePasses flag.
        // It is not derived from any captured face. A real face-verification service decides after
        // the person has been filmed.
        f.passed = facePasses;
        faces.put(f.certifyId, f);
        return map("certifyId", f.certifyId, "code", "200", "message", "success",
                "outerOrderNo", s.newId(), "requestId", UUID.randomUUID().toString());
    }

    /** The face service's result for a check that must be of the person with this ID number. */
    Map<String, Object> faceCheck(String certifyId, String idNumber) {
        Face f = faces.get(certifyId);
        if (f == null || !f.idNumber.equalsIgnoreCase(idNumber)) {
            throw fail("人脸核验记录不存在");
        }
        return faceResult(certifyId);
    }

    private Map<String, Object> faceResult(String certifyId) {
        Face f = faces.get(certifyId);
        if (f == null) {
            throw fail("人脸核验记录不存在");
        }
        Map<String, Object> out = common(f.passed, f.passed ? "人脸核验通过" : "人脸核验未通过");
        if (!f.passed) {
            out.put("manualServiceStatus", "01");
        }
        return out;
    }

    // ---- account recovery (lost phone) ----

    private Retrieval retrieval(Req r) {
        Retrieval x = retrievals.get(r.need("modifyId"));
        if (x == null || user(x.userId) == null) {
            throw fail("找回流程已失效，请重新开始");
        }
        return x;
    }

    private Object retrieveOrigPhone(Req r) {
        User u = userByPhone(r.need("phone"), false);
        if (u == null) {
            throw fail("该手机号未注册");
        }
        if (!certified(u)) {
            throw fail("该账号未实名认证，无法通过身份信息找回");
        }
        Retrieval x = new Retrieval();
        x.modifyId = s.newId();
        x.userId = u.userId;
        retrievals.put(x.modifyId, x);
        return map("modifyId", x.modifyId, "certificationStatus", u.certificationStatus,
                "identityType", u.identityType, "identityTypeValue", u.identityTypeValue);
    }

    private Object retrieveIdNumber(Req r) {
        Retrieval x = retrieval(r);
        User u = user(x.userId);
        if (!r.need("realName").equals(u.realName) || !r.need("idNumber").equalsIgnoreCase(u.idNumber)) {
            throw fail("姓名或证件号与该账号的实名信息不一致");
        }
        x.idChecked = true;
        return map("modifyId", x.modifyId, "certificationStatus", u.certificationStatus, "identityType", u.identityType,
                "identityTypeValue", u.identityTypeValue, "verifyStatus", "01");
    }

    private Object retrieveByFace(Req r) {
        Retrieval x = retrieval(r);
        if (!x.idChecked) {
            throw fail("请先核验身份信息");
        }
        Face f = faces.get(r.need("certifyId"));
        if (f == null || !f.idNumber.equalsIgnoreCase(user(x.userId).idNumber)) {
            throw fail("人脸核验记录不存在");
        }
        Map<String, Object> out = faceResult(f.certifyId);
        x.verified = f.passed;
        return out;
    }

    /** ID photos for a manual check, which the back office accepts. */
    private Object retrieveUpload(Req r) {
        Retrieval x = retrieval(r);
        if (!x.idChecked) {
            throw fail("请先核验身份信息");
        }
        requireFile(r.get("idCardFront"), "证件人像面");
        requireFile(r.get("idCardHand"), "手持证件照");
        x.verified = true;
        return common(true, "提交成功");
    }

    private Object retrieveNewPhone(Req r) {
        Retrieval x = retrieval(r);
        if (!x.verified) {
            throw fail("身份核验未完成");
        }
        String phone = r.need("phone");
        checkSms(phone, r.get("smsId"), r.get("smsCode"));
        User u = user(x.userId);
        changePhone(u, r.get("areaCode", "86"), phone);
        tokens.values().removeIf(u.userId::equals);
        retrievals.remove(x.modifyId);
        return done();
    }

    // ---- files ----

    private Object uploadBatch(Req r) {
        if (r.files.isEmpty()) {
            throw fail("请选择要上传的文件");
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Part p : r.files) {
            StoredFile f = store(p);
            String url = fileUrl(f.fileId);
            out.add(map("fileId", f.fileId, "originalFileName", f.name, "fileUrl", url, "fileUrlOrig", url,
                    "filePath", FILE_PATH + f.fileId, "filePathOrig", FILE_PATH + f.fileId, "ossHost", s.baseUrl(),
                    "fileTag", f.tag, "success", true));
        }
        return out;
    }

    private Object uploadAppLog(Req r) {
        if (r.files.isEmpty()) {
            throw fail("请选择要上传的日志");
        }
        for (Part p : r.files) {
            store(p).tag = "appLog:" + r.get("appType", "android") + ":" + r.user().userId;
        }
        return done();
    }

    /** Keeps a part; the app names each part with a JSON {fileName, ...} describing it. */
    private StoredFile store(Part p) {
        StoredFile f = new StoredFile();
        f.fileId = s.newId();
        f.name = p.filename;
        f.contentType = p.contentType;
        f.data = p.data;
        if (p.filename != null && p.filename.startsWith("{")) {
            try {
                Map<?, ?> m = s.gson.fromJson(p.filename, Map.class);
                Object name = m.get("fileName");
                f.name = name == null ? "file" : name.toString();
                Object tag = m.get("fileTag") != null ? m.get("fileTag") : m.get("tag");
                f.tag = tag == null ? null : tag.toString();
            } catch (RuntimeException ignored) {
                // not JSON after all: keep the raw name
            }
        }
        files.put(f.fileId, f);
        return f;
    }

    StoredFile storeGenerated(String name, String contentType, byte[] data) {
        StoredFile f = new StoredFile();
        f.fileId = s.newId();
        f.name = name;
        f.contentType = contentType;
        f.data = data;
        files.put(f.fileId, f);
        return f;
    }

    private static String png(BufferedImage img) {
        return Base64.getEncoder().encodeToString(pngBytes(img));
    }

    static byte[] pngBytes(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A plain coloured picture with a caption stripe, for seeded adverts. */
    static byte[] picture(int w, int h, Color color) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, w, h);
        g.setColor(Color.WHITE);
        g.fillRect(w / 10, h * 2 / 5, w * 8 / 10, h / 5);
        g.dispose();
        return pngBytes(img);
    }

    // ---- dictionaries and seeded public data ----

    private static Map<String, Object> dict(String code, String key, String value, String remark, Object children) {
        return map("id", code + "-" + key, "code", code, "dictKey", key, "dictValue", value, "remark", remark,
                "isDeleted", "0", "isSealed", "0", "sort", "1", "children", children);
    }

    private void addDict(String code, String... keyValues) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            list.add(dict(code, keyValues[i], keyValues[i + 1], null, null));
        }
        dictionaries.put(code, list);
    }

    private String dictValue(String code, String key) {
        for (Map<String, Object> d : dictionaries.get(code)) {
            if (key.equals(d.get("dictKey"))) {
                return (String) d.get("dictValue");
            }
            Object children = d.get("children");
            if (children instanceof List) {
                for (Object c : (List<?>) children) {
                    if (key.equals(((Map<?, ?>) c).get("dictKey"))) {
                        return (String) ((Map<?, ?>) c).get("dictValue");
                    }
                }
            }
        }
        return key;
    }

    private String regionName(String code) {
        for (Map<String, Object> d : dictionaries.get("region_id_tree")) {
            if (code.equals(d.get("dictKey"))) {
                return (String) d.get("dictValue");
            }
        }
        return code;
    }

    private void seedData() {
        addDict("phone_area_code", "86", "中国大陆", "852", "中国香港", "853", "中国澳门", "886", "中国台湾");
        dictionaries.put("region_id_tree", new ArrayList<>(Arrays.asList(
                dict("region", "0", "中国大陆", null, List.of(dict("id_type", "00", "居民身份证", null, null))),
                dict("region", "1", "港澳地区", null, List.of(dict("id_type", "01", "港澳居民来往内地通行证", null, null),
                        dict("id_type", "02", "港澳居民居住证", null, null))),
                dict("region", "2", "台湾地区", null, List.of(dict("id_type", "03", "台湾居民来往大陆通行证", null, null))),
                dict("region", "3", "其他国家或地区", null, List.of(dict("id_type", "04", "外国人永久居留身份证", null, null),
                        dict("id_type", "05", "护照", null, null))))));
        dictionaries.put("sys_user_verify", List.of(dict("sys_user_verify", "02", "人脸识别认证", "刷脸核验本人身份，即时完成", null),
                dict("sys_user_verify", "04", "手机号三要素认证", "核验本人名下手机号，短信验证即可", null),
                dict("sys_user_verify", "01", "银行卡认证", "核验本人名下银行卡", null),
                dict("sys_user_verify", "03", "线下认证", "前往服务网点办理", null)));
        addDict("account_retrieve_verify", "02", "人脸识别");
        addDict("account_retrieve_IDType", "00", "居民身份证", "01", "港澳居民来往内地通行证", "03", "台湾居民来往大陆通行证", "05", "护照");
        addDict("pay_mode_type", "01", "支付宝", "02", "微信支付");
        addDict("seal_type_person_make", Arrays.stream(Seals.PERSON_TYPES).flatMap(t -> Arrays.stream(t, 0, 2))
                .toArray(String[]::new));
        String docs = "https://docs.example/help/";
        List<Map<String, Object>> helpRoot = new ArrayList<>();
        for (String[] help : new String[][]{{"zkxy_blade_help_person", "person", "个人用户"},
                {"zkxy_blade_help_org", "org", "机构用户"}, {"zkxy_blade_help_scan", "scan", "扫码签署"}}) {
            helpRoot.add(dict("zkxy_blade_helpCenter", help[0], help[2], null, null));
            dictionaries.put(help[0], List.of(
                    dict(help[0], "01", help[2] + "如何开始使用？", "{\"type\":\"02\",\"url\":\"" + docs + help[1] + "-start.html\"}", null),
                    dict(help[0], "02", help[2] + "如何办理数字证书？", "{\"type\":\"02\",\"url\":\"" + docs + help[1] + "-cert.html\"}", null),
                    dict(help[0], "03", help[2] + "视频教程", "{\"type\":\"01\",\"url\":\"https://media.example/help/" + help[1] + ".mp4\"}", null)));
        }
        dictionaries.put("zkxy_blade_helpCenter", helpRoot);
        dictionaries.put("contact_service", List.of(
                dict("contact_service", "01", "在线客服", "{\"type\":\"01\",\"url\":\"https://work.weixin.example/kfid/stand-in\"}", null),
                dict("contact_service", "02", "客服电话", "{\"type\":\"02\",\"url\":\"tel:4000000000\"}", null)));
        String[][] ads = {{"00", "数字证书在线办理", "https://portal.example/activity/cert"},
                {"00", "电子印章一站式服务", "https://portal.example/activity/seal"},
                {"01", "扫码签署更便捷", "https://portal.example/activity/scan"}};
        Color[] colors = {new Color(33, 111, 219), new Color(217, 83, 79), new Color(92, 184, 92)};
        for (int i = 0; i < ads.length; i++) {
            StoredFile pic = storeGenerated("banner" + (i + 1) + ".png", "image/png", picture(750, 300, colors[i]));
            adverts.add(map("id", s.newId(), "advertCode", ads[i][0], "jumpType", "999", "title", ads[i][1],
                    "pictureUrl", s.baseUrl() + FILE_PATH + pic.fileId, "webUrl", ads[i][2]));
        }
    }

}
