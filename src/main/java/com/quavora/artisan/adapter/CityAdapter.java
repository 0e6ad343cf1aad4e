package com.quavora.artisan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavora.artisan.R;
import com.quavora.artisan.response.vo.City;

import java.util.List;

/**
 * Cities sorted by first letter. The first row of each letter shows the letter as a header.
 */
public class CityAdapter extends BaseAdapter {

    public Context mContext;
    public List<City> mData;

    public CityAdapter(Context context, List<City> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_city, parent, false);
        }
        City city = mData.get(position);
        TextView letter = convertView.findViewById(R.id.title);
        String section = city.sortLetters;
        // Cities without a letter (first pinyin character not A-Z) get no header.
        boolean first = !TextUtils.isEmpty(section) && getPositionForSection(section.charAt(0)) == position;
        letter.setVisibility(first ? View.VISIBLE : View.GONE);
        letter.setText(section);
        ((TextView) convertView.findViewById(R.id.name)).setText(city.label);
        return convertView;
    }

    /**
     * Returns the first position whose letter is the given one, or -1 when none is.
     */
    public int getPositionForSection(char section) {
        for (int i = 0; i < getCount(); i++) {
            String letter = mData.get(i).sortLetters;
            if (!TextUtils.isEmpty(letter) && letter.charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }
}
