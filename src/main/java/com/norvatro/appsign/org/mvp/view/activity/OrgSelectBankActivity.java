/*
 * Shows a searchable bank list grouped under letter headers and returns the tapped bank to the
 * previous screen. initData sends the trimmed search text to OrgSelectBankPresenter, both on Enter
 * and on each debounced text change, with no minimum length. The presenter answers through
 * showOrgGroups, which rewrites each bank's belongLetter, moves common banks into a "*" group,
 * sorts with LetterComparator and passes the list to bankAdapter. The sticky category divider and
 * the side letter index both read bankAdapter and scroll through scrollHelper; initView wires all
 * of these. A tap posts the bank in a "bank" EventMessage and closes, while the footer link and
 * the submit button open the register-type screen with orgId.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapter.OrgSelectBankAdapter;
import app.org.binding.SelectBankBinding;
import cn.bingoogolapple.baseadapter.BGADivider.SuspensionCategoryDelegate;
import app.AppHelper;
import app.LetterIndexer;

import cn.bingoogolapple.baseadapter.BGADivider;
import cn.bingoogolapple.baseadapter.BGARVVerticalScrollHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.widget.LetterIndexView;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.org.bean.OrgGroupOrBankBean;
import com.norvatro.appsign.org.mvp.model.OrgSelectBankModel;
import com.norvatro.appsign.org.mvp.presenter.OrgSelectBankPresenter;

import app.org.api2.OrgGroupView;

import event.EventBusHelper;
import event.EventMessage;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 选择开户银行
 */
@Route(path = "/org/OrgSelectBankActivity")
public class OrgSelectBankActivity extends ZTBBaseLoadingPageActivity<OrgSelectBankPresenter> implements OrgGroupView {

    private SelectBankBinding bankBinding;

    /**
     * Assigned at the end of initView. The divider delegate and the letter index read it only when
     * their callbacks run, which is after it exists.
     */
    private BGARVVerticalScrollHelper scrollHelper;
    private OrgSelectBankAdapter bankAdapter;

    private OrgGroupOrBankBean selectedBank;

    @Autowired
    String orgId;

    /**
     * Builds the footer once, from initView. The second text segment is a clickable span in the
     * common blue colour. It opens the register-type screen with orgId and
     * FLAG_ACTIVITY_CLEAR_TOP, the same target as the submit button.
     */
    private void addFooterView() {
        //在银行列表的底部添加页脚说明
        View footerView = View.inflate(mContext, R.layout.org_footer_select_bank, null);
        TextView textView = footerView.findViewById(R.id.tvApplyAuth);
        SpanUtils.with(textView)
                .append(getString(R.string.org_no_found_bank))
                .append(getString(R.string.org_click_choose_other_type))
                .setClickSpan(getColor(com.norvatro.appsign.common.R.color.blue_common), false, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //点击跳转到选择其他认证类型页面
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/org/OrgRegisterTypeSelect")
                                .withString("orgId", orgId)
                                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .navigation();
                    }
                })
                .create();
        // Inflating with a null parent leaves no layout params, so full width and wrap height are
        // set explicitly.
        footerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bankAdapter.addFooterView(footerView);
    }

    private void onAddOrgClick(View view) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/org/OrgRegisterTypeSelect")
                .withString("orgId", orgId)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation();
    }

    private void onBankItemClick(ViewGroup viewParent, View itemView, int position) {
        // Selection is matched by bankId, so every item sharing the tapped item's bankId is marked
        // and all others are cleared. The bank is then posted in a bundle under "bank" with
        // message type "bank", and the screen closes.
        selectedBank = bankAdapter.getItem(position);
        for (OrgGroupOrBankBean bean : bankAdapter.getData()) {
            if (bean.getBankId().equals(selectedBank.getBankId())) {
                bean.setSelected(true);
            } else {
                bean.setSelected(false);
            }
        }
        bankAdapter.notifyDataSetChanged();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bank", selectedBank);
        EventBusHelper.getInstance().post(new EventMessage("bank", bundle));
        finish();
    }

    private boolean onSearchKey(View view, int i, KeyEvent keyEvent) {
        // Enter reloads the list for the current text. Returning false leaves the key event to the
        // field's default handling.
        if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            KeyboardUtils.hideSoftInput(this);
            initData();
        }
        return false;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.org_choose_bank);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On touch down outside the focused edit text the keyboard is hidden, and the event always
        // continues to super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (AppHelper.isTouchOutsideEditText(getCurrentFocus(), ev)) {
                KeyboardUtils.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected View getContentView() {
        bankBinding = SelectBankBinding.inflate(getLayoutInflater());
        return bankBinding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new OrgSelectBankPresenter(new OrgSelectBankModel(), this);
    }

    @Override
    public void initData() {
        // The Enter key and the text watcher both call this, so each call requests the list again
        // for the current trimmed text; the answer arrives in showOrgGroups.
        mPresenter.loadBanks(bankBinding.search.getText().toString().trim());
    }

    @Override
    public void initListener() {
        bankBinding.submit.setOnClickListener(this::onAddOrgClick);
        bankAdapter.setOnRVItemClickListener(this::onBankItemClick);
        bankBinding.search.setOnKeyListener(this::onSearchKey);

        // RxTextView emits the current text on subscription. skip(1) drops the first value that
        // survives the debounce, normally that initial text, so attaching the listener does not
        // reload by itself.
        com.jakewharton.rxbinding2.widget.RxTextView.textChangeEvents(bankBinding.search)
                .debounce(500, TimeUnit.MILLISECONDS) // 防抖显示500ms内没有重新输入的文本才会显示
                .skip(1) // 跳过一个值
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent>() {
                    @Override
                    public void accept(com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent textViewAfterTextChangeEvent) throws Exception {
                        // Any text reloads here, including an empty one. The check stops reloads
                        // after the activity is destroyed, because the subscription is not
                        // disposed in this class.
                        if (!isDestroyed()) {
                            initData();
                        }
                    }
                });
    }

    @Override
    public void initView() {
        // With ADJUST_PAN the window pans instead of resizing when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        //初始化适配器
        bankAdapter = new OrgSelectBankAdapter(bankBinding.recyclerView);
        //添加页脚，提示用户
        addFooterView();
        //需要传递headerAndFooterAdapter
        bankBinding.recyclerView.setAdapter(bankAdapter.getHeaderAndFooterAdapter());

        bankBinding.stickyIndex.setTipTv(bankBinding.stickyTip);
        bankBinding.stickyIndex.setDelegate(new LetterIndexView.Delegate() {
            @Override
            public void onLetterSelected(LetterIndexView indexBar, String s) {
                // Only the first character of the chosen letter is used. getPositionForLetter
                // returns -1 when no bank falls under that letter, and then the list stays where
                // it is.
                int position = bankAdapter.getPositionForLetter(s.charAt(0));
                if (position != -1) {
                    scrollHelper.smoothScrollToPosition(position);
                }
            }
        });
        bankBinding.stickyIndex.setVisibility(View.VISIBLE);

        //设置分组分隔线
        SuspensionCategoryDelegate categoryDelegate = new SuspensionCategoryDelegate() {
            @Override
            protected String getCategoryName(int position) {
                if ("*".equals(bankAdapter.getItem(position).getBelongLetter())) {
                    return getString(R.string.org_commonly_bank);
                }
                return bankAdapter.getItem(position).getBelongLetter();
            }

            @Override
            protected int getFirstVisibleItemPosition() {
                // Reads the scrollHelper field when called, not when the delegate is created, so
                // assigning it later in initView is enough.
                return scrollHelper.findFirstVisibleItemPosition();
            }

            @Override
            protected boolean isCategoryFistItem(int position) {
                return bankAdapter.isCategoryFirstItem(position);
            }

            @Override
            public void initCategoryAttr() {
            }
        };
        // The decoration draws dividers from the first item on, with a 20 dp left margin and no
        // right margin. Through categoryDelegate it also draws the group headers.
        bankBinding.recyclerView.addItemDecoration(BGADivider.newDrawableDivider(com.norvatro.appsign.common.R.drawable.shape_divider)
                .setStartSkipCount(0)
                .setMarginLeftResource(com.norvatro.appsign.common.R.dimen.dp_20)
                .setMarginRightResource(com.norvatro.appsign.common.R.dimen.dp_0)
                .setDelegate(categoryDelegate));

        // The helper receives the divider's category height so that its position scrolling can
        // allow for the sticky header.
        scrollHelper = BGARVVerticalScrollHelper.newInstance(bankBinding.recyclerView, new BGARVVerticalScrollHelper.SimpleDelegate() {
            @Override
            public int getCategoryHeight() {
                int categoryHeight = categoryDelegate.getCategoryHeight();
                return categoryHeight;
            }
        });
    }

    //---------------------------
    // 按字母排序
    //---------------------------
    public class LetterComparator implements Comparator<OrgGroupOrBankBean> {

        /**
         * Puts "*" before everything and "#" after everything else, and orders the rest by
         * upper-cased letter. For example, "*" against "#" gives -1, "#" against "Z" gives 1, and
         * "b" against "A" compares "B" with "A" and returns a positive value. A null on either
         * side returns 0.
         */
        @Override
        public int compare(OrgGroupOrBankBean o1, OrgGroupOrBankBean o2) {
            if (o1 == null || o2 == null) {
                return 0;
            }
            if ("*".equals(o1.getBelongLetter()) && !"*".equals(o2.getBelongLetter())) {
                return -1;
            } else if (!"*".equals(o1.getBelongLetter()) && "*".equals(o2.getBelongLetter())) {
                return 1;
            } else if ("#".equals(o1.getBelongLetter()) && !"#".equals(o2.getBelongLetter())) {
                return 1;
            } else if (!"#".equals(o1.getBelongLetter()) && "#".equals(o2.getBelongLetter())) {
                return -1;
            }
            return o1.getBelongLetter().toUpperCase().compareTo(o2.getBelongLetter().toUpperCase());
        }
    }

    @Override
    public void showOrgGroups(List<OrgGroupOrBankBean> orgs) {
        // The content page is shown first, so the loading state ends in both branches.
        showContent();

        // An empty result hides the list and shows the trimmed query in the not-found message.
        if (orgs.size() == 0) {
            bankBinding.recyclerView.setVisibility(View.GONE);
            bankBinding.emptyLayout.setVisibility(View.VISIBLE);
            bankBinding.emptyText.setText(String.format(getString(R.string.org_not_found_bank), bankBinding.search.getText().toString().trim()));
        } else {
            //银行名称由于要按照字母顺序进行显示，所以这里对数据进行预处理
            for (OrgGroupOrBankBean org : orgs) {
                //对所属字母进行转换，便于按照字母顺序进行显示
                org.setBelongLetter(LetterIndexer.getIndexLetter(org.getBelongLetter().toUpperCase()));
                //常用银行则将其字段设置为*，便于在开头进行显示对应类别
                if ("01".equals(org.getInCommonUse())) {
                    org.setBelongLetter("*");
                }
            }
            //按照字母顺序进行排序
            Collections.sort(orgs, new LetterComparator());

            // The list is sorted before setData, so the items of each letter sit together under
            // one header.
            bankAdapter.setData(orgs);
            bankBinding.recyclerView.setVisibility(View.VISIBLE);
            bankBinding.emptyLayout.setVisibility(View.GONE);
        }
    }

}
