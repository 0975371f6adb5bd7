/*
 * Screen where the user types an exchange code and submits it for lookup. On submit, input is
 * rejected if blank or if the user is not certified. Otherwise all spaces are removed, the code is
 * uppercased and passed to the presenter. A successful query opens ExchangeCodeUseActivity with
 * the returned bean. When that screen posts a "refresh" event, the input field here is cleared.
 */
package com.norvatro.appsign.cdkey.mvp.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvatro.appsign.cdkey.R;
import com.norvatro.appsign.cdkey.bean.ExchangeInfoBean;
import com.norvatro.appsign.cdkey.mvp.model.ExchangeCodeModel;
import com.norvatro.appsign.cdkey.mvp.presenter.ExchangeCodePresenter;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseActivity;
import com.norvatro.appsign.common.service.ZTBServiceProvider;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util.ClickThrottle;
import password.mask.PasswordMaskTransformation;
import event.EventMessage;
import router.Router;
import cdkeybinding.ExchangeCodeBinding;
import contract.IExchangeCodeView;

@Route(path = "/cdkey/ExchangeCodeActivity")
public class ExchangeCodeActivity extends
        ZTBBaseActivity<ExchangeCodePresenter> implements IExchangeCodeView {

    /**
     * Set only in getContentView; initListener, initView and onEventBus dereference it, so they
     * rely on getContentView having run first.
     */
    private ExchangeCodeBinding binding;

    /**
     * 提交按钮点击事件
     */
    private void onSubmitClick(View v) {
        // The throttle check comes first, so a burst of taps starts at most one query and shows at
        // most one message.
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        // Trimmed before the check, so input made only of spaces counts as empty and no query is
        // sent.
        if (TextUtils.isEmpty(binding.etCode.getText().toString().trim())) {
            showMessage(getString(R.string.cdkey_input_code));
            return;
        }
        // Certification is checked only after the field is known to be non-empty; uncertified
        // users get a dialog and no query is made.
        if (ZTBServiceProvider.getInstance().getUserService().isCertified()) {
            // Every space character is removed, not only those at the ends, and the result is
            // uppercased below: " ab 12 cd " is sent as "AB12CD".
            String code = binding.etCode.getText().toString().replace(" ", "");
            showLoading();
            mPresenter.queryCode(code.toUpperCase());
        } else {
            showErrorConfirmDialog(getString(R.string.cdkey_need_realname));
        }
    }

    /**
     * 兑换记录点击事件
     */
    private static void onRecordsClick(View v) {
        // Static because it touches no instance state; it is wired to the title bar's right text
        // in initView.
        Router.getInstance().build("/cdkey/ExchangeRecordActivity")
                .navigation();
    }

    @Override
    protected View getContentView() {
        binding = ExchangeCodeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new ExchangeCodePresenter(new ExchangeCodeModel(), this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        binding.btnSubmit.setOnClickListener(this::onSubmitClick);
    }

    @Override
    public void initView() {
        binding.titleBar.adjustStatusBarHeight();
        binding.titleBar.setTitleText(getString(com.norvatro.appsign.common.R.string.exchange_code));
        binding.titleBar.getRightTextView().setText(R.string.cdkey_exchange_records);
        binding.titleBar.setRightViewClick(ExchangeCodeActivity::onRecordsClick);
        // The transformation only changes how the text is displayed; getText still returns what
        // was typed, so onSubmitClick reads the real code.
        binding.etCode.setTransformationMethod(new PasswordMaskTransformation());
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void onQuerySuccess(ExchangeInfoBean exchangeInfo) {
        // The key "exchangeInfo" must match the key the receiving screen's injector reads from its
        // Intent.
        Router.getInstance().build("/cdkey/ExchangeCodeUseActivity")
                .withSerializable("exchangeInfo", exchangeInfo).navigation();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage event) {
        // "refresh" is posted by ExchangeCodeUseActivity when the user confirms its success
        // dialog, so the used code is cleared; other actions are ignored.
        if ("refresh".equals(event.getAction())) {
            binding.etCode.setText("");
        }
    }
}
