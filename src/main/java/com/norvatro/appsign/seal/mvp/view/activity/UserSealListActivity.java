/*
 * Lists the user's personal seals in one unpaged request and leads to related screens. A debounced
 * button opens the make-type dialog, the title bar's right icon opens the history list, a row tap
 * opens the seal detail, and a row's delete button deletes after confirmation. The list reloads
 * from the first page on every resume and on reload, so changes made on other screens show when
 * the user returns. Implementing CancelAdapt opts the screen out of AutoSize's density adaptation.
 */
package com.norvatro.appsign.seal.mvp.view.activity;

import android.content.DialogInterface;
import android.view.View;

import app.binding.CommonActivityRefreshListBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseListActivity;
import com.norvatro.appsign.common.contract.SealInfoBean;
import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.seal.R;
import com.norvatro.appsign.seal.mvp.model.UserSealListModel;
import com.norvatro.appsign.seal.mvp.presenter.UserSealListPresenter;
import com.norvatro.appsign.seal.mvp.view.adapter.UserSealAdapter;
import com.norvatro.appsign.seal.mvp.view.widget.UserSealMakeTypeDialog;

import contract.UserSealListView;

import router.Router;

import app.util.ClickThrottle;

import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

@Route(path = "/seal/UserSealListActivity")
public class UserSealListActivity extends ZTBBaseListActivity<UserSealListPresenter, SealInfoBean> implements UserSealListView, CancelAdapt {

    /**
     * Assigned in getContentView; the base-class hooks below read it.
     */
    CommonActivityRefreshListBinding binding;

    @Override
    protected String getTitleText() {
        return getString(R.string.seal_person_seal);
    }

    /**
     * Reloading on each resume picks up seals made or deleted on other screens.
     */
    @Override
    protected void onPageResumed() {
        refreshFirstPage();
    }

    @Override
    public void onReload() {
        refreshFirstPage();
    }

    @Override
    protected BaseQuickAdapter<SealInfoBean, BaseViewHolder> createAdapter() {
        return new UserSealAdapter();
    }

    @Override
    protected ZTBLoadingRecyclerView getLoadingRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    protected void bindListeners() {
        // Single-debounced so that quick double taps open only one dialog.
        ClickUtils.applySingleDebouncing(binding.tvRegister, view -> showMakeTypeDialog(view));

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Only the delete button among the row's child views is handled; other child
                // clicks do nothing.
                if (view.getId() == R.id.btn_delete) {

                    if (ClickThrottle.isRapidClick()) {
                        return;
                    }

                    // Read from the activity's adapter at tap time. The listener's own adapter
                    // parameter hides the field of the same name, which is why the outer instance
                    // is named explicitly.
                    final String sealId = UserSealListActivity.this.adapter.getItem(position).getSealId();

                    new ZTBAlertDialog.AlertBuilder(mContext)
                            .setTitle(getString(R.string.seal_sure_delete_seal))
                            .setPositiveButton(getString(com.norvatro.appsign.common.R.string.confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The seal id was captured when the dialog was opened.
                                    mPresenter.deleteSeal(sealId);
                                }
                            })
                            .setNegativeButton(getString(com.norvatro.appsign.common.R.string.cancel), null)
                            .show();
                }
            }
        });


        // The right icon, given the history image in bindViews, opens the record list.
        getTitleBar().getRightImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().build("/seal/UserSealHistoryListActivity").navigation();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes only the seal id, under "sealId", to the detail screen.
                Router.getInstance().build("/seal/SealDetailActivity")
                        .withString("sealId", UserSealListActivity.this.adapter.getItem(position).getSealId())
                        .navigation();
            }
        });
    }

    @Override
    protected void bindViews() {
        binding.tvRegister.setVisibility(View.VISIBLE);
        binding.tvRegister.setText(R.string.seal_make_seal_person);

        getTitleBar().getRightImageView().setImageResource(com.norvatro.appsign.common.R.mipmap.icon_history);
    }

    @Override
    protected void loadData(int pageIndex) {
        // pageIndex is ignored: the presenter loads the whole list, which matches
        // isLoadMoreDisabled returning true.
        mPresenter.loadSealList();
    }

    private void showMakeTypeDialog(View view) {
        new UserSealMakeTypeDialog(mContext)
                .show();
    }

    @Override
    protected boolean isLoadMoreDisabled() {
        // Load-more is turned off because loadData always fetches the full list.
        return true;
    }

    @Override
    public void onListLoaded(List<SealInfoBean> list) {
        bindListData(list);
    }

    @Override
    protected View getContentView() {
        binding=CommonActivityRefreshListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new UserSealListPresenter(new UserSealListModel(), this);
    }
}
