// Stand-in under the name the app uses for the image loader's
// image scale types.
package com.e.a.b.a;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public final class e {
    public static final ImageScaleType a = ImageScaleType.EXACTLY;
}
