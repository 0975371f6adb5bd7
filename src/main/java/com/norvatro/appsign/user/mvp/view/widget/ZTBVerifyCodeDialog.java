/*
 * A slider-puzzle dialog: the user drags a seek bar, a puzzle piece slides over a background
 * image, and on release the piece's position is reported as a fraction of the image width. The
 * caller supplies the images with setImages and a VerifyCallback with setCallback. The callback's
 * owner can then call onVerifySuccess to show the success state, or startReset to show failure and
 * slide back. The refresh button only calls onRefresh, so new images must come from the caller
 * through setImages. binding is assigned only in getContentView, so setImages, reset, startReset
 * and onVerifySuccess all need that to have run first.
 */
package com.norvatro.appsign.user.mvp.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.SeekBar;

import com.norvatro.appsign.user.R;

import app.user.binding.DragVerifyDialogBinding;

import dialog.BaseDialog;

/**
 * 拖动滑块弹窗
 */
public class ZTBVerifyCodeDialog extends BaseDialog implements SeekBar.OnSeekBarChangeListener {

    DragVerifyDialogBinding binding;

    /**
     * The animation length in milliseconds for the fade and the return slide, and also the delay
     * before a failed drag resets.
     */
    private final int shortDuration = 333;
    private final int longDuration = 800;

    /**
     * Delays the reset after a failure by posting resetRunnable.
     */
    private Handler handler = new Handler();
    private Bitmap backgroundBitmap;
    private Bitmap pieceBitmap;
    private Bitmap successBitmap;
    /**
     * Set when a drag starts. The gap to release becomes elapsedSeconds, which the success text
     * shows.
     */
    private long touchStartTime;
    private float elapsedSeconds;
    private VerifyCallback callback;

    public interface VerifyCallback {
        void onSeekComplete(float x);

        void onRefresh();
    }

    public ZTBVerifyCodeDialog(Context context) {
        super(context);
    }

    @Override
    protected View getContentView() {
        binding = DragVerifyDialogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        // The maximum equals the screen width in pixels, giving one step per pixel of drag;
        // onProgressChanged scales this down to the image width.
        binding.dragSb.setMax(screenWidth);
        binding.dragSb.setOnSeekBarChangeListener(this);

        // Puts the views into the idle state: seek bar enabled, piece shown, failure and success
        // views hidden.
        reset();
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.ivRevert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // callback is not null-checked here, so setCallback must be called before the
                // refresh button can be tapped.
                callback.onRefresh();
            }
        });
    }

    /**
     * Re-enables the seek bar, then animates the progress from where it stopped down to 0 as the
     * animated value runs from 1 to 0.
     */
    private final Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {
            binding.dragSb.setEnabled(true);
            int initiProgress = binding.dragSb.getProgress();
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0f, 0f);
            valueAnimator.setDuration(shortDuration).start();
            valueAnimator.addUpdateListener(animation -> {
                float fraction = (float) animation.getAnimatedValue();
                // Worked example: a start progress of 540 at fraction 0.5 sets progress to 270,
                // and it reaches 0 after shortDuration.
                binding.dragSb.setProgress((int) (initiProgress * fraction));
            });
        }
    };

    /**
     * Shows the failure text, locks the seek bar at once, and starts the return slide
     * shortDuration later. tvFail stays visible until reset() hides it.
     */
    public void startReset() {
        binding.tvFail.setVisibility(View.VISIBLE);
        handler.postDelayed(resetRunnable, shortDuration);
        binding.dragSb.setEnabled(false);
    }

    /**
     * Swaps the cover to the success image, fades out the piece, shows the time taken, and
     * disables the seek bar so the solved state cannot be dragged.
     */
    public void onVerifySuccess() {
        binding.dragIvCover.setImageBitmap(successBitmap);
        hidePiece();
        binding.llSuccess.setVisibility(View.VISIBLE);
        binding.tvSuccess.setText(getContext().getString(R.string.user_verify_success, elapsedSeconds));
        playSlideAnimation();
        binding.dragSb.setEnabled(false);
    }

    private void playSlideAnimation() {
        // Moves the flash view horizontally from one of its own widths to the right to one to the
        // left; there is no vertical movement.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(longDuration);
        binding.dragFlash.setAnimation(translateAnimation);
        binding.dragFlash.setVisibility(View.VISIBLE);

        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The flash is visible only while it moves across.
                binding.dragFlash.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * The fade runs over shortDuration while the piece becomes GONE.
     */
    private void hidePiece() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(shortDuration);
        binding.dragIvBlock.setAnimation(alphaAnimation);
        binding.dragIvBlock.setVisibility(View.GONE);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int backgroundWidth = binding.dragIvCover.getMeasuredWidth();
        int pieceWidth = binding.dragIvBlock.getMeasuredWidth();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.dragIvBlock.getLayoutParams();
        // The seek range maps onto the free width. With a 600px cover, a 100px piece, progress 540
        // and max 1080, the margin is 500 * 540 / 1080 = 250. Multiplying before dividing keeps
        // integer precision.
        int leftMargin = (backgroundWidth - pieceWidth) * progress / seekBar.getMax();
        params.leftMargin = leftMargin;
        binding.dragIvBlock.setLayoutParams(params);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        binding.dragIvBlock.setVisibility(View.VISIBLE);
        binding.dragIvCover.setImageBitmap(backgroundBitmap);
        // Each new drag shows the piece again, returns the cover to the puzzle background and
        // restarts the timer.
        touchStartTime = System.currentTimeMillis();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        elapsedSeconds = (System.currentTimeMillis() - touchStartTime) / 1000f;
        if (callback != null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.dragIvBlock.getLayoutParams();
            // Reports the piece's start margin as a fraction of the cover width; with the numbers
            // above that is 250 / 600, about 0.417.
            float x = params.getMarginStart() * 1.0f / binding.dragIvCover.getMeasuredWidth();
            callback.onSeekComplete(x);
        }
    }

    private void updateProgress(int progress, ValueAnimator animation) {
        float fraction = (float) animation.getAnimatedValue();
        binding.dragSb.setProgress((int) (progress * fraction));
    }

    /**
     * The progress is captured once and scaled each frame; a progress already at 0 skips the
     * animation.
     */
    public void reset() {
        int progress = binding.dragSb.getProgress();
        if (progress != 0) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0f, 0f);
            valueAnimator.setDuration(shortDuration).start();
            valueAnimator.addUpdateListener(animation -> updateProgress(progress, animation));
        }

        binding.dragSb.setEnabled(true);
        binding.dragIvBlock.setVisibility(View.VISIBLE);
        binding.tvFail.setVisibility(View.INVISIBLE);
        binding.llSuccess.setVisibility(View.GONE);
        binding.dragFlash.setVisibility(View.GONE);
        binding.dragIvCover.setImageBitmap(backgroundBitmap);
    }

    public void setCallback(VerifyCallback callback) {
        this.callback = callback;
    }

    public void setImages(Bitmap backgroundBitmap, Bitmap pieceBitmap, Bitmap successBitmap, float offsetPercent) {
        this.backgroundBitmap = backgroundBitmap;
        this.pieceBitmap = pieceBitmap;
        this.successBitmap = successBitmap;
        binding.dragIvCover.setImageBitmap(backgroundBitmap);
        binding.dragIvBlock.setImageBitmap(pieceBitmap);

        // The width-to-height ratio of the background fixes the on-screen height. The piece height
        // is kept as a fraction of the background height.
        float backgroundRatio = backgroundBitmap.getWidth() * 1.0f / backgroundBitmap.getHeight();
        float pieceRatio = pieceBitmap.getHeight() * 1.0f / backgroundBitmap.getHeight();

        // 背景高度和背景的水平位置末知，只能在图像加载完成后，根据布局尺寸进层计算宽高
        postLayoutViews(backgroundRatio, pieceRatio, offsetPercent);
    }

    /**
     * Posting defers layoutViews until the content view has been laid out; before that,
     * getMeasuredWidth can still be 0.
     */
    private void postLayoutViews(float bgRatio, float pieceRatio, float offsetPercent) {
        binding.dragFlContent.post(() -> layoutViews(bgRatio, pieceRatio, offsetPercent));
    }

    private void layoutViews(float bgRatio, float pieceRatio, float offsetPercent) {
        int backgroundWidth = binding.dragFlContent.getMeasuredWidth();
        // Worked example: a 300x150 bitmap gives a ratio of 2, so a 600px-wide frame becomes 300px
        // tall.
        int backgroundHeight = (int) (backgroundWidth / bgRatio);

        // 设置背景Layout
        ViewGroup.LayoutParams bgParams = binding.dragFlContent.getLayoutParams();
        bgParams.width = backgroundWidth;
        bgParams.height = backgroundHeight;
        binding.dragFlContent.setLayoutParams(bgParams);

        // 设置滑块Layout
        ViewGroup.MarginLayoutParams pieceParams = (ViewGroup.MarginLayoutParams) binding.dragIvBlock.getLayoutParams();
        int pieceHeight = (int) (backgroundHeight * pieceRatio);
        // Continuing the example: a 40x40 piece gives pieceRatio 40/150, so its height is 80px,
        // and keeping its aspect ratio makes its width 80px.
        int pieceWidth = pieceHeight * pieceBitmap.getWidth() / pieceBitmap.getHeight();
        pieceParams.height = pieceHeight;
        pieceParams.width = pieceWidth;
        // offsetPercent places the piece vertically as a fraction of the scaled background height.
        pieceParams.topMargin = (int) (backgroundHeight * offsetPercent);
        binding.dragIvBlock.setLayoutParams(pieceParams);
    }
}
