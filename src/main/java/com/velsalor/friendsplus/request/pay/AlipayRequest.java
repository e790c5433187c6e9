/*
 * Signs an order and hands it to the Alipay SDK on a background thread, then reacts to the
 * returned status on the UI thread. The constructor stores the order id, price and url and calls
 * execute() at once, so creating the object starts the payment. doInBackground builds the signed
 * pay string and blocks inside PayTask.pay. onPostExecute parses the status and either opens the
 * success screen or shows a toast.
 */
package com.velsalor.friendsplus.request.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.velsalor.friendsplus.app.FriendApplication;
import com.velsalor.friendsplus.pay.alipay.AlipayUtil;
import com.velsalor.friendsplus.pay.alipay.PayResult;
import com.velsalor.friendsplus.ui.booking.PaySuccessActivity;
import com.velsalor.friendsplus.ui.frament.me.MeOrderFrament;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class AlipayRequest extends AsyncTask<Void, Void, String>
{

    private Context mContext;

    private String mOrdrtId;

    private String price;

    private String url;

    /**
     * The context is cast to Activity in doInBackground, so it must be an Activity. An AsyncTask
     * can run only once, so each payment needs a new instance.
     */
    public AlipayRequest(Context context, String ordrtId, String price, String url)
    {
        this.mContext = context;
        this.mOrdrtId = ordrtId;
        this.price = price;
        this.url = url;
        execute();
    }

    @Override
    protected String doInBackground(Void... params)
    {
        String orderInfo = AlipayUtil.getOrderInfo(mOrdrtId, price, url);
        String sign = AlipayUtil.sign(orderInfo);
        try
        {
            // If UTF-8 encoding is rejected, the exception is printed and the raw signature goes
            // into the pay string unencoded.
            sign = URLEncoder.encode(sign, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }

        // The result has the form orderInfo&sign="<encoded sign>"&<sign type string>, with the
        // signature wrapped in double quotes.
        final String payInfo = orderInfo + "&sign=" + "\"" + sign + "\"" + "&"
                + AlipayUtil.getSignType();
        PayTask alipay = new PayTask((Activity)mContext);
        String result = alipay.pay(payInfo, true);
        return result;
    }

    @Override
    protected void onPostExecute(String result)
    {
        PayResult payResult = new PayResult(result);
        payResult.getResult();
        String resultStatus = payResult.getResultStatus();
        // Status 9000 broadcasts code 589825 through MeOrderFrament, opens PaySuccessActivity and
        // finishes the current screen. Status 8000 shows a "payment result being confirmed" toast.
        // Any other status, including null, shows "payment failed", because TextUtils.equals
        // returns false for null.
        if (TextUtils.equals(resultStatus, "9000"))
        {
            MeOrderFrament.broadcastCode(mContext, 589825);
            FriendApplication.getIntentUtils().startActivityLeft(mContext,
                    new Intent(mContext, PaySuccessActivity.class));
            FriendApplication.getIntentUtils().finishRight(mContext);
        }
        else
        {
            if (TextUtils.equals(resultStatus, "8000"))
            {
                Toast.makeText(mContext, "支付结果确认中", Toast.LENGTH_SHORT).show();
            }
            else
            {
                Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
        super.onPostExecute(result);
    }
}
