/*
 * Connects each of the eight view fields of NotificationAdapter.ViewHolder to the child view with
 * the matching id inside a notification row, and later clears them. ButterKnife.inject calls
 * inject with the row as source when the holder is built, and reset sets the same fields back to
 * null so the holder no longer refers to the row's views.
 */
package com.renrora.incubator.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obrorex.house.R;

public class NotificationAdapter$ViewHolder$$ViewInjector<T extends NotificationAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Each field is looked up by id with findRequiredView, which fails with the quoted field
        // name if the id is absent from the row. castView then converts the view to the field's
        // declared type and reports the same name if the types do not match. The one local view is
        // reused for every lookup.
        View view;
        view = finder.findRequiredView(source, R.id.txt_content, "field 'txtContent'");
        target.txtContent = finder.castView(view, R.id.txt_content, "field 'txtContent'");
        view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
        target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");
        view = finder.findRequiredView(source, R.id.img_detail, "field 'imgDetail'");
        target.imgDetail = finder.castView(view, R.id.img_detail, "field 'imgDetail'");
        view = finder.findRequiredView(source, R.id.ll_btns, "field 'llBtns'");
        target.llBtns = finder.castView(view, R.id.ll_btns, "field 'llBtns'");
        view = finder.findRequiredView(source, R.id.view_item, "field 'viewItem'");
        target.viewItem = finder.castView(view, R.id.view_item, "field 'viewItem'");
        view = finder.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse'");
        target.btnRefuse = finder.castView(view, R.id.btn_refuse, "field 'btnRefuse'");
        view = finder.findRequiredView(source, R.id.btn_agree, "field 'btnAgree'");
        target.btnAgree = finder.castView(view, R.id.btn_agree, "field 'btnAgree'");
        view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
        target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    }

    @Override
    public void reset(T target) {
        // Clears all eight fields that inject set, in the same order.
        target.txtContent = null;
        target.txtTime = null;
        target.imgDetail = null;
        target.llBtns = null;
        target.viewItem = null;
        target.btnRefuse = null;
        target.btnAgree = null;
        target.checkbox = null;
    }
}
