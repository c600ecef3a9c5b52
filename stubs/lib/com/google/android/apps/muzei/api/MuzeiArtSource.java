// Stand-in for the wallpaper host's art-source API (the host is not rebuilt): turns the host's
// HANDLE_COMMAND intent into an update, and keeps the artwork an update publishes.
package com.google.android.apps.muzei.api;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public abstract class MuzeiArtSource extends IntentService {
    public static final String ACTION_HANDLE_COMMAND = "com.google.android.apps.muzei.api.action.HANDLE_COMMAND";
    public static final String EXTRA_COMMAND_ID = "com.google.android.apps.muzei.api.extra.COMMAND_ID";
    public static final int BUILTIN_COMMAND_ID_NEXT_ARTWORK = 1001;
    public static final int UPDATE_REASON_USER_NEXT = 2;

    private final String name;

    public MuzeiArtSource(String name) {
        super(name);
        this.name = name;
    }

    protected abstract void onUpdate(int reason);

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null && ACTION_HANDLE_COMMAND.equals(intent.getAction())
                && intent.getIntExtra(EXTRA_COMMAND_ID, 0) == BUILTIN_COMMAND_ID_NEXT_ARTWORK) {
            onUpdate(UPDATE_REASON_USER_NEXT);
        }
    }

    private SharedPreferences state() {
        return getSharedPreferences("muzei_art_source_" + name, 0);
    }

    protected final void publishArtwork(Artwork artwork) {
        state().edit()
                .putString("title", artwork.getTitle())
                .putString("byline", artwork.getByline())
                .putString("image", artwork.getImageUri().toString())
                .apply();
    }

    /** The artwork published last, or null. */
    protected final Artwork getCurrentArtwork() {
        SharedPreferences state = state();
        String image = state.getString("image", null);
        return image == null ? null : new Artwork.Builder().title(state.getString("title", null))
                .byline(state.getString("byline", null)).imageUri(Uri.parse(image)).build();
    }
}
