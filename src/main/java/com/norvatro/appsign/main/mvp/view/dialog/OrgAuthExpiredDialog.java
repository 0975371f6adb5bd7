/*
 * Shows a list of organization authorizations in a dialog that the user can only leave through the
 * close button, and passes a tapped item to a registered listener. The binding is made in
 * createView and used by initViews to wire up the list adapter, so createView must run first.
 */
package com.norvatro.appsign.main.mvp.view.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvatro.appsign.common.bean.OrgAuthWillExpiredBean;
import com.norvatro.appsign.main.mvp.view.adapter.OrgAuthWillExpiredListAdapter;

import java.util.List;

import dialog.BaseDialog;

import viewbinding.DialogAuthExpiredBinding;

public class OrgAuthExpiredDialog extends BaseDialog {
    private OnExpiredSelectListener listener;
    OrgAuthWillExpiredListAdapter listAdapter;

    DialogAuthExpiredBinding binding;
    public OrgAuthExpiredDialog( Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        binding = DialogAuthExpiredBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        listAdapter = new OrgAuthWillExpiredListAdapter();
        binding.authList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.authList.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap with no listener set is ignored. Otherwise the item at the tapped position
                // is passed on, and the dialog stays open because nothing here dismisses it.
                if(listener != null){
                    listener.onSelect(listAdapter.getItem(position));
                }
            }
        });
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The back press and touches outside the dialog do not close it, so dismiss is reached
        // only through the close button.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * listAdapter is created in initViews, so this must be called after that has run. The given
     * list replaces whatever was shown before.
     */
    public void setExpiredData(List<OrgAuthWillExpiredBean> datas){
        listAdapter.setNewData(datas);
    }

    public void setOnExpiredSelectListener(OnExpiredSelectListener listener) {
        this.listener = listener;
    }

    public interface OnExpiredSelectListener {
        void onSelect(OrgAuthWillExpiredBean bean);
    }
}
