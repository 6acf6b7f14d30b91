/*
 * Lets the user pay for one order by one of two methods. initView registers with EventBus and
 * takes the order code from the "paymentdata" extra. The row clicks switch isSelectedAlipay and
 * the check icons, and the confirm button posts the code with a type of "0" or "1" to
 * ptorderpayment/. On success the returned data goes to Alipay or WeiXinPay, chosen by the type in
 * the response. The result comes back later as an EventBus event, which shows a toast and closes
 * the activity on success. onDestroy unregisters, pairing the register in initView.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.model.OrderBaseInfoModel;
import com.ixmevio.bestassistant.model.PaymentModel;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.ixmevio.bestassistant.utils.payutil.Alipay;
import com.ixmevio.bestassistant.utils.payutil.WeiXinPay;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PtPaymentActivity extends BaseActivity {

    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_order_code)
    TextView tv_order_code;
    @BindView(R.id.tv_commodity_name)
    TextView tv_commodity_name;
    @BindView(R.id.iv_alipay_option)
    ImageView iv_alipay_option;
    @BindView(R.id.iv_weixinpay_option)
    ImageView iv_weixinpay_option;

    /**
     * Stays empty when no order arrives, and requestPayment then sends nothing.
     */
    private String ordercode = "";

    /**
     * Starts true, so confirming without touching either row pays through the "0" path. The icons'
     * starting state comes from the layout, not from here.
     */
    private boolean isSelectedAlipay = true;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_payment;
    }

    @Override
    protected void initView() {
        setMyTitle("支付订单");
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        if (null != intent) {
            OrderBaseInfoModel.DataBean paymentdata = intent.getParcelableExtra("paymentdata");
            if (null != paymentdata) {
                tv_amount.setText(paymentdata.getOrderamount());
                tv_order_code.setText(paymentdata.getOrdercode());
                tv_commodity_name.setText(paymentdata.getCommodityname());
                ordercode = paymentdata.getOrdercode();
            }
        }
    }

    @Override
    protected void initHttpData() {

    }

    @OnClick({R.id.rl_alipay, R.id.rl_weixinpay, R.id.bt_confirm_payment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_alipay:
                setOptionSelected(true, false);
                break;
            case R.id.rl_weixinpay:
                setOptionSelected(false, true);
                break;
            case R.id.bt_confirm_payment:
                // The type is sent as a string: "0" when the Alipay row is chosen and "1" for the
                // other row.
                if (isSelectedAlipay) {
                    requestPayment("0");
                } else {
                    requestPayment("1");
                }
                break;
        }
    }

    /**
     * Meant to be called with exactly one flag true. With both false nothing changes, and with
     * both true the Alipay branch wins.
     */
    private void setOptionSelected(boolean isAlipay, boolean isWeixinpay) {
        if (isAlipay) {
            isSelectedAlipay = true;
            iv_alipay_option.setImageResource(R.drawable.selected_icon);
            iv_weixinpay_option.setImageResource(R.drawable.un_selected_icon);
        } else {
            if (isWeixinpay) {
                isSelectedAlipay = false;
                iv_alipay_option.setImageResource(R.drawable.un_selected_icon);
                iv_weixinpay_option.setImageResource(R.drawable.selected_icon);
            }
        }
    }

    private void requestPayment(final String paymenttype) {
        // A null or empty code skips the request with no message to the user.
        if (!TextUtils.isEmpty(ordercode)) {
            Map<String, String> map = new HashMap<>();
            map.put("ordercode", ordercode);
            map.put("paymenttype", paymenttype);
            HttpUtils.POST("ptorderpayment/", map, PaymentModel.class, new Callback<PaymentModel>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSucceed(String json, String code, PaymentModel paymentModel) {
                    PaymentModel.DataBean data = paymentModel.getData();
                    // The branch follows the type in the response, not the one requested, and any
                    // value other than 0 or 1 starts no payment.
                    int paymenttype = data.getPaymenttype();
                    if (0 == paymenttype) {
                        //支付宝
                        Alipay alipay = new Alipay(PtPaymentActivity.this);
                        alipay.alipay(data);
                    } else if (1 == paymenttype) {
                        //微信
                        WeiXinPay weiXinPay = new WeiXinPay(PtPaymentActivity.this);
                        weiXinPay.WeixinPay(data);
                    }
                }

                // Other status codes, failures, start and finish are all empty, so the user gets
                // no feedback when the request does not succeed.
                @Override
                public void onOtherStatus(String json, String code) {

                }

                @Override
                public void onFailed(Throwable throwable) {

                }

                @Override
                public void onFinish() {

                }
            });
        }
    }

    /**
     * Runs on the main thread so showToast and removeActivity can touch the UI. Events with any
     * other code are ignored, and a failed payment leaves the activity open for another try.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(EventBusModel model) {
        String code = model.getCode();
        switch (code) {
            case "payment_success":
                showToast(" 支付成功");
                removeActivity(PtPaymentActivity.this);
                break;
            case "payment_fail":
                showToast(" 支付失败");
                break;
            default:
                break;
        }
    }

    //防止activity内存泄漏
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
