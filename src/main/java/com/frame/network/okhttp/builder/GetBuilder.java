/*
 * Builds a GET call whose params become query parameters on the url and which has no body.
 */
package com.frame.network.okhttp.builder;

import com.frame.network.okhttp.request.OtherRequest;
import com.frame.network.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * get请求, 参数拼在地址后面
 */
public class GetBuilder extends OkHttpRequestBuilder implements HasParamsable {

    @Override
    public RequestCall build() {
        // The null body and null content mean OtherRequest sends no body, and params go into the
        // query string.
        return new OtherRequest(null, null, "GET", url, tag, params, headers).build();
    }

    @Override
    public GetBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    @Override
    public GetBuilder addParams(String key, String val) {
        // Created lazily as a LinkedHashMap so parameters keep insertion order; a map given
        // through params() is used as it is, and later addParams calls write into it.
        if (this.params == null) {
            params = new LinkedHashMap<String, String>();
        }
        params.put(key, val);
        return this;
    }
}
