/*
 * Shows the detail of one stock-in order whose id arrives in the "instockid" extra. The detail is
 * fetched from instockorderdesc/. On success the header text views are filled, with "--" standing
 * in for empty remarks, checker, creator or counterparty names, and the commodity list goes to the
 * adapter. The fetched data is kept in dataBean for the ll_customer click. That click opens
 * supplier or customer details depending on the order type and does nothing before the response
 * arrives. Tapping a commodity row opens its detail screen.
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
import com.ixmevio.bestassistant.adapter.recyclerview.InStockOrderCommodityAdapter;
import com.ixmevio.bestassistant.model.InStockOrderDescModel;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InStockOrderDescActivity extends BaseActivity {
    @BindView(R.id.tv_order_code)
    TextView tv_order_code;
    @BindView(R.id.tv_instock_type)
    TextView tv_instock_type;
    @BindView(R.id.tv_instock_date)
    TextView tv_instock_date;
    @BindView(R.id.tv_mainusername)
    TextView tv_mainusername;
    @BindView(R.id.tv_order_status)
    TextView tv_order_status;
    @BindView(R.id.tv_remarks)
    TextView tv_remarks;
    @BindView(R.id.tv_check_person)
    TextView tv_check_person;
    @BindView(R.id.tv_create_person)
    TextView tv_create_person;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.tv_servicename)
    TextView tv_servicename;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private InStockOrderCommodityAdapter inStockOrderCommodityAdapter;
    /**
     * Null until the detail request succeeds; onViewClicked checks it before navigating.
     */
    private InStockOrderDescModel.DataBean dataBean;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_instock_order_desc;
    }

    @Override
    protected void initView() {
        setMyTitle("入库单详情");
        Intent intent = getIntent();
        // The adapter and request are set up only when an intent is present. The id is passed on
        // as read, including null when the extra is absent.
        if (intent != null) {
            initRecyclerview();
            String instockid = intent.getStringExtra("instockid");
            requestOrderDesc(instockid);
        }
    }

    private void initRecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        inStockOrderCommodityAdapter = new InStockOrderCommodityAdapter();
        recyclerview.setAdapter(inStockOrderCommodityAdapter);
        inStockOrderCommodityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each row is a commodity of this order; its commodityid is handed to the
                // commodity detail screen.
                InStockOrderDescModel.DataBean.CommoditylistBean item = (InStockOrderDescModel.DataBean.CommoditylistBean) adapter.getData().get(position);
                Intent intent = new Intent(InStockOrderDescActivity.this, CommodityDescActivity.class);
                intent.putExtra("commodityid", item.getCommodityid());
                startActivity(intent);
            }
        });
    }

    private void requestOrderDesc(String instockId) {
        Map<String, String> params = new HashMap<>();
        params.put("instockid", instockId);

        HttpUtils.POST("instockorderdesc/", params, InStockOrderDescModel.class, new Callback<InStockOrderDescModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, InStockOrderDescModel result) {
                dataBean = result.getData();
                String orderCode = dataBean.getOrdercode();
                tv_order_code.setText(orderCode);
                String typeName = dataBean.getTypename();
                tv_instock_type.setText(typeName);
                String instockTime = dataBean.getInstocktime();
                tv_instock_date.setText(instockTime);
                String orderStatus = dataBean.getStatusname();
                tv_order_status.setText(orderStatus);
                String remarks = dataBean.getRemarks();
                // TextUtils.isEmpty treats null and "" alike, so either shows "--".
                if (!TextUtils.isEmpty(remarks)) {
                    tv_remarks.setText(remarks);
                } else {
                    tv_remarks.setText("--");
                }
                String mainUserName = dataBean.getMainusername();
                tv_mainusername.setText(mainUserName);
                String checkUserName = dataBean.getCheckusername();
                if (!TextUtils.isEmpty(checkUserName)) {
                    tv_check_person.setText(checkUserName);
                } else {
                    tv_check_person.setText("--");
                }
                String createUserName = dataBean.getCreateusername();
                if (!TextUtils.isEmpty(createUserName)) {
                    tv_create_person.setText(createUserName);
                } else {
                    tv_create_person.setText("--");
                }
                String serviceName = dataBean.getServicename();
                if (!TextUtils.isEmpty(serviceName)) {
                    tv_servicename.setText(serviceName);
                } else {
                    tv_servicename.setText("--");
                }

                // Type "0" is labelled supplier, and any other value, including null, is labelled
                // customer. onViewClicked applies the same test, so the label and the screen it
                // opens always agree.
                if ("0".equals(dataBean.getType())) {
                    //供应商
                    tv_service.setText("供应商");
                } else {//客户
                    tv_service.setText("客户");
                }

                List<InStockOrderDescModel.DataBean.CommoditylistBean> commoditylist = dataBean.getCommoditylist();
                // setNewData replaces whatever the adapter held with this order's commodities.
                inStockOrderCommodityAdapter.setNewData(commoditylist);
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

    @Override
    protected void initHttpData() {

    }

    /**
     * Only ll_customer is bound to this method, and the switch still routes by id.
     */
    @OnClick(R.id.ll_customer)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_customer:
                // Taps before the detail response arrives are ignored.
                if (dataBean != null) {
                    if ("0".equals(dataBean.getType())) {//供应商
                        Intent intent = new Intent(InStockOrderDescActivity.this, SupplierDescActivity.class);
                        intent.putExtra("supplierid", dataBean.getServiceid());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(InStockOrderDescActivity.this, CustomerDescActivity.class);
                        intent.putExtra("customerid", dataBean.getServiceid());
                        startActivity(intent);
                    }
                }
                break;
        }
    }
}
