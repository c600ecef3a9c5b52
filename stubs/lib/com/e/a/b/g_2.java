// Image loader stand-in: hands on to universal-image-loader.
package com.e.a.b;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public final class g_2 {
    final ImageLoaderConfiguration configuration;

    public g_2(i builder, byte unused) {
        // Thread pool size and priority, queue type, cache sizes and file-name generator set on i
        // are not chained here, so the library's defaults apply.
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(builder.context)
                .taskExecutor(builder.taskExecutor)
                .taskExecutorForCachedImages(builder.taskExecutorForCachedImages)
                .memoryCache(builder.memoryCache)
                .diskCache(builder.diskCache)
                .imageDownloader(builder.downloader)
                .imageDecoder(builder.decoder)
                .defaultDisplayImageOptions(builder.defaultDisplayImageOptions);
        if (builder.writeLogs) {
            config.writeDebugLogs();
        }
        configuration = config.build();
    }
}
