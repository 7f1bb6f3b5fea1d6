package com.renrora.http;

import java.util.Map;

/**
 * A server's answer as the http layer hands it to a HttpResponseHandlerInterface.
 */
public class NetworkResponse {
    public final int statusCode;
    public final byte[] data;
    public final Map<String, String> headers;

    public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
    }
}
