/*
 * Builds a horizontal three-step progress bar for organization registration, with each step an
 * inflated icon-and-title view of equal weight and small connector images between them. The
 * current step comes from the orgCurrentStep XML attribute, which defaults to 1, when the view is
 * constructed. setCurrentStep later changes it and rebuilds every child from scratch. Steps before
 * the current one, and the current one when it is the last, are drawn complete; the current step
 * is drawn waiting, using the alternate title view; later steps are drawn upcoming in gray.
 */
package com.norvatro.appsign.org.mvp.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norvatro.appsign.org.R;

import app.util.DensityUtil;

public class OrgRegisterStepView extends LinearLayout {

  /**
   * Titles are resolved once at construction, and their count fixes how many steps and connectors
   * are built and the bound used by the last-step check.
   */
  private final String[] stepTitles = {getContext().getString(R.string.org_info_auth),
      getContext().getString(R.string.org_auth_auth),
      getContext().getString(R.string.org_auth_success)};
  private final Context context;
  private int currentStep;

  public OrgRegisterStepView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public OrgRegisterStepView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    initAttrs(context, attrs);
    initSteps(context);
  }

  private void initAttrs(Context context, AttributeSet attrs) {
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.OrgStepView);
    try {
      // The value is not range-checked here, unlike in setCurrentStep: with 0, for example, no
      // clause below matches as complete or current, so every step is drawn upcoming.
      currentStep = ta.getInt(R.styleable.OrgStepView_orgCurrentStep, 1);
    } finally {
      ta.recycle();
    }
    setGravity(Gravity.CENTER_VERTICAL);
  }

  private void initSteps(Context context) {
    for (int i = 0; i < stepTitles.length; i++) {
      View stepView = View.inflate(this.context, R.layout.org_view_step, null);
      ImageView ivStepIcon = stepView.findViewById(R.id.ivStepIcon);
      TextView tvStepTitle = stepView.findViewById(R.id.tvStepTitle);
      TextView tvMediumStepTitle = stepView.findViewById(R.id.tvMediumStepTitle);

      // Example with currentStep 3: steps 1 and 2 match i + 1 < 3, and step 3 matches the second
      // clause, so all three are shown as complete.
      if (i + 1 < currentStep || (i + 1 == currentStep && i + 1 == stepTitles.length)) {
        // 完成步骤
        ivStepIcon.setImageResource(R.mipmap.org_icon_step_complete);
        tvStepTitle.setText(stepTitles[i]);
        tvStepTitle.setTextColor(ContextCompat.getColor(this.context, com.norvatro.appsign.common.R.color.black));
      } else if (i + 1 == currentStep) {
        // 当前步骤
        ivStepIcon.setImageResource(R.mipmap.org_icon_step_wait);
        tvMediumStepTitle.setText(stepTitles[i]);
        tvMediumStepTitle.setTextColor(ContextCompat.getColor(this.context, com.norvatro.appsign.common.R.color.black));
        tvMediumStepTitle.setVisibility(View.VISIBLE);
        tvStepTitle.setVisibility(View.GONE);
      } else {
        // 下一步
        ivStepIcon.setImageResource(R.mipmap.org_icon_step_next);
        tvStepTitle.setText(stepTitles[i]);
        tvStepTitle.setTextColor(ContextCompat.getColor(this.context, com.norvatro.appsign.common.R.color.text_gray));
      }
      // Zero width with weight 1 splits the width left after the fixed-size connectors evenly
      // among the step views.
      addView(stepView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F));

      ImageView view = new ImageView(this.context);
      // A connector follows each step except the last. With currentStep 2, the one after step 1 is
      // complete and the one after step 2 is next; after step 3 neither clause holds, so nothing
      // is added.
      if (i + 1 < currentStep) {
        view.setImageResource(R.mipmap.org_icon_between_complete);
        addView(view, new LinearLayout.LayoutParams(DensityUtil.dp2px(this.context, 25),
            DensityUtil.dp2px(this.context, 9)));
      } else if (i + 1 >= currentStep && i + 1 < stepTitles.length) {
        view.setImageResource(R.mipmap.org_icon_between_next);
        addView(view, new LinearLayout.LayoutParams(DensityUtil.dp2px(this.context, 25),
            DensityUtil.dp2px(this.context, 9)));
      }
    }
  }

  public void setCurrentStep(int currentStep) {
    // Values outside 1 to 3 are ignored and leave the existing child views untouched.
    if (currentStep > 3) {
      return;
    }
    if (currentStep < 1) {
      return;
    }
    this.currentStep = currentStep;
    // 重新生成步骤前清除旧的视图
    removeAllViews();
    initSteps(context);
  }
}
