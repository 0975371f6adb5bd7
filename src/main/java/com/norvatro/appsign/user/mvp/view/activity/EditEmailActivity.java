/*
 * One screen with two modes chosen by fromType. Mode 2 sends an invoice to an address the user
 * types in; any other value edits the account email, prefilled from the cached user.
 * onConfirmClick checks the trimmed input, shows loading and calls the presenter. The presenter
 * replies through showResult, which shows the message and closes the screen. It may instead reply
 * through showMessage5, which also posts a "refresh" event before closing.
 */
package com.norvatro.appsign.user.mvp.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.user.R;
import com.norvatro.appsign.user.mvp.model.EditEmailModel;
import com.norvatro.appsign.user.mvp.presenter.EditEmailPresenter;

import app.user.binding.EditEmailBinding;
import cache.UserInfoCache;
import app.ui.contract.ResultView;
import event.EventBusHelper;
import event.EventMessage;

/**
 * 编辑电子邮箱
 */
@Route(path = "/my/EditEmailActivity")
public class EditEmailActivity extends ZTBBaseLoadingPageActivity<EditEmailPresenter> implements ResultView {

    private EditEmailBinding binding;

    @Autowired
    int fromType;//1设置邮箱，2发送邮箱
    @Autowired
    String orderId;
    @Autowired
    int invoiceType;
    private String invoiceTemplate;

    private String currentEmail;

    @Override
    protected String getTitleText() {
        if (fromType == 2) {
            return getString(R.string.user_send_email);
        } else {
            return getString(R.string.user_set_email);
        }
    }

    @Override
    protected View getContentView() {
        binding=EditEmailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new EditEmailPresenter(new EditEmailModel(), this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        ClickUtils.applySingleDebouncing(binding.submitText, view -> onConfirmClick(view));
    }

    @Override
    public void initView() {
        if (fromType == 2) {//发送邮箱
            binding.submitText.setText(R.string.user_confirm_send);
            binding.emailEdit.setHint(R.string.user_please_input_receive_email);
            // invoiceType 1 maps to "invoice_ofd" and 2 maps to "invoice_xml". Any other value,
            // including the default 0, maps to "invoice".
            if (invoiceType == 1) {
                invoiceTemplate = "invoice_ofd";
            } else if (invoiceType == 2) {
                invoiceTemplate = "invoice_xml";
            } else {
                invoiceTemplate = "invoice";
            }
        } else {//设置邮箱
            // Requires cached user info. onConfirmClick uses currentEmail to reject an address
            // that has not changed.
            currentEmail = UserInfoCache.getInstance().getUserInfo(this).getEmail();
            if (!TextUtils.isEmpty(currentEmail)) {
                binding.emailEdit.setText(currentEmail);
            }
        }
        showContent();
    }

    private void onConfirmClick(View view) {
        // The input is trimmed before every check and call, so input made only of spaces counts as
        // empty.
        if (TextUtils.isEmpty(binding.emailEdit.getText().toString().trim())) {
            showMessage(getString(R.string.user_please_input_email));
        } else if (fromType == 1 && TextUtils.equals(currentEmail, binding.emailEdit.getText().toString().trim())) {
            showMessage(getString(R.string.user_please_input_new_email));
        } else {//邮箱号不为空
            showLoading();
            // Send mode passes orderId and the template chosen in initView; the other mode passes
            // only the address.
            if (fromType == 2) {//发送电子邮件
                mPresenter.changeEmail(binding.emailEdit.getText().toString().trim(), orderId, invoiceTemplate);
            } else {
                mPresenter.sendEmailCode(binding.emailEdit.getText().toString().trim());
            }
        }
    }

    @Override
    public void showResult(ZTBHttpResult result) {
        showMessage(result.getMessage());
        finish();
    }

    @Override
    public void showMessage5(String message) {
        showMessage(message);
        // Posts a "refresh" message with a null bundle before closing, so subscribers can reload.
        EventBusHelper.getInstance().post(new EventMessage("refresh", null));
        finish();
    }
}
