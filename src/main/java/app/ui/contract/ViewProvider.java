/*
 * Exposes a single view; getView must never return null.
 */
package app.ui.contract;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewProvider {
    @NonNull
    View getView();
}
