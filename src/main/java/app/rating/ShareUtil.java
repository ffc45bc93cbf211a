package app.rating;

import android.app.Activity;
import android.content.Intent;

public final class ShareUtil {
    private ShareUtil() {
    }

    /**
     * Offers the text to the apps that take plain text.
     */
    public static void shareText(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // A null title lets the system use its default chooser title. The chooser appears even
        // when the user has a default app.
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
