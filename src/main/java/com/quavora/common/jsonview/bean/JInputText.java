/*
 * Renders a labelled text input and, on commit, copies its text into value and result. getView
 * shows result when it is non-empty, otherwise value. An inputType of "date" makes the field
 * read-only and opens a DatePickerDialog on tap. "numberDecimal" allows decimals, and other types
 * keep the layout's default. An optional sample link starts an activity, and a delete icon
 * notifies mOnDeleteListener.
 */
package com.quavora.common.jsonview.bean;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavora.common.R;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class JInputText extends AbsBaseJV implements Serializable {


    public String hint;
    public String inputType;

    public String value;

    /**
     * Set by getView; commit and showDatePicker read it, so getView must run first.
     */
    public transient EditText mEditText;
    public transient OnDeleteListener mOnDeleteListener;

    public interface OnDeleteListener {
        void onDelete(JInputText item);
    }

    @Override
    public View getView(Context ctx) {
        View itemView = LayoutInflater.from(ctx).inflate(R.layout.jv_layout_input_text, null);
        TextView tv = itemView.findViewById(R.id.name);
        mEditText = itemView.findViewById(R.id.value);
        tv.setText(name);
        bindFieldHeader(itemView, tv);

        String displayValue = !TextUtils.isEmpty(result) ? result : value;
        if ("date".equals(inputType)) {
            if (TextUtils.isEmpty(displayValue)) {
                // An empty date field defaults to today's date and stores it in value.
                displayValue = formatDate(new Date());
                value = displayValue;
            }
            // Keyboard and focus are off, so only the picker changes the text.
            mEditText.setInputType(InputType.TYPE_NULL);
            mEditText.setFocusable(false);
            mEditText.setFocusableInTouchMode(false);
            mEditText.setCursorVisible(false);
            mEditText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDatePicker(ctx);
                }
            });
        } else if (getInputType(inputType) != 0) {
            mEditText.setInputType(getInputType(inputType));
        }
        mEditText.setText(displayValue);
        mEditText.setHint(hint);

        if (!TextUtils.isEmpty(sampleLinkUrl)) {
            TextView linkTv = itemView.findViewById(R.id.linkPic);
            linkTv.setVisibility(View.VISIBLE);
            final String linkUrl = sampleLinkUrl;
            linkTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // Starts an activity by this custom action with the link in the "url" extra.
                    intent.setAction("jy.intent.action.content_web");
                    intent.putExtra("url", linkUrl);
                    ctx.startActivity(intent);
                }
            });
        }

        //可以删除
        ImageView del = itemView.findViewById(R.id.del_iv);
        // With no OnDeleteListener set, a click does nothing.
        del.setVisibility(canDel ? View.VISIBLE : View.GONE);
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDeleteListener != null) {
                    mOnDeleteListener.onDelete(JInputText.this);
                }
            }
        });

        return itemView;
    }

    public final void showDatePicker(Context ctx) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Strict parsing rejects a day past the month's end instead of rolling over. That, or any
        // unparsable text, leaves the picker on today.
        sdf.setLenient(false);
        String current = mEditText.getText().toString();
        if (!TextUtils.isEmpty(current)) {
            try {
                Date currentDate = sdf.parse(current);
                if (currentDate != null) {
                    calendar.setTime(currentDate);
                }
            } catch (ParseException ignored) {
                // Keep today's date when the saved value cannot be parsed.
            }
        }

        DatePickerDialog dialog = new DatePickerDialog(ctx, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(android.widget.DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months start at 0, so month index 0 is written as 01. The text
                // matches the pattern parsed above, so reopening the picker starts on the chosen
                // day. Only the EditText changes here; value and result follow at commit.
                String formatted = String.format(Locale.getDefault(), "%04d-%02d-%02d", year, month + 1, dayOfMonth);
                mEditText.setText(formatted);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    public final String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    public int getInputType(String inputType){
        if ("numberDecimal".equals(inputType)) {
            return InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_CLASS_NUMBER;
        }
        return 0;
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.mOnDeleteListener = listener;
    }

    @Override
    public boolean commit(Handler handler, boolean isTips) {
        // Empty text fails only for a required field with tips. Without tips it passes and leaves
        // value and result as they were, and a nullable empty field stores an empty string.
        if(TextUtils.isEmpty(mEditText.getText()) && !nullable){
            if (isTips) {
                toast(handler, "请填写" + name);
                return false;
            }
            return true;
        } else {
            value = mEditText.getText().toString();
            result = value;
        }
        return true;
    }
}
