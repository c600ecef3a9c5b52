// HTTP client stand-in: hands on to android-async-http.
package com.c.a.a;

import org.apache.http.client.methods.HttpGet;

public class j extends HttpGet {
    public j(String uri) {
        super(uri);
    }
}
