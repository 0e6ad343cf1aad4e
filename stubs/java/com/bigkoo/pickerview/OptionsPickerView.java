// Stand-in for Android-PickerView 3.x (not served by any registry here): a linked 1-3 level picker.
// show() asks level by level with plain AlertDialog lists (first level, then the chosen item's
// second level, then its third level) and reports the chosen indexes; a level with no items ends
// the choice with index 0 for it. Item text is getPickerViewText() or toString().
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(context, listener);
        }
    }

    private final Context context;
    private final OnOptionsSelectListener listener;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private final int[] selected = new int[3];

    private OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    public void show() {
        if (options1 != null && !options1.isEmpty()) ask(0, options1);
    }

    private void ask(final int level, List<?> items) {
        if (items == null || items.isEmpty()) {
            for (int i = level; i < 3; i++) selected[i] = 0;
            if (listener != null) listener.onOptionsSelect(selected[0], selected[1], selected[2], null);
            return;
        }
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) {
            Object item = items.get(i);
            labels[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        new AlertDialog.Builder(context).setItems(labels, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selected[level] = which;
                if (level == 0) {
                    ask(1, child(options2, which));
                } else if (level == 1) {
                    ask(2, options3 == null ? null : child(child(options3, selected[0]), which));
                } else if (listener != null) {
                    listener.onOptionsSelect(selected[0], selected[1], selected[2], null);
                }
            }
        }).show();
    }

    private static <E> E child(List<E> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }
}
