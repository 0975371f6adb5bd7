/*
 * Shows help-center categories in a horizontal list, the items of the selected category in a
 * vertical list, and ways to reach customer service. Dictionary loading has two steps. The first
 * response, requested with the root key "zkxy_blade_helpCenter", fills the category list. The code
 * then selects the first category and requests its items, which fill the contact list. The hotline
 * number is first shown from preferences, then replaced by the config response, which also stores
 * it. initListener uses the adapters created in initView, so initView must run first.
 */
package com.norvatro.appsign.user.mvp.view.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.bean.ConfigBean;
import com.norvatro.appsign.common.bean.DictionaryBean;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.user.R;
import com.norvatro.appsign.user.bean.RemarkBean;
import com.norvatro.appsign.user.mvp.model.ContactServiceModel;
import com.norvatro.appsign.user.mvp.presenter.ContactServicePresenter;
import com.norvatro.appsign.user.mvp.view.adpter.ContactServiceAdapter;
import com.norvatro.appsign.user.mvp.view.adpter.HelperTypeAdapter;

import java.util.List;

import app.user.binding.ContactServiceBinding;
import app.ui.contract.ConfigView;
import app.WeChatShare;
import app.storage.PrefsUtil;

/**
 * 联系客服
 */
@Route(path = "/my/ContactServiceActivity")
public class ContactServiceActivity extends ZTBBaseLoadingPageActivity<ContactServicePresenter> implements ConfigView {

    private ContactServiceBinding binding;

    private HelperTypeAdapter helperTypeAdapter;
    private ContactServiceAdapter contactAdapter;
    /**
     * Starts as the root key. showConfigDictionary compares against it to decide whether a
     * response is the category list. After the first response it holds a category key, so later
     * responses fill the item list.
     */
    private String selectedDictKey = "zkxy_blade_helpCenter";
    private String servicePhone;

    @Override
    protected String getTitleText() {
        return getString(R.string.user_service);
    }

    @Override
    protected View getContentView() {
        binding=ContactServiceBinding.inflate(getLayoutInflater());

        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new ContactServicePresenter(new ContactServiceModel(), this);
    }

    @Override
    public void initData() {
        mPresenter.loadDictionaryItems("zkxy_blade_helpCenter");
        mPresenter.loadServiceContact();
    }

    @Override
    public void initListener() {
        helperTypeAdapter.setOnItemClickListener((adapter, view, position) -> onHelperTypeClick(adapter, view, position));
        contactAdapter.setOnItemClickListener((adapter, view, position) -> onContactItemClick(adapter, view, position));
        ClickUtils.applySingleDebouncing(new View[]{binding.contactWxText, binding.contactPhoneText}, view -> onContactClick(view));
    }

    @Override
    public void initView() {
        showContent();
        //帮助中心
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.helpCenterList.setLayoutManager(layoutManager);
        helperTypeAdapter = new HelperTypeAdapter();
        binding.helpCenterList.setAdapter(helperTypeAdapter);
        binding.helpCenterList.setNestedScrollingEnabled(false);
        //联系客服
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        contactAdapter = new ContactServiceAdapter();
        binding.recyclerView.setAdapter(contactAdapter);
        // Shows the phone number stored by an earlier showConfig right away. The "" default leaves
        // the number blank until the config response arrives.
        servicePhone = PrefsUtil.getString(this, "sp_service_phone", "");
        binding.servicePhoneText.setText(getString(R.string.user_hot_line, servicePhone));
    }

    /**
     * 帮助中心
     */
    private void onHelperTypeClick(BaseQuickAdapter adapter, View view, int position) {
        // Selects the tapped entry and clears every entry whose id differs from it. It then loads
        // that category's items, which take the item-list branch of showConfigDictionary because
        // the key is no longer the root key.
        List<DictionaryBean> list = helperTypeAdapter.getData();
        list.get(position).setSelected(true);
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(position).getId().equals(list.get(i).getId())) {
                list.get(i).setSelected(false);
            }
        }
        helperTypeAdapter.notifyDataSetChanged();

        selectedDictKey = list.get(position).getDictKey();
        mPresenter.loadDictionaryItems(selectedDictKey);
    }

    private void onContactItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Each item's remark holds JSON parsed into RemarkBean. Type "01" opens the video player
        // and any other type opens the web view. Both get the item's dictValue as the title and
        // the remark's url.
        RemarkBean remarkBean = GsonUtils.fromJson(contactAdapter.getItem(position).getRemark(), RemarkBean.class);
        String routerKey = "/public/PublicWebViewActivity";
        if ("01".equals(remarkBean.getType())) {//01是视频
            routerKey = "/public/VideoPlayerActivity";
        }
        ARouter.getInstance().build(routerKey)
                .withString("title", contactAdapter.getItem(position).getDictValue())
                .withString("url", remarkBean.getUrl())
                .navigation();
    }

    /**
     * 联系客服
     */
    private void onContactClick(View view) {
        if (view.getId() == R.id.tvContactWx) {
            WeChatShare.getInstance().openCustomerService(mContext);
        } else if (view.getId() == R.id.tvContactPhone) {
            // With no known phone number, the dialog offers WeChat customer service instead of
            // dialling.
            if (!TextUtils.isEmpty(servicePhone)) {//客服电话
                PhoneUtils.dial(servicePhone);
            } else {
                new ZTBAlertDialog.AlertBuilder(mContext)
                        .setTitle(getString(com.norvatro.appsign.common.R.string.prompt))
                        .setMessage(getString(R.string.user_click_online_consultation))
                        .setPositiveButton(getString(com.norvatro.appsign.common.R.string.contact_now), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                WeChatShare.getInstance().openCustomerService(mContext);
                            }
                        })
                        .setNegativeButton(getString(com.norvatro.appsign.common.R.string.cancel), null)
                        .show();
            }
        }
    }

    @Override
    public void showConfig(ConfigBean result) {
        // Stores both contact values so the next visit can show the phone number before this
        // request returns.
        PrefsUtil.putString(this, "sp_wechat_customer_service_link", result.getCustomerServiceWechatLink());
        PrefsUtil.putString(this, "sp_service_phone", result.getCustomerServiceTelephone());

        servicePhone = result.getCustomerServiceTelephone();
        binding.servicePhoneText.setText(getString(R.string.user_hot_line, servicePhone));
    }

    @Override
    public void showConfigDictionary(List<DictionaryBean> list) {
        showContent();
        // The first response must contain at least one category, because list.get(0) is read. For
        // example, categories [A, B] select A, set the key to A's dictKey, and request A's items.
        if ("zkxy_blade_helpCenter".equals(selectedDictKey)) {
            list.get(0).setSelected(true);
            helperTypeAdapter.setNewData(list);
            selectedDictKey = list.get(0).getDictKey();
            mPresenter.loadDictionaryItems(selectedDictKey);
        } else {
            contactAdapter.setNewData(list);
            // An empty item list hides the list and shows emptyLayout instead.
            if (list.size() > 0) {
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.emptyLayout.setVisibility(View.GONE);
            } else {
                binding.recyclerView.setVisibility(View.GONE);
                binding.emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
