/* Stand-in for the not-served Android-PickerView library (com.bigkoo.pickerview): only the members this app calls. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** The selected index of each column (0 for a column that is not shown); v is the submit button. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
