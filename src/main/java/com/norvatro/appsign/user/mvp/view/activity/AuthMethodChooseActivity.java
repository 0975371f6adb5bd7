/*
 * List screen offering the user's verification methods, loaded from the dictionary key
 * "sys_user_verify". loadData asks the presenter for the dictionary, and showDictionary hands the
 * returned entries to the base list. A tap dispatches on the entry's dictKey, and keys "02" and
 * "04" open the next verification screen with the routed userInfo. The activity subscribes to the
 * event bus and closes itself on a "finish" message.
 */
package com.norvatro.appsign.user.mvp.view.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseListActivity;
import com.norvatro.appsign.common.bean.DictionaryBean;
import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;
import com.norvatro.appsign.user.R;
import com.norvatro.appsign.user.mvp.model.AuthMethodChooseModel;
import com.norvatro.appsign.user.mvp.presenter.AuthMethodChoosePresenter;
import com.norvatro.appsign.user.mvp.view.adpter.AuthMethodAdapter;

import java.util.List;

import app.user.binding.AuthMethodChooseBinding;

import app.ui.contract.DictionaryView;

import event.EventMessage;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/user/AuthMethodChooseActivity")
public class AuthMethodChooseActivity
        extends ZTBBaseListActivity<AuthMethodChoosePresenter, DictionaryBean>
        implements DictionaryView {

    /**
     * Injected from the "userInfo" extra and passed on unchanged to whichever verification screen
     * is opened.
     */
    @Autowired
    UserInfo userInfo;

    /**
     * Inflated in getContentView; getLoadingRecyclerView returns its list, so the base class sees
     * the list only after inflation.
     */
    AuthMethodChooseBinding binding;

    @Override
    protected String getTitleText() {
        return getString(R.string.user_auth_type);
    }

    @Override
    protected BaseQuickAdapter<DictionaryBean, BaseViewHolder> createAdapter() {
        return new AuthMethodAdapter();
    }

    @Override
    protected ZTBLoadingRecyclerView getLoadingRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        // No refresh layout is supplied, so this screen has no pull-to-refresh.
        return null;
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void bindListeners() {
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    @Override
    protected void loadData(int page) {
        //获取验证方式
        mPresenter.loadAuthMethods("sys_user_verify");
    }

    @Override
    protected View getContentView() {
        binding = AuthMethodChooseBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        this.mPresenter = new AuthMethodChoosePresenter(new AuthMethodChooseModel(), this);
    }

    @Override
    public void showDictionary(List<DictionaryBean> dictionaryBeans) {
        bindListData(dictionaryBeans);
    }

    @Override
    protected boolean isLoadMoreDisabled() {
        // Load-more is off because the full method list arrives in one response.
        return true;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage event) {
        // Only "finish" messages are handled; any other type is ignored.
        if ("finish".equals(event.getType())) {
            finish();
        }
    }

    /**
     * The item comes from the activity's adapter field, not the lambda's adapter argument. "02"
     * opens face verification with faceType "02", "04" opens SMS verification, "01" and "03" show
     * a not-available message, and any other key does nothing.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DictionaryBean dictionaryBean = (DictionaryBean)
                this.adapter.getItem(position);
        switch (dictionaryBean.getDictKey()) {
            case "01":
                showMessage(getString(R.string.user_not_available));
                break;

            case "02":
                ARouter.getInstance()
                        .build("/public/FaceVerifyActivity")
                        .withString("faceType", "02")
                        .withSerializable("userInfo", userInfo)
                        .navigation();
                break;

            case "03":
                showMessage(getString(R.string.user_not_available));
                break;

            case "04":
                ARouter.getInstance()
                        .build("/user/SmsAuthActivity")
                        .withSerializable("userInfo", userInfo)
                        .navigation();
                break;
        }
    }
}
