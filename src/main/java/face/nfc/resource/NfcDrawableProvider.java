/*
 * Supplies the drawables for the NFC reading screens from a UI configuration parsed once from
 * DrawableLoader.uiConfigJson. Each static getter reads a Base64 string and a path from that
 * NFCConfig and passes them to DrawableLoader along with a bundled mipmap resource to fall back
 * on. getConfig is the shared entry point for every getter. It caches the parsed object and hands
 * back an empty NFCConfig when parsing fails, so getters never receive null. reset, reached
 * through the singleton, clears the cache so the next getter parses the JSON again.
 */
package face.nfc.resource;

import android.graphics.drawable.Drawable;

import com.alibaba.fastjson.JSON;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.nfc.R;
import com.veldavan.face.nfc.ui.NFCConfig;

import util.DrawableLoader;
import util.ResourceNames;

public class NfcDrawableProvider {

    /**
     * Created lazily by getInstance; it carries no state of its own and exists so callers can
     * reach reset.
     */
    private static NfcDrawableProvider instance;
    /**
     * Parsed UI configuration shared by every getter; null until the first getConfig call, or
     * again after reset.
     */
    private static NFCConfig config;
    /**
     * Kept apart from config so that a failed parse is not retried on every call: once true, no
     * parse happens until reset clears it.
     */
    private static boolean configLoaded;

    /**
     * The fallback id is looked up by resource name through ResourceNames rather than taken from
     * an R constant.
     */
    public static Drawable getFingerDrawable() {
        return DrawableLoader.loadDrawable(ResourceNames.getMipmapResId("dtf_finger"), getConfig().getAnimFingerBase64(), getConfig().getAnimFingerPath());
    }

    public static Drawable getIdCardDrawable() {
        return DrawableLoader.loadDrawable(ResourceNames.getMipmapResId("dtf_idcard"), getConfig().getAnimIDCardBase64(), getConfig().getAnimIDCardPath());
    }

    public static Drawable getPassportDrawable() {
        return DrawableLoader.loadDrawable(R.mipmap.dtf_nfc_passport, getConfig().getAnimPassportBase64(), getConfig().getAnimPassportPath());
    }

    public static Drawable getChooseIconDrawable() {
        return DrawableLoader.loadDrawable(R.mipmap.dtf_right_arrow, getConfig().getChooseIconBase64(), getConfig().getChooseIconPath());
    }

    public static Drawable getConfigExitDrawable() {
        return DrawableLoader.loadDrawable(R.mipmap.dtf_face_black_close, getConfig().getConfigExitIconBase64(), getConfig().getConfigExitIconPath());
    }

    /**
     * Checks for null again under the class lock so that two threads racing on the first call do
     * not each build an instance.
     */
    public static NfcDrawableProvider getInstance() {
        if (instance == null) {
            synchronized (NfcDrawableProvider.class) {
                if (instance == null) {
                    instance = new NfcDrawableProvider();
                }
            }
        }
        return instance;
    }

    /**
     * Unlike the other getters, this one passes no fallback resource id, only the configured
     * Base64 string and path.
     */
    public static Drawable getVerifyLoadingDrawable() {
        return DrawableLoader.loadCustomDrawable(getConfig().getVerifyLoadingBase64(), getConfig().getVerifyLoadingPath());
    }

    /**
     * On the first call this parses uiConfigJson into NFCConfig. Any Throwable, such as malformed
     * JSON, is recorded and leaves config null. configLoaded is set in either case.
     */
    public static NFCConfig getConfig() {
        if (!configLoaded) {
            synchronized (NfcDrawableProvider.class) {
                try {
                    config = JSON.toJavaObject(DrawableLoader.uiConfigJson, NFCConfig.class);
                } catch (Throwable e) {
                    RecordService.getInstance().recordException(e);
                }
                configLoaded = true;
            }
        }
        // Replaces a null config with a default NFCConfig and caches it, so later calls reuse the
        // same empty object instead of creating a new one.
        return config == null ? config = new NFCConfig() : config;
    }

    /**
     * The caller supplies the fallback resource id r rather than this class fixing one.
     */
    public static Drawable getClosePositionHintDrawable(int r) {
        return DrawableLoader.loadDrawable(r, getConfig().getClosePositionHintIconBase64(), getConfig().getClosePositionHintIconPath());
    }

    public static Drawable getPositionEntryDrawable() {
        return DrawableLoader.loadDrawable(R.mipmap.dtf_nfc_ic_question, getConfig().getPositionEntryBase64(), getConfig().getPositionEntryPath());
    }

    public static Drawable getReadBackDrawable() {
        return DrawableLoader.loadDrawable(R.mipmap.dtf_left_arrow, getConfig().getReadBackIconBase64(), getConfig().getReadBackIconPath());
    }

    public static Drawable getReadDialogErrDrawable() {
        return DrawableLoader.loadDrawable(ResourceNames.getMipmapResId("dtf_read_error"), getConfig().getReadDialogErrIconBase64(), getConfig().getReadDialogErrIconPath());
    }

    public static Drawable getReadDialogSuccessDrawable() {
        return DrawableLoader.loadDrawable(ResourceNames.getMipmapResId("dtf_read_success"), getConfig().getReadDialogSuccessIconBase64(), getConfig().getReadDialogSuccessIconPath());
    }

    public static Drawable getReadExitDrawable() {
        return DrawableLoader.loadDrawable(R.mipmap.dtf_face_black_close, getConfig().getReadExitIconBase64(), getConfig().getReadExitIconPath());
    }

    public static Drawable getReadingAnimBgDrawable() {
        return DrawableLoader.loadDrawable(ResourceNames.getMipmapResId("dtf_nfc_reading_bg"), getConfig().getReadingAnimBgBase64(), getConfig().getReadingAnimBgPath());
    }

    /**
     * Clears both static fields, so the next getter parses whatever uiConfigJson holds at that
     * moment.
     */
    public void reset() {
        config = null;
        configLoaded = false;
    }
}
