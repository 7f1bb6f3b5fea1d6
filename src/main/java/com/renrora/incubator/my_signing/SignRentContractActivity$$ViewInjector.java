/*
 * Binds six views from the contract-signing activity's layout to its fields and clears them again.
 * inject looks up each id in source through the finder, checks the view's type with castView and
 * assigns it to target; reset sets the same fields back to null.
 */
package com.renrora.incubator.my_signing;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.obrorex.house.R;

public class SignRentContractActivity$$ViewInjector<T extends SignRentContractActivity> implements ButterKnife.Injector<T> {
    @Override // butterknife.ButterKnife.Injector
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails when the id is absent from source, and the quoted text names the
        // field in that error; castView fails the same way when the found view is not the declared
        // type.
        View view = (View) finder.findRequiredView(source, R.id.view_item1, "field 'viewItem1'");
        target.viewItem1 = (RelativeLayout) finder.castView(view, R.id.view_item1, "field 'viewItem1'");
        View view2 = (View) finder.findRequiredView(source, R.id.img_item1, "field 'imgItem1'");
        target.imgItem1 = (ImageView) finder.castView(view2, R.id.img_item1, "field 'imgItem1'");
        View view3 = (View) finder.findRequiredView(source, R.id.view_item2, "field 'viewItem2'");
        target.viewItem2 = (RelativeLayout) finder.castView(view3, R.id.view_item2, "field 'viewItem2'");
        View view4 = (View) finder.findRequiredView(source, R.id.ima_item2, "field 'imaItem2'");
        target.imaItem2 = (ImageView) finder.castView(view4, R.id.ima_item2, "field 'imaItem2'");
        View view5 = (View) finder.findRequiredView(source, R.id.view_item3, "field 'viewItem3'");
        target.viewItem3 = (RelativeLayout) finder.castView(view5, R.id.view_item3, "field 'viewItem3'");
        View view6 = (View) finder.findRequiredView(source, R.id.framelayout, "field 'framelayout'");
        target.framelayout = (FrameLayout) finder.castView(view6, R.id.framelayout, "field 'framelayout'");
    }

    @Override // butterknife.ButterKnife.Injector
    public void reset(T target) {
        // Dropping these references lets the views be released while target itself lives on.
        target.viewItem1 = null;
        target.imgItem1 = null;
        target.viewItem2 = null;
        target.imaItem2 = null;
        target.viewItem3 = null;
        target.framelayout = null;
    }
}
