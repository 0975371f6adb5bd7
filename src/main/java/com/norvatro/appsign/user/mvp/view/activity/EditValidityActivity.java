/*
 * Screen where the user sets their ID document expiry date. It starts from the date stored in the
 * current user info. The user can pick a calendar date or tap the long-term option. Either choice
 * goes into expireDate, which is the single value shown in dateText and sent on submit. The
 * presenter saves it and calls back onSaveSuccess, which posts a "refresh" event so other screens
 * reload, then closes the screen.
 */
package com.norvatro.appsign.user.mvp.view.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.user.mvp.model.EditValidityModel;
import com.norvatro.appsign.user.mvp.presenter.EditValidityPresenter;

import databinding.ActivityEditValidityBinding;

import event.EventBusHelper;
import event.EventMessage;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import usercontract.IEditValidityView;

import util.DateUtil;

import java.util.Calendar;

@Route(path = "/my/EditValidityActivity")
public class EditValidityActivity extends ZTBBaseLoadingPageActivity<EditValidityPresenter> implements IEditValidityView
{
	private ActivityEditValidityBinding binding;
	/**
	 * Holds either a yyyy-MM-dd string from the picker or the long-term label; empty or null
	 * blocks submission.
	 */
	private String expireDate;

	@Override
	protected String getTitleText()
	{
		return "设置证件有效期";
	}

	@Override
	protected View getContentView()
	{
		binding = ActivityEditValidityBinding.inflate(getLayoutInflater());
		return binding.getRoot();
	}

	@Override
	public void initContract()
	{
		mPresenter = new EditValidityPresenter(new EditValidityModel(), this);
	}

	@Override
	public void onSaveSuccess(String message)
	{
		showMessage(message);
		// Posted before finish so listeners holding user data can reload the new expiry date.
		EventBusHelper.getInstance().post(new EventMessage("refresh", null));
		finish();
	}

	@Override
	public void initView()
	{
		showContent();
		// Seeds the field from the cached user profile, so an unchanged submit resends the
		// existing value.
		expireDate = ZTBServiceProvider.getInstance().getUserService().getUserInfo().getIdCardExpireDate();
		binding.dateText.setText(expireDate);
	}

	@Override
	public void initListener()
	{
		/*
		提交
		 */
		ClickUtils.applySingleDebouncing(binding.submitButton, this::submit);

		/*
		设置长期
		 */
		binding.longTermText.setOnClickListener(this::setLongTerm);

		/*
		设置到期日期
		 */
		binding.dateLayout.setOnClickListener(this::onDateClick);
	}

	@Override
	public void initData()
	{

	}

	private void submit(View view)
	{
		// Empty or null input shows a prompt and sends no request; the loading state is shown only
		// when a request actually goes out.
		if (TextUtils.isEmpty(expireDate))
		{
			showMessage("请选择证件有效期");
		}
		else
		{
			showLoading();
			mPresenter.updateExpireDate(expireDate);
		}
	}

	/**
	 * 设置为长期
	 */
	private void setLongTerm(View view)
	{
		// Replaces any picked date with the long-term label, which is then submitted as-is instead
		// of a date.
		expireDate = "长期";
		binding.dateText.setText(expireDate);
	}

	/**
	 * 点击日期
	 */
	private void onDateClick(View view)
	{
		showDatePicker();
	}

	/**
	 * 显示日期选择弹窗
	 */
	private void showDatePicker()
	{
		// Defaults the picker to now and switches to the stored date only when one is present.
		Calendar selectedDate = DateUtil.getNowCalendar();
		if (!TextUtils.isEmpty(expireDate))
		{
			selectedDate.setTime(DateUtil.parseDate("yyyy-MM-dd", expireDate));
		}

		// Formats the chosen date back to yyyy-MM-dd so the shown and submitted values use the
		// same pattern the picker parses.
		OnTimeSelectListener timeSelectListener = (date, v) ->
		{
			expireDate = TimeUtils.date2String(date, "yyyy-MM-dd");
			binding.dateText.setText(expireDate);
		};

		// The range starts at the current calendar, so dates before today cannot be chosen, and
		// ends at a fixed bound from DateUtil.getCalendar(2100, 11, 31).
		new TimePickerBuilder(this, timeSelectListener)
				.setCancelText("取消")
				.setCancelColor(androidx.core.content.ContextCompat.getColor(this, R.color.black))
				.setSubmitText("确定")
				.setSubmitColor(androidx.core.content.ContextCompat.getColor(this, R.color.blue_common))
				.setContentTextSize(18)
				.setTitleSize(18)
				.setTitleText("选择有效期")
				.setOutSideCancelable(true)
				.isCyclic(false)
				.setTitleColor(Color.BLACK)
				.setDate(selectedDate)
				.setRangDate(DateUtil.getNowCalendar(), DateUtil.getCalendar(2100, 11, 31))
				.isCenterLabel(false)
				.build()
				.show();
	}
}
