/*
 * Fills the widget fields of a HouseTourAdapter ViewHolder with views looked up by resource id in
 * a source view, and clears them again. The ViewHolder constructor calls ButterKnife.inject(this,
 * itemView), and ButterKnife finds this injector by its class name. inject then runs one
 * lookup-and-cast pair per field, reusing a single local view variable. reset sets the same
 * twenty-one fields back to null so the holder stops referring to the row's views.
 */
package com.renrora.incubator.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obrorex.house.R;

/**
 * The type parameter is bounded by ViewHolder rather than fixed to it, so one injector instance
 * also serves any subclass of the holder.
 */
public class HouseTourAdapter$ViewHolder$$ViewInjector<T extends com.renrora.incubator.adapter.HouseTourAdapter.ViewHolder>
        implements ButterKnife.Injector<T> {

    /**
     * source is the inflated row passed in by the ViewHolder constructor. Each field is done in
     * two steps. findRequiredView fails when the id is not found under source, and the quoted
     * description names the field in that error. castView then converts the plain View to the
     * field's declared widget type, so a layout that uses a different widget class for an id fails
     * at that step instead.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each field is written right after its own lookup,
        // so the order of the pairs has no effect on the result.
        View view;
        view = finder.findRequiredView(source, R.id.img_house, "field 'imgHouse'");
        target.imgHouse = finder.castView(view, R.id.img_house, "field 'imgHouse'");
        view = finder.findRequiredView(source, R.id.item_cell_name, "field 'itemCellName'");
        target.itemCellName = finder.castView(view, R.id.item_cell_name, "field 'itemCellName'");
        view = finder.findRequiredView(source, R.id.txt_tag, "field 'txtTag'");
        target.txtTag = finder.castView(view, R.id.txt_tag, "field 'txtTag'");
        view = finder.findRequiredView(source, R.id.txt_price, "field 'txtPrice'");
        target.txtPrice = finder.castView(view, R.id.txt_price, "field 'txtPrice'");
        view = finder.findRequiredView(source, R.id.item_cell_house_type, "field 'itemCellHouseType'");
        target.itemCellHouseType = finder.castView(view, R.id.item_cell_house_type, "field 'itemCellHouseType'");
        view = finder.findRequiredView(source, R.id.item_cell_house_area, "field 'itemCellHouseArea'");
        target.itemCellHouseArea = finder.castView(view, R.id.item_cell_house_area, "field 'itemCellHouseArea'");
        view = finder.findRequiredView(source, R.id.item_cell_house_level, "field 'itemCellHouseLevel'");
        target.itemCellHouseLevel = finder.castView(view, R.id.item_cell_house_level, "field 'itemCellHouseLevel'");
        view = finder.findRequiredView(source, R.id.txt_appointment_time, "field 'txtAppointmentTime'");
        target.txtAppointmentTime = finder.castView(view, R.id.txt_appointment_time, "field 'txtAppointmentTime'");
        view = finder.findRequiredView(source, R.id.ll_appontment_time, "field 'llAppontmentTime'");
        target.llAppontmentTime = finder.castView(view, R.id.ll_appontment_time, "field 'llAppontmentTime'");
        view = finder.findRequiredView(source, R.id.txt_appointment_time_update, "field 'txtAppointmentTimeUpdate'");
        target.txtAppointmentTimeUpdate = finder.castView(view, R.id.txt_appointment_time_update, "field 'txtAppointmentTimeUpdate'");
        view = finder.findRequiredView(source, R.id.ll_appontment_time_update, "field 'llAppontmentTimeUpdate'");
        target.llAppontmentTimeUpdate = finder.castView(view, R.id.ll_appontment_time_update, "field 'llAppontmentTimeUpdate'");
        view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
        target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
        view = finder.findRequiredView(source, R.id.tv_update_time, "field 'tvUpdateTime'");
        target.tvUpdateTime = finder.castView(view, R.id.tv_update_time, "field 'tvUpdateTime'");
        view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete'");
        target.tvComplete = finder.castView(view, R.id.tv_complete, "field 'tvComplete'");
        view = finder.findRequiredView(source, R.id.ll_button, "field 'llButton'");
        target.llButton = finder.castView(view, R.id.ll_button, "field 'llButton'");
        view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'");
        target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
        view = finder.findRequiredView(source, R.id.rl_update_time, "field 'rlUpdatetime'");
        target.rlUpdatetime = finder.castView(view, R.id.rl_update_time, "field 'rlUpdatetime'");
        view = finder.findRequiredView(source, R.id.rl_compete, "field 'rlComplete'");
        target.rlComplete = finder.castView(view, R.id.rl_compete, "field 'rlComplete'");
        // The adapter clears this checkbox's change listener before restoring the checked state,
        // because holders are reused across rows.
        view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
        target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
        view = finder.findRequiredView(source, R.id.txt_sequence, "field 'txtSequence'");
        target.txtSequence = finder.castView(view, R.id.txt_sequence, "field 'txtSequence'");
        view = finder.findRequiredView(source, R.id.item_unread, "field 'itemUnread'");
        target.itemUnread = finder.castView(view, R.id.item_unread, "field 'itemUnread'");
    }

    /**
     * This nulls exactly the fields that inject assigned. The view objects themselves are left
     * untouched, and only the holder's references to them are dropped.
     */
    @Override
    public void reset(T target) {
        target.imgHouse = null;
        target.itemCellName = null;
        target.txtTag = null;
        target.txtPrice = null;
        target.itemCellHouseType = null;
        target.itemCellHouseArea = null;
        target.itemCellHouseLevel = null;
        target.txtAppointmentTime = null;
        target.llAppontmentTime = null;
        target.txtAppointmentTimeUpdate = null;
        target.llAppontmentTimeUpdate = null;
        target.tvCancel = null;
        target.tvUpdateTime = null;
        target.tvComplete = null;
        target.llButton = null;
        target.tvButton = null;
        target.rlUpdatetime = null;
        target.rlComplete = null;
        target.checkbox = null;
        target.txtSequence = null;
        target.itemUnread = null;
    }
}
