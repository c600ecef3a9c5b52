/*
 * Uses reflection to set a static Typeface field named by the caller to a font from assets, so
 * code that reads that field afterwards gets the new font.
 */
package com.drabenor.tulip.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;

public final class FontUtils {

    /** Sets one of Typeface's static typefaces to a font from assets. */
    public static void overrideFont(Context context, String typefaceField, String assetName) {
        try {
            Field field = Typeface.class.getDeclaredField(typefaceField);
            field.setAccessible(true);
            field.set(null, Typeface.createFromAsset(context.getAssets(), assetName));
        } catch (NoSuchFieldException | IllegalAccessException e) {
            Log.e("FontUtils", "Can't override " + typefaceField, e);
        }
    }
}
