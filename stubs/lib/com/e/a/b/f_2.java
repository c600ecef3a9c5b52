// Image loader stand-in: hands on to universal-image-loader.
package com.e.a.b;

import com.nostra13.universalimageloader.core.ImageLoader;

public class f_2 {
    private static f_2 instance;
    /** The configuration the loader was initialized with, or null before. */
    public g_2 b;

    public static synchronized f_2 a() {
        if (instance == null) {
            instance = new f_2();
        }
        return instance;
    }

    public synchronized void a(g_2 configuration) {
        ImageLoader.getInstance().init(configuration.a);
        b = configuration;
    }
}
