// Stand-in for Play Core's dialog wrapper activity.
package com.google.android.play.core.common;

import android.app.Activity;

public class PlayCoreDialogWrapperActivity extends Activity {
    public static int t;
}
