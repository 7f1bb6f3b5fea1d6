/*
 * Binds the fragment's views to its fields by resource id and connects click handlers that call
 * the fragment's methods. The fragment calls inject with its inflated layout before any bound
 * field is used, and calls reset from onDestroyView. inject finds each required view through the
 * Finder, casts it to its field's type and stores it on the target. Seven of the views also get a
 * debounced click listener that forwards to one fragment method. reset nulls the same thirteen
 * fields.
 */
package com.renrora.incubator.buying;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.house.R;

public class BuyingHouseFragment$$ViewInjector<T extends BuyingHouseFragment> implements ButterKnife.Injector<T> {
  /**
   * Each description string names the field, and the method where there is one, so that a missing
   * view or a failed cast raises an error that says which binding broke.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The one local variable is reused for every lookup. Each listener reads only its own click
    // parameter and the final target, so reassigning it later does not affect listeners already
    // attached.
    View view;
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'searchVillage'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    // ButterKnife's debouncing listener drops further clicks until the current one has been
    // handled on the main thread, so a double tap opens the search screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.searchVillage();
      }
    });
    view = finder.findRequiredView(source, R.id.ig_switch, "field 'igSwitch' and method 'swichFragment'");
    target.igSwitch = finder.castView(view, R.id.ig_switch, "field 'igSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.swichFragment();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'showAll'");
    target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        // castParam casts the clicked view to TextView for showAll's first parameter, and the
        // handler passes that view as the label to update. The extra arguments only identify the
        // parameter in the error message if the cast fails.
        target.showAll(finder.<TextView>castParam(view, "doClick", 0, "showAll", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'showPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.showPrice(finder.<TextView>castParam(view, "doClick", 0, "showPrice", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.tv_house_type, "field 'tvHouseType' and method 'showHouseType'");
    target.tvHouseType = finder.castView(view, R.id.tv_house_type, "field 'tvHouseType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.showHouseType(finder.<TextView>castParam(view, "doClick", 0, "showHouseType", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'showSelect'");
    target.tvSelect = finder.castView(view, R.id.tv_select, "field 'tvSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.showSelect();
      }
    });
    // The next five views are bound as fields only and get no listeners.
    view = finder.findRequiredView(source, R.id.framelayout, "field 'framelayout'");
    target.framelayout = finder.castView(view, R.id.framelayout, "field 'framelayout'");
    view = finder.findRequiredView(source, R.id.listview_dialog, "field 'listviewDialog'");
    target.listviewDialog = finder.castView(view, R.id.listview_dialog, "field 'listviewDialog'");
    view = finder.findRequiredView(source, R.id.img_triangle1, "field 'imgTriangle1'");
    target.imgTriangle1 = finder.castView(view, R.id.img_triangle1, "field 'imgTriangle1'");
    view = finder.findRequiredView(source, R.id.img_triangle2, "field 'imgTriangle2'");
    target.imgTriangle2 = finder.castView(view, R.id.img_triangle2, "field 'imgTriangle2'");
    view = finder.findRequiredView(source, R.id.img_triangle3, "field 'imgTriangle3'");
    target.imgTriangle3 = finder.castView(view, R.id.img_triangle3, "field 'imgTriangle3'");
    // This view is bound both as a field and as a click source, because deletetext hides it again
    // after clearing the search text.
    view = finder.findRequiredView(source, R.id.delete, "field 'delete' and method 'deletetext'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.deletetext();
      }
    });
  }

  /**
   * Runs after the fragment's view is destroyed, so that the fragment holds no references to old
   * views. The thirteen fields here are exactly those that inject sets.
   */
  @Override public void reset(T target) {
    target.tvCity = null;
    target.etSearch = null;
    target.igSwitch = null;
    target.tvAll = null;
    target.tvPrice = null;
    target.tvHouseType = null;
    target.tvSelect = null;
    target.framelayout = null;
    target.listviewDialog = null;
    target.imgTriangle1 = null;
    target.imgTriangle2 = null;
    target.imgTriangle3 = null;
    target.delete = null;
  }
}
