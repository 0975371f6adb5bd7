/*
 * Screen where an organization fills in and submits a seal authorization application. initView
 * builds two seal adapters and two business adapters, and initListener attaches their click
 * handlers, so initView must run first. Choosing an application type arrives as a
 * "select_apply_type" event, which stores authSceneType and asks the presenter for detail data.
 * The presenter answers through the SealView callbacks, which fill the adapters and labels.
 * authSceneType decides which adapter pair checkAndSubmit reads and which presenter call
 * submitApply makes. The two calendars are shared by the time pickers and the submission.
 */
package com.norvatro.appsign.org.mvp.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.org.api2.SealView;
import app.org.binding.FragmentApplySealBinding;
import app.util.ClickThrottle;
import app.util.DateUtils;

import cn.bingoogolapple.baseadapter.BGADivider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.bean.DictionaryBean;
import com.norvatro.appsign.common.bean.LegalSealStatus;
import com.norvatro.appsign.common.contract.OrgAuthTimeDetail;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.contract.PlatformInfoBean;
import com.norvatro.appsign.common.contract.SealInfoBean;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.org.bean.ApplyTypeBean;
import com.norvatro.appsign.org.mvp.model.OrgApplySealModel;
import com.norvatro.appsign.org.mvp.presenter.OrgApplySealPresenter;
import com.norvatro.appsign.org.mvp.view.adapter.OrgApplyAuthBizAdapter;
import com.norvatro.appsign.org.mvp.view.adapter.OrgApplyAuthSealAdapter;

import router.Router;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

@Route(path = "/org/OrgApplySealActivity")
public class OrgApplySealActivity extends ZTBBaseLoadingPageActivity<OrgApplySealPresenter> implements SealView {

    /**
     * Filled from the "orgInfo" extra and dereferenced without a null check in initData, initView
     * and every presenter call, so the screen needs it to be present.
     */
    @Autowired
    OrgInfoBean orgInfo;
    /**
     * When present, it fixes the platform: the platform button does nothing and initView copies it
     * into selectedPlatform.
     */
    @Autowired
    PlatformInfoBean platformInfo;
    FragmentApplySealBinding binding;

    /**
     * sealAdapter (a three-column grid) is read when authSceneType is "00", and
     * horizontalSealAdapter for any other type.
     */
    private OrgApplyAuthSealAdapter sealAdapter, horizontalSealAdapter;
    /**
     * The constructor arguments "00" and "01" match the scene types; collectBizTypes reads
     * bizAdapter for "00" and legalBizAdapter otherwise.
     */
    private OrgApplyAuthBizAdapter bizAdapter, legalBizAdapter;
    /**
     * Platform whose code is submitted; set from platformInfo in initView or from a
     * "select_platform" event.
     */
    private PlatformInfoBean selectedPlatform;
    /**
     * Stays empty until a "select_apply_type" event arrives, and checkAndSubmit refuses to submit
     * while it is empty.
     */
    String authSceneType = "";
    /**
     * Hold the picked start and end times. They are reset to now in initView, but a time only
     * counts once its picker has written text into the matching TextView.
     */
    private final Calendar startCalendar = DateUtils.newCalendar();
    private final Calendar endCalendar = DateUtils.newCalendar();

    @Override
    protected String getTitleText() {
        return getString(R.string.org_begin_commit);
    }

    @Override
    protected View getContentView() {
        binding = FragmentApplySealBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new OrgApplySealPresenter(new OrgApplySealModel(), this);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData() {
        // The result comes back through showAuthTime and is stored on orgInfo.
        mPresenter.loadAuthTimeDetail(orgInfo.getOrgId());
    }

    @Override
    public void initListener() {
        // The chosen type is not returned here; it comes back as a "select_apply_type" event
        // handled in onEventBusDispose, which is why useEventBus returns true.
        binding.btnSelectType.setOnClickListener(v -> Router.getInstance().build("/org/OrgSelectApplyTypeActivity").withSerializable("orgInfo", orgInfo).navigation());
        binding.btnSelectPlatform.setOnClickListener(v -> {
            if (platformInfo == null) {
                Router.getInstance().build("/platform/PlatformSelectActivity").navigation();
            }
        });

        binding.btnStartTime.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(this);
            showStartTimePicker();
        });
        binding.btnEndTime.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(this);
            showEndTimePicker();
        });
        // Each tap flips the item's selected flag, so several seals can be selected at once;
        // collectSealIds reads these flags at submit time.
        sealAdapter.setOnItemClickListener((adapter, view, position) -> {
            KeyboardUtils.hideSoftInput(this);
            sealAdapter.getItem(position).setSelected(!sealAdapter.getItem(position).isSelected());
            sealAdapter.notifyItemChanged(position);
        });

        bizAdapter.setOnItemClickListener((adapter, view, position) -> {
            KeyboardUtils.hideSoftInput(this);
            bizAdapter.getItem(position).setSelected(!bizAdapter.getItem(position).isSelected());
            bizAdapter.notifyItemChanged(position);
            // Only the business item with key "01" shows or hides the seal section. While llSeal
            // is visible, a "00" application must include at least one seal.
            if ("01".equals(bizAdapter.getItem(position).getDictKey())) {
                binding.llSeal.setVisibility(bizAdapter.getItem(position).isSelected() ? View.VISIBLE : View.GONE);
            }
        });

        binding.btnCommit.setOnClickListener(v -> {
            // ClickThrottle drops rapid repeat taps so one submission is not sent twice.
            if (!ClickThrottle.isRapidClick()) {
                checkAndSubmit();
            }
        });
    }

    @Override
    public void initView() {
        binding.rvSeal.setLayoutManager(new GridLayoutManager(mContext, 3));
        sealAdapter = new OrgApplyAuthSealAdapter(R.layout.org_item_apply_seal_select);
        binding.rvSeal.setAdapter(sealAdapter);
        binding.rvBiz.setLayoutManager(new LinearLayoutManager(mContext));
        bizAdapter = new OrgApplyAuthBizAdapter("00");
        binding.rvBiz.setAdapter(bizAdapter);
        // The divider skips the first item and is inset 15dp on both sides.
        binding.rvBiz.addItemDecoration(BGADivider.newDrawableDivider(com.norvatro.appsign.common.R.drawable.shape_divider).setStartSkipCount(1).setMarginLeftResource(com.norvatro.appsign.common.R.dimen.dp_15).setMarginRightResource(com.norvatro.appsign.common.R.dimen.dp_15));

        binding.rvSealLegal.setLayoutManager(new LinearLayoutManager(mContext));
        horizontalSealAdapter = new OrgApplyAuthSealAdapter(R.layout.org_item_apply_seal_select_hor);
        binding.rvSealLegal.setAdapter(horizontalSealAdapter);
        binding.rvBizLegal.setLayoutManager(new LinearLayoutManager(mContext));
        legalBizAdapter = new OrgApplyAuthBizAdapter("01");
        binding.rvBizLegal.setAdapter(legalBizAdapter);


        startCalendar.setTime(new Date());
        endCalendar.setTime(new Date());
        // Organization managers see a different empty-state hint for legal seals.
        if ("01".equals(orgInfo.getIsOrgManager())) {
            binding.sealLegalEmpty.setText(R.string.org_make_legal_seal_tip);
        }

        if (platformInfo != null) {
            selectedPlatform = platformInfo;
            binding.tvPlatform.setText(platformInfo.getPlatformName());
            binding.ivPlatformNext.setVisibility(View.GONE);
        }
        // Switches the loading page to the content view; data still arrives later through the
        // presenter callbacks.
        showContent();
    }


    /**
     * Runs the checks in a fixed order and stops at the first failure with its message: type,
     * platform, seals, business scenario, start time, end time, time order, then reason.
     */
    private void checkAndSubmit() {
        if (TextUtils.isEmpty(authSceneType)) {
            showMessage(getString(R.string.org_choose_auth_type));
            return;
        }
        if (selectedPlatform == null) {
            showMessage(com.norvatro.appsign.common.R.string.please_choose_platform);
            return;
        }
        // Because && binds tighter than ||, seals are collected for type "00" with llSeal visible,
        // or for type "01"; every other case yields "". For example, type "00" with llSeal hidden
        // gives "", which becomes null and skips the seal check.
        String sealIds = binding.llSeal.getVisibility() == View.VISIBLE && "00".equals(authSceneType)
                || "01".equals(authSceneType) ? collectSealIds() : "";
        // An empty list is sent to the presenter as null rather than as an empty string.
        sealIds = TextUtils.isEmpty(sealIds) ? null : sealIds;
        if (TextUtils.isEmpty(sealIds) && (binding.llSeal.getVisibility() == View.VISIBLE && "00".equals(authSceneType)
                || "01".equals(authSceneType))
        ) {
            showMessage(getString(R.string.org_choose_seal));
            return;
        }
        // For type "01" every legal business key is included, so this is empty only when that list
        // has no items.
        String bizIds = collectBizTypes();
        if (TextUtils.isEmpty(bizIds)) {
            showMessage(getString(R.string.org_select_business_scenario));
            return;
        }
        if (TextUtils.isEmpty(binding.tvStartTime.getText())) {
            showMessage(getString(R.string.org_select_start_time));
            return;
        }
        if (TextUtils.isEmpty(binding.tvEndTime.getText())) {
            showMessage(getString(R.string.org_select_end_time));
            return;
        }
        // end time must be later than start time, compared at minute precision
        String startTime = TimeUtils.date2String(startCalendar.getTime(), "yyyy-MM-dd HH:mm");
        String endTime = TimeUtils.date2String(endCalendar.getTime(), "yyyy-MM-dd HH:mm");
        // Formatting and then parsing drops seconds and milliseconds. A start of 10:30:10 and an
        // end of 10:30:45 both become 10:30, are equal, and are rejected.
        long startTimeStamp = TimeUtils.string2Millis(startTime, "yyyy-MM-dd HH:mm");
        long endTimeStamp = TimeUtils.string2Millis(endTime, "yyyy-MM-dd HH:mm");
        if (endTimeStamp <= startTimeStamp) {
            showMessage(getString(R.string.org_time_rules));
            return;
        }
        if (TextUtils.isEmpty(binding.etReason.getText())) {
            showMessage(getString(R.string.org_please_enter_apply_reason));
            return;
        }

        submitApply(bizIds, sealIds);
    }

    private void submitApply(String bizType, String sealId) {
        // Type "00" goes through resubmitApply and every other type through submitSealApply. Both
        // take the same arguments, with times in yyyy-MM-dd HH:mm.
        if ("00".equals(authSceneType)) {
            mPresenter.resubmitApply(orgInfo.getOrgId(), selectedPlatform.getPlatformCode(), sealId, bizType,
                    TimeUtils.date2String(startCalendar.getTime(), "yyyy-MM-dd HH:mm"),
                    TimeUtils.date2String(endCalendar.getTime(), "yyyy-MM-dd HH:mm"),
                    binding.etReason.getText().toString());
        } else {
            mPresenter.submitSealApply(orgInfo.getOrgId(), selectedPlatform.getPlatformCode(), sealId, bizType,
                    TimeUtils.date2String(startCalendar.getTime(), "yyyy-MM-dd HH:mm"),
                    TimeUtils.date2String(endCalendar.getTime(), "yyyy-MM-dd HH:mm"),
                    binding.etReason.getText().toString());
        }
    }

    private String collectBizTypes() {
        StringBuilder types = new StringBuilder();
        // The adapter is chosen the same way as in collectSealIds.
        List<DictionaryBean> data = "00".equals(authSceneType) ? bizAdapter.getData() : legalBizAdapter.getData();
        for (DictionaryBean sealInfoBean : data) {
            // Type "01" ignores the selection flags. With keys A, B and C and only B selected,
            // type "00" gives "B" and type "01" gives "A,B,C".
            if (sealInfoBean.isSelected() || "01".equals(authSceneType)) {
                // The comma goes only between entries, so the result never starts or ends with a
                // separator.
                if (types.length() > 0) {
                    types.append(",");
                }
                types.append(sealInfoBean.getDictKey());
            }
        }
        return types.toString();
    }

    private String collectSealIds() {
        StringBuilder ids = new StringBuilder();
        // Only selected seals count, whatever the type, so an empty result means nothing is
        // selected or the list is empty.
        List<SealInfoBean> data = "00".equals(authSceneType) ? sealAdapter.getData() : horizontalSealAdapter.getData();
        for (SealInfoBean sealInfoBean : data) {
            if (sealInfoBean.isSelected()) {
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(sealInfoBean.getSealId());
            }
        }
        return ids.toString();
    }

    /**
     * Shows a wheel for year through minute without seconds. It opens at endCalendar and is
     * limited to the range from now to ten years ahead.
     */
    private void showEndTimePicker() {
        new TimePickerBuilder(mContext, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                // The non-empty text in tvEndTime is what checkAndSubmit takes as proof that an
                // end time was chosen.
                endCalendar.setTime(date);
                binding.tvEndTime.setText(TimeUtils.date2String(endCalendar.getTime(), "yyyy-MM-dd HH:mm"));
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText(getString(com.norvatro.appsign.common.R.string.cancel))
                .setCancelColor(ContextCompat.getColor(this, com.norvatro.appsign.common.R.color.black))
                .setSubmitText(getString(com.norvatro.appsign.common.R.string.confirm))
                .setSubmitColor(ContextCompat.getColor(this, com.norvatro.appsign.common.R.color.blue_common))
                .setContentTextSize(18)
                .setTitleSize(18)
                .setTitleText(getString(R.string.org_select_end_time))
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(Color.BLACK)
                .setDate(endCalendar)
                .setRangDate(DateUtils.getCurrentCalendar(), DateUtils.getCalendarAfterYears(10))
                .isDialog(false)
                .build()
                .show();
    }

    /**
     * Same picker setup as showEndTimePicker, but it reads and writes startCalendar and
     * tvStartTime.
     */
    private void showStartTimePicker() {
        new TimePickerBuilder(mContext, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                startCalendar.setTime(date);
                binding.tvStartTime.setText(TimeUtils.date2String(startCalendar.getTime(), "yyyy-MM-dd HH:mm"));
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText(getString(com.norvatro.appsign.common.R.string.cancel))
                .setCancelColor(ContextCompat.getColor(this, com.norvatro.appsign.common.R.color.black))
                .setSubmitText(getString(com.norvatro.appsign.common.R.string.confirm))
                .setSubmitColor(ContextCompat.getColor(this, com.norvatro.appsign.common.R.color.blue_common))
                .setContentTextSize(18)
                .setTitleSize(18)
                .setTitleText(getString(R.string.org_select_start_time))
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(Color.BLACK)
                .setDate(startCalendar)
                .setRangDate(DateUtils.getCurrentCalendar(), DateUtils.getCalendarAfterYears(10))
                .isDialog(false).build()
                .show();
    }

    /**
     * Handles the two results returned by other screens: the platform and the application type.
     */
    @Override
    protected void onEventBusDispose(String event, Bundle bundle) {
        if ("select_platform".equals(event)) {
            // Replaces selectedPlatform every time this event arrives, and expects the bundle to
            // hold a non-null "platform".
            selectedPlatform = (PlatformInfoBean) bundle.getSerializable("platform");
            binding.tvPlatform.setText(selectedPlatform.getPlatformName());
        } else if ("select_apply_type".equals(event)) {
            // The main form stays hidden until a type has been chosen.
            binding.llMain.setVisibility(View.VISIBLE);
            // 申请类型
            ApplyTypeBean apply = (ApplyTypeBean) bundle.getSerializable("ApplyType");
            authSceneType = apply.getAuthSceneType();
            binding.tvType.setText(apply.getTypeName());
            binding.tvTypeDesc.setText(apply.getTypeDesc());
            binding.tvTypeDesc.setVisibility(View.VISIBLE);
            // Type "00" shows the authorization business section and the general audit label;
            // every other type shows the legal section and the legal audit label.
            if ("00".equals(authSceneType)) {
                binding.llBizAuth.setVisibility(View.VISIBLE);
                binding.llBizLegal.setVisibility(View.GONE);
                binding.tvAuditUser.setVisibility(View.VISIBLE);
                binding.tvLegalAuditUser.setVisibility(View.GONE);
            } else {
                binding.llBizAuth.setVisibility(View.GONE);
                binding.llBizLegal.setVisibility(View.VISIBLE);
                binding.tvAuditUser.setVisibility(View.GONE);
                binding.tvLegalAuditUser.setVisibility(View.VISIBLE);

            }
            // Detail results for this type come back through showSealList, showSeals,
            // showSealTypes, showSealStatusTypes and the other callbacks.
            mPresenter.loadApplyDetail(orgInfo.getOrgId(), authSceneType);

        }
    }


    @Override
    public void showAuthTime(OrgAuthTimeDetail item) {
        // Stores the detail on the shared orgInfo, which later travels to other routes in
        // showLegalSealStatus.
        orgInfo.setAuthTimeDetail(item);
    }


    @Override
    public void showSeals(List<SealInfoBean> msg) {
        // A null or empty list shows the legal empty view, whose text initView may have switched
        // for managers.
        horizontalSealAdapter.setNewData(msg);
        binding.rvSealLegal.setVisibility(msg != null && msg.size() > 0 ? View.VISIBLE : View.GONE);
        binding.sealLegalEmpty.setVisibility(msg != null && msg.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showSealList(List<SealInfoBean> list) {
        // Fills the grid used for type "00". A null or empty list shows sealEmpty instead.
        sealAdapter.setNewData(list);
        binding.rvSeal.setVisibility(list != null && list.size() > 0 ? View.VISIBLE : View.GONE);
        binding.sealEmpty.setVisibility(list != null && list.size() > 0 ? View.GONE : View.VISIBLE);
        // tips are shown only for one or two seals
        binding.tvOther.setVisibility(list == null || list.size() <= 0 || list.size() >= 3 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showSealResult(String ccUser,String type) {
        // The label is picked by type, matching the label that onEventBusDispose made visible.
        if("01".equals(type)){
            binding.tvLegalAuditUser.setText(ccUser);
        }else {
            binding.tvAuditUser.setText(ccUser);
        }
    }

    @Override
    public void showSealError(String message) {
        // A non-empty message shows the cc-user row with that text; null or empty hides the row.
        if (!TextUtils.isEmpty(message)) {
            binding.llCcUser.setVisibility(View.VISIBLE);
            binding.tvCcUser.setText(message);
        } else {
            binding.llCcUser.setVisibility(View.GONE);
        }

    }

    @Override
    public void showSealTypes(List<DictionaryBean> types) {
        // In a type "01" application all of these keys are submitted whether or not they are
        // selected.
        legalBizAdapter.setNewData(types);
    }

    @Override
    public void showLegalSealStatus(LegalSealStatus s) {
        // An audit status other than "00" or "01" opens the review screen; otherwise the apply
        // screen opens. In both cases this screen finishes.
        if (!"00".equals(s.getAuditStatus()) && !"01".equals(s.getAuditStatus())) {
            Router.getInstance().build("/seal/ApplyLegalSealReviewActivity")
                    .withSerializable("orgInfo", orgInfo).navigation();
        } else {
            Router.getInstance().build("/seal/ApplyLegalSealActivity")
                    .withSerializable("orgInfo", orgInfo).navigation();
        }
        finish();
    }

    @Override
    public void showSealLoading() {
        // Confirming the dialog closes this screen.
        new ZTBAlertDialog.AlertBuilder(mContext)
                .setTitle(R.string.org_already_legal_seal)
                .setPositiveButton(com.norvatro.appsign.common.R.string.confirm, (dialogInterface, i) -> finish())
                .show();
    }

    @Override
    public void showSealStatusTypes(List<DictionaryBean> types) {
        // Its item with key "01" controls whether the seal section is shown.
        bizAdapter.setNewData(types);
    }


    @Override
    public void showSealEmpty() {
        // Does nothing unless the organization user is a manager ("01"); managers may request a
        // legal seal or leave the screen.
        if (!"01".equals(orgInfo.getIsOrgManager())) {
            return;
        }
        new ZTBAlertDialog.AlertBuilder(mContext)
                .setTitle(getString(com.norvatro.appsign.common.R.string.prompt))
                .setMessage(R.string.org_not_have_legal_auth_tips)
                .setPositiveButton(R.string.org_apply_auth, (dialogInterface, i) -> {
                    // The loading state shows while the status loads; the result arrives in
                    // showLegalSealStatus, which navigates away.
                    showLoading();
                    mPresenter.loadLegalSealStatus(orgInfo.getOrgId());
                })
                .setNegativeButton(getString(com.norvatro.appsign.common.R.string.exit), (dialogInterface, i) -> finish()).show();
    }

    @Override
    public void showSealMessage(String orgExpiryTime) {
        // A non-empty expiry time is put into the validity tip; null or empty hides the tip.
        if (!TextUtils.isEmpty(orgExpiryTime)) {
            binding.tvValidityTips.setVisibility(View.VISIBLE);
            binding.tvValidityTips.setText(String.format(getString(R.string.org_apply_expired_tips), orgExpiryTime));
        } else {
            binding.tvValidityTips.setVisibility(View.GONE);
        }
    }
}
