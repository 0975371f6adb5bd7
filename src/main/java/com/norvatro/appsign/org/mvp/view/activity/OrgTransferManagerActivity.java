/*
 * Lets an organisation admin pick a member to become the new primary administrator. loadData asks
 * the presenter for the organisation's grouped member list, filtered by the search box.
 * onGroupsLoaded removes the current user and any group left empty, binds the rest and clears the
 * selection. The adapter reports taps through onMemberSelected, which keeps at most one member
 * selected, and the confirm button sends that member's userId to the presenter. The enter key or a
 * 500 ms pause in typing non-empty text reloads from the first page.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import databinding.ActivityOrgTransferManagerBinding;

import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import contract.OrgTransferManagerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseListActivity;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;
import com.norvatro.appsign.org.bean.OrgGroupListBean;
import com.norvatro.appsign.org.bean.OrgMemberInfoBean;
import com.norvatro.appsign.org.mvp.model.OrgTransferManagerModel;
import com.norvatro.appsign.org.mvp.presenter.OrgTransferManagerPresenter;
import com.norvatro.appsign.org.mvp.view.adapter.OrgTransferManagerAdapter;

import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/org/OrgTransferManagerActivity")
public class OrgTransferManagerActivity extends ZTBBaseListActivity<OrgTransferManagerPresenter, OrgGroupListBean>
        implements OrgTransferManagerView, OrgTransferManagerAdapter.OnMemberSelectListener {
    /**
     * Must be set from the Intent before loadData or onConfirmTransfer run, since both read its
     * orgId.
     */
    @Autowired
    OrgInfoBean orgInfo;
    ActivityOrgTransferManagerBinding binding;

    private OrgTransferManagerAdapter adapter;
    /**
     * The one member currently chosen; null means no choice, and onConfirmTransfer refuses to
     * submit in that case.
     */
    private OrgMemberInfoBean selectedMember;

    @Override
    public void initContract() {
        mPresenter = new OrgTransferManagerPresenter(new OrgTransferManagerModel(), this);
    }

    @Override
    protected View getContentView() {
        binding = ActivityOrgTransferManagerBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onGroupsLoaded(List<OrgGroupListBean> list) {
        // the current user is left out of the candidates, and groups left empty are dropped
        String userId = ZTBServiceProvider.getInstance().getUserService().getUserInfo().getUserId();
        for (int i = 0; i < list.size(); i++) {
            OrgGroupListBean item = list.get(i);
            // After a removal, j-- makes the loop revisit the same index, which now holds the next
            // member; for [A, me, B], removing me at 1 shifts B to 1, and j-- lets it be checked.
            for (int j = 0; j < item.getMemberList().size(); j++) {
                OrgMemberInfoBean listBean = item.getMemberList().get(j);
                if (userId.equals(listBean.getUserId())) {
                    item.getMemberList().remove(listBean);
                    j--;
                }
            }
            // The same step-back on i keeps the outer loop from skipping the group that slides
            // into the removed one's place.
            if (item.getMemberList().size() == 0) {
                list.remove(item);
                i--;
            }
        }
        if (list.size() == 0) {
            showEmpty();
        }

        bindListData(list);
        // Cleared because the previously chosen member may be gone from the new list.
        selectedMember = null;
    }

    @Override
    public void onMemberSelected(OrgMemberInfoBean groupListBean) {
        // Three cases: nothing chosen, so the tapped member is taken; the same object tapped
        // again, so the choice is cleared; a different member, so the old one's flag is reset
        // before the switch.
        if (selectedMember == null) {
            selectedMember = groupListBean;

        } else {
            // Identity comparison, so a choice is cleared only when the same object is tapped
            // again.
            if (selectedMember == groupListBean) {
                selectedMember = null;
            } else {
                selectedMember.setSelected(false);
                selectedMember = groupListBean;
            }
        }
        // Redraws the whole list, because the old and the new selection can sit in different
        // groups.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void bindViews() {
        // The window pans instead of resizing when the keyboard opens, which keeps the list layout
        // fixed while searching.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected void bindListeners() {
        binding.etSearch.setOnKeyListener(this::onEnterKey);
        // textChangeEvents emits the current text on subscribe, and skip(1) drops that first event
        // so opening the screen does not trigger an extra search.
        com.jakewharton.rxbinding2.widget.RxTextView.textChangeEvents(binding.etSearch)
                .debounce(500L, TimeUnit.MILLISECONDS)
                .skip(1L)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent>() {
                    @Override
                    public void accept(com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent argument) throws Exception {
                        // Events can arrive up to 500 ms after typing stops, so those delivered
                        // after the activity is destroyed are ignored.
                        if (!isDestroyed()) {
                            // Only non-empty text reloads; clearing the box does not re-query by
                            // itself.
                            if (argument.text().toString().trim().length() > 0) {
                                refreshFirstPage();
                            }
                        }
                    }
                });
        // Debounced so a double tap sends only one transfer request.
        ClickUtils.applySingleDebouncing(binding.btnConfirm, this::onConfirmTransfer);
    }

    @Override
    protected void loadData(int page) {
        // The page number is not passed on; each load asks for the whole list for the org and the
        // trimmed search text.
        mPresenter.loadGroupList(orgInfo.getOrgId(), binding.etSearch.getText().toString().trim());
    }

    @Override
    protected BaseQuickAdapter<OrgGroupListBean, BaseViewHolder> createAdapter() {
        adapter = new OrgTransferManagerAdapter();
        adapter.setOnMemberSelectListener(this);
        return adapter;
    }

    @Override
    protected String getTitleText() {
        return "选择新的主管理员";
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
    protected boolean isLoadMoreDisabled() {
        return false;
    }

    private void onConfirmTransfer(View view) {
        if (selectedMember == null) {
            showMessage("请选择新的主管理员姓名");
            return;
        }
        // Sends only the org id and the chosen member's userId; the outcome comes back through the
        // presenter.
        mPresenter.transferManager(orgInfo.getOrgId(), selectedMember.getUserId());
    }

    private boolean onEnterKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            KeyboardUtils.hideSoftInput(this);
            refreshFirstPage();
        }
        // Returning false leaves the key event unconsumed, so the EditText still handles it after
        // the refresh starts.
        return false;
    }

}
