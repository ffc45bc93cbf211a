// Stand-in for Material's SearchBar: a plain view; callers read C0 only to load the class.
package com.google.android.material.search;

import android.content.Context;
import android.view.View;

public class SearchBar extends View {
    public static int C0;

    public SearchBar(Context context) {
        super(context);
    }
}
