package com.quavora.artisan.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quavora.artisan.R;
import com.quavora.artisan.response.vo.ProductDetail;

/**
 * A product's installation facts: the product card, then model, install caution and note, then
 * a container for delivery rows.
 */
public class InstallationInfoView extends FrameLayout {

    public ProductView mProductView;
    public TextView mInfo;

    public InstallationInfoView(Context context) {
        this(context, null);
    }

    public InstallationInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_installation_info, this, true);
        mProductView = findViewById(R.id.product_view);
        mInfo = findViewById(R.id.info);
    }

    public void updateView(ProductDetail detail) {
        mProductView.setImage(detail.mainPicUrl);
        mProductView.setName(detail.name);
        mProductView.setNumber(detail.num);
        mProductView.setMonth(detail.qualityAssuranceMonths == null ? 0 : detail.qualityAssuranceMonths);
        mProductView.setProductNumber(detail.articleNumber);
        mProductView.setCategoryName(detail.productFirstCategoryName, detail.productSecondCategoryName);
        StringBuilder info = new StringBuilder();
        appendLine(info, "型号：", detail.modelNumber);
        appendLine(info, "安装注意事项：", detail.installCaution);
        appendLine(info, "备注：", detail.note);
        mInfo.setText(info);
        mInfo.setVisibility(info.length() == 0 ? GONE : VISIBLE);
    }

    public final void appendLine(StringBuilder info, String label, String value) {
        if (!TextUtils.isEmpty(value)) {
            info.append(info.length() == 0 ? "" : "\n").append(label).append(value);
        }
    }

    public void hidePic() {
        mProductView.hidePic();
    }

    /**
     * Shows or hides the catalogue lines (warranty, article number, category) of the card.
     */
    public void showProductInfo(boolean show) {
        int visibility = show ? VISIBLE : GONE;
        mProductView.mMonth.setVisibility(visibility);
        mProductView.mProductNumber.setVisibility(visibility);
        mProductView.mCategoryName.setVisibility(visibility);
    }
}
