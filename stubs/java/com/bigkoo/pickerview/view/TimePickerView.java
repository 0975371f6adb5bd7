/* Stand-in for the not-served Android-PickerView library (com.bigkoo.pickerview): only the members this app calls. */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Picks a day (year, month and day wheels), and with the builder's type also the hour and minute,
 * within the range given to the builder.
 */
public class TimePickerView extends BasePickerView {

    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private final NumberPicker hourWheel;
    private final NumberPicker minuteWheel;
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? (Calendar) options.startDate.clone() : day(1900, 0, 1);
        end = options.endDate != null ? (Calendar) options.endDate.clone() : day(2100, 11, 31);
        yearWheel = wheel("年");
        monthWheel = wheel("月");
        dayWheel = wheel("日");
        hourWheel = options.type.length > 3 && options.type[3] ? wheel("时") : null;
        minuteWheel = options.type.length > 4 && options.type[4] ? wheel("分") : null;
        NumberPicker.OnValueChangeListener update = (picker, oldVal, newVal) -> updateRanges();
        yearWheel.setOnValueChangedListener(update);
        monthWheel.setOnValueChangedListener(update);
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    private static Calendar day(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, dayOfMonth);
        return calendar;
    }

    private NumberPicker wheel(String label) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setFormatter(value -> value + label);
        wheelsLayout.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /** Selects this day, moved into the range if it lies outside. */
    public void setDate(Calendar date) {
        Calendar value = date;
        if (value.before(start)) {
            value = start;
        } else if (value.after(end)) {
            value = end;
        }
        yearWheel.setMinValue(start.get(Calendar.YEAR));
        yearWheel.setMaxValue(end.get(Calendar.YEAR));
        yearWheel.setValue(value.get(Calendar.YEAR));
        monthWheel.setMinValue(1);
        monthWheel.setMaxValue(12);
        monthWheel.setValue(value.get(Calendar.MONTH) + 1);
        dayWheel.setMinValue(1);
        dayWheel.setMaxValue(31);
        dayWheel.setValue(value.get(Calendar.DAY_OF_MONTH));
        if (hourWheel != null) {
            hourWheel.setMinValue(0);
            hourWheel.setMaxValue(23);
            hourWheel.setValue(date.get(Calendar.HOUR_OF_DAY));
        }
        if (minuteWheel != null) {
            minuteWheel.setMinValue(0);
            minuteWheel.setMaxValue(59);
            minuteWheel.setValue(date.get(Calendar.MINUTE));
        }
        updateRanges();
    }

    /** Limits month and day to the range and to the length of the selected month. */
    private void updateRanges() {
        int year = yearWheel.getValue();
        int minMonth = year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
        int maxMonth = year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
        setRange(monthWheel, minMonth, maxMonth);
        int month = monthWheel.getValue();
        int minDay = year == start.get(Calendar.YEAR) && month == start.get(Calendar.MONTH) + 1
                ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int maxDay = day(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == end.get(Calendar.YEAR) && month == end.get(Calendar.MONTH) + 1) {
            maxDay = Math.min(maxDay, end.get(Calendar.DAY_OF_MONTH));
        }
        setRange(dayWheel, minDay, maxDay);
    }

    private void setRange(NumberPicker picker, int min, int max) {
        int value = Math.max(min, Math.min(max, picker.getValue()));
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setWrapSelectorWheel(mPickerOptions.cyclic);
    }

    @Override
    protected void onSubmit(View v) {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar selected = day(yearWheel.getValue(), monthWheel.getValue() - 1, dayWheel.getValue());
            if (hourWheel != null) {
                selected.set(Calendar.HOUR_OF_DAY, hourWheel.getValue());
            }
            if (minuteWheel != null) {
                selected.set(Calendar.MINUTE, minuteWheel.getValue());
            }
            mPickerOptions.timeSelectListener.onTimeSelect(selected.getTime(), v);
        }
    }
}
