// Stand-in for the wallpaper host's art-source API (the host is not rebuilt): turns the host's
// next-artwork command into an update, and keeps the image of the artwork published last.
package com.google.android.apps.muzei.api;

import android.app.IntentService;
import android.content.Intent;

public abstract class MuzeiArtSource extends IntentService {
    private final String name;

    public MuzeiArtSource(String name) {
        super(name);
        this.name = name;
    }

    /** Reason 2: next artwork. */
    protected abstract void onUpdate(int reason);

    @Override
    protected void onHandleIntent(Intent intent) {
        if ("com.google.android.apps.muzei.api.action.HANDLE_COMMAND".equals(intent.getAction())
                && intent.getIntExtra("com.google.android.apps.muzei.api.extra.COMMAND_ID", 0) == 1001) {
            onUpdate(2);
        }
    }

    protected final void publishArtwork(Artwork artwork) {
        getSharedPreferences("muzei_" + name, 0).edit().putString("image", artwork.imageUri.toString()).apply();
    }

    /** The image of the artwork published last, or null. */
    protected final String getCurrentImage() {
        return getSharedPreferences("muzei_" + name, 0).getString("image", null);
    }
}
