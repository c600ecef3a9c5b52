/*
 * Runs process-wide startup once the application is created. It configures and registers an SDK
 * instance from a one-kit builder, then stores the application context in a static field. It picks
 * a cache folder, overrides the default typefaces, starts analytics, and starts the wallpaper
 * manifest download. It also sends a command to ArtSource, opens the icon database when no license
 * is stored, configures the shared image loader, and starts an IconLoadTask. The static
 * getDatabase, getAppContext and fetchWallpaperManifest read appContext, which is null until
 * onCreate assigns it, so they can only be used after that point.
 */
package com.drabenor.tulip;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.multidex.MultiDexApplication;

import com.drabenor.tulip.core.icon.IconDatabase;
import com.drabenor.tulip.core.icon.IconLoadTask;
import com.drabenor.tulip.core.icon.IconTaskHolder;
import com.drabenor.tulip.muzei.ArtSource;
import com.drabenor.tulip.util.FontUtils;
import com.drabenor.tulip.util.PrefsUtils;
import com.e.a.b.e_2;
import com.e.a.b.f_2;
import com.e.a.b.g_2;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.FuzzyKeyMemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.L;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;

/**
 * Extending MultiDexApplication lets the app load classes from more than one dex file on older
 * Android versions.
 */
public class ThemeApp extends MultiDexApplication {
    private final String tag;
    /**
     * One shared loader for the whole process. onCreate configures it only while its configuration
     * is still null.
     */
    protected static f_2 imageLoader = f_2.getInstance();
    /**
     * Set in onCreate and read by every static method here.
     */
    private static Context appContext;

    /**
     * Holds the folder chosen in onCreate, which later backs the image loader's disk cache.
     */
    private File cacheDir;

    public ThemeApp() {
        tag = "ThemeApp";
    }

    // Return database connection
    public static SQLiteDatabase getDatabase() {
        // Returns a readable database from the IconDatabase singleton. The first such call in the
        // process opens, and if needed creates, the database.
        return IconDatabase.getInstance(appContext).getReadableDatabase();
    }

    // Return app context
    public static Context getAppContext() {
        return ThemeApp.appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Initialize Fabric with its kit
        b.a.a.a.i fabricBuilder = new b.a.a.a.i(this);
        // The builder receives a one-element kit array.
        b.a.a.a.p[] kits = {new com.b.a.a_2()};
        // The builder accepts its kits only once.
        if (fabricBuilder.b != null) {
            throw new IllegalStateException("Kits already set.");
        }
        // Each null check below fills in a default only where that builder field is still unset.
        fabricBuilder.b = kits;
        fabricBuilder.f = false;
        if (fabricBuilder.c == null) {
            fabricBuilder.c = b.a.a.a.a.c.w.a();
        }
        if (fabricBuilder.d == null) {
            fabricBuilder.d = new Handler(Looper.getMainLooper());
        }
        if (fabricBuilder.e == null) {
            if (fabricBuilder.f) {
                fabricBuilder.e = new b.a.a.a.e();
            } else {
                fabricBuilder.e = new b.a.a.a.e((byte) 0);
            }
        }
        if (fabricBuilder.h == null) {
            // When unset, this field falls back to the package name read from field a.
            fabricBuilder.h = fabricBuilder.a.getPackageName();
        }
        if (fabricBuilder.i == null) {
            fabricBuilder.i = b.a.a.a.l.d;
        }
        Map kitMap;
        if (fabricBuilder.b == null) {
            kitMap = new HashMap<>();
        } else {
            // The kits are turned into a map here; without kits, an empty map is used instead.
            kitMap = b.a.a.a.f.a(Arrays.asList(fabricBuilder.b));
        }
        b.a.a.a.a.b.y idManager = new b.a.a.a.a.b.y(fabricBuilder.a, fabricBuilder.h, fabricBuilder.g, kitMap.values());
        // The assembled instance, built from the filled builder fields and the id manager, is
        // passed to the static b.a.a.a.f.a.
        b.a.a.a.f.a(new b.a.a.a.f(fabricBuilder.a, kitMap, fabricBuilder.c, fabricBuilder.d, fabricBuilder.e,
                fabricBuilder.f, fabricBuilder.i, idManager));

        // This runs after the SDK setup but before everything that reads appContext through the
        // static methods.
        appContext = getApplicationContext();

        // Use the external cache folder when possible, else the internal cache
        // Path under the external storage root, built from three folder names held in resources.
        String CACHE_EXTERNAL_STORAGE_ROOT = appContext.getResources().getString(R.string.main_external_storage_folder)
                                             + "/"
                                             + appContext.getResources().getString(R.string.theme_external_storage_folder)
                                             + "/"
                                             + appContext.getResources().getString(R.string.cache_external_storage_folder);

        // Stays null unless external storage is mounted and the storage permission check passes.
        File appCacheDir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && com.e.a.c.h.hasExternalStoragePermission(appContext)) {
            appCacheDir = new File(Environment.getExternalStorageDirectory(), CACHE_EXTERNAL_STORAGE_ROOT);
        }
        // Falls back to the internal cache when external storage was not usable, or when the
        // folder is missing and mkdirs fails. For example, storage that is mounted but lacks
        // permission leaves appCacheDir null, so getCacheDir() is used.
        if (appCacheDir == null || (!appCacheDir.exists() && !appCacheDir.mkdirs())) {
            appCacheDir = appContext.getCacheDir();
        }
        cacheDir = appCacheDir;

        // Override the default typefaces
        FontUtils.overrideFont(this, "DEFAULT", "Roboto-Light.ttf");
        // DEFAULT_BOLD maps to the Regular file; the other four names map to Light.
        FontUtils.overrideFont(this, "DEFAULT_BOLD", "Roboto-Regular.ttf");
        FontUtils.overrideFont(this, "MONOSPACE", "Roboto-Light.ttf");
        FontUtils.overrideFont(this, "SANS_SERIF", "Roboto-Light.ttf");
        FontUtils.overrideFont(this, "SERIF", "Roboto-Light.ttf");

        // Init analytics
        Analytics.init(this);

        // Fetch the wallpaper manifest
        fetchWallpaperManifest();

        // The stored license flag decides below whether the database is opened during startup.
        Boolean licensed = PrefsUtils.isLicensed(ThemeApp.appContext);

        // Send a command to the Muzei art source
        Intent intent = new Intent(this, ArtSource.class);
        // The action and extra keys are Muzei API strings; startService delivers the command to
        // ArtSource.
        intent.setAction("com.google.android.apps.muzei.api.action.HANDLE_COMMAND");
        intent.putExtra("com.google.android.apps.muzei.api.extra.COMMAND_ID", 1001);
        startService(intent);
        // The database handle is discarded; the call is made only to open the database, which
        // creates it if needed.
        if (!licensed) {
            // Force database creation
            getDatabase();
        }

        // Initialize image cache
        Context configContext = getApplicationContext();
        // Configuration runs only while imageLoader.configuration is unset.
        if (imageLoader.configuration == null) {
            // Default display options: reset the view before loading, cache in both memory and
            // disk, scale exactly, and decode as ARGB_8888. The placeholder image is used both for
            // an empty URI and on failure.
            e_2 imageOptions = new e_2();
            imageOptions.resetViewBeforeLoading = true;
            imageOptions.cacheInMemory = true;
            imageOptions.cacheOnDisk = true;
            imageOptions.imageScaleType = ImageScaleType.EXACTLY;
            Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
            if (bitmapConfig == null) {
                throw new IllegalArgumentException("bitmapConfig can't be null");
            }
            imageOptions.decodingOptions.inPreferredConfig = bitmapConfig;
            imageOptions.imageResForEmptyUri = R.drawable.app_ic_wallpaper_placeholder;
            imageOptions.imageResOnFail = R.drawable.app_ic_wallpaper_placeholder;

            com.e.a.b.i imageConfig = new com.e.a.b.i(configContext);
            if (imageConfig.taskExecutor != null || imageConfig.taskExecutorForCachedImages != null) {
                L.w("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
            }
            // A pool of 3 threads, with thread priority 3, which is below Thread.NORM_PRIORITY of
            // 5.
            imageConfig.threadPoolSize = 3;
            if (imageConfig.taskExecutor != null || imageConfig.taskExecutorForCachedImages != null) {
                L.w("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
            }
            imageConfig.threadPriority = 3;

            // Disk cache in the chosen cache folder
            UnlimitedDiskCache diskCache = new UnlimitedDiskCache(cacheDir);
            if (imageConfig.diskCacheSize > 0L || imageConfig.diskCacheFileCount > 0) {
                L.w("diskCache(), diskCacheSize() and diskCacheFileCount calls overlap each other");
            }
            if (imageConfig.diskCacheFileNameGenerator != null) {
                L.w("diskCache() and diskCacheFileNameGenerator() calls overlap each other");
            }
            // All images are cached on disk without a size limit, in the folder chosen above.
            imageConfig.diskCache = diskCache;
            Md5FileNameGenerator fileNameGenerator = new Md5FileNameGenerator();
            if (imageConfig.diskCache != null) {
                L.w("diskCache() and diskCacheFileNameGenerator() calls overlap each other");
            }
            imageConfig.diskCacheFileNameGenerator = fileNameGenerator;
            if (imageConfig.taskExecutor != null || imageConfig.taskExecutorForCachedImages != null) {
                L.w("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
            }
            // With LIFO, the most recently queued requests run first, so the newest image requests
            // load before older queued ones.
            imageConfig.tasksProcessingType = QueueProcessingType.LIFO;
            imageConfig.writeLogs = true;
            imageConfig.defaultDisplayImageOptions = imageOptions.build();

            // Build the configuration and hand it to the image loader
            // Executors are built from those values only when none were supplied; otherwise
            // customExecutor or customExecutorForCachedImages is set instead.
            if (imageConfig.taskExecutor == null) {
                // Each executor is built from the same size, priority and order, so images that
                // are already cached get a separate pool of 3 threads.
                imageConfig.taskExecutor = DefaultConfigurationFactory.createExecutor(imageConfig.threadPoolSize, imageConfig.threadPriority, imageConfig.tasksProcessingType);
            } else {
                imageConfig.customExecutor = true;
            }
            if (imageConfig.taskExecutorForCachedImages == null) {
                imageConfig.taskExecutorForCachedImages = DefaultConfigurationFactory.createExecutor(imageConfig.threadPoolSize, imageConfig.threadPriority, imageConfig.tasksProcessingType);
            } else {
                imageConfig.customExecutorForCachedImages = true;
            }
            // The disk cache was set above, so this default branch, and with it
            // HashCodeFileNameGenerator, is skipped here.
            if (imageConfig.diskCache == null) {
                if (imageConfig.diskCacheFileNameGenerator == null) {
                    imageConfig.diskCacheFileNameGenerator = new HashCodeFileNameGenerator();
                }
                imageConfig.diskCache = DefaultConfigurationFactory.createDiskCache(imageConfig.context, imageConfig.diskCacheFileNameGenerator, imageConfig.diskCacheSize, imageConfig.diskCacheFileCount);
            }
            if (imageConfig.memoryCache == null) {
                Context memoryContext = imageConfig.context;
                int memoryCacheSize = imageConfig.memoryCacheSize;
                // A size of 0 means the size is derived from the heap. For example, a memory class
                // of 64 MB gives 64 * 1048576 / 8 = 8388608 bytes, an eighth of the heap. Apps
                // that request a large heap use the large memory class instead.
                if (memoryCacheSize == 0) {
                    // Use an eighth of the available memory
                    ActivityManager activityManager = (ActivityManager) memoryContext.getSystemService(Context.ACTIVITY_SERVICE);
                    int memoryClass = activityManager.getMemoryClass();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB
                            && (memoryContext.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0) {
                        memoryClass = activityManager.getLargeMemoryClass();
                    }
                    memoryCacheSize = memoryClass * 1048576 / 8;
                }
                imageConfig.memoryCache = new LruMemoryCache(memoryCacheSize);
            }
            // The memory cache is wrapped in the fuzzy-key cache only when the deny flag is set,
            // and nothing here sets it.
            if (imageConfig.denyCacheImageMultipleSizesInMemory) {
                imageConfig.memoryCache = new FuzzyKeyMemoryCache(imageConfig.memoryCache, MemoryCacheUtils.createFuzzyKeyComparator());
            }
            if (imageConfig.downloader == null) {
                imageConfig.downloader = new BaseImageDownloader(imageConfig.context);
            }
            if (imageConfig.decoder == null) {
                // The decoder inherits writeLogs, which was set to true above.
                imageConfig.decoder = new BaseImageDecoder(imageConfig.writeLogs);
            }
            if (imageConfig.defaultDisplayImageOptions == null) {
                imageConfig.defaultDisplayImageOptions = new e_2().build();
            }
            // The finished configuration goes to the shared loader.
            f_2.getInstance().init(new g_2(imageConfig, (byte) 0));
        }

        // Start our asynctask with our iconpack context
        Context appCtx = ThemeApp.appContext;
        // A new task is created on each call because an AsyncTask instance can be executed only
        // once. Its context must be set before execute starts it, and the static holder keeps the
        // latest task.
        IconTaskHolder.task = new IconLoadTask();
        IconTaskHolder.task.context = appCtx;
        // The task is started with no parameters.
        IconTaskHolder.task.execute(new Void[0]);
    }

    /**
     * Needs appContext, so it only works after ThemeApp.onCreate has run. It always reads the
     * xxhdpi manifest URL.
     */
    public static void fetchWallpaperManifest() {
        // Get preferred DPI entry
        String wallpaperUrl = appContext.getResources().getString(R.string.config_wallpaper_manifest_url_xxhdpi);

        // Establish async http client
        com.c.a.a.a_2 client = new com.c.a.a.a_2();
        AsyncHttpResponseHandler handler = new WallpaperManifestHandler();
        // The client's URL-encoding setting decides how the query string is added to the URL.
        HttpUriRequest request = new HttpGet(com.c.a.a.a_2.getUrlWithQueryString(client.isUrlEncodingEnabled, wallpaperUrl));
        // A handler that is in synchronous mode and not using a pool thread is rejected for this
        // asynchronous call.
        if (handler.getUseSynchronousMode() && !handler.getUsePoolThread()) {
            throw new IllegalArgumentException("Synchronous ResponseHandler used in AsyncHttpClient. You should create your response handler in a looper thread or use SyncHttpClient instead.");
        }
        // The request's headers and URI are copied into the handler before the request runs.
        handler.setRequestHeaders(request.getAllHeaders());
        handler.setRequestURI(request.getURI());

        // Run the GET request in the client's thread pool
        AsyncHttpRequest requestTask = new AsyncHttpRequest(client.httpClient, client.httpContext, request, handler);
        // Submitting returns at once. The GET runs on the client's thread pool and
        // WallpaperManifestHandler receives the response.
        client.threadPool.submit(requestTask);
        new RequestHandle(requestTask);
    }

}
