/*
 * Holds one named request parameter, either text or a File, and the constructor used sets its
 * kind.
 */
package com.frame.network.bean;

import java.io.File;

/**
 * 请求参数: 文本或文件
 */
public class NameValueParams {

    private String name;
    /**
     * Typed as Object, so readers cast according to type: String for Text_ and File for File_, as
     * HttpTool does.
     */
    private Object value;
    private HttpParamType type;

    public NameValueParams(String name, String value) {
        this.name = name;
        this.value = value;
        this.type = HttpParamType.Text_;
    }

    public NameValueParams(String name, File value) {
        this.name = name;
        this.value = value;
        this.type = HttpParamType.File_;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }

    public HttpParamType getType() {
        return type;
    }
}
