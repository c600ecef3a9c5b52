// HTTP client stand-in: hands on to android-async-http, showing the parts the app reaches.
package com.c.a.a;

import com.loopj.android.http.AsyncHttpClient;

import java.util.concurrent.ExecutorService;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;

public class a_2 extends AsyncHttpClient {
    public final DefaultHttpClient httpClient = (DefaultHttpClient) getHttpClient();
    public final HttpContext httpContext = getHttpContext();
    public final ExecutorService threadPool = getThreadPool();
    /** URL encoding is on, as in the client it stands for. */
    public final boolean isUrlEncodingEnabled = true;

    /** The request URL, encoded when asked. */
    public static String getUrlWithQueryString(boolean urlEncoding, String url) {
        return getUrlWithQueryString(urlEncoding, url, null);
    }
}
