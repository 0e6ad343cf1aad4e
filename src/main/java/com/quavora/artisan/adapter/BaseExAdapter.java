/*
 * Base for two-level expandable lists whose groups are the items of partnerDataList. It inflates
 * and recycles group and child rows through small holder objects, then hands content to subclass
 * hooks. Subclasses supply child counts and child objects, and fill group and child views through
 * getMChildrenCount, getMChild, getMGroupView and getMChildView. The selection and coexist fields
 * are set up in the constructor, but nothing in this class reads them; their use is left to
 * subclasses.
 */
package com.quavora.artisan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavora.artisan.R;

import java.util.List;

/**
 * expandable view的adapter
 */
public abstract class BaseExAdapter<T> extends BaseExpandableListAdapter {

    /**
     * This is a shared static value that each adapter copies once at construction. Changing it
     * affects only adapters built afterwards.
     */
    public static boolean DEFAULT_COEXIST_VALUE = false; // 是否允许多选的默认值
    /**
     * A value of -1 means no group is selected. The constructor sets it.
     */
    public int selectedGroupPosition;    // 父列表选中项
    /**
     * A value of -1 means no child is selected. The constructor sets it.
     */
    public int selectedChildPosition;    // 子列表选中子项
    public boolean coexist;    // 属性:控制父列表是否可共存，false表示只能单选，true表示多选：默认false
    /**
     * The list is stored as given. A null list yields zero groups in getGroupCount.
     */
    public final List<T> partnerDataList;
    public View selectedView;

    public BaseExAdapter(List<T> partnerDataList) {
        this.coexist = DEFAULT_COEXIST_VALUE;
        this.selectedChildPosition = -1;
        this.selectedGroupPosition = -1;
        this.partnerDataList = partnerDataList;
    }

    public List<T> getPartnerDataList() {
        return partnerDataList;
    }

    @Override
    public int getGroupCount() {
        return partnerDataList == null ? 0 : partnerDataList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return getMChildrenCount(groupPosition);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return partnerDataList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getMChild(groupPosition, childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, so the third child of any group has id 2.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    public class GroupViewHolder {
        public TextView title;
        public ImageView arrow;
    }

    public class ChildViewHolder {
        public CheckBox check;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // A new row is inflated and its views are looked up only when no recycled view is offered.
        // The holder rides in the tag so a reused row skips findViewById.
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ex_group, null);
            holder.title = convertView.findViewById(R.id.text);
            holder.arrow = convertView.findViewById(R.id.img);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // The subclass fills the holder's views and returns the view to display, which is normally
        // convertView.
        return getMGroupView(groupPosition, holder, convertView);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ex_child, null);
            holder.check = convertView.findViewById(R.id.check_box);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // Same contract as for groups: the subclass binds the check box and returns the row view.
        return getMChildView(groupPosition, childPosition, holder, convertView);
    }

    public abstract int getMChildrenCount(int groupPosition);

    public abstract Object getMChild(int groupPosition, int childPosition);

    public abstract View getMGroupView(int groupPosition, GroupViewHolder groupViewHolder, View convertView);

    public abstract View getMChildView(int groupPosition, int childPosition, ChildViewHolder childViewHolder, View convertView);

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
