/*
 * A base activity for a checkbox selection screen that returns the chosen ResourceVO items to its
 * caller. The subclass calls initView with the options. Each option becomes a CompoundButton
 * tagged with its ResourceVO; it is pre-checked when its value is in the SELECTED_CODES_KEY extra
 * and highlighted when its value is in HIGHLIGHT_CODES_KEY. onCheckedChanged keeps each option's
 * selected flag in step with its button. The commit button collects the selected options into
 * SELECTED_RESULT and finishes with RESULT_OK.
 */
package com.quavora.common.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.quavora.common.R;
import com.quavora.common.net.data.ResourceVO;
import com.quavora.common.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSelectListActivity<T> extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    public TitleBar mTitleBar;

    public LinearLayout mContainer;

    public Button commitBtn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_list;
    }

    /**
     * Called by the receiving side on the returned intent. It copies only the first selected item,
     * rebuilt from its label and value, into the "result" extra. It does nothing for a null
     * intent, a missing extra or an empty list.
     */
    static public void getResult(Intent data) {
        if (data != null && data.hasExtra("SELECTED_RESULT")) {
            ArrayList vos = (ArrayList) data.getSerializableExtra("SELECTED_RESULT");
            if (vos != null && vos.size() > 0) {
                ResourceVO result = ((ResourceVO) vos.get(0));
                data.putExtra("result", new ResourceVO(result.label, result.value));
            }
        }
    }

    @Override
    public void afterCreate(Bundle bundle) {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mContainer = (LinearLayout) findViewById(R.id.container);
        commitBtn = (Button) findViewById(R.id.commit);

        mTitleBar.setTitle(getPageTitle());
        commitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ArrayList<ResourceVO> vos = new ArrayList<>();
                // Every child is cast to CompoundButton and its tag to ResourceVO, which holds for
                // the buttons initView adds.
                for (int i = 0; i < mContainer.getChildCount(); i++) {
                    CompoundButton cb = (CompoundButton) mContainer.getChildAt(i);
                    ResourceVO vo = (ResourceVO) cb.getTag();
                    if (vo.selected) {
                        vos.add(vo);
                    }
                }
                Intent it = new Intent();
                it.putExtra("SELECTED_RESULT", vos);
                setResult(RESULT_OK, it);
                finish();
            }
        });
    }

    public void initView(List<ResourceVO> datas) {
        // Either extra may be absent, in which case the list is null and the related step below is
        // skipped.
        ArrayList<String> codes = (ArrayList<String>) getIntent().getSerializableExtra("SELECTED_CODES_KEY");
        ArrayList<String> hCodes = (ArrayList<String>) getIntent().getSerializableExtra("HIGHLIGHT_CODES_KEY");
        for (ResourceVO vo : datas) {
            CompoundButton cb = (CompoundButton) LayoutInflater.from(this).inflate(R.layout.view_checkbox, mContainer, false);
            cb.setText(vo.label);
            cb.setOnCheckedChangeListener(this);
            cb.setTag(vo);
            if (hCodes != null && vo.value != null && hCodes.contains(vo.value)) {
                cb.setBackgroundResource(R.drawable.bg_select_list_highlight);
            }
            // The button is added before it is pre-checked, so setChecked runs onCheckedChanged
            // while the button is already in mContainer. For example, codes {"a","b"} matching two
            // options that aren't coexist leave only "b" checked, because checking "b" unchecks
            // "a" and clears its selected flag.
            mContainer.addView(cb);
            if (codes != null && codes.size() > 0) {
                for (String code : codes) {
                    if (vo.value != null && vo.value.equals(code)) {
                        cb.setChecked(true);
                        vo.selected = true;
                    }
                }
            }
        }
    }

    public abstract String getPageTitle();

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ResourceVO rv = (ResourceVO) buttonView.getTag();
        // Checking an option that isn't coexist unchecks every other button, coexist ones
        // included. Each of those unchecks re-enters this listener and sets that option's selected
        // flag to false. Checking a coexist option leaves the others alone.
        if (isChecked && !rv.coexist) {
            for (int i = 0; i < mContainer.getChildCount(); i++) {
                CompoundButton cb = (CompoundButton) mContainer.getChildAt(i);
                if (!cb.equals(buttonView)) {
                    cb.setChecked(false);
                }
            }
        }
        // Set for every change, so the flags the commit button reads always match the buttons.
        rv.selected = isChecked;
    }

}
