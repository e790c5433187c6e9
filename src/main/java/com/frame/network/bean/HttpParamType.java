/*
 * Four kinds of HTTP parameter value: text, file, byte array and input stream.
 */
package com.frame.network.bean;

public enum HttpParamType {

    Text_, File_, ByteArray_, InputStream_;

}
