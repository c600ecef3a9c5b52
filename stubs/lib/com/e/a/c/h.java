// Image loader stand-in: hands on to universal-image-loader.
package com.e.a.c;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public final class h {
    /** Whether this app may write to external storage. */
    public static boolean a(Context context) {
        return context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }
}
