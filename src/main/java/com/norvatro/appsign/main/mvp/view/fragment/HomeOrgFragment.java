/*
 * Hosts two child pages, an organization home and an organization list, and shows one at a time by
 * showing and hiding them in a child container. Which page shows is decided on resume and when
 * this fragment becomes visible, based on whether AppHelper holds an org id. Later, the EventBus
 * events "select_org_home" and "exit_org_home" switch pages. currentFragment tracks the visible
 * child across all of these paths.
 */
package com.norvatro.appsign.main.mvp.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.binding.ContainerFragmentBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.view.fragment.ZTBBaseLoadingPageFragment;
import com.norvatro.appsign.main.mvp.model.HomeOrgModel;
import com.norvatro.appsign.main.mvp.presenter.HomeOrgPresenter;

import app.AppHelper;

import contract.HomeOrgView;

@Route(path = "/main/HomeOrgFragment")
public class HomeOrgFragment extends ZTBBaseLoadingPageFragment<HomeOrgPresenter> implements HomeOrgView {

    Fragment orgFragment;
    Fragment orgListFragment;
    /**
     * Null until the first switch. Every switch goes through switchFragment, which keeps this
     * equal to the last page asked for.
     */
    Fragment currentFragment;

    ContainerFragmentBinding binding;

    /**
     * A call for the page already shown does nothing. A page is added to the container the first
     * time it is used and only shown after that, so each child is created once and keeps its
     * state.
     */
    private void switchFragment(Fragment fragment) {
        if (fragment == currentFragment) {
            return;
        }
        FragmentTransaction t = getChildFragmentManager().beginTransaction();
        if (fragment.isAdded()) {
            t.show(fragment);
        } else {
            t.add(R.id.fl_container, fragment);
        }
        if (currentFragment != null) {
            if (currentFragment == orgListFragment) {
                //Delay hiding org list, otherwise, there is a waiting time for displaying org home page
                binding.getRoot().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded() && currentFragment != orgListFragment) {
                            getChildFragmentManager().beginTransaction().hide(orgListFragment).commit();
                        }
                    }
                }, 300);
            } else {
                t.hide(currentFragment);
            }

        }
        t.commit();
        currentFragment = fragment;
    }


    @Override
    protected View getContentView() {
        binding = ContainerFragmentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    public void initContract() {
        presenter = new HomeOrgPresenter(new HomeOrgModel(), this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        // Both children are created here through ARouter but are attached only when switchFragment
        // first picks them. The list is told that it was opened from home.
        orgFragment = (Fragment) ARouter.getInstance().build("/org/OrgFragment").navigation();
        orgListFragment = (Fragment) ARouter.getInstance().build("/org/OrgListFragment").withBoolean("fromHome",true).navigation();
        getTitleBar().setVisibility(View.GONE);
        showContent();
    }

    @Override
    protected void onEventReceived(String eventType, Bundle bundle) {
        if ("select_org_home".equals(eventType)) {
            switchFragment(orgFragment);
        } else if ("exit_org_home".equals(eventType)) {
            switchFragment(orgListFragment);
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The super call is skipped. Hiding a parent does not notify its children, so the change
        // is passed on to whichever child is current after any switch.
        if (!hidden) {
            if (TextUtils.isEmpty(AppHelper.getOrgId(context))) {
                //No organization selected: show the org list
                switchFragment(orgListFragment);
            } else {
                switchFragment(orgFragment);
            }
        }
        if (currentFragment != null && currentFragment.isAdded()) {
            currentFragment.onHiddenChanged(hidden);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(AppHelper.getOrgId(context))) {
            //No organization selected: show the org list
            switchFragment(orgListFragment);
        } else {
            switchFragment(orgFragment);
        }
    }
}
