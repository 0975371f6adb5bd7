/*
 * Asks for the account's old phone number together with an area code, which defaults to 86.
 * Tapping the area row opens a dictionary list, and the chosen entry comes back as an "area" event
 * on the event bus. Submitting checks that the number is not empty and sends it with the area code
 * to the presenter. showPasswordRetrieve then forwards the returned modifyId and the formatted
 * number to VerifyUserInfoActivity. This page stays open after forwarding and closes when a
 * "finish" event arrives.
 */
package com.norvatro.appsign.user.mvp.view.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseActivity;
import com.norvatro.appsign.common.bean.DictionaryBean;
import com.norvatro.appsign.user.R;
import com.norvatro.appsign.user.bean.AccountRetrieveBean;
import com.norvatro.appsign.user.mvp.model.VerifyOldPhoneModel;
import com.norvatro.appsign.user.mvp.presenter.VerifyOldPhonePresenter;

import app.ui.contract.PasswordRetrieveView;
import app.user.binding.VerifyOldPhoneActivityBinding;

import event.EventMessage;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 验证旧手机号页面
 *
 */
@Route(path = "/user/VerifyOldPhoneActivity")
public class VerifyOldPhoneActivity extends ZTBBaseActivity<VerifyOldPhonePresenter> implements PasswordRetrieveView {
    private VerifyOldPhoneActivityBinding binding;
    /**
     * Replaced by each "area" event. It is sent with the number and shown in the forwarded phone
     * text.
     */
    private String areaCode = "86";

    @Override
    protected View getContentView() {
        binding = VerifyOldPhoneActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public boolean useEventBus() {
        // Returning true opts the page into event-bus delivery, which onEventBus relies on for
        // area picks and the finish signal.
        return true;
    }

    @Override
    public void initContract() {
        mPresenter = new VerifyOldPhonePresenter(new VerifyOldPhoneModel(), this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // 选择区域代码
        binding.llArea.setOnClickListener(VerifyOldPhoneActivity::openAreaPicker);
        // 提交数据
        ClickUtils.applySingleDebouncing(binding.tvNext, this::submitPhone);
    }

    @Override
    public void initView() {
        binding.titleBar.adjustStatusBarHeight();

        // 编辑框获取焦点
        binding.etPhone.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.etPhone.setFocusable(true);
                binding.etPhone.setFocusableInTouchMode(true);
                binding.etPhone.requestFocus();
                InputMethodManager imm = (InputMethodManager) VerifyOldPhoneActivity.this.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(binding.etPhone, 0);
            }
        }, 500);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage event) {
        if ("area".equals(event.getAction())) {
            // Expects a serializable DictionaryBean under "area", and its dictKey becomes the
            // code. For example, "852" is shown as "+852".
            areaCode = ((DictionaryBean) event.getBundle().getSerializable("area")).getDictKey();
            binding.tvAreaCode.setText(("+" + areaCode));
        } else if ("finish".equals(event.getAction())) {
            finish();
        }
    }

    private static void openAreaPicker(View view) {
        // fromType 1 and dicType 1 are passed to the list page, whose choice returns as the "area"
        // event.
        ARouter.getInstance().build("/public/DictionaryListActivity")
                .withInt("fromType", 1)
                .withInt("dicType", 1)
                .navigation();
    }

    private void submitPhone(View view) {
        // Only emptiness after trimming is checked; no format check is made here.
        if (TextUtils.isEmpty(binding.etPhone.getText().toString().trim())) {
            showMessage(getString(R.string.user_input_phone_number));
            return;
        }
        showLoading();
        mPresenter.verifyOldPhone(areaCode, binding.etPhone.getText().toString().trim());
    }

    @Override
    public void showPasswordRetrieve(AccountRetrieveBean accountRetrieveBean) {
        // Passes on the modifyId from the result and the number formatted like " +86 123456". The
        // next page only displays that number.
        ARouter.getInstance().build("/user/VerifyUserInfoActivity")
                .withString("modifyId", accountRetrieveBean.getModifyId())
                .withString("phoneNum", (" +" + areaCode + " " + binding.etPhone.getText().toString().trim()))
                .navigation();
    }
}
