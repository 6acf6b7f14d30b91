/*
 * Shows one outbound order's details, fetched with the outstockid from the launching intent, plus
 * its commodity lines in a list. requestOrderDesc posts the id, fills each TextView from the
 * response, using "--" for blank optional fields, and hands the commodity list to the adapter. It
 * also keeps the response in dataBean, which onViewClicked later reads to open the supplier or
 * customer detail screen. Tapping a commodity opens its own detail screen by commodityid.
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
import com.ixmevio.bestassistant.adapter.recyclerview.OutStockOrderCommodityAdapter;
import com.ixmevio.bestassistant.model.OutStockOrderDescModel;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OutStockOrderDescActivity extends BaseActivity {


    @BindView(R.id.tv_order_code)
    TextView tv_order_code;
    @BindView(R.id.tv_outstock_type)
    TextView tv_outstock_type;
    @BindView(R.id.tv_outstock_date)
    TextView tv_outstock_date;
    @BindView(R.id.tv_receivedname)
    TextView tv_receivedname;
    @BindView(R.id.tv_receivedphone)
    TextView tv_receivedphone;
    @BindView(R.id.tv_receivedaddress)
    TextView tv_receivedaddress;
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


    private OutStockOrderCommodityAdapter outStockOrderCommodityAdapter;
    /**
     * Null until the first successful response, which is why the click handler checks it before
     * reading type or serviceid.
     */
    private OutStockOrderDescModel.DataBean dataBean;


    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_outstock_order_desc;
    }

    @Override
    protected void initView() {
        setMyTitle("出库单详情");
        Intent intent = getIntent();
        // The list is set up before the request because the response handler writes into its
        // adapter; a missing "outstockid" extra reads as null and that null is what gets posted.
        if (intent!=null){
            initRecyclerview();
            requestOrderDesc(intent.getStringExtra("outstockid"));
        }
    }

    private void initRecyclerview() {
        LinearLayoutManager linearLayoutman = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutman);
        outStockOrderCommodityAdapter = new OutStockOrderCommodityAdapter();
        recyclerview.setAdapter(outStockOrderCommodityAdapter);

        //商品点击事件
        outStockOrderCommodityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the commodity rows last set from the response.
                OutStockOrderDescModel.DataBean.CommoditylistBean item = outStockOrderCommodityAdapter.getData().get(position);
                Intent intent = new Intent(OutStockOrderDescActivity.this, CommodityDescActivity.class);
                intent.putExtra("commodityid", item.getCommodityid());
                startActivity(intent);
            }
        });

    }


    @Override
    protected void initHttpData() {

    }


    /**
     * 请求出库单详情
     */
    private void requestOrderDesc(String outstockid) {
        Map<String, String> map = new HashMap<>();
        map.put("outstockid", outstockid);
        HttpUtils.POST("outstockorderdesc/", map, OutStockOrderDescModel.class, new Callback<OutStockOrderDescModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, OutStockOrderDescModel data) {
                // Stored in the field as well as used here, so later clicks can read the party
                // type and id.
                dataBean = data.getData();
                //订单编号
                String ordercode = dataBean.getOrdercode();
                tv_order_code.setText(ordercode);
                //出库类型
                String typename = dataBean.getTypename();
                tv_outstock_type.setText(typename);
                //出库时间
                String outstocktime = dataBean.getOutstocktime();
                tv_outstock_date.setText(outstocktime);
                //收货人
                String receivedname = dataBean.getReceivedname();
                // TextUtils.isEmpty is true for both null and "", so either shows "--"; order
                // code, type, time, status and main user are set without this fallback.
                if (!TextUtils.isEmpty(receivedname)){
                    tv_receivedname.setText(receivedname);
                }else {
                    tv_receivedname.setText("--");
                }
                //收货人电话
                String receivedphone = dataBean.getReceivedphone();
                if (!TextUtils.isEmpty(receivedphone)){
                    tv_receivedphone.setText(receivedphone);
                }else {
                    tv_receivedphone.setText("--");
                }
                //收货地址
                String receivedaddress = dataBean.getReceivedaddress();
                if (!TextUtils.isEmpty(receivedaddress)){
                    tv_receivedaddress.setText(receivedaddress);
                }else {
                    tv_receivedaddress.setText("--");
                }
                //出库状态
                String statusname = dataBean.getStatusname();
                tv_order_status.setText(statusname);
                //备注
                String remarks = dataBean.getRemarks();
                if (!TextUtils.isEmpty(remarks)){
                    tv_remarks.setText(remarks);
                }else {
                    tv_remarks.setText("--");
                }

                //主负责人
                String mainusername = dataBean.getMainusername();
                tv_mainusername.setText(mainusername);
                //审核人
                String checkusername = dataBean.getCheckusername();
                if (!TextUtils.isEmpty(checkusername)){
                    tv_check_person.setText(checkusername);
                }else {
                    tv_check_person.setText("--");
                }
                //新建人
                String createusername = dataBean.getCreateusername();
                if (!TextUtils.isEmpty(createusername)){
                    tv_create_person.setText(createusername);
                }else {
                    tv_create_person.setText("--");
                }
                //出货方
                String servicename = dataBean.getServicename();
                // After this field, type "0" labels the party 客户 and any other value, including
                // null, labels it 供应商; calling equals on the constant keeps a null type from
                // throwing.
                if (!TextUtils.isEmpty(servicename)){
                    tv_servicename.setText(servicename);
                }else {
                    tv_servicename.setText("--");
                }
                //出货方类型 0客户 1供应商
                if ("0".equals(dataBean.getType())){
                    //客户
                    tv_service.setText("客户");
                }else {
                    //供应商
                    tv_service.setText("供应商");
                }
                //商品列表
                List<OutStockOrderDescModel.DataBean.CommoditylistBean> commoditylist = dataBean.getCommoditylist();
                // setNewData replaces whatever rows the adapter held with this order's commodity
                // lines.
                outStockOrderCommodityAdapter.setNewData(commoditylist);
            }

            // Failures and non-success statuses leave the views as laid out and dataBean
            // unchanged.
            @Override
            public void onFailed(Throwable throwable) {

            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Type "1" opens the supplier screen with "supplierid", and any other type opens the customer
     * screen with "customerid", both carrying serviceid; taps before a response arrives do
     * nothing.
     */
    @OnClick({R.id.ll_customer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_customer://出货方
                if (dataBean!=null){
                    //判断类型
                    if ("1".equals(dataBean.getType())){
                        //供应商
                        Intent intent1 = new Intent(this, SupplierDescActivity.class);
                        intent1.putExtra("supplierid", dataBean.getServiceid());
                        startActivity(intent1);

                    }else {
                        //客户
                        Intent intent2 = new Intent(this, CustomerDescActivity.class);
                        intent2.putExtra("customerid", dataBean.getServiceid());
                        startActivity(intent2);
                    }
                }
                break;
        }
    }
}
