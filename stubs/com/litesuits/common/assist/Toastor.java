// Stand-in for litesuits-common's Toastor (stubs/): holds the context toasts are shown from.
package com.litesuits.common.assist;

import android.content.Context;

public class Toastor {

    private final Context context;

    public Toastor(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
