package com.norvatro.appsign.common.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import app.binding.TopFloatDialogBinding;
import dialog.BaseDialog;

/**
 * A card at the top of the screen with a title and a line of explanation, e.g. why a permission is
 * asked for while the system asks for it.
 */
public class ZTBTopFloatDialog extends BaseDialog {

    private TopFloatDialogBinding binding;

    private ZTBTopFloatDialog(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        binding = TopFloatDialogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected int getWindowGravity() {
        return Gravity.TOP;
    }

    @Override
    protected int getWidthPercent() {
        return 95;
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String content;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public ZTBTopFloatDialog create() {
            ZTBTopFloatDialog dialog = new ZTBTopFloatDialog(context);
            dialog.binding.tvTitle.setText(title);
            dialog.binding.tvContent.setText(content);
            return dialog;
        }
    }
}
