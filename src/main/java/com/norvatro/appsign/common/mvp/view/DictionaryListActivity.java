/*
 * Shows a single-page list of dictionary entries and posts the tapped entry on the event bus
 * before closing. The routed fields choose the source, the title and the adapter mode, with
 * fromType checked before dicType. If fromType is 1, the presenter loads the "phone_area_code"
 * dictionary. Otherwise, if dicType is 1, the presenter loads all dictionaries. Otherwise the
 * passed-in idTypeList is bound directly. Presenter results come back through showDictionaryList.
 */
package com.norvatro.appsign.common.mvp.view;

import android.os.Bundle;
import android.view.View;

import app.binding.CommonActivityDictionaryListBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseListActivity;
import com.norvatro.appsign.common.bean.DictionaryBean;
import com.norvatro.appsign.common.mvp.model.DictionaryListModel;
import com.norvatro.appsign.common.mvp.presenter.DictionaryListPresenter;
import com.norvatro.appsign.common.mvp.view.adapter.DictionaryListAdapter;
import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;

import event.EventBusHelper;
import event.EventMessage;

import app.ui.contract.DictionaryListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 数据字典列表Actiity
 */
@Route(path = "/public/DictionaryListActivity")
public class DictionaryListActivity extends ZTBBaseListActivity<DictionaryListPresenter, DictionaryBean> implements DictionaryListView {

    private CommonActivityDictionaryListBinding binding;

    @Autowired
    int fromType;
    @Autowired
    int dicType;
    @Autowired
    ArrayList<DictionaryBean> idTypeList;

    // 点击item,数据回传
    private void returnSelection(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The key depends on dicType alone: 1 posts under "area" and anything else under "idType",
        // including when fromType 1 loaded the list. The same string names both the event and the
        // Bundle entry.
        String key = dicType == 1 ? "area" : "idType";
        // The item is taken from the activity's adapter field, not the lambda argument; the cast
        // throws at runtime unless the bean is Serializable.
        bundle.putSerializable(key, (Serializable) this.adapter.getData().get(position));
        EventBusHelper.getInstance().post(new EventMessage(key, bundle));
        finish();
    }

    @Override
    protected boolean isLoadMoreDisabled() {
        return true;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        // No pull-to-refresh layout is supplied; the base list class receives null.
        return null;
    }

    @Override
    protected String getTitleText() {
        // The order of checks matches loadData, so fromType 1 and dicType 1 both give the country
        // title.
        if (fromType == 1) {
            return getString(R.string.choose_country);
        } else if (dicType == 1) {
            return getString(R.string.choose_country);
        } else {
            return getString(R.string.choose_card_type);
        }
    }

    @Override
    protected BaseQuickAdapter<DictionaryBean, BaseViewHolder> createAdapter() {
        return new DictionaryListAdapter(fromType, dicType);
    }

    @Override
    protected ZTBLoadingRecyclerView getLoadingRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void bindListeners() {
        // Item-child clicks fire only for child views the adapter registers, not for taps on the
        // whole row.
        adapter.setOnItemChildClickListener((adapter, view, position) -> returnSelection(adapter, view, position));
    }

    @Override
    protected void loadData(int loadType) {
        if (fromType == 1) {
            mPresenter.loadDictionaries("phone_area_code");
        } else if (dicType == 1) {
            mPresenter.loadAllDictionaries();
        } else {
            bindListData(idTypeList);
        }
    }

    @Override
    protected View getContentView() {
        binding = CommonActivityDictionaryListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new DictionaryListPresenter(new DictionaryListModel(), this);
    }

    @Override
    public void showDictionaryList(List<DictionaryBean> list) {
        // Presenter callback for both remote sources; binds the fetched list the same way the
        // local idTypeList is bound.
        bindListData(list);
    }
}
