// HTTP client stand-in: hands on to android-async-http.
package com.c.a.a;

import com.loopj.android.http.AsyncHttpRequest;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.protocol.HttpContext;

public class f extends AsyncHttpRequest {
    public f(AbstractHttpClient client, HttpContext context, HttpUriRequest request, t handler) {
        super(client, context, request, handler);
    }
}
