/*
 * Hosts a web page inside the app. initView sets the title bar and calls initWebView, which wires
 * download, permission, file-chooser and navigation handling, exposes a MiniProgramJsBridge to
 * page scripts and loads the routed url with device and session headers. The pending file-chooser
 * callback is the main shared state: onShowFileChooser fills it, and the image picker,
 * onActivityResult for request 10001 or onResume answers it, each checking it is non-null and
 * clearing it afterwards. Back presses walk the page history before closing, and a share_wx event
 * is passed to the page as a JavaScript call.
 */
package com.norvatro.appsign.miniprogram;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norvatro.appsign.common.base.BaseApplication;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseActivity;
import com.norvatro.appsign.common.bean.ApplicationCenterBean;

import app.AppHelper;
import app.PermissionHelper;

import databinding.ActivityMiniProgramWebBinding;

import event.EventBusHelper;
import event.EventMessage;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import picker.ImagePicker;

import app.util.MediaFileUtil;
import app.util.MimeTypeUtil;
import app.storage.PrefsUtil;

@Route(path = "/miniprogram/MiniProgramWebActivity")
public class MiniProgramWebActivity extends ZTBBaseActivity {
    /**
     * Filled from the "url" extra; initWebView HTML-decodes and loads it, so it must be set before
     * initView runs.
     */
    @Autowired
    String url;
    @Autowired
    String title;
    /**
     * Read from the "appData" extra and handed to MiniProgramJsBridge; it is null when the extra
     * is absent.
     */
    @Autowired
    ApplicationCenterBean.Records appData;
    private ActivityMiniProgramWebBinding binding;
    /**
     * WebView file-chooser callback kept so the result can be delivered later from another
     * callback; null means no chooser is waiting.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Created in initWebView and released in onDestroy, so onDestroy relies on initView having
     * run.
     */
    MiniProgramJsBridge jsBridge;

    @Override
    protected View getContentView() {
        binding = ActivityMiniProgramWebBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {
        binding.titleBar.getIvClose().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override public void initData() {

    }

    @Override public void initView() {
        // The routed title is shown first; onReceivedTitle later replaces it with the page's own
        // title when that is non-empty.
        if (!TextUtils.isEmpty(title)) {
            binding.titleBar.setTitleText(title);
        }
        binding.titleBar.getLeftView().setOnClickListener(this::onLeftViewClick);
        initWebView();
        binding.titleBar.getIvClose().setVisibility(View.VISIBLE);
    }

    @Override public void initContract() {

    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        // Downloads are not handled in-app: the link goes to any app that can view it, and if none
        // exists the failure is only logged.
        binding.webView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                //借用系统浏览器下载
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        binding.webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // Only camera requests need the runtime CAMERA permission; the prompt runs on the
                // UI thread, and the request is granted in full or denied once the user answers.
                if (Arrays.asList(request.getResources()).contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            PermissionHelper.requestPermission(Manifest.permission.CAMERA, new PermissionHelper.PermissionCallback() {
                                @Override
                                public void onGranted() {
                                    request.grant(request.getResources());
                                }

                                @Override
                                public void onDenied() {
                                    request.deny();
                                    ToastUtils.showShort(R.string.miniprogram_camera_permission);
                                }
                            });
                        }
                    });

                } else {
                    request.grant(request.getResources());
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                updateProgress(newProgress);
            }

            //获取Web页中的Title标题
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!TextUtils.isEmpty(title)) {
                    binding.titleBar.setTitleText(title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> callback,
                    FileChooserParams fileChooserParams) {
                // Stored before branching so whichever path finishes, the picker or the activity
                // result, can answer the same callback.
                filePathCallback = callback;
                if(fileChooserParams.getAcceptTypes().length>0 && !"image/*".equals(fileChooserParams.getAcceptTypes()[0]))
                {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType(MimeTypeUtil.getMimeType(fileChooserParams.getAcceptTypes()[0]));

                    Intent destIntent = new Intent(Intent.ACTION_CHOOSER);
                    destIntent.putExtra(Intent.EXTRA_INTENT, intent);
                    destIntent.putExtra(Intent.EXTRA_TITLE, getString(R.string.miniprogram_choose_file));
                    // Request code 10001 is matched in onActivityResult, which turns the returned
                    // content Uri into the callback value.
                    startActivityForResult(destIntent, 10001);
                }else
                {
                    ImagePicker.pickImage(mContext, new ImagePicker.OnPickListener() {
                        @Override
                        public void onPicked(List<String> list) {
                            // Only the first picked path is used; an empty list answers with an
                            // empty array so the page's chooser is not left waiting.
                            if (list.size() > 0) {
                                Uri localUri = Uri.fromFile(new File(list.get(0)));
                                if (filePathCallback != null) {
                                    filePathCallback.onReceiveValue(new Uri[]{localUri});
                                    filePathCallback=null;
                                }
                            } else {
                                if (filePathCallback != null) {
                                    filePathCallback.onReceiveValue(new Uri[]{});
                                    filePathCallback=null;
                                }
                            }
                        }
                    });
                }
                // Returning true tells WebView this activity owns the callback and will invoke it
                // itself.
                return true;
            }
        });

        //WebViewClient主要帮助WebView处理各种通知、请求事件的
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);


            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (isDestroyed()) {
                    return;
                }
                int errorCode;
                if (Build.VERSION.SDK_INT > 23) {
                    errorCode = error.getErrorCode();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error stops the load instead of proceeding.
                handler.cancel();
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Forwards the request-based overload to the URL overload below, which returns
                // null so WebView fetches every resource normally.
                return shouldInterceptRequest(view, request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only tel:, weixin and alipay URLs leave the WebView; returning false lets it
                // load everything else itself.
                if (!url.startsWith("tel:") && !url.startsWith("weixin") && !url.startsWith("alipay")) {
                    return false;
                }
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    // A failed launch shows an install prompt: the WeChat text for weixin URLs,
                    // the Alipay text otherwise.
                    ToastUtils.showShort(url.startsWith("weixin") ?
                            getString(R.string.miniprogram_install_weixin) :
                            getString(R.string.miniprogram_install_alipay));
                }
                // Returning true keeps WebView from loading these schemes itself, even when the
                // launch failed.
                return true;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return null;
            }
        });

        //初始化WebView的设置
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);//支持js
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        settings.setAllowContentAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Fixed at 100 so the system font-size setting does not rescale page text.
        settings.setTextZoom(100);
        settings.setSupportZoom(false);//禁止放大缩小
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //设置WebViewBridge
        jsBridge = new MiniProgramJsBridge(binding.webView.getCallbacks(), binding.webView,appData);
        binding.webView.addJavascriptInterface(jsBridge, "WebViewJavascriptBridge");
        //初始化Gson
        binding.webView.setGson(new Gson());
        String versionName = AppHelper.getVersionName(BaseApplication.getContext());
        //安卓版本号
        String androidVersion = DeviceUtils.getSDKVersionName();
        //鸿蒙版本号
        String hmVersion = AppHelper.getPlatformVersion();
        //设备品牌型号
        String deviceBrand = DeviceUtils.getManufacturer() + "-" + DeviceUtils.getModel();
        //设备号
        String deviceId = DeviceUtils.getAndroidID();

        // These headers go only with this initial load, because headers given to loadUrl apply to
        // that request alone and not to later navigations or subresources.
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("X-BUNDLE-ID", com.blankj.utilcode.util.AppUtils.getAppPackageName());
        headerMap.put("X-APP-VERSION", versionName);
        // Both system headers follow AppHelper.isHarmonyOs(): on HarmonyOS the version comes from
        // getPlatformVersion, otherwise from the Android SDK version name, giving values like
        // "Android 13".
        headerMap.put("X-SYSTEM-NAME", AppHelper.isHarmonyOs() ? "HarmonyOS" : "Android");
        headerMap.put("X-SYSTEM-VERSION", AppHelper.isHarmonyOs() ? "HarmonyOS " + hmVersion : "Android " + androidVersion);
        headerMap.put("X-DEVICE-NAME", deviceBrand);
        headerMap.put("X-DEVICE-ID", deviceId);

        headerMap.put("Blade-Auth", PrefsUtil.getString(BaseApplication.getContext(), "sp_user_token"));
        headerMap.put("X-APP-Language", Locale.getDefault().getLanguage());
        // Decodes HTML entities left in the routed url, so "a?x=1&amp;y=2" loads as "a?x=1&y=2".
        String decodeUrl = Html.fromHtml(url).toString();
        binding.webView.loadUrl(decodeUrl, headerMap);
    }

    private void onLeftViewClick(View view) {
        onBackPressed();
    }

    private void updateProgress(int newProgress) {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.progressBar.setProgress(newProgress);
        // The bar is shown on every progress update and hidden once progress reaches 100, so each
        // new page load brings it back.
        if (newProgress > 99) {
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10001 comes from the non-image file chooser; a pending callback gets an array,
        // empty when the result is not OK or carries no Uri, and is then cleared.
        if (requestCode == 10001) {
            if (filePathCallback == null) return;
            Uri uri = null;
            if (data != null && resultCode == Activity.RESULT_OK) {
                uri = data.getData();
            }
            if (uri != null) {
                filePathCallback.onReceiveValue(new Uri[]{uri});
            } else {
                filePathCallback.onReceiveValue(new Uri[]{});
            }
            filePathCallback = null;
        } else if (requestCode == 10002) {
            Uri uri = null;
            if (data != null && resultCode == Activity.RESULT_OK) {
                uri = data.getData();
            }
            if (uri != null) {
                try {
                    String filePath = uri.getPath();
                    // When MediaFileUtil reports a content path it is resolved to a real file
                    // path; any exception here becomes a uni_file_failed event with its message.
                    if (MediaFileUtil.isContentUri(filePath)) {
                        filePath = MediaFileUtil.getRealPathFromUri(mContext, uri);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("path", filePath);
                    EventBusHelper.getInstance().post(new EventMessage("uni_file_ok", bundle));
                } catch (Exception e) {
                    Bundle bundle = new Bundle();
                    bundle.putString("errMsg", e.getMessage());
                    EventBusHelper.getInstance().post(new EventMessage("uni_file_failed", bundle));
                }
            } else {
                // No data or a non-OK result is reported as a user cancellation.
                Bundle bundle = new Bundle();
                bundle.putString("errMsg", getString(com.norvatro.appsign.common.R.string.user_cancel));
                EventBusHelper.getInstance().post(new EventMessage("uni_file_failed", bundle));

            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the page's history and only leaves the activity once there is
        // nothing to go back to.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        jsBridge.release();
    }

    @Subscribe
    public void onEvent(EventMessage event) {
        // Share results reach the page by calling its weixin_share_completion function, with '1'
        // for success and '0' otherwise.
        if ("share_wx".equals(event.getType())) {
            // Bundle.getInt returns 0 for a missing key, so a share_wx event without errCode is
            // reported as success.
            int errCode = event.getData().getInt("errCode");
            if (errCode == 0) {
                binding.webView.loadUrl("javascript:weixin_share_completion('1','分享成功')");
            } else {
                binding.webView.loadUrl("javascript:weixin_share_completion('0','分享失败')");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A chooser still pending on resume is answered with an empty array, because WebView opens
        // no new chooser until the previous callback is invoked; onActivityResult runs before
        // onResume, so a real 10001 result is delivered first.
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(new Uri[]{});
            filePathCallback = null;
        }
    }
}
