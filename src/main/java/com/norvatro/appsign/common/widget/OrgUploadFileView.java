package com.norvatro.appsign.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.luck.picture.lib.entity.LocalMedia;
import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;

import java.util.ArrayList;

import app.ImageLoader;
import app.binding.UploadFileBinding;
import picker.ImagePicker;
import router.Router;

/**
 * One document to upload (an authorisation letter and the like): its picture, a link to download
 * the letter's template, and the validity period the letter grants ("00" the default, "01" one
 * year). A tap on an empty picture picks an image; a tap on a chosen one previews it, and a
 * delete there comes back to the screen as a "delete" event tagged with the file type.
 */
public class OrgUploadFileView extends LinearLayout {

    /**
     * Asked for the template of this file type, filled in for the chosen validity period.
     */
    public interface OnDownloadTemplateListener {
        void onDownloadTemplate(String fileType, String validityPeriod);
    }

    private final UploadFileBinding binding;
    private String fileType = "";
    private String filePath;
    private String validityPeriod = "00";
    private OnDownloadTemplateListener onDownloadTemplateListener;

    public OrgUploadFileView(Context context) {
        this(context, null);
    }

    public OrgUploadFileView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrgUploadFileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // a layout may name the file type in android:tag, for screens that don't set it
        if (getTag() instanceof String) {
            fileType = (String) getTag();
        }
        setOrientation(VERTICAL);
        binding = UploadFileBinding.inflate(LayoutInflater.from(context), this, true);
        binding.ivUpload.setImageResource(R.mipmap.icon_upload_authorization);
        binding.ivUpload.setOnClickListener(this::onUploadClick);
        binding.tvDownloadAuth.setOnClickListener(v -> {
            if (onDownloadTemplateListener != null) {
                onDownloadTemplateListener.onDownloadTemplate(fileType, validityPeriod);
            }
        });
        binding.btnValidityDefault.setOnClickListener(v -> selectValidity("00"));
        binding.btnValidityOne.setOnClickListener(v -> {
            selectValidity("01");
            new ZTBAlertDialog.AlertBuilder(getContext())
                    .setTitle(getContext().getString(R.string.prompt))
                    .setMessage(R.string.validity_period_one_dialog_tips)
                    .setPositiveButton(getContext().getString(R.string.aware_risks), null)
                    .show();
        });
        binding.btnValidityMore.setOnClickListener(v -> {
            binding.btnValidityOne.setVisibility(VISIBLE);
            binding.btnValidityMore.setVisibility(GONE);
        });
        binding.btnValidityOne.setVisibility(GONE);
        binding.tvValidityTips.setText(R.string.validity_period_default_tips);
        selectValidity("00");
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // the layout's word for the document, inflated after the slot, stands above it
        removeView(binding.getRoot());
        addView(binding.getRoot());
    }

    private void selectValidity(String period) {
        validityPeriod = period;
        boolean one = "01".equals(period);
        binding.btnValidityDefault.setSelected(!one);
        binding.btnValidityOne.setSelected(one);
        binding.triangleViewDefault.setVisibility(one ? GONE : VISIBLE);
        binding.triangleViewOne.setVisibility(one ? VISIBLE : GONE);
    }

    private void onUploadClick(View v) {
        if (TextUtils.isEmpty(filePath)) {
            ImagePicker.pickImage(getContext(), paths -> {
                if (!paths.isEmpty()) {
                    filePath = paths.get(0);
                    ImageLoader.getInstance().displayUrlWithPlaceholder(getContext(), filePath, binding.ivUpload,
                            R.mipmap.icon_upload_authorization);
                }
            });
        } else {
            ArrayList<LocalMedia> data = new ArrayList<>();
            LocalMedia media = new LocalMedia();
            media.setPath(filePath);
            data.add(media);
            Router.getInstance().build("/public/PreviewImageActivity").withSerializable("imageList", data)
                    .withInt("position", 0).withString("tag", fileType).navigation();
        }
    }

    /**
     * The template code of the letter; also the tag its preview's delete event carries.
     */
    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    /**
     * As setFileType, and whether the validity choice is offered.
     */
    public void setFileType(String fileType, boolean showValidity) {
        setFileType(fileType);
        int visibility = showValidity ? VISIBLE : GONE;
        binding.btnValidityDefault.setVisibility(visibility);
        binding.btnValidityMore.setVisibility(showValidity && binding.btnValidityOne.getVisibility() != VISIBLE ? VISIBLE : GONE);
        binding.tvValidityTips.setVisibility(visibility);
    }

    public void setValidityTips(String tips) {
        binding.tvValidityTips.setText(tips);
    }

    public void setOnDownloadTemplateListener(OnDownloadTemplateListener listener) {
        this.onDownloadTemplateListener = listener;
    }

    /**
     * The chosen picture's path, or null before one is chosen.
     */
    public String getFilePath() {
        return filePath;
    }

    public String getValidityPeriod() {
        return validityPeriod;
    }

    /**
     * Drops the chosen picture, so the next tap picks one again.
     */
    public void clearFile() {
        filePath = null;
        binding.ivUpload.setImageResource(R.mipmap.icon_upload_authorization);
    }

    /**
     * Drops the chosen picture and goes back to the default validity period.
     */
    public void reset() {
        clearFile();
        selectValidity("00");
    }
}
