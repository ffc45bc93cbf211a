// Stand-in for TopOn's ATNativePrepareExInfo (the views a self-rendered ad registers).
package com.anythink.nativead.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ATNativePrepareExInfo {
    private List<View> clickViews = new ArrayList<>();
    private View closeView;

    public void setClickViewList(List<View> views) {
        clickViews = views;
    }

    public void setCloseView(View view) {
        closeView = view;
    }
}
