/*
 * Shows a list that mixes plain text rows and check box rows, chosen by each item's type. Type 2
 * uses item_check_box, and any other type uses item_text_content. Ticking a box flips the item's
 * choose flag, so callers read the selections back from the data list.
 */
package com.quavora.artisan.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quavora.artisan.R;
import com.quavora.common.base.QuickAdapter;

import java.util.List;

/**
 * 勾选框列表
 */
public class CheckBoxDataAdapter extends QuickAdapter<CheckBoxDataAdapter.RecAdapterDataType> {

    public CheckBoxDataAdapter(List<RecAdapterDataType> data) {
        super(data);
    }

    @Override
    public void convert(VH vh, RecAdapterDataType data, int position) {
        int type = data.type;
        TextView textView = (TextView) vh.getView(R.id.title);
        textView.setText(data.content);
        // Only type 2 casts the title view to CheckBox, so that layout's title view must be a
        // CheckBox. A click toggles data.choose starting from the bound value instead of reading
        // the box's state.
        if (type == 2){
            ((CheckBox)textView).setChecked(data.choose);
            ((CheckBox)textView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    data.choose = !data.choose;
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        RecAdapterDataType mItems = getData(position);
        // Returning the item's type as the view type makes getLayoutId pick the matching layout.
        return mItems.type;
    }


    @Override
    public int getLayoutId(int viewType) {
        if (2 == viewType) {
            return R.layout.item_check_box;
        } else {
            return R.layout.item_text_content;
        }
    }

    /**
     * type selects the layout. content is the text that is shown. choose holds the check box
     * state. This adapter does not read title.
     */
    public static class RecAdapterDataType {

        public int type;
        public String title;
        public String content;
        public boolean choose;


    }
}
