// Image loader stand-in: the configuration builder's settings, which the app sets one by one and
// universal-image-loader keeps private; g_2 hands them on.
package com.e.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.ImageDecoder;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.concurrent.Executor;

public class i {
    public final Context context;
    public Executor taskExecutor;
    public Executor taskExecutorForCachedImages;
    public boolean customExecutor;
    public boolean customExecutorForCachedImages;
    /**
     * Starts at 0 here, unlike universal-image-loader's builder, which starts at 3 threads and
     * priority Thread.NORM_PRIORITY minus 2.
     */
    public int threadPoolSize;
    public int threadPriority;
    public boolean denyCacheImageMultipleSizesInMemory;
    public QueueProcessingType tasksProcessingType = QueueProcessingType.FIFO;
    public int memoryCacheSize;
    public long diskCacheSize;
    public int diskCacheFileCount;
    public MemoryCache memoryCache;
    public DiskCache diskCache;
    public FileNameGenerator diskCacheFileNameGenerator;
    public ImageDownloader downloader;
    public ImageDecoder decoder;
    public DisplayImageOptions defaultDisplayImageOptions;
    public boolean writeLogs;

    public i(Context context) {
        this.context = context.getApplicationContext();
    }
}
