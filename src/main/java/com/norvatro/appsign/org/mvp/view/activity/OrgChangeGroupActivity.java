/*
 * Lets a member request a move to another group. Tapping the group row opens
 * OrgSelectGroupActivity, and the choice comes back as an EventBus message that onEventBus turns
 * into groupId plus the shown group name and manager. Submit checks that a group is chosen and a
 * reason entered, then shows loading and calls the presenter. onChangeGroupSuccess opens the
 * review page and closes this one. A text watcher caps the reason at 50 characters.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import app.org.binding.ChangeGroupBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ClickUtils;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.org.bean.OrgGroupOrBankBean;
import com.norvatro.appsign.org.mvp.model.OrgChangeGroupModel;
import com.norvatro.appsign.org.mvp.presenter.OrgChangeGroupPresenter;

import app.org.api2.LoadingView;

import app.util.ClickThrottle;

import event.EventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述    转部
 */
@Route(path = "/org/OrgChangeGroupActivity")
public class OrgChangeGroupActivity extends ZTBBaseLoadingPageActivity<OrgChangeGroupPresenter> implements LoadingView {
    @Autowired
    OrgInfoBean orgInfo;
    private ChangeGroupBinding binding;
    /**
     * Null until a group-selection event arrives. Submit refuses while it is empty, and it is sent
     * to the selection page as the current group.
     */
    private String groupId;

    private void onSelectGroupClick(View view) {
        // Ignores taps that ClickThrottle counts as too rapid, so the selection page is not
        // stacked twice.
        if (ClickThrottle.isRapidClick()) return;

        ARouter.getInstance()
                .build("/org/OrgSelectGroupActivity")
                .withString("orgId", orgInfo.getOrgId())
                .withString("group", groupId)
                .withString("isAllowJoin", "01")
                .navigation();
    }

    private void onSubmitClick(View view) {
        if (TextUtils.isEmpty(groupId)) {
            showMessage(getString(R.string.org_select_join_group));
            return;
        }
        // Only the emptiness check trims the reason; the untrimmed text is sent. For example, "
        // ok " passes and goes out with its spaces, while "   " is rejected.
        if (TextUtils.isEmpty(binding.etReason.getText().toString().trim())) {
            showMessage(getString(R.string.org_please_enter_apply_reason));
            return;
        }
        showLoading();
        mPresenter.changeGroup(orgInfo.getOrgId(), groupId, binding.etReason.getText().toString());
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.org_transfer_group);
    }

    @Override
    public void onChangeGroupSuccess() {
        showMessage("发送成功");
        ARouter.getInstance()
                .build("/org/OrgChangeGroupReviewActivity")
                .withSerializable("orgInfo", orgInfo)
                .navigation();
        // Closing after navigating means going back from the review page skips this form.
        finish();
    }

    @Override
    protected View getContentView() {
        binding = ChangeGroupBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new OrgChangeGroupPresenter(new OrgChangeGroupModel(), this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        //   选择部门
        binding.llOrgGroup.setOnClickListener(v -> onSelectGroupClick(v));
        binding.etReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable editable = binding.etReason.getText();
                int len = editable.length();
                // Example: pasting to 53 characters with the cursor at 53 cuts the text to the
                // first 50. The cursor 53 is then clamped to 50 and the limit message is shown.
                // setText fires this callback again, but at length 50 the branch is skipped, so it
                // does not loop.
                if (len > 50) {
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0, 50);
                    binding.etReason.setText(newStr);
                    editable = binding.etReason.getText();

                    //新字符串的长度
                    int newLen = editable.length();
                    //旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);
                    showMessage(getString(R.string.org_enter_max_50));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //   提交
        ClickUtils.applySingleDebouncing(binding.tvSubmit, v -> onSubmitClick(v));
    }

    @Override
    public void initView() {
        showContent();
    }

    @Override
    public boolean useEventBus() {
        // Opts in to EventBus delivery, which the group selection in onEventBus relies on.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage message) {
        // Every EventMessage received here is treated as a group choice, so its bundle must hold a
        // "group" entry of type OrgGroupOrBankBean.
        OrgGroupOrBankBean group = (OrgGroupOrBankBean) message.getBundle().getSerializable("group");
        groupId = group.getGroupId();
        binding.tvSelectGroup.setText(group.getGroupName());
        binding.tvManager.setText(group.getGroupManagerName());
    }
}
