package callbacks;

import android.view.View;

/**
 * Told when the user closes an ad shown in a view.
 */
public interface AdItemCallback extends View.OnClickListener {
}
