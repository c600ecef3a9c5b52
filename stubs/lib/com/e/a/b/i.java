// Image loader stand-in: hands on to universal-image-loader.
package com.e.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.decode.ImageDecoder;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.concurrent.Executor;

public class i {
    public final Context b;
    public Executor c;
    public Executor d;
    public boolean e;
    public boolean f;
    public int g;
    public int h_3;
    public boolean i;
    public int j;
    public int k;
    public long l;
    public int m;
    public MemoryCache n;
    public DiskCache o;
    public FileNameGenerator p;
    public ImageDownloader q;
    public ImageDecoder r;
    public DisplayImageOptions s;
    public boolean t;

    public i(Context context) {
        b = context.getApplicationContext();
    }
}
