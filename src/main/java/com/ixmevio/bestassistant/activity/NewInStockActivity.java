/*
 * Builds and sends a new inbound-stock order from a form: a spinner picks the inbound type, a row
 * opens an order picker whose screen depends on that type, a date picker fills the date, and a
 * member picker fills the responsible person. Picks made on other screens come back as EventBus
 * events, which handleEventBus turns into label text and the mainuserid field. For that reason the
 * activity registers with EventBus in initView and unregisters in onDestroy. The `type` field is
 * shared by the spinner, the order row and the request. It stays "-1" until a real type is chosen.
 * Saving checks the fields and asks for confirmation before it posts createinstockorder/. On
 * success it closes the screen and posts a refresh_instock_order_list event.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.utils.CommentUtil;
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
 * 新建入库单
 */
public class NewInStockActivity extends BaseActivity {
    @BindView(R.id.nice_spinner_instock_type)       //请选择入库类型
    NiceSpinner nice_spinner_instock_type;

    @BindView(R.id.tv_order_code)       //订单编号
    TextView tv_order_code;

    @BindView(R.id.tv_main_user)                //负责人
    TextView tv_main_user;

    @BindView(R.id.tv_in_date)
    TextView tv_in_date;

    @BindView(R.id.et_remarks)
    EditText et_remarks;


    /**
     * Holds the value sent as instocktype. Spinner positions 0, 1 and 2 map to "-1", "0" and "1",
     * and "-1" blocks both saving and opening the order picker.
     */
    private String type = "-1";                     //入库类型（-1=请选择入库类型，0=采购入库，1=售后入库）
    /**
     * Stays empty until a selected_member event sets it, and the save button refuses to go on
     * while it is empty.
     */
    private String mainuserid = "";


    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_new_in_stock;
    }

    @Override
    protected void initView() {
        setMyTitle("新建入库单");
        // Registering here, before any picker can be opened, makes sure selection events are
        // received; onDestroy undoes it.
        EventBus.getDefault().register(this);
        // The save button checks the fields in a fixed order: type, order code, date, then
        // responsible person. It shows the toast for the first one that fails and stops there.
        // Remarks are optional and may be sent empty.
        getMyTitleBarView().setRightText("保存", -1, 14, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("-1".equals(type)){
                    showToast("请选择入库类型");
                    return;
                }
                // Trimming makes a label that holds only whitespace count as empty.
                final String ordercode = tv_order_code.getText().toString().trim();
                if (TextUtils.isEmpty(ordercode)){
                    showToast("请选择订单编号");
                    return;
                }
                final String instocktime = tv_in_date.getText().toString().trim();
                if (TextUtils.isEmpty(instocktime)){
                    showToast("请选择入库日期");
                    return;
                }
                if (TextUtils.isEmpty(mainuserid)){
                    showToast("请选择负责人");
                    return;
                }
                // The values are read and made final here so that the confirm listener sends
                // exactly what was checked.
                final String remarks = et_remarks.getText().toString().trim();
                new AlertDialog(NewInStockActivity.this).builder()
                        .setTitle("提示")
                        .setMsg("是否确认创建该入库单?")
                        .setNegativeButton("否", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        })
                        .setPositiveButton("是", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The request is sent only when the user taps "是"; the "否" handler
                                // is empty, so the dialog just closes.
                                requestInOrder(ordercode, instocktime, remarks);
                            }
                        })
                        .show();
            }
        });

        nice_spinner_instock_type.setBackground(null);
//采购入库、售后入库
        List<String> dataset = new LinkedList<>(Arrays.asList("请选择入库类型", "采购入库", "售后入库"));
        nice_spinner_instock_type.attachDataSource(dataset);
        nice_spinner_instock_type.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                // The old type is kept so the order code is cleared only when the type really
                // changes. For example, going from position 1 ("0") to position 2 ("1") empties
                // the label, because an order picked for one type is not kept for the other.
                // Picking the same position again keeps it.
                String oldType = type;
                switch (position){
                    case 0:
                        type = "-1";
                        break;
                    case 1:
                        type = "0";                 //采购入库
                        break;
                    case 2:
                        type = "1";                 //售后入库
                        break;
                }
                if (!oldType.equals(type)){
                    tv_order_code.setText("");
                }
            }
        });
    }

    @Override
    protected void initHttpData() {

    }

    @OnClick({R.id.ll_in_date, R.id.ll_order, R.id.ll_main_person})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_in_date:                   //入库日期
                // The picker callback carries the chosen date as the clicked view's tag string,
                // and that text is what save later reads from tv_in_date.
                CommentUtil.showDatePickerView(this, "", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String tag = (String) v.getTag();
                        tv_in_date.setText(tag);
                    }
                });
                break;
            case R.id.ll_order:                     //选择订单
                // A type is required first because the type decides which order picker opens.
                if ("-1".equals(type)){
                    showToast("请选择入库类型");
                    return;
                }
                if ("0".equals(type)){              //采购入库
                    Intent intent = new Intent(this, SelectedPurchaseOrderActivity.class);
                    // Each picker gets its own orderstatues value: "1" for the purchase picker
                    // here and "2" for the sell-order picker below.
                    intent.putExtra("orderstatues", "1");
                    startActivity(intent);
                }else if ("1".equals(type)){        //售后入库
                    Intent intent = new Intent(this, SelectedSellOrderActivity.class);
                    intent.putExtra("orderstatues", "2");
                    startActivity(intent);
                }
                break;
            case R.id.ll_main_person:               //选择负责人
                // Nothing is read back here; the chosen member arrives later as a selected_member
                // event.
                startActivity(SelectedMemberlistActivity.class);
                break;
        }
    }

    /**
     * `type` and `mainuserid` are read from the fields when the request is sent, while the other
     * values come from the checked snapshot passed in.
     */
    private void requestInOrder(final String ordercode, String instocktime, String remarks) {
        Map<String, String> map = new HashMap<>();
        map.put("instocktype", type);
        map.put("ordercode", ordercode);
        map.put("instocktime", instocktime);
        map.put("remarks", remarks);
        map.put("mainuserid", mainuserid);
        HttpUtils.POST("createinstockorder/", map, new Callback<Object>() {
            @Override
            public void onSucceed(String json, String code, Object data) {
                // The activity is removed first and then the refresh event is posted, so any list
                // listening for that code can reload with the new order.
                removeActivity(NewInStockActivity.this);
                EventBus.getDefault().post(new EventBusModel("refresh_instock_order_list"));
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

            @Override
            public void onStart() {

            }
        });
    }

    /**
     * Runs on the main thread, so the labels can be set directly. Both order events put their
     * second object into the order-code label, and unknown codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(EventBusModel eventBusModel) {
        String code = eventBusModel.getCode();
        switch (code){
            case "selected_purchase_order":
                String codeString = (String) eventBusModel.getSecondObject();
                tv_order_code.setText(codeString);
                break;
            case "selected_sale_order":
                String ordercode = (String) eventBusModel.getSecondObject();
                tv_order_code.setText(ordercode);
                break;
            case "selected_member":
                // The id is kept for the request and the label shows the name; the head picture
                // is read and not used.
                mainuserid = (String) eventBusModel.getObject();
                String headpic = (String)eventBusModel.getSecondObject();
                String realname = (String)eventBusModel.getThirdObject();
                tv_main_user.setText(realname);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching the activity while it is
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
