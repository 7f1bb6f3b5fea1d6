/*
 * Binds the views of this screen into the activity's fields, wires three click handlers, and
 * clears the fields again. inject looks up each required view by resource id in the source, casts
 * it to the field's declared type and stores it on the target. For the workday time, weekend time
 * and save views it also installs a click listener that calls back into the target. reset nulls
 * every field that inject set, so it belongs after inject, once the views are no longer used.
 */
package com.renrora.incubator.entrust.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.house.R;

public class ChangeSeeApartmentWayActivity$$ViewInjector<T extends com.renrora.incubator.entrust.activity.ChangeSeeApartmentWayActivity> implements ButterKnife.Injector<T> {
  /**
   * Runs once per target after its layout is set; the activity calls ButterKnife.inject right
   * after setContentView. Bindings run top to bottom, so a view that is missing or of the wrong
   * type stops injection at that point with the finder's exception, and the fields after it stay
   * unset.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only feeds the finder's error message, naming which field (and
    // method) needed the view; it has no effect when the view is found.
    view = finder.findRequiredView(source, R.id.type_text, "field 'typeText'");
    target.typeText = finder.castView(view, R.id.type_text, "field 'typeText'");
    view = finder.findRequiredView(source, R.id.head_item1, "field 'headItem1'");
    target.headItem1 = finder.castView(view, R.id.head_item1, "field 'headItem1'");
    view = finder.findRequiredView(source, R.id.type_item1, "field 'typeItem1'");
    target.typeItem1 = finder.castView(view, R.id.type_item1, "field 'typeItem1'");
    view = finder.findRequiredView(source, R.id.head_item2, "field 'headItem2'");
    target.headItem2 = finder.castView(view, R.id.head_item2, "field 'headItem2'");
    view = finder.findRequiredView(source, R.id.type_item2, "field 'typeItem2'");
    target.typeItem2 = finder.castView(view, R.id.type_item2, "field 'typeItem2'");
    view = finder.findRequiredView(source, R.id.head_item3, "field 'headItem3'");
    target.headItem3 = finder.castView(view, R.id.head_item3, "field 'headItem3'");
    view = finder.findRequiredView(source, R.id.type_item3, "field 'typeItem3'");
    target.typeItem3 = finder.castView(view, R.id.type_item3, "field 'typeItem3'");
    view = finder.findRequiredView(source, R.id.type_view1, "field 'typeView1'");
    target.typeView1 = finder.castView(view, R.id.type_view1, "field 'typeView1'");
    view = finder.findRequiredView(source, R.id.time_view, "field 'timeView'");
    target.timeView = finder.castView(view, R.id.time_view, "field 'timeView'");
    view = finder.findRequiredView(source, R.id.other_time_view, "field 'otherTimeView'");
    target.otherTimeView = finder.castView(view, R.id.other_time_view, "field 'otherTimeView'");
    view = finder.findRequiredView(source, R.id.other_time_content, "field 'other_time_content'");
    target.other_time_content = finder.castView(view, R.id.other_time_content, "field 'other_time_content'");
    view = finder.findRequiredView(source, R.id.show_time, "field 'showTime'");
    target.showTime = finder.castView(view, R.id.show_time, "field 'showTime'");
    view = finder.findRequiredView(source, R.id.workday_check, "field 'workdayCheck'");
    target.workdayCheck = finder.castView(view, R.id.workday_check, "field 'workdayCheck'");
    // This view carries both a field and a click binding, which is why its description also names
    // the method selectWorkDayTime.
    view = finder.findRequiredView(source, R.id.workday_time, "field 'workdayTime' and method 'selectWorkDayTime'");
    target.workdayTime = finder.castView(view, R.id.workday_time, "field 'workdayTime'");
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still pending in
    // the same frame, so a fast double tap runs selectWorkDayTime once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view
      ) {
        target.selectWorkDayTime();
      }
    });
    view = finder.findRequiredView(source, R.id.old_workday_time, "field 'oldWorkdayTime'");
    target.oldWorkdayTime = finder.castView(view, R.id.old_workday_time, "field 'oldWorkdayTime'");
    view = finder.findRequiredView(source, R.id.weekday_check, "field 'weekdayCheck'");
    target.weekdayCheck = finder.castView(view, R.id.weekday_check, "field 'weekdayCheck'");
    // The weekday_time view is wired to the weekend handler selectWeekendTime, matching the
    // activity's use of weekdayTime for weekend hours.
    view = finder.findRequiredView(source, R.id.weekday_time, "field 'weekdayTime' and method 'selectWeekendTime'");
    target.weekdayTime = finder.castView(view, R.id.weekday_time, "field 'weekdayTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view
      ) {
        target.selectWeekendTime();
      }
    });
    // The id old_weekend_time is stored in oldWeekdayTime; field and id names differ here, so
    // renaming either side must keep this pairing.
    view = finder.findRequiredView(source, R.id.old_weekend_time, "field 'oldWeekdayTime'");
    target.oldWeekdayTime = finder.castView(view, R.id.old_weekend_time, "field 'oldWeekdayTime'");
    view = finder.findRequiredView(source, R.id.notice_1, "field 'notice1'");
    target.notice1 = finder.castView(view, R.id.notice_1, "field 'notice1'");
    view = finder.findRequiredView(source, R.id.notice_2, "field 'notice2'");
    target.notice2 = finder.castView(view, R.id.notice_2, "field 'notice2'");
    view = finder.findRequiredView(source, R.id.notice_3, "field 'notice3'");
    target.notice3 = finder.castView(view, R.id.notice_3, "field 'notice3'");
    view = finder.findRequiredView(source, R.id.select_time_view, "field 'selectTimeView'");
    target.selectTimeView = finder.castView(view, R.id.select_time_view, "field 'selectTimeView'");
    view = finder.findRequiredView(source, R.id.type_view2, "field 'typeView2'");
    target.typeView2 = finder.castView(view, R.id.type_view2, "field 'typeView2'");
    view = finder.findRequiredView(source, R.id.type_view3, "field 'typeView3'");
    target.typeView3 = finder.castView(view, R.id.type_view3, "field 'typeView3'");
    // The save handler is debounced the same way, which keeps a double tap in one frame from
    // calling save twice.
    view = finder.findRequiredView(source, R.id.save_button, "field 'saveButton' and method 'save'");
    target.saveButton = finder.castView(view, R.id.save_button, "field 'saveButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view
      ) {
        target.save();
      }
    });
    view = finder.findRequiredView(source, R.id.view_content, "field 'viewContent'");
    target.viewContent = finder.castView(view, R.id.view_content, "field 'viewContent'");
  }

  /**
   * Clears the same fields inject set, so the activity holds no view references afterwards; the
   * click listeners stay attached to the views and still reference the target.
   */
  @Override public void reset(T target) {
    target.typeText = null;
    target.headItem1 = null;
    target.typeItem1 = null;
    target.headItem2 = null;
    target.typeItem2 = null;
    target.headItem3 = null;
    target.typeItem3 = null;
    target.typeView1 = null;
    target.timeView = null;
    target.otherTimeView = null;
    target.other_time_content = null;
    target.showTime = null;
    target.workdayCheck = null;
    target.workdayTime = null;
    target.oldWorkdayTime = null;
    target.weekdayCheck = null;
    target.weekdayTime = null;
    target.oldWeekdayTime = null;
    target.notice1 = null;
    target.notice2 = null;
    target.notice3 = null;
    target.selectTimeView = null;
    target.typeView2 = null;
    target.typeView3 = null;
    target.saveButton = null;
    target.viewContent = null;
  }
}
