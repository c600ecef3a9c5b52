// Stand-in under the name the app uses for the image loader's
// configuration builder: the fields that ThemeApp fills in, read by g_2.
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
    /** Executors for new and for cached images; e and f say that they were given. */
    public Executor c;
    public Executor d;
    public boolean e;
    public boolean f;
    /** Thread pool size, thread priority, deny several sizes in memory, processing order (a_2). */
    public int g;
    public int h_3;
    public boolean i;
    public int j;
    /** Memory cache size, disk cache size and file count: 0 when not given. */
    public int k;
    public long l;
    public int m;
    public MemoryCache n;
    public DiskCache o;
    public FileNameGenerator p;
    public ImageDownloader q;
    public ImageDecoder r;
    public DisplayImageOptions s;
    /** Write debug logs. */
    public boolean t;

    public i(Context context) {
        b = context.getApplicationContext();
    }
}
