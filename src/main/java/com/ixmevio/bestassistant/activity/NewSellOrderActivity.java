/*
 * Handles creating a sales order. Rows open selection screens or a date picker, and selections
 * come back as EventBus events that set customerid, commoditylist and belonguserid along with
 * their labels. The owner defaults to the signed-in user read through SPUtil. The confirm button
 * checks the required values in order and asks for confirmation in a dialog. Only after the user
 * chooses yes does it call requestCreateOrder, which posts the form and, on success, broadcasts a
 * refresh and closes the screen.
 */
package com.ixmevio.bestassistant.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.model.UserModel;
import com.ixmevio.bestassistant.utils.CommentUtil;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.ixmevio.commonlib.customview.dialog.AlertDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewSellOrderActivity extends BaseActivity {

    @BindView(R.id.tv_customer_name)
    TextView tv_customer_name;
    @BindView(R.id.tv_commodity_name)
    TextView tv_commodity_name;
    @BindView(R.id.et_order_amount)
    EditText et_order_amount;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.tv_belong_person)
    TextView tv_belong_person;
    @BindView(R.id.et_remarks)
    EditText et_remarks;

    /**
     * These values are set by selection events; an empty value means not chosen, and the confirm
     * check rejects it.
     */
    private String customerid = "";
    private String commoditylist = "";
    /**
     * Preset in initView when a stored user exists, and replaced by any later member selection.
     */
    private String belonguserid = "";

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_new_sell_order;
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void initView() {
        // Registered first so selection results can reach this screen once the user starts
        // choosing.
        EventBus.getDefault().register(this);
        setMyTitle("新建订单");
        //填充本人的信息
        UserModel userModel = SPUtil.getUser();
        // When no user is stored, the owner stays empty and must be chosen before confirm can
        // succeed.
        if (userModel != null) {
            UserModel.DataBean dataBean = userModel.getData();
            belonguserid = dataBean.getUserid();
            tv_belong_person.setText(dataBean.getName());
        }
    }

    @OnClick({R.id.ll_customer, R.id.ll_commodity, R.id.ll_belong_person, R.id.ll_date, R.id.bt_confirm_create})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_customer:
                startActivity(SelectedCustomerlistActivity.class);
                break;
            case R.id.ll_commodity:
                startActivity(SelectedCommoditylistActivity.class);
                break;
            case R.id.ll_belong_person:
                startActivity(SelectedMemberlistActivity.class);
                break;
            case R.id.ll_date:
                CommentUtil.showDatePickerView(this, "", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String date = (String) v.getTag();
                        tv_order_time.setText(date);
                    }
                });
                break;
            // Validation follows the form order and returns at the first missing value with a
            // toast; remarks are optional.
            case R.id.bt_confirm_create:
                if (TextUtils.isEmpty(customerid)) {  //客户id
                    showToast("请选择客户");
                    return;
                }

                if (TextUtils.isEmpty(commoditylist)) {
                    showToast("请选择商品");
                    return;
                }

                String orderamount = et_order_amount.getText().toString().trim();
                if (TextUtils.isEmpty(orderamount)) {
                    showToast("请输入订单金额");
                    return;
                }

                String orderdate = tv_order_time.getText().toString().trim();
                if (TextUtils.isEmpty(orderdate)) {
                    showToast("请选择下单日期");
                    return;
                }

                if (TextUtils.isEmpty(belonguserid)) {
                    showToast("请选择归属人");
                    return;
                }

                String remarks = et_remarks.getText().toString().trim();

                // orderamount, orderdate and remarks are locals captured when the dialog is built.
                // customerid, commoditylist and belonguserid are fields read only when yes is
                // tapped. The no handler takes no action of its own.
                new AlertDialog(this).builder().setTitle("提示").setMsg("是否确认创建该销售订单?").setNegativeButton("否", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).setPositiveButton("是", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //请求接口
                        requestCreateOrder(customerid, commoditylist, orderamount, orderdate, belonguserid, remarks);
                    }
                }).show();
                break;
        }
    }

    /**
     * Sends exactly the values passed in rather than reading fields, so the caller decides what
     * goes into the request.
     */
    private void requestCreateOrder(String customerid, String commoditylist, String orderamount, String orderdate, String belonguserid, String remarks) {
        Map<String, String> params = new HashMap<>();
        params.put("customerid", customerid);
        params.put("commoditylist", commoditylist);
        params.put("orderamount", orderamount);
        params.put("orderdate", orderdate);
        params.put("belonguserid", belonguserid);
        params.put("remarks", remarks);

        // Keys are the parameter names posted to salecreateorder/; commoditylist is sent as the
        // JSON text the selection screen delivered.
        HttpUtils.POST("salecreateorder/", params, new Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSucceed(String json, String code, Object data) {
                // Subscribers of refresh_sale_order_list are told to reload before this screen
                // closes.
                EventBus.getDefault().post(new EventBusModel("refresh_sale_order_list"));
                removeActivity(NewSellOrderActivity.this);
            }

            // Other statuses and failures take no action, so the form keeps its values and confirm
            // can be pressed again.
            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable throwable) {

            }
        });
    }

    /**
     * Runs on the main thread because it updates views; codes that match no case are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(EventBusModel model) {
        switch (model.getCode()) {
            case "selected_customer":
                customerid = (String) model.getObject();
                String customerName = (String) model.getSecondObject();
                tv_customer_name.setText(customerName);
                break;
            case "selected_commodity":
                // The goods list is stored exactly as delivered, with no conversion. The third
                // object, the amount, replaces the typed amount and the cursor moves to its end.
                commoditylist = (String) model.getObject();
                String commodityName = (String) model.getSecondObject();
                String amount = (String) model.getThirdObject();
                et_order_amount.setText(amount);
                et_order_amount.setSelection(amount.length());
                tv_commodity_name.setText(commodityName);
                break;
            case "selected_member":
                // The member id overrides the owner preset from the stored user; the label shows
                // the name, the third object.
                belonguserid = (String) model.getObject();
                String headpic = (String) model.getSecondObject();
                String personName = (String) model.getThirdObject();
                tv_belong_person.setText(personName);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before destruction keeps later events from touching views of a finished
        // screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
