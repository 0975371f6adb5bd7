/*
 * Shows operation records in a pager of ScanOperationFragment pages and offers a right-side drawer
 * for filtering them. With an orgInfo extra only the organization page exists and the tab strip is
 * hidden; without one there is an organization page and a person page. Opening the drawer asks the
 * current page's fragment for its temporary filter bean, and the drawer's type grid, member grid,
 * platform list and date pickers edit that bean in place. Confirm hands it back through the same
 * fragment's confirmFilter. The search box opens the search screen with the current page's org,
 * user type code and page kind.
 */
package com.norvatro.appsign.scan.mvp.view.activity.record;

import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseActivity;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.scan.R;
import com.norvatro.appsign.scan.bean.ScanOperationFilterBean;
import com.norvatro.appsign.scan.mvp.view.fragment.ScanOperationFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.scan.binding.OperationRecordBinding;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import router.Router;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.bigkoo.pickerview.view.TimePickerView;

/**
 * 操作记录
 */

@Route(path = "/scan/ScanOperationRecordActivity")
public class ScanOperationRecordActivity extends ZTBBaseActivity {


    OperationRecordBinding binding;
    /**
     * Index i here matches index i in pageTitles, and index 0 is always the organization page.
     * instantiateItem replaces entries with the fragments the manager actually attaches.
     */
    private List<ScanOperationFragment>   fragments       = new ArrayList<>();
    private FilterPagerAdapter            pagerAdapter;
    private List<String>                  pageTitles;
    /**
     * Starts at 0 and changes only in onPageSelected. It picks which fragment the filter, confirm
     * and search actions talk to.
     */
    private int                           currentPage;
    private TimePickerView                startTimePicker;
    private TimePickerView                endTimePicker;
    /**
     * Holds whatever the current fragment's syncTempFilter returned, and stays null until the
     * drawer is first opened. Grid taps, platform taps and the pickers mutate its selected lists
     * and time strings directly, so those edits stay in the fragment's object until confirm.
     */
    private ScanOperationFilterBean       filterBean;
    private PlatformAdapter               platformAdapter;

    /**
     * Its presence decides how many pages are built, whether tabs are shown, and whether the
     * member section can appear.
     */
    @Autowired
    OrgInfoBean orgInfo;

    @Override
    protected View getContentView() {
        // Every other method dereferences binding, so this must run before initView and
        // initListener.
        binding = OperationRecordBinding.inflate(getLayoutInflater());

        return binding.getRoot();
    }

    @Override
    public void initView() {

        binding.titleBar.getRightImageView().setImageResource(com.norvatro.appsign.common.R.mipmap.icon_filter);
        binding.drawerLayout.setLayoutMode(ViewGroup.LAYOUT_MODE_OPTICAL_BOUNDS);
        // The pager needs its adapter before initTabLayout, because setupWithViewPager creates the
        // tabs from the adapter's titles; in the other order the tab loop would find no tabs.
        // initRecyclerView creates platformAdapter, which the reset button later redraws.
        initViewPager();
        initTabLayout();
        initRecyclerView();
        // With an organization given there is only one page, so the tab strip would show a single
        // tab.
        if (orgInfo != null) {
            binding.tabLayout.setVisibility(View.GONE);

        }

    }

    private void initRecyclerView() {
        binding.platformList.setLayoutManager(new LinearLayoutManager(mContext));
        platformAdapter = new PlatformAdapter();
        binding.platformList.setAdapter(platformAdapter);
        // A tap toggles the platform in filterBean.selectedPlatform. Rows only receive items in
        // showPlatforms, which runs with a non-null filterBean.
        platformAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (filterBean.selectedPlatform.contains(platformAdapter.getItem(position))) {
                    filterBean.selectedPlatform.remove(platformAdapter.getItem(position));

                } else {
                    filterBean.selectedPlatform.add(platformAdapter.getItem(position));

                }

                // A full redraw is needed because convert derives each row's selected look from
                // selectedPlatform.
                platformAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        pageTitles = new ArrayList<>();

        pageTitles.add(getString(R.string.scan_org));
        if (orgInfo == null) {
            pageTitles.add(getString(R.string.scan_person));
        }
        fragments = new ArrayList<>();
        // The organization page gets isOrg=true and the orgInfo extra, which may be null.
        fragments.add((ScanOperationFragment) Router.getInstance()
                .build("/scan/ScanOperationFragment")
                .withBoolean("isOrg", true)
                .withSerializable("orgInfo", orgInfo)
                .navigation());
        if (orgInfo == null) {

            fragments.add((ScanOperationFragment) Router.getInstance()
                    .build("/scan/ScanOperationFragment")
                    .navigation());
        }

        // With at most two pages, a limit of 1 keeps both fragments alive while switching.
        binding.viewPager.setOffscreenPageLimit(1);
        pagerAdapter = new FilterPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Clearing runs on the newly shown page each time it is selected. For example, a
                // filter set on the person page is dropped after visiting the organization page
                // and returning.
                currentPage = position;
                fragments.get(currentPage).clearFilter();

            }
        });
    }

    /**
     * 初始化TabLayout
     */
    private void initTabLayout() {
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        binding.tabLayout.setTabTextColors(ContextCompat.getColor(this, com.norvatro.appsign.common.R.color.text_gray),
                ContextCompat.getColor(this, com.norvatro.appsign.common.R.color.blue_common));
        binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, com.norvatro.appsign.common.R.color.blue_common));
        // This creates one tab per adapter page, labelled by getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = binding.tabLayout.getTabAt(i);
            if (tabAt != null) {
                // Tooltips exist from API 26. Together with disabling long clicks, this makes a
                // long press on a tab do nothing.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    tabAt.view.setTooltipText(null);
                }
                tabAt.view.setLongClickable(false);
            }

        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initContract() {

    }

    @Override
    public void initListener() {
        binding.titleBar.getRightImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshFilter();
            }
        });
        // Reset does nothing until a filter has been loaded. The grid views are found by the beans
        // set as their tags in showOperationTypes and showOrgMembers, so deselecting must happen
        // before the lists are cleared.
        binding.resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (filterBean == null) {
                    return;
                }
                for (ScanOperationFilterBean.ListOperationTypeBean typeBean : filterBean.selectedOperationType) {

                    binding.operationTypeGrid.findViewWithTag(typeBean).setSelected(false);
                }
                for (ScanOperationFilterBean.ListOrgMemberBean typeBean : filterBean.selectedOrgMember) {

                    binding.memberGrid.findViewWithTag(typeBean).setSelected(false);
                }
                filterBean.endTime = null;
                filterBean.startTime = null;
                binding.startTimeText.setText("");
                binding.endTimeText.setText("");
                // Clearing comes after the loops because the loops iterate these same lists.
                filterBean.selectedOrgMember.clear();
                filterBean.selectedPlatform.clear();
                filterBean.selectedOperationType.clear();
                platformAdapter.notifyDataSetChanged();

            }
        });
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a loaded filter there is nothing to apply, so the drawer just closes.
                if (filterBean == null) {
                    binding.drawerLayout.closeDrawer(Gravity.RIGHT);
                    return;
                }
                // Both strings are "yyyy-MM-dd". An end day earlier than the start day shows a
                // message and keeps the drawer open; equal days pass because the test is strict.
                // The check is skipped when either day is unset.
                if (filterBean.endTime != null && filterBean.startTime != null && TimeUtils.string2Millis(filterBean.endTime, "yyyy-MM-dd") < TimeUtils.string2Millis(filterBean.startTime, "yyyy-MM-dd")) {

                    showMessage(getString(R.string.scan_endtime_big_starttime));
                    return;
                }
                fragments.get(currentPage).confirmFilter();
                binding.drawerLayout.closeDrawer(Gravity.RIGHT);

            }
        });
        binding.startTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showStartTimePicker();
            }
        });
        binding.endTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEndTimePicker();
            }
        });
        binding.searchEditText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // isOrg is true only for page 0, the organization page.
                Router.getInstance().build("/scan/ScanOperationSearchActivity")
                        .withSerializable("orgInfo", fragments.get(currentPage).getSelectedOrg())
                        .withString("dataType", fragments.get(currentPage).getUserTypeCode())
                        .withBoolean("isOrg", currentPage == 0)
                        .navigation();
            }
        });

    }

    /**
     * 刷新加载筛选数据
     */
    private void refreshFilter() {
        // All three sections are hidden first so that sections from a previous opening don't
        // linger. When the fragment returns null, the drawer still opens with every section
        // hidden.
        filterBean = fragments.get(currentPage).syncTempFilter();
        binding.drawerLayout.openDrawer(Gravity.RIGHT);
        binding.operationLayout.setVisibility(View.GONE);
        binding.memberLayout.setVisibility(View.GONE);
        binding.platformLayout.setVisibility(View.GONE);
        if (filterBean == null) {
            return;
        }
        showFilter();


    }

    /**
     * Each section appears only when its source list is non-empty. Members additionally require an
     * orgInfo. A null time string leaves its field empty.
     */
    private void showFilter() {
        if (filterBean.getListOperationType() != null && filterBean.getListOperationType().size() > 0) {
            showOperationTypes();

        }
        if (filterBean.getListPlatformInfo() != null && filterBean.getListPlatformInfo().size() > 0) {
            showPlatforms();

        }


        if (filterBean.getListOrgMember() != null && filterBean.getListOrgMember().size() > 0 && orgInfo != null) {
            showOrgMembers();

        }
        binding.startTimeText.setText(filterBean.startTime);
        binding.endTimeText.setText(filterBean.endTime);
    }

    /**
     * 操作类型
     */
    private void showOperationTypes() {
        binding.operationLayout.setVisibility(View.VISIBLE);
        // The grid is rebuilt from scratch on every opening. Each view's tag is its bean, which
        // reset uses to find it. The initial selected state comes from selectedOperationType, and
        // a tap toggles the list and the view together; contains and remove follow the bean's
        // equals.
        binding.operationTypeGrid.removeAllViews();
        for (final ScanOperationFilterBean.ListOperationTypeBean operationType : filterBean.getListOperationType()) {

            View typeView = View.inflate(mContext, R.layout.scan_item_operation_type, null);
            TextView tv_type_name = (TextView) typeView.findViewById(R.id.tv_type_name);
            tv_type_name.setText(operationType.getDictValue());
            typeView.setTag(operationType);
            binding.operationTypeGrid.addView(typeView);
            if (filterBean.selectedOperationType.contains(operationType)) {
                typeView.setSelected(true);
            }
            typeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (filterBean.selectedOperationType.contains(operationType)) {
                        filterBean.selectedOperationType.remove(operationType);
                        typeView.setSelected(false);
                    } else {
                        filterBean.selectedOperationType.add(operationType);
                        typeView.setSelected(true);

                    }

                }
            });

        }
    }

    /**
     * Works like showOperationTypes but over selectedOrgMember. It reuses the same item layout,
     * labelled with each member's real name.
     */
    private void showOrgMembers() {
        binding.memberLayout.setVisibility(View.VISIBLE);
        binding.memberGrid.removeAllViews();
        for (final ScanOperationFilterBean.ListOrgMemberBean orgMember : filterBean.getListOrgMember()) {
            View memberView = View.inflate(mContext, R.layout.scan_item_operation_type, null);
            TextView tv_type_name = memberView.findViewById(R.id.tv_type_name);
            tv_type_name.setText(orgMember.getRealName());
            memberView.setTag(orgMember);
            binding.memberGrid.addView(memberView);
            if (filterBean.selectedOrgMember.contains(orgMember)) {
                memberView.setSelected(true);
            }
            memberView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (filterBean.selectedOrgMember.contains(orgMember)) {
                        filterBean.selectedOrgMember.remove(orgMember);
                        memberView.setSelected(false);
                    } else {
                        filterBean.selectedOrgMember.add(orgMember);
                        memberView.setSelected(true);

                    }

                }
            });
        }

    }

    /**
     * 操作的应用平台
     */
    private void showPlatforms() {

        binding.platformLayout.setVisibility(View.VISIBLE);
        // Only the data is handed over here; each row's selected look is decided in
        // PlatformAdapter.convert.
        platformAdapter.setNewData(filterBean.getListPlatformInfo());

    }

    /**
     * 显示时间选择器
     */
    private void showStartTimePicker() {
        // The picker is built once and reused. Its listener reads the filterBean field at
        // selection time, so the chosen day goes into whichever bean is loaded then, while the
        // text field updates even when none is loaded.
        if (startTimePicker == null) {


            startTimePicker = new TimePickerBuilder(mContext,
                    new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {

                            if (filterBean != null) {
                                filterBean.startTime = TimeUtils.date2String(date, "yyyy-MM-dd");
                            }
                            binding.startTimeText.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
                        }
                    })
                    .setCancelColor(ContextCompat.getColor(this, com.norvatro.appsign.common.R.color.black))
                    .setSubmitText(getString(com.norvatro.appsign.common.R.string.confirm))
                    .setSubmitColor(ContextCompat.getColor(this, com.norvatro.appsign.common.R.color.blue_common))
                    .setContentTextSize(18)
                    .setTitleSize(18)
                    .setTitleText(getString(R.string.scan_please_select_starttime))
                    .setOutSideCancelable(true)
                    .isCyclic(false)
                    .setTitleColor(Color.BLACK)
                    .isCenterLabel(false)
                    .build();
        }

        startTimePicker.show();
    }

    /**
     * 显示时间选择器
     */
    private void showEndTimePicker() {
        // Same lazy, reused build as the start picker, but it writes endTime and also sets an
        // explicit cancel label.
        if (endTimePicker == null) {


            endTimePicker = new TimePickerBuilder(mContext,
                    new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {

                            if (filterBean != null) {
                                filterBean.endTime = TimeUtils.date2String(date, "yyyy-MM-dd");
                            }
                            binding.endTimeText.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
                        }
                    })
                    .setCancelText(getString(com.norvatro.appsign.common.R.string.cancel))
                    .setCancelColor(ContextCompat.getColor(this, com.norvatro.appsign.common.R.color.black))
                    .setSubmitText(getString(com.norvatro.appsign.common.R.string.confirm))
                    .setSubmitColor(ContextCompat.getColor(this, com.norvatro.appsign.common.R.color.blue_common))
                    .setContentTextSize(18)
                    .setTitleSize(18)
                    .setTitleText(getString(R.string.scan_please_select_endtime))
                    .setOutSideCancelable(true)
                    .isCyclic(false)
                    .setTitleColor(Color.BLACK)
                    .isCenterLabel(false)
                    .build();
        }

        endTimePicker.show();
    }

    class FilterPagerAdapter extends FragmentPagerAdapter {

        public FilterPagerAdapter(FragmentManager fm) {
            // With this behaviour only the visible page's fragment is resumed; the other stays
            // started.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After recreation the fragment manager hands back the restored fragment instead of
            // calling getItem, so the list is pointed at whichever fragment is actually attached.
            ScanOperationFragment fragment = (ScanOperationFragment) super.instantiateItem(container, position);
            // Keeping the list in step means clearFilter, syncTempFilter and confirmFilter reach
            // the attached instance.
            fragments.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            // This is 1 with an organization and 2 without.
            return fragments.size();
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles.get(position);
        }
    }

    class PlatformAdapter extends BaseQuickAdapter<ScanOperationFilterBean.ListPlatformInfoBean, BaseViewHolder> {


        public PlatformAdapter() {
            super(R.layout.scan_item_record_platform);
        }

        @Override
        protected void convert(BaseViewHolder helper, ScanOperationFilterBean.ListPlatformInfoBean item) {
            helper.setText(R.id.tv_platform, item.getPlatformName());
            // filterBean is read at bind time, so every redraw reflects the current selection.
            helper.itemView.setSelected(filterBean.selectedPlatform.contains(item));
        }
    }
}
