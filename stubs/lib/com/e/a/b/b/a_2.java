// Stand-in under the name the app uses for the image loader's
// decoder: universal-image-loader's BaseImageDecoder.
package com.e.a.b.b;

import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;

public class a_2 extends BaseImageDecoder {
    public a_2(boolean loggingEnabled) {
        super(loggingEnabled);
    }
}
