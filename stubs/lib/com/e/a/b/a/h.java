// Image loader stand-in: hands on to universal-image-loader.
package com.e.a.b.a;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public final class h {
    public static final int a = QueueProcessingType.LIFO.ordinal();
}
