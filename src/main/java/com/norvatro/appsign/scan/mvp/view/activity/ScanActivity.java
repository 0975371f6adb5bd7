/*
 * Runs a full-screen QR scanner that reads codes either from a live camera fragment or from a
 * photo picked in the album, and passes the decoded text on. getContentView inflates the binding,
 * initContract creates the presenter, and initView places a CaptureFragment in the container with
 * scanCallback attached. Camera results and album results both go through onScanResult, which
 * subclasses can override; the base version hands the text to ScanPresenter.scanQrCode.
 * captureFragment is shared by the failure path and dismissDialog, so both rely on initView having
 * run first.
 */
package com.norvatro.appsign.scan.mvp.view.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ThreadUtils;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import barcode.Barcode;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseActivity;
import app.logging.LogManager;
import scan.BarcodeScanHelper;
import com.norvatro.appsign.scan.R;
import databinding.ScanActivityBinding;
import scan.contract.ScanBaseView;
import com.norvatro.appsign.scan.mvp.model.ScanModel;
import com.norvatro.appsign.scan.mvp.presenter.ScanPresenter;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import listener.ScanListeners;
import app.util.ClickThrottle;
import picker.ImagePicker;

import java.util.List;

@Route(path = "/scan/ScanActivity")
public class ScanActivity extends ZTBBaseActivity<ScanPresenter> implements ScanBaseView {

    /**
     * Created in initView; onAnalyzeFailed and dismissDialog dereference it, so neither may run
     * before the view is set up.
     */
    private CaptureFragment captureFragment;
    ScanActivityBinding binding;

    @Override
    protected View getContentView() {
        binding = ScanActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new ScanPresenter(new ScanModel(), this);//初始化P
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        // The title bar's right-hand text serves as the album button; initView sets its label.
        binding.titleBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openAlbum();
            }
        });
    }

    @Override
    public void initView() {
        binding.titleBar.applyWhiteStyle();
        binding.titleBar.setTitleText("");
        binding.titleBar.setBgColor(R.color.scan_transparent);
        binding.titleBar.getRightTextView().setText(com.norvatro.appsign.common.R.string.album);

        captureFragment = new CaptureFragment();
        // The callback has to be attached before the commit so that the fragment's first decode
        // reaches scanCallback.
        captureFragment.setAnalyzeCallback(scanCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_zxing_container, captureFragment).commit();
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return false;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the tasks of the ThreadUtils fixed pool of size 10 so that queued background
        // work stops when the screen goes away.
        ThreadUtils.cancel(ThreadUtils.getFixedPool(10));
    }

    /**
     * onAnalyzeFailed logs, calls restartPreviewAndDecode on the fragment and shows the
     * unrecognised-code message.
     */
    CodeUtils.AnalyzeCallback scanCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeFailed() {
            LogManager.logInfo("无法识别二维码");
            captureFragment.restartPreviewAndDecode();
            showMessage(getString(R.string.scan_unable_recognize_qrcode));
        }

        @Override
        public void onAnalyzeSuccess(Bitmap bitmap, String qrCodeResult) {
            // The camera bitmap is ignored; only the text goes through onScanResult, so a subclass
            // override also covers camera results.
            onScanResult(qrCodeResult);
        }

    };

    private void scanImageFile(String path) {
        try {
            // BarcodeScanHelper decodes the bitmap from the file; if it reports no code, onFailure
            // shows the same message the camera path uses.
            BarcodeScanHelper.scanBitmap(BitmapFactory.decodeFile(path), new ScanListeners.Callback<List<Barcode>>() {
                @Override
                public void onFailure() {
                    showMessage(getString(R.string.scan_unable_recognize_qrcode));
                }

                @Override
                public void onSuccess(List<Barcode> barcodes) {
                    // Only the first detected barcode is used; any others in the picture are
                    // dropped.
                    onScanResult(barcodes.get(0).getRawValue());
                }
            }, 256);
        } catch (Exception e) {
            // An exception while decoding the file or starting the scan ends in the same
            // unrecognised-code message.
            showMessage(getString(R.string.scan_unable_recognize_qrcode));
        }
    }

    private void openAlbum() {
        // Repeated taps inside ClickThrottle's window are ignored, so only one picker opens.
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        ImagePicker.pickImage(
                mContext,
                new ImagePicker.OnPickListener() {
                    @Override
                    public void onPicked(List<String> images) {
                        //分析图片二维码
                        if (images.size() > 0) {
                            // Only the first picked image is scanned; an empty selection does
                            // nothing.
                            scanImageFile(images.get(0));
                        }
                    }
                }
        );
    }

    /**
     * Override point: ScanOnlyResultActivity replaces this to return the text without calling the
     * presenter.
     */
    protected void onScanResult(String result) {
        mPresenter.scanQrCode(result);
    }

    @Override
    public void dismissDialog() {
        // Called through ScanBaseView once the presenter's dialog is dismissed; it restarts camera
        // decoding so the user can scan again.
        captureFragment.restartPreviewAndDecode();
    }

}
