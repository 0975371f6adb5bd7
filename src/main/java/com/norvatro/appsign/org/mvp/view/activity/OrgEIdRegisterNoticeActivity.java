/*
 * Runs the business-licence registration notice screen. A register tap asks the presenter for a
 * launch request; showOrgEId opens the WeChat mini program and remembers its qrId, and when the
 * user comes back the screen queries the result with that qrId. Results arrive in
 * showOrgEIdDetail, which branches on status: "01" opens the registration screen, "00" starts a
 * short poll that repeats the same query, and anything else shows the returned message. The event,
 * resume, result and poll paths share qrId, pollingStarted and awaitingWechatCallback.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import app.org.binding.EidAuthNoticeBinding;

import android.content.DialogInterface;
import android.view.View;

import app.WeChatShare;
import app.org.api2.OrgEIdView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.bean.OrgEIdBean;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.org.mvp.model.OrgEIdAuthNoticerModel;
import com.norvatro.appsign.org.mvp.presenter.OrgEIdAuthNoticePresenter;

import event.EventMessage;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;


/**
 * @描述: 电子营业执照注册须知界面
 */
@Route(path = "/org/OrgEIdRegisterNoticeActivity")
public class OrgEIdRegisterNoticeActivity extends ZTBBaseLoadingPageActivity<OrgEIdAuthNoticePresenter>
        implements OrgEIdView {
    /**
     * Set only by showOrgEId and null until then; every later query uses it, and it is forwarded
     * on the bean when the status is "01".
     */
    private String qrId;
    /**
     * The running poll, disposed on a final status and in onDestroy so that no further queries
     * fire after either.
     */
    private DisposableObserver<Long> pollTimer;
    /**
     * Keeps repeated "00" answers, including those to the poll's own queries, from starting a
     * second poll; the event, resume and retry paths clear it so that their query may start a new
     * one.
     */
    private boolean pollingStarted;
    // 已跳转微信小程序，返回后需要重新查询结果
    private boolean awaitingWechatCallback = false;

    private EidAuthNoticeBinding binding;

    @Override
    protected String getTitleText() {
        return "电子营业执照注册须知";
    }

    public boolean isTitleBarEnabled() {
        return true;
    }

    @Override
    protected View getContentView() {
        binding = EidAuthNoticeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new OrgEIdAuthNoticePresenter(new OrgEIdAuthNoticerModel(), this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        showContent();
    }

    public void onRetry() {
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pollTimer != null) {
            pollTimer.dispose();
        }
    }

    /**
     * Clearing awaitingWechatCallback here keeps the following onResume from sending a second
     * identical query.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage event) {
        app.logging.LogManager.logDebug("OrgEIdRegisterNoticeActivity - 微信小程序回调");
        LogUtils.d("OrgEIdRegisterNoticeActivity - 微信小程序回调");
        awaitingWechatCallback = false;
        pollingStarted = false;

        showLoading();
        mPresenter.loadEIdNotice(qrId, null);
    }

    @Override
    protected void onResume() {
        // Acts only after showOrgEId has launched WeChat; the flag is cleared after the query so
        // that a later resume does not repeat it.
        super.onResume();
        if (awaitingWechatCallback) {
            pollingStarted = false;

            showLoading();
            mPresenter.loadEIdNotice(qrId, null);

            app.logging.LogManager.logDebug("OrgEIdRegisterNoticeActivity - onResume");
            LogUtils.d("OrgEIdRegisterNoticeActivity - onResume");

            awaitingWechatCallback = false;
        }
    }

    @Override
    public void initListener() {
        // Single debouncing on both buttons drops rapid repeat taps, so a double tap on register
        // sends one request.
        ClickUtils.applySingleDebouncing(new View[]{binding.tvCheck, binding.tvRegister}, this::onButtonClick);
    }

    private void onButtonClick(View v) {
        if (v.getId() == R.id.tvCheck) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/public/VideoPlayerActivity")
                    .withString("title", "电照授权流程视频")
                    .withString("url", "https://media.example/static/电子营业执照视频.mp4")
                    .navigation();
        } else if (v.getId() == R.id.tvRegister){
            showLoading();
            mPresenter.loadEIdAuthNotice();
        }
    }

    @Override
    public void showOrgEId(OrgEIdBean bean) {
        // qrId is kept before the launch so that the queries sent after the user returns can name
        // this request; the flag set after the launch is what onResume checks.
        this.qrId = bean.getQrid();
        WeChatShare.getInstance().launchMiniProgram(this, bean.getUserName(), bean.getQrinfo());
        awaitingWechatCallback = true;
    }

    @Override
    public void showOrgEIdDetail(OrgEIdBean bean) {
        // Status "01" ends the flow: the poll is stopped, the saved qrId is written onto the bean,
        // and the bean goes to the registration screen as eIdResult.
        if ("01".equals(bean.getStatus())) {
            hideLoading();
            if (pollTimer != null) {
                pollTimer.dispose();
            }
            bean.setQrid(qrId);
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/org/OrgEIdRegisterActivity")
                    .withSerializable("eIdResult", bean)
                    .navigation();
            return;
        } else if ("00".equals(bean.getStatus())) {
            // "00" keeps the loading view up; only the first "00" after a reset starts a poll, and
            // later ones return without any action.
            if (!pollingStarted) {
                showLoading();
                startPolling();
                pollingStarted = true;
            }
            return;
        } else {
            // Any other status is final: the loading view and the poll are stopped and the
            // returned message is shown.
            hideLoading();
            if (pollTimer != null) {
                pollTimer.dispose();
            }
            showMessage(bean.getMsg());
        }
    }

    private void startPolling() {
        // interval(0, 3s).take(4) emits 0, 1, 2 and 3 at 0, 3, 6 and 9 seconds and then completes.
        // That gives four queries, and the timeout dialog follows the fourth tick unless a final
        // status has disposed the poll first. The map turns the ticks into 4, 3, 2, 1, which
        // appear only in the log text.
        pollTimer = Observable.interval(0, 3,
                TimeUnit.SECONDS).take(4)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return 4 - aLong;
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onComplete() {
                        hideLoading();
                        new ZTBAlertDialog.AlertBuilder(mContext)
                                .setTitle("提示")
                                .setMessage("电子营业执照请求超时，是否重试？")
                                .setPositiveButton("重试", this::retryRequest)
                                .setNegativeButton("取消", null)
                                .show();
                    }

                    // Sends one query and clears pollingStarted, so a "00" answer starts a fresh
                    // four-tick poll.
                    private void retryRequest(DialogInterface dialog, int which) {
                        showLoading();
                        mPresenter.loadEIdNotice(qrId, null);
                        pollingStarted = false;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        app.logging.LogManager.logDebug("第" + aLong + "次请求");
                        // Each tick repeats the same qrId query. Its answer goes through
                        // showOrgEIdDetail, where pollingStarted stops a repeated "00" from
                        // nesting another poll.
                        mPresenter.loadEIdNotice(qrId, null);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
}
