/*
 * Shows spare parts that are due to be sent back, in two tabs. Each tab is a
 * SendBackPartsFragment: the first is built with false and the second with true. The title bar's
 * right-hand text opens SendBackGuideActivity.
 */
package com.quavora.artisan.sparepart;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.quavora.artisan.sparepart.fragment.SendBackPartsFragment;
import com.quavora.common.base.BasePagerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 *<pre>
 *@description 旧件寄回管理
 *</pre>
 */
public class SendBackPartsListActivity extends BasePagerActivity
{

	@Override
	public void afterCreate(Bundle savedInstanceState)
	{
		// The base setup runs first, and only then is the right-hand title text and its click
		// handler added.
		super.afterCreate(savedInstanceState);
		mTitleBar.setRightText("寄回要求", new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				SendBackGuideActivity.Start(SendBackPartsListActivity.this);
			}
		});
	}

	@Override
	public String getPageTitle()
	{
		return "旧件寄回管理";
	}

	@Override
	public List<Fragment> getFragments()
	{
		// Fragments pair with getTitles by index, so the false-flagged fragment sits under the
		// first title. Reordering either list without the other mislabels the tabs.
		List<Fragment> fragments = new ArrayList<Fragment>();
		fragments.add(SendBackPartsFragment.newInstance(false));
		fragments.add(SendBackPartsFragment.newInstance(true));
		return fragments;
	}

	@Override
	public List<String> getTitles()
	{
		List<String> titles = new ArrayList<String>();
		titles.add("未寄回");
		titles.add("已寄回");
		return titles;
	}

}
