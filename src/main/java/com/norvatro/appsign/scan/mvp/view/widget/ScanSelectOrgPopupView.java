/*
 * Shows a drop-down popup that lists organizations, marks the selected one with a tick and reports
 * the one the user picks. The caller passes the list to setDataList, which may run before or after
 * onCreate builds the RecyclerView; the list is kept in a field, so whichever runs second hands it
 * to the adapter. setDataList also works out which entry is selected, and the adapter reads that
 * same selectedOrg field when it binds each row. A tap stores the new selection, refreshes the
 * rows, notifies the SelectListener and closes the popup; the DismissListener is then told of the
 * dismissal.
 */
package com.norvatro.appsign.scan.mvp.view.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.AppHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.scan.R;

import java.util.List;

public class ScanSelectOrgPopupView extends PartShadowPopupView {

    private SelectListener selectListener;
    private DismissListener dismissListener;
    private List<OrgInfoBean> dataList;
    /**
     * Stays null until onCreate, so setDataList only pushes data into it once the popup view
     * exists.
     */
    private OrgListAdapter orgAdapter;

    /**
     * Holds the object from the current list or from a tapped row, because rows are compared with
     * it by reference.
     */
    private OrgInfoBean selectedOrg;

    public ScanSelectOrgPopupView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView rv = findViewById(R.id.rv_list);

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        orgAdapter = new OrgListAdapter();
        // Picks up a list that setDataList received before the popup was created.
        orgAdapter.setNewData(dataList);
        rv.setAdapter(orgAdapter);

        orgAdapter.setOnItemClickListener(this::onItemClicked);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.scan_view_select_org_popup;
    }

    public void setDataList(List<OrgInfoBean> dataList) {
        this.dataList = dataList;
        if (orgAdapter != null) {
            orgAdapter.setNewData(dataList);
        }
        // On a null or empty list the earlier selection is left as it was.
        if (this.dataList != null && this.dataList.size() > 0) {
            // keep the previous selection, else the saved organization, else the first entry
            OrgInfoBean match = null;
            // A match with the previous selection wins outright and ends the loop, while a match
            // with the saved org id is only remembered and can still be replaced. Example: for the
            // list [A, B], where A has the saved org id and B matches the previous selection, B is
            // chosen.
            for (OrgInfoBean infoBean : dataList) {
                if (selectedOrg != null && infoBean.getOrgId().equals(selectedOrg.getOrgId())) {
                    match = infoBean;
                    break;
                }
                if (match == null && infoBean.getOrgId().equals(AppHelper.getOrgId(getContext()))) {
                    match = infoBean;
                }
            }
            selectedOrg = match;
            // With no match for the previous selection or the saved org id, the first entry
            // becomes selected.
            if (selectedOrg == null) {
                selectedOrg = dataList.get(0);
            }
        }
    }

    private void onItemClicked(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        selectedOrg = orgAdapter.getItem(position);
        // Rebinds every row so the tick leaves the old entry and appears on the new one.
        orgAdapter.notifyDataSetChanged();
        if (selectListener != null) {
            selectListener.onSelected(orgAdapter.getItem(position));
        }
        dismiss();
    }

    public void setOnSelectedListener(SelectListener listener) {
        selectListener = listener;
    }

    public void setOnShowStatusChangedListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface SelectListener {
        void onSelected(OrgInfoBean org);
    }

    public interface DismissListener {
        void onDismiss();
    }

    public class OrgListAdapter extends BaseQuickAdapter<OrgInfoBean, BaseViewHolder> {

        public OrgListAdapter() {
            super(R.layout.scan_item_select_org_popup);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, OrgInfoBean orgInfoBean) {
            baseViewHolder.setText(R.id.tv_name, orgInfoBean.getOrgName());
            // Compares by reference, so an equal org from a different list object shows no tick.
            // setDataList therefore replaces selectedOrg with the list's own object.
            baseViewHolder.setVisible(R.id.iv_selected, orgInfoBean == selectedOrg);
        }
    }
}
