/*
 * Shows a searchable, letter-indexed list of platforms and reports the one the user picks.
 * initView builds the adapter, the sticky category headers and the scroll helper, and initListener
 * relies on that adapter, so the adapter must exist before listeners are wired. Each search runs
 * through the presenter: at start, on Enter, and after typing pauses. The presenter answers
 * through showPlatformInfo, which tags each item with its index letter, marks the current
 * selection, sorts the list and shows it. A click marks the chosen row, posts a "select_platform"
 * event carrying it and closes the screen.
 */
package com.norvatro.appsign.platform.mvp.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import cn.bingoogolapple.baseadapter.BGADivider;
import cn.bingoogolapple.baseadapter.BGARVVerticalScrollHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.contract.PlatformInfoBean;
import com.norvatro.appsign.common.widget.LetterIndexView;
import com.norvatro.appsign.platform.mvp.model.PlatformSelectModel;
import com.norvatro.appsign.platform.mvp.presenter.PlatformSelectPresenter;

import app.LetterIndexer;
import cn.bingoogolapple.baseadapter.BGADivider.SuspensionCategoryDelegate;
import event.EventBusHelper;
import event.EventMessage;
import io.reactivex.functions.Consumer;
import listadapter.PlatformSelectAdapter;
import app.user.platform.PlatformView;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;
import com.jakewharton.rxbinding2.widget.RxTextView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.select.SelectBinding;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/platform/PlatformSelectActivity")
public class PlatformSelectActivity extends ZTBBaseLoadingPageActivity<PlatformSelectPresenter> implements PlatformView {

    /**
     * The platform already chosen when the screen opens, or null; showPlatformInfo uses it to
     * pre-mark the matching row, and an item click overwrites it.
     */
    @Autowired(name = "platform")
    PlatformInfoBean platformInfo;

    SelectBinding binding;

    private PlatformSelectAdapter adapter;

    /**
     * Assigned at the end of initView; the letter index and the header delegate use it only on
     * touch and during drawing, which come after initView.
     */
    private BGARVVerticalScrollHelper scrollHelper;

    @Override
    protected String getTitleText() {
        return getString(com.norvatro.appsign.platform.R.string.platform_select_platform);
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
        // Trims the box text before searching, so a query of only spaces is sent as an empty
        // string.
        mPresenter.searchPlatforms(binding.etSearch.getText().toString().trim());
    }

    @Override
    public void initListener() {
        //键盘搜索回车
        binding.etSearch.setOnKeyListener((view, keyCode, event) -> handleSearchKey(view, keyCode, event));
        //设置输入监听搜索
        binding.etSearch.setHint(com.norvatro.appsign.platform.R.string.platform_please_input_platform_name);
        // RxBinding emits the current text as soon as this subscribes, and skip(1) drops that
        // emission so it does not repeat the search from initData. debounce then fires once per
        // pause, so typing "ab" and stopping for 500 ms sends a single search for "ab".
        RxTextView.afterTextChangeEvents(binding.etSearch).debounce(500L, TimeUnit.MILLISECONDS)
                .skip(1L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void accept(TextViewAfterTextChangeEvent textChangeEvent) throws Exception {
                        // The debounced event can arrive after the screen has closed, and then no
                        // search is started.
                        if (!PlatformSelectActivity.this.isDestroyed()) {
                            initData();
                        }
                    }
                });
        adapter.setOnRVItemClickListener((parent, itemView, position) -> {
            platformInfo = adapter.getItem(position);
            List<PlatformInfoBean> oldList = adapter.getData();
            for (PlatformInfoBean platformInfoBean : oldList) {
                // Rows are matched by platformCode, so every row sharing the clicked code ends up
                // selected and all the others are cleared.
                if (platformInfoBean.getPlatformCode().equals(platformInfo.getPlatformCode())) {
                    platformInfoBean.setSelected(true);
                } else {
                    platformInfoBean.setSelected(false);
                }
            }
            adapter.notifyDataSetChanged();
            Bundle bundle = new Bundle();
            bundle.putSerializable("platform", platformInfo);
            // Listeners receive the chosen platform under the key "platform" inside a
            // "select_platform" event.
            EventBusHelper.getDefault().post(new EventMessage("select_platform", bundle));
            finish();
        });
    }

    @Override
    public void initView() {
        // Pans the window instead of resizing it when the keyboard opens, so the list and the
        // letter index keep their size.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        adapter = new PlatformSelectAdapter(binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);
        binding.stickyIndex.setTipTv(binding.stickyTip);
        binding.stickyIndex.setDelegate(new LetterIndexView.Delegate() {
            @Override
            public void onLetterSelected(LetterIndexView view, String letter) {
                int position = adapter.getPositionForLetter(letter.charAt(0));
                // getPositionForLetter returns -1 when no row has that letter, and the list then
                // stays where it is.
                if (position != -1) {
                    scrollHelper.smoothScrollToPosition(position);
                }
            }
        });
        // 设置LetterIndexView显示
        binding.stickyIndex.setVisibility(View.VISIBLE);
        // Supplies the sticky header text for each row; the recently bought group, tagged "*",
        // shows a localized label instead of the symbol.
        SuspensionCategoryDelegate categoryDecoration = new SuspensionCategoryDelegate() {
            @Override
            protected String getCategoryName(int position) {
                if ("*".equals(adapter.getItem(position).getBelongLetter())) {
                    return PlatformSelectActivity.this.getString(com.norvatro.appsign.platform.R.string.platform_buy_recently);
                }
                return adapter.getItem(position).getBelongLetter();
            }

            @Override
            protected int getFirstVisibleItemPosition() {
                return scrollHelper.findFirstVisibleItemPosition();
            }

            @Override
            protected boolean isCategoryFistItem(int position) {
                return adapter.isCategoryFirstItem(position);
            }

            @Override
            public void initCategoryAttr() {
            }
        };
        // Draws dividers inset 80dp on the left, starting from the first row, and hands
        // categoryDecoration to the divider so it draws the group headers.
        binding.recyclerView.addItemDecoration(BGADivider.newDrawableDivider(R.drawable.shape_divider).setStartSkipCount(0).setMarginLeftResource(R.dimen.dp_80).setMarginRightResource(R.dimen.dp_0).setDelegate(categoryDecoration));
        // Created after categoryDecoration because the helper reads its header height from that
        // decoration.
        scrollHelper = BGARVVerticalScrollHelper.newInstance(binding.recyclerView, new BGARVVerticalScrollHelper.SimpleDelegate() {
            @Override
            public int getCategoryHeight() {
                return categoryDecoration.getCategoryHeight();
            }
        });
    }

    /**
     * 处理输入监听点击
     */
    private boolean handleSearchKey(View view, int keyCode, KeyEvent event) {
        // 66 is KeyEvent.KEYCODE_ENTER. Only ACTION_DOWN is handled, so one press of Enter
        // searches once rather than on both down and up.
        if (keyCode == 66 && event.getAction() == KeyEvent.ACTION_DOWN) {
            KeyboardUtils.hideSoftInput(PlatformSelectActivity.this);
            initData();//搜索
        }
        // Returning false lets the EditText still process the key itself.
        return false;
    }

    @Override
    public void showPlatformInfo(List<PlatformInfoBean> list) {
        showContent();
        // An empty result shows one of two empty states: a blank query shows the generic no-data
        // page, and a non-blank query shows the search-empty image with the query inserted into
        // the message.
        if (list.size() == 0) {
            if (TextUtils.isEmpty(binding.etSearch.getText().toString().trim())) {
                binding.recyclerView.setVisibility(View.GONE);
                binding.emptyLayout.setVisibility(View.VISIBLE);
                binding.emptyPreview.setImageResource(R.mipmap.widget_img_page_empty);
                binding.emptyText.setText(R.string.no_data);
            } else {
                binding.recyclerView.setVisibility(View.GONE);
                binding.emptyLayout.setVisibility(View.VISIBLE);
                binding.emptyPreview.setImageResource(R.mipmap.icon_search_empty);
                binding.emptyText.setText(getString(com.norvatro.appsign.platform.R.string.platform_not_search_platform, binding.etSearch.getText().toString().trim()));
            }
            // The adapter keeps the previous results; they are hidden but not cleared.
            return;
        }

        for (PlatformInfoBean platformInfoBean : list) {
            // Normalizes the server's letter through LetterIndexer after uppercasing it, so the
            // grouping and the comparator see one form.
            platformInfoBean.setBelongLetter(LetterIndexer.getIndexLetter(platformInfoBean.getBelongLetter().toUpperCase()));
            // A purchased item, marked "01", is moved to the "*" group. For example, "Alpha" with
            // isBuyed "01" gets "*" instead of "A", sorts to the top and appears under the
            // recently-bought label.
            if ("01".equals(platformInfoBean.getIsBuyed())) {
                platformInfoBean.setBelongLetter("*");
            }
            // ObjectUtils.isNotEmpty is false for null, so with no preselected platform no row is
            // marked.
            if (ObjectUtils.isNotEmpty(platformInfo)) {
                if (platformInfoBean.getPlatformCode().equals(platformInfo.getPlatformCode())) {
                    platformInfoBean.setSelected(true);
                }
            }
        }

        // Collections.sort is stable, so rows within one letter keep the order the server sent.
        Collections.sort(list, new BelongLetterComparator());
        adapter.setData(list);
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.emptyLayout.setVisibility(View.GONE);
    }

    /**
     * Orders the groups with "*" first, "#" last and all other letters alphabetically, so the
     * letters ["B","#","*","A"] sort to ["*","A","B","#"].
     */
    public class BelongLetterComparator implements Comparator<PlatformInfoBean> {
        @Override
        public int compare(PlatformInfoBean lhs, PlatformInfoBean rhs) {
            // A null item compares as equal to anything, so it stays where the stable sort leaves
            // it.
            if (lhs == null || rhs == null) {
                return 0;
            }
            if ("*".equals(lhs.getBelongLetter()) && !"*".equals(rhs.getBelongLetter())) {
                return -1;
            } else if (!"*".equals(lhs.getBelongLetter()) && "*".equals(rhs.getBelongLetter())) {
                return 1;
            }
            if ("#".equals(lhs.getBelongLetter()) && !"#".equals(rhs.getBelongLetter())) {
                return 1;
            } else if (!"#".equals(lhs.getBelongLetter()) && "#".equals(rhs.getBelongLetter())) {
                return -1;
            }

            // Reached when both items are in the same special group or both are ordinary; the
            // uppercase conversion means "a" and "A" compare as equal.
            String lhsTmpBelongLetter = lhs.getBelongLetter().toUpperCase();
            String rhsTmpBelongLetter = rhs.getBelongLetter().toUpperCase();
            return lhsTmpBelongLetter.compareTo(rhsTmpBelongLetter);
        }
    }
}
