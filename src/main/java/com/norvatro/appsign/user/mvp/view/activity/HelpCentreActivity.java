/*
 * Presents the help center as two linked lists backed by dictionary data: a horizontal row of
 * categories and a vertical list of entries for the chosen category. Both are filled through
 * showDictionaryList, and selectedDictKey decides which list a reply belongs to. While it holds
 * the initial key, a non-empty reply is the category list; after that, replies are entries. The
 * first category is selected and loaded automatically, and tapping another reselects and reloads.
 * Tapping an entry opens a video player or a web page described by JSON in its remark.
 */
package com.norvatro.appsign.user.mvp.view.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.bean.DictionaryBean;
import com.norvatro.appsign.user.R;
import com.norvatro.appsign.user.bean.RemarkBean;
import com.norvatro.appsign.user.mvp.model.HelpCentreModel;
import com.norvatro.appsign.user.mvp.presenter.HelpCentrePresenter;
import com.norvatro.appsign.user.mvp.view.adpter.ContactServiceAdapter;
import com.norvatro.appsign.user.mvp.view.adpter.HelperTypeAdapter;

import java.util.List;

import app.ui.contract.DictionaryListView;
import app.user.binding.HelpCenterBinding;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 帮助中心
 */
@Route(path = "/my/HelpCentreActivity")
public class HelpCentreActivity extends ZTBBaseLoadingPageActivity<HelpCentrePresenter> implements DictionaryListView {

    private HelperTypeAdapter helperTypeAdapter;
    private ContactServiceAdapter contactServiceAdapter;

    /**
     * Starts at the root key and is switched to a category key before that category is requested,
     * which is how showDictionaryList routes each reply.
     */
    private String selectedDictKey = "zkxy_blade_helpCenter";

    private HelpCenterBinding binding;


    private void onHelperTypeClick(BaseQuickAdapter adapter, View view, int position) {
        // Single selection: the tapped item is marked, every item with a different id is cleared,
        // and the row is redrawn.
        List<DictionaryBean> dictionaryBeans = helperTypeAdapter.getData();
        dictionaryBeans.get(position).setSelected(true);
        for (int j = 0; j < dictionaryBeans.size(); j++) {
            if (!dictionaryBeans.get(position).getId().equals(dictionaryBeans.get(j).getId())) {
                dictionaryBeans.get(j).setSelected(false);
            }
        }
        helperTypeAdapter.notifyDataSetChanged();
        // The key is updated before the request, so the reply goes into the entries list.
        selectedDictKey = dictionaryBeans.get(position).getDictKey();
        mPresenter.loadDictionaries(dictionaryBeans.get(position).getDictKey());
    }

    private void onContactServiceClick(BaseQuickAdapter adapter, View view, int position) {
        // The entry's remark holds JSON for a RemarkBean. Type "01" opens the video player and any
        // other type the web view; either way the entry's value is the title and the bean's URL is
        // the target.
        RemarkBean bean = GsonUtils.fromJson(contactServiceAdapter.getItem(position).getRemark(), RemarkBean.class);
        String url = "01".equals(bean.getType()) ? "/public/VideoPlayerActivity" : "/public/PublicWebViewActivity";
        ARouter.getInstance().build(url)
                .withString("title", contactServiceAdapter.getItem(position).getDictValue())
                .withString("url", bean.getUrl())
                .navigation();
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.user_help_center);
    }

    @Override
    protected View getContentView() {
        binding = HelpCenterBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new HelpCentrePresenter(new HelpCentreModel(), this);
    }

    @Override
    public void initData() {
        // The first request fetches the category list.
        mPresenter.loadDictionaries("zkxy_blade_helpCenter");
    }

    @Override
    public void initListener() {
        // Both adapters are created in initView, so this relies on initView having run first.
        helperTypeAdapter.setOnItemClickListener(this::onHelperTypeClick);
        contactServiceAdapter.setOnItemClickListener(this::onContactServiceClick);
        binding.beginnerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/public/PublicWebViewActivity")
                        .withString("url", "https://docs.example/files/agreement/beginners-guide.html")
                        .withString("title", getString(R.string.user_noob_tutorial))
                        .navigation();
            }
        });

    }

    @Override
    public void initView() {
        showContent();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Categories scroll sideways with nested scrolling turned off; entries use a vertical
        // list.
        binding.helpCenterList.setLayoutManager(linearLayoutManager);
        helperTypeAdapter = new HelperTypeAdapter();
        binding.helpCenterList.setAdapter(helperTypeAdapter);
        binding.helpCenterList.setNestedScrollingEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        contactServiceAdapter = new ContactServiceAdapter();
        binding.recyclerView.setAdapter(contactServiceAdapter);
    }

    @Override
    public void showDictionaryList(List<DictionaryBean> dictionaryBeans) {
        showContent();
        // A non-empty reply while still on the root key is the category list: the first category
        // is selected, its key stored and its entries requested. An empty root reply falls through
        // to the entries branch and shows the empty layout.
        if ("zkxy_blade_helpCenter".equals(selectedDictKey) && dictionaryBeans.size() > 0) {
            dictionaryBeans.get(0).setSelected(true);
            helperTypeAdapter.setNewData(dictionaryBeans);
            selectedDictKey = dictionaryBeans.get(0).getDictKey();
            mPresenter.loadDictionaries(dictionaryBeans.get(0).getDictKey());
        } else {
            contactServiceAdapter.setNewData(dictionaryBeans);
            // An empty entry list swaps the list for the empty layout, and a non-empty one brings
            // the list back.
            if (dictionaryBeans.size() > 0) {
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.emptyLayout.setVisibility(View.GONE);
            }else{
                binding.recyclerView.setVisibility(View.GONE);
                binding.emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
