/*
 * Base screen for an organization's registration review progress, where subclasses decide what the
 * main button does. refresh asks the presenter to load the review for orgId. showRegisterReview
 * stores the returned bean and shows content, while showReviewEmpty sends the user to registration
 * and closes this screen.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import android.view.View;

import app.org.api2.OrgRegisterReviewView;
import app.org.binding.OrgRegisterReviewBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseReviewActivity;
import com.norvatro.appsign.org.bean.OrgRegisterReviewBean;
import com.norvatro.appsign.org.mvp.model.OrgRegisterReviewModel;
import com.norvatro.appsign.org.mvp.presenter.OrgRegisterReviewPresenter;

/**
 * 机构自主注册审核进度页面
 */
@Route(path = "/org/OrgRegisterReviewActivity")
public abstract class OrgRegisterReviewActivity extends ZTBBaseReviewActivity<OrgRegisterReviewPresenter>
        implements OrgRegisterReviewView {

    @Autowired
    String orgId;
    @Autowired
    String orgType;
    @Autowired
    int fromType;

    OrgRegisterReviewBinding binding;

    OrgRegisterReviewBean reviewBean;
    /**
     * Decides whether a successful load also shows the refresh-success message. It starts false
     * and is not set in this class, so subclasses must set it.
     */
    boolean refreshing = false;

    @Override
    protected View getContentView() {
        binding = OrgRegisterReviewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new OrgRegisterReviewPresenter(new OrgRegisterReviewModel(), this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        binding.tvMainBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The main button only forwards to onActionClick, so its behaviour lives entirely
                // in subclasses.
                onActionClick();
            }
        });
    }

    /**
     * 主按钮点击，由子类处理
     */
    protected abstract void onActionClick();

    @Override
    public void showReviewEmpty() {
        // With no review record, the user is routed to registration, and this screen finishes so
        // Back does not return to an empty review.
        ARouter.getInstance().build("/org/OrgRegisterActivity").navigation();
        this.finish();
    }

    @Override
    public void showRegisterReview(OrgRegisterReviewBean reviewBean) {
        showContent();
        this.reviewBean = reviewBean;
        if (refreshing) {
            showMessage(getString(R.string.refresh_success));
        }
    }

    @Override
    protected void refresh() {
        mPresenter.loadRegisterReview(orgId);
    }

}
