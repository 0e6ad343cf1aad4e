/*
 * Province picker entry: a labeled value that also holds its cities.
 */
package com.quavora.artisan.response.location.vo;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class Province extends ResourceVO implements IPickerViewData {
    public List<City> cities;
}
