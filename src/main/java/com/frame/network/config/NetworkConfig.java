/*
 * Maps the string failure codes from NetworkEventCode to Chinese messages and decides whether a
 * raw reply is a body or one of those codes. BaseRequest uses isSuccess to decide whether to parse
 * and getError to build failure messages.
 */
package com.frame.network.config;

import com.frame.futil.StringUtils;

public class NetworkConfig {
    /**  中文*/
    public static final String NETWORK_CHINESE = "您的网络连接不可用!";

    public static String getError(String error) {

        // Unknown or null input yields this empty string; equals is called on the constant, so
        // null is accepted.
        String temp = "";

        if (NetworkEventCode.NEWWORK_ENCODING.equals(error)) {
            temp = "编码不符合";
        } else if (NetworkEventCode.NEWWORK_TIME_OUT.equals(error)) {
            temp = "连接超时";
        } else if (NetworkEventCode.NEWWORK_FAILED.equals(error)) {
            temp = "您的网络未连接";
        } else if (NetworkEventCode.NEWWORK_ERROR.equals(error)) {
            temp = "未知错误";
        }
        return temp;
    }

    /**
     * Returns false whenever the input has no content or is one of the failure codes; BaseRequest
     * stores this result as isSuccessful.
     */
    public static boolean isSuccess(String rawData) {
        boolean success = true;

        // The whole text is compared, so a body that merely contains a code still counts as
        // success.
        if (!StringUtils.hasContent(rawData)) {
            success = false;
        } else {
            if (NetworkEventCode.NEWWORK_ENCODING.equals(rawData)) {
                success = false;
            } else if (NetworkEventCode.NEWWORK_TIME_OUT.equals(rawData)) {
                success = false;
            } else if (NetworkEventCode.NEWWORK_FAILED.equals(rawData)) {
                success = false;
            }
        }
        return success;
    }
}
