/*
 * Reuses GetBuilder's url, tag, params and headers but builds an OtherRequest with method "HEAD",
 * passing null for its first two arguments.
 */
package com.frame.network.okhttp.builder;

import com.frame.network.okhttp.request.OtherRequest;
import com.frame.network.okhttp.request.RequestCall;

public class HeadBuilder extends GetBuilder
{
    @Override
    public RequestCall build()
    {
        return new OtherRequest(null, null, "HEAD", url, tag, params, headers).build();
    }
}
