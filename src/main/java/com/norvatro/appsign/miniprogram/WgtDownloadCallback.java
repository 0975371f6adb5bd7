/*
 * Receives a uni-app package download for MiniProgramUniActivity, shows progress in its
 * progressText and hands the finished file to the SDK to unpack. Success unpacks the file with a
 * ReleaseWgtCallback, which opens the app. On failure, the installed copy is opened when
 * forceUpdate is set; otherwise a tip is shown and the screen closes. Both result paths return
 * early if the activity is already destroyed.
 */
package com.norvatro.appsign.miniprogram;

import android.content.Context;
import android.view.View;

import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;

import callback.FileDownloadCallback;

import io.dcloud.feature.sdk.DCUniMPSDK;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

class WgtDownloadCallback extends FileDownloadCallback {
    final MiniProgramUniActivity activity;
    final    Context context;
    final    String appId;
    /**
     * True when an installed copy exists, so a failed download can still open that copy.
     */
    final boolean  forceUpdate;



    WgtDownloadCallback(final MiniProgramUniActivity activity, String dirPath, String fileName, Context context, String appId, boolean forceUpdate) {
        super(dirPath, fileName);
        this.activity=activity;
        this.context=context;
        this.appId=appId;
        this.forceUpdate=forceUpdate;
    }

    @Override
    public void onProgress(long current, long total, float asPercent, long networkSpeed) {
        /**
         * 在这里获取下载进度
         */
      MiniProgramUniActivity.getBinding(activity).progressText.setVisibility(View.VISIBLE);
        // Locale.US keeps the decimal separator a dot, so parseDouble below can read the formatted
        // text.
        DecimalFormat df=new DecimalFormat(".00", DecimalFormatSymbols.getInstance(Locale.US));

       String aa=df.format(asPercent);

        // Example: asPercent 0.5 formats as ".50", parses to 0.5 and shows "50%"; 1.0 gives "1.00"
        // and "100%".
        MiniProgramUniActivity.getBinding(activity).progressText.setText( (int)(Double.parseDouble(aa)*100) + "%");
    }

    @Override
    public void onError(boolean isFromCache, Call request, Response response, Exception exep) {
        super.onError(isFromCache, request, response, exep);
      if(activity.isDestroyed())
      {
          return;
      }
      if(forceUpdate) {
          // Opens the existing package and skips the update.
          MiniProgramUniActivity.startWgtApp(activity, context, appId);
      }else {
          activity.showTips("加载失败");
          activity.finish();
      }
    }

    @Override
    public void onResponse(boolean b, File downloadFile, Request call, Response response) {

      if(activity.isDestroyed())
      {
          return;
      }
        // A null file gets an alert whose button finishes the activity through
        // FinishOnClickListener.
        if (downloadFile == null) {
            new ZTBAlertDialog.AlertBuilder(context)
                    .setTitle("加载失败，请重试")
                    .setPositiveButton(activity.getString(com.norvatro.appsign.common.R.string.confirm), new FinishOnClickListener(this)).show();
            return;
        }
        DCUniMPSDK.getInstance().releaseWgtToRunPathFromePath(
                 appId, downloadFile.getAbsolutePath(), new ReleaseWgtCallback(this));
    }
}
