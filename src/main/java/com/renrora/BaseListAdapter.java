package com.renrora;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list of items with view holders: a row is made by onCreateViewHolder once
 * and filled by onBindViewHolder each time it shows an item.
 */
public abstract class BaseListAdapter<T, VH extends BaseListAdapter.ViewHolder> extends BaseAdapter
        implements IListAdapter<T> {
    private final List<T> list = new ArrayList<T>();

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    protected abstract VH onCreateViewHolder(ViewGroup parent, int position);

    protected abstract void onBindViewHolder(VH holder, int position);

    public List<T> getList() {
        return list;
    }

    @Override
    public void clear() {
        list.clear();
    }

    @Override
    public void addList(List<T> items) {
        list.addAll(items);
    }

    /**
     * Takes the item at the position out of the list and redraws it.
     */
    public void remove(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VH holder;
        if (convertView == null) {
            holder = onCreateViewHolder(parent, position);
            convertView = holder.itemView;
            convertView.setTag(holder);
        } else {
            holder = (VH) convertView.getTag();
        }
        onBindViewHolder(holder, position);
        return convertView;
    }
}
