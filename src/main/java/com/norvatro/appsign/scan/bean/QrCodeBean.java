/*
 * Models a scanned QR code: an ID, a type and a raw JSON payload, qrInfo, that the caller decodes
 * into one of four typed views (authorization, signing action, organization invite or
 * mini-program) by calling the matching getter. Each typed getter parses qrInfo with Gson on its
 * first call and caches the result in its field, so later calls return the same object.
 * JsonElement is not Serializable, so writeObject and readObject store qrInfo as JSON text and
 * parse it back, which lets the whole bean go through Java serialization.
 */
package com.norvatro.appsign.scan.bean;

import com.norvatro.appsign.common.bean.ApplicationCenterBean;
import com.norvatro.appsign.common.contract.OrgReceiveInviteInfoBean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.Serializable;

public class QrCodeBean implements Serializable {
    /**
     * 扫描数据对应的ID
     */
    private String qrId;
    /**
     * 扫描二维码的业务类型
     */
    private String qrType;
    /**
     * 授权信息对象
     */
    private AuthInfoBean AuthInfo;

    /**
     * 扫描二维码的信息对象
     */
    private JsonElement qrInfo;
    /**
     * 签约二维码对象
     */
    private QrCodeActionBean qrCodeAction;
    /**
     * 机构邀请信息
     */
    private OrgReceiveInviteInfoBean qrCodeInvite;
    /**
     * 小程序二维码信息
     */
    private ApplicationCenterBean.Records qrCodeMiniProgram;

    /**
     * qrInfo is written as its JSON text, since JsonElement cannot be serialized.
     */
    private static final ObjectStreamField[] serialPersistentFields = {
            new ObjectStreamField("qrId", String.class),
            new ObjectStreamField("qrType", String.class),
            new ObjectStreamField("AuthInfo", AuthInfoBean.class),
            new ObjectStreamField("qrInfo", String.class),
            new ObjectStreamField("qrCodeAction", QrCodeActionBean.class),
            new ObjectStreamField("qrCodeInvite", OrgReceiveInviteInfoBean.class),
            new ObjectStreamField("qrCodeMiniProgram", ApplicationCenterBean.Records.class),
    };

    /**
     * Writes every field by name; names and types here must match serialPersistentFields, or
     * PutField.put throws IllegalArgumentException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        ObjectOutputStream.PutField fields = out.putFields();
        fields.put("qrId", qrId);
        fields.put("qrType", qrType);
        fields.put("AuthInfo", AuthInfo);
        // A null qrInfo stays null rather than becoming the text "null"; otherwise toString gives
        // compact JSON text such as {"name":"x"}.
        fields.put("qrInfo", qrInfo == null ? null : qrInfo.toString());
        fields.put("qrCodeAction", qrCodeAction);
        fields.put("qrCodeInvite", qrCodeInvite);
        fields.put("qrCodeMiniProgram", qrCodeMiniProgram);
        out.writeFields();
    }

    /**
     * Reads the same names back; each get falls back to null when the stream lacks that field.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        ObjectInputStream.GetField fields = in.readFields();
        qrId = (String) fields.get("qrId", null);
        qrType = (String) fields.get("qrType", null);
        AuthInfo = (AuthInfoBean) fields.get("AuthInfo", null);
        String info = (String) fields.get("qrInfo", null);
        // Rebuilds the JSON tree from the stored text, so the typed getters can still parse it
        // after deserialization.
        qrInfo = info == null ? null : new Gson().fromJson(info, JsonElement.class);
        qrCodeAction = (QrCodeActionBean) fields.get("qrCodeAction", null);
        qrCodeInvite = (OrgReceiveInviteInfoBean) fields.get("qrCodeInvite", null);
        qrCodeMiniProgram = (ApplicationCenterBean.Records) fields.get("qrCodeMiniProgram", null);
    }

    /**
     * Gson returns null for a null qrInfo, so the getter returns null and parses again on the next
     * call. JSON keys with no matching field are ignored, so any JSON object yields a bean,
     * possibly with every field null.
     */
    public AuthInfoBean getAuthInfo() {
        if (AuthInfo == null) {
            AuthInfo = new Gson().fromJson(qrInfo, AuthInfoBean.class);
        }
        return AuthInfo;
    }

    public QrCodeActionBean getQrCodeAction() {
        if (qrCodeAction == null) {
            qrCodeAction = new Gson().fromJson(qrInfo, QrCodeActionBean.class);
        }
        return qrCodeAction;
    }

    public OrgReceiveInviteInfoBean getQrCodeInvite() {
        if (qrCodeInvite == null) {
            qrCodeInvite = new Gson().fromJson(qrInfo, OrgReceiveInviteInfoBean.class);
        }
        return qrCodeInvite;
    }

    /**
     * Only this getter catches parse failures, such as qrInfo being an array when an object is
     * expected; it prints the error and returns null, and retries on the next call.
     */
    public ApplicationCenterBean.Records getQrCodeMiniProgram() {
        if (qrCodeMiniProgram == null) {
            try {
                qrCodeMiniProgram = new Gson().fromJson(qrInfo, ApplicationCenterBean.Records.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return qrCodeMiniProgram;
    }

    public String getQrId() {
        return qrId;
    }

    public String getQrType() {
        return qrType;
    }

    public void setAuthInfo(AuthInfoBean authInfo) {
        AuthInfo = authInfo;
    }

    /**
     * Setting a typed view directly stops the getter from parsing qrInfo into it.
     */
    public void setQrCodeAction(QrCodeActionBean qrCodeAction) {
        this.qrCodeAction = qrCodeAction;
    }

    public void setQrCodeInvite(OrgReceiveInviteInfoBean qrCodeInvite) {
        this.qrCodeInvite = qrCodeInvite;
    }

    public void setQrId(String qrId) {
        this.qrId = qrId;
    }

    public void setQrType(String qrType) {
        this.qrType = qrType;
    }
}
