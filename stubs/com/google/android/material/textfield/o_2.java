// Stand-in for Material's internal o_2 (a text field's drop-down end icon).
package com.google.android.material.textfield;

import android.view.View;
import android.widget.AutoCompleteTextView;

// h the text view it drops down from, d the icon.
public class o_2 {
    public AutoCompleteTextView h;
    public View d;
}
