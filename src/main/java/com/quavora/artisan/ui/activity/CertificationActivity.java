/*
 * Builds and shows the account's certification checklist: identity card, contract signing, then
 * basic and merchant courses. Each onResume calls refresh, which loads the authentication detail
 * and, for accounts that are not service providers, the course list. dealData then turns both
 * responses into a flat list of Certification rows. The inner Adapter renders a row by its type
 * and status and sends container clicks back to onClick. onClick reads the row's position from the
 * view tag and opens the matching screen.
 */
package com.quavora.artisan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.quavora.artisan.R;
import com.quavora.artisan.manager.NetworkManager;
import com.quavora.artisan.response.AuthenticationDetailResponse;
import com.quavora.artisan.response.CourseResponse;
import com.quavora.artisan.response.vo.BasicCourseVO;
import com.quavora.artisan.response.vo.CourseConfig;
import com.quavora.artisan.response.vo.CourseVO;
import com.quavora.artisan.response.vo.MerchantCourseVO;
import com.quavora.artisan.utils.DataUtils;
import com.quavora.artisan.wallet.PreSignWalletContractActivity;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.base.QuickAdapter;
import com.quavora.common.manager.ArtisanAccount;
import com.quavora.common.utils.GlideRoundTransform;
import com.quavora.common.utils.ToastUtils;
import com.quavora.network.library.RequestListener;

import java.util.ArrayList;
import java.util.List;

public class CertificationActivity extends BaseActivity implements View.OnClickListener
{
	public AuthenticationDetailResponse mPersonalResponse;
	public CourseResponse mCourseResponse;
	public Adapter mAdapter;
	public RecyclerView mRecyclerView;

	public static void start(final Context context)
	{
		Intent intent = new Intent(context, CertificationActivity.class);
		context.startActivity(intent);
	}

	@Override
	public void afterCreate(final Bundle savedInstanceState)
	{
		// The view is looked up before the login check, but the adapter is only attached once the
		// user is known to be logged in.
		mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);

		if (!ArtisanAccount.getInstance().isLogin()) {
			LoginActivity.Start(this);
			finish();
			return;
		}

		// One span with orientation 1, which is vertical, so the rows form a single column.
		StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, 1);
		mRecyclerView.setLayoutManager(manager);

		// Starts with no data; rows arrive later through setData from refresh.
		mAdapter = new Adapter(null, this);
		mRecyclerView.setAdapter(mAdapter);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		refresh();
	}

	/**
	 * Runs on every onResume, so returning from any screen opened in onClick reloads the whole
	 * list.
	 */
	public void refresh()
	{
		showLoading("加载中");
		NetworkManager.getInstance(this).getAuthenticationDetail(new RequestListener<AuthenticationDetailResponse>()
		{
			@Override
			public void onSuccess(AuthenticationDetailResponse response)
			{
				mPersonalResponse = response;
				// Service providers never request courses, so dealData sees mCourseResponse only
				// if an earlier refresh set it.
				if (ArtisanAccount.getInstance().isServiceProvider()) {
					hideLoading();
					mAdapter.setData(dealData());
				} else {
					NetworkManager.getInstance(CertificationActivity.this).getAuthenticationCourse(new RequestListener<CourseResponse>()
					{
						@Override
						public void onSuccess(CourseResponse response)
						{
							hideLoading();
							// A null response or course list leaves the adapter showing its
							// previous rows and only raises a toast.
							if (response != null && response.courses != null) {
								mCourseResponse = response;
								mAdapter.setData(dealData());
							} else {
								ToastUtils.toast("数据出错");
							}
						}

						@Override
						public void onFailed(VolleyError error)
						{
							hideLoading();
							NetworkManager.HandleNetworkException(CertificationActivity.this, error);
						}
					});
				}
			}

			@Override
			public void onFailed(VolleyError error)
			{
				hideLoading();
				NetworkManager.HandleNetworkException(CertificationActivity.this, error);
			}
		});
	}

	/**
	 * Rows come out in a fixed order: identity, then contract (not for service providers), then
	 * basic courses, a header row, and merchant courses. For example, two courses with two
	 * merchant courses each give identity, contract, basic1, basic2, header, m1a, m1b, m2a, m2b.
	 */
	public List<Certification> dealData()
	{
		List<Certification> list = new ArrayList<>();
		Certification identityCertification = new Certification();
		identityCertification.type = 1;
		identityCertification.name = "身份证认证";
		identityCertification.summary = "上传身份证正反面和手持身份证图片";
		// A status code outside these four leaves the identity row at status 0.
		if (mPersonalResponse.statusCode.equals("UNAUTHENTICATED")) {
			identityCertification.status = 1;
		} else if (mPersonalResponse.statusCode.equals("AUTHENTICATING")) {
			identityCertification.status = 3;
		} else if (mPersonalResponse.statusCode.equals("AUTHENTICATED")) {
			identityCertification.status = 4;
		} else if (mPersonalResponse.statusCode.equals("AUTHENTICATION_FAILED")) {
			identityCertification.status = 5;
		}
		// logoUrl is an Object, so it can hold a URL string here and a drawable resource id for
		// the contract row; Glide loads either.
		identityCertification.logoUrl = mPersonalResponse.headIdentityCardPicUrl;
		list.add(identityCertification);

		Certification contractCertification = new Certification();
		contractCertification.type = 4;
		contractCertification.name = "签约成为匠云师傅";
		contractCertification.summary = "签约成为匠云师傅后，您才可以在匠云平台接单";
		contractCertification.status = mPersonalResponse.signContract ? 4 : 1;
		contractCertification.logoUrl = R.drawable.ic_cert_contract;
		// Signing is only offered after identity is authenticated; before that the contract row
		// shows as not started, whatever signContract says.
		if (!mPersonalResponse.statusCode.equals("AUTHENTICATED")) {
			contractCertification.status = 0;
		}

		if (!ArtisanAccount.getInstance().isServiceProvider()) {
			list.add(contractCertification);
		}

		// Without course data the list has only the identity row and, for other accounts, the
		// contract row, and no header.
		if (mCourseResponse == null) return list;

		List<Certification> basicList = new ArrayList<>();
		List<Certification> merchantCourseList = new ArrayList<>();

		for (int i = 0; i < mCourseResponse.courses.size(); i++) {
			CourseVO courseVO = mCourseResponse.courses.get(i);

			BasicCourseVO basicCourseVO = courseVO.basicCourse;
			// Stops at the first course without a basic course and returns the rows gathered so
			// far. Course rows already collected are dropped, and so is the header.
			if (basicCourseVO == null) {
				ToastUtils.toast("基础课程返回数据出错");
				return list;
			}
			// Basic courses unlock only when the contract row ended at 4, that is, identity
			// authenticated and contract signed.
			basicList.add(toCertification(basicCourseVO, contractCertification.status == 4));

			List<MerchantCourseVO> merchantCourseVOList = courseVO.merchantCourse;
			if (merchantCourseVOList != null) {
				for (MerchantCourseVO merchantCourseVO : merchantCourseVOList) {
					// A merchant course unlocks only when its own basic course is authenticated
					// and the contract is signed.
					merchantCourseList.add(toCertification(merchantCourseVO, i + 1, courseVO.basicCourse.authenticationStatusCode.equals("AUTHENTICATED") && mPersonalResponse.signContract));
				}
			}
		}

		// The header row carries only type 3; convert styles it from the statuses of the rows
		// above it.
		Certification blockCertification = new Certification();
		blockCertification.type = 3;
		list.addAll(basicList);
		list.add(blockCertification);
		list.addAll(merchantCourseList);
		return list;
	}

	@Override
	public void onClick(final View view)
	{
		// The tag is the adapter position that convert stores on each non-header row's container,
		// so header rows never reach here.
		int position = (int) view.getTag();
		Certification certification = mAdapter.getData(position);
		switch (certification.type) {
			case 1: {
				switch (certification.status) {
					case 1: {
						// Request code 1 is what onActivityResult watches to mark the identity row
						// as in review.
						startActivityForResult(new Intent(this, AuthenticationActivity.class), 1);
						break;
					}
					case 3:
					case 4: {
						AuthenticationDetailActivity.Start(this);
						break;
					}
					case 5: {
						Intent intent = new Intent(this, AuthenticationFailedActivity.class);
						intent.putExtra("INTENT_AUTHENTICATION_FAILED", DataUtils.ToJsonString(mPersonalResponse));
						startActivityForResult(intent, 1);
						break;
					}
				}
				break;
			}
			case 2: {
				// A course being graded (6) opens its exam result; a locked course (0) ignores the
				// tap; any other status opens the course itself.
				if (certification.status == 6) {
					ExamResultActivity.start(this, certification.id, certification.isBasic);
				} else if (certification.status != 0) {
					CourseConfig courseConfig = new CourseConfig();
					courseConfig.courseId = certification.id;
					courseConfig.basic = certification.isBasic;
					courseConfig.title = certification.name;
					CourseActivity.start(this, courseConfig);
				}
				break;
			}
			case 4: {
				if (certification.status == 1) {
					PreSignWalletContractActivity.start(this, mPersonalResponse.prepareContractUrl);
				} else if (certification.status == 4) {
					// The file name is taken from the last slash of the contract URL to its end,
					// slash included.
					String name = mPersonalResponse.contractUrl.substring(mPersonalResponse.contractUrl.lastIndexOf("/"), mPersonalResponse.contractUrl.length());
					PDFViewActivity.downloadAndOpen(this, mPersonalResponse.contractUrl, name);
				}
			}
		}
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or failed result leaves the list unchanged.
		if (resultCode != RESULT_OK) {
			return;
		}
		switch (requestCode) {
			case 1: {
				// Row 0 is always the identity row, so a successful submission shows it as
				// authenticating right away. The refresh in the following onResume then replaces
				// it with server data.
				if (mAdapter != null && mAdapter.getItemCount() > 0) {
					mAdapter.getData(0).status = 3;
					mAdapter.notifyItemChanged(0);
				}
				break;
			}
			default: {
				break;
			}
		}
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.activity_certification;
	}

	/**
	 * Uses Certification.type as the view type, so a header row gets its own layout and every
	 * other row shares one.
	 */
	public class Adapter extends QuickAdapter<Certification>
	{
		public View.OnClickListener mClickListener;

		public Adapter(final List<Certification> list, final View.OnClickListener listener)
		{
			super(list);
			this.mClickListener = listener;
		}

		@Override
		public int getLayoutId(int viewType)
		{
			if (viewType == 3) {
				return R.layout.item_certification_header;
			}
			return R.layout.item_certification;
		}

		@Override
		public void setData(final List<Certification> data)
		{
			// Replaces the list reference and redraws every row.
			this.mData = data;
			notifyDataSetChanged();
		}

		@Override
		public int getItemViewType(int position)
		{
			return getData(position).type;
		}

		@Override
		public void convert(final VH holder, final Certification certification, int position)
		{
			// The shared layout serves types 1, 2 and 4, so the inner switches change its text by
			// type as well as by status.
			int viewType = getItemViewType(position);
			if (viewType == 3) {
				TextView tvTitle = (TextView) holder.getView(R.id.title);
				ImageView ivIcon = (ImageView) holder.getView(R.id.iv_icon);
				ImageView ivArrow = (ImageView) holder.getView(R.id.iv_arrow);
				// The header looks done only when every row above it (identity, contract and basic
				// courses) is at 2 or 4. For example, statuses 4, 4, 2, 2 pass, but a contract row
				// at 0 does not.
				if (isPass(mData, position)) {
					tvTitle.setTextColor(Color.parseColor("#6f6f6f"));
					ivIcon.setImageResource(R.drawable.ic_cert_done);
					ivArrow.setImageResource(R.drawable.ic_cert_arrow_done);
				} else {
					tvTitle.setTextColor(Color.GRAY);
					tvTitle.setTextColor(Color.GRAY);
					ivIcon.setImageResource(R.drawable.ic_cert_todo);
					ivArrow.setImageResource(R.drawable.ic_cert_arrow_todo);
				}
			} else {
				View container = holder.getView(R.id.container);
				TextView tvTitle = (TextView) holder.getView(R.id.title);
				TextView tvSummary = (TextView) holder.getView(R.id.summary);
				TextView tvStatus = (TextView) holder.getView(R.id.status);
				ImageView ivIcon = (ImageView) holder.getView(R.id.iv_icon);
				ImageView ivLogo = (ImageView) holder.getView(R.id.icon);
				TextView tvAction = (TextView) holder.getView(R.id.action);
				tvTitle.setText(certification.name);
				tvSummary.setText(certification.summary);
				container.setTag(position);
				// These defaults ("take exam now", visible) apply to course rows; the status
				// switch below overrides them for other cases.
				tvAction.setText("马上考试");
				tvAction.setVisibility(View.VISIBLE);
				// The activity is the listener, and it reads the tag set just above to find the
				// row.
				container.setOnClickListener(mClickListener);
				switch (certification.status) {
					case 0: {
						tvStatus.setTextColor(Color.GRAY);
						tvStatus.setText("未启动");
						tvAction.setVisibility(View.GONE);
						break;
					}
					case 1: {
						tvStatus.setTextColor(Color.RED);
						tvStatus.setText("未完成");
						tvAction.setVisibility(View.VISIBLE);
						if (viewType == 1) {
							tvAction.setText("马上认证");
						}
						if (viewType == 4) {
							tvStatus.setText("未签约");
							tvAction.setText("马上签约");
						}
						break;
					}
					case 2: {
						tvStatus.setTextColor(getResources().getColor(R.color.tag_green));
						tvStatus.setText("已完成");
						tvAction.setVisibility(View.GONE);
						break;
					}
					case 3: {
						tvStatus.setTextColor(getResources().getColor(R.color.dark_orange));
						tvStatus.setText("认证中");
						tvAction.setText("查看详情");
						break;
					}
					case 4: {
						tvStatus.setText("已认证");
						tvStatus.setTextColor(getResources().getColor(R.color.tag_green));
						tvAction.setText("查看详情");
						if (viewType == 4) {
							tvStatus.setText("已签约");
							// For a signed contract the action shows only when the server sets
							// showContract; otherwise it is hidden.
							if (mPersonalResponse.showContract) {
								tvAction.setText("查看合同");
							} else {
								tvAction.setVisibility(View.GONE);
							}
						}
						break;
					}
					case 5: {
						tvStatus.setTextColor(Color.RED);
						tvStatus.setText("审核未通过");
						tvAction.setText("查看详情");
						break;
					}
					case 6: {
						tvStatus.setTextColor(Color.RED);
						tvStatus.setText("阅卷中");
						tvAction.setText("查看详情");
						break;
					}
				}
				// Only completed (2) and authenticated or signed (4) rows get the done check icon.
				switch (certification.status) {
					case 2:
					case 4: {
						ivIcon.setImageResource(R.drawable.ic_cert_done);
						break;
					}
					default: {
						ivIcon.setImageResource(R.drawable.ic_cert_todo);
						break;
					}
				}
				RequestOptions options;
				// Position 0 is the identity row, so it gets its own placeholder while the card
				// photo loads.
				if (position == 0) {
					options = new RequestOptions().placeholder(R.drawable.ic_cert_avatar_placeholder).transforms(new CenterCrop(), new GlideRoundTransform(50));
				} else {
					options = new RequestOptions().placeholder(R.mipmap.ic_certification_avatar).transforms(new CenterCrop(), new GlideRoundTransform(50));
				}
				Glide.with(CertificationActivity.this).load(certification.logoUrl).apply(options).into(ivLogo);
			}
		}

		// true when every item before the given position is completed or authenticated
		public boolean isPass(List<Certification> dataList, int position)
		{
			for (int i = 0; i < position; i++) {
				if (dataList.get(i).status != 2 && dataList.get(i).status != 4) return false;
			}
			return true;
		}
	}

	/**
	 * One row of the list. The same fields describe identity, contract, course and header rows,
	 * and only the ones a row's type needs are filled.
	 */
	public class Certification
	{
		public String name;
		public String summary;
		/**
		 * Set only for course rows; onClick passes it to the course and exam result screens.
		 */
		public Integer id;
		public Object logoUrl;
		// 0 not started, 1 unfinished, 2 completed, 3 authenticating, 4 authenticated/signed, 5 rejected, 6 grading
		public int status;
		// 1 identity card, 2 course, 3 section header, 4 contract
		public int type;
		/**
		 * Tells the course screens whether the id refers to a basic or a merchant course.
		 */
		public boolean isBasic;
	}

	/**
	 * Maps the server status to 2 when authenticated, 6 when authenticating, else 1. A false pass
	 * then overrides that with 0, so a locked course shows as not started even if it is already
	 * passed.
	 */
	public Certification toCertification(BasicCourseVO vo, boolean pass)
	{
		Certification certification = new Certification();
		certification.id = vo.id;
		certification.type = 2;
		certification.isBasic = true;
		certification.name = vo.name;
		certification.summary = vo.summary;
		certification.logoUrl = vo.logoUrl;
		if (vo.authenticationStatusCode.equals("AUTHENTICATED")) {
			certification.status = 2;
		} else if (vo.authenticationStatusCode.equals("AUTHENTICATING")) {
			certification.status = 6;
		} else {
			certification.status = 1;
		}
		if (!pass) {
			certification.status = 0;
		}
		vo.secondCategoryId.intValue();
		return certification;
	}

	/**
	 * Uses the same status mapping and the same pass override as the basic-course version, but
	 * marks the row as not basic.
	 */
	public Certification toCertification(MerchantCourseVO vo, int position, boolean pass)
	{
		Certification certification = new Certification();
		certification.id = vo.id;
		certification.type = 2;
		certification.isBasic = false;
		certification.name = vo.name;
		certification.summary = vo.summary;
		certification.logoUrl = vo.logoUrl;
		if (vo.authenticationStatusCode.equals("AUTHENTICATED")) {
			certification.status = 2;
		} else if (vo.authenticationStatusCode.equals("AUTHENTICATING")) {
			certification.status = 6;
		} else {
			certification.status = 1;
		}
		if (!pass) {
			certification.status = 0;
		}
		vo.secondCategoryId.intValue();
		return certification;
	}
}
