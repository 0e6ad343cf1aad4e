/*
 * Lays out child fields built from a JSON array and shows or hides some of them by the values of
 * others. setJsonData must come before getView, which passes each element, with the data list, to
 * JVFactory.produce and collects the returned views in itemViews. Visibility updates and commit
 * pair data with itemViews by index, so the two lists must stay aligned. A child with showWhenCode
 * shows only while its source child's value equals showWhenValue. Hidden children are cleared and
 * skipped by commit.
 */
package com.quavora.common.jsonview.bean;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.quavora.common.R;
import com.quavora.common.jsonview.JVFactory;

import java.util.ArrayList;
import java.util.List;

public class JContainer extends AbsBaseJV{

    public List<AbsBaseJV> data;

    public transient List<View> itemViews;
    public transient JsonArray mOriData;
    public transient OnItemDeleteListener mOnItemDeleteListener;

    public interface OnItemDeleteListener {
        void onItemDelete(AbsBaseJV item, int position);
    }

    public void setJsonData(JsonArray jsonArray) {
        this.mOriData = jsonArray;
    }

    @Override
    public View getView(Context ctx) {
        ViewGroup parentView = (ViewGroup) LayoutInflater.from(ctx).inflate(R.layout.jv_layout_parent, null);
        data = new ArrayList<>();
        itemViews = new ArrayList<>();

        // Each element must be a JSON object, or getAsJsonObject throws.
        for (int i = 0; i < mOriData.size(); i++) {
            //动态解析出对应控件
            View view = JVFactory.produce(ctx, mOriData.get(i).getAsJsonObject(), data, mOnItemDeleteListener);
            if (view != null) {
                parentView.addView(view);
                itemViews.add(view);
            }
        }
        // Runs once all children exist, so every JSingleChoice gets a listener and visibility
        // starts out consistent.
        setupConditionalFields();
        return parentView;
    }

    @Override
    public boolean commit(Handler handler, boolean isTips) {
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                AbsBaseJV jv = data.get(i);
                // A hidden child is cleared and skipped, so a required field behind an unmet
                // condition cannot block the commit; the first failing child returns false.
                if (itemViews != null && i < itemViews.size() && itemViews.get(i).getVisibility() != View.VISIBLE) {
                    clearConditionalValue(jv);
                    continue;
                }
                if (!jv.commit(handler, isTips)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Views supplied here must line up with data by index; listeners and visibility are applied
     * again.
     */
    public void setRenderedItemViews(List<View> views) {
        itemViews = views;
        setupConditionalFields();
    }

    public void removeRenderedItemView(int index) {
        if (itemViews != null && index >= 0 && index < itemViews.size()) {
            itemViews.remove(index);
        }
    }

    public final void setupConditionalFields() {
        if (data == null) {
            return;
        }
        for (AbsBaseJV jv : data) {
            if (jv instanceof JSingleChoice) {
                ((JSingleChoice) jv).setOnSelectionChangedListener(new JSingleChoice.OnSelectionChangedListener() {
                    @Override
                    public void onSelectionChanged(String value) {
                        applyConditionalVisibility();
                    }
                });
            }
        }
        applyConditionalVisibility();
    }

    public final void applyConditionalVisibility() {
        if (data == null || itemViews == null) {
            return;
        }
        // Stops at the shorter list; children without showWhenCode keep their current visibility.
        for (int i = 0; i < data.size() && i < itemViews.size(); i++) {
            AbsBaseJV jv = data.get(i);
            if (TextUtils.isEmpty(jv.showWhenCode)) {
                continue;
            }
            boolean visible = matchesCondition(jv);
            itemViews.get(i).setVisibility(visible ? View.VISIBLE : View.GONE);
            if (!visible) {
                clearConditionalValue(jv);
            }
        }
    }

    /**
     * The first child whose code equals showWhenCode decides. With showWhenCode "type" and
     * showWhenValue "B", a source "type" whose selected value is "A" gives false. No matching
     * source, or a null showWhenValue, also hides the child.
     */
    public final boolean matchesCondition(AbsBaseJV jv) {
        for (AbsBaseJV source : data) {
            if (!jv.showWhenCode.equals(source.code)) {
                continue;
            }
            String value = source instanceof JSingleChoice
                    ? ((JSingleChoice) source).getSelectedValue()
                    : source.result;
            return jv.showWhenValue != null && jv.showWhenValue.equals(value);
        }
        return false;
    }

    /**
     * Other types keep their widget state; only a JInputText also loses its value and on-screen
     * text.
     */
    public final void clearConditionalValue(AbsBaseJV jv) {
        jv.result = null;
        if (jv instanceof JInputText) {
            JInputText inputText = (JInputText) jv;
            inputText.value = null;
            EditText editText = inputText.mEditText;
            if (editText != null) {
                editText.setText("");
            }
        }
    }

    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        this.mOnItemDeleteListener = listener;
    }

    /**
     * The listener receives the index the item had before removal.
     */
    public void removeItem(AbsBaseJV item) {
        if (data != null && data.contains(item)) {
            int index = data.indexOf(item);
            if (itemViews != null && index < itemViews.size()) {
                itemViews.remove(index);
            }
            data.remove(item);
            if (mOnItemDeleteListener != null) {
                mOnItemDeleteListener.onItemDelete(item, index);
            }
        }
    }
}
