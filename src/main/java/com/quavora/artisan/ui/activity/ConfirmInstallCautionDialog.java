/*
 * Shows a full-screen dialog of installation cautions for an order, and the user must tick every
 * checkbox item before the bottom button closes it. Service-provider accounts skip it entirely.
 * Otherwise the loading indicator is shown and the caution list is requested. On success the list
 * is bound to a RecyclerView and the dialog is shown. On failure the host activity is finished.
 * Each time a checkbox is ticked, the shared SMSTimeCount locks the button for five seconds, so
 * the final tick cannot be confirmed at once.
 */
package com.quavora.artisan.ui.activity;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.volley.VolleyError;
import com.quavora.artisan.R;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.response.OrderProductResponse;
import com.quavora.artisan.ui.view.ProductView;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.base.QuickAdapter;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.utils.CollectionUtils;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.view.TitleBar;
import com.quavora.common.widget.SelectPicView;
import com.quavora.network.library.RequestListener;

public class ConfirmInstallCautionDialog {
    public static void showFullScreenDialog(final BaseActivity activity, final String orderId, final String note) {
        // Service-provider accounts return here, before any dialog is built or request is sent.
        if (ArtisanAccount.getInstance().isServiceProvider()) return;
        // Back presses are forwarded to the activity instead of using Dialog's default cancel, so
        // back never just closes the caution screen and leaves the activity underneath.
        final Dialog dialog = new Dialog(
                activity, R.style.FullScreenDialogStyle) {
            @Override
            public void onBackPressed() {
                activity.onBackPressed();
            }
        };
        dialog.setContentView(R.layout.dialog_confirm_install_caution);
        TitleBar titleBar = (TitleBar) dialog.findViewById(R.id.title_bar);
        final Button btn = (Button) dialog.findViewById(R.id.btn);
        // The button's label from the layout is kept so the countdown can append seconds to it and
        // restore it when finished.
        String title = btn.getText().toString();
        SMSTimeCount count = new SMSTimeCount(btn, title);
        //noinspection ConstantConditions
        final RecyclerView recView = (RecyclerView) dialog.findViewById(R.id.recycler_view);
        // A final alias lets the anonymous checkbox listeners inside the adapter start the same
        // timer instance.
        final SMSTimeCount timeCount = count;
        // A one-column vertical staggered grid lays the items out as a plain list.
        recView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        titleBar.setLeftBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!activity.isFinishing())
                    activity.finish();
            }
        });
        // While the countdown runs the button is disabled, so this handler only fires once any
        // lock has ended.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                @SuppressWarnings("unchecked")
                QuickAdapter<OrderProductResponse.InstallCation> adapter = (QuickAdapter<OrderProductResponse.InstallCation>) recView.getAdapter();
                // The adapter is null until the request succeeds, so a click before then does
                // nothing.
                if (adapter != null) {
                    for (OrderProductResponse.InstallCation item : adapter.getDataSet()) {
                        // Only type 2 (checkbox) rows are mandatory. One unticked row shows the
                        // toast and keeps the dialog open. With no type 2 rows, the first click
                        // dismisses.
                        if (item.type == 2 && item.choose == false) {
                            ToastUtils.toast("请确认勾选注意事项");
                            return;
                        }
                    }
                    dialog.dismiss();
                }
            }
        });
        // The loading indicator is hidden again in both callbacks.
        activity.showLoading(null);
        NetworkManager.getInstance().confirmInstallCaution(orderId, new RequestListener<OrderProductResponse>() {
            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(OrderProductResponse res) {
                activity.hideLoading();
                // A null response or empty productVOS hides the loading but shows nothing and
                // leaves the activity open.
                if (res != null && !CollectionUtils.isEmpty(res.productVOS)) {
                    // The caller's note is stored on the response before its caution list is taken
                    // from it.
                    res.note = note;
                    recView.setAdapter(new QuickAdapter<OrderProductResponse.InstallCation>(res.getInstallCation()) {
                        @Override
                        public int getItemViewType(int position) {
                            OrderProductResponse.InstallCation data = getData(position);
                            return data.type;
                        }

                        @Override
                        public void convert(VH vh, final OrderProductResponse.InstallCation data, int position) {
                            if (3 == getItemViewType(position)) {
                                SelectPicView selectPicView = (SelectPicView) vh.getView(R.id.select_pic_view);
                                selectPicView.setShowImags(data.pics);
                            } else if (5 == getItemViewType(position)) {
                                ProductView productView = (ProductView) vh.getView(R.id.product_view);
                                productView.setImage(data.product.mainPicUrl);
                                productView.setNumber(data.product.number);
                                ((TextView) productView.findViewById(R.id.month)).setText(data.product.name);
                                productView.findViewById(R.id.name).setVisibility(View.GONE);
                                productView.findViewById(R.id.edituser).setVisibility(View.GONE);
                                // The product row reuses ProductView, hiding its name, edit and
                                // code parts and putting the product name into the month field.
                                vh.getView(R.id.dycode).setVisibility(View.GONE);
                            } else {
                                TextView textView = (TextView) vh.getView(R.id.title);
                                TextView text = (TextView) vh.getView(R.id.content);
                                // The content view is null-checked because not every layout
                                // reaching this branch has one. It is hidden by default and shown
                                // again only for type 4 rows.
                                if (null!=text) {
                                    text.setVisibility(View.GONE);
                                }
                                textView.setText(data.title);
                                if (getItemViewType(position) == 2) {
                                    // In the checkbox layout the title view is itself the
                                    // CheckBox, so the cast only holds for type 2.
                                    CheckBox checkBox = (CheckBox) textView;
                                    // The checked state is restored from the model because
                                    // recycled rows would otherwise keep a previous item's state.
                                    checkBox.setChecked(data.choose);
                                    // checking an item locks the button for a short countdown
                                    checkBox.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The model flag is toggled by hand since the button
                                            // handler reads data.choose, not the view. Only
                                            // ticking, not unticking, starts the lock.
                                            data.choose = !data.choose;
                                            if (data.choose) {
                                                timeCount.start();
                                            }
                                        }
                                    });
                                } else if(getItemViewType(position) == 4){
                                    if (null!=text){
                                        text.setVisibility(View.VISIBLE);
                                        text.setText(data.content);
                                    }
                                }
                            }
                        }

                        @Override
                        public int getLayoutId(int itemType) {
                            if (itemType == 1) {
                                return R.layout.item_text_content;
                            } else if (itemType == 2) {
                                return R.layout.item_check_box;
                            } else if (itemType == 3) {
                                return R.layout.item_install_caution_pic;
                            } else if (itemType == 4) {
                                return R.layout.item_text_content;
                            }
                            return R.layout.item_install_caution_product;
                        }
                    });
                    // The dialog is not shown over an activity that is already finishing.
                    if (!activity.isFinishing()) {
                        dialog.show();
                    }
                }
            }

            @Override
            public void onFailed(VolleyError error) {
                activity.hideLoading();
                // A failed load closes the host activity, so the dialog is never shown.
                activity.finish();
                NetworkManager.HandleNetworkException(error);
            }
        });

    }

    /**
     * A 5000 ms countdown ticking every 1000 ms. While running it disables the button and grays
     * it, and on finish it re-enables it and restores the original label.
     */
    public static class SMSTimeCount extends CountDownTimer {
        public Button btn;
        public String text;

        public SMSTimeCount(Button btn, String text) {
            super(5000, 1000);
            this.btn = btn;
            this.text = text;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btn.setEnabled(false);
            btn.setBackgroundResource(R.drawable.bg_gray_button);
            // Remaining whole seconds come from integer division, e.g. label "OK" with 3999 ms
            // left shows "OK(3)".
            btn.setText(String.format(text + "(%1$s)", millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            btn.setEnabled(true);
            btn.setBackgroundResource(R.drawable.bg_base_button);
            btn.setText(text);
        }
    }
}
