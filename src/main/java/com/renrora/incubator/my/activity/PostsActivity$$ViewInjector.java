/*
 * Looks up PostsActivity's title and message edit boxes in the layout and assigns them to its
 * fields, failing if either id is missing. No click handler is bound here, because sending goes
 * through the title bar. reset nulls both fields.
 */
package com.renrora.incubator.my.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obrorex.house.R;

public class PostsActivity$$ViewInjector<T extends com.renrora.incubator.my.activity.PostsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_title, "field 'editTitle'");
    target.editTitle = finder.castView(view, R.id.edit_title, "field 'editTitle'");
    view = finder.findRequiredView(source, R.id.edit_message, "field 'editMessage'");
    target.editMessage = finder.castView(view, R.id.edit_message, "field 'editMessage'");
  }

  @Override public void reset(T target) {
    target.editTitle = null;
    target.editMessage = null;
  }
}
