// Stand-in for the kankan wheel widget's AbstractWheelTextAdapter (stubs/): items as text views.
package kankan.wheel.widget.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds each item from itemResource (or a plain TextView when NO_RESOURCE), finds its text view
 * by itemTextResource (or takes the root), sets getItemText and styles it as selected or not.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    public static final int NO_RESOURCE = 0;

    protected Context context;
    protected LayoutInflater inflater;
    protected int itemResourceId;
    protected int itemTextResourceId;
    private int textColor = Color.BLACK;
    private int unSelectTextColor = Color.GRAY;
    private final List<DataSetObserver> observers = new ArrayList<DataSetObserver>();

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        this.inflater = LayoutInflater.from(context);
    }

    protected abstract CharSequence getItemText(int index);

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    /** Text colour of the selected item. */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setUnSelectTextColor(int unSelectTextColor) {
        this.unSelectTextColor = unSelectTextColor;
    }

    /** Extra styling of the selected item's text; none by default. */
    public void SelectTextView(TextView textView) {
    }

    /** Extra styling of an unselected item's text; none by default. */
    public void unSelectTextView(TextView textView) {
    }

    @Override
    public View getItem(int index, boolean current, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        View view;
        if (itemResourceId == NO_RESOURCE) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            view = tv;
        } else {
            view = inflater.inflate(itemResourceId, parent, false);
        }
        TextView text = null;
        if (itemTextResourceId != NO_RESOURCE) {
            text = (TextView) view.findViewById(itemTextResourceId);
        } else if (view instanceof TextView) {
            text = (TextView) view;
        }
        if (text != null) {
            text.setText(getItemText(index));
            text.setTextColor(current ? textColor : unSelectTextColor);
            if (current) {
                SelectTextView(text);
            } else {
                unSelectTextView(text);
            }
        }
        return view;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }

    /** Tells the wheels showing this adapter to rebuild their items. */
    public void notifyDataChangedEvent() {
        for (DataSetObserver o : new ArrayList<DataSetObserver>(observers)) {
            o.onChanged();
        }
    }
}
