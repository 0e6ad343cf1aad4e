/*
 * Feeds a ViewPager with banner pages. Each page loads two images with Glide, and tapping it opens
 * the item's action through Router. setData replaces the list and refreshes the pager. Because
 * getItemPosition always returns POSITION_NONE, every existing page is destroyed and rebuilt on
 * each refresh instead of being kept, so page tags always match the current list.
 */
package com.quavora.artisan.adapter;

import com.quavora.artisan.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.quavora.artisan.response.vo.AppPictureConfigVO;
import com.quavora.artisan.utils.Router;

import java.util.List;

/**
 * 广告轮播的adapter
 */
public class BannerPagerAdapter extends PagerAdapter implements View.OnClickListener {

    public List<AppPictureConfigVO> mData;

    public void setData(List<AppPictureConfigVO> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE tells ViewPager that no page keeps its position, so notifyDataSetChanged
        // recreates every page.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself as its key, so identity comparison is
        // enough here.
        return view == o;
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_banner, container, false);
        ImageView imageView = view.findViewById(R.id.banner_img);
        ImageView small = view.findViewById(R.id.banner_small);
        AppPictureConfigVO data = mData.get(position);
        Glide.with(imageView).load(data.baseUrl).into(imageView);
        Glide.with(container).load(data.url).into(small);
        view.setOnClickListener(this);
        // The page position is stored as the tag so that onClick can find the matching data item.
        view.setTag(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public void onClick(View v) {
        // Reads back the position tag. The list index must still match it, which holds because
        // pages are rebuilt whenever the data changes.
        int position = (int) v.getTag();
        AppPictureConfigVO data = mData.get(position);
        Router.open(data.action);
    }
}
