/*
 * Generic list binder that inflates the single layout given at construction and hands each list
 * item to that layout's data binding. onCreateViewHolder wraps the inflated view and its binding
 * in VH, and onBindViewHolder sets the item as the layout's item variable.
 */
package com.quavora.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quavora.common.BR;

import me.drakeet.multitype.ItemViewBinder;

public class ItemViewBinderDB<T> extends ItemViewBinder<T, RecyclerView.ViewHolder> {

    public int mLayoutId;

    public ItemViewBinderDB(int mLayoutId) {
        this.mLayoutId = mLayoutId;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The parent is passed so layout params resolve, but attachToRoot is false because
        // RecyclerView attaches item views itself.
        View view = inflater.inflate(mLayoutId, parent, false);
        return new VH(view, DataBindingUtil.bind(view));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull T t) {
        // Only VH holders carry a binding, so other holders are skipped; the layout must declare a
        // variable named item for the value to bind.
        if (holder instanceof VH) {
            ((VH) holder).binding.setVariable(BR.item, t);
        }
    }

    public static class VH extends RecyclerView.ViewHolder {

        public ViewDataBinding binding;

        public VH(@NonNull View itemView, ViewDataBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }
}
