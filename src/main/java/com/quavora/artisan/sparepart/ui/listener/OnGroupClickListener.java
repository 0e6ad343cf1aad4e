/*
 * Callback that receives the group and child positions of a clicked entry.
 */
package com.quavora.artisan.sparepart.ui.listener;

/**
 * Description: <点击事件><br>
 */
public interface OnGroupClickListener {
    void onClick(int groupPosition, int childPosition);
}
