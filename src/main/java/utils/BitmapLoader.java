/*
 * Turns any drawable into a bitmap: a bitmap drawable's own bitmap is returned as is, and any
 * other drawable is drawn onto a new ARGB_8888 bitmap.
 */
package utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class BitmapLoader {
    private BitmapLoader() {
    }

    /**
     * The drawable's own bitmap, or the drawable drawn at its intrinsic size (1 px where it has none).
     */
    public static Bitmap fromDrawable(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without a size, such as a ColorDrawable, report -1; Math.max makes that 1 so
        // createBitmap gets a positive size.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // draw paints only within the bounds, so they are set to cover the whole new bitmap.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
