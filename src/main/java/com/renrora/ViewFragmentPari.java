package com.renrora;

import android.support.v4.app.Fragment;
import android.view.View;

/**
 * A tab: the view that selects it and the fragment that it shows.
 */
public class ViewFragmentPari {
    public final View view;
    public final Fragment fragment;

    public ViewFragmentPari(View view, Fragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }
}
