/*
 * Lets the user search organisations by name and act on a chosen result. Typed text reaches
 * OrgSearchPresenter.searchOrgList either on Enter or after a 500 ms debounce, once at least three
 * characters are present. The presenter answers through showOrgInfoList, which refills the shared
 * orgList shown by the adapter and switches between the result list and an empty-state layout.
 * Tapping a row stores it in selectedOrg and asks the presenter about it. showOrgInfo forwards
 * selectedOrg rather than the object it receives, so the tap must set it first. initView must run
 * before initListener, because the listener setup uses the adapter that initView creates.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.org.binding.SearchBinding;
import app.util.ClickThrottle;
import app.org.api2.OrgInfoListView2;
import event.EventMessage;
import app.AppHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.org.mvp.model.OrgSearchModel;
import com.norvatro.appsign.org.mvp.presenter.OrgSearchPresenter;
import com.norvatro.appsign.org.mvp.view.adapter.OrgSearchAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/org/OrgSearchActivity")
public class OrgSearchActivity extends ZTBBaseLoadingPageActivity<OrgSearchPresenter> implements OrgInfoListView2 {

    /**
     * Created in getContentView, and every other method reads its views through it, so none of
     * them may run before the content view is built.
     */
    private SearchBinding searchBinding;

    /**
     * Handed to the adapter in initView, and refilled in place by showOrgInfoList rather than
     * replaced, so the adapter keeps seeing the same list object.
     */
    private List<OrgInfoBean> orgList = new ArrayList<>();
    private OrgSearchAdapter searchAdapter;

    /**
     * The row tapped last; showOrgInfo passes this to the next screen, not the bean the presenter
     * returns.
     */
    private OrgInfoBean selectedOrg;

    /**
     * Only the ACTION_DOWN of Enter acts, so releasing the key does not search a second time.
     * Returning false leaves the event unconsumed, so the field's default key handling still runs.
     */
    private boolean onSearchKey(View view, int i, KeyEvent keyEvent) {
        if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            KeyboardUtils.hideSoftInput(OrgSearchActivity.this);
            // Here the length is taken without trimming, while the text watcher trims before
            // checking. For example, "ab" shows the too-short message, and "" clears the list.
            if (searchBinding.search.getText().toString().length() >= 3) {
                mPresenter.searchOrgList(searchBinding.search.getText().toString());
            } else {
                // The text is non-empty but shorter than three characters: show the empty layout
                // with the too-short hint and hide the register link, which showOrgInfoList shows
                // only for a real empty result.
                if (!searchBinding.search.getText().toString().isEmpty()) {
                    searchBinding.orgListLayout.setVisibility(View.GONE);
                    searchBinding.emptyLayout.setVisibility(View.VISIBLE);
                    searchBinding.registerText.setVisibility(View.GONE);
                    searchBinding.emptyText.setText(R.string.org_enter_short);
                } else {
                    // The field is empty: drop the old results and hide the list without showing
                    // the empty layout.
                    orgList.clear();
                    searchBinding.orgListLayout.setVisibility(View.GONE);
                }
            }
        }
        return false;
    }

    private void onOrgItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Taps that ClickThrottle reports as rapid are ignored entirely, including the update of
        // selectedOrg.
        if (!ClickThrottle.isRapidClick()) {
            selectedOrg = searchAdapter.getItem(i);
            // A register status of "00" goes to searchOrg. Any other value, including null, goes
            // to findOrgDetail with the same org id.
            if ("00".equals(searchAdapter.getItem(i).getRegisterStatus())) {
                mPresenter.searchOrg(searchAdapter.getItem(i).getOrgId());
            } else {
                mPresenter.findOrgDetail(searchAdapter.getItem(i).getOrgId());
            }
        }
    }

    /**
     * Opens the same registration route as the footer link in showOrgInfoList.
     */
    private static void onRegisterButtonClick(View view) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/org/OrgRegisterActivity").navigation();
    }

    /**
     * 底部页脚的注册点击事件
     *
     * @param view view
     */
    private static void onFooterRegisterClick(View view) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/org/OrgRegisterActivity").navigation();
    }

    @Override
    public void showOrgInfoList(List<OrgInfoBean> lists) {
        orgList.clear();
        orgList.addAll(lists);
        searchAdapter.notifyDataSetChanged();

        if (orgList.size() == 0) {
            searchBinding.orgListLayout.setVisibility(View.GONE);
            searchBinding.emptyLayout.setVisibility(View.VISIBLE);
            searchBinding.registerText.setVisibility(View.VISIBLE);
            searchBinding.emptyText.setText(getString(R.string.org_search_no_data, searchBinding.search.getText().toString().trim()));
        } else {
            searchBinding.orgListLayout.setVisibility(View.VISIBLE);
            searchBinding.emptyLayout.setVisibility(View.GONE);

            //设置footerView视图
            View footerView = View.inflate(mContext, R.layout.org_footer_search, null);
            // Inflating with a null parent leaves the footer without layout params, so full width
            // and wrap height are set here.
            footerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView tipsText = footerView.findViewById(R.id.tvTips);
            // The footer tip depends on the count. With 19 rows, it shows org_not_found_click and
            // a visible, clickable register link; with 20 or more, it shows
            // org_not_found_enter_more and hides the link.
            if (orgList.size() < 20) {
                tipsText.setText(R.string.org_not_found_click);
                footerView.findViewById(R.id.tvRegisterNew).setVisibility(View.VISIBLE);
                footerView.findViewById(R.id.tvRegisterNew).setOnClickListener(OrgSearchActivity::onFooterRegisterClick);
            } else {
                tipsText.setText(R.string.org_not_found_enter_more);
                footerView.findViewById(R.id.tvRegisterNew).setVisibility(View.GONE);
            }
            searchAdapter.setFooterView(footerView);
        }
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.org_join);
    }

    /**
     * 判断组织是否加入
     * @param org org
     */
    @Override
    public void showOrgInfo(OrgInfoBean org) {
        if ("00".equals(org.getIsJoin())) {//未加入
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/org/OrgDetailActivity").withSerializable("orgInfo", selectedOrg).navigation();

        } else if ("01".equals(org.getIsJoin())) {//已加入
            new ZTBAlertDialog.AlertBuilder(this)
                    .setTitle(getString(com.norvatro.appsign.common.R.string.prompt))
                    .setMessage(R.string.org_already_join)
                    .setPositiveButton(getString(com.norvatro.appsign.common.R.string.confirm), null)
                    .show();
        } else {
            // This branch handles any isJoin value other than "00" or "01", including null. It
            // opens the join-review screen with selectedOrg, then closes the guide screen and this
            // one, so Back does not return to the search.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/org/OrgJoinReviewActivity").withSerializable("orgInfo", selectedOrg).navigation();
            //如果是从注册引到页面跳过来的话，那么就关闭注册引导页面
            ActivityUtils.finishActivity(OrgRegisterGuideActivity.class);
            finish();
        }
    }

    @Override
    public void showOrgInfoDetail(OrgInfoBean org) {
        ZTBServiceProvider.getInstance().getOrgService().setCurrentOrg(org);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch down outside the focused edit text the keyboard is hidden. The event
        // always continues to super, so taps on rows and buttons still work.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (AppHelper.isTouchOutsideEditText(getCurrentFocus(), ev)) {
                KeyboardUtils.hideSoftInput(OrgSearchActivity.this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage eventMessage) {
        if ("register".equals(eventMessage.getType())) {//已经完成组织注册，关闭
            finish();
        }
    }

    @Override
    protected View getContentView() {
        searchBinding = SearchBinding.inflate(getLayoutInflater());
        return searchBinding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new OrgSearchPresenter(new OrgSearchModel(), this);
    }

    @Override
    public void initListener() {
        searchBinding.search.setOnKeyListener(this::onSearchKey);

        // RxTextView emits the field's current text on subscription. skip(1) drops the first value
        // that survives the debounce, normally that initial text, so attaching the listener alone
        // does not search.
        com.jakewharton.rxbinding2.widget.RxTextView.textChangeEvents(searchBinding.search)
                .debounce(500, TimeUnit.MILLISECONDS) // 防抖显示500ms内没有重新输入的文本才会显示
                .skip(1) // 跳过一个值
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent>() {
                    @Override
                    public void accept(com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent textViewAfterTextChangeEvent) throws Exception {
                        // The subscription is not disposed in this class, so the isDestroyed check
                        // stops searches after the activity is gone. The length test uses trimmed
                        // text, but the untrimmed text is what gets sent.
                        if (!isDestroyed() && textViewAfterTextChangeEvent.text().toString().trim().length() >= 3) {
                            mPresenter.searchOrgList(textViewAfterTextChangeEvent.text().toString());
                        }
                    }
                });

        // searchAdapter is null until initView has run.
        searchAdapter.setOnItemClickListener(this::onOrgItemClick);
        searchBinding.registerText.setOnClickListener(OrgSearchActivity::onRegisterButtonClick);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The loading page is switched to content at once, because nothing is fetched until the
        // user types.
        showContent();

        searchBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        searchAdapter = new OrgSearchAdapter(orgList);
        searchBinding.recycler.setAdapter(searchAdapter);

        // Focus and the keyboard request wait 500 ms after posting, so they act on a field that is
        // already attached and laid out.
        searchBinding.search.postDelayed(new Runnable() {
            @Override
            public void run() {
                searchBinding.search.setFocusable(true);
                searchBinding.search.setFocusableInTouchMode(true);
                searchBinding.search.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(searchBinding.search, 0);
            }
        }, 500);
    }
}
