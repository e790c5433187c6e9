/*
 * Lets a builder take request parameters as a whole map or as one key-value pair, each returning
 * an OkHttpRequestBuilder for further calls.
 */
package com.frame.network.okhttp.builder;

import java.util.Map;

public interface HasParamsable
{

    public OkHttpRequestBuilder params(Map<String, String> params);

    public OkHttpRequestBuilder addParams(String key, String val);

}
