/*
 * Shows the device's local video files in a list and lets the user play or delete each one.
 * afterCreate sets up the views and the adapter, then hands off to
 * VideoListActivityPermissionsDispatcher. The dispatcher calls getVideoFiles either at once or
 * after the permission result that onRequestPermissionsResult forwards. getVideoFiles hides the
 * empty view when files are found and gives the list to the adapter. The adapter's delete dialog
 * removes entries from that same list and shows the empty view again once it is empty.
 */
package com.quavora.artisan.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavora.artisan.R;
import com.quavora.artisan.utils.FileUtils;
import com.quavora.common.base.BaseActivity;
import com.quavora.common.utils.CollectionUtils;
import com.quavora.common.utils.ToastUtils;

import java.io.File;
import java.util.List;

public class VideoListActivity extends BaseActivity {
    public RecyclerView mRecyclerView;
    public View mEmptyView;
    public Adapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_list;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        mRecyclerView = findViewById(R.id.recycler_view);
        mEmptyView = findViewById(R.id.layout_empty_view);
        ((TextView) findViewById(R.id.emptyview_text)).setText("还没有内容");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is only attached to the RecyclerView inside getVideoFiles, so while the
        // permission is missing the list has no adapter at all.
        mAdapter = new Adapter();
        VideoListActivityPermissionsDispatcher.getVideoFilesWithPermissionCheck(this);
    }

    /**
     * Reached only through the dispatcher once the storage permissions are held; a null or empty
     * result leaves the empty view's visibility untouched.
     */
    public void getVideoFiles() {
        List<File> files = FileUtils.getLocalVideo();
        if (files != null && files.size() > 0) {
            mEmptyView.setVisibility(View.GONE);
        }
        mAdapter.setFiles(FileUtils.getLocalVideo());
        mRecyclerView.setAdapter(mAdapter);

    }

    /**
     * The dispatcher calls getVideoFiles only when the request code is its own and every
     * permission was granted; any other result does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        VideoListActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    public class VH extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;
        public TextView status;
        public Button pauseOrStart;


        public VH(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
            status = itemView.findViewById(R.id.status);
            pauseOrStart = itemView.findViewById(R.id.pause_or_start);
        }
    }

    /**
     * Keeps the list given to setFiles by reference, so removals in the delete dialog change that
     * same list and the row count follows it.
     */
    public class Adapter extends RecyclerView.Adapter {

        public List<File> mFiles;

        public void setFiles(List<File> files) {
            mFiles = files;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.video_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            VH vh = (VH) holder;
            // The file is captured as final so the dialog and play listeners of this row act on
            // this file, not on whatever sits at the position later.
            final File file = mFiles.get(position);
            vh.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    new AlertDialog.Builder(VideoListActivity.this)
                            .setTitle("提示")
                            .setMessage("确认删除？")
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The entry leaves the list only once the file is gone.
                                    if (!file.delete() && file.exists()) {
                                        ToastUtils.toast("删除失败");
                                        return;
                                    }
                                    // Removes by File equality, which compares paths, not by
                                    // position, so the right entry goes even if rows have shifted
                                    // since binding.
                                    mFiles.remove(file);
                                    notifyDataSetChanged();
                                    // After the last file is deleted, the empty view comes back,
                                    // undoing the hide done in getVideoFiles.
                                    if (CollectionUtils.isEmpty(mFiles)) {
                                        mEmptyView.setVisibility(View.VISIBLE);
                                    }
                                    ToastUtils.toast("删除成功");
                                }
                            })
                            .setNegativeButton("取消", null)
                            .create().show();
                    return false;
                }
            });
            vh.pauseOrStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes only the path; VideoActivity opens the file from it.
                    VideoActivity.start(VideoListActivity.this, file.getPath());
                }
            });
            // Every row shows the same fixed status and button labels, and only the name varies
            // per file.
            vh.status.setText("下载完成");
            vh.pauseOrStart.setText("播放");
            vh.name.setText(mFiles.get(position).getName());
        }

        @Override
        public int getItemCount() {
            // Zero rows while no list has been set, for example before the permission is granted.
            return mFiles == null ? 0 : mFiles.size();
        }
    }
}
