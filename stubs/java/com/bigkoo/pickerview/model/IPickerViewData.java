// Stand-in for Android-PickerView 3.x (not served by any registry here): text of a picker item.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
