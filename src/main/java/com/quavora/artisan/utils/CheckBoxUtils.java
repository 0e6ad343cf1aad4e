/*
 * Flattens a list of titled groups into one row list for CheckBoxDataAdapter. Each group gives a
 * type-1 row holding its title, followed by a type-2 row for each of its contents; those content
 * rows also carry the group title. initWorkExpData builds a two-group input from DataConsts in the
 * shape getDataType reads.
 */
package com.quavora.artisan.utils;

import com.quavora.artisan.adapter.CheckBoxDataAdapter;
import com.quavora.artisan.consts.DataConsts;
import com.quavora.artisan.response.vo.CheckBoxDataVO;

import java.util.ArrayList;
import java.util.List;

public class CheckBoxUtils {

    /**
     * A null input gives an empty list. Example: groups with 3 and 2 contents yield 1+3+1+2 = 7
     * rows, with each title row directly before its own content rows. A group with null or empty
     * contents yields only its title row.
     */
    public static List<CheckBoxDataAdapter.RecAdapterDataType> getDataType(List<CheckBoxDataVO> data) {
        List<CheckBoxDataAdapter.RecAdapterDataType> list = new ArrayList<>();
        if (data == null) {
            return list;
        }
        for (CheckBoxDataVO datum : data) {
            CheckBoxDataAdapter.RecAdapterDataType adapterDataType =getTitle(datum.title);
            list.add(adapterDataType);
            List<String> contents=datum.contents;
            if(contents!=null && contents.size()>0){
                for (String content : datum.contents) {
                    CheckBoxDataAdapter.RecAdapterDataType adapterDataTypeIn =getContent(content, datum.title);
                    list.add(adapterDataTypeIn);

                }
            }

        }

        return list;

    }

    public static CheckBoxDataAdapter.RecAdapterDataType getContent(String content, String title) {
        CheckBoxDataAdapter.RecAdapterDataType adapterDataType = new CheckBoxDataAdapter.RecAdapterDataType();
        adapterDataType.type = 2;
        adapterDataType.content = content;
        // Content rows keep the group title as well, while title rows set only content and leave
        // title unset.
        adapterDataType.title = title;
        return adapterDataType;

    }

    public static CheckBoxDataAdapter.RecAdapterDataType getTitle(String content) {
        CheckBoxDataAdapter.RecAdapterDataType adapterDataType = new CheckBoxDataAdapter.RecAdapterDataType();
        adapterDataType.type = 1;
        adapterDataType.content = content;
        return adapterDataType;

    }


    /**
     * Needs DataConsts.titles to hold at least two entries. The contents lists are assigned by
     * reference, so changing a returned group's contents also changes the DataConsts lists.
     */
    public static List<CheckBoxDataVO> initWorkExpData() {
        List<String> titles = DataConsts.titles;
        List<String> skillContents = DataConsts.skillContents;
        List<String> expContents = DataConsts.expContents;
        List<CheckBoxDataVO> checkBoxData = new ArrayList<>();
        CheckBoxDataVO checkBoxDataVO1 = new CheckBoxDataVO();
        checkBoxDataVO1.title = titles.get(0);
        checkBoxDataVO1.contents = skillContents;
        checkBoxData.add(checkBoxDataVO1);
        CheckBoxDataVO checkBoxDataVO2 = new CheckBoxDataVO();
        checkBoxDataVO2.title = titles.get(1);
        checkBoxDataVO2.contents = expContents;
        checkBoxData.add(checkBoxDataVO2);
        return checkBoxData;
    }
}
