// Stand-in under the name the app uses for material-dialogs' themes: light and dark.
package com.afollestad.materialdialogs;

public final class ae {
    public static final int a = 0;
    public static final int b = 1;
}
