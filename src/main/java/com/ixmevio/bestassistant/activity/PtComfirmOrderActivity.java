/*
 * Shows a confirmation form for buying one commodity, collects recipient details and a count, and
 * posts the order. initView reads the commodity and the chosen option index from the launching
 * intent and fills the summary views. It also sets the unit price, freight and stock limit in
 * fields that the text watcher, the plus and minus buttons and the submit listener all read later.
 * The watcher and the buttons keep the count within the stock limit and redraw the total as count
 * times price plus freight. A successful order opens the payment screen, and a "payment_success"
 * EventBus event closes this one.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.model.OrderBaseInfoModel;
import com.ixmevio.bestassistant.model.PtCommodityDescModel;
import com.ixmevio.bestassistant.utils.CommentUtil;
import com.ixmevio.bestassistant.utils.http.Api;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PtComfirmOrderActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_param_name)
    TextView tv_param_name;
    @BindView(R.id.tv_param_value)
    TextView tv_param_value;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.et_buy_num)
    EditText et_buy_num;
    @BindView(R.id.tv_freight)
    TextView tv_freight;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_submit_order)
    TextView tv_submit_order;

    /**
     * Commodity passed in the intent; when it is null the summary stays empty and no submit
     * listener is attached.
     */
    private PtCommodityDescModel.DataBean dataBean;
    /**
     * Index into the commodity's paramopts list, or -1 when no option was chosen; it decides
     * whether price and stock come from the option or the commodity.
     */
    private int opts = -1;
    /**
     * Upper bound for the buy count, used by the watcher and the plus button.
     */
    private int instocknum = 0;
    /**
     * Unit price multiplied by the count in every total.
     */
    private double price = 0.00;
    private double freight = 0.00;
    /**
     * Option id sent with the order; -1 means none and is sent as an empty string.
     */
    private int paramoptid = -1;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_comfirm_order;
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void initView() {
        setMyTitle("确认订单");
        // Paired with the unregister in onDestroy; handleEventBus receives events only while
        // registered.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        if (intent != null) {
            dataBean = intent.getParcelableExtra("dataBean");
            opts = intent.getIntExtra("opts", -1);
            if (dataBean != null) {
                RequestOptions options = new RequestOptions()
                        .error(R.drawable.rc_image_error)
                        .placeholder(R.drawable.rc_image_error);
                List<PtCommodityDescModel.DataBean.BannerimgsBean> bannerimgs = dataBean.getBannerimgs();
                // Only the first banner image is shown, and it is loaded by appending its address
                // to the server base.
                if (bannerimgs.size() > 0) {
                    PtCommodityDescModel.DataBean.BannerimgsBean bannerimgsBean = bannerimgs.get(0);
                    Glide.with(this)
                            .load(Api.getBaseUrl() + bannerimgsBean.getAddress())
                            .apply(options)
                            .into(iv_img);
                }

                // Freight is added once per order, not once per item.
                freight = dataBean.getFreight();
                tv_freight.setText("" + freight);

                tv_name.setText(dataBean.getName());
                // With an option chosen, its price, stock and id replace the commodity's own;
                // get(opts) expects opts to be a valid index into paramopts.
                if (opts != -1) {
                    PtCommodityDescModel.DataBean.ParamoptsBean paramoptsBean = dataBean.getParamopts().get(opts);
                    tv_param_name.setText(dataBean.getParamname() + ":");
                    tv_param_value.setText(paramoptsBean.getName());
                    instocknum = paramoptsBean.getInstocknum();
                    price = paramoptsBean.getPrice();
                    paramoptid = paramoptsBean.getParamoptid();
                } else {
                    price = dataBean.getPrice();
                    instocknum = dataBean.getInstocknum();
                }
                tv_price.setText("" + price);
                // The first total assumes one item, e.g. price 12.5 and freight 3 show 15.5, until
                // the count field changes.
                double amount = price + freight;
                tv_amount.setText("" + amount);
                et_buy_num.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence sequence, int start, int before, int count) {

                    }

                    @Override
                    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                        String newStr = sequence.toString().trim();
                        if (!TextUtils.isEmpty(newStr)) {
                            int val;
                            try {
                                // Text that parseInt rejects, such as a number beyond int range,
                                // becomes Integer.MAX_VALUE so it is clamped to stock like any
                                // other too-large count.
                                val = Integer.parseInt(newStr);
                            } catch (NumberFormatException e) {
                                val = Integer.MAX_VALUE;
                            }
                            if (val > instocknum) {
                                // This setText fires onTextChanged again with the clamped value,
                                // which passes the check and prices it; the outer call then
                                // continues below.
                                et_buy_num.setText("" + instocknum);
                            }
                        }

                        // Reads the field again instead of using sequence because the clamp above
                        // may have replaced the text; e.g. stock 5, typing 9 gives 5, and with
                        // price 12.5 and freight 3 the total is 65.5.
                        String buy_num = et_buy_num.getText().toString().trim();
                        if (!TextUtils.isEmpty(buy_num)) {
                            int num = Integer.parseInt(buy_num);
                            double sumamount = num * price + freight;
                            tv_amount.setText("" + sumamount);
                        } else {
                            // An empty count shows a total of 0, not the freight alone.
                            tv_amount.setText("0");
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                // The count chosen in the buy dialog comes along as "num" (the watcher prices it).
                String num = intent.getStringExtra("num");
                // Set after the watcher is added, so the passed count is clamped to stock and
                // priced straight away.
                if (!TextUtils.isEmpty(num)) et_buy_num.setText(num);

                /**
                 * 提交订单
                 */
                CommentUtil.preventRepeatedClick(tv_submit_order, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Checks run in order and stop at the first failing one with a toast; the
                        // count must be non-empty and not exactly "0".
                        if (dataBean != null) {
                            String strName = et_name.getText().toString().trim();
                            if (TextUtils.isEmpty(strName)) {
                                showToast("请输入收件人姓名");
                                return;
                            }

                            String strPhone = et_phone.getText().toString().trim();
                            if (TextUtils.isEmpty(strPhone)) {
                                showToast("请输入收件手机号");
                                return;
                            }

                            String strAddr = et_address.getText().toString().trim();
                            if (TextUtils.isEmpty(strAddr)) {
                                showToast("请输入收件地址");
                                return;
                            }

                            int commodityid = dataBean.getCommodityid();

                            String strNum = et_buy_num.getText().toString().trim();
                            if (TextUtils.isEmpty(strNum)) {
                                showToast("请输入商品数量");
                                return;
                            }

                            if ("0".equals(strNum)) {
                                showToast("商品数量不能为0");
                                return;
                            }

                            /**
                             * 规格组ID
                             */
                            String paramoptidStr = "";
                            // Without a chosen option the order carries an empty paramoptid.
                            if (paramoptid != -1) {
                                paramoptidStr = "" + paramoptid;
                            }
                            // Every value, including the commodity id and count, is sent as a
                            // string.
                            requestCreateOrder(strName, strPhone, strAddr, "" + commodityid, strNum, paramoptidStr);
                        }
                    }
                });

            }
        }
    }

    @OnClick({R.id.tv_jia, R.id.tv_jian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_jia:
                // 0 means add one and 1 means remove one, as operateCommodityMumber expects.
                operateCommodityMumber(0);
                break;
            case R.id.tv_jian:
                operateCommodityMumber(1);
                break;
        }
    }

    /**
     * 操作商品数量（0：加，1：减）
     */
    private void operateCommodityMumber(int clickType) {
        String current = et_buy_num.getText().toString().trim();
        // An empty field counts as 0, so plus from empty gives 1 when stock allows it.
        int num = TextUtils.isEmpty(current) ? 0 : Integer.parseInt(current);
        if (clickType == 0) {
            int addnum = num + 1;
            // E.g. stock 5 and count 5: addnum 6 is over the limit, so 5 is kept and a toast
            // shown; with stock 0 plus sets 0.
            if (addnum <= instocknum) {
                et_buy_num.setText("" + addnum);
            } else {
                et_buy_num.setText("" + instocknum);
                showToast("库存不足");
            }
        } else if (clickType == 1) {
            int subnum = num - 1;
            // Minus never goes below 1; from 1 the count stays 1 and a toast is shown.
            if (subnum >= 1) {
                et_buy_num.setText("" + subnum);
            } else {
                et_buy_num.setText("1");
                showToast("商品数量不能小于1");
            }
        }
        /**
         * 将输入光标设置到输入文本的到末尾位置
         */
        et_buy_num.setSelection(et_buy_num.getText().toString().length());

        /**
         * 重新计算总金额
         */
        String buy_num = et_buy_num.getText().toString().trim();
        // Same formula as the watcher: count times unit price plus freight once.
        if (!TextUtils.isEmpty(buy_num)) {
            int val = Integer.parseInt(buy_num);
            double sumamount = price * val + freight;
            tv_amount.setText("" + sumamount);
        } else {
            tv_amount.setText("0");
        }
    }

    /**
     * 下订单
     *
     * @param strName 收件人姓名
     * @param strPhone 收件手机号
     * @param strAddr 收件地址
     * @param commodityid 商品ID
     * @param strNum 商品数量
     * @param paramoptidStr 商品规格选项组id
     */
    private void requestCreateOrder(String strName, String strPhone, String strAddr, String commodityid, String strNum, String paramoptidStr) {
        // Keys are the field names the ptcreateorder endpoint receives; paramoptid may be an empty
        // string.
        Map<String, String> map = new HashMap<>();
        map.put("recipientname", strName);
        map.put("recipientphone", strPhone);
        map.put("recipientaddress", strAddr);
        map.put("commodityid", commodityid);
        map.put("commoditynum", strNum);
        map.put("paramoptid", paramoptidStr);

        // Only success is handled; the other callbacks are empty, so a rejected or failed order
        // leaves this screen unchanged with no message.
        HttpUtils.POST("ptcreateorder/", map, OrderBaseInfoModel.class, new Callback<OrderBaseInfoModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, OrderBaseInfoModel model) {
                Intent intent = new Intent(PtComfirmOrderActivity.this, PtPaymentActivity.class);
                // The response data goes to PtPaymentActivity as "paymentdata"; this screen stays
                // open until the payment event below closes it.
                intent.putExtra("paymentdata", model.getData());
                startActivity(intent);
            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable e) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 接收EventBus消息（在主线程处理）
     *
     * @param model
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(EventBusModel model) {
        String code = model.getCode();
        // Only "payment_success" is acted on; other codes are ignored.
        switch (code) {
            case "payment_success":
                // Closes this confirmation screen through BaseActivity's removeActivity once
                // payment has succeeded.
                this.removeActivity(this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching an activity that is
        // being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
