/*
 * Shows a searchable, letter-indexed list of platforms for an organization and lets the user pick
 * one. initView builds the adapter, the sticky category headers and the scroll helper;
 * initListener wires search and item taps, so it needs the adapter from initView. initData asks
 * PlatformSelectPresenter for the list, and the presenter calls back showPlatformInfo, which
 * regroups each result by letter, marks it against selectedPlatform, sorts it and shows it, or
 * shows an empty state instead. Confirming a tapped item hands off to PlatformSelectClickListener,
 * which reads the adapter through getAdapter.
 */
package com.norvatro.appsign.platform.mvp.view.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import cn.bingoogolapple.baseadapter.BGADivider;
import cn.bingoogolapple.baseadapter.BGARVVerticalScrollHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.contract.PlatformInfoBean;
import com.norvatro.appsign.common.widget.LetterIndexView;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.platform.R;
import com.norvatro.appsign.platform.mvp.model.PlatformSelectModel;
import com.norvatro.appsign.platform.mvp.presenter.PlatformSelectPresenter;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.LetterIndexer;
import app.select.SelectBinding;
import app.user.platform.PlatformView;

import listadapter.PlatformSelectAdapter;

import cn.bingoogolapple.baseadapter.BGADivider.SuspensionCategoryDelegate;

@Route(path = "/platform/PayPlatformSelectActivity")
public class PayPlatformSelectActivity extends ZTBBaseLoadingPageActivity<PlatformSelectPresenter>
        implements PlatformView {
    private SelectBinding binding;
    private PlatformSelectAdapter adapter;
    private BGARVVerticalScrollHelper scrollHelper;
    /**
     * Filled from the Intent by the generated ARouter injector; the value "-1" changes the request
     * type in initData.
     */
    @Autowired
    String orgId;
    /**
     * Previously chosen platform from the "platform" extra, possibly null; items with its platform
     * code are shown selected, and PlatformSelectClickListener overwrites it on confirm.
     */
    @Autowired
    PlatformInfoBean selectedPlatform;

    @Override
    public void showPlatformInfo(List<PlatformInfoBean> platformInfoBean) {
        showContent();
        // The empty state depends on the search box: blank text shows the generic no-data page,
        // otherwise a search-empty image and a message formatted with the trimmed keyword.
        if (platformInfoBean.size() == 0) {
            if (TextUtils.isEmpty(binding.etSearch.getText().toString().trim())) {
                binding.recyclerView.setVisibility(View.GONE);
                binding.emptyLayout.setVisibility(View.VISIBLE);
                binding.emptyPreview.setImageResource(com.norvatro.appsign.common.R.mipmap.widget_img_page_empty);
                binding.emptyText.setText(com.norvatro.appsign.common.R.string.no_data);
            } else {
                binding.recyclerView.setVisibility(View.GONE);
                binding.emptyLayout.setVisibility(View.VISIBLE);
                binding.emptyPreview.setImageResource(com.norvatro.appsign.common.R.mipmap.icon_search_empty);
                binding.emptyText.setText(getString(R.string.platform_not_search_platform, binding.etSearch.getText().toString().trim()));
            }
        } else {
            for (PlatformInfoBean bean : platformInfoBean) {
                // Uppercases the server letter and stores LetterIndexer's index letter for it;
                // getBelongLetter must not return null here.
                bean.setBelongLetter(LetterIndexer.getIndexLetter((bean.getBelongLetter().toUpperCase())));
                // Recently bought platforms are grouped under "*"
                if ("01".equals(bean.getIsBuyed())) {
                    bean.setBelongLetter("*");
                }
                // Re-marks the previous choice by platform code so it stays highlighted after
                // every reload, including search results.
                if (ObjectUtils.isNotEmpty(selectedPlatform)) {
                    if (bean.getPlatformCode().equals(selectedPlatform.getPlatformCode())) {
                        bean.setSelected(true);
                    }
                }
            }
            // Collections.sort is stable, so items sharing a letter keep the server's order.
            Collections.sort(platformInfoBean, new PlatformInfoComparator());
            adapter.setData(platformInfoBean);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.platform_select_platform);
    }

    @Override
    protected View getContentView() {
        binding = SelectBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new PlatformSelectPresenter(new PlatformSelectModel(), this);
    }

    @Override
    public void initData() {
        // Type is "00" only when orgId is "-1": orgId "-1" sends ("-1", keyword, "00"), and any
        // other id sends type "01".
        mPresenter.fetchPlatforms(orgId, binding.etSearch.getText().toString().trim(),
                "-1".equals(orgId) ? "00" : "01");
    }

    @Override
    public void initListener() {
        binding.etSearch.setOnKeyListener((v, keyCode, event) -> onSearchKey(v, keyCode, event));
        binding.etSearch.setHint(R.string.platform_please_input_platform_name);
        // Search runs after 500 ms without typing; skip(1) drops the first debounced event,
        // normally the current text RxTextView emits on subscription.
        com.jakewharton.rxbinding2.widget.RxTextView.textChangeEvents(binding.etSearch)
                .debounce(500, TimeUnit.MILLISECONDS)
                .skip(1)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent>() {
                    @Override
                    public void accept(com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent textChangeEvent) throws Exception {
                        // A debounced event can arrive after the activity is destroyed, so the
                        // reload is skipped then.
                        if (isDestroyed()) {
                            return;
                        }
                        initData();
                    }
                });
        // Requires the adapter, which initView creates.
        adapter.setOnRVItemClickListener(
                (ViewGroup v, View z, int position) -> showConfirmSelectDialog(v, z, position));
    }

    @Override
    public void initView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        adapter = new PlatformSelectAdapter(binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);
        binding.stickyIndex.setTipTv(binding.stickyTip);
        binding.stickyIndex.setDelegate(new LetterIndexView.Delegate() {
            @Override
            public void onLetterSelected(LetterIndexView letterIndexView, String str) {
                // getPositionForLetter returning -1 is treated as no item for that letter, and the
                // list is not scrolled.
                int position = adapter.getPositionForLetter(str.charAt(0));
                if (position != -1) {
                    // scrollHelper is assigned at the end of initView; this callback only reads it
                    // on a later tap.
                    scrollHelper.smoothScrollToPosition(position);
                }
            }
        });
        binding.stickyIndex.setVisibility(View.VISIBLE);

        SuspensionCategoryDelegate categoryDecoration = new SuspensionCategoryDelegate() {
            @Override
            protected String getCategoryName(int position) {
                // Recently bought items, stored under "*", get the platform_buy_recently label as
                // their header instead of the symbol.
                if ("*".equals(adapter.getItem(position).getBelongLetter())) {
                    return getString(R.string.platform_buy_recently);
                }
                return adapter.getItem(position).getBelongLetter();
            }

            @Override
            protected int getFirstVisibleItemPosition() {
                return scrollHelper.findFirstVisibleItemPosition();
            }

            @Override
            public void initCategoryAttr() {

            }

            @Override
            protected boolean isCategoryFistItem(int position) {
                return adapter.isCategoryFirstItem(position);
            }
        };
        // Dividers start at the first row and are indented by dp_80 on the left, and the same
        // decoration draws the sticky category headers.
        binding.recyclerView.addItemDecoration(BGADivider.newDrawableDivider(com.norvatro.appsign
                .common.R.drawable.shape_divider)
                .setStartSkipCount(0).setMarginLeftResource(com.norvatro.appsign.common.R.dimen.dp_80)
                .setMarginRightResource((com.norvatro.appsign.common.R.dimen.dp_0))
                .setDelegate(categoryDecoration));
        // Created after categoryDecoration so that scroll offsets use the same category header
        // height.
        scrollHelper = BGARVVerticalScrollHelper.newInstance(binding.recyclerView,
                new BGARVVerticalScrollHelper.SimpleDelegate() {
                    @Override
                    public int getCategoryHeight() {
                        return categoryDecoration.getCategoryHeight();
                    }
                });
    }

    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        // Reacts only to the Enter key-down, so one press triggers one reload rather than two;
        // returning false leaves the event unconsumed for the EditText.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            KeyboardUtils.hideSoftInput(this);
            initData();
        }
        return false;
    }

    /**
     * Only the positive button acts, through a PlatformSelectClickListener bound to the tapped
     * position; the negative button has no listener.
     */
    private void showConfirmSelectDialog(ViewGroup parent, View childView, int position) {
        new ZTBAlertDialog
                .AlertBuilder(mContext)
                .setTitle(com.norvatro.appsign.common.R.string.prompt)
                .setMessage(R.string.platform_select_tips)
                .setPositiveButton(R.string.platform_confrim, new PlatformSelectClickListener(this, position))
                .setNegativeButton(R.string.platform_select_again, null)
                .show();
    }

    /**
     * Lets package classes such as PlatformSelectClickListener reach the private adapter.
     */
    static PlatformSelectAdapter getAdapter(PayPlatformSelectActivity activity) {
        return activity.adapter;
    }

    // Orders recently bought ("*") first, "#" last, the rest alphabetically
    public class PlatformInfoComparator implements Comparator<PlatformInfoBean> {
        /**
         * Examples: "*" vs "#" gives -1 because the "*" checks come first; "#" vs "Z" gives 1; "b"
         * vs "A" compares "B" to "A" and is positive. A null on either side is a tie.
         */
        @Override
        public int compare(PlatformInfoBean o1, PlatformInfoBean o2) {
            if (o1 != null && o2 != null) {
                if("*".equals(o1.getBelongLetter()) && !"*".equals(o2.getBelongLetter())){
                    return -1;
                }
                if(!"*".equals(o1.getBelongLetter()) && "*".equals(o2.getBelongLetter())){
                    return 1;
                }
                if("#".equals(o1.getBelongLetter()) && !"#".equals(o2.getBelongLetter())){
                    return 1;
                }
                if(!"#".equals(o1.getBelongLetter()) && "#".equals(o2.getBelongLetter())){
                    return -1;
                }
                return o1.getBelongLetter().toUpperCase().compareTo(o2.getBelongLetter().toUpperCase());
            }
            return 0;
        }
    }
}
