package listener;

import android.view.View;

/**
 * Told when a view inside a list row is clicked, with the row's position.
 */
public interface OnItemViewClickListener {
    /**
     * view is the clicked child; position is the row that holds it.
     */
    void onItemViewClick(View view, int position);
}
