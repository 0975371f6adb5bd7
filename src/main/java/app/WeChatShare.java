/*
 * Wraps the WeChat Open SDK for login, launching a mini program, opening customer-service chat,
 * and sharing files, images, web links and text. Each action creates an IWXAPI from the app id
 * stored under the manifest meta-data key WX_APP_ID, builds an SDK request object and passes it to
 * sendReq. The login, customer-service and share methods first check that WeChat is installed, and
 * show a toast and return if it is not. Image and link thumbnails are encoded by compressToPng,
 * and transaction ids come from buildTransactionId in every share method except shareFile.
 */
package app;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.norvatro.appsign.common.R;

import java.io.ByteArrayOutputStream;
import java.io.File;

import app.storage.PrefsUtil;

/**
 * @Description: wechat三方登录、分享文件、相关事件封装
 */
public class WeChatShare {
    /**
     * Created lazily on the first getInstance call and reused on later calls.
     */
    private static WeChatShare instance = null;
    /**
     * Edge length in pixels of the square thumbnails; sources of any aspect ratio are stretched to
     * exactly 150x150.
     */
    private final int thumbSize = 150;
    /**
     * Written only by launchMiniProgram and loginWithWeChat, and each call replaces the previous
     * client; no method here reads it back.
     */
    private IWXAPI api;

    private WeChatShare() {
    }

    /**
     * Encodes the bitmap as PNG; the quality argument of 100 has no effect because PNG is
     * lossless. The bitmap is recycled only after its bytes are in the stream, so passing true is
     * meant for a scratch bitmap the caller will not touch again.
     */
    private byte[] compressToPng(Bitmap thumb, boolean recycle) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.PNG, 100, baos);
        if (recycle) {
            thumb.recycle();
        }
        byte[] result = baos.toByteArray();
        try {
            // ByteArrayOutputStream.close has no effect, so the array already taken stays valid;
            // the catch is there only because close declares a checked exception.
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Appends the current epoch milliseconds to the type tag. For example, type "img" at millis
     * 12345 gives "img12345", and a null type gives just "12345". Two calls with the same type in
     * the same millisecond produce equal ids.
     */
    private String buildTransactionId(String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 获取单例
     */
    public static WeChatShare getInstance() {
        if (instance == null) {
            instance = new WeChatShare();
        }
        return instance;
    }

    /**
     * 获取Manifest中定义的app id
     */
    private String getAppId(Context ctx) {
        // Starts as an empty string, which is returned when the package lookup fails or there is
        // no meta-data bundle. If the bundle exists but lacks the key, Bundle.getString returns
        // null instead.
        String appId = "";
        try {
            ApplicationInfo appInfo;
            appInfo = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null)
                appId = appInfo.metaData.getString("WX_APP_ID");

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appId;
    }

    public boolean isNougatOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public boolean isFileShareSupported(Context ctx) {
        IWXAPI api = WXAPIFactory.createWXAPI(ctx, getAppId(ctx));
        // Compares the support level reported by the installed WeChat against a fixed minimum,
        // using a fresh SDK client for each check.
        return api.getWXAppSupportAPI() >= 0x27000D00;
    }

    /**
     * Returns a content URI string for an existing file, or null when the file is null or absent.
     * The authority is the package name plus ".provider"; getUriForFile throws
     * IllegalArgumentException if no FileProvider matches it. Read access is granted to the
     * com.tencent.mm package so WeChat can open the URI.
     */
    public String getFileUri(Context ctx, File file) {
        if (file != null && file.exists()) {
            Uri wxUri = FileProvider.getUriForFile(ctx, AppUtils.getAppPackageName() + ".provider", file);
            ctx.grantUriPermission("com.tencent.mm", wxUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return wxUri.toString();
        }
        return null;
    }

    public void launchMiniProgram(Context ctx, String userName, String path) {
        api = WXAPIFactory.createWXAPI(ctx, getAppId(ctx));
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        // Unlike the other actions, there is no installed check here, so sendReq is attempted
        // either way.
        req.miniprogramType = 0;
        api.sendReq(req);
    }

    /**
     * 微信登录
     *
     * @param ctx ctx
     */
    public void loginWithWeChat(Context ctx) {
        String appId = getAppId(ctx);
        // The third argument asks the SDK to check the app signature, and registerApp registers
        // the app id before any request is sent.
        api = WXAPIFactory.createWXAPI(ctx, appId, true);
        api.registerApp(appId);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort(ctx.getString(R.string.wx_not_installed));
            return;
        }
        // The login result is not returned here; sendReq only dispatches the request with the
        // userinfo scope and a fixed state string.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "ztb_login_android";
        api.sendReq(req);
    }

    /**
     * 微信客服
     */
    public void openCustomerService(Context ctx) {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(ctx, getAppId(ctx));
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtils.showShort(ctx.getString(R.string.wx_not_installed));
            return;
        }
        // The chat link comes from preferences; without one, the method returns silently with no
        // toast.
        String customerServiceLink = PrefsUtil.getString(ctx, "sp_wechat_customer_service_link");
        if (TextUtils.isEmpty(customerServiceLink)) {
            return;
        }

        // The request is sent only when WeChat reports at least this support level; older versions
        // get neither a request nor a message.
        if (iwxapi.getWXAppSupportAPI() >= 671090490) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "YOUR_WECHAT_CORP_ID";
            req.url = customerServiceLink;
            iwxapi.sendReq(req);
        }
    }

    /**
     * 分享文件到好友或朋友圈
     */
    public void shareFile(Context ctx, String filePath, String displayName) {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(ctx, getAppId(ctx));
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtils.showShort(ctx.getString(R.string.wx_not_installed));
            return;
        }

        WXFileObject wxFileObj = new WXFileObject();
        // Uses the raw file path unless WeChat supports file sharing and the device runs Android N
        // or later; in that case a FileProvider URI replaces the path. When the file does not
        // exist, getFileUri returns null and the request carries no path.
        if (!isFileShareSupported(ctx) || !isNougatOrLater()) {
            wxFileObj.filePath = filePath;
        } else {
            wxFileObj.filePath = getFileUri(ctx, new File(filePath));
        }
        WXMediaMessage msg = new WXMediaMessage(wxFileObj);
        msg.title = displayName;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Uses bare milliseconds rather than buildTransactionId, and the scene is always a chat
        // session whatever the caller needs.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        iwxapi.sendReq(req);
    }

    /**
     * 分享图片到好友或朋友圈
     */
    public void shareImage(Context ctx, Bitmap bmp, int scene) {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(ctx, getAppId(ctx));
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtils.showShort(ctx.getString(R.string.wx_not_installed));
            return;
        }
        // The full-size bitmap goes into the image object, while a stretched 150x150 copy becomes
        // the thumbnail and is recycled after encoding.
        WXImageObject imgObj = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, thumbSize, thumbSize, true);
        byte[] bitmap_data = compressToPng(thumbBmp, true);
        msg.thumbData = bitmap_data;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransactionId("img");
        req.message = msg;
        req.scene = scene;
        iwxapi.sendReq(req);
    }

    /**
     * 分享链接到好友或朋友圈
     */
    public void shareWebpage(Context ctx, Bitmap thumb, int scene, String link, String title, String desc) {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(ctx, getAppId(ctx));
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtils.showShort(ctx.getString(R.string.wx_not_installed));
            return;
        }

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = link;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        // The thumbnail is optional; with a null thumb the message is sent without thumbData.
        if (thumb != null) {
            Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, thumbSize, thumbSize, true);
            byte[] bitmap_data = compressToPng(thumbBmp, true);
            msg.thumbData = bitmap_data;
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransactionId("webpage");
        req.message = msg;
        req.scene = scene;
        iwxapi.sendReq(req);
    }

    /**
     * 分享文字到好友或朋友圈
     */
    public void shareText(Context ctx, String text, int scene) {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(ctx, getAppId(ctx));
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtils.showShort(ctx.getString(R.string.wx_not_installed));
            return;
        }
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        // The same text also serves as the message description.
        msg.description = text;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransactionId("text");
        req.message = msg;
        req.scene = scene;
        iwxapi.sendReq(req);
    }
}
