/*
 * Displays a finished withdrawal from the extras WithdrawActivity sends: "type" picks the account
 * label, and "account" and "money" are shown as given. The btn_success case closes the screen.
 */
package com.velsalor.friendsplus.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.ui.base.BaseActivity;
import com.velsalor.friendsplus.view.ColorTextView;

public class WithdrawSuccessActivity extends BaseActivity implements View.OnClickListener{
    //账号
    private TextView funds;
    //提现金额
    private ColorTextView price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_success);
        init();
    }

    private void init(){
        funds=(TextView)findViewById(R.id.funds);
        price=(ColorTextView)findViewById(R.id.price);
        //判断是否是银行提现  默认是支付宝提现
        boolean type=getIntent().getBooleanExtra("type",true);
        // A missing "type" extra defaults to true, which selects the Alipay label.
        String account=type?"支付包账号:":"银行账号:";
        funds.setText(account+getIntent().getStringExtra("account"));
        // For example, a "money" extra of "12.5" becomes "￥12.5", and "￥" is also passed as the
        // second argument to ColorTextView.setText.
        String m="￥"+getIntent().getStringExtra("money");
        price.setText(m,"￥");
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.btn_success:
                finishRight();
                break;
        }
    }
}
