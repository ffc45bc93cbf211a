package app.ads;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.chat.aitiming.ads.R$id;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;

import app.analytics.AdLog;
import utils.BitmapLoader;
import app.analytics.DimenUtils;
import common.AppContext;
import utils.ScreenUtils;

public final class NativeAdSizer {
    /**
     * Fits the media view to screen width under a height cap. Video takes its ratio from the media
     * content; otherwise the first image's bitmap sets the ratio.
     */
    public static void sizeMediaView(NativeAdView nativeAdView, NativeAd nativeAd, boolean isFullScreen) {
        MediaView mediaView = (MediaView) nativeAdView.findViewById(R$id.ad_native_media_view);
        ViewGroup.LayoutParams layoutParams = mediaView.getLayoutParams();
        MediaContent mediaContent = nativeAd.h();
        int hasVideo = 1;
        VideoController videoController;
        float aspectRatio;
        // With no media content the ratio defaults to 1 and the controller stays null, so sizing
        // falls through to the image path.
        if (mediaContent != null) {
            videoController = mediaContent.getVideoController();
            aspectRatio = mediaContent.getAspectRatio();
            StringBuilder builder = androidx.activity.f_2.a("videoController.hasVideoContent = ");
            boolean hasVideoContent;
            synchronized (videoController.a) {
                hasVideoContent = videoController.b != null;
            }
            AdLog.log(builder.append(hasVideoContent).append(" ratio = ").append(aspectRatio).toString());
        } else {
            videoController = null;
            aspectRatio = 1.0f;
        }
        // The height cap is 30% of screen height full screen and 25% otherwise. A 2000 px screen
        // gives 600 or 500.
        int maxHeight = (int) (ScreenUtils.getScreenHeight() * 0.3d);
        if (!isFullScreen) {
            maxHeight = (int) (ScreenUtils.getScreenHeight() * 0.25d);
        }
        if (videoController != null) {
            synchronized (videoController.a) {
                if (videoController.b == null) {
                    hasVideo = 0;
                }
            }
            // Fit the video to the available width, capped at maxHeight
            if (hasVideo != 0 && aspectRatio > 0.0f) {
                int width = ScreenUtils.getScreenWidth() - DimenUtils.dp2px(AppContext.get(), 0);
                // Width 1080 at ratio 1.8 gives height 600. With a 500 cap the width shrinks to
                // 900 to keep the ratio.
                int height = (int) (width / aspectRatio);
                if (height > maxHeight) {
                    width = (int) (maxHeight * aspectRatio);
                } else {
                    maxHeight = height;
                }
                layoutParams.width = width;
                layoutParams.height = maxHeight;
                mediaView.setLayoutParams(layoutParams);
                return;
            }
        }
        // Reached when there is no video or the ratio is not positive. An empty image list leaves
        // the layout params unchanged.
        List<NativeAd.Image> images = nativeAd.g();
        if (images.size() > 0) {
            try {
                NativeAd.Image image = images.get(0);
                if (image.a() != null) {
                    Bitmap bitmap = BitmapLoader.fromDrawable(image.a());
                    int bitmapHeight = bitmap.getHeight();
                    double ratio = bitmap.getWidth() * 1.0d / bitmapHeight;
                    int width = ScreenUtils.getScreenWidth() - DimenUtils.dp2px(AppContext.get(), 0);
                    int height = (int) (width / ratio);
                    if (height > maxHeight) {
                        width = (int) (maxHeight * ratio);
                    } else {
                        maxHeight = height;
                    }
                    layoutParams.width = width;
                    layoutParams.height = maxHeight;
                } else {
                    // An image without a drawable gets full width and a fixed share of screen
                    // height: 30% full screen, 20% otherwise.
                    layoutParams.width = ScreenUtils.getScreenWidth() - DimenUtils.dp2px(AppContext.get(), 0);
                    if (isFullScreen) {
                        layoutParams.height = (int) (ScreenUtils.getScreenHeight() * 0.3d);
                    } else {
                        layoutParams.height = (int) (ScreenUtils.getScreenHeight() * 0.2d);
                    }
                }
            } catch (Exception e) {
                // Any failure while measuring is only logged. The params are still applied below
                // with whatever was set so far.
                e.printStackTrace();
            }
        }
        mediaView.setLayoutParams(layoutParams);
    }
}
