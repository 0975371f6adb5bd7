/*
 * Binds task cards with a title, creation time, an audit-status icon and a table of attribute rows
 * rebuilt on every bind. Each attribute's text type picks its behaviour: "01" makes the value dial
 * its number, "02" swaps it for a view link that opens an image preview, and "03" shows a seal
 * button that opens the seal list for the task's bizId. The status given to the constructor
 * decides whether the action buttons show.
 */
package com.norvatro.appsign.org.mvp.view.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.org.bean.OrgWaitTaskBean;

import router.Router;

import java.util.ArrayList;
import java.util.List;

public class OrgWaitTaskAdapter extends BaseQuickAdapter<OrgWaitTaskBean, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime; only "00" makes the btn_actions block visible on the
     * cards.
     */
    private String status;
    public OrgWaitTaskAdapter(String status) {
        super(R.layout.org_item_wait_task);
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgWaitTaskBean item) {

        helper.setText(R.id.tvTaskName, item.getTaskTitle());
        helper.setText(R.id.tvDate, item.getCreateTime());
        TableLayout tlContent = helper.getView(R.id.tlContent);
        // Rows are inflated into the table on each bind, so clearing first keeps a recycled holder
        // from stacking the previous task's attributes under the new ones.
        tlContent.removeAllViews();
        List<OrgWaitTaskBean.TaskAttributeList> taskAttributeList = item.getTaskAttributeList();
        // A null attribute list leaves the table empty.
        if (taskAttributeList != null) {
            for (final OrgWaitTaskBean.TaskAttributeList attribute : item.getTaskAttributeList()) {
                View itemView = View.inflate(mContext, R.layout.org_item_task_message, null);
                TextView tvAttribute = itemView.findViewById(R.id.tvAttribute);
                TextView tvValue = itemView.findViewById(R.id.tvValue);
                View btn_seal = itemView.findViewById(R.id.btn_seal);
                tvAttribute.setText(attribute.getBizAttribute());
                tvValue.setText(attribute.getBizAttributeValue());
                if ("01".equals(attribute.getTextType())) {
                    //拨打电话
                    tvValue.setTextColor(ContextCompat.getColor(mContext, com.norvatro.appsign.common.R.color.blue_common));
                    tvValue.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // ACTION_DIAL opens the dialer filled with "tel:" plus the value; the
                            // user still places the call.
                            Intent intent = new Intent(Intent.ACTION_DIAL,
                                    Uri.parse("tel:" + attribute.getBizAttributeValue()));
                            // mContext may not be an Activity, and starting an activity from such
                            // a context needs FLAG_ACTIVITY_NEW_TASK.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                        }
                    });
                } else if ("02".equals(attribute.getTextType())) {
                    //查看
                    tvValue.setText(R.string.org_click_view);
                    tvValue.setTextColor(ContextCompat.getColor(mContext, com.norvatro.appsign.common.R.color.blue_common));
                    tvValue.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The single value is wrapped in a one-element LocalMedia list and
                            // opened at position 0 with isUrl set to true.
                            ArrayList<LocalMedia> list = new ArrayList<>();
                            LocalMedia media = new LocalMedia();
                            media.setPath(attribute.getBizAttributeValue());
                            list.add(media);
                            Router.getInstance().build("/public/PreviewImageActivity")
                                    .withSerializable("imageList", list)
                                    .withInt("position", 0)
                                    .withBoolean("isUrl", true)
                                    .navigation();
                        }
                    });
                }else if ("03".equals(attribute.getTextType())) {
                    //印章
                    btn_seal.setVisibility(View.VISIBLE);
                    //查看
                    btn_seal.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The seal list is keyed by the task's bizId, not by the attribute's
                            // value.
                            Router.getInstance().build("/org/OrgApplyAuthSealListActivity").withString("authId", item.getBizId()).navigation();
                        }
                    });
                }
                tlContent.addView(itemView);
            }
        }
        // setGone with true makes btn_actions visible, so the buttons appear only when status is
        // "00"; addOnClickListener routes taps on agree, refuse and take back to the adapter's
        // item-child click listener.
        helper.addOnClickListener(R.id.tvAgree, R.id.tvRefuse, R.id.tvTakeBack).setGone(R.id.btn_actions, "00".equals(status));

        ImageView mStatusImage = helper.getView(R.id.iv_audit_status);
        // Only statuses "00", "01" and "02" set an icon; any other value leaves the ImageView as
        // it was.
        switch (item.getAuditStatus()) {
            //根据审批状态显示
            case "00": {
                mStatusImage.setImageResource(R.mipmap.org_approve_wait);
                break;
            }
            case "01": {
                mStatusImage.setImageResource(R.mipmap.org_approve_success);
                break;
            }
            case "02": {
                mStatusImage.setImageResource(R.mipmap.org_approve_refuse);
                break;
            }
        }
    }
}
