package com.drabenor.tulip;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;

import java.nio.charset.StandardCharsets;

/**
 * Stores the wallpaper manifest, a JSON list of {name, author, url}, for ArtSource; a failed fetch
 * keeps what was stored.
 */
public class WallpaperManifestHandler extends AsyncHttpResponseHandler {
    private static final String PREFS = "wallpaper_manifest";
    private static final String KEY = "manifest";

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] body) {
        String manifest = new String(body, StandardCharsets.UTF_8);
        try {
            new JSONArray(manifest);
        } catch (JSONException e) {
            return;
        }
        ThemeApp.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY, manifest).apply();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
        Log.w("WallpaperManifest", "Fetch failed: " + statusCode, error);
    }

    /** The stored manifest, or null when none is stored. */
    public static JSONArray load(Context context) {
        String manifest = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null);
        try {
            return manifest == null ? null : new JSONArray(manifest);
        } catch (JSONException e) {
            return null;
        }
    }
}
