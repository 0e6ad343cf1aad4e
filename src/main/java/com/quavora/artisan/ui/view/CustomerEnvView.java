package com.quavora.artisan.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quavora.artisan.R;
import com.quavora.artisan.response.vo.Product;
import com.quavora.artisan.response.vo.ProductDetail;
import com.quavora.artisan.response.vo.ProductServingEnvTypeItemVO;
import com.quavora.common.widget.SelectPicView;

import java.util.List;

/**
 * The customer's installation environment for one product: the chosen environment options and
 * note, the product's install caution, the customer's pictures and a button to invite the
 * customer to fill them in.
 */
public class CustomerEnvView extends FrameLayout {

    public TextView mInfo;
    public TextView mCaution;
    public SelectPicView mPicView;
    public TextView mInviteEnvBtn;

    public CustomerEnvView(Context context) {
        this(context, null);
    }

    public CustomerEnvView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_order_product_env_info, this, true);
        mInfo = findViewById(R.id.tv_info);
        mCaution = findViewById(R.id.desc);
        mPicView = findViewById(R.id.picview);
        mInviteEnvBtn = findViewById(R.id.tv_invite_env_info);
    }

    /**
     * Options as "name:value; " pairs followed by the note; hidden when both are empty.
     */
    public void updateProductEnv(Product product) {
        StringBuilder info = new StringBuilder();
        if (product.servingEnvTypeItems != null) {
            for (ProductServingEnvTypeItemVO item : product.servingEnvTypeItems) {
                info.append(item.servingEnvTypeName).append(':').append(item.servingEnvTypeValue).append("; ");
            }
        }
        if (!TextUtils.isEmpty(product.note) && product.note.trim().length() != 0) {
            info.append("备注：").append(product.note);
        }
        mInfo.setText(info);
        mInfo.setVisibility(info.length() == 0 ? GONE : VISIBLE);
    }

    public void updateView(ProductDetail productDetail) {
        mCaution.setText("安装注意事项：" + productDetail.installCaution);
        mCaution.setVisibility(TextUtils.isEmpty(productDetail.installCaution) ? GONE : VISIBLE);
    }

    public void updatePics(Product product) {
        List<String> urls = product.getEnvPicUrls();
        mPicView.setVisibility(urls.isEmpty() ? GONE : VISIBLE);
        mPicView.setShowImags(urls);
    }

    public void showInviteEnv(boolean show, String text, OnClickListener listener) {
        mInviteEnvBtn.setText(text);
        showInviteEnv(show, listener);
    }

    public void showInviteEnv(boolean show, OnClickListener listener) {
        mInviteEnvBtn.setVisibility(show ? VISIBLE : GONE);
        mInviteEnvBtn.setOnClickListener(listener);
    }
}
