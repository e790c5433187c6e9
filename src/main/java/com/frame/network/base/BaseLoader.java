/*
 * Turns a JSON response envelope into a Result2 and routes it to callbacks. parseHeader asks the
 * subclass's parsingJson for the error code and message strings, then builds the body with
 * parseBody only when that code equals CODE_SUCCESS (200). handleResult raises
 * FailSessionException for a null result or any other code, and BaseRequest.doRequestComplete
 * passes that to the fail observer; otherwise the body goes to the registered parse observer.
 * Request URLs join getDomain() with a path derived from getApi().
 */
package com.frame.network.base;

import com.frame.network.bean.NameValueParams;
import com.frame.network.bean.Result2;
import com.frame.network.config.NetworkConfig;
import com.frame.network.config.NetworkEventCode;
import com.frame.network.exceptions.FailSessionException;
import com.frame.network.interfaces.OnParseObserver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseLoader<T> extends BaseRequest<Result2<T>> {

    // 通过回调返回自定义数据格式
    private OnParseObserver<? super T> parseObserver = null;

    //服务器的子目录
    private String apis = "/api";
    
    @Override
    protected Result2<T> parseResult(String string) {
        Result2<T> initParse = null;
        try {
            // Malformed JSON is only printed, leaving null, which handleResult reports as
            // NEWWORK_ERROR (code 11004).
            initParse = parseHeader(new JSONObject(string));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return initParse;
    }

    @Override
    protected void handleResult(Result2<T> result) throws FailSessionException {

        if (result == null) {
            throw new FailSessionException(NetworkConfig.getError(NetworkEventCode.NEWWORK_ERROR), Integer.valueOf(NetworkEventCode.NEWWORK_ERROR));
        }

        if (result.getErrorCode() != NetworkEventCode.CODE_SUCCESS) {
            throw new FailSessionException(result.getErrorInfo(), result.getErrorCode());
        }

        if (parseObserver != null) {
            parseObserver.onParseSuccess(result.getBody(), requestId, callBackData);
        }

    }

    /**
     * 解析数据头部
     *
     * @param jsonObject
     * @return
     */
    protected abstract String[] parsingJson(JSONObject jsonObject);

    /**
     * 设置参数
     */
    @Override
    protected List<NameValueParams> getParams() {
        List<NameValueParams> params = new ArrayList<NameValueParams>();
        setParams(params);
        return params;
    }

    protected abstract void setParams(List<NameValueParams> params);

    @Override
    protected String getUrl() {
        String url = getApi();
        // Paths ending in .do are used whole; any other path loses its first apis.length()
        // characters, e.g. "/api/user/list" becomes "/user/list" before the domain is prepended.
        if (!getApi().endsWith(".do")) {
            //api所代表的是接口地址
            //不以.do结尾时去掉开头的子目录(apis, 如:/api)
            url = url.substring(apis.length(), url.length());
        }
        return getDomain() + url;
    }
    
    public abstract String getApi();

    protected abstract String getDomain();

    protected abstract T parseBody(String data) throws JSONException;

    protected Result2<T> parseHeader(JSONObject jsonObject) throws JSONException {

        String[] parsingJson = parsingJson(jsonObject);
        // parsingJson must return at least two entries, the code first and the message second, and
        // the code text must be a decimal integer.
        int error_code = Integer.valueOf(parsingJson[0]);
        String request_url = getUrl();

        return new Result2<T>(
                error_code,
                parsingJson[1],
                request_url,
                (error_code != NetworkEventCode.CODE_SUCCESS) ? null : parseBody(jsonObject.toString()));

    }

    public void registerParserObserver(OnParseObserver<? super T> parser) {
        if (parser != null) {
            this.parseObserver = parser;
        }
    }


}
