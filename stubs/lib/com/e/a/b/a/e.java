// Image loader stand-in: hands on to universal-image-loader.
package com.e.a.b.a;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public final class e {
    public static final ImageScaleType a = ImageScaleType.EXACTLY;
}
