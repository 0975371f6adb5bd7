/*
 * Landscape, full-screen handwriting screen: the user draws on a SignaturePad, picks black or blue
 * ink, clears it, or saves it. The binding is created in getContentView, so initListener, initView
 * and every click handler depend on that hook having run first. Saving goes through onClick, which
 * throttles rapid taps, rejects an empty pad and then calls the presenter's checkSealMade.
 * showSealExistsDialog and saveSignature are the view callbacks for that check. The dialog's
 * confirm button leads into saveSignature, which uploads the drawn bitmap through the presenter.
 */
package com.norvatro.appsign.seal.mvp.view.activity;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseActivity;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.seal.mvp.model.UserSignModel;
import com.norvatro.appsign.seal.mvp.presenter.UserSignPresenter;

import app.seal.binding.UserSignBinding;

import app.util.ClickThrottle;
import app.util.ToastUtil;

import contract.UserSignView;

import me.jessyan.autosize.internal.CancelAdapt;

@Route(path = "/seal/UserSignActivity")
public class UserSignActivity extends ZTBBaseActivity<UserSignPresenter> implements UserSignView, CancelAdapt {
    /**
     * Filled from the "pageType" intent extra by the injector; stays 0 when the extra is absent.
     */
    @Autowired(name = "pageType")
    int pageType;
    UserSignBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View getContentView() {
        // Assigns the binding that every later hook and listener dereferences.
        binding = UserSignBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        // Pairs a new model with this activity as the view, so presenter results come back through
        // the UserSignView methods below.
        mPresenter = new UserSignPresenter(new UserSignModel(), this);
    }

    @Override
    public void initListener() {
        // All four buttons share this activity's onClick, which tells them apart by view id.
        binding.clearText.setOnClickListener(this);
        binding.saveText.setOnClickListener(this);
        binding.blueButton.setOnClickListener(this);
        binding.blackButton.setOnClickListener(this);
        binding.signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onClear() {
                // Clearing, either from the clear button or from a colour switch, brings the hint
                // back.
                binding.hintText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStartSigning() {
                // The hint disappears as soon as the first stroke begins, not when it ends.
                binding.hintText.setVisibility(View.GONE);
            }

            @Override
            public void onSigned() {

            }
        });
    }


    @Override
    public int getScreenOrientation() {
        // Fixed landscape gives the wide pad the room needed for its 2.5:1 width.
        return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    @Override
    public void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); // 隐藏状态栏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

        // Equal min and max widths give a constant 5-wide stroke instead of one that varies with
        // drawing speed.
        binding.signaturePad.setMaxWidth(5f);
        binding.signaturePad.setMinWidth(5f);
        //重新设置手写板的长宽高
        binding.signaturePad.post(new Runnable() {
            @Override
            public void run() {
                // Runs in post so that the pad has been measured; the cast requires the pad's
                // parent to be a RelativeLayout.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.signaturePad.getLayoutParams();
                // Width is derived from height at a 300:120 ratio, e.g. a measured height of 400
                // px gives a width of 1000 px.
                layoutParams.width = (int) (binding.signaturePad.getMeasuredHeight() * 300f / 120f);
                binding.signaturePad.setLayoutParams(layoutParams);
            }
        });

        // Black starts selected, so a first tap on the black button returns early in onClick and
        // keeps the drawing.
        binding.blackButton.setSelected(true);
    }

    @Override
    public void initData() {

    }

    @Override
    public void showSealExistsDialog() {
        //说明有个人章
        new ZTBAlertDialog.AlertBuilder(mContext)
                .setTitle(getString(com.norvatro.appsign.seal.R.string.seal_already_exists))
                .setMessage(getString(com.norvatro.appsign.seal.R.string.seal_already_exists_tips1))
                .setWindowGravity(40)
                .setPositiveButton(getString(com.norvatro.appsign.seal.R.string.seal_remake), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming means the user agrees to remake, so the existing seal check
                        // is skipped and the upload proceeds; cancel only dismisses.
                        saveSignature();
                    }
                }).setNegativeButton(getString(R.string.cancel), null).show();
    }


    @Override
    public void saveSignature() {
        //上传个人签章
        mPresenter.uploadSignature(binding.signaturePad.getTransparentSignatureBitmap());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.norvatro.appsign.seal.R.id.btn_clear) {
            binding.signaturePad.clear();
        } else if (id == com.norvatro.appsign.seal.R.id.btn_save) {
            // Rapid repeat taps are ignored; an empty pad gets a toast instead of a server check.
            if (!ClickThrottle.isRapidClick()) {
                if (!binding.signaturePad.isEmpty()) {
                    // Checks for an existing personal seal first instead of uploading straight
                    // away.
                    mPresenter.checkSealMade();
                } else {
                    ToastUtil.showToast(this, getString(com.norvatro.appsign.seal.R.string.seal_please_set_sign_info));
                }
            }
        } else if (id == com.norvatro.appsign.seal.R.id.btn_black) {
            // Re-tapping the active colour returns early so the current drawing survives.
            if (v.isSelected()) {
                return;
            }
            v.setSelected(true);
            // Switching colour wipes the pad, so one signature never mixes two inks.
            binding.signaturePad.clear();
            binding.signaturePad.setPenColor(Color.BLACK);
            binding.blueButton.setSelected(false);
        } else if (id == com.norvatro.appsign.seal.R.id.btn_blue) {
            if (v.isSelected()) {
                return;
            }
            v.setSelected(true);
            binding.signaturePad.clear();
            binding.signaturePad.setPenColor(Color.BLUE);
            binding.blackButton.setSelected(false);
        }
    }
}
