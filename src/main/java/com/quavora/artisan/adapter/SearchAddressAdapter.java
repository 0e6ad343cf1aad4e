/*
 * Lists Baidu map PoiInfo search results as rows that show each point's name and address. Items
 * come through ArrayAdapter's own list, and getView reads them with getItem. getView inflates
 * item_poi_list itself, not the resource passed to the constructor.
 */
package com.quavora.artisan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.mapapi.search.core.PoiInfo;
import com.quavora.artisan.R;

public class SearchAddressAdapter extends ArrayAdapter<PoiInfo> {
    public Context context;
    
    public SearchAddressAdapter(@NonNull Context context, int resource) {
        super(context, resource);
        this.context=context;
    }
    
    
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // On the first inflate the row keeps a ViewHolder in its tag. Recycled rows reuse it and
        // skip the findViewById lookups.
        ViewHolder viewHolder = null;
        View view = convertView;
        if (convertView == null) {
            //convertView为null的时候初始化convertView。
            view = LayoutInflater.from(context).inflate(R.layout.item_poi_list, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.nameTextView = (TextView) view.findViewById(R.id.adress_name);
            viewHolder.detailTextView = (TextView) view.findViewById(R.id.adress_detail);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)view.getTag();
        }
        
        PoiInfo item = getItem(position);
        // A new row and a recycled row are both filled here, so recycled rows never keep text from
        // an earlier position.
        viewHolder.nameTextView.setText(item.getName());
        viewHolder.detailTextView.setText(item.getAddress());
       
        return view;
    }
    
    public class ViewHolder {
        public TextView nameTextView;
        public TextView detailTextView;
    }
}
