// HTTP client stand-in: hands on to android-async-http.
package com.c.a.a;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.net.URI;

import org.apache.http.Header;

public abstract class t extends AsyncHttpResponseHandler {
    /** Whether it answers synchronously. */
    public boolean a() {
        return getUseSynchronousMode();
    }

    /** Whether it answers on the pool thread. */
    public boolean b() {
        return getUsePoolThread();
    }

    public void a(Header[] headers) {
        setRequestHeaders(headers);
    }

    public void a(URI uri) {
        setRequestURI(uri);
    }
}
