// Image loader stand-in for a check universal-image-loader keeps private.
package com.e.a.c;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public final class h {
    /** Whether this app may write to external storage. */
    public static boolean hasExternalStoragePermission(Context context) {
        return context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }
}
