package com.frame.network.okhttp.builder;

import com.frame.network.okhttp.request.OtherRequest;
import com.frame.network.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;

/**
 * post表单请求
 */
public class PostFormBuilder extends OkHttpRequestBuilder implements HasParamsable {

    @Override
    public RequestCall build() {
        // With no params the form is empty, but it is still sent as the POST body.
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
        }
        // params is passed as null so that OtherRequest does not also copy the fields into the
        // url.
        return new OtherRequest(form.build(), null, "POST", url, tag, null, headers).build();
    }

    @Override
    public PostFormBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    @Override
    public PostFormBuilder addParams(String key, String val) {
        // Created lazily as a LinkedHashMap, so form fields are encoded in the order they were
        // added.
        if (this.params == null) {
            params = new LinkedHashMap<String, String>();
        }
        params.put(key, val);
        return this;
    }
}
