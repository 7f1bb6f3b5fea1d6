// Stand-in for the kankan wheel widget's WheelViewAdapter (stubs/): items shown by a WheelView.
package kankan.wheel.widget.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {
    int getItemsCount();

    /** The view of item index; current tells whether it is the wheel's selected item. */
    View getItem(int index, boolean current, ViewGroup parent);

    void registerDataSetObserver(DataSetObserver observer);

    void unregisterDataSetObserver(DataSetObserver observer);
}
