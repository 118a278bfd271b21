/* Stand-in for OkGo's GET request (see com.lzy.okgo.OkGo): the URL a download fetches. */
package com.lzy.okgo.request;

import okhttp3.Request;

public class GetRequest {
    private final String url;

    public GetRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /** The OkHttp request, resuming from {@code from} bytes when it is above 0. */
    public Request build(long from) {
        Request.Builder builder = new Request.Builder().url(url);
        if (from > 0) builder.header("Range", "bytes=" + from + "-");
        return builder.build();
    }
}
