/*
 * TextView subclass whose constructors all chain to the three-argument form and add no behaviour,
 * so it renders like a plain TextView.
 */
package com.chat.aitiming.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class GraduallyTextView extends TextView {
    public GraduallyTextView(Context context) {
        this(context,null);
    }

    public GraduallyTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public GraduallyTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


}
