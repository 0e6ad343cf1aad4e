/*
 * Shows second-level spare-part categories as tabs and reports the selected one to a listener. The
 * constructor inflates the layout, attaches itself to the TabLayout and starts an asynchronous
 * fetch through FittingService; the tabs stay hidden until it answers. A successful answer
 * rebuilds the tabs with a leading "all" entry followed by the returned categories, each tab
 * tagged with its ResourceVO. Selecting a tab passes that tag's value to the listener.
 */
package com.quavora.artisan.sparepart.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.material.tabs.TabLayout;
import com.quavora.artisan.sparepart.R$id;
import com.quavora.artisan.sparepart.R$layout;
import com.quavora.artisan.sparepart.net.FittingService;
import com.quavora.artisan.sparepart.net.response.SparePartsSecondCategoryResponse;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.net.data.ResourceVO;

import java.util.ArrayList;
import java.util.List;

public class FittingCateView extends FrameLayout implements TabLayout.BaseOnTabSelectedListener {


    public TabLayout mTab;
    public TabSelectListener    mListener;

    public FittingCateView(Context context) {
        this(context,null);
    }

    public FittingCateView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public FittingCateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R$layout.view_fitting_cate,this,true);
        mTab = (TabLayout) findViewById(R$id.cate_tab);
        mTab.addOnTabSelectedListener(this);

        // The request is sent on each construction, so every instance fetches its own categories.
        getCate();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tabs without a tag are ignored; the cast relies on every tag being the ResourceVO set in
        // getCate.
        if (mListener != null && tab.getTag() != null) {
            mListener.onTabSelected(((ResourceVO)tab.getTag()).value);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    private void getCate() {

        mTab.setVisibility(GONE);
        RetrofitManager.getInstance().create(FittingService.class).getFittingSecondCategory().enqueue(new ServiceCallBack<SparePartsSecondCategoryResponse>() {
            @Override
            public void success(SparePartsSecondCategoryResponse data) {
                mTab.setVisibility(VISIBLE);

                // Clears old tabs so a rebuild never duplicates entries.
                mTab.removeAllTabs();
                List<ResourceVO> list = new ArrayList<>();
                // The leading entry gets only a label; its value stays whatever ResourceVO's
                // default is.
                ResourceVO resourceVO = new ResourceVO();
                resourceVO.label = "全部";
                list.add(resourceVO);

                if (data != null && data.secondCategorys != null) {
                    list.addAll(data.secondCategorys);
                    mTab.setVisibility(VISIBLE);
                } else {
                    // With no categories the tabs stay hidden, though the lone leading tab is
                    // still added.
                    mTab.setVisibility(GONE);
                }
                for (ResourceVO type : list) {
                    TabLayout.Tab tab = mTab.newTab();
                    tab.setText(type.label);
                    tab.setTag(type);
                    // TabLayout selects the first tab added to an empty layout, which can fire
                    // onTabSelected for the leading entry if a listener is already set.
                    mTab.addTab(tab);
                }
            }

            @Override
            public void error(APIError error) {
                // On failure the tabs stay hidden.
                mTab.setVisibility(GONE);
            }
        });

    }

    public TabSelectListener getListener() {
        return mListener;
    }

    public void setListener(TabSelectListener listener) {
        mListener = listener;
    }

    public interface TabSelectListener {
                public void onTabSelected(String category);
    }
}
