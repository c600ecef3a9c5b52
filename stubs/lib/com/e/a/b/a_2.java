// Image loader stand-in: hands on to universal-image-loader.
package com.e.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.concurrent.Executor;

public final class a_2 {
    /** The processing type is an index of QueueProcessingType (see a.h). */
    public static Executor a(int poolSize, int priority, int processingType) {
        return DefaultConfigurationFactory.createExecutor(poolSize, priority,
                QueueProcessingType.values()[processingType]);
    }

    public static DiskCache a(Context context, FileNameGenerator names, long size, int fileCount) {
        return DefaultConfigurationFactory.createDiskCache(context, names, size, fileCount);
    }
}
