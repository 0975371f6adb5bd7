/*
 * Shows an organization's authorization list as a tab pager holding exactly one
 * OrgAuthListFragment, with the mode chosen by isApply. Apply mode titles the page for
 * authorization, adds a position-0 tab and shows the bottom bar with the register and
 * valid-authorization buttons. Otherwise it shows the management tab at position 1. initView and
 * initListener both use binding, which getContentView creates. The adapter reads the outer
 * tabTitles and fragments lists, so initTabs must fill them before the pager is set up.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.org.binding.AuthorizationListBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ClickUtils;
import com.google.android.material.tabs.TabLayout;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.contract.PlatformInfoBean;
import com.norvatro.appsign.common.mvp.model.CommonModel;
import com.norvatro.appsign.common.mvp.presenter.CommonPresenter;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.org.mvp.view.fragment.OrgAuthListFragment;

import commonview.AboutUsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述    机构授权列表/ 机构授权管理入口
 */
@Route(path = "/org/OrgAuthorizationListActivity")
public class OrgAuthorizationListActivity extends ZTBBaseLoadingPageActivity<CommonPresenter> implements AboutUsView {
    /**
     * Passed into the fragment bundle and to both routes opened from here. initListener's
     * void-authorization click reads its orgId, so it must be non-null by then.
     */
    @Autowired
    OrgInfoBean orgInfo;
    @Autowired
    PlatformInfoBean platformInfo;
    @Autowired
    boolean fromScan;
    /**
     * true : 显示 机构授权
     * false: 显示授权管理
     */
    @Autowired
    boolean isApply;
    private AuthorizationListBinding binding;
    /**
     * Replaced by a fresh list in initTabs. It must stay the same length as tabTitles, because the
     * adapter indexes both with one position.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles;
    private AuthPagerAdapter pagerAdapter;

    @Override
    protected String getTitleText() {
        // Picks the title from the mode: org_auth when isApply is true, org_auth_manage otherwise.
        return getString(isApply ? R.string.org_auth : R.string.org_auth_manage);
    }

    @Override
    protected View getContentView() {
        binding = AuthorizationListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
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
        // Debounced, so quick repeated taps on the register button open the apply-seal page only
        // once.
        ClickUtils.applySingleDebouncing(binding.registerButton, this::navigateToApplySeal);

        // Unlike the register button, this listener is not debounced. It sends only the org id,
        // not the whole bean.
        binding.validAuthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance()
                        .build("/org/OrgApplyInvalidActivity")
                        .withString("orgId", orgInfo.getOrgId())
                        .navigation();
            }
        });
    }

    @Override
    public void initView() {
        // Order matters: initTabs sets the pager adapter, and initTabLayout's setupWithViewPager
        // builds its tabs from that adapter. Reversing the calls would leave the tab bar empty.
        initTabs();
        initTabLayout();
        showContent();

        // 申请模式下显示底部布局
        if (isApply) {
            // Only ever made visible here. In management mode the bottom bar keeps the visibility
            // set by its layout.
            binding.bottomLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initTabs() {
        tabTitles = new ArrayList<>();
        fragments = new ArrayList<>();
        // Either branch adds one title and one fragment. For example, apply mode gives the title
        // org_initiated_me and a bundle with position 0, while management mode gives
        // org_auth_manage and position 1.
        if (isApply) {
            tabTitles.add(getString(R.string.org_initiated_me));
            Bundle bundle = new Bundle();
            bundle.putSerializable("orgInfo", orgInfo);
            bundle.putInt("position", 0);
            fragments.add(OrgAuthListFragment.newInstance(bundle));

        } else {
            tabTitles.add(getString(R.string.org_auth_manage));
            Bundle bundle = new Bundle();
            bundle.putSerializable("orgInfo", orgInfo);
            bundle.putInt("position", 1);
            fragments.add(OrgAuthListFragment.newInstance(bundle));
        }


        binding.viewPager.setOffscreenPageLimit(1);
        pagerAdapter = new AuthPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Chooses visibility by comparing the selected tab's title text. The management
                // title hides the valid-authorization button and any other title shows it. The
                // check runs only when a page is selected, not at setup.
                if (getString(R.string.org_auth_manage).equals(tabTitles.get(position))) {
                    binding.validAuthButton.setVisibility(View.GONE);
                } else {
                    binding.validAuthButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initTabLayout() {
        // Fixed tabs use gray text when unselected and blue when selected, with a blue indicator.
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        binding.tabLayout.setTabTextColors(ContextCompat.getColor(this, com.norvatro.appsign.common.R.color.text_gray),
                ContextCompat.getColor(this, com.norvatro.appsign.common.R.color.blue_common));
        // 选中指示器的颜色
        binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, com.norvatro.appsign.common.R.color.blue_common));
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // 屏蔽tab长按显示toast
        int tabCount = binding.tabLayout.getTabCount();
        // Turns off long-press and clears the tooltip on every tab so no hint pops up.
        // setTooltipText exists only from API 26 (O), hence the version check.
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tabAt = binding.tabLayout.getTabAt(i);
            if (tabAt != null) {
                tabAt.view.setLongClickable(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tabAt.view.setTooltipText(null);
                }
            }
        }
    }

    /**
     * The clicked view is ignored. It passes orgInfo and platformInfo under the same "orgInfo" and
     * "platform" keys this activity itself is injected with.
     */
    private void navigateToApplySeal(View view) {
        ARouter.getInstance()
                .build("/org/OrgApplySealActivity")
                .withSerializable("orgInfo", orgInfo)
                .withSerializable("platform", platformInfo)
                .navigation();
    }

    /**
     * Serves pages straight from the outer lists on every call, so changing them alters what the
     * pager reports.
     */
    class AuthPagerAdapter extends FragmentPagerAdapter {
        public AuthPagerAdapter(FragmentManager fm) {
            // Behavior 1 is FragmentPagerAdapter's resume-only-current-fragment mode: only the
            // visible page's fragment reaches the resumed state.
            super(fm, 1);
        }

        @Override
        public int getCount() {
            // The page count follows tabTitles. getItem then indexes fragments, so a list shorter
            // than tabTitles would throw.
            return tabTitles.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }
    }

}
