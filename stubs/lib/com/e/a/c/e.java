// Stand-in under the name the app uses for the image loader's
// log: warnings go to universal-image-loader's L.
package com.e.a.c;

import com.nostra13.universalimageloader.utils.L;

public final class e {
    public static void c(String message) {
        L.w(message);
    }
}
