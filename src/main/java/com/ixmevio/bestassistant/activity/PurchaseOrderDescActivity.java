/*
 * Shows one purchase order's details, loaded from "purchaseorderdesc/" with the "orderid" extra
 * the list screen passes. On success the handler fills the text views, keeps the response data in
 * dataBean and hands the commodity list to the adapter. Tapping a commodity opens
 * CommodityDescActivity with its commodityid. Tapping ll_customer opens SupplierDescActivity with
 * the supplier id, but only once dataBean has been loaded.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.adapter.recyclerview.PurchaseOrderCommodityAdapter;
import com.ixmevio.bestassistant.model.PurchaseOrderDescModel;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PurchaseOrderDescActivity extends BaseActivity {
    @BindView(R.id.tv_order_amount)
    TextView tv_order_amount;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_order_code)
    TextView tv_order_code;
    @BindView(R.id.tv_purchase_date)
    TextView tv_purchase_date;
    @BindView(R.id.tv_pre_date)
    TextView tv_pre_date;
    @BindView(R.id.tv_order_status)
    TextView tv_order_status;
    @BindView(R.id.tv_remarks)
    TextView tv_remarks;
    @BindView(R.id.tv_purchase_person)
    TextView tv_purchase_person;
    @BindView(R.id.tv_check_person)
    TextView tv_check_person;
    @BindView(R.id.tv_create_person)
    TextView tv_create_person;
    @BindView(R.id.tv_supply_name)
    TextView tv_supply_name;

    private PurchaseOrderCommodityAdapter purchaseOrderCommodityAdapter;
    /**
     * Null until the detail response arrives; onViewClicked reads supplierid from it and does
     * nothing while it is null.
     */
    private PurchaseOrderDescModel.DataBean dataBean;

    @Override
    protected void initView() {
        setMyTitle("采购详情");
        final Intent intent = getIntent();
        // The adapter is created before the request because the success handler writes into it;
        // with no intent nothing is set up or loaded.
        if (intent != null) {
            initRecyclerview();
            // Passed to the request as it is; getStringExtra gives null when the extra is absent.
            String orderid = intent.getStringExtra("orderid");
            requestOrderDesc(orderid);
        }
    }

    @Override
    protected void initHttpData() {

    }

    private void initRecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        purchaseOrderCommodityAdapter = new PurchaseOrderCommodityAdapter();
        recyclerview.setAdapter(purchaseOrderCommodityAdapter);
        purchaseOrderCommodityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter holds the commodity beans set by setNewData in requestOrderDesc,
                // which is why this cast matches.
                List<PurchaseOrderDescModel.DataBean.PurchaseCommoditylistBean> purchaseCommoditylist = (List<PurchaseOrderDescModel.DataBean.PurchaseCommoditylistBean>) adapter.getData();
                PurchaseOrderDescModel.DataBean.PurchaseCommoditylistBean purchaseCommoditylistBean = purchaseCommoditylist.get(position);
                Intent intent = new Intent(PurchaseOrderDescActivity.this, CommodityDescActivity.class);
                intent.putExtra("commodityid", purchaseCommoditylistBean.getCommodityid());
                startActivity(intent);
            }
        });
    }

    private void requestOrderDesc(String orderid) {
        Map<String, String> param = new HashMap<>();
        param.put("orderid", orderid);
        HttpUtils.POST("purchaseorderdesc/", param, PurchaseOrderDescModel.class, new Callback<PurchaseOrderDescModel>() {

            @Override
            public void onSucceed(String json, String code, PurchaseOrderDescModel data) {
                // Kept in a field so a later tap on ll_customer can read the supplier id.
                dataBean = data.getData();
                //采购金额
                String amount = dataBean.getAmount();
                // Shown with a "元" suffix, e.g. "120.50" becomes "120.50元".
                tv_order_amount.setText(amount + "元");
                //采购单号
                String ordercode = dataBean.getOrdercode();
                tv_order_code.setText(ordercode);
                //采购日期
                String saletime = dataBean.getSaletime();
                tv_purchase_date.setText(saletime);
                //预计到货时间
                String predeliverdate = dataBean.getPredeliverdate();
                tv_pre_date.setText(predeliverdate);
                //采购状态
                String statusname = dataBean.getStatusname();
                tv_order_status.setText(statusname);
                //备注
                String remarks = dataBean.getRemarks();
                // Optional fields (remarks, checker, creator, supplier) show "--" when null or
                // empty; order code, dates, status and purchase person are shown as received.
                if (!TextUtils.isEmpty(remarks)) {
                    tv_remarks.setText(remarks);
                } else {
                    tv_remarks.setText("--");
                }
                //业务员
                String purchaseusername = dataBean.getPurchaseusername();
                tv_purchase_person.setText(purchaseusername);
                //审核人员
                String checkusername = dataBean.getCheckusername();
                if (!TextUtils.isEmpty(checkusername)) {
                    tv_check_person.setText(checkusername);
                } else {
                    tv_check_person.setText("--");
                }
                //创建人
                String createusername = dataBean.getCreateusername();
                if (!TextUtils.isEmpty(createusername)) {
                    tv_create_person.setText(createusername);
                } else {
                    tv_create_person.setText("--");
                }
                //供应商名称
                String suppliername = dataBean.getSuppliername();
                if (!TextUtils.isEmpty(suppliername)) {
                    tv_supply_name.setText(suppliername);
                } else {
                    tv_supply_name.setText("--");
                }
                List<PurchaseOrderDescModel.DataBean.PurchaseCommoditylistBean> purchaseCommoditylist = dataBean.getPurchaseCommoditylist();
                // setNewData replaces any rows the adapter held with this order's commodities.
                purchaseOrderCommodityAdapter.setNewData(purchaseCommoditylist);
            }

            // Non-success statuses and failures leave the views unfilled and dataBean null, so the
            // supplier tap stays inert.
            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable e) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_purchase_order_desc;
    }

    @OnClick({R.id.ll_customer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_customer:
                if (dataBean != null) {
                    Intent intent = new Intent(this, SupplierDescActivity.class);
                    intent.putExtra("supplierid", dataBean.getSupplierid());
                    startActivity(intent);
                }
                break;
        }
    }
}
