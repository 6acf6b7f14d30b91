/*
 * Builds a follow order from a chosen customer's sales order and a chosen follow type, then posts
 * it to the server. The customer and order pickers are separate screens that report back through
 * EventBus events, which handleEventBus stores in customerid and orderid. The spinner writes the
 * type code into type. The submit button checks orderid and type, asks for confirmation, and then
 * calls requestCreateFollowOrder. On success that method broadcasts a refresh event and closes the
 * screen. EventBus registration in initView is paired with unregistration in onDestroy.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.model.UserModel;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.ixmevio.commonlib.customview.dialog.AlertDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description : 新建跟单Activity
 */
public class NewFollowOrderActivity extends BaseActivity {
    /**
     * Sales order id. It stays empty until a "selected_sale_order" event arrives and is cleared
     * again when a different customer is picked. Submit refuses to proceed while it is empty.
     */
    private String orderid = "";
    /**
     * Set only by "selected_customer" events. It gates the order picker and is passed to it as an
     * extra, but it is not part of the create request.
     */
    private String customerid = "";
    /**
     * Follow type code sent to the server. "-1" is the sentinel for nothing chosen, and submit is
     * blocked while it holds that value.
     */
    private String type = "-1";

    @BindView(R.id.nice_spinner_follow_type)
    NiceSpinner nice_spinner_follow_type;

    @BindView(R.id.tv_customer_name)
    TextView tv_customer_name;

    @BindView(R.id.tv_order_code)
    TextView tv_order_code;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_new_follow_order;
    }

    @Override
    protected void initView() {
        // Registers before either picker can be opened so their result events reach
        // handleEventBus.
        EventBus.getDefault().register(this);

        setMyTitle("新建跟单");

        UserModel userModel = SPUtil.getUser();
        // A stored user's getData() is dereferenced directly, so a saved user is expected to carry
        // data. Only users whose data reports isCrm get the template editing action in the title
        // bar.
        if (null != userModel && userModel.getData().isCrm()) {
            getMyTitleBarView().setRightText("编辑模板", Color.WHITE, 14, new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    startActivity(FollowOrderTempTypeActivity.class);
                }
            });
        }

        // Arrays.asList is fixed-size, so it is copied into a LinkedList. Index 0 is a prompt
        // entry, not a real type.
        List<String> followOrderTypes = new LinkedList<>(Arrays.asList("请选择跟单类型", "销售跟单", "设计跟单"));
        nice_spinner_follow_type.attachDataSource(followOrderTypes);
        nice_spinner_follow_type.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener(){
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                // Spinner position maps to a type code: position 1 gives "0" and position 2 gives
                // "1". Going back to position 0 restores "-1", which blocks submit again.
                switch (position) {
                    case 1:
                        type = "0";
                        break;
                    case 2:
                        type = "1";
                        break;
                    case 0:
                        type = "-1";
                        break;
                }
            }
        });
    }

    @Override
    protected void initHttpData() {

    }

    /**
     * Sends only orderid and type; the customer is implied by the order. It is reached only from
     * the confirm dialog's positive button, after onViewClicked has validated both values.
     */
    private void requestCreateFollowOrder() {
        Map<String, String> params = new HashMap<>();
        params.put("orderid", orderid);
        params.put("type", type);
        HttpUtils.POST("createfolloworder/", params, new Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, Object obj) {
                // Tells list screens to reload before this screen closes; on failure or other
                // status a message is shown and the user stays here.
                EventBus.getDefault().post(new EventBusModel("refresh_follow_order_list"));
                removeActivity(NewFollowOrderActivity.this);
            }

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

    @OnClick({R.id.ll_customer, R.id.ll_order, R.id.bt_new_follow_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_customer:
                startActivity(SelectedCustomerlistActivity.class);
                break;
            case R.id.ll_order:
                // The order picker lists orders for one customer through the "customerid" extra,
                // so it cannot open before a customer is chosen.
                if (TextUtils.isEmpty(customerid)) {
                    showToast("请先选择客户");
                } else {
                    Intent intent = new Intent(this, SelectedSellOrderActivity.class);
                    intent.putExtra("customerid", customerid);
                    startActivity(intent);
                }
                break;
            case R.id.bt_new_follow_order:
                // Checks run in a fixed order, order first and then type. The first missing value
                // shows its toast and returns before any dialog appears.
                if (TextUtils.isEmpty(orderid)) {
                    showToast("请选择订单");
                    return;
                }
                if ("-1".equals(type)) {
                    showToast("请选择跟单类型");
                    return;
                }

                // The request is sent only from the positive button. The negative button's
                // listener does nothing.
                new AlertDialog(this).builder()
                        .setTitle("提示")
                        .setMsg("是否确认创建该跟单?")
                        .setNegativeButton("否", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .setPositiveButton("是", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestCreateFollowOrder();
                            }
                        }).show();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(EventBusModel eventBusModel) {
        switch (eventBusModel.getCode()) {
            case "selected_customer":
                // Suppose customer A and order X are picked, then customer B: orderid and the
                // order text are cleared, so an order belonging to A cannot be submitted under B.
                // Picking A again keeps X.
                if (!TextUtils.equals(customerid, (String) eventBusModel.getObject())) {
                    orderid = "";
                    tv_order_code.setText("");
                }
                customerid = (String) eventBusModel.getObject();
                String customerName = (String) eventBusModel.getSecondObject();
                tv_customer_name.setText(customerName);
                break;
            case "selected_sale_order":
                // The order picker puts the order id in object and its display code in
                // secondObject.
                orderid = (String) eventBusModel.getObject();
                String saleOrderCode = (String) eventBusModel.getSecondObject();
                tv_order_code.setText(saleOrderCode);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so late events no longer touch this screen's views.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
