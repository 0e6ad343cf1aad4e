/*
 * A Dialog subclass whose methods each load one layout through setContentView, set its texts and
 * wire its buttons to an OnConfirmOrCancelListener. None of these methods calls show(), so the
 * caller must. Button handlers call the listener first and then dismiss the dialog if it is still
 * showing. Several variants keep the confirm button disabled with SMSTimeCount, a CountDownTimer
 * that shows a seconds counter in the label until the time runs out. Calling another of these
 * methods on the same instance replaces the whole content view.
 */
package com.quavora.artisan.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavora.artisan.R;

import java.util.List;

public class DialogUtil extends Dialog {
	/**
	 * Used to inflate the list rows in showStringListDialog.
	 */
	public Context context;
	public DialogUtil(Context context) {
		this(context, R.style.dialog_fullscreen);
	}

	public DialogUtil(Context context, int themeResId) {
		super(context, themeResId);
        this.context=context;
	}

	public void confirmOrCancelDialog(String titleStr,OnConfirmOrCancelListener listener){
		confirmOrCancelDialog(titleStr, "确定", "取消", listener);
	}
	
	public void confirmDialog(String titleStr,String confirm,OnConfirmOrCancelListener listener){
		// A null cancel label hides the cancel button and its divider, leaving a single confirm
		// button whose onCancel path is unreachable.
		confirmOrCancelDialog(titleStr, confirm, null, listener);
	}
	
	public void confirmOrCancelDialog(String titleStr,String confirm,String cancel,
			final OnConfirmOrCancelListener listener) {
		this.setContentView(R.layout.dialog_confirm);
		TextView title=(TextView)findViewById(R.id.tv_dialog_message);
		title.setText(titleStr);
		TextView confirmBt = (TextView) findViewById(R.id.tv_confirm);
		// Both labels are sized in dip, which, unlike sp, does not follow the user's font scale.
		confirmBt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
		confirmBt.setText(confirm);
		TextView cancleBt = (TextView) findViewById(R.id.tv_cancel);
		cancleBt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        View spaceline = findViewById(R.id.v_space_line);
        // Only null hides the cancel button; an empty string still shows an empty cancel button.
        if(cancel==null){
			cancleBt.setVisibility(View.GONE);
            spaceline.setVisibility(View.GONE);
		}else{
            cancleBt.setVisibility(View.VISIBLE);
            spaceline.setVisibility(View.VISIBLE);
            cancleBt.setText(cancel);
        }
		confirmBt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {				
                // The listener runs before dismissal, so it sees the dialog still showing. The
                // isShowing check skips dismiss when the dialog was never shown or is already
                // closed.
                listener.onConfirm();
                if(isShowing())
                	dismiss();
			}
		});
		cancleBt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
                listener.onCancel();
                if(isShowing())
                	dismiss();
				
			}
		});
	}

	/**
	 * 预约提示对话框
	 */
	public void orderDialog(final OnConfirmOrCancelListener listener){
		// All texts come from the dialog_order layout itself; only the two click handlers are set
		// here.
		this.setContentView(R.layout.dialog_order);
		TextView confirmBt = (TextView) findViewById(R.id.tv_confirm);
		TextView cancleBt = (TextView) findViewById(R.id.tv_cancel);
		confirmBt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				listener.onConfirm();
				if(isShowing())
					dismiss();
			}
		});
		cancleBt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				listener.onCancel();
				if(isShowing())
					dismiss();

			}
		});

	}

	/**
	 * 抢单提示对话框
     */
	public void confirmOrderDialog(String titleStr,String buttonText,final OnConfirmOrCancelListener listener){
		this.setContentView(R.layout.dialog_confirm_order);
		TextView title = (TextView) findViewById(R.id.tv_title);
		title.setText(titleStr);
		Button cancelBt = (Button) findViewById(R.id.btn_left);
		Button confirmBt = (Button) findViewById(R.id.btn_right);
        confirmBt.setText(buttonText);

		cancelBt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {				
				listener.onCancel();
                if(isShowing())
                	dismiss();
				
			}
		});
		confirmBt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				listener.onConfirm();
                if(isShowing())
                	dismiss();
			}
		});
	}

	public void confirmOrderDialog(String titleStr, final String buttonText, int second, final OnConfirmOrCancelListener listener){
		this.setContentView(R.layout.dialog_confirm_order);
		TextView title = (TextView) findViewById(R.id.tv_title);
		title.setText(titleStr);
		// Unlike the overload above, this one overwrites the header text with a fixed label.
		TextView dialogTitle = (TextView) findViewById(R.id.title);
		dialogTitle.setText("匠云军规，违者必罚");
		Button cancelBt = (Button) findViewById(R.id.btn_left);
		Button confirmBt = (Button) findViewById(R.id.btn_right);
		confirmBt.setText(buttonText);

		cancelBt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				listener.onCancel();
				if(isShowing())
					dismiss();

			}
		});
		confirmBt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				listener.onConfirm();
				if(isShowing())
					dismiss();
			}
		});
		//确认按钮倒计时
		SMSTimeCount smsTimeCount = new SMSTimeCount(confirmBt,buttonText,second);
		// The timer starts after the click handlers are set. The confirm button then stays
		// disabled, with a countdown suffix on buttonText, for second seconds before showing
		// buttonText alone.
		smsTimeCount.start();

	}

	//点赞有奖对话框
     public void confirmPraiseAwardDialog(String areaType,String editContent,int second,final OnConfirmOrCancelListener listener){
		 this.setContentView(R.layout.dialog_confirm_order);
		 final TextView content = (TextView) findViewById(R.id.tv_title);
		 content.setText(editContent);
		 content.setTextColor(Color.BLACK);
		 content.setTextSize(16);

		 TextView title = (TextView) findViewById(R.id.title);
		 title.setText(areaType);

		 Button cancelBt = (Button) findViewById(R.id.btn_left);
		 // The cancel button is hidden, so this dialog never calls onCancel. listener may be null
		 // here because the click handler checks it.
		 cancelBt.setVisibility(View.GONE);

		 final Button enterBt = (Button) findViewById(R.id.btn_right);
		 enterBt.setText("确认");
		 enterBt.setOnClickListener(new View.OnClickListener() {

             @Override
             public void onClick(View v) {
                 if (listener != null) {
                     listener.onConfirm();
                 }
                 if (isShowing()) {
                     dismiss();
                 }
             }
         });
		 // This label must match the one set above, because onFinish restores the button text from
		 // it.
		 SMSTimeCount smsTimeCount = new SMSTimeCount(enterBt,"确认",second);
		 smsTimeCount.start();
	 }

	//补发备件提示对话框
	public void reissuePartsDialog(final OnConfirmOrCancelListener listener){
		this.setContentView(R.layout.dialog_confirm_order);
		final TextView content = (TextView) findViewById(R.id.tv_title);
		String contentText = "本单给客户已补发备件，为了避免备件丢失造成扣款，请把备件带走按要求寄回平台";
		content.setText(contentText);
		content.setTextColor(Color.BLACK);
		content.setTextSize(16);

		TextView title = (TextView) findViewById(R.id.title);
		title.setText("寄回提示");

		Button cancelBt = (Button) findViewById(R.id.btn_left);
		cancelBt.setVisibility(View.GONE);

		final Button enterBt = (Button) findViewById(R.id.btn_right);
		enterBt.setText("我知道了");
		enterBt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onConfirm();
				}
				if (isShowing()) {
					dismiss();
				}
			}
		});
		// The acknowledgement button is locked for a fixed 5 seconds.
		SMSTimeCount smsTimeCount = new SMSTimeCount(enterBt,"我知道了",5);
		smsTimeCount.start();
	}

	/**
	 * Counts down in one-second steps over duration seconds. Each tick disables btn, gives it the
	 * gray background and appends the whole seconds left, rounded down, in brackets. onFinish
	 * re-enables it with the base background and the plain text. A duration of 0 or less makes
	 * CountDownTimer finish at once, leaving the button enabled.
	 */
	public class SMSTimeCount extends CountDownTimer {
		public Button btn;
		public String text;
		public SMSTimeCount(Button btn,String text, int duration) {
			// duration is given in seconds and converted to milliseconds for CountDownTimer.
			super(duration * 1000, 1000);
			this.btn = btn;
			this.text = text;
		}
		@Override
		public void onTick(long millisUntilFinished) {
			btn.setEnabled(false);
			btn.setBackgroundResource(R.drawable.bg_gray_button);
			// Example: with text Confirm and 3400 ms left, the label reads Confirm(3).
			btn.setText(String.format(text+"(%1$s)", millisUntilFinished / 1000));
		}
		@Override
		public void onFinish() {
			btn.setEnabled(true);
			btn.setBackgroundResource(R.drawable.bg_base_button);
			btn.setText(text);

		}
	}

	public void showStringListDialog(String titleStr, List<String> messages) {
		// Reuses the confirm layout. The message view is hidden, and the container gets one
		// inflated item_string row per message, in list order, below an optional title.
		this.setContentView(R.layout.dialog_confirm);
		if (titleStr != null) {
			TextView title = (TextView) findViewById(R.id.tv_dialog_title);
			title.setText(titleStr);
			title.setVisibility(View.VISIBLE);
		}
		LinearLayout container = (LinearLayout) findViewById(R.id.container);
		container.setVisibility(View.VISIBLE);
		for (String message : messages) {
			// Inflating with a null parent drops the row's root layout parameters, so addView
			// applies the container's defaults.
			View view = LayoutInflater.from(context).inflate(R.layout.item_string, null);
			((TextView) view.findViewById(R.id.text)).setText(message);
			container.addView(view);
		}
		TextView title = (TextView) findViewById(R.id.tv_dialog_message);
		title.setVisibility(View.GONE);
		TextView confirmBt = (TextView) findViewById(R.id.tv_confirm);
		confirmBt.setText("知道了");
		TextView cancleBt = (TextView) findViewById(R.id.tv_cancel);
		View spaceline = findViewById(R.id.v_space_line);
		cancleBt.setVisibility(View.GONE);
		spaceline.setVisibility(View.GONE);
		// The single button only dismisses; this variant takes no listener.
		confirmBt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isShowing()) {
					dismiss();
				}
			}
		});
	}

	/**
	 * onCancel is reached only from dialogs that show a cancel button; the single-button variants
	 * call only onConfirm.
	 */
	public interface OnConfirmOrCancelListener{
        void onConfirm();
        void onCancel();
	}
}
