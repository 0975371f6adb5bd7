/*
 * Lets the user pick a day from the last week and asks the presenter to export the log for that
 * day, but only if the day is among the dates the presenter reported. initData asks the presenter
 * for log dates, which arrive in showDates and are kept in a list. The picker stores the chosen
 * day as a yyyy-MM-dd string, and the upload button matches that string against the list before
 * calling exportLog. A successful export comes back through showDateResult, whose dialog closes
 * the screen once it is confirmed.
 */
package com.norvatro.appsign.user.mvp.view.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.user.binding.UploadLogBinding;
import app.ui.contract.DateRangeView;
import app.util.DateUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.common.widget.dialog.ZTBIconDialog;
import com.norvatro.appsign.user.R;
import com.norvatro.appsign.user.mvp.model.UploadLogModel;
import com.norvatro.appsign.user.mvp.presenter.UploadLogPresenter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.bigkoo.pickerview.view.TimePickerView;

@Route(path = "/my/UploadLogActivity")
public class UploadLogActivity extends ZTBBaseLoadingPageActivity<UploadLogPresenter> implements DateRangeView {

    private UploadLogBinding binding;
    /**
     * Filled only by showDates, which appends, so repeated deliveries accumulate and duplicates
     * are kept; it stays empty until the presenter answers.
     */
    private List<Date> dates = new ArrayList<>();
    /**
     * Built on first use and reused afterwards, so reopening the picker shows the wheels where
     * they were left.
     */
    private TimePickerView datePicker;
    /**
     * Stays null until the user confirms a date in the picker; after that it always holds a
     * yyyy-MM-dd string.
     */
    private String selectedDate;

    @Override
    protected String getTitleText() {
        return getString(R.string.user_upload_log);
    }

    @Override
    protected View getContentView() {
        binding = UploadLogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new UploadLogPresenter(new UploadLogModel(), this);
    }

    @Override
    public void initData() {
        mPresenter.loadLogDates();
    }

    @Override
    public void initListener() {
        binding.llSelectDate.setOnClickListener(this::onSelectDateClick);
        // Single debouncing keeps a quick double tap from starting two exports.
        ClickUtils.applySingleDebouncing(binding.tvActivation, this::onUploadLogClick);
    }

    private void onSelectDateClick(View v) {
        showDatePicker();
    }

    private void onUploadLogClick(View v) {
        if (selectedDate == null) {
            showMessage(getString(R.string.user_please_select_date));
            return;
        }
        for (int i = 0; i < dates.size(); i++) {
            // Parsing the day string gives midnight of that day, so a match needs a stored Date at
            // exactly that instant; a stored Date at 00:00 of the picked day matches, while one at
            // 08:30 of the same day does not.
            if (TimeUtils.string2Millis(selectedDate, "yyyy-MM-dd") == TimeUtils.date2Millis(dates.get(i))) {
                // Only the first matching entry is exported, and the loop stops there.
                showLoading();
                mPresenter.exportLog(dates.get(i));
                return;
            }
        }
        // Also reached when the date list is still empty because the presenter has not answered
        // yet.
        showMessage(getString(R.string.user_no_log));
    }

    @Override
    public void showDates(List<Date> dates) {
        this.dates.addAll(dates);
    }

    private void showDatePicker() {
        if (datePicker == null) {
            datePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // Reformatting drops the time of day from the picked date, which is what the
                    // comparison in onUploadLogClick relies on.
                    selectedDate = TimeUtils.date2String(date, "yyyy-MM-dd");
                    binding.tvDate.setText(selectedDate);
                }
            }).setCancelText(getString(com.norvatro.appsign.common.R.string.cancel))

                    .setCancelColor(ContextCompat.getColor(this, com.norvatro.appsign.common.R.color.black))
                    .setSubmitText(getString(com.norvatro.appsign.common.R.string.confirm))
                    .setSubmitColor(ContextCompat.getColor(this, com.norvatro.appsign.common.R.color.blue_common))
                    .setContentTextSize(18).setTitleSize(18).setTitleText(getString(com.norvatro.appsign.common.R.string.select_date))
                    .isCyclic(true).setOutSideCancelable(false).setTitleColor(Color.BLACK)
                    .setDate(DateUtils.newCalendar())
                    .setRangDate(DateUtils.getCalendarAfterDays(-6), DateUtils.newCalendar())
                    .isCenterLabel(false).build();
        }
        datePicker.show();
    }

    @Override
    public void showDateResult(ZTBHttpResult data) {
        // The dialog has no close button, so confirming is the only way out, and confirming
        // finishes the activity.
        new ZTBIconDialog.IconBuilder(this)
                .setIcon(com.norvatro.appsign.common.R.mipmap.icon_review_success)
                .setTitle(getString(com.norvatro.appsign.common.R.string.submit_success))
                .setMessage(R.string.user_log_success)
                .setShowClose(false)
                .setConfirmButton(getString(com.norvatro.appsign.common.R.string.confirm), this::onSuccessConfirmed)
                .show();
    }

    private void onSuccessConfirmed(DialogInterface dialogInterface, int i) {
        finish();
    }

    @Override
    public void initView() {
        // The page content is shown at once, since nothing has to load before the date picker can
        // be used.
        showContent();
    }

}
