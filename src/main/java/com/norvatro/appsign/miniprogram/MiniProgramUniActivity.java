/*
 * Makes sure a uni-app package for the record is installed and current, then opens it and
 * finishes. initData calls loadApp, which uses compareVersion to compare the installed version
 * with the record's version. A missing or older package is downloaded through WgtDownloadCallback.
 * After the SDK unpacks it, ReleaseWgtCallback reaches openWgtApp through the static helpers. The
 * opened instance goes into IMiniProgramServiceImpl.uniMPInstance for the service's capsule
 * callbacks.
 */
package com.norvatro.appsign.miniprogram;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.bean.ApplicationCenterBean;
import com.norvatro.appsign.common.mvp.model.CommonModel;
import com.norvatro.appsign.common.mvp.presenter.CommonPresenter;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;

import app.http.HttpManager;

import commonview.AboutUsView;

import request.GetRequest;

import app.ImageLoader;

import app.util.MediaFileUtil;

import databinding.ActivityMiniProgramUniBinding;

import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

/*
    Uni-app
 */
@Route(path = "/miniprogram/UniAppActivity")
public class MiniProgramUniActivity extends ZTBBaseLoadingPageActivity<CommonPresenter> implements AboutUsView {


    /**
     * initData, initView and getTitleText all read this record, so it must be set before they run.
     */
    @Autowired
    ApplicationCenterBean.Records appRecord;


    @Override
    public void initContract() {
        mPresenter = new CommonPresenter(new CommonModel(), this);
    }

    @Override
    public void initData() {
        // The record's service URL serves as the package download URL, and its version as the
        // target version.
        loadApp(mContext, appRecord.getAppId(), appRecord.getServiceUrl(), appRecord.getVersion());
    }

    @Override
    public void initView() {
        // Content is shown at once; download progress appears in progressText rather than on a
        // loading page.
        showContent();
        binding.titleText.setText(appRecord.getServiceName());
        if (appRecord.getOutServiceIcon() != null) {
            ImageLoader.getInstance().displayUrl(mContext, appRecord.getOutServiceIcon().getFileUrl(), binding.iconView);
        }
    }



    @Override
    public void initListener() {

    }

    @Override
    protected String getTitleText() {
        return appRecord.getServiceName();
    }

    @Override
    protected View getContentView() {
        binding = ActivityMiniProgramUniBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    private ActivityMiniProgramUniBinding binding;

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Only URLs starting with "http", which includes https, are downloaded. The file goes into the
     * package directory as appId + ".wgt", and the request is tagged with the appId. Anything
     * else, including null, shows an alert whose button finishes the screen.
     */
    private void downloadWgt(final Context context, final String appId, String wgtUrl, boolean forceUpdate) {
        // 仅下载 http 地址的 wgt 包，否则提示加载失败
        if (!TextUtils.isEmpty(wgtUrl) && wgtUrl.startsWith("http")) {
            GetRequest request = HttpManager.get(wgtUrl).tag(appId);
            request.execute(new WgtDownloadCallback(this, MediaFileUtil.getWgtDirPath(context), appId + ".wgt",context,appId,forceUpdate));
        } else {
            new ZTBAlertDialog.AlertBuilder(context)
                    .setTitle("加载失败，请重试")
                    .setPositiveButton(getString(com.norvatro.appsign.common.R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            finish();
                        }
                    }).show();
        }
    }

    /**
     * 构造uni小程序运行时所需的参数
     */
    private void openWgtApp(Context context, String appId) {
        // Hides the progress text left visible by a download.
        binding.progressText.setVisibility(View.GONE);
        // Any exception while building the configuration or opening the app lands in the catch
        // below.
        try {
            final UniMPOpenConfiguration uniMPOpenConfiguration = new UniMPOpenConfiguration();
            String userId= ZTBServiceProvider.getInstance().getUserService().getUserInfo().getUserId();
            uniMPOpenConfiguration.extraData.put("userId", userId);
            uniMPOpenConfiguration.extraData.put("platformCode","11122233344");
            uniMPOpenConfiguration.extraData.put("openId", "444444444");
            uniMPOpenConfiguration.extraData.put("navgationHidden", false);
            if (!TextUtils.isEmpty(appRecord.getPath())) {
                uniMPOpenConfiguration.path = appRecord.getPath();
            }

            // The activity finishes right after a successful open.
            IMiniProgramServiceImpl.uniMPInstance = new SoftReference<>(DCUniMPSDK.getInstance()
                    .openUniMP(context, appId, uniMPOpenConfiguration));
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            // Passing a null URL makes downloadWgt show the failure alert instead of downloading
            // again, so a failed open cannot loop.
            downloadWgt(context, appId, null, false);
        }

    }

    private void loadApp(final Context context, String appId, String wgtUrl, String versionName) {

        // Not installed means download without forceUpdate. Installed with version info means
        // download with forceUpdate only when the record's version is newer. Installed without
        // version info opens the existing copy.
        if (DCUniMPSDK.getInstance().isExistsApp(appId)) {
            JSONObject info = DCUniMPSDK.getInstance().getAppVersionInfo(appId);
            if (info != null) {
                String version = info.optString("name");
                // Example: record "1.2.10" against installed "1.2.9" gives 1 and starts an update;
                // equal or lower versions open the installed copy.
                int compareResult = compareVersion(versionName, version);
                if (compareResult > 0) {

                    downloadWgt(context, appId, wgtUrl, true);
                } else {
                    openWgtApp(context, appId);
                }
            } else {
                openWgtApp(context, appId);
            }
        } else {
            downloadWgt(context, appId, wgtUrl, false);
        }
    }

    /**
     * Returns 1, -1 or 0 by comparing dot-separated integer parts from left to right.
     */
    public static int compareVersion(String version1, String version2) {
        try {
            if (version1.equals(version2)) {
                return 0;
            }
            String[] version1Array = version1.split("\\.");
            String[] version2Array = version2.split("\\.");
            int minLen = Math.min(version1Array.length, version2Array.length);
            int diff = 0;
            int index = 0;
            // Stops at the first differing part. diff then holds that part's difference, or 0 when
            // the shorter array ran out.
            for (; index < minLen && (diff = Integer.parseInt(version1Array[index])
                    - Integer.parseInt(version2Array[index])) == 0; index++) {

            }
            // With an equal prefix, leftover parts count only if nonzero: "1.0" vs "1" gives 0,
            // "1.0.1" vs "1" gives 1.
            if (diff == 0) {
                for (int i = index; i < version1Array.length; i++) {
                    if (Integer.parseInt(version1Array[i]) > 0) {
                        return 1;
                    }
                }

                for (int i = index; i < version2Array.length; i++) {
                    if (Integer.parseInt(version2Array[i]) > 0) {
                        return -1;
                    }
                }
                return 0;
            } else {
                return diff > 0 ? 1 : -1;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Package-level access for WgtDownloadCallback, which sets the private binding's progress
     * text.
     */
    static ActivityMiniProgramUniBinding getBinding(MiniProgramUniActivity activity) {
        return activity.binding;
    }

    /**
     * Lets the download and release callbacks open the app without access to the private method.
     */
    static void startWgtApp(MiniProgramUniActivity activity, Context context, String appId) {
        activity.openWgtApp(context, appId);
    }
}
