// HTTP client stand-in: hands on to android-async-http.
package com.c.a.a;

import com.loopj.android.http.AsyncHttpClient;

import java.util.concurrent.ExecutorService;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;

public class a_2 extends AsyncHttpClient {
    public final DefaultHttpClient a = (DefaultHttpClient) getHttpClient();
    public final HttpContext b = getHttpContext();
    public final ExecutorService c = getThreadPool();
    /** URL encoding is on, as in the client it stands for. */
    public final boolean e = true;

    /** The request URL, encoded when asked. */
    public static String a(boolean urlEncoding, String url) {
        return getUrlWithQueryString(urlEncoding, url, null);
    }
}
