/*
 * Web view screen that keeps its submit button locked behind a ten-second countdown once the page
 * has loaded. onLoadFinished starts an RxJava ticker held in disposables, and the last tick
 * attaches OpenSpecialTipsListener, which calls openSpecialTips to route to the special tips page
 * with the same orgInfo. A load failure instead shows a dialog whose confirm button closes the
 * screen, and onDestroy disposes the ticker.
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
import app.AppHelper;

@Route(path = "/org/OrgUpdateNoticeActivity")
public class OrgUpdateNoticeActivity extends PublicWebViewActivity {

    /**
     * Shared by the countdown and onDestroy; once disposed it stays disposed, so anything added
     * later is disposed at once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Filled by ARouter injection from the orgInfo extra and forwarded unchanged in
     * openSpecialTips.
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
        // The confirm button only closes the screen; this dialog offers no retry.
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
        binding.tvSubmit.setBackgroundResource(com.norvatro.appsign.common.R.drawable.btn_blue_alpha);
        // The label starts at 10 and keeps it until the first tick arrives one second later.
        binding.tvSubmit.setText(String.format("%s（10）", getString(R.string.org_agree_change_notice)));

        // 10秒倒计时，结束后按钮才可点击
        disposables.add(
            Flowable.interval(1L, TimeUnit.SECONDS, AppSchedulers.getSingle())
                .take(10L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    // interval emits 0 to 9 under take(10), so progress runs from 9 down to 0; for
                    // example, the tick at 3 s carries 2 and shows 7.
                    int progress = 9 - it.intValue();
                    binding.tvSubmit.setText(getString(R.string.org_agree_change_notice) + "（" + progress + "）");

                    if (progress == 0) {
                        // Ends the ticker from inside its own last tick, so the subscription is
                        // released before onDestroy.
                        disposables.dispose();
                        binding.tvSubmit.setText(getString(R.string.org_agree_change_notice));
                        binding.tvSubmit.setBackgroundResource(com.norvatro.appsign.common.R.drawable.btn_blue);
                        // The button gets its click handler only here, so an error or an early
                        // destroy leaves it without one.
                        binding.tvSubmit.setOnClickListener(new OpenSpecialTipsListener(OrgUpdateNoticeActivity.this));
                    }
                }, OrgUpdateNoticeActivity::logError)
        );
    }

    protected void openSpecialTips() {
        Router.getInstance().build("/org/OrgUpdateSpecialTipsActivity")
            .withString("url", AppHelper.getAgreementUrl("/orgChangeImportantNote/org-change-important-note.html"))
            .withString("title", getString(com.norvatro.appsign.common.R.string.important_reminder))
            .withSerializable("orgInfo", orgInfo)
            .navigation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so that none can touch binding after the activity is gone.
        disposables.dispose();
    }

    /**
     * Declared with throws Throwable to fit RxJava's error Consumer; after an error the countdown
     * stops and the button never gets its handler.
     */
    private static void logError(Throwable throwable) throws Throwable {
        throwable.printStackTrace();
    }
}
