// Stand-in under the name the app uses for the HTTP client: a GET request.
package com.c.a.a;

import org.apache.http.client.methods.HttpGet;

public class j extends HttpGet {
    public j(String uri) {
        super(uri);
    }
}
