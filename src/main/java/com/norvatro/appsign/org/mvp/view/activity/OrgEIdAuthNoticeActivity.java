/*
 * Runs the e-licence authorisation flow for an organisation. The register button asks the
 * presenter for a notice; showOrgEId stores its qrid and opens a WeChat mini program. When the
 * user comes back, onResume or any EventBus message queries the status with qrid and orgId.
 * showOrgEIdDetail then branches on the reply: "01" shows success, "00" starts polling, "03"
 * offers the register screen, and anything else shows an error. qrid, waitingForWechat, polling
 * and pollingDisposable are the state shared across these callbacks.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import android.content.DialogInterface;
import android.view.View;

import event.EventBusHelper;
import event.EventMessage;
import app.logging.LogManager;
import app.org.api2.OrgEIdView;
import app.org.binding.EidAuthNoticeBinding;
import router.Router;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observable;
import function.ThrowingConsumer;
import function.ThrowingFunction;
import app.scheduler.AppSchedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.WeChatShare;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.bean.OrgEIdBean;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.org.mvp.model.OrgEIdAuthNoticerModel;
import com.norvatro.appsign.org.mvp.presenter.OrgEIdAuthNoticePresenter;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/org/OrgEIdAuthNoticeActivity")
public class OrgEIdAuthNoticeActivity extends ZTBBaseLoadingPageActivity<OrgEIdAuthNoticePresenter> implements OrgEIdView {
    private EidAuthNoticeBinding binding;
    /**
     * Set by showOrgEId and sent with every status query; it stays null until a notice has been
     * loaded.
     */
    private String qrid;
    /**
     * True from the mini program launch until the next onResume or EventBus message, so a return
     * triggers one status query.
     */
    private boolean waitingForWechat = false;
    /**
     * The current polling run. It is disposed on a restart, on every reply other than "00", and in
     * onDestroy.
     */
    private DisposableObserver<Long> pollingDisposable;
    /**
     * Makes later "00" replies during a run leave it alone. onResume, onEventBus and retry clear
     * it so the next "00" starts a new run.
     */
    private boolean polling;

    /**
     * 来源界面类型,决定认证成功后发送的事件
     */
    @Autowired
    int fromType;

    @Autowired
    String orgId;

    /**
     * fromType 2, which OrgEIdInfoActivity sends, posts "orgInfo"; every other value, including
     * the default 0, posts "scan_eid_auth". This screen stops listening first, as it hears every
     * event and its own would start another status query.
     */
    private void onAuthDialogConfirm(DialogInterface dialog, int which) {
        EventBus.getDefault().unregister(this);
        if (fromType == 2) {
            EventBusHelper.getInstance().post(new EventMessage("orgInfo", null));
        } else {
            EventBusHelper.getInstance().post(new EventMessage("scan_eid_auth", null));
        }
        finish();
    }

    /**
     * Puts qrid into the bean because the register screen receives it only inside that bean, and
     * passes fromType and orgId along. This screen stays open.
     */
    private void openRegister(OrgEIdBean bean, DialogInterface dialog, int which) {
        bean.setQrid(qrid);
        Router.getInstance().build("/org/OrgEIdRegisterActivity")
                .withSerializable("eIdResult", bean)
                .withInt("fromType", fromType)
                .withString("orgId", orgId)
                .navigation();
    }

    /**
     * tvCheck opens the video player. tvRegister shows loading and requests a notice, which comes
     * back in showOrgEId. Any other id does nothing.
     */
    private void onNoticeButtonClick(View view) {
        if (view.getId() == R.id.tvCheck) {
            Router.getInstance().build("/public/VideoPlayerActivity")
                    .withString("title", getString(R.string.org_eid_video))
                    .withString("url", "https://media-storage.example"
                            + "/static/电子营业执照视频.mp4")
                    .navigation();
        } else if (view.getId() == R.id.tvRegister) {
            showLoading();
            mPresenter.loadEIdAuthNotice();
        }
    }

    /**
     * interval(0, 3 s).take(4) ticks at 0, 3, 6 and 9 s, and map turns these into 4, 3, 2, 1. The
     * stream completes right after the fourth tick, so the timeout dialog can appear before the
     * last reply arrives. A run still going is stopped first, so only one polls at a time.
     */
    private void startPolling() {
        if (pollingDisposable != null) pollingDisposable.dispose();
        pollingDisposable = Observable.interval(0, 3, TimeUnit.SECONDS)
                .take(4)
                .map(new ThrowingFunction<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return 4 - aLong;
                    }
                })
                .subscribeOn(AppSchedulers.getNewThread())
                .doOnSubscribe(new ThrowingConsumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        LogManager.logDebug("第" + aLong + "次请求");
                        mPresenter.loadEIdNotice(qrid, orgId);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Reached only if no reply other than "00" disposed the run first. Cancel
                        // just closes the dialog.
                        hideLoading();
                        new ZTBAlertDialog.AlertBuilder(mContext)
                                .setTitle(getString(com.norvatro.appsign.common.R.string.prompt))
                                .setMessage(R.string.org_eid_time_out)
                                .setPositiveButton(getString(com.norvatro.appsign.common.R.string.try_again), (dialog, which) -> retry(dialog, which))
                                .setNegativeButton(getString(com.norvatro.appsign.common.R.string.cancel), null)
                                .show();
                    }

                    // Sends one query and clears polling, so a "00" reply starts a fresh four-tick
                    // run. For example, retry → "00" → startPolling → polling becomes true.
                    private void retry(DialogInterface dialog, int which) {
                        showLoading();
                        mPresenter.loadEIdNotice(qrid, orgId);
                        polling = false;
                    }
                });
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.org_eid_notice);
    }

    @Override
    public void showOrgEId(OrgEIdBean bean) {
        qrid = bean.getQrid();
        // The bean's user name and qrinfo choose the mini program and its data; the status is
        // checked only once the user returns.
        WeChatShare.getInstance().launchMiniProgram(this, bean.getUserName(), bean.getQrinfo());
        waitingForWechat = true;
    }

    @Override
    protected View getContentView() {
        binding = EidAuthNoticeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * A null status matches none of the equals checks and lands in the final error branch.
     */
    @Override
    public void showOrgEIdDetail(OrgEIdBean bean) {
        if ("01".equals(bean.getStatus())) {
            // Polling stops before the dialog, so later ticks and the timeout dialog cannot follow
            // a success.
            hideLoading();
            if (pollingDisposable != null) {
                pollingDisposable.dispose();
            }
            new ZTBAlertDialog.AlertBuilder(mContext)
                    .setTitle(getString(com.norvatro.appsign.common.R.string.prompt))
                    .setMessage(com.norvatro.appsign.common.R.string.auth_success)
                    .setPositiveButton(getString(com.norvatro.appsign.common.R.string.confirm), (dialog, which) -> {
                        onAuthDialogConfirm(dialog, which);
                    })
                    .show();
        } else if ("00".equals(bean.getStatus())) {
            // 开始轮询认证结果
            if (!polling) {
                showLoading();
                startPolling();
                // Set after the run starts, so the "00" replies from its own ticks are ignored.
                // With nothing else ending the run, the fourth tick is followed by the timeout
                // dialog.
                polling = true;
            }
        } else if ("03".equals(bean.getStatus())) {
            // The dialog shows the server's message; its positive button hands this bean to
            // openRegister.
            hideLoading();
            if (pollingDisposable != null) pollingDisposable.dispose();
            new ZTBAlertDialog.AlertBuilder(mContext)
                    .setTitle(getString(com.norvatro.appsign.common.R.string.prompt))
                    .setMessage(bean.getMsg())
                    .setPositiveButton(R.string.org_view, (dialog, which) -> openRegister(bean, dialog, which))
                    .setNegativeButton(getString(com.norvatro.appsign.common.R.string.cancel), null)
                    .show();
        } else {
            hideLoading();
            if (pollingDisposable != null) pollingDisposable.dispose();
            showErrorConfirmDialog(bean.getMsg());
        }
    }

    @Override
    public void initContract() {
        mPresenter = new OrgEIdAuthNoticePresenter(new OrgEIdAuthNoticerModel(), this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Debounced so rapid taps cannot start two video screens or two notice requests.
        ClickUtils.applySingleDebouncing(new View[]{binding.tvCheck, binding.tvRegister}, view -> onNoticeButtonClick(view));
    }

    @Override
    public void initView() {
        showContent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here stops ticks from calling the presenter or building a dialog after the
        // activity is gone.
        if (pollingDisposable != null) pollingDisposable.dispose();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage message) {
        LogManager.logDebug("OrgEIdRegisterNoticeActivity - 微信小程序回调");
        LogUtils.d("OrgEIdRegisterNoticeActivity - 微信小程序回调");
        waitingForWechat = false;
        polling = false;
        showLoading();
        mPresenter.loadEIdNotice(qrid, orgId);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only true after a mini program launch; clearing it below keeps later resumes from
        // querying again.
        if (waitingForWechat) {
            polling = false;
            showLoading();
            mPresenter.loadEIdNotice(qrid, orgId);
            LogManager.logDebug("OrgActivityEidRegisterNoticeBinding - onResume");
            LogUtils.d("OrgActivityEidRegisterNoticeBinding - onResume");
            waitingForWechat = false;
        }
    }
}
