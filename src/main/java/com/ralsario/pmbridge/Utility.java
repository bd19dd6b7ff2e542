/*
 * Draws a Drawable into an ARGB bitmap of its intrinsic size, compresses that bitmap to PNG in
 * memory and returns the PNG as one Base64 string.
 */
package com.ralsario.pmbridge;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Turns app icons into text JS can show: the drawable drawn at its own size, as a base64 PNG.
 */
public class Utility {
    public static String convert(Drawable drawable) {
        // Drawables without a size of their own (plain colours) become a single pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A Drawable draws into its bounds, which start out empty, so this makes it fill the whole
        // bitmap; a 48×48 icon gets bounds 0,0,48,48.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        return Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
    }
}
