/* Stand-in for the not-served Android-PickerView library (com.bigkoo.pickerview): only the members this app calls. */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one item of a list, or of up to three linked lists (the second level lists the children
 * of the first-level choice, the third those of the second); an IPickerViewData item shows its
 * getPickerViewText().
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker wheel;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private List<T> items = new ArrayList<>();
    private List<? extends List<T>> items2;
    private List<? extends List<? extends List<T>>> items3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel = newWheel();
        wheel2 = newWheel();
        wheel3 = newWheel();
        wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheel.setOnValueChangedListener((picker, oldVal, newVal) -> linkLevels());
        wheel2.setOnValueChangedListener((picker, oldVal, newVal) -> linkLevels());
    }

    private NumberPicker newWheel() {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(mPickerOptions.cyclic);
        return picker;
    }

    private static void fill(NumberPicker picker, List<?> list) {
        String[] texts = new String[Math.max(1, list == null ? 0 : list.size())];
        texts[0] = "";
        for (int i = 0; list != null && i < list.size(); i++) {
            Object item = list.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<? extends List<T>> options2Items,
                          List<? extends List<? extends List<T>>> options3Items) {
        items = options1Items == null ? new ArrayList<>() : options1Items;
        items2 = options2Items;
        items3 = options3Items;
        fill(wheel, items);
        wheel.setValue(0);
        if (items2 != null && wheel2.getParent() == null) {
            wheelsLayout.addView(wheel2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        if (items3 != null && wheel3.getParent() == null) {
            wheelsLayout.addView(wheel3, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        linkLevels();
    }

    /** Lists the children of the current choices in the second and third wheels. */
    private void linkLevels() {
        int i = wheel.getValue();
        if (items2 != null) {
            int j = wheel2.getValue();
            List<T> level2 = i < items2.size() ? items2.get(i) : null;
            fill(wheel2, level2);
            wheel2.setValue(level2 != null && j < level2.size() ? j : 0);
        }
        if (items3 != null) {
            int j = wheel2.getValue();
            int k = wheel3.getValue();
            List<? extends List<T>> byLevel2 = i < items3.size() ? items3.get(i) : null;
            List<T> level3 = byLevel2 != null && j < byLevel2.size() ? byLevel2.get(j) : null;
            fill(wheel3, level3);
            wheel3.setValue(level3 != null && k < level3.size() ? k : 0);
        }
    }

    /** Selects the item at this index. */
    public void setSelectOptions(int option1) {
        if (option1 >= 0 && option1 < items.size()) {
            wheel.setValue(option1);
            linkLevels();
        }
    }

    @Override
    protected void onSubmit(View v) {
        if (mPickerOptions.optionsSelectListener != null && !items.isEmpty()) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel.getValue(),
                    items2 == null ? 0 : wheel2.getValue(), items3 == null ? 0 : wheel3.getValue(), v);
        }
    }
}
