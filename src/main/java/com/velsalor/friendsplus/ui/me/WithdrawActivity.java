/*
 * Collects a withdrawal request by either Alipay or bank card, checked against a balance passed in
 * the "money" extra. isAlipay selects which input group is visible, which fields are validated and
 * sent, and which saved account details are filled in and stored. submitWithDraw validates the
 * inputs in a fixed order and stops at the first failure with a toast. Only then does it build a
 * WithdrawRequest and show the loading dialog. On a true result, onParseSuccess saves the account
 * details for next time and opens WithdrawSuccessActivity with the method, account and amount.
 */
package com.velsalor.friendsplus.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.frame.futil.StringUtils;
import com.velsalor.friendsplus.R;
import com.velsalor.friendsplus.preference.MeUserPre;
import com.velsalor.friendsplus.request.order.WithdrawRequest;
import com.velsalor.friendsplus.ui.base.BaseActivity;

/**
 * 提现页面
 */
public class WithdrawActivity extends BaseActivity implements View.OnClickListener {
    //支付宝提现金额
    private EditText alipayMoney;
    //银联提现金额
    private EditText cupMoney;
    //选择提现方式 (支付宝)
    private Button withdrawAlipay;
    //选择提现方式  (银联)
    private Button withdrawCup;
    //使用支付宝提现
    private EditText alipayAccount;
    //用户名
    private EditText alipayName;
    //是否使用支付宝提现
    private boolean isAlipay = true;
    //提现金额
    String money;
    //账号
    String account;
    //名称
    String name;
    //银行  开户银行
    String back;
    //支行name
    String subbranch;
    //余额
    private double price;
    //支付宝选择区域
    private View alipay;
    //银行选择区域
    private View cup;
    //银行卡账号
    private EditText cupCardNumber;
    //户主姓名
    private EditText cupName;
    //开户银行
    private EditText cupBank;
    //开户支行
    private EditText cupSubbranch;
    //存储信息sp文件
    private MeUserPre meUserPre=getApp().getMeUserPre();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        init();
    }

    /**
     * Views are bound first, because displayWithInfo at the end writes into them.
     */
    private void init() {
        alipayMoney=(EditText)findViewById(R.id.alipay_money);
        cupMoney=(EditText)findViewById(R.id.cup_money);
        withdrawAlipay=(Button)findViewById(R.id.withdraw_alipay);
        withdrawCup=(Button)findViewById(R.id.withdraw_cup);
        alipayAccount=(EditText)findViewById(R.id.alipay_account);
        alipayName=(EditText)findViewById(R.id.alipay_name);
        alipay=findViewById(R.id.linear_alipay);
        cup=findViewById(R.id.linear_cup);
        cupCardNumber=(EditText)findViewById(R.id.cup_card_number);
        cupBank=(EditText)findViewById(R.id.cup_bank);
        cupSubbranch=(EditText)findViewById(R.id.cup_subbranch);
        cupName=(EditText)findViewById(R.id.cup_name);

        //获取余额
        String money=getIntent().getStringExtra("money");
        // A missing or empty extra gives a balance of 0. For example, "12.5" gives 12.5 and a hint
        // of "当前可提现的金额为12.5元".
        price= StringUtils.hasContent(money)?Double.valueOf(money):0;
        String moneyStrr="当前可提现的金额为"+price+"元";
        alipayMoney.setHint(moneyStrr);
        cupMoney.setHint(moneyStrr);

        // isAlipay starts true, so only the Alipay account and name are prefilled from saved
        // preferences here.
        displayWithInfo();
    }

    @Override
    public void onClick(View view) {
        // The two method buttons swap highlight styles and visible input groups, then set
        // isAlipay, which every later step reads.
        switch(view.getId()){
            //提交
            case R.id.submit:
                submitWithDraw();
                break;
            //选择支付宝
            case R.id.withdraw_alipay:
                isAlipay=true;
                //button选择支付宝
                withdrawAlipay.setBackgroundResource(R.drawable.bg_order_left);
                withdrawAlipay.setTextColor(getResources().getColor(R.color.white));
                //button选择银行
                withdrawCup.setBackgroundColor(getResources().getColor(R.color.transparent));
                withdrawCup.setTextColor(getResources().getColor(R.color.c555555));
                alipay.setVisibility(View.VISIBLE);
                cup.setVisibility(View.GONE);
                // Refilling from preferences overwrites whatever the user had typed in the newly
                // shown group.
                displayWithInfo();
                break;
            //选择银行
            case R.id.withdraw_cup:
                isAlipay=false;
                //button选择银行
                withdrawCup.setBackgroundResource(R.drawable.bg_order_right);
                withdrawCup.setTextColor(getResources().getColor(R.color.white));
                withdrawAlipay.setBackgroundColor(getResources().getColor(R.color.transparent));
                withdrawAlipay.setTextColor(getResources().getColor(R.color.c555555));
                cup.setVisibility(View.VISIBLE);
                alipay.setVisibility(View.GONE);
                displayWithInfo();
                break;
        }
    }

    /**
     * 提交提现申请
     */
    private void submitWithDraw(){
        // Float.valueOf can throw NumberFormatException on the amount text, which the catch below
        // turns into a toast.
        try{
            // Alipay checks run in the order account, amount present, non-zero, within balance,
            // then name.
            if(isAlipay){
                //获取支付宝账号
                account=alipayAccount.getText().toString();
                if(!StringUtils.hasContent(account)){
                    showShortTost("请输入支付宝账号");
                    return;
                }

                //获取提现金额
                money=alipayMoney.getText().toString();
                if(!StringUtils.hasContent(money)){
                    showShortTost("请输入您要提现的金额");
                    return;
                }

                // Any text that parses to zero, such as "0" or "0.00", is rejected here.
                if(Float.valueOf(money)==0){
                    showShortTost("您不可以提现0元哦");
                    return;
                }
                //判断提现的金额是否大于余额
                if (Float.valueOf(money)>price){
                    showShortTost("您要提现的金额不能大于您余额");
                    return;
                }

                //获取姓名
                name = alipayName.getText().toString();
                if(!StringUtils.hasContent(name)){
                    showShortTost("请输入您的姓名");
                    return;
                }

                // The validated strings stay in the account, name and money fields so that
                // onParseSuccess and saveWithInfo can read them later.
                new WithdrawRequest(this, this, Float.valueOf(money),account,name);
            }else{
                //申请提现信息
                //获取银行卡账号
                account=cupCardNumber.getText().toString();
                // Bank checks run in the order card, bank, branch and name, and check the amount
                // last.
                if(!StringUtils.hasContent(account)){
                    showShortTost("请输入您的银行卡号");
                    return;
                }
                //获取开户银行
                back=cupBank.getText().toString();
                if(!StringUtils.hasContent(back)){
                    showShortTost("请输入您的开户银行");
                    return;
                }
                //获取开户支行
                subbranch=cupSubbranch.getText().toString();
                if(!StringUtils.hasContent(subbranch)){
                    showShortTost("请输入您的开户支行银行");
                    return;
                }
                //获取开户名
                name=cupName.getText().toString();
                if(!StringUtils.hasContent(name)){
                    showShortTost("请输入您的开户姓名");
                    return;
                }
                //获取提现金额
                money=cupMoney.getText().toString();
                if(!StringUtils.hasContent(money)){
                    showShortTost("请输入您要提现的金额");
                    return;
                }

                if(Float.valueOf(money)==0){
                    showShortTost("您不可以提现0元哦");
                    return;
                }

                //判断提现的金额是否大于余额
                if (Float.valueOf(money)>price){
                    showShortTost("您要提现的金额不能大于您余额");
                    return;
                }
                //调用接口
                new WithdrawRequest(this, this, Float.valueOf(money),account,back,subbranch,name);
            }
            // The dialog is reached only after a request was built. Any early return or exception
            // skips it.
            loadingDialog.show();
        } catch (NumberFormatException e) {
            // For example, "abc" or "1.2.3" lands here.
            showShortTost("您输入的金额不正确");
        } catch (Exception e) {}
    }

    @Override
    public void onParseSuccess(Object object, int requestCode, Object obj) {
        super.onParseSuccess(object, requestCode, obj);
        // The result object is cast to Boolean, and only true leads to saving and navigation.
        if(((Boolean)object)){
            loadingDialog.dismiss();
            // Details are stored only after success, so the next visit prefills them through
            // displayWithInfo.
            saveWithInfo();
            showShortTost("提现成功");
            Intent intent=new Intent(this,WithdrawSuccessActivity.class);
            //true为支付宝
            intent.putExtra("type",isAlipay);
            intent.putExtra("account",account);
            intent.putExtra("money",money);
            startActivityLeft(intent);
            // The form is finished so that going back from the success screen does not return to
            // it.
            finishRight();
        }
    }

    /**
     * 展现已使用过账户
     */
    public void displayWithInfo(){
        //使用支付宝
        if(isAlipay){
            //账号
            alipayAccount.setText(meUserPre.getAlipPay());
            //名字
            alipayName.setText(meUserPre.getAlipPayName());
        }else{
            //账号
            cupCardNumber.setText(meUserPre.getBankCard());
            //开户银行
            cupBank.setText(meUserPre.getBANK());
            //开户支行
            cupSubbranch.setText(meUserPre.getBankSupport());
            //名字
            cupName.setText(meUserPre.getBackName());
        }
    }

    /**
     * 成功后保存账号和姓名
     */
    public void saveWithInfo(){
        //使用支付宝
        if(isAlipay){
            //账号
            meUserPre.setAlipPay(account);
            //名字
            meUserPre.setAlipPayName(name);
        }else{
            //账号
            meUserPre.setBankCard(account);
            //开户银行
            meUserPre.setBank(back);
            //开户支行
            meUserPre.setBankSupport(subbranch);
            //名字
            meUserPre.setBackName(name);
        }
    }


    @Override
    public void onFailSession(String msessage, int failFlag, int requestCode, Object object) {
        // Only the base handling runs here, with no extra cleanup in this class.
        super.onFailSession(msessage, failFlag, requestCode, object);
    }
}
