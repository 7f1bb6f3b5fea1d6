/*
 * Connects the thirteen view fields of SigningManagerAdapter.ViewHolder to the children with the
 * matching ids in the signing row, and clears them again. Each field goes through
 * findRequiredView, which fails and names the field when its id is missing from the row, and then
 * through castView to the field's declared type. reset sets the same thirteen fields back to null
 * so the holder no longer refers to the row's views.
 */
package com.renrora.incubator.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obrorex.house.R;

public class SigningManagerAdapter$ViewHolder$$ViewInjector<T extends SigningManagerAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each quoted string names the field and appears
        // only in the error raised for a missing view or a view of the wrong type.
        View view;
        view = finder.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar'");
        target.imgAvatar = finder.castView(view, R.id.img_avatar, "field 'imgAvatar'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_identity_num, "field 'tvIdentityNum'");
        target.tvIdentityNum = finder.castView(view, R.id.tv_identity_num, "field 'tvIdentityNum'");
        view = finder.findRequiredView(source, R.id.img_message, "field 'imgMessage'");
        target.imgMessage = finder.castView(view, R.id.img_message, "field 'imgMessage'");
        view = finder.findRequiredView(source, R.id.img_tel, "field 'imgTel'");
        target.imgTel = finder.castView(view, R.id.img_tel, "field 'imgTel'");
        view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
        target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
        view = finder.findRequiredView(source, R.id.tv_default, "field 'tvDefault'");
        target.tvDefault = finder.castView(view, R.id.tv_default, "field 'tvDefault'");
        view = finder.findRequiredView(source, R.id.btn_confuse, "field 'btnConfuse'");
        target.btnConfuse = finder.castView(view, R.id.btn_confuse, "field 'btnConfuse'");
        view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
        target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
        // Both containers are always bound here; the adapter then shows one and hides the other,
        // depending on its issueType.
        view = finder.findRequiredView(source, R.id.view_see_house, "field 'viewSeeHouse'");
        target.viewSeeHouse = finder.castView(view, R.id.view_see_house, "field 'viewSeeHouse'");
        view = finder.findRequiredView(source, R.id.view_sign_manager, "field 'viewSignManager'");
        target.viewSignManager = finder.castView(view, R.id.view_sign_manager, "field 'viewSignManager'");
        view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
        target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    }

    @Override
    public void reset(T target) {
        // Nulls the fields in the order inject set them.
        target.imgAvatar = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvIdentityNum = null;
        target.imgMessage = null;
        target.imgTel = null;
        target.tvTip = null;
        target.tvDefault = null;
        target.btnConfuse = null;
        target.btnConfirm = null;
        target.viewSeeHouse = null;
        target.viewSignManager = null;
        target.checkbox = null;
    }
}
