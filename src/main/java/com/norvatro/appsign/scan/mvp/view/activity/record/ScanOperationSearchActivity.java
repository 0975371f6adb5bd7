/*
 * Searches operation records as the user types, with paging and refresh handled by the list base
 * class. Launch extras fix the org, the data type and whether this is an organization search. Each
 * settled text change reloads the first page. loadData sends the trimmed query, org id and data
 * type to the presenter, which returns rows through showRecords. An empty query hides the list
 * without querying, and an organization search without an org shows the empty state.
 */
package com.norvatro.appsign.scan.mvp.view.activity.record;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseListActivity;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;
import com.norvatro.appsign.scan.R;
import com.norvatro.appsign.scan.bean.ScanOperationRecordBean;
import com.norvatro.appsign.scan.mvp.model.ScanOperationOperationModel;
import com.norvatro.appsign.scan.mvp.presenter.record.ScanOperationSearchPresenter;
import com.norvatro.appsign.scan.mvp.view.adapter.ScanOperationRecordAdapter;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.scan.binding.OperationSearchBinding;

import app.scan.operation.ScanRecordListView;

import io.reactivex.functions.Consumer;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 事务记录的搜索页面
 */
@Route(path = "/scan/ScanOperationSearchActivity")
public class ScanOperationSearchActivity extends ZTBBaseListActivity<ScanOperationSearchPresenter, ScanOperationRecordBean> implements ScanRecordListView {

    OperationSearchBinding binding;

    @Autowired
    OrgInfoBean orgInfo;
    @Autowired
    String      dataType;
    @Autowired
    boolean     isOrg;


    @Override
    protected String getTitleText() {
        return getString(R.string.scan_operation_record);
    }

    @Override
    protected BaseQuickAdapter<ScanOperationRecordBean, BaseViewHolder> createAdapter() {
        // dataType is passed to the row adapter, so it must already be injected when the list is
        // created.
        return new ScanOperationRecordAdapter(dataType);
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
        // Text changes are debounced by 500 ms. skip(1) drops the event RxTextView emits with the
        // current text on subscribe, so the screen doesn't reload on open. Results are moved to
        // the main thread because debounce delivers on another scheduler, and the destroyed check
        // ignores events that arrive after the screen is gone.
        RxTextView.textChangeEvents(binding.searchEditText).debounce(500, TimeUnit.MILLISECONDS).skip(1)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<TextViewTextChangeEvent>() {
            @Override
            public void accept(TextViewTextChangeEvent o) throws Exception {
                if (!isDestroyed()) {
                    refreshFirstPage();
                }
            }
        });
        binding.searchEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Enter only hides the keyboard. Returning false lets the edit text still handle
                // the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    KeyboardUtils.hideSoftInput(ScanOperationSearchActivity.this);
                }
                return false;
            }
        });

    }

    @Override
    protected void bindViews() {
        showEmptyState(com.norvatro.appsign.common.R.mipmap.icon_search_empty,
                getString(com.norvatro.appsign.common.R.string.no_data));
        // The focus request and the keyboard call run 500 ms after this is posted.
        binding.searchEditText.postDelayed(new Runnable() {
            @Override
            public void run() {

                binding.searchEditText.setFocusable(true);
                binding.searchEditText.setFocusableInTouchMode(true);
                binding.searchEditText.requestFocus();
                InputMethodManager m = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                m.showSoftInput(binding.searchEditText, 0);
            }
        }, 500);

    }

    @Override
    protected void loadData(int page) {
        // An organization search needs an org to query, so the list shows empty instead.
        if (isOrg && orgInfo == null) {
            showEmpty();
            return;
        }
        // The query is trimmed, so a whitespace-only entry counts as empty and clears and hides
        // the list instead of querying; "  abc " is sent as "abc".
        if (!TextUtils.isEmpty(binding.searchEditText.getText().toString().trim())) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            // The org id is null for searches without an org.
            mPresenter.searchRecords(page, orgInfo != null ? orgInfo.getOrgId() : null, dataType, binding.searchEditText.getText().toString().trim());

        } else {
            bindListData(null);
            binding.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    protected View getContentView() {
        binding = OperationSearchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        // The presenter gets this activity as its view, and results come back through showRecords.
        mPresenter = new ScanOperationSearchPresenter(new ScanOperationOperationModel(), this);
    }

    @Override
    public void showRecords(List<ScanOperationRecordBean> records) {

        bindListData(records);
    }
}
