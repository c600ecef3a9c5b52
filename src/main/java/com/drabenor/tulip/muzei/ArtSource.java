package com.drabenor.tulip.muzei;

import android.net.Uri;

import com.drabenor.tulip.WallpaperManifestHandler;
import com.google.android.apps.muzei.api.Artwork;
import com.google.android.apps.muzei.api.MuzeiArtSource;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Random;

/**
 * Muzei source: each update publishes a wallpaper of the stored manifest, another than the one
 * shown when there are two or more.
 */
public class ArtSource extends MuzeiArtSource {
    private final Random random = new Random();

    public ArtSource() {
        super("ArtSource");
    }

    @Override
    protected void onUpdate(int reason) {
        JSONArray wallpapers = WallpaperManifestHandler.load(this);
        int count = wallpapers == null ? 0 : wallpapers.length();
        if (count == 0) {
            return;
        }
        String current = getCurrentImage();
        int shown = -1;
        for (int i = 0; i < count; i++) {
            if (wallpapers.optJSONObject(i).optString("url").equals(current)) {
                shown = i;
            }
        }
        // Pick among the others: indexes from the shown one on move up by one
        boolean skip = shown >= 0 && count > 1;
        int pick = random.nextInt(skip ? count - 1 : count);
        if (skip && pick >= shown) {
            pick++;
        }
        JSONObject wallpaper = wallpapers.optJSONObject(pick);
        publishArtwork(new Artwork(wallpaper.optString("name"), wallpaper.optString("author"),
                Uri.parse(wallpaper.optString("url"))));
    }
}
