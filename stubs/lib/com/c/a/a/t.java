// Stand-in under the name the app uses for the HTTP client: android-async-http's
// response handler base; its results arrive on the looper it was made on.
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
