/*
 * Shows one purchase order or return order, by id. The IS_RETURN extra picks which detail endpoint
 * to call and which headings to use. The response is bound to the data-binding layout, and its
 * item list is drawn as read-only rows in the container. On a failed request the screen closes and
 * the error message is shown as a toast.
 */
package com.quavora.artisan.sparepart.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.quavora.artisan.sparepart.R;
import com.quavora.artisan.sparepart.databinding.ActivityDetailApplyReturnRecordBinding;
import com.quavora.artisan.sparepart.net.FittingService;
import com.quavora.artisan.sparepart.net.response.ApplyReturnedDetailResponse;
import com.quavora.artisan.sparepart.net.vo.PurchaseReturnedListApplyVO;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.net.APIError;
import com.quavora.common.net.RetrofitManager;
import com.quavora.common.net.bus.ServiceCallBack;
import com.quavora.common.utils.ToastUtils;

import java.util.List;

/**
 *<pre>
 *@description 进退货单详情
 *</pre>
 */
public class ApplyReturnRecordDetailActivity extends BaseActivity
{
	public static String KEY_ID = "KEY_ID";
	public static String IS_RETURN = "IS_RETURN";
	public boolean mIsReturn;
	public String mId;
	public ActivityDetailApplyReturnRecordBinding mBinding;

	@Override
	public int getLayoutId()
	{
		// Returning -1 hands layout setup to DataBindingUtil.setContentView in afterCreate.
		return -1;
	}

	@Override
	public void afterCreate(Bundle savedInstanceState)
	{
		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_detail_apply_return_record);

		mId = getIntent().getStringExtra(KEY_ID);
		mIsReturn = getIntent().getBooleanExtra(IS_RETURN, false);
		// The success callback hides this indicator. The error path finishes the activity instead.
		showLoading(null);

		// One callback serves both endpoints, because each returns an ApplyReturnedDetailResponse.
		ServiceCallBack<ApplyReturnedDetailResponse> callBack = new ServiceCallBack<ApplyReturnedDetailResponse>()
		{
			@Override
			public void success(ApplyReturnedDetailResponse result)
			{
				hideLoading();
				// The title and subtitle are written into the response before setItem, so the
				// bound layout shows headings that match the order type.
				if (mIsReturn) {
					result.title = "退货单详情";
					result.subTitle = "退货清单";
				} else {
					result.title = "进货单详情";
					result.subTitle = "进货清单";
				}
				mBinding.setItem(result);
				// Rows are built from result.applies by hand, because the binding only covers the
				// single item.
				setFittingList(result.applies);
			}

			@Override
			public void error(APIError apiError)
			{
				finish();
				ToastUtils.toast(apiError.message);
			}
		};
		if (mIsReturn) {
			// With IS_RETURN missing, mIsReturn defaults to false and the purchase-order endpoint
			// is used.
			RetrofitManager.getInstance().create(FittingService.class).getReturnRecordDetail(mId).enqueue(callBack);
		} else {
			RetrofitManager.getInstance().create(FittingService.class).getApplyRecordDetail(mId).enqueue(callBack);
		}
	}

	public static void start(Context context, String id, boolean isReturn)
	{
		Intent intent = new Intent(context, ApplyReturnRecordDetailActivity.class);
		intent.putExtra(KEY_ID, id);
		intent.putExtra(IS_RETURN, isReturn);
		context.startActivity(intent);
	}

	public final void setFittingList(List<PurchaseReturnedListApplyVO> fittings)
	{
		// Clearing first means a repeated call replaces the rows instead of adding duplicates. A
		// null list leaves the container empty.
		mBinding.container.removeAllViews();
		if (fittings != null) {
			for (PurchaseReturnedListApplyVO info : fittings) {
				// Each row is inflated with the container as parent but not attached. It is added
				// explicitly by addView at the end of the loop.
				LayoutInflater inflater = LayoutInflater.from(mBinding.container.getContext());
				View view = inflater.inflate(R.layout.item_fitting_modify, mBinding.container, false);
				TextView nameV = (TextView)view.findViewById(R.id.name);
				TextView numV = (TextView)view.findViewById(R.id.num);
				View deleteV = view.findViewById(R.id.delete);
				// The divider and the delete control of the shared row layout are hidden, so the
				// list cannot be edited.
				view.findViewById(R.id.divider).setVisibility(View.GONE);
				nameV.setText(info.sparePartsName);
				// When the type description equals this exact string, the full-width-bracketed
				// label is appended to the part name.
				if (TextUtils.equals("借货备件", info.applyTypeDescriptionName)) {
					nameV.append("（借货备件）");
				}
				// The amount is shown with an "x" prefix; for example, an amount of 3 displays as
				// "x3".
				numV.setText(String.format("x%d", info.amount));
				deleteV.setVisibility(View.GONE);
				mBinding.container.addView(view);
			}
		}
	}
}
