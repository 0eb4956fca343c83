// Plain stand-in for OkHttp 2's client under its obfuscated name com.b.a.aa (ApiClient, ApiClient2):
// the real com.squareup.okhttp.OkHttpClient 2.7.5 with the two obfuscated timeout setters the app calls.
package com.b.a;

import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

public class aa extends OkHttpClient {

    /** setConnectTimeout */
    public void a(long timeout, TimeUnit unit) {
        setConnectTimeout(timeout, unit);
    }

    /** setReadTimeout */
    public void b(long timeout, TimeUnit unit) {
        setReadTimeout(timeout, unit);
    }
}
