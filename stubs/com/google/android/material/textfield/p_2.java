// Stand-in for Material's internal p_2: a tells whether a text view takes typed input.
package com.google.android.material.textfield;

import android.widget.EditText;

public final class p_2 {
    private p_2() {}

    public static boolean a(EditText editText) {
        return editText.getKeyListener() != null;
    }
}
