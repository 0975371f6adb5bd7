/*
 * Picks one CA certificate from a list passed in by the caller; no network load happens. loadData
 * marks every entry whose code matches the preselected certCode and binds the list. A tap marks
 * the tapped code, posts that bean on the event bus under "cert" with the key "certCa", and closes
 * the screen.
 */
package com.norvatro.appsign.cert.mvp.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvatro.appsign.cert.R;
import com.norvatro.appsign.cert.bean.CertCaBean;
import com.norvatro.appsign.cert.mvp.view.adapter.CertSelectCaAdapter;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseListActivity;
import com.norvatro.appsign.common.mvp.model.CommonModel;
import com.norvatro.appsign.common.mvp.presenter.CommonPresenter;
import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;

import app.binding.CommonActivityListBinding;

import event.EventBusHelper;
import event.EventMessage;

import commonview.AboutUsView;

import java.io.Serializable;
import java.util.ArrayList;

@Route(path = "/cert/CertSelectCaActivity")
public class CertSelectCaActivity extends ZTBBaseListActivity<CommonPresenter, CertCaBean> implements AboutUsView {

    private CommonActivityListBinding binding;

    @Autowired
    String certCode;
    @Autowired
    ArrayList<CertCaBean> certList;

    @Override
    protected String getTitleText() {
        return getString(R.string.cert_choose_cert);
    }

    @Override
    protected BaseQuickAdapter<CertCaBean, BaseViewHolder> createAdapter() {
        return new CertSelectCaAdapter();
    }

    @Override
    protected ZTBLoadingRecyclerView getLoadingRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override
    protected boolean isLoadMoreDisabled() {
        return true;
    }

    @Override
    protected void bindListeners() {
        adapter.setOnItemClickListener(this::onCaItemClick);
    }

    @Override
    protected void bindViews() {
        binding.llHeader.setVisibility(View.VISIBLE);
    }

    @Override
    protected void loadData(int curPage) {
        //做一个标记，以便退回到列表的时候，展示勾
        if (!TextUtils.isEmpty(certCode)) {
            // With a non-empty certCode, certList and each bean's code must be non-null, or the
            // loop throws NullPointerException. Every entry with a matching code is marked.
            for (CertCaBean bean : certList) {
                // This only sets flags to true and never clears them, so beans that are already
                // selected stay selected.
                if (bean.getCertCode().equals(certCode)) {
                    bean.setSelected(true);
                }
            }
        }
        bindListData(certList);
    }

    @Override
    protected View getContentView() {
        binding = CommonActivityListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new CommonPresenter(new CommonModel(), this);
    }

    private void onCaItemClick(BaseQuickAdapter adapter, View view, int position) {
        //把之前选中的均恢复，后面选中的标记勾，并EventBus
        for (CertCaBean bean : this.adapter.getData()) {
            // The test compares codes, so every bean that shares the tapped code is marked, not
            // only the one at position.
            if (bean.getCertCode().equals(this.adapter.getItem(position).getCertCode())) {
                bean.setSelected(true);
            } else {
                bean.setSelected(false);
            }
        }
        // Redrawing all rows moves the check mark before the screen closes.
        this.adapter.notifyDataSetChanged();

        Bundle caBundle = new Bundle();
        // The bean sent is the same object that was tapped, with its selected flag already set to
        // true.
        caBundle.putSerializable("certCa", (Serializable) this.adapter.getData().get(position));
        EventBusHelper.getInstance().post(new EventMessage("cert", caBundle));

        // The choice goes back through the event bus rather than an activity result.
        finish();
    }
}
