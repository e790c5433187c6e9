/*
 * Sends blocking form posts through the shared OkHttpClient and builds a signing string from
 * NameValueParams. post gets its body from buildBody and executes it on the calling thread. It
 * returns the response text, or a NetworkEventCode string when one of the caught exceptions
 * occurs. constructUrl joins only the text params, in list order, and URL-encodes their values.
 */
package com.frame.network.utils;

import com.frame.network.bean.HttpParamType;
import com.frame.network.bean.NameValueParams;
import com.frame.network.config.NetworkEventCode;
import com.frame.network.okhttp.OkHttpUtils;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求工具
 */
public class HttpTool {

    /**
     * Used as the content type of every file part, whatever the file actually holds.
     */
    private static final MediaType FILE_TYPE = MediaType.parse("application/octet-stream");

    /**
     * post提交表单, 返回服务器的文本. 网络异常时返回NetworkEventCode中的代码(编码不符合, 连接超时,
     * 网络未连接), NetworkConfig.isSuccess和getError按这些代码判断.
     */
    public static String post(String url, List<NameValueParams> params, String tag) {
        try {
            // The whole method blocks, so call it from a worker thread such as Request.doRequest
            // and not from the main thread.
            Request request = new Request.Builder()
                    .url(url)
                    .tag(tag)
                    .post(buildBody(params))
                    .build();
            // execute blocks until the response arrives or the connect or read timeout set in
            // OkHttpUtils runs out.
            Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute();
            try {
                // The body is returned whatever the HTTP status, so a server message in it
                // still reaches the caller.
                return response.body().string();
            } finally {
                // Releases the connection even if reading the body throws.
                response.close();
            }
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            return NetworkEventCode.NEWWORK_TIME_OUT;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return NetworkEventCode.NEWWORK_ENCODING;
        } catch (IOException e) {
            e.printStackTrace();
            return NetworkEventCode.NEWWORK_FAILED;
        } catch (IllegalArgumentException e) {
            // okhttp rejects a url it cannot read.
            e.printStackTrace();
            return NetworkEventCode.NEWWORK_FAILED;
        }
    }

    /**
     * 参数拼成 name=value&name=value (值按UTF-8编码), 按添加的顺序, 只取文本参数; 用于签名
     */
    public static String constructUrl(List<NameValueParams> params) {
        StringBuilder builder = new StringBuilder();
        // Example: a="x y", a file f, then b="1" give "a=x+y&b=1"; the file is skipped, URLEncoder
        // turns the space into a plus, and names are left as they are.
        for (NameValueParams param : params) {
            if (param.getType() != HttpParamType.Text_) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append('&');
            }
            // A null text value becomes an empty value, so it is written as "a=".
            String value = param.getValue() == null ? "" : (String) param.getValue();
            try {
                builder.append(param.getName()).append('=').append(URLEncoder.encode(value, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                builder.append(param.getName()).append('=').append(value);
            }
        }
        return builder.toString();
    }

    /**
     * 只有文本参数时为表单, 带文件时为multipart
     */
    private static RequestBody buildBody(List<NameValueParams> params) {
        // A single file parameter is enough to switch the whole body to multipart.
        boolean hasFile = false;
        for (NameValueParams param : params) {
            if (param.getType() == HttpParamType.File_) {
                hasFile = true;
            }
        }
        if (!hasFile) {
            FormBody.Builder form = new FormBody.Builder();
            for (NameValueParams param : params) {
                // Each value is cast to String, which holds because this branch runs only when
                // there are no file params.
                form.add(param.getName(), param.getValue() == null ? "" : (String) param.getValue());
            }
            return form.build();
        }
        // FORM gives multipart/form-data, so text parts and file parts travel in one body.
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (NameValueParams param : params) {
            if (param.getType() == HttpParamType.File_) {
                File file = (File) param.getValue();
                // The part's filename is the file's own name, and okhttp reads the file's bytes
                // when it writes the body, not at this point.
                multipart.addFormDataPart(param.getName(), file.getName(), RequestBody.create(FILE_TYPE, file));
            } else {
                multipart.addFormDataPart(param.getName(), param.getValue() == null ? "" : (String) param.getValue());
            }
        }
        return multipart.build();
    }
}
