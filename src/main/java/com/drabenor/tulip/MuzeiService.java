/*
 * Registers the inherited Frames art provider under this package with no added behavior.
 */
package com.drabenor.tulip;

import dev.jahir.frames.muzei.FramesArtProvider;

public final class MuzeiService extends FramesArtProvider {
}
