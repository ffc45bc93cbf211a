/*
 * Binds one loaded native ad to an inflated NativeAdView. It registers the media, headline, body,
 * call-to-action, icon and advertiser views, colours the text views for a light or dark theme,
 * fills them from the ad, and finally attaches the ad itself. NativeAdInflater calls it right
 * after inflating the layout it picked for the style, and NativeAdSizer sizes the media view
 * afterwards.
 */
package app.ads;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chat.aitiming.ads.R$color;
import com.chat.aitiming.ads.R$id;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.core.content.ContextCompat;
import common.AppContext;

public final class NativeAdBinder {
    public static void bindNativeAdViews(NativeAd nativeAd, NativeAdView nativeAdView, int theme, int style) {
        // Style 12 is the small layout in NativeAdInflater; it gets no media view here, and the
        // inflater also skips sizing for it.
        if (style != 12) {
            MediaView mediaView = (MediaView) nativeAdView.findViewById(R$id.ad_native_media_view);
            mediaView.setVisibility(View.VISIBLE);
            mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
            nativeAdView.setMediaView(mediaView);
        }
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R$id.ad_native_title));
        nativeAdView.setBodyView(nativeAdView.findViewById(R$id.ad_native_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R$id.ad_native_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R$id.ad_native_icon));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R$id.ad_native_icon_text));
        // Theme 0 selects the light colour set; every other value falls to the dark set.
        if (theme == 0) {
            ((TextView) nativeAdView.getHeadlineView()).setTextColor(ContextCompat.getColor(AppContext.get(), R$color.ad_color_title));
            ((TextView) nativeAdView.getBodyView()).setTextColor(ContextCompat.getColor(AppContext.get(), R$color.ad_color_subtitle));
            ((TextView) nativeAdView.getAdvertiserView()).setTextColor(ContextCompat.getColor(AppContext.get(), R$color.ad_color_title));
        } else {
            ((TextView) nativeAdView.getHeadlineView()).setTextColor(ContextCompat.getColor(AppContext.get(), R$color.ad_dark_color_title));
            ((TextView) nativeAdView.getBodyView()).setTextColor(ContextCompat.getColor(AppContext.get(), R$color.ad_dark_color_subtitle));
            ((TextView) nativeAdView.getAdvertiserView()).setTextColor(ContextCompat.getColor(AppContext.get(), R$color.ad_dark_color_title));
        }
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.e());
        ((TextView) nativeAdView.getBodyView()).setText(nativeAd.c());
        ((TextView) nativeAdView.getCallToActionView()).setText(nativeAd.d());
        // The advertiser and icon views share one slot, and the advertiser text shows only when
        // the ad has no icon. The advertiser view must exist in every layout, as it is cast and
        // used without a null check, while a missing icon view is tolerated.
        TextView advertiserView = (TextView) nativeAdView.getAdvertiserView();
        ImageView iconView = (ImageView) nativeAdView.getIconView();
        NativeAd.Image icon = nativeAd.f();
        if (icon == null) {
            if (iconView != null) {
                iconView.setVisibility(View.GONE);
            }
            advertiserView.setVisibility(View.VISIBLE);
            advertiserView.setText(nativeAd.b());
        } else {
            if (iconView != null) {
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageDrawable(icon.a());
            }
            advertiserView.setVisibility(View.GONE);
        }
        // Comes last, once every asset view is registered and filled in.
        nativeAdView.setNativeAd(nativeAd);
    }
}
