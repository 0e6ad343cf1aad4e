/*
 * Inflates view_product into itself and exposes its child views as public fields, with setters
 * that fill them from a product's data. Each count, period and code is shown as a fixed Chinese
 * label followed by the value, joined by string concatenation. The picture is loaded separately by
 * setImage or removed from the layout by hidePic.
 */
package com.quavora.artisan.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quavora.artisan.R;
import com.quavora.artisan.App;
import com.quavora.common.utils.GlideUtils;

public class ProductView extends FrameLayout {

    public ImageView mImg;
    public TextView mName;
    public TextView mNumber;           //数量
    public TextView mMonth;            //质保期
    public TextView mProductNumber;    //货号
    public TextView mCategoryName;     //类型

    public ProductView(Context context) {
        this(context, null);
    }

    public ProductView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the inflated layout becomes a child of this frame and the
        // findViewById lookups below can search it.
        LayoutInflater.from(context).inflate(R.layout.view_product, this, true);
        mImg = findViewById(R.id.img);
        mName = findViewById(R.id.name);
        mMonth = findViewById(R.id.month);
        mNumber = findViewById(R.id.number);
        mProductNumber = findViewById(R.id.product_number);
        mCategoryName = findViewById(R.id.category_name);
    }



    public void setImage(String imgUrl){
        // Glide is bound to the application context, so this load is not tied to a host screen's
        // lifecycle; the image is drawn with GlideUtils' round-corner options.
        Glide.with(App.getApp())
                .load(imgUrl)
                .apply(GlideUtils.getRoundCornerOpt())
                .into(mImg);
    }

    /**
     * 隐藏图片
     */
    public void hidePic(){
        // GONE also frees the image's layout space, and no setter here makes it visible again,
        // setImage included.
        mImg.setVisibility(GONE);
    }

    public void setName(String name){
        mName.setText(name);
    }

    public void setNumber(int number){
        mNumber.setText("数量：" + number);
    }

    public void setMonth(int month){
        mMonth.setText("质保期：" + month);
    }

    public void setProductNumber(String productNumber){
        mProductNumber.setText("货号：" + productNumber);
    }

    public void setCategoryName(String parentCategoryName, String categoryName){
        // Both parts are concatenated, so a null part prints as the text null, for example
        // 品类：Tools/null.
        mCategoryName.setText("品类：" + parentCategoryName + "/" + categoryName);
    }

}
