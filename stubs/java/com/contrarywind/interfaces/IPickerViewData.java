/* Stand-in for the not-served wheelview library of Android-PickerView (com.contrarywind): only the members this app calls. */
package com.contrarywind.interfaces;

/** An item of an options picker that supplies its own display text. */
public interface IPickerViewData {
    String getPickerViewText();
}
