/*
 * Starts the Frames application with a placeholder app ID, and onCreate only defers to the base
 * class.
 */
package com.drabenor.tulip;

import dev.jahir.frames.ui.FramesApplication;

public final class MyApplication extends FramesApplication {

    public MyApplication() {
        super("YOUR_APP_ID");
    }

    @Override
    public final void onCreate() {
        super.onCreate();
    }

}
