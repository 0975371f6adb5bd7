package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Base of the app's dialogs. The content view comes from the subclass when the dialog is built
 * (createView, createContentView or getContentView) and its listeners are bound right after; the
 * window is laid out when the dialog is first shown, through initWindow, configureWindow or
 * applyWindowLayout, each of which a subclass may override.
 */
public abstract class BaseDialog extends Dialog {

    private static final int DEFAULT_WIDTH_PERCENT = 80;

    public BaseDialog(Context context) {
        super(context);
        View content = createView();
        if (content == null) {
            content = createContentView();
        }
        if (content == null) {
            content = getContentView();
        }
        if (content != null) {
            setContentView(content);
        }
        initView();
        initViews();
        bindListeners();
        setupListeners();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyWindowLayout(getScreenWidth(getContext()), getScreenHeight(getContext()));
    }

    protected View createView() {
        return null;
    }

    protected View createContentView() {
        return null;
    }

    protected View getContentView() {
        return null;
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void bindListeners() {
    }

    protected void setupListeners() {
    }

    protected void applyWindowLayout(int screenWidth, int screenHeight) {
        configureWindow(screenWidth, screenHeight);
    }

    protected void configureWindow(int screenWidth, int screenHeight) {
        initWindow(screenWidth, screenHeight);
    }

    /**
     * The default layout: at getWindowGravity, getWidth percent of the screen wide and getHeight
     * percent high (0 for as high as the content), on a clear background so that the content's own
     * shape shows.
     */
    protected void initWindow(int screenWidth, int screenHeight) {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(getWindowGravity());
        window.setLayout(screenWidth * getWidth() / 100,
                getHeight() > 0 ? screenHeight * getHeight() / 100 : ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    protected int getWindowGravity() {
        return Gravity.CENTER;
    }

    protected int getWidthPercent() {
        return DEFAULT_WIDTH_PERCENT;
    }

    /**
     * Percent of the screen height, or 0 for as high as the content.
     */
    protected int getHeightPercent() {
        return 0;
    }

    protected int getWidth() {
        return getWidthPercent();
    }

    protected int getHeight() {
        return getHeightPercent();
    }

    public int getDialogWidth(Context context) {
        return getScreenWidth(context) * DEFAULT_WIDTH_PERCENT / 100;
    }

    public int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
