package com.drabenor.tulip.core.icon;

/**
 * Keeps the icon task that the application started.
 */
public final class IconTaskHolder {
    public static IconLoadTask task;
}
