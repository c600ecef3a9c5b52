// Image loader stand-in: hands on to universal-image-loader.
package com.e.a.b;

import com.nostra13.universalimageloader.core.ImageLoader;

public class f_2 {
    private static f_2 instance;
    /** The configuration the loader was initialized with, or null before. */
    public g_2 configuration;

    public static synchronized f_2 getInstance() {
        if (instance == null) {
            instance = new f_2();
        }
        return instance;
    }

    public synchronized void init(g_2 configuration) {
        ImageLoader.getInstance().init(configuration.configuration);
        this.configuration = configuration;
    }
}
