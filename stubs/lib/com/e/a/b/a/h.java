// Stand-in under the name the app uses for the image loader's
// task processing orders, as indexes of QueueProcessingType.
package com.e.a.b.a;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public final class h {
    public static final int a = QueueProcessingType.LIFO.ordinal();
}
