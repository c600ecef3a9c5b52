/*
 * Returns a result chosen by a fixed case index. Case 0 passes a Long to MuzeiArtProvider.a, and
 * case 1 returns a Double unchanged. The other cases ignore their input and return null, a boxed
 * Double constant, or a MaterialDynamicColors field.
 */
package com.google.android.apps.muzei.api.provider;

import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

// Several small function bodies merged into one class; the field selects which one runs.
public final class a_2 implements Function {
    /**
     * Set once at construction and final, so each instance always runs the same case.
     */
    public final int a;

    public a_2(int i) {
        a = i;
    }

    @Override
    public final Object apply(Object obj) {
        // Any index outside 0 to 28, negatives included, falls to default and returns
        // MaterialDynamicColors.f.
        switch (this.a) {
            case 0:
                // The cast throws ClassCastException when obj is not a Long.
                return MuzeiArtProvider.a((Long) obj);
            case 1:
                // This is a cast, not a conversion, so an Integer input throws ClassCastException
                // rather than being widened.
                return (Double) obj;
            case 2:
                return null;
            case 3:
                return MaterialDynamicColors.f;
            case 4:
                return null;
            case 5:
                // The literal autoboxes, so this case returns Double.valueOf(10.0).
                return 10.0;
            case 6:
                return MaterialDynamicColors.I;
            case 7:
                return null;
            case 8:
                return 30.0;
            case 9:
                return MaterialDynamicColors.I;
            case 10:
                return null;
            case 11:
                return 90.0;
            case 12:
                return MaterialDynamicColors.f;
            case 13:
                return 98.0;
            case 14:
                return null;
            case 15:
                return 80.0;
            case 16:
                return MaterialDynamicColors.f;
            case 17:
                return null;
            case 18:
                return 10.0;
            case 19:
                return MaterialDynamicColors.J;
            case 20:
                return null;
            case 21:
                return 30.0;
            case 22:
                return MaterialDynamicColors.J;
            case 23:
                return null;
            case 24:
                return null;
            case 25:
                return 90.0;
            case 26:
                return MaterialDynamicColors.f;
            case 27:
                return null;
            case 28:
                return 80.0;
            default:
                return MaterialDynamicColors.f;
        }
    }
}
