/*
 * Web view page reached from OrgUpdateNoticeActivity whose button unlocks after ten seconds and
 * then opens OrgUpdateInfoActivity with the injected orgInfo. The countdown mirrors the notice
 * page: onLoadFinished starts a one-second ticker held in disposables, the last tick attaches
 * OpenUpdateInfoListener, and onDestroy disposes the ticker. A page load failure shows a dialog
 * whose confirm button finishes the activity.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import android.content.DialogInterface;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.mvp.view.PublicWebViewActivity;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.org.R;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import router.Router;
import app.scheduler.AppSchedulers;

/**
 * 重要提示页，倒计时结束后可进入资料修改
 */
@Route(path = "/org/OrgUpdateSpecialTipsActivity")
public class OrgUpdateSpecialTipsActivity extends PublicWebViewActivity {

    /**
     * Once disposed it stays disposed, so a later add would be disposed immediately.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Injected from the orgInfo extra that OrgUpdateNoticeActivity.openSpecialTips sets, and
     * forwarded in openUpdateInfo.
     */
    @Autowired
    OrgInfoBean orgInfo;

    @Override
    protected void initToolbar() {
        super.initToolbar();
    }

    @Override
    public void onLoadError() {
        super.onLoadError();
        new ZTBAlertDialog.AlertBuilder(this)
                .setTitle(getString(com.norvatro.appsign.common.R.string.prompt))
                .setMessage(R.string.org_service_load_error)
                .setPositiveButton(getString(com.norvatro.appsign.common.R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();
    }

    @Override
    public void onLoadFinished() {
        super.onLoadFinished();
        binding.tvSubmit.setVisibility(View.VISIBLE);
        // The label keeps 10 until the first tick arrives one second later.
        binding.tvSubmit.setText(getString(R.string.org_change_risk) + "（10）");
        binding.tvSubmit.setBackgroundResource(com.norvatro.appsign.common.R.drawable.btn_blue_alpha);

        // 10秒倒计时，结束后按钮才可点击
        disposables.add(
            Flowable.interval(1L, TimeUnit.SECONDS, AppSchedulers.getSingle())
                .take(10L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    // Ticks carry 0 to 9, so progress counts from 9 down to 0; for example, the
                    // fifth tick (value 4) shows 5.
                    int progress = 9 - it.intValue();
                    binding.tvSubmit.setText(getString(R.string.org_change_risk) + "（" + progress + "）");

                    if (progress == 0) {
                        disposables.dispose();
                        binding.tvSubmit.setText(R.string.org_change_risk);
                        binding.tvSubmit.setBackgroundResource(com.norvatro.appsign.common.R.drawable.btn_blue);
                        // The handler is attached only at zero; before that, this code gives the
                        // button no listener.
                        binding.tvSubmit.setOnClickListener(new OpenUpdateInfoListener(OrgUpdateSpecialTipsActivity.this));
                    }
                }, OrgUpdateSpecialTipsActivity::logError)
        );
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy so that no tick can reach binding during teardown.
        disposables.dispose();
        super.onDestroy();
    }

    protected void openUpdateInfo() {
        // Passes only orgInfo, under the same key the notice page uses.
        Router.getInstance().build("/org/OrgUpdateInfoActivity").withSerializable("orgInfo", orgInfo).navigation();
    }

    /**
     * Prints the error; the ticker then ends, leaving the button without its handler.
     */
    private static void logError(Throwable throwable) throws Throwable {
        throwable.printStackTrace();
    }
}
