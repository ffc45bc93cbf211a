// Stand-in for Google Mobile Ads' MediaContent: the stand-in's native ads carry no video or image.
package com.google.android.gms.ads;

public final class MediaContent {
    private final VideoController videoController = new VideoController();

    public VideoController getVideoController() {
        return videoController;
    }

    public float getAspectRatio() {
        return 0f;
    }
}
