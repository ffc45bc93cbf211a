package adapterlisteners;

import android.view.View;

/**
 * Told when a view inside a list row is clicked, with the row's position.
 */
public interface ItemChildClickListener {
    /**
     * Gets the clicked child view itself and the position that the list adapter reported.
     */
    void onItemChildClick(View view, int position);
}
