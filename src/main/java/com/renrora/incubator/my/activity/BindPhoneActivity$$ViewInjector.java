/*
 * Binds the views of BindPhoneActivity's layout to its six fields and wires the code button and
 * the bind button to getVertication and regist. ButterKnife.inject runs inject once the layout is
 * set. ButterKnife.reset runs reset, which clears the same fields.
 */
package com.renrora.incubator.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.house.R;

public class BindPhoneActivity$$ViewInjector<T extends com.renrora.incubator.my.activity.BindPhoneActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup here is required: ButterKnife throws, quoting the description string, if
        // the id is not in the source. A layout lacking any of the six ids therefore fails at
        // inject time.
        view = finder.findRequiredView(source, R.id.txt_phone, "field 'txtPhone'");
        target.txtPhone = finder.castView(view, R.id.txt_phone, "field 'txtPhone'");
        view = finder.findRequiredView(source, R.id.btn_vertication,
                "field 'btnVertication' and method 'getVertication'");
        target.btnVertication = finder.castView(view, R.id.btn_vertication, "field 'btnVertication'");
        // The listener goes on the view that was just cast into btnVertication.
        // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a fast
        // double tap sends one code request, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getVertication();
            }
        });
        view = finder.findRequiredView(source, R.id.txt_vertical, "field 'txtVertical'");
        target.txtVertical = finder.castView(view, R.id.txt_vertical, "field 'txtVertical'");
        view = finder.findRequiredView(source, R.id.txt_password, "field 'txtPassword'");
        target.txtPassword = finder.castView(view, R.id.txt_password, "field 'txtPassword'");
        view = finder.findRequiredView(source, R.id.txt_password_pereat, "field 'txtPasswordPereat'");
        target.txtPasswordPereat = finder.castView(view, R.id.txt_password_pereat, "field 'txtPasswordPereat'");
        view = finder.findRequiredView(source, R.id.btn_regist, "field 'btnRegist' and method 'regist'");
        target.btnRegist = finder.castView(view, R.id.btn_regist, "field 'btnRegist'");
        // This is the same debounced wiring as the code button, so a quick double tap on the bind
        // button calls regist once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.regist();
            }
        });
    }

    @Override
    public void reset(T target) {
        target.txtPhone = null;
        target.btnVertication = null;
        target.txtVertical = null;
        target.txtPassword = null;
        target.txtPasswordPereat = null;
        target.btnRegist = null;
    }
}
