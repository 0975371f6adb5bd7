/* Stand-in for the not-served veldavan face/NFC SDK (com.veldavan.face): only the members this app calls. */
package com.veldavan.face.nfc.ui;

/**
 * The NFC screens' custom images, read from the UI config JSON: each image can be given as Base64
 * text or as a file path; both unset means the bundled image.
 */
public class NFCConfig {
    private String animFingerBase64;
    private String animFingerPath;
    private String animIDCardBase64;
    private String animIDCardPath;
    private String animPassportBase64;
    private String animPassportPath;
    private String chooseIconBase64;
    private String chooseIconPath;
    private String closePositionHintIconBase64;
    private String closePositionHintIconPath;
    private String configExitIconBase64;
    private String configExitIconPath;
    private String positionEntryBase64;
    private String positionEntryPath;
    private String readBackIconBase64;
    private String readBackIconPath;
    private String readDialogErrIconBase64;
    private String readDialogErrIconPath;
    private String readDialogSuccessIconBase64;
    private String readDialogSuccessIconPath;
    private String readExitIconBase64;
    private String readExitIconPath;
    private String readingAnimBgBase64;
    private String readingAnimBgPath;
    private String verifyLoadingBase64;
    private String verifyLoadingPath;

    public String getAnimFingerBase64() {
        return animFingerBase64;
    }

    public void setAnimFingerBase64(String animFingerBase64) {
        this.animFingerBase64 = animFingerBase64;
    }

    public String getAnimFingerPath() {
        return animFingerPath;
    }

    public void setAnimFingerPath(String animFingerPath) {
        this.animFingerPath = animFingerPath;
    }

    public String getAnimIDCardBase64() {
        return animIDCardBase64;
    }

    public void setAnimIDCardBase64(String animIDCardBase64) {
        this.animIDCardBase64 = animIDCardBase64;
    }

    public String getAnimIDCardPath() {
        return animIDCardPath;
    }

    public void setAnimIDCardPath(String animIDCardPath) {
        this.animIDCardPath = animIDCardPath;
    }

    public String getAnimPassportBase64() {
        return animPassportBase64;
    }

    public void setAnimPassportBase64(String animPassportBase64) {
        this.animPassportBase64 = animPassportBase64;
    }

    public String getAnimPassportPath() {
        return animPassportPath;
    }

    public void setAnimPassportPath(String animPassportPath) {
        this.animPassportPath = animPassportPath;
    }

    public String getChooseIconBase64() {
        return chooseIconBase64;
    }

    public void setChooseIconBase64(String chooseIconBase64) {
        this.chooseIconBase64 = chooseIconBase64;
    }

    public String getChooseIconPath() {
        return chooseIconPath;
    }

    public void setChooseIconPath(String chooseIconPath) {
        this.chooseIconPath = chooseIconPath;
    }

    public String getClosePositionHintIconBase64() {
        return closePositionHintIconBase64;
    }

    public void setClosePositionHintIconBase64(String closePositionHintIconBase64) {
        this.closePositionHintIconBase64 = closePositionHintIconBase64;
    }

    public String getClosePositionHintIconPath() {
        return closePositionHintIconPath;
    }

    public void setClosePositionHintIconPath(String closePositionHintIconPath) {
        this.closePositionHintIconPath = closePositionHintIconPath;
    }

    public String getConfigExitIconBase64() {
        return configExitIconBase64;
    }

    public void setConfigExitIconBase64(String configExitIconBase64) {
        this.configExitIconBase64 = configExitIconBase64;
    }

    public String getConfigExitIconPath() {
        return configExitIconPath;
    }

    public void setConfigExitIconPath(String configExitIconPath) {
        this.configExitIconPath = configExitIconPath;
    }

    public String getPositionEntryBase64() {
        return positionEntryBase64;
    }

    public void setPositionEntryBase64(String positionEntryBase64) {
        this.positionEntryBase64 = positionEntryBase64;
    }

    public String getPositionEntryPath() {
        return positionEntryPath;
    }

    public void setPositionEntryPath(String positionEntryPath) {
        this.positionEntryPath = positionEntryPath;
    }

    public String getReadBackIconBase64() {
        return readBackIconBase64;
    }

    public void setReadBackIconBase64(String readBackIconBase64) {
        this.readBackIconBase64 = readBackIconBase64;
    }

    public String getReadBackIconPath() {
        return readBackIconPath;
    }

    public void setReadBackIconPath(String readBackIconPath) {
        this.readBackIconPath = readBackIconPath;
    }

    public String getReadDialogErrIconBase64() {
        return readDialogErrIconBase64;
    }

    public void setReadDialogErrIconBase64(String readDialogErrIconBase64) {
        this.readDialogErrIconBase64 = readDialogErrIconBase64;
    }

    public String getReadDialogErrIconPath() {
        return readDialogErrIconPath;
    }

    public void setReadDialogErrIconPath(String readDialogErrIconPath) {
        this.readDialogErrIconPath = readDialogErrIconPath;
    }

    public String getReadDialogSuccessIconBase64() {
        return readDialogSuccessIconBase64;
    }

    public void setReadDialogSuccessIconBase64(String readDialogSuccessIconBase64) {
        this.readDialogSuccessIconBase64 = readDialogSuccessIconBase64;
    }

    public String getReadDialogSuccessIconPath() {
        return readDialogSuccessIconPath;
    }

    public void setReadDialogSuccessIconPath(String readDialogSuccessIconPath) {
        this.readDialogSuccessIconPath = readDialogSuccessIconPath;
    }

    public String getReadExitIconBase64() {
        return readExitIconBase64;
    }

    public void setReadExitIconBase64(String readExitIconBase64) {
        this.readExitIconBase64 = readExitIconBase64;
    }

    public String getReadExitIconPath() {
        return readExitIconPath;
    }

    public void setReadExitIconPath(String readExitIconPath) {
        this.readExitIconPath = readExitIconPath;
    }

    public String getReadingAnimBgBase64() {
        return readingAnimBgBase64;
    }

    public void setReadingAnimBgBase64(String readingAnimBgBase64) {
        this.readingAnimBgBase64 = readingAnimBgBase64;
    }

    public String getReadingAnimBgPath() {
        return readingAnimBgPath;
    }

    public void setReadingAnimBgPath(String readingAnimBgPath) {
        this.readingAnimBgPath = readingAnimBgPath;
    }

    public String getVerifyLoadingBase64() {
        return verifyLoadingBase64;
    }

    public void setVerifyLoadingBase64(String verifyLoadingBase64) {
        this.verifyLoadingBase64 = verifyLoadingBase64;
    }

    public String getVerifyLoadingPath() {
        return verifyLoadingPath;
    }

    public void setVerifyLoadingPath(String verifyLoadingPath) {
        this.verifyLoadingPath = verifyLoadingPath;
    }
}
