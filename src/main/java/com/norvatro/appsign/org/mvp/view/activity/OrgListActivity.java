/*
 * Hosts the organization list as a full page. The title bar is hidden, and the fragment built by
 * the router from "/org/OrgListFragment" with fromHome false is added to the container. The page
 * closes on a "close" event-bus action; it first posts "main_select_org" when it was opened with
 * fromMessage set, then leaves with the bottom animations.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.binding.ContainerFragmentBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;

import event.EventBusHelper;
import event.EventMessage;

import router.Router;

/**
 * 单位选择
 *
 */
@Route(path = "/org/OrgListActivity")
public class OrgListActivity extends ZTBBaseLoadingPageActivity {

    ContainerFragmentBinding binding;
    @Autowired
    boolean fromMessage;

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected View getContentView() {
        binding = ContainerFragmentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        getTitleBar().setVisibility(View.GONE);
        showContent();
        // The router's navigation call returns the fragment instance here, so it is cast to
        // Fragment and added into fl_container.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container,
                (Fragment) Router.getInstance().build("/org/OrgListFragment").withBoolean("fromHome", false).navigation()).commit();
    }

    @Override
    public void initContract() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onEventBusDispose(String action, Bundle data) {
        if ("close".equals(action)) {
            if (fromMessage) {
//                从消息进入时通知首页选择单位
                EventBusHelper.getInstance().post(new EventMessage("main_select_org", null));
            }
            finish();
            // Called right after finish, so the bottom-out animation replaces the default exit
            // transition.
            overridePendingTransition(R.anim.anim_bottom_in, R.anim.anim_bottom_out);
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
