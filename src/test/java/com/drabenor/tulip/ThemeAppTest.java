package com.drabenor.tulip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Looper;

import com.drabenor.tulip.core.icon.IconTaskHolder;
import com.drabenor.tulip.muzei.ArtSource;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.nio.file.Files;
import java.nio.file.Paths;

import host.ManifestServer;

@RunWith(RobolectricTestRunner.class)
public class ThemeAppTest {

    @Test
    public void startSetsUpFontsIconsAndImageLoaderWithNoManifestServed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof ThemeApp);
        assertEquals("Roboto-Light.ttf", shadowOf(Typeface.DEFAULT).getFontDescription().getFamilyName());
        assertTrue(ImageLoader.getInstance().isInited());
        IconTaskHolder.task.get();
        // A second start adds no duplicates
        app.onCreate();
        IconTaskHolder.task.get();
        try (Cursor icons = ThemeApp.getDatabase().rawQuery("SELECT drawable FROM icons ORDER BY drawable", null)) {
            assertEquals(2, icons.getCount());
            icons.moveToFirst();
            assertEquals("icon_clock", icons.getString(0));
        }
        // Nothing served: nothing stored, and the art source publishes nothing
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(WallpaperManifestHandler.load(app));
    }

    @Test
    public void servedManifestIsStoredAndArtSourcePublishesAnotherWallpaperEachTime() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent command = shadowOf(app).getNextStartedService();
        assertEquals(ArtSource.class.getName(), command.getComponent().getClassName());
        HttpServer server = ManifestServer.start();
        try {
            ThemeApp.fetchWallpaperManifest();
            for (int i = 0; i < 100 && WallpaperManifestHandler.load(app) == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            server.stop(0);
        }
        JSONArray manifest = WallpaperManifestHandler.load(app);
        assertEquals(3, manifest.length());

        ServiceController<ArtSource> source = Robolectric.buildService(ArtSource.class, command).create();
        String first = publish(source, null);
        assertTrue(new String(Files.readAllBytes(Paths.get("stubs/host/wallpapers.json"))).contains(first));
        publish(source, first);
    }

    /** Runs the command on the art source and waits for a wallpaper other than the one shown. */
    private static String publish(ServiceController<ArtSource> source, String shown) throws InterruptedException {
        source.startCommand(0, 1);
        String image = shown;
        for (int i = 0; i < 100 && (image == null || image.equals(shown)); i++) {
            Thread.sleep(50);
            image = source.get().getSharedPreferences("muzei_art_source_ArtSource", 0).getString("image", null);
        }
        assertNotNull(image);
        assertNotEquals(shown, image);
        return image;
    }
}
