/*
 * Runs one POST request and reports its outcome through observers. doRequest checks isNetwork(),
 * posts getUrl() and getParams() through HttpTool, and wraps the reply in a Response whose result
 * is parsed only when NetworkConfig.isSuccess accepts the raw text. doRequestComplete takes that
 * Response, notifies the load observer, and turns a rejected reply, or a FailSessionException from
 * the subclass's handleResult, into one onFailSession call carrying requestId and callBackData.
 */
package com.frame.network.base;

import com.frame.futil.StringUtils;
import com.frame.network.bean.NameValueParams;
import com.frame.network.bean.Response;
import com.frame.network.config.NetworkConfig;
import com.frame.network.config.NetworkEventCode;
import com.frame.network.exceptions.FailSessionException;
import com.frame.network.interfaces.LoadObserver;
import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.utils.HttpTool;

import java.util.List;

/**
 * 封装Request
 */
public abstract class BaseRequest<T> extends Request<Response<T>> {

    private String rawData;
    private String responseInfo;
    // 请求成功
    protected boolean isSuccessful = false;

    // 请求数据
    protected String data;

    /**
     * 请求加载Observer
     */
    protected LoadObserver loadObserver = null;

    /**
     * 请求异常Observer
     */
    protected OnFailSessionObserver failSessionObserver = null;

    /**
     * Passed unchanged to the fail callback here and to the parse callback in BaseLoader; nothing
     * else reads it.
     */
    protected Object callBackData = null;

    /**
     * Derived from the class's simple name, so every instance of the same subclass reports the
     * same id.
     */
    protected int requestId = this.getClass().getSimpleName().hashCode();


    @Override
    protected void preRequest() {
        if (loadObserver != null) {
            loadObserver.onPreLoadObserver();
        }
    }

    @Override
    protected Response<T> doRequest() {
        StringBuilder builder = new StringBuilder();
        if (isNetwork()) {
            // Reset before posting, so if the post throws, a reused instance keeps false rather
            // than a stale true.
            isSuccessful = false;
            rawData = HttpTool.post(getUrl(), getParams(), getTag());
            data = rawData;
            builder.append(data);
            // Whatever isSuccess returns is taken as success; parseResult runs only when it is
            // true.
            isSuccessful = NetworkConfig.isSuccess(rawData);

        } else {
            isSuccessful = false;
            // Offline, no request is made: this message becomes the response info and the result
            // is null.
            builder.append(NetworkConfig.NETWORK_CHINESE);
        }
        return new Response<T>(isSuccessful, builder.toString(), isSuccessful ? parseResult(data) : null);
    }

    @Override
    protected void doRequestComplete(Response<T> result) {
        if (loadObserver != null) {
            loadObserver.onLoadFinishObserver();
        }

        try {
            if (!result.getIsSuccessful()) {
                // The response info doubles as the failure code, e.g. raw text "11002" gives
                // message "连接超时" and code 11002; info without content falls back to NEWWORK_FAILED
                // (11003).
                throw new FailSessionException(
                        NetworkConfig.getError(result.getResponseInfo()),
                        Integer.valueOf(StringUtils.hasContent(result.getResponseInfo()) ? result
                                .getResponseInfo() : NetworkEventCode.NEWWORK_FAILED));
            }

            // Reached only for accepted replies; the subclass may still throw
            // FailSessionException, which the catch below reports the same way.
            handleResult(result.getResult());

        } catch (FailSessionException e) {
            if (failSessionObserver != null) {
                failSessionObserver.onFailSession(e.getMessage(), e.getFailCode(), requestId, callBackData);
            }
        }
    }

    /**
     * 发起请求的URL地址
     *
     * @return
     */
    protected abstract String getUrl();

    /**
     * 发起请求的参数列表
     *
     * @return
     */
    protected abstract List<NameValueParams> getParams();

    /**
     * 发起请求的标示
     *
     * @return
     */
    protected abstract String getTag();

    /**
     * 此方法用于结果的处理
     */
    protected abstract T parseResult(String html);

    protected abstract boolean isNetwork();

    protected abstract void handleResult(T result) throws FailSessionException;

    public Object getCallBackData() {
        return callBackData;
    }

    public void setCallBackData(Object callBackData) {
        this.callBackData = callBackData;
    }

    public void registerLoadObserver(LoadObserver loader) {
        if (null != loader) {
            this.loadObserver = loader;
        }

    }

    public void registerFailObserver(OnFailSessionObserver fail) {
        if (null != fail) {
            this.failSessionObserver = fail;
        }
    }

}
