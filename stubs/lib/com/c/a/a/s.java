// HTTP client stand-in: hands on to android-async-http.
package com.c.a.a;

import com.loopj.android.http.RequestHandle;

public class s extends RequestHandle {
    public s(f request) {
        super(request);
    }
}
