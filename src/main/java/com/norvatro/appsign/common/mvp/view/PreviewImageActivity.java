/*
 * Shows a swipeable full-screen image preview that starts at a given index, with a page counter
 * and one top-right action. For local images (isUrl false), unless hideDelete is set, that action
 * posts a "delete" event with the current position and the caller's tag, then closes. For remote
 * images, it opens a bottom dialog whose confirm asks the presenter to save the current image. The
 * page listener keeps position in step with the pager.
 */
package com.norvatro.appsign.common.mvp.view;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.binding.CommonActivityPreviewImageBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseActivity;
import com.norvatro.appsign.common.mvp.presenter.PreviewImagePresenter;
import com.norvatro.appsign.common.widget.dialog.ImageBottomDialog;
import com.norvatro.appsign.utils.StatusBarUtil;

import event.EventBusHelper;
import event.EventMessage;

import commonview.AboutUsView;

import pageradapter.ImagePreviewAdapter;

import java.util.ArrayList;

/**
 * 图片预览
 */
@Route(path = "/public/PreviewImageActivity")
public class PreviewImageActivity extends ZTBBaseActivity<PreviewImagePresenter> implements AboutUsView {

    private CommonActivityPreviewImageBinding binding;

    @Autowired
    ArrayList<LocalMedia> imageList;
    @Autowired
    int position;
    @Autowired
    boolean isUrl;
    @Autowired
    boolean hideDelete;
    @Autowired
    String tag;

    @Override
    public void initView() {
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(this, false);

        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        binding.llHeader.setPadding(0, statusBarHeight, 0, 0);

        ImagePreviewAdapter adapter = new ImagePreviewAdapter(getActivity(), imageList);
        binding.viewPager.setAdapter(adapter);
        // Jumps to the page without animation; with a single image the counter text is never set
        // here.
        binding.viewPager.setCurrentItem(position, false);

        // 图片数大于1时显示页码
        if (imageList.size() > 1) {
            // The counter is one-based: position 0 of 3 images shows "1/3".
            String count = String.valueOf(position + 1);
            binding.tvCount.setText(count + "/" + imageList.size());
        }

        // 显示右上角按钮
        if (!isUrl) {
            if (!hideDelete) {
                binding.ivMore.setImageResource(R.mipmap.icon_delete_white);
                // The delete label is looked up through the root view, not the binding, and stays
                // in its layout state for remote images or when hideDelete is true.
                binding.getRoot().findViewById(R.id.tvDelete).setVisibility(View.VISIBLE);
            }
        } else {
            binding.ivMore.setImageResource(R.mipmap.icon_more_white);
            adapter.setOnMoreClickListener(this::showMoreDialog);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected View getContentView() {
        binding = CommonActivityPreviewImageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new PreviewImagePresenter(this);
    }

    @Override
    public void initListener() {
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The field is qualified because the parameter of the same name shadows it.
                PreviewImageActivity.this.position = position;
                String count = String.valueOf(position + 1);
                binding.tvCount.setText(count + "/" + imageList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With local images and hideDelete set, onButtonClick does nothing for any registered view
        // except back.
        ClickUtils.applySingleDebouncing(new View[]{binding.ivBack, binding.ivMore, binding.getRoot().findViewById(R.id.tvDelete)}, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClick(v);
            }
        });
    }

    private void onButtonClick(View view) {
        if (view.getId() == R.id.ivBack) {
            finish();
        } else {
            if (!isUrl) {
                if (!hideDelete) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    bundle.putString("tag", tag);
                    EventBusHelper.getInstance().post(new EventMessage("delete", bundle));
                    finish();
                }
            } else {
                showMoreDialog();
            }
        }
    }

    // 显示更多操作弹窗
    private void showMoreDialog() {
        new ImageBottomDialog(PreviewImageActivity.this) {
            @Override
            public void onConfirm() {
                super.onConfirm();
                // Saves by the path of the image at the current position, so the last selected
                // page decides what is saved.
                mPresenter.saveImage(imageList.get(position).getPath());
            }
        }.show();
    }
}
