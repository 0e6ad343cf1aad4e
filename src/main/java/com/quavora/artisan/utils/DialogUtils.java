/*
 * Builds and shows the app's modal dialogs: a generic prompt, several order notification dialogs,
 * a spare-parts stock reminder, a table of customer-paid fees and two account prompts. Most
 * notification dialogs inflate a layout, wire its buttons, and on a button press mark the
 * NotificationMessage read and write it back through the app database's notification DAO before
 * dismissing, some then opening another screen with the order id. Three of them first resolve the
 * Context to its Activity and return early if that Activity is finishing or destroyed. The fee
 * dialog gets its content from buildCustomerPayAdditionFeeTypeTableView, which uses dip2px and
 * getCustomerPayAdditionFeeTypePrice. showNormalMessageDialog shares a static flag and a weak
 * reference so that only one such dialog is on screen at a time.
 */
package com.quavora.artisan.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.quavora.artisan.R;
import com.quavora.artisan.App;
import com.quavora.artisan.db.NotificationMessage;
import com.quavora.artisan.manager.PersistManager;
import com.quavora.artisan.net.WebPage;
import com.quavora.artisan.response.vo.AdditionalFeeTypeVO;
import com.quavora.artisan.ui.activity.WebActivity;
import com.quavora.artisan.ui.activity.order.OrderFeedBackActivity;
import com.quavora.artisan.ui.activity.order.map.OrderMapActivity;
import com.quavora.artisan.ui.activity.time.ChangeServingTimeActivity;
import com.quavora.artisan.ui.activity.vane.GeneralVaneApplyActivity;
import com.quavora.artisan.ui.activity.vane.GeneralVaneHomeActivity;
import com.quavora.common.base.ITask;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.utils.CollectionUtils;
import com.quavora.common.utils.SpUtil;
import com.quavora.common.utils.StringUtils;
import com.quavora.common.utils.StyleUtils;
import com.quavora.common.utils.ToastUtils;
import com.quavora.common.utils.ViewUtils;
import com.quavora.common.view.CalendarUtils;
import com.quavora.common.widget.FCDialog;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

public class DialogUtils {

    /**
     * Shows a titled prompt with a single positive button and returns the shown dialog so callers
     * can dismiss it; success is optional and is only called when the button is pressed.
     */
    public static Dialog show(Context context, String message, final ITask success) {
        FCDialog dialog = new FCDialog(context);
        dialog.setTitle("提示");
        dialog.setMessage(message);

        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // A null callback is allowed, in which case the button only closes the dialog.
                if (success != null) {
                    success.success();
                }
            }
        });
        dialog.show();
        return dialog;
    }

    public static void showHelpPraiseAwardDialog(final Context context, NotificationMessage message) {

        Activity activity = ViewUtils.getActivityFromContext(context);
        // Showing a window for an Activity that is finishing or destroyed throws, so the dialog is
        // skipped; isDestroyed only exists from API 17, so older devices check isFinishing alone.
        if (activity.isFinishing() || (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed())) {
            return;
        }

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_order_help_praise_award, null);

        //创建对话框
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setView(contentView)
                .show();

        //标题
        TextView tvTitle = (TextView) contentView.findViewById(R.id.title);
        tvTitle.setText(message.title);

        //内容
        TextView tvContent = (TextView) contentView.findViewById(R.id.content);
        tvContent.setText(message.summary);

        contentView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Confirm and cancel do the same thing: the notification is marked read and
                // persisted, so it is treated as handled whichever button is used.
                message.read = true;
                App.getAppLike().getAppDatabase().notificationDao().updateMessage(message);
                dialog.dismiss();
            }
        });

        contentView.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                message.read = true;
                App.getAppLike().getAppDatabase().notificationDao().updateMessage(message);
                dialog.dismiss();
            }
        });

        //点击详细步骤查看
        contentView.findViewById(R.id.detail_help_praise_award_step_description).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The tutorial link opens a web page without dismissing the dialog or marking the
                // message read, so the dialog is still there when the user comes back.
                WebActivity.Start(context, WebPage.HELP_CUSTOMER_PRAISE_AWARD, "协助好评教程");
            }

        });
    }

    /**
     * needConfirmTime selects the flow: when true only one button remains and it leads to the
     * order map to confirm the visit time; when false the second button leads to rescheduling the
     * serving time.
     */
    public static void showProductReceivedDialog(final Context context, NotificationMessage notification, boolean needConfirmTime) {

        Activity activity = ViewUtils.getActivityFromContext(context);
        if (activity.isFinishing() || (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed())) {
            return;
        }

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_order_product_arrived, null);

        //创建对话框
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setView(contentView)
                .show();

        //标题
        TextView tvTitle = (TextView) contentView.findViewById(R.id.title);
        tvTitle.setText(notification.title);

        //内容
        TextView tvContent = (TextView) contentView.findViewById(R.id.content);
        tvContent.setText(notification.summary);

        Button cancelBtn = (Button) contentView.findViewById(R.id.cancel_btn);
        if (needConfirmTime) {
            // With needConfirmTime the confirm button is hidden and the cancel button is
            // relabelled, so the single visible button is the one that navigates.
            contentView.findViewById(R.id.confirm).setVisibility(View.GONE);
            cancelBtn.setText("确认");
        }

        TextView tvHint = (TextView) contentView.findViewById(R.id.hint);
        // The two checks run in order and the second can undo the first: a summary that mentions
        // the product but not the serving-time phrase gets the new hint text and is then hidden
        // anyway; the hint shows only when the serving-time phrase is present.
        if (notification.summary.contains("商品")) {
            tvHint.setText("请确认或重约上门时间");
        }
        if (!notification.summary.contains("上门时间是")) {
            tvHint.setVisibility(View.GONE);
        }

        contentView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                notification.read = true;
                App.getAppLike().getAppDatabase().notificationDao().updateMessage(notification);
                dialog.dismiss();
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Marking read and persisting happens before navigation, so the notification
                // counts as handled even if the next screen is left at once.
                notification.read = true;
                App.getAppLike().getAppDatabase().notificationDao().updateMessage(notification);
                dialog.dismiss();

                if (needConfirmTime) {
                    //确认上门时间
                    OrderMapActivity.start(context, notification.orderId);
                } else {
                    //forward to change servingTime page
                    ChangeServingTimeActivity.start(context, notification.orderId);
                }
            }

        });
    }

    /**
     * directly=true replaces the body text and hides the link to the stocking plan, leaving only
     * apply and close.
     */
    public static void showApplyVaneDialog(Activity context, boolean directly) {

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_apply_vane, null);

        //创建对话框
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setCancelable(false)
                .setView(contentView)
                .show();

        //directly 为 true 时替换内容并隐藏查看备货方案按钮
        if (directly) {
            //内容
            TextView tvContent = (TextView) contentView.findViewById(R.id.content);
            tvContent.setText("因导向片配件备库不足不能及时上门，将影响平台给您派单，请及时补充配件数量确保备库充足。");
            // The hint view keeps its click listener below, but while it is GONE it cannot be
            // tapped.
            contentView.findViewById(R.id.hint).setVisibility(View.GONE);
        }

        contentView.findViewById(R.id.hint).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                GeneralVaneHomeActivity.start(context);
                dialog.dismiss();
            }
        });

        contentView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The true argument is passed straight to GeneralVaneApplyActivity.start.
                GeneralVaneApplyActivity.start(context, true);
                dialog.dismiss();
            }
        });

        contentView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows a read-only dialog whose body is the fee table; the positive button has no listener
     * and only closes it.
     */
    public static void showCustomerPayAdditionFeeTypesDialog(Context context, List<AdditionalFeeTypeVO> additionalFeeTypes) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context)
                .setTitle("需客户支付的附加费类型")
                .setPositiveButton("知道了", null);
        // Returns null when the list is null or empty.
        View view = buildCustomerPayAdditionFeeTypeTableView(context, additionalFeeTypes);
        dialog.setView(view);
        dialog.show();
    }

    /**
     * dip转pixel
     *
     * @param context 上下文
     * @param dipUnit dip单位
     * @return 像素大小
     */
    public static int dip2px(Context context, int dipUnit) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: with density 2.75, 8dp gives
        // 8 * 2.75 + 0.5 = 22.5, cast to 22.
        int dipPixel = (int) (dipUnit * scale + 0.5f);
        return dipPixel;
    }

    /**
     * 获取附加费类型价格文本
     *
     * @param additionalFeeType 附加费类型
     */
    public static String getCustomerPayAdditionFeeTypePrice(AdditionalFeeTypeVO additionalFeeType) {
        // A missing price counts as zero and a missing description as empty, so this method always
        // returns a string.
        BigDecimal basePrice = additionalFeeType.basePrice == null ? BigDecimal.ZERO : additionalFeeType.basePrice;
        String priceDescription = TextUtils.isEmpty(additionalFeeType.priceDescription) ? "" : additionalFeeType.priceDescription.trim();
        // A price of zero or less yields only the trimmed description, e.g. null price and "
        // negotiable " gives "negotiable"; a positive price of 50 with "/m" gives
        // StringUtils.price's text for 50 followed by "/m".
        return basePrice.compareTo(BigDecimal.ZERO) <= 0 ? priceDescription :
                String.format(Locale.CHINA, "%s%s", StringUtils.price(basePrice), priceDescription);
    }

    /**
     * 构建附加费类型tableView
     *
     * @param context               上下文
     * @param additionalFeeTypes    附加费类型列表
     */
    public static View buildCustomerPayAdditionFeeTypeTableView(Context context, List<AdditionalFeeTypeVO> additionalFeeTypes) {
        // Callers get null rather than an empty table when there is nothing to list.
        if (CollectionUtils.isEmpty(additionalFeeTypes)) {
            return null;
        }

        int red = context.getResources().getColor(R.color.red);
        int black = context.getResources().getColor(R.color.black);
        int paddingX = dip2px(context, 8);
        int paddingY = dip2px(context, 4);
        int width8 = dip2px(context, 8);
        //布局和样式
        ScrollView scrollView = new ScrollView(context);
        TableLayout tableLayout = new TableLayout(context);
        // Neither stretching nor shrinking is enabled, so each column is as wide as its widest
        // cell and the price column keeps an 8dp gap from the name column.
        tableLayout.setStretchAllColumns(false);
        tableLayout.setShrinkAllColumns(false);
        tableLayout.setPadding(paddingX, paddingY, paddingX, paddingY);
        //第一行
        TableRow tableRow = new TableRow(context);
        // The header row uses twice the vertical padding of the data rows to set it apart.
        tableRow.setPadding(0, paddingY * 2, 0, paddingY * 2);
        TextView textView = new TextView(context);
        textView.setText("附加费类型");
        textView.setTextColor(black);
        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        tableRow.addView(textView, layoutParams);
        textView = new TextView(context);
        textView.setText("金额/单位");
        textView.setTextColor(red);
        textView.setGravity(Gravity.START);
        layoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = width8;
        tableRow.addView(textView, layoutParams);
        tableLayout.addView(tableRow);

        //都放进去
        for (AdditionalFeeTypeVO additionalFeeType : additionalFeeTypes) {
            // Entries that are null or have no name are skipped, so a list of only such entries
            // yields a table with just the header row.
            if (additionalFeeType == null || TextUtils.isEmpty(additionalFeeType.name)) {
                continue;
            }
            tableRow = new TableRow(context);
            tableRow.setPadding(0, paddingY, 0, paddingY);
            textView = new TextView(context);
            textView.setText(additionalFeeType.name);
            textView.setTextColor(black);
            layoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
            tableRow.addView(textView, layoutParams);
            String price = getCustomerPayAdditionFeeTypePrice(additionalFeeType);
            textView = new TextView(context);
            textView.setText(price);
            textView.setTextColor(red);
            textView.setGravity(Gravity.START);
            layoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = width8;
            tableRow.addView(textView, layoutParams);
            tableLayout.addView(tableRow);
        }

        // The table is wrapped in a ScrollView so a long list can scroll inside the dialog instead
        // of being cut off.
        scrollView.addView(tableLayout);
        return scrollView;
    }

    /**
     * 预约时间到了但用户没有点到达服务按钮 进行提示
     *
     * @param context      上下文
     * @param notification 消息
     */
    public static void showAppointTimeoutDialog(final Context context, final NotificationMessage notification) {

        Activity activity = ViewUtils.getActivityFromContext(context);
        if (activity.isFinishing() || (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed())) {
            return;
        }

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_appoint_timeout, null);

        //创建对话框
        final AlertDialog messageDialog = new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setView(contentView)
                .create();

        //标题
        TextView tvTitle = (TextView) contentView.findViewById(R.id.title);
        tvTitle.setText(notification.title);

        final String orderId = notification.orderId;

        //反馈入口
        TextView tvFeedback = (TextView) contentView.findViewById(R.id.feedback);
        // Clickable spans only respond to taps when the TextView has LinkMovementMethod set.
        tvFeedback.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder builder = new SpannableStringBuilder();
        StyleUtils.addClickableSpan(builder, "反馈平台", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The feedback link dismisses and opens the feedback screen without calling
                // processNotification, so the notification stays unread on this path.
                messageDialog.dismiss();
                OrderFeedBackActivity.start(context, orderId, false);
            }
        });
        tvFeedback.setText(builder);

        //处理通知并进入工单地图页
        contentView.findViewById(R.id.appoint_to_map).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both buttons run processNotification before dismissing, which also clears the
                // stored timeout order id.
                processNotification(notification);
                messageDialog.dismiss();
                OrderMapActivity.start(context, orderId);
            }
        });

        //处理通知并关闭
        contentView.findViewById(R.id.remove_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                processNotification(notification);
                messageDialog.dismiss();
            }
        });
        messageDialog.show();
    }

    /**
     * Marks the notification read, stamps updateTime from CalendarUtils.getFixedSkewedTimeMillis,
     * persists it, records its id in PersistManager and deletes the appoint_timeout_orderId
     * preference entry.
     */
    public static void processNotification(NotificationMessage notification) {
        notification.read = true;
        notification.updateTime = CalendarUtils.getFixedSkewedTimeMillis();
        //处理通知
        App.getAppLike().getAppDatabase().notificationDao().updateMessage(notification);
        PersistManager.saveNotificationId(notification.id);
        SpUtil.delete("appoint_timeout_orderId");
    }

    //标识是否有正常的消息对话框在显示
    public static boolean isNormalMessageDialogShowing;

    /**
     * Weak so this static field does not keep the dialog, and through it its Activity, alive after
     * the screen is gone.
     */
    private static WeakReference<AlertDialog> normalMessageDialog;

    public static void showNormalMessageDialog(final Context context, final NotificationMessage message) {
        // A set flag alone is not trusted: a new dialog is skipped only if the previous one still
        // exists, is showing and its Activity is alive or cannot be resolved; if it was collected,
        // hidden or its Activity is finishing or destroyed, the stale flag is ignored and a new
        // one is shown.
        if (isNormalMessageDialogShowing) {
            AlertDialog shown = normalMessageDialog == null ? null : normalMessageDialog.get();
            Activity owner = shown == null ? null : ViewUtils.getActivityFromContext(shown.getContext());
            if (shown != null && shown.isShowing() && (owner == null
                    || !(owner.isFinishing() || (Build.VERSION.SDK_INT >= 17 && owner.isDestroyed())))) {
                return;
            }
        }
        isNormalMessageDialogShowing = true;

        //创建对话框
        normalMessageDialog = new WeakReference<>(new AlertDialog.Builder(context)
                .setTitle(message.title)
                .setMessage(message.summary)
                .setCancelable(false)
                .setPositiveButton(TextUtils.isEmpty(message.action) ? "知道了" : "查看", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The message is marked read by id in the database; the message object
                        // itself is not modified.
                        App.getAppLike().getAppDatabase().notificationDao().setNotificationReadedById(message.id);

                        dialogInterface.cancel();
                        Router.open(message.action);
                        // Clearing the flag here lets the next message dialog show.
                        isNormalMessageDialogShowing = false;
                    }
                })
                .show());
    }

    /**
     * 弹出提示绑定公众号的窗口
     */
    public static void bindArtisanWechatDialog(final Context context) {
        // Not cancelable and with only a positive button, so the dialog closes only through that
        // button.
        new AlertDialog.Builder(context)
                .setMessage("尊敬的青禾师傅，为了确保您能及时接收并处理工单，请尽快绑定微信公众号“青禾师傅”，绑定后您将在微信上实时接收到最新工单信息。")
                .setCancelable(false)
                .setPositiveButton("去绑定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //复制文本到剪贴板
                        SystemUtils.copyToClipboard(context, "青禾师傅");
                        // The account name is copied first so the user can paste it into the
                        // search in the app opened next.
                        ToastUtils.toastMiddle("青禾公众号已经复制到剪贴板，请在公众号搜索栏粘贴并搜索关注青禾师傅公众号");
                        //跳转到微信
                        Router.jumpToWechat(context);
                    }
                }).show();
    }

    public static void showTestArtisanDialog(final Context context) {
        new AlertDialog.Builder(context)
                .setMessage("恭喜您完成平台试单，同时通过平台考核，为了您能够获得更多工单和权益，您可升级为平台众包师傅。")
                .setCancelable(false)
                .setNegativeButton("暂不接单，忽略", null)
                .setPositiveButton("去查看", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The artisan id is appended directly to the page address to build the
                        // page URL.
                        WebActivity.Start(context, WebPage.COOPERATION_INSTRUCTION + ArtisanAccount.getInstance().getArtisanId(), "师傅级别说明");
                    }
                }).show();
    }
}
