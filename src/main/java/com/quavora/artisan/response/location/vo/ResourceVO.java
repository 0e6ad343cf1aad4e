/*
 * Label and value pair for the picker, which displays the label as the entry's text.
 */
package com.quavora.artisan.response.location.vo;

import com.bigkoo.pickerview.model.IPickerViewData;

public class ResourceVO  implements IPickerViewData {
    public String label;
    public String value;

    @Override
    public String getPickerViewText() {
        return this.label;
    }
}
