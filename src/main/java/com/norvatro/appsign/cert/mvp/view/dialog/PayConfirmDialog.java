/*
 * Shows a bottom sheet for confirming a payment: a price line, a description and a list of payment
 * modes where one mode is selected at a time. When the pay button is pressed, it passes the chosen
 * mode's key to a listener. The nested builder gathers the title, message, listener and mode list
 * into one params object. build() creates the dialog and hands that object to bindParams, which
 * writes the texts and then wires up the list and buttons. The dialog keeps the selected key
 * itself, while each mode item carries its own selected flag.
 */
package com.norvatro.appsign.cert.mvp.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvatro.appsign.cert.mvp.view.adapter.PayModeAdapter;
import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.bean.DictionaryBean;

import java.util.List;

import app.cert.binding.PayConfirmDialogBinding;

import dialog.BaseDialog;

public class PayConfirmDialog extends BaseDialog {

    public static class PayConfirmDialogBuilder {
        private final PayConfirmParams params;

        public PayConfirmDialogBuilder(Context context) {
            params = new PayConfirmParams(context);
        }

        public PayConfirmDialog build() {
            // Each call makes a new dialog over the same params, so two dialogs built from one
            // builder share the same mode item objects.
            PayConfirmDialog dialog = new PayConfirmDialog(params.context);
            // bindParams writes into binding, which createContentView assigns, so the content view
            // must already be created when this runs.
            dialog.bindParams(params);
            return dialog;
        }

        public PayConfirmDialogBuilder setTitle(String title) {
            params.title = title;
            return this;
        }

        public PayConfirmDialogBuilder setMessage(String message) {
            params.message = message;
            return this;
        }

        public PayConfirmDialogBuilder setListener(OnPayConfirmListener listener) {
            params.listener = listener;
            return this;
        }

        public PayConfirmDialogBuilder setDictList(List<DictionaryBean> dictList) {
            params.dictList = dictList;
            return this;
        }

        /**
         * Builds and shows in one step and returns the dialog so the caller can dismiss it later.
         */
        public PayConfirmDialog show() {
            PayConfirmDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }

    /**
     * Both the builder and the dialog hold this one object, so setter calls made after build
     * change the fields it reads, but not texts already written.
     */
    private static class PayConfirmParams {
        Context context;
        public String title;
        public String message;
        public OnPayConfirmListener listener;
        public List<DictionaryBean> dictList;

        public PayConfirmParams(Context context) {
            this.context = context;
        }
    }

    /**
     * Stays null when the mode list is null or empty, in which case onConfirm receives null.
     */
    private String selectedKey;
    private PayModeAdapter payModeAdapter;
    private PayConfirmDialogBinding binding;
    private PayConfirmParams params;

    public PayConfirmDialog(Context context) {
        super(context);
    }

    @Override
    protected View createContentView() {
        binding = PayConfirmDialogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    private void setupViews() {
        // Selects the first mode by default by setting the flag on the caller's own bean, so the
        // change is visible outside the dialog.
        if (params.dictList != null && params.dictList.size() > 0) {
            //设置默认状态
            selectedKey = params.dictList.get(0).getDictKey();
            params.dictList.get(0).setSelected(true);
        }
        payModeAdapter = new PayModeAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(params.context));
        binding.recyclerView.setAdapter(payModeAdapter);
        payModeAdapter.setNewData(params.dictList);
        payModeAdapter.setOnItemClickListener((adapter, view, position) -> onItemSelected(adapter, view, position));
        // Closing only dismisses; the listener is not called.
        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        binding.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses before notifying, so the listener runs with the sheet already closing.
                dismiss();
                if (params.listener != null) {
                    params.listener.onConfirm(selectedKey);
                }
            }
        });
    }

    /**
     * Makes a single choice: the clicked row is flagged and every other row is cleared. For rows 0
     * to 2 with row 2 clicked, the flags become false, false, true and selectedKey takes row 2's
     * key; notifyDataSetChanged then redraws every row.
     */
    private void onItemSelected(BaseQuickAdapter adapter, View view, int position) {
        for (int i = 0; i < payModeAdapter.getData().size(); i++) {
            if (i == position) {
                selectedKey = payModeAdapter.getData().get(i).getDictKey();
                payModeAdapter.getData().get(i).setSelected(true);
            } else {
                payModeAdapter.getData().get(i).setSelected(false);
            }
        }
        payModeAdapter.notifyDataSetChanged();
    }

    @Override
    protected void configureWindow(int windowWidth, int windowHeight) {
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialogWindow.setWindowAnimations(R.style.widget_dialog_bottom);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = (int) getDialogWidth(getContext());
        dialogWindow.setAttributes(layoutParams);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    private void bindParams(PayConfirmParams params) {
        this.params = params;
        binding.tvPrice.setText(params.title);
        binding.tvDesc.setText(params.message);
        setupViews();
    }

    public interface OnPayConfirmListener {
        void onConfirm(String value);
    }
}
