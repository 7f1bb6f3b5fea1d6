package com.renrora;

import android.widget.ListAdapter;

import java.util.List;

/**
 * A list adapter whose items the list controls can replace and extend.
 */
public interface IListAdapter<T> extends ListAdapter {
    void clear();

    void addList(List<T> list);

    void notifyDataSetChanged();
}
