package com.quavora.artisan.utils;

import com.quavora.artisan.response.vo.City;

import java.util.Comparator;

/**
 * Orders cities by the pinyin of their names.
 */
public class PinyinComparator implements Comparator<City> {

    @Override
    public int compare(City o1, City o2) {
        return PinyinUtils.getPingYin(o1.label).compareTo(PinyinUtils.getPingYin(o2.label));
    }
}
