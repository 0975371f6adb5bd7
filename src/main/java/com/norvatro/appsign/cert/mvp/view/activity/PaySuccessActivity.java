/*
 * Shows a full-screen payment-success page. Tapping the confirm button posts a "refresh" event,
 * opens the certificate list when isFromFast is set, and then closes this screen.
 */
package com.norvatro.appsign.cert.mvp.view.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.mvp.model.CommonModel;
import com.norvatro.appsign.common.mvp.presenter.CommonPresenter;

import app.cert.binding.PaySuccessBinding;
import commonview.AboutUsView;
import event.EventBusHelper;
import event.EventMessage;
import router.Router;

@Route(path = "/cert/PaySuccessActivity")
public class PaySuccessActivity extends ZTBBaseLoadingPageActivity<CommonPresenter> implements AboutUsView {

    @Autowired
    OrgInfoBean orgInfo;

    @Autowired
    boolean isFromFast;

    @Autowired
    boolean isFree;

    private PaySuccessBinding binding;

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected View getContentView() {
        binding = PaySuccessBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void initContract() {
        mPresenter = new CommonPresenter(new CommonModel(), this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        binding.tvConfirm.setOnClickListener(this::onCloseClick);
    }

    @Override
    public void initView() {
        // The title bar is hidden as well, on top of the full-screen mode chosen above.
        getTitleBar().setVisibility(View.GONE);
        showContent();

        // Tips are shown only for paid orders. When isFree is true, they keep the visibility set
        // in the layout.
        if (!isFree) {
            binding.tvTips.setVisibility(View.VISIBLE);
        }
    }

    private void onCloseClick(View v) {
        // The event is posted before any navigation, so listeners are told to refresh whatever
        // isFromFast holds.
        EventBusHelper.getInstance().post(new EventMessage("refresh", null));
        if (isFromFast) {
            // fromType is 0 when the org id is "-1" and 1 for any other id; for example, "42"
            // gives 1.
            Router.getInstance().build("/cert/CertListActivity")
                    .withSerializable("orgInfo", orgInfo)
                    .withInt("fromType", "-1".equals(orgInfo.getOrgId()) ? 0 : 1)
                    .navigation();
        }

        // This screen closes in both branches, after the list has been opened.
        finish();
    }
}
