package com.quavora.common.jsonview.bean;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.GridLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.quavora.common.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Radio field: one of options may be checked. The buttons hold the state; result is the checked
 * option's name.
 */
public class JSingleChoice extends AbsBaseJV implements Serializable, CompoundButton.OnCheckedChangeListener {

    public List<Option> options;

    public transient List<RadioButton> radioButtons;
    public transient OnSelectionChangedListener mOnSelectionChangedListener;

    public interface OnSelectionChangedListener {
        void onSelectionChanged(String value);
    }

    public static class Option implements Serializable {
        public String id;
        public String name;
        public String type;
    }

    @Override
    public View getView(Context ctx) {
        View itemView = LayoutInflater.from(ctx).inflate(R.layout.jv_layout_multi_choice, null);
        TextView tv = itemView.findViewById(R.id.name);
        GridLayout grid = itemView.findViewById(R.id.container);
        tv.setText(name);
        bindFieldHeader(itemView, tv);
        radioButtons = new ArrayList<>();
        // The buttons are not in a RadioGroup, so onCheckedChanged keeps only one checked.
        for (Option option : options) {
            RadioButton button = new RadioButton(ctx);
            button.setId(View.generateViewId());
            button.setText(option.name);
            button.setChecked(option.name != null && option.name.equals(result));
            button.setOnCheckedChangeListener(this);
            radioButtons.add(button);
            grid.addView(button);
        }
        return itemView;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            return;
        }
        for (RadioButton other : radioButtons) {
            if (other != buttonView) {
                other.setChecked(false);
            }
        }
        if (mOnSelectionChangedListener != null) {
            mOnSelectionChangedListener.onSelectionChanged(getSelectedValue());
        }
    }

    public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
        mOnSelectionChangedListener = listener;
    }

    /**
     * The checked option's name, or null when none is checked or the view was not built.
     */
    public String getSelectedValue() {
        if (radioButtons != null) {
            for (RadioButton button : radioButtons) {
                if (button.isChecked()) {
                    return button.getText().toString();
                }
            }
        }
        return null;
    }

    @Override
    public boolean commit(Handler handler, boolean isTips) {
        result = getSelectedValue();
        if (TextUtils.isEmpty(result) && !nullable && isTips) {
            toast(handler, "请选择" + name);
            return false;
        }
        return true;
    }
}
