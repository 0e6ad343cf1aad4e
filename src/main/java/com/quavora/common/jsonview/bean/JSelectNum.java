/*
 * Renders a labelled number selector and commits its number as text, treating 0 as no entry.
 */
package com.quavora.common.jsonview.bean;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quavora.common.R;
import com.quavora.common.utils.StringUtils;
import com.quavora.common.widget.SelectNumView;

import java.io.Serializable;

public class JSelectNum extends AbsBaseJV implements Serializable {

    public int value;

    public transient SelectNumView num;

    @Override
    public View getView(Context ctx) {
        View itemView = LayoutInflater.from(ctx).inflate(R.layout.jv_layout_select_num, null);
        TextView tv = itemView.findViewById(R.id.name);
        tv.setText(name);
        bindFieldHeader(itemView, tv);
        num = (SelectNumView) itemView.findViewById(R.id.num);

        // A non-empty result restores the selector; non-numeric text makes Integer.valueOf throw
        // NumberFormatException.
        if(StringUtils.isNotEmpty(result)){
            num.setNumber(Integer.valueOf(result));
        }

        return itemView;
    }

    @Override
    public boolean commit(Handler handler, boolean isTips) {
        // A 0 clears the field: value becomes 0, result becomes null, and only a required field
        // with tips fails. Any other number, such as 3, gives value 3 and result "3".
        if(num.getNumber()==0){
            value= 0;
            result = null;
            if (isTips && !nullable) {
                toast(handler, "请填写" + name);
                return false;
            }
        }else{
            value = num.getNumber();
            result = String.valueOf(num.getNumber());
        }
        return true;
    }
}
