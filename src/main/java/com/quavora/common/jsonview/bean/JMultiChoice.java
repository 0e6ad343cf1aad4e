/*
 * Renders a labelled grid of checkbox options and commits the names of the checked ones as a
 * comma-separated result.
 */
package com.quavora.common.jsonview.bean;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import com.quavora.common.R;

import java.io.Serializable;
import java.util.List;

public class JMultiChoice extends AbsBaseJV implements Serializable {

    public List<JMultiChoiceItem> options;


    @Override
    public View getView(Context ctx) {
        View itemView = LayoutInflater.from(ctx).inflate(R.layout.jv_layout_multi_choice, null);
        TextView tv = itemView.findViewById(R.id.name);
        GridLayout grid = (GridLayout) itemView.findViewById(R.id.container);

        tv.setText(name);
        bindFieldHeader(itemView, tv);
        // options must be non-null; each item builds its own CheckBox, which that item's commit
        // later reads.
        for(JMultiChoiceItem item : options){
            View choiceView = item.getView(ctx);
            choiceView.setId(View.generateViewId());
            grid.addView(choiceView);
        }
        return itemView;
    }


    @Override
    public boolean commit(Handler handler, boolean isTips) {
        boolean allHasResult = false;
        result = "";
        // Each item's commit refreshes item.checked from its box. Checked names are appended with
        // a trailing comma: options A checked, B unchecked and C checked give "A,C," before the
        // last comma is cut to "A,C".
        for(JMultiChoiceItem item : options){
            if(!item.commit(handler, isTips)){
                return false;
            }else{
                if(item.checked){
                    allHasResult = true;
                    result += (item.name+",");
                }
            }
        }
        // With nothing checked, result stays empty; only a required field with tips fails.
        if(!allHasResult){
            result = "";
            if(!nullable && isTips){
                toast(handler, "请选择"+name);
                return false;
            }
        }else{
            result = result.substring(0, result.length()-1);
        }
        return true;
    }
}
