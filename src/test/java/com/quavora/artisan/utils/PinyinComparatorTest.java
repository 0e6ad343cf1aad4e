package com.quavora.artisan.utils;

import static org.junit.Assert.assertEquals;

import com.quavora.artisan.response.vo.City;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PinyinComparatorTest {

    private static City city(String label) {
        City city = new City();
        city.label = label;
        return city;
    }

    @Test
    public void citiesSortByPinyinNotByCharacterCode() {
        // By character code 上 (U+4E0A) comes before 北 (U+5317) and 广 (U+5E7F).
        List<City> cities = new ArrayList<>(Arrays.asList(city("上海"), city("广州"), city("北京")));
        Collections.sort(cities, new PinyinComparator());
        List<String> labels = new ArrayList<>();
        for (City c : cities) {
            labels.add(c.label);
        }
        assertEquals(Arrays.asList("北京", "广州", "上海"), labels);
    }
}
