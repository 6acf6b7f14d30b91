/*
 * Handles creating a purchase order. Row clicks open selection screens or date pickers, and the
 * chosen supplier, goods list and purchaser come back as EventBus events; handleEventBus uses them
 * to fill the labels and id fields. The title bar's save action runs requestCreatePurchaseOrder,
 * which checks each required value in order, shows a toast for the first missing one, and posts
 * the form to the server. On success it broadcasts a refresh event and closes the screen. EventBus
 * registration happens in initView and is undone in onDestroy.
 */
package com.ixmevio.bestassistant.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.model.PurchaseCommodityModel;
import com.ixmevio.bestassistant.model.SaleCommodityModel;
import com.ixmevio.bestassistant.utils.CommentUtil;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewPurchaseActivity extends BaseActivity {

    @BindView(R.id.tv_supplier_name)
    TextView tv_supplier_name;
    @BindView(R.id.tv_commodity_name)
    TextView tv_commodity_name;
    @BindView(R.id.et_order_amount)
    EditText et_order_amount;
    @BindView(R.id.tv_order_date)
    TextView tv_order_date;
    @BindView(R.id.tv_pre_date)
    TextView tv_pre_date;
    @BindView(R.id.tv_purchaseuser)
    TextView tv_purchaseuser;
    @BindView(R.id.et_remarks)
    EditText et_remarks;

    /**
     * These three values are set only by selection events; an empty value means nothing has been
     * chosen yet, and the save check treats it as missing.
     */
    private String supplierid = "";
    /**
     * After handleEventBus converts it, this holds a JSON array of PurchaseCommodityModel items,
     * not the list as the selection screen sent it.
     */
    private String commoditylist = "";
    private String purchaseuserid = "";

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_new_purchase;
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void initView() {
        setMyTitle("新建采购");
        // Registered before any selection screen can be opened, so that screen's events reach this
        // instance.
        EventBus.getDefault().register(this);
        // Save lives in the title bar; each tap runs the full validation and, if it passes, sends
        // a new request.
        getMyTitleBarView().setRightText("保存", -1, 14, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCreatePurchaseOrder();
            }
        });
    }

    @OnClick({R.id.ll_supplier, R.id.ll_commodity, R.id.ll_order_date, R.id.ll_pre_date, R.id.ll_purchase_person})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_supplier:
                startActivity(SelectedSupplierActivity.class);
                break;
            case R.id.ll_commodity:
                startActivity(SelectedCommoditylistActivity.class);
                break;
            case R.id.ll_order_date:
                // The picked date arrives as the String tag of the view passed to this listener;
                // it is shown as is and later sent as orderdate.
                CommentUtil.showDatePickerView(this, "", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String date = (String) v.getTag();
                        tv_order_date.setText(date);
                    }
                });
                break;
            case R.id.ll_pre_date:
                // Same picker, filling the expected delivery date that is later sent as
                // predeliverdate.
                CommentUtil.showDatePickerView(this, "", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String date = (String) v.getTag();
                        tv_pre_date.setText(date);
                    }
                });
                break;
            case R.id.ll_purchase_person:
                startActivity(SelectedMemberlistActivity.class);
                break;
        }
    }

    /**
     * Runs on the main thread because it writes to views; events whose code matches no case are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(EventBusModel model) {
        switch (model.getCode()) {
            // The object carries the supplier id and the second object carries the display name.
            case "selected_supplier":
                supplierid = (String) model.getObject();
                String supplierName = (String) model.getSecondObject();
                tv_supplier_name.setText(supplierName);
                break;
            // The selection screen delivers a JSON array of SaleCommodityModel. Each entry is
            // copied field by field into a PurchaseCommodityModel, then the list is serialized
            // back into commoditylist. For example, an entry with saleprice 12 and salenum 3 is
            // stored as purchaseprice 12 and purchasenum 3, with the same id, name, unit and
            // remarks.
            case "selected_commodity":
                commoditylist = (String) model.getObject();

                List<SaleCommodityModel> commodityModels = JSONObject.parseArray(commoditylist, SaleCommodityModel.class);
                List<PurchaseCommodityModel> purchaseCommodityModels = new ArrayList<>();
                for (SaleCommodityModel saleCommodityModel : commodityModels) {
                    PurchaseCommodityModel purchaseCommodityModel = new PurchaseCommodityModel();
                    purchaseCommodityModel.setPurchaseprice(saleCommodityModel.getSaleprice());
                    purchaseCommodityModel.setCommodityid(saleCommodityModel.getCommodityid());
                    purchaseCommodityModel.setCommodityname(saleCommodityModel.getCommodityname());
                    purchaseCommodityModel.setPurchasenum(saleCommodityModel.getSalenum());
                    purchaseCommodityModel.setUnit(saleCommodityModel.getUnit());
                    purchaseCommodityModel.setRemarks(saleCommodityModel.getRemarks());
                    purchaseCommodityModels.add(purchaseCommodityModel);
                }
                commoditylist = JSONObject.toJSONString(purchaseCommodityModels);

                String commodityName = (String) model.getSecondObject();
                // The third object is the amount supplied by the selection screen; it replaces
                // whatever was typed, and the cursor moves to its end.
                String amount = (String) model.getThirdObject();
                et_order_amount.setText(amount);
                et_order_amount.setSelection(amount.length());
                tv_commodity_name.setText(commodityName);
                break;
            // The object carries the member id that is sent as purchaseuserid; the label shows the
            // third object.
            case "selected_member":
                purchaseuserid = (String) model.getObject();
                String headpic = (String) model.getSecondObject();
                String personName = (String) model.getThirdObject();
                tv_purchaseuser.setText(personName);
                break;
        }
    }

    /**
     * Checks run in the same order as the form and stop at the first failure, so only one toast
     * appears at a time and nothing is sent until every required value is present. Remarks may be
     * empty.
     */
    private void requestCreatePurchaseOrder() {
        if (TextUtils.isEmpty(supplierid)) {
            showToast("请选择供应商");
            return;
        }

        if (TextUtils.isEmpty(commoditylist)) {
            showToast("请选择商品");
            return;
        }

        String orderamount = et_order_amount.getText().toString().trim();
        if (TextUtils.isEmpty(orderamount)) {
            showToast("请填写订单金额");
            return;
        }

        String orderdate = tv_order_date.getText().toString().trim();
        if (TextUtils.isEmpty(orderdate)) {
            showToast("请选择下单日期");
            return;
        }

        String predeliverdate = tv_pre_date.getText().toString().trim();
        if (TextUtils.isEmpty(predeliverdate)) {
            showToast("请选择预交日期");
            return;
        }

        if (TextUtils.isEmpty(purchaseuserid)) {
            showToast("请选择采购人");
            return;
        }

        String remarks = et_remarks.getText().toString().trim();

        // Keys are the parameter names posted to purchasecreateorder/; every value is a string,
        // and the goods list is sent as JSON text.
        Map<String, String> params = new HashMap<>();
        params.put("supplierid", supplierid);
        params.put("commoditylist", commoditylist);
        params.put("orderamount", orderamount);
        params.put("orderdate", orderdate);
        params.put("predeliverdate", predeliverdate);
        params.put("remarks", remarks);
        params.put("purchaseuserid", purchaseuserid);

        HttpUtils.POST("purchasecreateorder/", params, new Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSucceed(String json, String code, Object data) {
                // Tells subscribers of refresh_purchase_list to reload before this screen closes.
                EventBus.getDefault().post(new EventBusModel("refresh_purchase_list"));
                removeActivity(NewPurchaseActivity.this);
            }

            // Other statuses and failures take no action here, so the screen stays open with its
            // values and save can be tapped again.
            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable throwable) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistering before destruction stops later events from reaching views that no longer
        // exist.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
