/*
 * Stand-in for the Alipay SDK's payment task (com.alipay.sdk.app.PayTask), which no registry
 * serves. Alipay is absent here, so every payment stays unpaid: pay() answers the user-cancelled
 * status 6001, in Alipay's result format resultStatus={...};memo={...};result={...}.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static final String UNPAID = "resultStatus={6001};memo={Alipay is absent: the payment was not made};result={}";

    public PayTask(Activity activity) {
    }

    /** Runs off the main thread in the app; answers the payment's result string. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return UNPAID;
    }
}
