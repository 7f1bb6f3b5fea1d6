/*
 * Binds the seven view fields of ThirdPartBindFragment to their layout views through ButterKnife
 * and wires four of them to click handlers on the fragment. inject looks up each id in source,
 * casts the view to the field's type, stores it, and for the four buttons attaches a listener that
 * calls the matching fragment method. reset nulls the same seven fields. inject has to run before
 * the fragment reads any of these fields, and reset runs once its view is gone.
 */
package com.renrora.incubator.login;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.house.R;

public class ThirdPartBindFragment$$ViewInjector<T extends ThirdPartBindFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject( final ButterKnife.Finder finder, final T target, Object source ) {
        View view;
        // findRequiredView fails when the id is absent from source, and the quoted text names the
        // field in that error, so a layout missing any of these ids stops injection here.
        view = (View) finder.findRequiredView( source, R.id.tv_tel_num, "field 'tvTelNum'" );
        target.tvTelNum = finder.castView( view, R.id.tv_tel_num, "field 'tvTelNum'" );
        // The same looked-up view becomes both the btnBindTel field and the click source, so the
        // listener is set on that local view right after the cast.
        view = (View) finder.findRequiredView( source, R.id.btn_bind_tel, "field 'btnBindTel' and method 'setBtnBindTel'" );
        target.btnBindTel = finder.castView( view, R.id.btn_bind_tel, "field 'btnBindTel'" );
        // DebouncingOnClickListener forwards a tap to doClick but drops further taps arriving
        // before it re-enables, so setBtnBindTel is not fired twice by a quick double tap.
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View v ) {
                target.setBtnBindTel();
            }
        } );
        view = (View) finder.findRequiredView( source, R.id.btn_bind_QQ, "field 'btnBindQQ' and method 'qqLogin'" );
        target.btnBindQQ = finder.castView( view, R.id.btn_bind_QQ, "field 'btnBindQQ'" );
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View v ) {
                target.qqLogin();
            }
        } );
        view = (View) finder.findRequiredView( source, R.id.tv_bind_QQ, "field 'tvBindQQ'" );
        target.tvBindQQ = finder.castView( view, R.id.tv_bind_QQ, "field 'tvBindQQ'" );
        view = (View) finder.findRequiredView( source, R.id.btn_bind_wechat, "field 'btnBindWechat' and method 'wechatLogin'" );
        target.btnBindWechat = finder.castView( view, R.id.btn_bind_wechat, "field 'btnBindWechat'" );
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View v ) {
                target.wechatLogin();
            }
        } );
        view = (View) finder.findRequiredView( source, R.id.tv_bind_wechat, "field 'tvBindWechat'" );
        target.tvBindWechat = finder.castView( view, R.id.tv_bind_wechat, "field 'tvBindWechat'" );
        view = (View) finder.findRequiredView( source, R.id.btn_update_tel, "field 'btnUpdateTel' and method 'setBtnUpdateTel'" );
        target.btnUpdateTel = finder.castView( view, R.id.btn_update_tel, "field 'btnUpdateTel'" );
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View v ) {
                target.setBtnUpdateTel();
            }
        } );
    }

    /**
     * Clears the same seven fields that inject set, so the fragment keeps no views from a
     * destroyed layout; the fragment calls this through ButterKnife.reset in onDestroyView.
     */
    @Override
    public void reset( T target ) {
        target.tvTelNum = null;
        target.btnBindTel = null;
        target.btnBindQQ = null;
        target.tvBindQQ = null;
        target.btnBindWechat = null;
        target.tvBindWechat = null;
        target.btnUpdateTel = null;
    }
}
