// Stand-in for Material's SearchView: y is its toolbar.
package com.google.android.material.search;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class SearchView extends FrameLayout {
    public final View y;

    public SearchView(Context context) {
        super(context);
        y = new View(context);
        addView(y);
    }
}
