/*
 * Looks up the language screen's views once, when the layout is inflated, and keeps them as public
 * fields; getRoot returns the layout's root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.aitiming.R;
import com.chat.aitiming.ads.nativeads.small.NativeAdView;

/**
 * View binding of activity_language.
 */
public final class ActivityLanguageBinding {
    private final LinearLayout rootView;
    public final TextView backButton;
    public final TextView saveButton;
    public final RecyclerView recyclerView;
    public final NativeAdView nativeAd;

    private ActivityLanguageBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // The field names differ from the layout ids: btn_back is backButton and btn_done is
        // saveButton.
        this.backButton = rootView.findViewById(R.id.btn_back);
        this.saveButton = rootView.findViewById(R.id.btn_done);
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
        this.nativeAd = rootView.findViewById(R.id.native_ad_view);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityLanguageBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent, so the caller must set getRoot() as the content
        // view. The cast requires the layout's root to be a LinearLayout.
        return new ActivityLanguageBinding((LinearLayout) inflater.inflate(R.layout.activity_language, null, false));
    }
}
