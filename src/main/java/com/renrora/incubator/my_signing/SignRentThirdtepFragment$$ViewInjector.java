/*
 * Binds the third-step fragment's two buttons and its button row to fields, and routes the two
 * buttons' clicks to the fragment's preview and sendEmail methods; reset clears the fields.
 */
package com.renrora.incubator.my_signing;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.house.R;

public class SignRentThirdtepFragment$$ViewInjector<T extends SignRentThirdtepFragment> implements ButterKnife.Injector<T> {
    @Override // butterknife.ButterKnife.Injector
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.btn_preview, "field 'btnPreview' and method 'preview'");
        target.btnPreview = (Button) finder.castView(view, R.id.btn_preview, "field 'btnPreview'");
        // The debouncing listener ignores further debounced clicks until a re-enable it posts runs
        // on the main thread, so a quick double tap calls preview once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.preview();
            }
        });
        View view2 = (View) finder.findRequiredView(source, R.id.btn_send_email, "field 'btnSendEmail' and method 'sendEmail'");
        target.btnSendEmail = (Button) finder.castView(view2, R.id.btn_send_email, "field 'btnSendEmail'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.sendEmail();
            }
        });
        View view3 = (View) finder.findRequiredView(source, R.id.view_btn, "field 'viewBtn'");
        target.viewBtn = (LinearLayout) finder.castView(view3, R.id.view_btn, "field 'viewBtn'");
    }

    @Override // butterknife.ButterKnife.Injector
    public void reset(T target) {
        // Only the fields are cleared; the click listeners stay on the views and still hold
        // target.
        target.btnPreview = null;
        target.btnSendEmail = null;
        target.viewBtn = null;
    }
}
