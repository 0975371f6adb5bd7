/*
 * Displays the signed-in user's profile and routes each tapped row to its edit screen. initData
 * asks the presenter for the user info. The reply in onUserInfoUpdated is saved to UserInfoCache,
 * kept in userInfo, written to the views, and then the page switches to its content state. Any
 * EventMessage on the bus, whatever its type, shows the loading state and triggers a fresh load
 * through the same path.
 */
package com.norvatro.appsign.user.mvp.view.activity;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.user.R;
import com.norvatro.appsign.user.mvp.model.PersonInfoModel;
import com.norvatro.appsign.user.mvp.presenter.PersonInfoPresenter;

import app.user.binding.PersonInfoBinding;

import app.ui.contract.ProfileUpdateView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ImageLoader;
import cache.UserInfoCache;
import event.EventMessage;

/**
 * @describe:人员信息
 */
@Route(path = "/my/PersonInfoActivity")
public class PersonInfoActivity extends ZTBBaseLoadingPageActivity<PersonInfoPresenter> implements ProfileUpdateView {

    /**
     * Assigned in getContentView; the listener setup and bindUserInfo read their views from it.
     */
    private PersonInfoBinding binding101;
    private UserInfo userInfo;

    @Override
    public void initContract() {
        mPresenter = new PersonInfoPresenter(new PersonInfoModel(), this);
    }

    @Override
    public void initView() {
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.user_person_info);
    }

    @Override
    public void initData() {
        mPresenter.loadUserInfo();
    }

    @Override
    public void initListener() {
        // Five rows share one debounced click handler, which routes by view id.
        ClickUtils.applySingleDebouncing(new View[]{binding101.rlHeader, binding101.llIdPhoto, binding101.llEmail,
                binding101.llPhoneNum, binding101.rlInvoiceTitle}, view -> {
                    onItemClick(view);
                });
    }

    @Override
    public void onUserInfoUpdated(UserInfo userInfo) {
        // The cache is saved first, then the field is set, because bindUserInfo reads userInfo
        // rather than the argument.
        UserInfoCache.getInstance().save(this, userInfo);
        this.userInfo = userInfo;
        bindUserInfo();
        showContent();
    }

    private void bindUserInfo() {
        ImageLoader.getInstance().displayUrlWithPlaceholder(mContext, userInfo.getHeadPortrait(), binding101.ivHeaderValue, com.norvatro.appsign.common.R.mipmap.icon_default_header);
        binding101.tvName.setText(userInfo.getRealName());
        binding101.tvIdNumber.setText(userInfo.getIdNumber());
        binding101.tvPhoneNum.setText(userInfo.getPhone());
        binding101.tvAuthenticationType.setText(userInfo.getCertificationType());
        binding101.tvEmail.setText(userInfo.getEmail());
        // idCardStatus "01" shows the uploaded text in black. Any other value, including null,
        // shows the not-uploaded text in blue.
        if ("01".equals(userInfo.getIdCardStatus())) {
            binding101.tvIdPhoto.setText(R.string.user_already_upload);
            binding101.tvIdPhoto.setTextColor(ContextCompat.getColor(this, com.norvatro.appsign.common.R.color.black));
        } else {
            binding101.tvIdPhoto.setText(R.string.user_not_uploaded);
            binding101.tvIdPhoto.setTextColor(ContextCompat.getColor(this, com.norvatro.appsign.common.R.color.blue_common));
        }
    }

    /**
     * Routes by the clicked view's id; each matching id opens one screen, and no instance state is
     * read.
     */
    private static void onItemClick(View view) {
        // The phone row opens ModifyPhoneActivity with fromType 2, which there selects the
        // new-number title and the confirmPhoneChange submit path.
        if (view.getId() == R.id.rlHeader) {
            //头像
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/my/EditHeaderActivity").navigation();
        } else if (view.getId() == R.id.llIDPhoto) {
            //证件照
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/my/UploadCredentialsActivity").navigation();
        } else if (view.getId() == R.id.llEmail) {
            //邮箱
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/my/EditEmailActivity").navigation();
        } else if (view.getId() == R.id.llPhoneNum) {
            //手机号码
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/ModifyPhoneActivity").withInt("fromType", 2).navigation();
        } else if (view.getId() == R.id.rlInvoiceTitle) {
            //发票抬头
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/my/InvoiceTitleListActivity").navigation();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPersonInfo(EventMessage eventMessage) {
        // Runs for every EventMessage regardless of its type; the reply comes back through
        // onUserInfoUpdated, which swaps the loading state for the content.
        showLoading();
        mPresenter.loadUserInfo();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected View getContentView() {
        binding101 = PersonInfoBinding.inflate(getLayoutInflater());
        return binding101.getRootLayout();
    }

}
