/*
 * Binds a TopOn native ad's title, source, description and call-to-action into whichever of those
 * text views the layout has, colours them by theme, and registers each bound text view as
 * clickable. bind adds showing or hiding the media frame, while the full-screen and small binders
 * call bindAssets directly.
 */
package binder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.chat.aitiming.ads.R$color;
import com.chat.aitiming.ads.R$id;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a big ad_native_topon_* layout with a TopOn native ad's assets.
 */
public final class BigNativeViewBinder {
    private BigNativeViewBinder() {
    }

    /**
     * withMedia shows the media frame. Theme 0 takes the light colours, any other the dark ones.
     */
    public static void bind(Context context, ATNativeMaterial material, View root, ATNativePrepareExInfo info, boolean withMedia, int theme) {
        bindAssets(context, material, root, info, theme);
        View media = root.findViewById(R$id.ad_native_media_view);
        if (media != null) {
            media.setVisibility(withMedia ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Sets the texts, hides the icon view and registers the clickable views.
     */
    static void bindAssets(Context context, ATNativeMaterial material, View root, ATNativePrepareExInfo info, int theme) {
        // Theme 0 picks the light title and subtitle colours and any other value the dark ones;
        // theme 1 gives ad_dark_color_title.
        int titleColor = ContextCompat.getColor(context, theme == 0 ? R$color.ad_color_title : R$color.ad_dark_color_title);
        int bodyColor = ContextCompat.getColor(context, theme == 0 ? R$color.ad_color_subtitle : R$color.ad_dark_color_subtitle);
        List<View> clickViews = new ArrayList<>();
        setText(root, R$id.ad_native_title, material.getTitle(), titleColor, clickViews);
        setText(root, R$id.ad_native_icon_text, material.getAdFrom(), titleColor, clickViews);
        setText(root, R$id.ad_native_body, material.getDescriptionText(), bodyColor, clickViews);
        // Colour 0 leaves the call-to-action with its layout colour, because setText applies no
        // colour for 0.
        setText(root, R$id.ad_native_call_to_action, material.getCallToActionText(), 0, clickViews);
        View icon = root.findViewById(R$id.ad_native_icon);
        if (icon != null) {
            icon.setVisibility(View.GONE);
        }
        // Only the text views found in the layout end up clickable; the hidden icon and the media
        // view are not in the list.
        info.setClickViewList(clickViews);
    }

    private static void setText(View root, int id, String text, int color, List<View> clickViews) {
        TextView view = root.findViewById(id);
        // A layout may lack any of these views, and a missing one is neither filled nor made
        // clickable.
        if (view == null) {
            return;
        }
        view.setText(text);
        if (color != 0) {
            view.setTextColor(color);
        }
        clickViews.add(view);
    }
}
