/*
 * City picker entry: a labeled value that also holds its district entries.
 */
package com.quavora.artisan.response.location.vo;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class City extends ResourceVO  implements IPickerViewData {
    public List<ResourceVO> districts;
}
