// Image loader stand-in: hands on to universal-image-loader.
package com.e.a.c;

import com.nostra13.universalimageloader.utils.L;

public final class e {
    public static void c(String message) {
        L.w(message);
    }
}
