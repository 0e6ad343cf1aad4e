/*
 * Shows purchase and return orders for one storage as two tabs under a TabLayout. The storage id
 * comes from the Intent extra KEY_STORAGE_ID, which start writes. PageAdapter builds a
 * ReturnRecordFragment for each tab from mStorageId, with false for the first tab and true for the
 * second.
 */
package com.quavora.artisan.sparepart.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quavora.artisan.sparepart.R;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.view.TitleBar;

/**
 *<pre>
 *@description 申请进退记录
 *</pre>
 */
public class ApplyReturnRecordActivity extends BaseActivity
{
	public static String KEY_STORAGE_ID = "storageId";
	public TabLayout mTabLayout;
	public ViewPager mPager;
	public String mStorageId;//仓库ID

	public static void start(Context context, String storageId)
	{
		Intent intent = new Intent(context, ApplyReturnRecordActivity.class);
		intent.putExtra(KEY_STORAGE_ID, storageId);
		context.startActivity(intent);
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.activity_tab_view_pager;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// The storage id is read before super.onCreate, so it is already set for anything the base
		// class runs during creation, including afterCreate.
		mStorageId = getIntent().getStringExtra(KEY_STORAGE_ID);
		super.onCreate(savedInstanceState);

		// The title bar is looked up only after super.onCreate, where the content view from
		// getLayoutId is expected to exist.
		TitleBar titleBar = (TitleBar)findViewById(R.id.title_bar);
		titleBar.setTitle("进退货单");
	}

	@Override
	public void afterCreate(Bundle savedInstanceState)
	{
		mTabLayout = (TabLayout)findViewById(R.id.tab_layout);
		mPager = (ViewPager)findViewById(R.id.view_pager);
		// The adapter reads mStorageId from the outer activity each time it builds a fragment.
		mPager.setAdapter(new PageAdapter(getSupportFragmentManager()));
		// setupWithViewPager takes the tab labels from the adapter's getPageTitle.
		mTabLayout.setupWithViewPager(mPager);
	}

	public class PageAdapter extends FragmentPagerAdapter
	{

		public PageAdapter(FragmentManager fm)
		{
			super(fm);
		}

		@Override
		public Fragment getItem(int position)
		{
			// Any position other than 0 yields the return-flagged fragment. With getCount fixed at
			// 2, that means only position 1.
			if (position == 0) {
				return ReturnRecordFragment.getInstance(mStorageId, false);
			} else {
				return ReturnRecordFragment.getInstance(mStorageId, true);
			}

		}

		@Override
		public int getCount()
		{
			return 2;
		}

		@Override
		public CharSequence getPageTitle(int position)
		{
			// The labels follow the same position rule as getItem, so each tab matches its
			// fragment.
			if (position == 0) {
				return "进货单";
			} else {
				return "退货单";
			}
		}
	}
}
