/*
 * Lets the user design an organization seal on screen and submit it as an image. initData asks the
 * presenter for the organization's seal types, and showSealTypes fills a three-column grid and
 * preselects the first type. selectSealType switches the preview between the round sealView and
 * the legalSealView, while the seek bars, name field and color grid adjust the preview live. The
 * make button asks the presenter to check for an existing seal. submitSeal snapshots whichever
 * preview is visible and passes the bitmap to uploadAndMakeSeal. initView must run before
 * initListener, because the listeners attach to adapters that initView creates.
 */
package com.norvatro.appsign.seal.mvp.view.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.seal.R;
import com.norvatro.appsign.seal.bean.SealTypeBean;
import com.norvatro.appsign.seal.mvp.model.OrgMakeSealModel;
import com.norvatro.appsign.seal.mvp.presenter.OrgMakeSealPresenter;
import com.norvatro.appsign.seal.mvp.view.adapter.SealTypeAdapter;
import com.norvatro.appsign.seal.mvp.view.widget.GridSpacingItemDecoration;
import com.norvatro.appsign.utils.StringUtils;

import app.ImageLoader;
import app.seal.binding.OrgMakeSealBinding;
import app.util.ClickThrottle;

import contract.OrgMakeSealView;

import router.Router;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/seal/OrgMakeSealActivity")
public class OrgMakeSealActivity extends ZTBBaseLoadingPageActivity<OrgMakeSealPresenter> implements OrgMakeSealView {

    /**
     * Assigned in getContentView, and every view access in this class goes through it.
     */
    OrgMakeSealBinding binding;
    /**
     * Injected from the "orgInfo" intent extra. It supplies the org id, org name, legal
     * representative's name and group id, and it is forwarded unchanged to the authorization
     * screens.
     */
    @Autowired
    OrgInfoBean orgInfo;
    /**
     * Holds the types the presenter returns. Selection is kept as a flag on each bean and not as a
     * stored position.
     */
    private SealTypeAdapter sealTypeAdapter;
    /**
     * Reuses SealTypeAdapter for two fixed entries, whose sealType field holds "RED" or "BLUE"
     * instead of a type code.
     */
    private SealTypeAdapter colorAdapter;
    /**
     * Stays null until a type has been selected. The make button ignores taps while it is null,
     * and showSealExists and submitSeal read it without a check.
     */
    private SealTypeBean selectedSealType;
    /**
     * Base size for the first text line. The first-text seek bar sets sizes relative to this
     * value, not to the current size.
     */
    private int firstTextSize;

    @Override
    protected String getTitleText() {
        return getString(R.string.seal_make_seal);
    }

    @Override
    public void navigateToOrgAuth(ApplyStatusBean applyStatus, String applyCode) {
        if ("-1".equals(applyStatus.getAuditStatus()) || "01".equals(applyStatus.getAuditStatus())) {
            Router.getInstance().build("/org/OrgUpdateAuthActivity")
                    .withSerializable("orgInfo", orgInfo)
                    .withString("fromType", applyCode).navigation();
        } else {
            Router.getInstance().build("/org/OrgUpdateAuthReviewActivity")
                    .withSerializable("orgInfo", orgInfo)
                    .withString("fromType", applyCode).navigation();
        }
    }

    @Override
    protected View getContentView() {
        binding = OrgMakeSealBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new OrgMakeSealPresenter(new OrgMakeSealModel(), this);
    }

    @Override
    public void initData() {
        // Needs orgInfo to be injected already, since it reads the org id directly.
        mPresenter.loadSealTypes(orgInfo.getOrgId());
    }

    @Override
    public void initListener() {
        sealTypeAdapter.setOnItemClickListener((adapter, view, position) -> onSealTypeClicked(adapter, view, position));
        colorAdapter.setOnItemClickListener((adapter, view, position) -> onColorOptionClicked(adapter, view, position));
        binding.firstTextSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Offsets the base size by progress minus 5. Progress 5 gives back 18, progress 0
                // gives 13 and progress 10 gives 23.
                binding.sealView.setFirstTextSize(firstTextSize + progress - 5);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        binding.stretchSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Scales linearly from 0.5 at progress 0 in steps of 0.05. For example, progress
                // 10 gives 1.0 and progress 20 gives 1.5.
                binding.sealView.setFirstStretchingSize(0.5f + 0.05f * progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        binding.sealNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field's whole text rather than the changed span, trimmed, so the
                // preview always matches the name that submitSeal later sends.
                binding.sealView.setTextSecond(binding.sealNameEdit.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.makeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ClickThrottle reports a rapid click, the tap is dropped so that one press
                // starts only one check.
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                if (selectedSealType == null) {
                    return;
                }
                // The presenter decides what follows. If it calls showSealExists, the user can
                // still remake the seal through submitSeal.
                mPresenter.checkMadeSeal(orgInfo.getOrgId(), selectedSealType.getSealType());
            }
        });
    }

    @Override
    public void initView() {
        // Default layout of the round seal: the org name goes on the first line, and the sizes and
        // multiples set its text spacing and star width.
        firstTextSize = 18;
        binding.sealView.setFirstTextSize(firstTextSize);
        binding.sealView.setTextFirst(orgInfo.getOrgName());
        binding.sealView.setSecondTextSize(10);
        binding.sealView.setSecondTextMarginMultiple(1.14f);
        binding.sealView.setStarWidthMultiple(1.2f);
        binding.sealView.setThreeTextSize(16);
        binding.sealView.setFirstTextMarginMultiple(0.84f);

        sealTypeAdapter = new SealTypeAdapter();
        // Three columns with spacings of 10dp and 20dp converted to pixels. The color grid below
        // uses the same layout.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.recyclerView.setAdapter(sealTypeAdapter);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(3,
                com.blankj.utilcode.util.ConvertUtils.dp2px(10.0F), com.blankj.utilcode.util.ConvertUtils.dp2px(20.0F)));
        initColorOptions();
    }

    private void initColorOptions() {
        colorAdapter = new SealTypeAdapter();
        binding.sealColorList.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.sealColorList.setAdapter(colorAdapter);
        binding.sealColorList.setNestedScrollingEnabled(false);
        binding.sealColorList.addItemDecoration(new GridSpacingItemDecoration(3,
                com.blankj.utilcode.util.ConvertUtils.dp2px(10.0F), com.blankj.utilcode.util.ConvertUtils.dp2px(20.0F)));
        // The list order matters, because onColorOptionClicked picks the color by position: 0 is
        // red and 1 is blue. Red starts out marked as selected.
        List<SealTypeBean> colors = new ArrayList<>();
        SealTypeBean colorRed = new SealTypeBean();
        colorRed.setSealName(getString(R.string.seal_red));
        colorRed.setSealType("RED");
        colorRed.setSelect(true);
        SealTypeBean colorBlue = new SealTypeBean();
        colorBlue.setSealName(getString(R.string.seal_blue));
        colorBlue.setSealType("BLUE");
        colors.add(colorRed);
        colors.add(colorBlue);
        colorAdapter.setNewData(colors);
    }

    private void onSealTypeClicked(BaseQuickAdapter adapter, View view, int position) {
        selectSealType(sealTypeAdapter.getItem(position));
    }

    /**
     * The chosen color is applied to both previews, so switching between the round and legal seal
     * keeps it. A position other than 0 or 1 only triggers a redraw.
     */
    private void onColorOptionClicked(BaseQuickAdapter adapter, View view, int position) {
        KeyboardUtils.hideSoftInput(this);
        if (position == 0) {
            colorAdapter.getItem(0).setSelect(true);
            colorAdapter.getItem(1).setSelect(false);
            binding.sealView.setColor(Color.RED);
            binding.legalSealView.setColor(Color.RED);
        } else if (position == 1) {
            colorAdapter.getItem(1).setSelect(true);
            colorAdapter.getItem(0).setSelect(false);
            binding.sealView.setColor(Color.BLUE);
            binding.legalSealView.setColor(Color.BLUE);
        }
        colorAdapter.notifyDataSetChanged();
    }

    /**
     * Hides the keyboard first so that the name field does not cover the preview after a type is
     * tapped.
     */
    private void selectSealType(SealTypeBean sealType) {
        KeyboardUtils.hideSoftInput(this);
        // For type "06", the seal shows the legal representative's name, which must be Chinese
        // characters only and 2 to 4 characters long. A 5-character name, for example, opens the
        // dialog and returns early, leaving the previous selection and preview unchanged.
        if ("06".equals(sealType.getSealType())) {//法人名章
            String legalName = orgInfo.getLegalRealName();
            if (!StringUtils.isChineseOnly(legalName) || legalName.length() < 2 || legalName.length() > 4) {
                new ZTBAlertDialog.AlertBuilder(mContext)
                        .setTitle(R.string.seal_legal_name_not_correct)
                        .setMessage(R.string.seal_legal_name_not_tips)
                        .setPositiveButton(com.norvatro.appsign.common.R.string.confirm, null)
                        .show();
                return;
            }
        }
        // Deselects the other entries by comparing type codes rather than object identity, so any
        // entry that shares the chosen code also stays selected.
        sealType.setSelect(true);
        SealTypeBean temp;
        for (int i = 0; i < sealTypeAdapter.getData().size(); i++) {
            temp = sealTypeAdapter.getItem(i);
            if (!sealType.getSealType().equals(temp.getSealType())) {
                temp.setSelect(false);
            }
        }
        sealTypeAdapter.notifyDataSetChanged();
        selectedSealType = sealType;
        // Type "06" shows only the legal seal, filled with the representative's name, and hides
        // the round seal and star. Every other type puts its full name on the round seal's third
        // line and shows the round seal and star.
        if ("06".equals(sealType.getSealType())) {
            binding.legalSealView.setVisibility(View.VISIBLE);
            binding.legalSealView.setSealText(orgInfo.getLegalRealName());
            binding.sealView.setVisibility(View.GONE);
            binding.starImage.setVisibility(View.GONE);
        } else {
            binding.sealView.setTextThree(sealType.getSealFullName());
            binding.sealView.setVisibility(View.VISIBLE);
            binding.legalSealView.setVisibility(View.GONE);
            binding.starImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showSealExists() {
        // The message includes the selected type's name. "Remake" goes through submitSeal, and
        // cancel only closes the dialog.
        new ZTBAlertDialog.AlertBuilder(mContext)
                .setTitle(getString(R.string.seal_already_exists))
                .setMessage(getString(R.string.seal_make_fail_tips, selectedSealType.getSealName()))
                .setPositiveButton(getString(R.string.seal_remake), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitSeal();
                    }
                })
                .setNegativeButton(getString(com.norvatro.appsign.common.R.string.cancel), null)
                .show();
    }

    @Override
    public void showSealTypes(List<SealTypeBean> sealTypes) {
        sealTypeAdapter.setNewData(sealTypes);
        // Preselects the first returned type. An empty list leaves nothing selected.
        SealTypeBean firstType = sealTypeAdapter.getItem(0);
        if (firstType != null) {
            selectSealType(firstType);
        }
    }

    @Override
    public void submitSeal() {
        Bitmap bitmap;
        String sealName;
        // Captures the same view that selectSealType made visible. For "06" no name is sent,
        // because the name field only feeds the round seal. Otherwise the trimmed field text is
        // sent, which may be empty.
        if ("06".equals(selectedSealType.getSealType())) {
            bitmap = ImageLoader.getInstance().captureView(binding.legalSealView);
            sealName = null;
        } else {
            bitmap = ImageLoader.getInstance().captureView(binding.sealView);
            sealName = binding.sealNameEdit.getText().toString().trim();
        }
        mPresenter.uploadAndMakeSeal(bitmap, orgInfo.getOrgId(), selectedSealType.getSealType(), sealName, orgInfo.getGroupId());
    }

}
