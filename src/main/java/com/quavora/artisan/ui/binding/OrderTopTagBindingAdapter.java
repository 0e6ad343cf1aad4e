/*
 * The data-binding attribute orderTopTagOrderId fills a FlexboxLayout with coloured text chips for
 * an order, fetched from OrderService and kept in a process-wide cache keyed by order id. The
 * layout's own view tag records which order id it shows. That tag lets a rebind to the same cached
 * order be skipped, and stops a late response from drawing over a view since rebound to another
 * order. renderTags builds one TextView per tag, applyTagStyle picks background and padding from
 * the colour code, and resolveColorRes maps the code to a colour resource.
 */
package com.quavora.artisan.ui.binding;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.google.android.flexbox.FlexboxLayout;
import com.quavora.artisan.R;
import com.quavora.artisan.net.OrderService;
import com.quavora.artisan.response.GetOrderTopTagConfigResponse;
import com.quavora.artisan.response.vo.OrderTopTagVO;
import com.quavora.artisan.utils.DialogUtils;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.CollectionUtils;
import com.quavora.common.utils.StyleUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 订单顶部标签渲染。
 *
 * 以订单 ID 缓存 GetOrderTopTagConfig 结果；
 * 后端返回空时按空列表缓存。
 */
public class OrderTopTagBindingAdapter {

    /**
     * Static and never cleared here, so a stored result is reused for the rest of the process; a
     * failed call stores nothing and the next bind retries.
     */
    public static final ConcurrentHashMap<String, List<OrderTopTagVO>> CACHE = new ConcurrentHashMap<>();

    @BindingAdapter("orderTopTagOrderId")
    public static void bindOrderTopTagsByOrderId(FlexboxLayout flexboxLayout, String orderId) {
        // No id: forget the bound id and drop any chips.
        if (TextUtils.isEmpty(orderId)) {
            flexboxLayout.setTag(R.id.tag_order_top_tag_order_id, null);
            flexboxLayout.removeAllViews();
            return;
        }
        // Same id already bound and cached means its chips are already drawn. A rebind to the same
        // id whose response is still pending fails this test and sends another request.
        if (orderId.equals(flexboxLayout.getTag(R.id.tag_order_top_tag_order_id)) && CACHE.containsKey(orderId)) {
            return;
        }

        // Set before the cache lookup and the request so the callback below can tell whether the
        // view still belongs to this order.
        flexboxLayout.setTag(R.id.tag_order_top_tag_order_id, orderId);

        List<OrderTopTagVO> cached = CACHE.get(orderId);
        if (cached != null) {
            renderTags(flexboxLayout, cached);
            return;
        }

        // Cleared while loading so a recycled layout does not keep the previous order's chips.
        flexboxLayout.removeAllViews();

        OrderService service = RetrofitManager.getInstance().create(OrderService.class);
        service.getOrderTopTagConfig(orderId).enqueue(new ServiceCallBack<GetOrderTopTagConfigResponse>() {
            @Override
            public void success(GetOrderTopTagConfigResponse result) {
                // A null response or list is cached as an empty list, so such orders are not
                // requested again.
                List<OrderTopTagVO> tags = result == null || result.tagVOList == null
                        ? new ArrayList<>()
                        : result.tagVOList;
                CACHE.put(orderId, tags);
                // If the layout was rebound meanwhile, e.g. bound to order A then B before A
                // answered, A's tags are cached but not drawn.
                Object currentTag = flexboxLayout.getTag(R.id.tag_order_top_tag_order_id);
                if (orderId.equals(currentTag)) {
                    renderTags(flexboxLayout, tags);
                }
            }

            // Nothing is cached or drawn, so the layout stays empty until a later bind retries.
            @Override
            public void error(APIError apiError) {
            }
        });
    }

    public static void renderTags(FlexboxLayout flexboxLayout, List<OrderTopTagVO> tags) {
        // Clearing first makes each render replace the existing chips instead of appending to
        // them.
        flexboxLayout.removeAllViews();
        if (CollectionUtils.isEmpty(tags)) {
            return;
        }

        Context context = flexboxLayout.getContext();
        // Chips sit 4 dp apart and 2 dp between rows, with 2 dp padding.
        int rightMargin = StyleUtils.dp2px(context, 4);
        int bottomMargin = StyleUtils.dp2px(context, 2);
        int paddingSize = StyleUtils.dp2px(context, 2);
        for (OrderTopTagVO tag : tags) {
            // Null entries and entries without text are skipped, so there can be fewer chips than
            // list entries.
            if (tag == null || TextUtils.isEmpty(tag.showText)) {
                continue;
            }
            TextView tagView = new TextView(context);
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            params.setMarginEnd(rightMargin);
            params.bottomMargin = bottomMargin;
            tagView.setLayoutParams(params);
            tagView.setText(tag.showText);
            tagView.setTextColor(ContextCompat.getColor(context, R.color.white));
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            applyTagStyle(tagView, tag.color, paddingSize);
            // Every chip gets a listener, but only a non-empty clickShowText opens a dialog.
            tagView.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(tag.clickShowText)) {
                    DialogUtils.show(v.getContext(), tag.clickShowText, null);
                }
            });
            flexboxLayout.addView(tagView);
        }
    }

    public static void applyTagStyle(TextView tagView, Integer color, int paddingSize) {
        Context context = tagView.getContext();
        // A missing colour code is treated as 4, which resolveColorRes maps to the default dark
        // orange.
        int tagColor = color == null ? 4 : color;
        // 样式 1 使用背景图，其余使用纯色背景
        if (tagColor == 1) {
            tagView.setBackgroundResource(R.drawable.bg_order_top_tag);
            // With the background image, padding is 8 dp left and 20 dp right, and paddingSize top
            // and bottom.
            tagView.setPadding(
                    StyleUtils.dp2px(context, 8),
                    paddingSize,
                    StyleUtils.dp2px(context, 20),
                    paddingSize
            );
            return;
        }
        // Any other code gets a solid colour and the same padding on all sides.
        tagView.setBackgroundColor(ContextCompat.getColor(context, resolveColorRes(tagColor)));
        tagView.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
    }

    /**
     * Returns a colour resource id, not a colour value: 2 blue, 3 red, 5 green, 6 cyan, 7 purple,
     * and any other value, 4 included, dark orange.
     */
    public static int resolveColorRes(int color) {
        switch (color) {
            case 2:
                return R.color.tag_blue;
            case 3:
                return R.color.red;
            case 5:
                return R.color.tag_green;
            case 6:
                return R.color.tag_cyan;
            case 7:
                return R.color.tag_purple;
            default:
                return R.color.dark_orange;
        }
    }
}
