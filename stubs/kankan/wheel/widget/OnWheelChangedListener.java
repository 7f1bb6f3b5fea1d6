// Stand-in for the kankan wheel widget's OnWheelChangedListener (stubs/).
package kankan.wheel.widget;

public interface OnWheelChangedListener {
    /** Called when the wheel's current item changes from oldValue to newValue. */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
