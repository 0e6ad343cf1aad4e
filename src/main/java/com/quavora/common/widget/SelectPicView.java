/*
 * Shows picked images in a three-column staggered grid capped at mMaxCount, backed by the inner
 * Adapter's list of ImageMedia. In edit mode the Adapter adds a trailing add cell unless the grid
 * is full. Tapping that cell opens the image library, and picker results enter only through
 * handleActivityResult, which replaces the list. Deletions and picker results both report the new
 * path list to OnItemChangedListener, while setShowImags fills a read-only grid without notifying
 * it.
 */
package com.quavora.common.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bumptech.glide.Glide;
import com.quavora.common.R;
import com.quavora.common.utils.AvoidOnResult;
import com.quavora.common.utils.ImageTools;
import com.quavora.common.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectPicView extends LinearLayout {
    /**
     * Upper bound on pictures; changing it with setMaxCount neither trims the current list nor
     * redraws the grid.
     */
    public int mMaxCount = 9;

    public Adapter mAdapter;

    public RecyclerView mRecyclerView;

    /**
     * When true, addPic starts the library through AvoidOnResult and routes the result back
     * itself; when false the host has to pass its activity result to handleActivityResult for
     * picks to appear.
     */
    public boolean mIsSelectByCallback = false;

    public SelectPicView(Context context) {
        this(context, null);
    }

    public SelectPicView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SelectPicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_select_pic, this, true);
        mAdapter = new Adapter();
        mRecyclerView = findViewById(R.id.rec_view);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    public void setMaxCount(int maxCount) {
        this.mMaxCount = maxCount;
    }

    public int getMaxCount() {
        return this.mMaxCount;
    }

    /**
     * Null input is ignored. The list is cut to mMaxCount before empty strings are dropped, so ten
     * paths with one empty among the first nine give eight pictures; each entry gets the md5 of
     * its path as id, and edit mode is turned off.
     */
    public void setShowImags(List<String> strings) {
        if(strings == null)
            return;

        List<String> imgs = strings;
        if(strings.size() > mMaxCount) {
            imgs = strings.subList(0, mMaxCount);
        }

        ArrayList<ImageMedia> list = new ArrayList<>();
        for (String s : imgs) {
            if(!TextUtils.isEmpty(s))
                list.add(new ImageMedia(ImageTools.md5(s),s));
        }
        mAdapter.setMedia(list);
        mAdapter.setEditMode(false);
    }

    public void setEditable(boolean editable) {
        mAdapter.setEditMode(editable);
        mAdapter.notifyDataSetChanged();
    }

    public void setSelectByCallback(boolean value) {
        this.mIsSelectByCallback = value;
    }

    /**
     * 获取已选择图片路径(压缩地址优先，没有才是原始地址)
     */
    public List<String> getSelectedPaths() {
        return mAdapter.getPaths();
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        ArrayList<ImageMedia> lst = ImageTools.handleActivityResult(getContext(), requestCode,resultCode,data);
        // A null result leaves the grid and the listener untouched.
        if(lst != null) {
            if (lst.size() > mMaxCount) {
                // The subList view is copied into a new ArrayList because setMedia takes an
                // ArrayList; e.g. 12 picks with a maximum of 9 keep the first 9.
                List<ImageMedia> subs = lst.subList(0,mMaxCount);
                lst = new ArrayList<ImageMedia>(subs);
            }
            mAdapter.setMedia(lst);
            if(mOnItemChangedListener != null) {
                mOnItemChangedListener.onItemChanged(mAdapter.getPaths());
            }
        }
    }

    /**
     * Items are the pictures of mMedia plus, in edit mode with fewer than mMaxCount pictures, one
     * add cell at the end; a single click listener serves all cells and tells them apart by view
     * id and tag.
     */
    public class Adapter extends RecyclerView.Adapter<VH> implements View.OnClickListener {
        public ArrayList<ImageMedia> mMedia = new ArrayList<>();
        /**
         * Starts true, so a freshly built view shows the add cell until setShowImags or
         * setEditable(false) turns it off.
         */
        public boolean mEditMode = true;
        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            Context c = parent.getContext();
            return new VH(LayoutInflater.from(c).inflate(R.layout.item_pic, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            // Holders are recycled, so the delete button is hidden first and re-shown only for
            // picture cells in edit mode.
            holder.del.setVisibility(View.GONE);
            // A cell shows a picture unless it is the extra last slot in edit mode; e.g. with 3
            // pictures and a maximum of 9 there are 4 items and position 3 is the add cell, while
            // with 9 pictures every position is a picture.
            if(!mEditMode || getPicCount() == mMaxCount || position != getItemCount()-1) {
                ImageMedia m = getShowMedia(position);
                // The tag carries the ImageMedia so onClick can find its index, and the add cell's
                // null tag is how onClick recognises it.
                holder.itemView.setTag(m);
                holder.itemView.setOnClickListener(this);
                if(mEditMode) {
                    holder.del.setVisibility(View.VISIBLE);
                    holder.del.setTag(m);
                    holder.del.setOnClickListener(this);
                }
                Glide.with(holder.img).load(TextUtils.isEmpty(m.getCompressPath()) ? m.getPath() : m.getCompressPath()).into(holder.img);
            } else {
                // last slot is the "add picture" button
                holder.itemView.setTag(null);
                holder.itemView.setOnClickListener(this);
                holder.img.setImageResource(R.drawable.ic_add_pic);
            }
        }

        public final ImageMedia getShowMedia(int index) {
            return mMedia.get(index);
        }

        public int getPicCount() {
            if(mMedia == null)
                return 0;
            return mMedia.size();
        }

        @Override
        public int getItemCount() {
            int cnt = getPicCount();
            // Example: edit mode with 4 of 9 pictures gives 5 items; with all 9, or outside edit
            // mode, the count equals the number of pictures.
            return !mEditMode || cnt == mMaxCount ? cnt : cnt+1;
        }

        public List<String> getPaths() {
            List<String> res = new ArrayList<>();
            for (ImageMedia m : mMedia) {
                res.add(TextUtils.isEmpty(m.getCompressPath()) ? m.getPath() : m.getCompressPath());
            }
            return res;
        }

        public void setMedia(ArrayList<ImageMedia> list) {
            // The list is kept by reference, so later removals in onClick change the caller's
            // ArrayList too.
            mMedia = list;
            notifyDataSetChanged();
        }

        public void setEditMode(boolean isEdit) {
            // Does not refresh the grid; setEditable calls notifyDataSetChanged itself.
            mEditMode = isEdit;
        }

        public void addPic() {
            if(mIsSelectByCallback) {
                // The current media and mMaxCount go to the library intent; request code 100 is
                // passed to AvoidOnResult, and the callback forwards the result to
                // handleActivityResult.
                Intent intent = ImageTools.getOpenLibraryIntent(getContext(),mMedia,mMaxCount);
                AvoidOnResult avoidOnResult = new AvoidOnResult(ViewUtils.getActivityFromContext(getContext()));
                avoidOnResult.startForResult(intent, 100, new AvoidOnResult.Callback() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        SelectPicView.this.handleActivityResult(requestCode, resultCode, data);
                    }
                });
            } else {
                ImageTools.openLibrary(getContext(), mMedia, mMaxCount);
            }
        }

        public void onPicClicked(int index) {
            ImageTools.preview(ViewUtils.getActivityFromContext(getContext()), null, mMedia, index);
        }

        public final int getMediaIndex(ImageMedia media) {
            if(mMedia != null)
                return mMedia.indexOf(media);
            return -1;
        }

        @Override
        public void onClick(View view) {
            if(view.getId() == R.id.del) {
                ImageMedia m = (ImageMedia)view.getTag();
                // Index and item count are read before removal, since notifyItemRemoved needs the
                // old index and the old count is compared afterwards; e.g. 3 of 9 pictures gives 4
                // items before and 3 after, so no insert is signalled.
                int idx = getMediaIndex(m);
                int count = getItemCount();
                mMedia.remove(m);
                notifyItemRemoved(idx);
                // A full grid keeps its count: the add cell comes back as the last cell.
                if(getItemCount() == count) {
                    notifyItemInserted(count - 1);
                }
                if(mOnItemChangedListener != null) {
                    mOnItemChangedListener.onItemChanged(getPaths());
                }
            } else if(view.getTag() == null){
                addPic();
            } else {
                // Picture taps open a preview of the whole list starting at the tapped index.
                onPicClicked(getMediaIndex((ImageMedia)view.getTag()));
            }
        }
    }

    public class VH extends RecyclerView.ViewHolder {
        public ImageView img;
        public ImageView del;

        public VH(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            del = itemView.findViewById(R.id.del);
        }
    }

    /**
     * Receives the current paths after a picker result or a deletion; may be null.
     */
    public OnItemChangedListener mOnItemChangedListener;

    public void setOnItemChangedListener(OnItemChangedListener onItemChangedListener) {
        mOnItemChangedListener = onItemChangedListener;
    }

    public interface OnItemChangedListener {
        void onItemChanged(List<String> list);
    }
}
