// Stand-in for Google Mobile Ads' VideoController: b is the video, null when there is none (under lock a).
package com.google.android.gms.ads;

public final class VideoController {
    public final Object a = new Object();
    public Object b;
}
