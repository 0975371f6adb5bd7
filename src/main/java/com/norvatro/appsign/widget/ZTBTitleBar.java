/*
 * Custom title bar that reads styled attributes, inflates its layout into itself and exposes the
 * back button, title, right-hand area, left text and a number badge. The constructors all lead to
 * init, which reads attributes with fallbacks, configures the inflated child views and attaches
 * them. Later calls such as applyWhiteStyle, setBgColor or setRightView restyle or replace those
 * same child views. adjustStatusBarHeight is separate and must be called for the status-bar spacer
 * to take the system height.
 */
package com.norvatro.appsign.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

public class ZTBTitleBar extends FrameLayout {
    View statusBarView;
    View rootView;
    FrameLayout titleBarContainer;
    ImageView leftView;
    ImageView closeView;
    TextView titleView;
    FrameLayout rightContainer;
    AppCompatImageView rightImageView;
    TextView rightTextView;
    TextView leftTextView;
    TextView numberMarkView;
    Context context;

    /**
     * Looks up the platform dimen named status_bar_height in the android package and returns it in
     * pixels. If the lookup yields id 0, getDimensionPixelSize throws Resources.NotFoundException.
     */
    public int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * Gives the spacer full width and the system status bar height. init never calls this, so
     * until it runs the spacer keeps the height set by the inflated layout.
     */
    public void adjustStatusBarHeight() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(context));
        statusBarView.setLayoutParams(params);
    }

    public ZTBTitleBar(Context context) {
        this(context, null);
    }

    public ZTBTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here; a defStyleAttr of 0 means no default style attribute is
     * applied.
     */
    public ZTBTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Kept in a field because applyWhiteStyle, setBgColor and the right-layout inflation load
        // resources through it after init returns.
        this.context = context;
        Drawable leftDrawable = null;
        String title = null;
        int titleColor = 0;
        boolean titleBold = true;
        int titleGravity = 0;
        Drawable titleBackground = null;
        boolean isLeftVisible = true;
        int rightLayoutId = 0;
        // Recycled in finally so the TypedArray is released even if a read or default lookup
        // throws.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.widget_NLTitleBar);
        try {
            isLeftVisible = ta.getBoolean(R.styleable.widget_NLTitleBar_widget_is_left_visible, true);
            leftDrawable = ta.getDrawable(R.styleable.widget_NLTitleBar_widget_left_drawable);
            title = ta.getString(R.styleable.widget_NLTitleBar_widget_title_text);
            // A colour of 0 counts as unset. An attribute set to fully transparent black
            // (0x00000000) is therefore replaced with the black default below.
            titleColor = ta.getColor(R.styleable.widget_NLTitleBar_widget_title_color, 0);
            titleBold = ta.getBoolean(R.styleable.widget_NLTitleBar_widget_title_bold, true);
            // 1 maps to START, 2 to END, and anything else, including the unset default 0, to
            // CENTER.
            titleGravity = ta.getInt(R.styleable.widget_NLTitleBar_widget_title_gravity, 0);
            titleBackground = ta.getDrawable(R.styleable.widget_NLTitleBar_widget_title_bar_background);
            // A resource id of 0 means no right layout; only ids above 0 are inflated further
            // down.
            rightLayoutId = ta.getResourceId(R.styleable.widget_NLTitleBar_widget_right_layout, 0);
            if (leftDrawable == null)
                leftDrawable = ContextCompat.getDrawable(context,R.mipmap.widget_icon_black_back);
            if (titleColor == 0)
                titleColor = ContextCompat.getColor(context,R.color.widget_black);
            if (titleBackground == null)
                titleBackground = ContextCompat.getDrawable(context,R.color.widget_white);
        } finally {
            ta.recycle();
        }

        // Inflated without a parent, so the layout root gets no layout params here. addView at the
        // end then gives it FrameLayout defaults, which fill this view.
        rootView = LayoutInflater.from(context).inflate(R.layout.widget_layout_title_bar, null);
        statusBarView = rootView.findViewById(R.id.view_status_bar);
        titleBarContainer = rootView.findViewById(R.id.fl_title_bar_container);
        leftView = rootView.findViewById(R.id.iv_main_back);
        closeView = rootView.findViewById(R.id.iv_close);
        titleView = rootView.findViewById(R.id.tv_main_title);
        rightContainer = rootView.findViewById(R.id.fl_main_right);
        rightImageView = rootView.findViewById(R.id.widget_right_image);
        rightTextView = rootView.findViewById(R.id.widget_right_textview);
        leftTextView = rootView.findViewById(R.id.widget_left_textview);
        numberMarkView=rootView.findViewById(R.id.tv_mark);
        rootView.setBackground(titleBackground);
        leftView.setVisibility(isLeftVisible ? VISIBLE : GONE);
        leftView.setImageDrawable(leftDrawable);
        titleView.setTextColor(titleColor);
        // Fake bold thickens the strokes of the current typeface instead of needing a bold font
        // resource.
        titleView.getPaint().setFakeBoldText(titleBold);
        int gravity;
        switch (titleGravity) {
            case 1:
                gravity = Gravity.START;
                break;
            case 2:
                gravity = Gravity.END;
                break;
            default:
                gravity = Gravity.CENTER;
                break;
        }
        titleView.setGravity(gravity);
        titleView.setText(title == null ? "" : title);
        if (rightLayoutId > 0) {
            // The custom right layout goes into rightContainer beside whatever the base layout
            // already placed there. setRightView later clears it.
            View inflate = LayoutInflater.from(this.context).inflate(rightLayoutId, null);
            rightContainer.addView(inflate);
        }
        leftView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses init's context parameter; when it is not an Activity, tapping the back icon
                // does nothing.
                if (context instanceof Activity)
                    ((Activity) context).onBackPressed();
            }
        });
        addView(rootView);
    }

    public void hideLeftView() {
        leftView.setVisibility(GONE);
    }

    public void showLeftView() {
        leftView.setVisibility(VISIBLE);
    }

    /**
     * Overrides the attribute-derived icon, title colour and background with white content on a
     * gradient. It also tints the right image white, so later icons set on it stay white.
     */
    public void applyWhiteStyle() {
        leftView.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.widget_icon_white_back));
        titleView.setTextColor(ContextCompat.getColor(context,R.color.widget_white));
        rightTextView.setTextColor(ContextCompat.getColor(context,R.color.widget_white));
        ColorStateList colorStateList = AppCompatResources.getColorStateList(context, R.color.widget_white);
        ImageViewCompat.setImageTintList(rightImageView, colorStateList);
        rootView.setBackground(ContextCompat.getDrawable(context, R.drawable.widget_shape_gradient_blue));
    }

    public ImageView getIvClose() {
        return closeView;
    }

    public ImageView getLeftView() {
        return leftView;
    }

    /**
     * Makes the view visible as a side effect, so even fetching it only to read it shows it.
     */
    public AppCompatImageView getRightImageView(){
        rightImageView.setVisibility(VISIBLE);
        return rightImageView;
    }

    /**
     * Like getRightImageView, returning this view also makes it visible.
     */
    public TextView getRightTextView(){
        rightTextView.setVisibility(VISIBLE);
        return rightTextView;
    }

    public View getRightView() {
        return rightContainer;
    }

    /**
     * Takes a colour resource but loads it as a drawable, replacing any background from attributes
     * or applyWhiteStyle.
     */
    public void setBgColor(@ColorRes int color) {
        rootView.setBackground(ContextCompat.getDrawable(this.context,color));
    }
    public void setLeftTextView(String text){
        leftTextView.setText(text);
        leftTextView.setVisibility(VISIBLE);
    }

    /**
     * The listener goes on the left text view, not on the back icon, which keeps its onBackPressed
     * listener from init.
     */
    public void setLeftViewClick(OnClickListener listener) {
        leftTextView.setOnClickListener(listener);
    }
    /**
     * true hides the badge; false shows it.
     */
    public void setNumberMarkGone(boolean gone){
        numberMarkView.setVisibility(gone?GONE:VISIBLE);
    }

    public void setNumberMarkText(String text){
        numberMarkView.setText(text);
    }

    public void setRightView(View view) {
        // Clears every current child of the right container, including a layout inflated from the
        // widget_right_layout attribute, before adding the new view.
        rightContainer.removeAllViews();
        rightContainer.addView(view);
    }

    public void setRightViewClick(OnClickListener listener) {
        // Set on the container itself; clickable children inside it take their own taps first.
        rightContainer.setOnClickListener(listener);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setTitleText(@StringRes int id) {
        titleView.setText(id);
    }
}
