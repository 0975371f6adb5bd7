/*
 * Shows the device's phone contacts in a list grouped by index letter, with a side letter bar and
 * floating section headers. It sends an SMS invitation for orgId after the user confirms a row's
 * invite action. The presenter is created in initContract and loads contacts in initData, and the
 * results come back through showContacts. getContentView must inflate binding before initView uses
 * it, and initView must create the adapter before showContacts runs, since both read these fields
 * without null checks.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.org.bean.OrgSmsMemberBean;
import com.norvatro.appsign.org.mvp.model.OrgInviteContactsModel;
import com.norvatro.appsign.org.mvp.presenter.OrgInviteContactsPresenter;
import com.norvatro.appsign.widget.IndexView;

import recycler.RecyclerItemClickListener;
import cn.bingoogolapple.baseadapter.BGARVVerticalScrollHelper;

import java.util.ArrayList;
import java.util.List;

import databinding.OrgInviteContactsBinding;

import contract.IOrgInviteContactsView;

import adapters.OrgInviteContactsAdapter;

@Route(path = "/org/OrgInviteContactsActivity")
public class OrgInviteContactsActivity extends ZTBBaseLoadingPageActivity<OrgInviteContactsPresenter> implements
        IOrgInviteContactsView, RecyclerItemClickListener, OrgInviteContactsAdapter.OnInviteClickListener {

    OrgInviteContactsBinding binding;
    private OrgInviteContactsAdapter adapter;
    private BGARVVerticalScrollHelper suspensionHelper;
    private ArrayList<OrgSmsMemberBean> members;
    /**
     * Set from the Intent extras by the matching syringe class; it stays null if the extra is
     * absent.
     */
    @Autowired
    String orgId;

    @Override
    public void onItemClick(ViewGroup parent, View itemView, int position) {

    }

    @Override
    protected View getContentView() {
        binding = OrgInviteContactsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onRetry() {

    }


    @Override
    public void showContacts(List<OrgSmsMemberBean> members) {
        // The adapter is attached again on each delivery, so the first result makes the list
        // visible and later results replace its data.
        adapter.setData(members);
        adapter.notifyChanged();
        binding.contactList.setAdapter(adapter);
    }

    @Override
    protected String getTitleText() {
        return getString(com.norvatro.appsign.org.R.string.org_sms_invitation);
    }

    @Override
    public void confirmInvite(OrgSmsMemberBean member) {
        new ZTBAlertDialog.AlertBuilder(mContext)
                .setMessage(getString(com.norvatro.appsign.org.R.string.org_male_sure_send) + member.userName)
                .setPositiveButton(com.norvatro.appsign.org.R.string.org_send, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // All spaces are removed from imgUrl before sending, so "a b c" goes out
                        // as "abc"; orgId is whatever the router injected.
                        mPresenter.inviteMembers(member.imgUrl.replaceAll(" ",""), orgId);
                    }
                })
                .setNegativeButton(getString(R.string.cancel), null)
                .show();
    }

    @Override
    public void initContract() {
        mPresenter = new OrgInviteContactsPresenter(new OrgInviteContactsModel(), this);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        mPresenter.loadContacts();
    }

    @Override
    public void initView() {
        members = new ArrayList<>();
        //设置适配器
        adapter = new OrgInviteContactsAdapter(binding.contactList);
        //设置点击事件
        adapter.setOnItemClickListener(this);
        //邀请
        adapter.setOnInviteClickListener(this);
        //添加自定义分割线
        setupItemDecoration();
        // setupItemDecoration has already assigned suspensionHelper by this point, so the listener
        // can use it. A position of -1 means no entry has that letter, and the list stays where it
        // is.
        binding.indexView.setDelegate(new IndexView.OnLetterSelectedListener() {
            @Override
            public void onLetterSelected(IndexView indexView, String letter) {
                int position = adapter.getPositionForLetter(letter.charAt(0));
                if (position != -1) {
                    suspensionHelper.scrollToPosition(position);
                }
            }
        });
    }

    private void setupItemDecoration() {
        // Section headers take their text from belongLetter, which the presenter sets, and are
        // placed where the adapter reports the first item of a section.
        cn.bingoogolapple.baseadapter.BGADivider.SuspensionCategoryDelegate sectionDecoration = new cn.bingoogolapple.baseadapter.BGADivider.SuspensionCategoryDelegate() {
            @Override
            protected String getCategoryName(int position) {
                return ((OrgSmsMemberBean) adapter.getItem(position)).belongLetter;
            }

            @Override
            protected int getFirstVisibleItemPosition() {
                // suspensionHelper is assigned after this delegate is built; it is read only when
                // this method is called, not at construction.
                return suspensionHelper.findFirstVisibleItemPosition();
            }

            @Override
            protected boolean isCategoryFistItem(int position) {
                return adapter.isSectionFirst(position);
            }

            @Override
            public void initCategoryAttr() {

            }
        };
        // The header delegate is attached to the divider decoration, so dividers and floating
        // headers come from one decoration.
        binding.contactList.addItemDecoration(cn.bingoogolapple.baseadapter.BGADivider.newDrawableDivider(com.norvatro.appsign.org.R.drawable.org_shape_divider)
                                            .setStartSkipCount(0)
                                            .setMarginLeftResource(R.dimen.dp_12)
                                            .setMarginRightResource(R.dimen.dp_36)
                                            .setDelegate(sectionDecoration));
        // 用于分割线悬浮效果实现
        suspensionHelper = BGARVVerticalScrollHelper.newInstance(binding.contactList, new BGARVVerticalScrollHelper.SimpleDelegate() {
            @Override
            public int getCategoryHeight() {
                return sectionDecoration.getCategoryHeight();
            }
        });
    }
}
