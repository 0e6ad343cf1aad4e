/*
 * Supplies the display name for a group at a given position index.
 */
package com.quavora.artisan.sparepart.ui.listener;

public interface GroupListener {

    String getGroupName(int groupPosition);

}
