/* Stand-in for the not-served Android-PickerView library (com.bigkoo.pickerview): only the members this app calls. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** v is the submit button that was clicked. */
    void onTimeSelect(Date date, View v);
}
