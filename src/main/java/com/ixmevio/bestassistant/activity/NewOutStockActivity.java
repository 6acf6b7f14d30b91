/*
 * Collects the fields of a new outbound stock order, asks the user to confirm, and posts them to
 * createoutstockorder/. The outbound type chosen in the spinner decides which order picker opens.
 * The order pickers and the member picker answer through EventBus events, and handleEventBus
 * writes those results into the text views and mainuserid. Registration happens in initView and
 * ends in onDestroy, so results arrive only while the screen exists. A successful save closes the
 * screen and posts a refresh event for the outbound order list.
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
import java.util.Map;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新建出库单
 */
public class NewOutStockActivity extends BaseActivity {

    /**
     * The binding class assigns these views from the layout by id. They are null before binding
     * and again after unbind.
     */
    @BindView(R.id.nice_spinner_outstock_type)
    NiceSpinner nice_spinner_outstock_type;
    @BindView(R.id.tv_order_code)
    TextView tv_order_code;
    @BindView(R.id.tv_out_date)
    TextView tv_out_date;
    @BindView(R.id.tv_main_user)
    TextView tv_main_user;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_remarks)
    EditText et_remarks;

    /**
     * Outbound type code, sent as outstocktype. "-1" means nothing has been picked, and it blocks
     * both saving and opening an order picker. "0" is sales outbound and "1" is purchase-return
     * outbound.
     */
    private String type="-1";
    /**
     * Id of the responsible member. Only the selected_member event fills it, and while it is empty
     * the form cannot be saved.
     */
    private String mainuserid="";

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_new_out_stock;
    }

    @Override
    protected void initView() {
        setMyTitle("新建出库单");
        // This pairs with the unregister in onDestroy. Without it, the results from the picker
        // screens would never reach handleEventBus.
        EventBus.getDefault().register(this);
        getMyTitleBarView()
                .setRightText("保存",  -1, 14, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks run in this order: type, order code, date, responsible member.
                        // The first one missing shows a toast and stops the save. Receiver name,
                        // address, phone and remarks may be empty.
                        if("-1".equals(type)){
                            showToast("请选择出库类型");
                            return;
                        }
                        // The order code is read from the displayed text. That text holds the code
                        // taken from the picker event's second object, not an order id.
                        String ordercode=tv_order_code.getText().toString().trim();
                        if(TextUtils.isEmpty(ordercode)){
                            showToast("请选择订单编号");
                            return;
                        }
                        // This is the date the picker wrote into tv_out_date. It is sent under the
                        // key outstocktime, even though the local name says instocktime.
                        String instocktime=tv_out_date.getText().toString().trim();
                        if(TextUtils.isEmpty(instocktime)){
                            showToast("请选择出库日期");
                            return;
                        }
                        if(TextUtils.isEmpty(mainuserid)){
                            showToast("请选择负责人");
                            return;
                        }
                        String receivedname=et_name.getText().toString().trim();
                        String receivedaddress=et_address.getText().toString().trim();
                        String receivedphone=et_phone.getText().toString().trim();
                        String remarks=et_remarks.getText().toString().trim();

                        // All values are read before the dialog opens, so the request sends what
                        // the form held when Save was tapped.
                        new AlertDialog(NewOutStockActivity.this).builder()
                                .setTitle("提示")
                                .setMsg("是否确认创建该出库单?")
                                .setNegativeButton("否", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                })
                                .setPositiveButton("是", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Only the "是" button sends the request. The "否" handler
                                        // does nothing.
                                        requestOutOrder(ordercode,instocktime,remarks,receivedname,receivedphone,receivedaddress);
                                    }
                                }).show();
                    }
                });

        nice_spinner_outstock_type.setBackground(null);
        // Index 0 is a prompt entry. The listener maps positions 0, 1 and 2 to the type codes
        // "-1", "0" and "1".
        LinkedList<String> dataset = new LinkedList<>(Arrays.asList("请选择出库类型","销售出库", "采购退货出库"));
        nice_spinner_outstock_type.attachDataSource(dataset);
        nice_spinner_outstock_type.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int pos, long id) {
                // The old type is kept so that a real change clears the chosen order code, which
                // stops an order picked under one type from staying under the other. Picking the
                // same entry again keeps the code.
                String oldType = type;
                switch (pos) {
                    case 0:
                        type="-1";
                        break;
                    case 1:
                        type="0";
                        break;
                    case 2:
                        type="1";
                        break;
                    default:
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

    @OnClick({R.id.ll_out_date, R.id.ll_order, R.id.ll_main_person})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_out_date:
                // An empty string is passed as the starting date. The picker returns the chosen
                // date as a String in the clicked view's tag.
                CommentUtil.showDatePickerView(this, "", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String data = (String) v.getTag();
                        tv_out_date.setText(data);
                    }
                });
                break;
            case R.id.ll_order:
                // No order picker can open until a type is chosen, because the type decides which
                // picker applies.
                if("-1".equals(type)){
                    showToast("请选择出库类型");
                    return;
                }
                // 采购退货出库：选择采购订单
                if("1".equals(type)){
                    // The chosen purchase order comes back later as a selected_purchase_order
                    // event, not as an activity result.
                    Intent intent =new Intent(NewOutStockActivity.this, SelectedPurchaseOrderActivity.class);
                    intent.putExtra("orderstatues","2");
                    startActivity(intent);
                }else if("0".equals(type)){
                    // 销售出库：选择销售订单
                    Intent intent =new Intent(NewOutStockActivity.this, SelectedSellOrderActivity.class);
                    intent.putExtra("orderstatues","1");
                    startActivity(intent);
                }

                break;
            case R.id.ll_main_person:
                // The chosen member comes back as a selected_member event and fills mainuserid.
                startActivity(SelectedMemberlistActivity.class);
                break;
            default:
                break;
        }
    }


    /**
     * 创建出库订单
     * @param ordercode
     * @param instocktime
     * @param remarks
     * @param receivedname
     * @param receivedphone
     * @param receivedaddress
     */
    private void requestOutOrder(String ordercode, String instocktime, String remarks, String receivedname, String receivedphone, String receivedaddress) {
        // Every key is put even when its value is empty, so optional fields are sent as empty
        // strings.
        Map<String,String> params=new HashMap<>();
        params.put("outstocktype",type);//出库类型 0：销售出库 1：采购退货出库
        params.put("ordercode",ordercode);//订单编号
        params.put("outstocktime",instocktime);//出库日期
        params.put("remarks",remarks);//备注
        params.put("mainuserid",mainuserid);//负责人ID
        params.put("receivedname",receivedname);//收货人
        params.put("receivedphone",receivedphone);//收获手机
        params.put("receivedaddress",receivedaddress);//收获地址

        HttpUtils.POST("createoutstockorder/", params,
                new Callback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFailed(Throwable throwable) {

                    }

                    @Override
                    public void onSucceed(String json,String code,Object data) {
                        // The screen is closed first and the list refresh is posted after it; a
                        // failure or other status leaves the screen open and shows a message.
                        removeActivity(NewOutStockActivity.this);
                        EventBus.getDefault().post(new EventBusModel("refresh_outstock_order_list"));
                    }

                    @Override
                    public void onOtherStatus(String json,String code) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }


    /**
     * 数据回调
     * @param model
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(EventBusModel model){
        // Codes not listed here are ignored.
        switch(model.getCode()){
            case "selected_member":
                // The member id from getObject is sent as mainuserid, and the text view shows the
                // name from getThirdObject.
                mainuserid= (String) model.getObject();
                String mainuserheadpic= (String) model.getSecondObject();
                String mainusername= (String) model.getThirdObject();
                tv_main_user.setText(mainusername);
                break;
            // Both order events put the code from getSecondObject into tv_order_code. The save
            // handler later sends that text as ordercode.
            case "selected_purchase_order":
                String ordercode1= (String) model.getSecondObject();
                tv_order_code.setText(ordercode1);
                break;
            case "selected_sale_order":
                String ordercode2= (String) model.getSecondObject();
                tv_order_code.setText(ordercode2);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops further events from reaching the activity
        // while it is torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
