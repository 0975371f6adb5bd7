/*
 * Lists the user's scan operation records page by page, either for a personal identity or for an
 * organisation picked from a popup, narrowed by a server-supplied filter. Startup runs through
 * initData: org mode without a passed org loads the org list, then showOrgList picks one and
 * updateOrgHeader requests that org's filter, while personal mode requests the filter directly.
 * showOperationFilter stores the filter and a working copy, then resetAndLoad pages records
 * through loadData into the presenter and back through showRecords. Filter edits live in
 * tempFilter and reach the query only when confirmFilter copies them into filter.
 */
package com.norvatro.appsign.scan.mvp.view.fragment;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.view.fragment.ZTBBaseListFragment;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.widget.ZTBLoadingRecyclerView;
import com.norvatro.appsign.scan.bean.ScanOperationFilterBean;
import com.norvatro.appsign.scan.bean.ScanOperationRecordBean;
import com.norvatro.appsign.scan.mvp.model.record.ScanOperationRecordModel;
import com.norvatro.appsign.scan.mvp.presenter.record.ScanOperationRecordPresenter;
import com.norvatro.appsign.scan.mvp.view.adapter.ScanOperationRecordAdapter;
import com.norvatro.appsign.scan.mvp.view.widget.ScanSelectOrgPopupView;
import com.norvatro.appsign.widget.LoadingRecyclerView;

import java.util.List;

import app.AppHelper;

import app.scan.binding.OperationFragmentBinding;

import com.lxj.xpopup.XPopup;

import app.scan.operation.ScanOperationView;

@Route(path = "/scan/ScanOperationFragment")
public class ScanOperationFragment extends ZTBBaseListFragment<ScanOperationRecordPresenter, ScanOperationRecordBean> implements ScanOperationView {

    /**
     * Filled from fragment arguments by the generated ARouter injector.
     */
    @Autowired
    boolean isOrg;
    @Autowired
    OrgInfoBean orgInfo;
    OperationFragmentBinding binding;
    /**
     * Applied filter that loadData reads; while it is null, every filter getter returns null.
     */
    ScanOperationFilterBean filter;
    /**
     * Working copy edited by the filter UI, built as a separate bean in showOperationFilter so
     * unconfirmed edits leave the query untouched.
     */
    ScanOperationFilterBean tempFilter;
    /**
     * Organisation whose records are shown; stays null in personal mode.
     */
    private OrgInfoBean selectedOrg;
    private ScanSelectOrgPopupView orgPopupView;

    @Override
    protected void findViews() {
        getTitleBar().setVisibility(View.GONE);
        // The popup is anchored under orgLayout and built here so it exists before bindListeners
        // attaches its listener and before showOrgList fills it.
        orgPopupView = (ScanSelectOrgPopupView) new XPopup.Builder(context).atView(binding.orgLayout)
                .dismissOnBackPressed(true).asCustom(new ScanSelectOrgPopupView(context));
        // A passed organisation is selected at once and its filter requested, which is why
        // initData skips the org list in that case.
        if (orgInfo != null) {
            selectedOrg = orgInfo;
            updateOrgHeader();
        }
        loadingPage.setEmptyContent(R.mipmap.widget_img_page_empty, getString(R.string.no_data));
    }

    @Override
    protected void bindListeners() {
        orgPopupView.setOnSelectedListener(new ScanSelectOrgPopupView.SelectListener() {
            @Override
            public void onSelected(OrgInfoBean orgInfo) {
                // updateOrgHeader runs on every selection, including re-picking the current org,
                // so the filter and then the records reload each time.
                if (orgInfo != selectedOrg) {
                    selectedOrg = orgInfo;
                }
                updateOrgHeader();
            }
        });
        binding.orgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orgPopupView.show();
            }
        });
        getLoadingRecyclerView().setOnAfreshReqListener(new LoadingRecyclerView.OnReloadListener() {
            @Override
            public void onReload() {
                // Retrying from the error page requests page 1 directly, without showing the
                // loading page first.
                loadData(1);
            }
        });
    }

    @Override
    protected void resetAndLoad() {
        // The loading page is shown before the base reset so the list is covered while page one is
        // fetched.
        showLoadingPage();
        super.resetAndLoad();
    }

    /**
     * 获取用户身份类型
     * 操作用户类型：“00”-机构身份,“01”-个人身份
     *
     * @return 用户身份类型
     */
    public String getUserTypeCode() {
        // Organisation identity whenever the fragment is in org mode or an organisation was passed in.
        return (isOrg || orgInfo != null) ? "00" : "01";
    }

    /**
     * 筛选器里的操作项
     *
     * @return 筛选项 的DictKey，中间用逗号隔开
     */
    private String getOperationTypeKeys() {
        // A null filter gives null rather than an empty string; with items keyed k1 and k2
        // selected, the result is "k1,k2", and with none selected it is "".
        if (filter == null) return null;
        StringBuilder sb = new StringBuilder();
        for (ScanOperationFilterBean.ListOperationTypeBean item : filter.selectedOperationType) {
            if (sb.length() > 0) sb.append(",");
            sb.append(item.getDictKey());
        }
        return sb.toString();
    }

    /**
     * 筛选器里的起始时间
     *
     * @return 起始时间字符串
     */
    private String getFilterStartTime() {
        return filter == null ? null : filter.startTime;
    }

    /**
     * 筛选器里的结束时间
     *
     * @return 结束时间字符串
     */
    private String getFilterEndTime() {
        return filter == null ? null : filter.endTime;
    }

    /**
     * 筛选器里的操作下属
     *
     * @return 下属的 UserId ,中间用逗号隔开
     */
    private String getOrgMemberIds() {
        // Same joining rule as the operation keys, using member user ids.
        if (filter == null) return null;
        StringBuilder sb = new StringBuilder();
        for (ScanOperationFilterBean.ListOrgMemberBean item : filter.selectedOrgMember) {
            if (sb.length() > 0) sb.append(",");
            sb.append(item.getUserId());
        }
        return sb.toString();
    }

    /**
     * 筛选器里的平台信息
     *
     * @return 平台的 PlatformCode，中间用逗号隔开
     */
    private String getPlatformCodes() {
        // Same joining rule, using platform codes.
        if (filter == null) return null;
        StringBuilder sb = new StringBuilder();
        for (ScanOperationFilterBean.ListPlatformInfoBean item : filter.selectedPlatform) {
            if (sb.length() > 0) sb.append(",");
            sb.append(item.getPlatformCode());
        }
        return sb.toString();
    }

    /**
     * 申请接口
     *
     * @param pageNumber 页码
     */
    @Override
    protected void loadData(int pageNumber) {
        // In org mode with no organisation chosen yet, an empty list is shown instead of sending a
        // request.
        if (isOrg && selectedOrg == null) {
            showListData(null);
            return;
        }
        String operationTypeKeys = getOperationTypeKeys();
        String startTime = getFilterStartTime();
        String endTime = getFilterEndTime();
        String orgMemberIds = getOrgMemberIds();
        String platformCodes = getPlatformCodes();
        // The org id is null in personal mode, matching the null org id used when the personal
        // filter is requested.
        presenter.loadRecords(pageNumber, selectedOrg != null ? selectedOrg.getOrgId() : null, getUserTypeCode(),
                operationTypeKeys, startTime, endTime, orgMemberIds, platformCodes);
    }

    @Override
    protected View getContentView() {
        // The binding is created here, so findViews and the list getters depend on this having run
        // first.
        binding = OperationFragmentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected ZTBLoadingRecyclerView getLoadingRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    protected BaseQuickAdapter<ScanOperationRecordBean, BaseViewHolder> createAdapter() {
        // The type code is captured once, when the adapter is created.
        return new ScanOperationRecordAdapter(getUserTypeCode());
    }

    @Override
    protected String getTitleText() {
        return "";
    }

    @Override
    public void initContract() {
        presenter = new ScanOperationRecordPresenter(new ScanOperationRecordModel(), this);
    }

    @Override
    public void initData() {
        // Org mode without a passed org fetches the org list first. Personal mode asks for the
        // filter with type "01" and no org id. Org mode with a passed org does nothing here
        // because findViews already requested its filter.
        if (isOrg && orgInfo == null) {
            presenter.loadOrgList();
        } else if (!isOrg) {
            //不属于某个组别，是个人身份登录，不需要传orgid
            presenter.loadFilter(null, "01");
        }

    }

    /**
     * 改变机构的头布局，在机构选择或者初始化的时候调用
     */
    private void updateOrgHeader() {
        // selectedOrg must be non-null here; both callers set it before calling.
        binding.orgNameText.setText(selectedOrg.getOrgName());
        //更新筛选器
        presenter.loadFilter(selectedOrg.getOrgId(), getUserTypeCode());
    }

    public OrgInfoBean getSelectedOrg() {
        return selectedOrg;
    }

    @Override
    public void showOrgList(List<OrgInfoBean> orgInfos) {
        // An empty list shows the empty page, leaves the org header hidden and loads no filter, so
        // no records are requested; a null list would throw.
        if (orgInfos.size() == 0) {
            showEmpty();
            return;
        }
        binding.orgLayout.setVisibility(View.VISIBLE);
        //遍历列表，已经选择了的不变，
        //如果未选择，从账号里取上一次选中的机构
        //如果还未选择，在列表中找到一个与当前应用orgId相同的一个
        //如果还未选择，找不到一个与当前应用相同的,就选择第一个机构
        for (OrgInfoBean orgInfoBean : orgInfos) {
            // Both checks run on each item in list order, so the first entry matching either the
            // current selection or AppHelper's org id wins; if the app's org is at index 0 and the
            // current selection at index 2, index 0 is chosen.
            if (selectedOrg != null && orgInfoBean.getOrgId().equals(selectedOrg.getOrgId())) {
                selectedOrg = orgInfoBean;
                break;
            }
            if (orgInfoBean.getOrgId().equals(AppHelper.getOrgId(context))) {
                selectedOrg = orgInfoBean;
                break;
            }
        }
        // Falls back to the first organisation when nothing matched.
        if (selectedOrg == null) {
            selectedOrg = orgInfos.get(0);
        }
        orgPopupView.setDataList(orgInfos);
        updateOrgHeader();
    }

    /**
     * Resets the working copy's selections to the applied ones so edits that were never confirmed
     * are dropped; it returns null before any filter has loaded, and tempFilter and filter are
     * always set together.
     */
    public ScanOperationFilterBean syncTempFilter() {
        if (tempFilter == null) return null;
        tempFilter.selectedPlatform.clear();
        tempFilter.selectedPlatform.addAll(filter.selectedPlatform);
        tempFilter.selectedOperationType.clear();
        tempFilter.selectedOperationType.addAll(filter.selectedOperationType);
        tempFilter.selectedOrgMember.clear();
        tempFilter.selectedOrgMember.addAll(filter.selectedOrgMember);
        tempFilter.startTime = filter.startTime;
        tempFilter.endTime = filter.endTime;
        return tempFilter;
    }

    /**
     * Copies list contents instead of references, so the two beans keep separate selection lists.
     */
    private void applyTempFilter() {
        filter.selectedPlatform.clear();
        filter.selectedPlatform.addAll(tempFilter.selectedPlatform);
        filter.selectedOperationType.clear();
        filter.selectedOperationType.addAll(tempFilter.selectedOperationType);
        filter.selectedOrgMember.clear();
        filter.selectedOrgMember.addAll(tempFilter.selectedOrgMember);
        filter.startTime = tempFilter.startTime;
        filter.endTime = tempFilter.endTime;
    }

    public void confirmFilter() {
        // Applies the edits, then reloads from the first page.
        applyTempFilter();
        resetAndLoad();
    }

    public void clearFilter() {
        // Does nothing until a filter has loaded; only the applied filter is cleared, and
        // tempFilter picks up the cleared state at the next syncTempFilter.
        if (filter != null) {
            filter.startTime = null;
            filter.endTime = null;
            //清除下属
            filter.selectedOrgMember.clear();
            filter.selectedPlatform.clear();
            filter.selectedOperationType.clear();
            resetAndLoad();
        }
    }

    @Override
    public void showOperationFilter(ScanOperationFilterBean operationFilter) {
        // Each new filter replaces the working copy, dropping any pending edits; the copy receives
        // the same option lists, while its selection lists stay its own.
        this.filter = operationFilter;
        this.tempFilter = new ScanOperationFilterBean();
        tempFilter.setListOperationType(filter.getListOperationType());
        tempFilter.setListOrgMember(filter.getListOrgMember());
        tempFilter.setListPlatformInfo(filter.getListPlatformInfo());
        //已加载筛选项，可以加载申请
        resetAndLoad();
    }

    @Override
    public void reloadRecords() {
        // The presenter triggers this to restart paging from the first page.
        resetAndLoad();
    }

    @Override
    public void showRecords(List<ScanOperationRecordBean> records) {
        showListData(records);
    }

}
