// Stand-in for TopOn's ATNativePrepareExInfo (the views a self-rendered ad registers).
package com.anythink.nativead.api;

import android.view.View;

import java.util.List;

public class ATNativePrepareExInfo {
    public void setClickViewList(List<View> views) {
    }

    public void setCloseView(View view) {
    }
}
