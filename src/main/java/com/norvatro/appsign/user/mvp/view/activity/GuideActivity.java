/*
 * Shows a three-page swipeable introduction with a dot indicator and a next/start button, then
 * routes to login. initView builds one ImageView per guide drawable plus a matching dot in the
 * container, and GuidePagerAdapter serves those prebuilt views to the pager. A separate highlight
 * dot slides over the row. Its step width is measured once after layout, and page scroll events
 * turn the pager position into its left margin. The button advances one page, or on the last page
 * opens login and closes this screen, and the back key is swallowed.
 */
package com.norvatro.appsign.user.mvp.view.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseActivity;
import com.norvatro.appsign.common.mvp.model.CommonModel;
import com.norvatro.appsign.common.mvp.presenter.CommonPresenter;
import com.norvatro.appsign.user.R;

import commonview.AboutUsView;

import app.user.binding.GuideBinding;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

/**
 * 欢迎页
 */
@Route(path = "/user/GuideActivity")
public class GuideActivity extends ZTBBaseActivity<CommonPresenter> implements AboutUsView {

    private GuideBinding binding;

    /**
     * One guide page per entry; the dot row and the last-page checks follow this array's length.
     */
    private int[] guideImages = new int[]{R.drawable.user_guide_1, R.drawable.user_guide_2, R.drawable.user_guide_3};

    /**
     * Filled in initView; the adapter and the button logic read it, so initView has to run before
     * the pager is used.
     */
    private ArrayList<ImageView> pageViews;

    //当前页位置
    private int currentPosition = 0;

    /**
     * 两个小圆点间的距离, 单位是像素
     */
    private int dotOffset;

    @Override
    protected View getContentView() {
        binding = GuideBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new CommonPresenter(new CommonModel(), this);
    }

    @Override
    public void initData() {
        GuidePagerAdapter guidePagerAdapter = new GuidePagerAdapter();
        binding.guidePager.setAdapter(guidePagerAdapter);
    }

    @Override
    public void initListener() {
        // Dot spacing is only known after layout, so it is measured in a global layout listener
        // that removes itself after the first call.
        binding.pointImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                //拿到两个小圆点间的距离
                binding.pointImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Step between dots is the second dot's left edge minus the first's, which is one
                // dot width plus the 40px margin; a 20px dot gives 60.
                dotOffset = binding.container.getChildAt(1).getLeft() - binding.container.getChildAt(0).getLeft();
                LogUtils.d("距离：" + dotOffset);
            }
        });

        binding.guidePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The margin follows the swipe continuously: with dotOffset 60, page 1 halfway to
                // page 2 (offset 0.5) gives 1*60 + 0.5*60 = 90px.
                int leftMargin = (int) (positionOffset * dotOffset) + position * dotOffset;
                //得到当前小圆点的布局
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.pointImage.getLayoutParams();
                //修改当前小圆点的magin值, 从而实现小圆点的平滑移动
                params.leftMargin = leftMargin;
                binding.pointImage.setLayoutParams(params);
            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.d("position:" + position);
                // currentPosition drives the button: the last page shows the start icon and any
                // other page the next icon.
                currentPosition = position;
                binding.startImage.setVisibility(View.VISIBLE);
                if (position == pageViews.size() - 1) {
                    binding.startImage.setBackgroundResource(R.mipmap.user_icon_guide_start);
                } else {
                    binding.startImage.setBackgroundResource(R.mipmap.user_icon_guide_next);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                LogUtils.d("state:" + state);
            }
        });

        binding.startImage.setOnClickListener(this::onNextClick);
    }

    private void onNextClick(View view) {
        // On the last page the button opens login and finishes, taking the guide off the back
        // stack. Otherwise it moves one page, and onPageSelected then updates currentPosition.
        if (currentPosition == pageViews.size() - 1) {
            ARouter.getInstance().build("/user/LoginActivity").navigation();
            finish();
        } else {
            binding.guidePager.setCurrentItem(currentPosition + 1);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every back key event is consumed, so back never closes the guide.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void initView() {
        // Starts with the next icon because page 0 is not the last of the three.
        binding.startImage.setBackgroundResource(R.mipmap.user_icon_guide_next);
        //新建布局集合
        pageViews = new ArrayList<>();
        for (int i = 0; i < guideImages.length; i++) {
            //新建一个ImageView布局，设置为引导页背景
            ImageView imageView = new ImageView(this);
            imageView.setBackgroundResource(guideImages[i]);
            pageViews.add(imageView);
            //新建一个小圆点ImageView
            ImageView point = new ImageView(this);
            point.setImageResource(R.drawable.user_circle_point);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The first dot gets no left margin and each later one gets 40px; this gap is part of
            // what dotOffset measures.
            if (i > 0) {
                //除去第一个小圆点外，其余的小圆点左边距设为40个像素,这样小圆点间就有了距离
                params.leftMargin = 40;
            }
            point.setLayoutParams(params);
            binding.container.addView(point);
        }
    }

    /**
     * 引导页面
     */
    private class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public Object instantiateItem(final ViewGroup container, int position) {
            // Pages are reused, not recreated: the prebuilt view is attached here and detached in
            // destroyItem, which has to happen before the same view can be attached again.
            ImageView layout = pageViews.get(position);
            container.addView(layout);
            return layout;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the view itself as its key, so an identity comparison is
            // enough.
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

    }
}
