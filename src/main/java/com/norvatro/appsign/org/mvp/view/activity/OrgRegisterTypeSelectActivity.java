/*
 * Offers three registration routes: legal person face verification, bank payment, and account
 * authentication. initData loads the organization by orgId. showOrgInfo stores it, shows content,
 * and shows the legal option only when isOrgLegal is "01". Each option builds its route from
 * fields of the stored orgInfo, so the screen depends on that load having finished.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import android.content.DialogInterface;
import android.view.View;

import app.org.api2.OrgInfoLoadView;
import app.org.binding.RegisterTypeSelectBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.org.mvp.model.OrgRegisterTypeSelectModel;
import com.norvatro.appsign.org.mvp.presenter.OrgRegisterTypeSelectPresenter;

/**
 * 注册方式选择
 */
@Route(path = "/org/OrgRegisterTypeSelect")
public class OrgRegisterTypeSelectActivity extends ZTBBaseLoadingPageActivity<OrgRegisterTypeSelectPresenter>
        implements OrgInfoLoadView {

    @Autowired
    String orgId;

    private RegisterTypeSelectBinding binding;

    /**
     * Null until showOrgInfo runs. The bank and account handlers call methods on it, so they
     * require the load to have finished; the legal handler passes it along as is.
     */
    private OrgInfoBean orgInfo;

    @Override
    protected String getTitleText() {
        return getString(R.string.org_choose_register_type);
    }

    @Override
    protected View getContentView() {
        binding = RegisterTypeSelectBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new OrgRegisterTypeSelectPresenter(new OrgRegisterTypeSelectModel(), this);
    }

    @Override
    public void initData() {
        mPresenter.loadOrgInfo(orgId);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
        binding.legalView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the whole orgInfo to the face verification screen rather than just its id.
                ARouter.getInstance().build("/org/OrgRegisterLegalVerifyFaceActivity")
                        .withSerializable("orgInfo", orgInfo)
                        .navigation();
            }
        });

        binding.bankView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The payment screen receives orgId, orgCode and orgName as separate strings
                // instead of the bean.
                ARouter.getInstance().build("/org/OrgApplyPaymentActivity")
                        .withString("orgId", orgInfo.getOrgId())
                        .withString("orgCode", orgInfo.getOrgCode())
                        .withString("orgName", orgInfo.getOrgName())
                        .navigation();
            }
        });

        binding.certFileView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Because && binds tighter than ||, this opens account authentication directly
                // when isOrgLegal is "01", or certificationStatus is "02", or legalAuthStatus is
                // neither "01" nor "03". A null legalAuthStatus counts as neither, so it goes
                // direct. For example, isOrgLegal "00", certificationStatus "01" and
                // legalAuthStatus "03" fall through to the dialog.
                if ("01".equals(orgInfo.getIsOrgLegal())
                        || "02".equals(orgInfo.getCertificationStatus())
                        || (!"01".equals(orgInfo.getLegalAuthStatus()))
                        && (!"03".equals(orgInfo.getLegalAuthStatus()))) {
                    ARouter.getInstance().build("/org/OrgAccountAuthActivity")
                            .withString("orgId", orgInfo.getOrgId())
                            .navigation();
                } else { // 先弹窗提示，确认后再进入账户认证
                    // Continue opens the same account authentication screen as the direct path.
                    // The reselect button has no action attached, so it leaves the user on this
                    // screen to pick another route.
                    new ZTBAlertDialog.AlertBuilder(mContext)
                            .setTitle(getString(com.norvatro.appsign.common.R.string.prompt))
                            .setMessage(R.string.org_payment_verification_doing)
                            .setPositiveButton(R.string.org_continue, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ARouter.getInstance().build("/org/OrgAccountAuthActivity")
                                            .withString("orgId", orgInfo.getOrgId())
                                            .navigation();
                                }
                            })
                            .setNegativeButton(R.string.org_reselect_type, null)
                            .show();
                }
            }
        });
    }

    @Override
    public void showOrgInfo(OrgInfoBean orgInfo) {
        this.orgInfo = orgInfo;
        showContent();
        // The legal option is visible only for isOrgLegal "01"; any other value, including null,
        // hides it.
        binding.legalView.setVisibility("01".equals(this.orgInfo.getIsOrgLegal()) ? View.VISIBLE : View.GONE);
    }
}
