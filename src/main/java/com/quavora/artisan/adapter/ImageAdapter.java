/*
 * Shows a list of image URLs loaded with Glide using rounded corners. Tapping an image notifies
 * the listener and then opens a preview of the whole list at that position. addItems only stores
 * the list, so the caller has to refresh the adapter afterwards. Click handling is attached only
 * when a listener was set before the row was bound, so without one, taps open nothing.
 */
package com.quavora.artisan.adapter;

import com.quavora.artisan.R;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quavora.common.utils.GlideUtils;
import com.quavora.common.utils.ImageTools;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
    public Context context;
    public List<String> configList;//图片链接
    public OnItemClickListener onItemClickListener;//列表项点击监听接口

    public ImageAdapter(Context context) {
        this.context = context;
    }

    public void addItems(List<String> configList) {
        // Stores the reference without calling any notify method.
        this.configList = configList;
    }

    @NonNull
    @Override
    public ImageAdapter.ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated with no parent, so the root's layout parameters from the XML are
        // not applied.
        View itemView = View.inflate(parent.getContext(), R.layout.item_image, null);
        return new ImageAdapter.ImageViewHolder(itemView, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageAdapter.ImageViewHolder holder, int position) {
        Glide.with(context)
                .load(configList.get(position))
                .apply(GlideUtils.getRoundCornerOpt())
                .into(holder.imageView);

        // Rows bound while the listener is null get no click handler and need to be rebound to
        // gain one.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured when the row was bound. The preview opens on the
                    // same list that is held in configList.
                    onItemClickListener.onTimeItemClick(holder.itemView, position);
                    ImageTools.preview(context, configList, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return configList == null ? 0 : configList.size();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the item_img view that Glide loads into.
         */
        public ImageView imageView;

        public ImageViewHolder(View view, OnItemClickListener onItemClickListener) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.item_img);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //RecyclerView列表项点击监听接口
    public interface OnItemClickListener {
        //列表项点击
        void onTimeItemClick(View view, int position);
    }
}
