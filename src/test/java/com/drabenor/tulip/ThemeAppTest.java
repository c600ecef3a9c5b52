/*
 * Robolectric tests of application start-up and the wallpaper manifest path. The first checks what
 * start-up set before the test body ran: the default typeface, the image loader and the icons
 * table. It also checks that a second onCreate still leaves 2 icon rows, and that no manifest is
 * stored with no server. The second serves the manifest with ManifestServer and waits for the
 * fetch to store it. It then sends ArtSource two start commands and checks that each publishes an
 * image other than the one before.
 */
package com.drabenor.tulip;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.database.*;
import android.graphics.*;
import android.os.*;

import com.drabenor.tulip.core.icon.*;
import com.drabenor.tulip.muzei.*;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sun.net.httpserver.HttpServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.*;

import host.ManifestServer;

@RunWith(RobolectricTestRunner.class)
public class ThemeAppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startSetsUpFontsIconsAndImageLoaderWithNoManifestServed() throws Exception {
        // Robolectric creates the application and runs its onCreate before each test, so these
        // checks see that run's results.
        assertEquals("Roboto-Light.ttf", shadowOf(Typeface.DEFAULT).getFontDescription().getFamilyName());
        assertTrue(ImageLoader.getInstance().isInited());
        // Waiting for the first run's icon task before calling onCreate again keeps the two runs
        // from overlapping.
        IconTaskHolder.task.get();
        app.onCreate();
        IconTaskHolder.task.get();
        // Still 2 rows after start-up has run twice.
        assertEquals(2, DatabaseUtils.queryNumEntries(ThemeApp.getDatabase(), "icons"));
        shadowOf(Looper.getMainLooper()).idle();
        // With no server listening, nothing is stored, so load gives null.
        assertNull(WallpaperManifestHandler.load(app));
    }

    @Test
    public void servedManifestIsStoredAndArtSourcePublishesAnotherWallpaperEachTime() throws Exception {
        HttpServer server = ManifestServer.start();
        ThemeApp.fetchWallpaperManifest();
        // Polls up to 100 times, 50 ms apart (about 5 s), idling the main looper each time, until
        // load finds a stored manifest.
        for (int i = 0; i < 100 && WallpaperManifestHandler.load(app) == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        server.stop(0);
        assertEquals(3, WallpaperManifestHandler.load(app).length());

        // Uses the next started service intent, which this test takes to be ArtSource's, to build
        // and create the service.
        ServiceController<ArtSource> source = Robolectric.buildService(ArtSource.class,
                shadowOf(app).getNextStartedService()).create();
        // The first call starts from null, and its image feeds the second, so the second image
        // must differ from the first.
        publish(source, publish(source, null));
    }

    /**
     * Sends one start command, then reads the image entry of the muzei_ArtSource preferences up to
     * 100 times, 50 ms apart. It stops once the entry is set and differs from shown, and returns
     * it.
     */
    private String publish(ServiceController<ArtSource> source, String shown) throws InterruptedException {
        source.startCommand(0, 1);
        String image = shown;
        for (int i = 0; i < 100 && (image == null || image.equals(shown)); i++) {
            Thread.sleep(50);
            image = app.getSharedPreferences("muzei_ArtSource", 0).getString("image", null);
        }
        assertNotEquals(shown, image);
        return image;
    }
}
