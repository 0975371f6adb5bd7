/*
 * Shows the details of one seal. initData asks the presenter to load the seal by the sealId taken
 * from the intent. showSealDetail then copies the ten text fields of the returned bean into their
 * text views. There are no listeners and no view setup beyond inflating the binding.
 */
package com.norvatro.appsign.seal.mvp.view.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.seal.R;
import com.norvatro.appsign.seal.bean.SealDetailBean;
import com.norvatro.appsign.seal.mvp.model.SealDetailModel;
import com.norvatro.appsign.seal.mvp.presenter.SealDetailPresenter;

import app.seal.binding.SealDetailLayoutBinding;

import contract.SealDetailView;

@Route(path = "/seal/SealDetailActivity")
public class SealDetailActivity extends ZTBBaseLoadingPageActivity<SealDetailPresenter> implements SealDetailView {

    SealDetailLayoutBinding binding;
    @Autowired
    String sealId;

    @Override
    public void initContract() {
        mPresenter = new SealDetailPresenter(new SealDetailModel(), this);
    }

    @Override
    public void initData() {
        // sealId is passed as it stands, so it is null when the launching intent carried no
        // "sealId".
        mPresenter.loadSealDetail(sealId);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {

    }

    @Override
    protected String getTitleText() {
        return getString(R.string.seal_info);
    }

    @Override
    protected View getContentView() {
        binding = SealDetailLayoutBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void showSealDetail(SealDetailBean data) {
        // Each getter's value goes straight into its own text view. A null value shows as empty
        // text.
        binding.sealNameText.setText(data.getSealName());
        binding.sealTypeText.setText(data.getSealTypeDesc());
        binding.sealVersionText.setText(data.getSealVersion());
        binding.createUserText.setText(data.getCreateUser());
        binding.createTimeText.setText(data.getCreateTime());
        binding.effectiveDuringText.setText(data.getEffectiveDuring());
        binding.imageTypeText.setText(data.getImageType());
        binding.imageSizeText.setText(data.getImageSize());
        binding.certOwnerText.setText(data.getCertOwner());
        binding.certSnText.setText(data.getCertSn());
    }
}
