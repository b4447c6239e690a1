/*
 * Scales the bitmap held in an image wrapper's b field to a fixed size with filtering. It first
 * checks that an image is loaded and that its color space is RGB. It then stores the scaled bitmap
 * back in the same wrapper and returns it.
 */
package image.resize;

import app.compose.i_2;

import android.graphics.Bitmap;

import si0.c_2;
import si0.d_2;
import si0.g_2;

public final class BitmapResizeOp implements d_2 {
    public final int targetHeight;
    public final int targetWidth;
    public final boolean filter;

    /**
     * Height comes before width in this constructor, while createScaledBitmap below takes width
     * first.
     */
    public BitmapResizeOp(int height, int width) {
        this.targetHeight = height;
        this.targetWidth = width;
        this.filter = true;
    }

    @Override
    public final Object apply(Object input) {
        g_2 image = (g_2) input;
        c_2 container = image.b;
        if (container == null) {
            throw new IllegalStateException("No image has been loaded yet.");
        }
        boolean isRgb = container.c() == si0.b_2.RGB;
        StringBuilder stringBuilder = new StringBuilder("Only RGB images are supported in ResizeOp, but not ");
        c_2 colorContainer = image.b;
        if (colorContainer == null) {
            throw new IllegalStateException("No image has been loaded yet.");
        }
        i_2.d(stringBuilder.append(colorContainer.c().name()).toString(), isRgb);
        c_2 bitmapContainer = image.b;
        if (bitmapContainer == null) {
            throw new IllegalStateException("No image has been loaded yet.");
        }
        Bitmap bitmap = bitmapContainer.b();
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, this.targetWidth, this.targetHeight, this.filter);
        // The input's container is replaced instead of building a new wrapper, so the caller's
        // object is changed in place.
        image.b = new si0.a_2(scaledBitmap);
        return image;
    }
}
