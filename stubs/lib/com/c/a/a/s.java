// Stand-in under the name the app uses for the HTTP client: android-async-http's
// request handle.
package com.c.a.a;

import com.loopj.android.http.RequestHandle;

public class s extends RequestHandle {
    public s(f request) {
        super(request);
    }
}
