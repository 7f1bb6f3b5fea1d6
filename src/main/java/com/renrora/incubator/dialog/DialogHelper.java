/*
 * Static helpers for the bottom select dialogs: toBottom places the window, dismissOnClick gives
 * buttons a default action, initWheel and numbers fill a WheelView through WheelTextAdapter, and
 * ChoiceAdapter backs a grid of check boxes. WheelTextAdapter copies its list, while ChoiceAdapter
 * keeps the array it is given and its own check state. Both return the raw item from getItem,
 * without any display tag.
 */
package com.renrora.incubator.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.obrorex.house.R;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

/**
 * Shared parts of the select dialogs: the bottom sheet window, text wheels and a check list.
 */
class DialogHelper {

    private DialogHelper() {
    }

    /** Bottom-anchored and as wide as the display, like TimerDialog. */
    static void toBottom(Dialog dialog) {
        // The width is set to the display's full pixel width and written back with setAttributes,
        // then gravity pins the window to the bottom edge.
        WindowManager m = dialog.getWindow().getWindowManager();
        Display display = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = display.getWidth();
        dialog.getWindow().setAttributes(p);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /** Closes the dialog on a click, the default of the buttons until callers replace it. */
    static View.OnClickListener dismissOnClick(final Dialog dialog) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };
    }

    /** Styles the wheel and shows the items, each followed by tag. */
    static WheelTextAdapter initWheel(WheelView wheel, List<String> items, String tag) {
        Context context = wheel.getContext();
        wheel.setWheelBackground(R.drawable.wheel_bg_holo);
        wheel.setWheelForeground(R.drawable.wheel_val_holo);
        int transparent = context.getResources().getColor(R.color.transparent);
        wheel.setShadowColor(transparent, transparent, transparent);
        // Five rows are visible, the shadows are made transparent so the edge rows are not faded,
        // and the wheel starts at the first item.
        wheel.setVisibleItems(5);
        WheelTextAdapter adapter = new WheelTextAdapter(context, items, tag);
        wheel.setViewAdapter(adapter);
        wheel.setCurrentItem(0);
        return adapter;
    }

    /** Whole numbers from..to as strings. */
    static List<String> numbers(int from, int to) {
        // The bounds are inclusive: numbers(1, 3) gives "1", "2", "3", and a from greater than to
        // gives an empty list.
        List<String> list = new ArrayList<String>();
        for (int i = from; i <= to; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }

    /** Text wheel: getItem gives the raw item, the wheel shows it with the tag. */
    static class WheelTextAdapter extends AbstractWheelTextAdapter {
        private final List<String> mList = new ArrayList<String>();
        private final String tag;

        WheelTextAdapter(Context context, List<String> list, String tag) {
            // No item layout resources are given, which leaves the base adapter to build the item
            // views.
            super(context, NO_RESOURCE, NO_RESOURCE);
            // A null tag becomes "", so items do not show with "null" appended.
            this.tag = tag == null ? "" : tag;
            setTextColor(context.getResources().getColor(R.color.text_wheel_black));
            setUnSelectTextColor(context.getResources().getColor(R.color.text_wheel_grey));
            setList(list);
        }

        /**
         * Copies the items, so later changes to the caller's list do not reach the wheel until
         * setList is called again; null clears the list. notifyDataChangedEvent makes the wheel
         * redraw.
         */
        void setList(List<String> list) {
            mList.clear();
            if (list != null) {
                mList.addAll(list);
            }
            notifyDataChangedEvent();
        }

        /** Null when the wheel is empty. */
        String getItem(int index) {
            return index >= 0 && index < mList.size() ? mList.get(index) : null;
        }

        @Override
        public int getItemsCount() {
            return mList.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            // The display text is the item followed by the tag: item "3" with tag "室" shows as
            // "3室".
            return mList.get(index) + tag;
        }
    }

    /**
     * Items as check boxes (item_checkbox) in a GridView. Single mode keeps at most one checked;
     * the grid's item click calls toggle.
     */
    static class ChoiceAdapter extends BaseAdapter {
        private final LayoutInflater inflater;
        private final String[] items;
        private final boolean[] checked;
        private final boolean single;

        ChoiceAdapter(Context context, String[] items, boolean single) {
            this.inflater = LayoutInflater.from(context);
            // A null array gives an empty grid; the check state starts all false, with one slot
            // per item.
            this.items = items == null ? new String[0] : items;
            this.checked = new boolean[this.items.length];
            this.single = single;
        }

        /**
         * The new state flips the old one, so in single mode clicking the checked item unchecks it
         * and leaves none checked. From [F, T, F], toggle(1) gives all false and toggle(2) gives
         * [F, F, T]. In multi mode only the clicked slot flips.
         */
        void toggle(int position) {
            boolean check = !checked[position];
            if (single) {
                for (int i = 0; i < checked.length; i++) {
                    checked[i] = false;
                }
            }
            checked[position] = check;
            notifyDataSetChanged();
        }

        boolean isChecked(int position) {
            return checked[position];
        }

        @Override
        public int getCount() {
            return items.length;
        }

        @Override
        public String getItem(int position) {
            return items[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            // A recycled view is reused, and its text and check state are set from the arrays each
            // time, so it never keeps the state of an earlier row.
            if (view == null) {
                view = inflater.inflate(R.layout.item_checkbox, parent, false);
            }
            CheckBox box = (CheckBox) view.findViewById(R.id.checkbox);
            box.setText(items[position]);
            box.setChecked(checked[position]);
            return view;
        }
    }
}
