/*
 * Vertical-or-horizontal LinearLayout that builds its content by inflating a progress-bar layout
 * into itself in the constructor. It works the same from code or XML.
 */
package com.chat.aitiming.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chat.aitiming.R;

public class LoadingView extends LinearLayout {

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the root attaches the inflated views directly as children of this
        // layout.
        View.inflate(context, R.layout.layout_widget_progress_bar, this);
        ProgressBar progressBar = findViewById(R.id.pb_bar);
        TextView progressInfo = findViewById(R.id.progress_info);
    }
}
