/*
 * Shows one sales order's detail. It reads the order id from the launching intent, posts it to
 * saleorderdesc, and fills the header fields and commodity list from the response. The response
 * data is kept so the customer row can open that customer, and tapping a commodity opens its
 * detail by commodity id. Nothing loads when the intent is null, and failed or non-success
 * responses leave the fields empty.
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
import com.ixmevio.bestassistant.adapter.recyclerview.SaleOrderCommodityAdapter;
import com.ixmevio.bestassistant.model.SaleOrderDescModel;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SellOrderDescActivity extends BaseActivity {

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_sell_order_desc;
    }

    @Override
    protected void initHttpData() {

    }

    /**
     * Null until the detail response arrives; onViewClicked checks it before reading the customer
     * id.
     */
    private SaleOrderDescModel.DataBean dataBean;
    @BindView(R.id.tv_order_amount)
    TextView tv_order_amount;
    @BindView(R.id.tv_order_code)
    TextView tv_order_code;
    @BindView(R.id.tv_order_date)
    TextView tv_order_date;
    @BindView(R.id.tv_order_status)
    TextView tv_order_status;
    @BindView(R.id.tv_remarks)
    TextView tv_remarks;
    @BindView(R.id.tv_belong_person)
    TextView tv_belong_person;
    @BindView(R.id.tv_check_person)
    TextView tv_check_person;
    @BindView(R.id.tv_create_person)
    TextView tv_create_person;
    @BindView(R.id.tv_customer_name)
    TextView tv_customer_name;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private SaleOrderCommodityAdapter saleOrderCommodityAdapter;


    @Override
    protected void initView() {
        setMyTitle("订单详情");
        Intent intent = getIntent();
        // The recycler is set up before the request so the adapter exists when the response fills
        // it.
        if(intent!=null){
            initRecyclerview();
            String orderid = intent.getStringExtra("orderid");
            requestOrderDesc(orderid);
        }
    }

    private void initRecyclerview(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        saleOrderCommodityAdapter = new SaleOrderCommodityAdapter();
        recyclerview.setAdapter(saleOrderCommodityAdapter);
        saleOrderCommodityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped commodity is read from the adapter's data at the given position, and
                // its id is passed on.
                SaleOrderDescModel.DataBean.SaleCommoditylistBean saleCommoditylistBean = (SaleOrderDescModel.DataBean.SaleCommoditylistBean) adapter
                        .getData().get(position);
                Intent intent = new Intent(SellOrderDescActivity.this, CommodityDescActivity.class);
                intent.putExtra("commodityid", saleCommoditylistBean.getCommodityid());
                startActivity(intent);
            }
        });
    }

    private void requestOrderDesc(String orderid){
        Map<String,String> map = new HashMap<>();
        map.put("orderid",orderid);
        HttpUtils.POST("saleorderdesc/", map, SaleOrderDescModel.class, new Callback<SaleOrderDescModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, SaleOrderDescModel model) {
                // Stored on the activity, not only used here, because the customer row reads it
                // later.
                dataBean = model.getData();
                String amount = dataBean.getAmount();
                // The amount string is shown with the yuan sign 元 appended, e.g. "1200" becomes
                // "1200元".
                tv_order_amount.setText(amount+"元");
                String ordercode = dataBean.getOrdercode();
                tv_order_code.setText(ordercode);
                String saletime = dataBean.getSaletime();
                tv_order_date.setText(saletime);
                String statusname = dataBean.getStatusname();
                tv_order_status.setText(statusname);
                // Remarks, checker, creator and customer name fall back to "--" when null or
                // empty; code, date, status and owner are set as received.
                String remarks = dataBean.getRemarks();
                if(!TextUtils.isEmpty(remarks)){
                    tv_remarks.setText(remarks);
                }else{
                    tv_remarks.setText("--");
                }
                String belongusername = dataBean.getBelongusername();
                tv_belong_person.setText(belongusername);
                String checkusername = dataBean.getCheckusername();
                if(!TextUtils.isEmpty(checkusername)){
                    tv_check_person.setText(checkusername);
                }else{
                    tv_check_person.setText("--");
                }
                String createusername = dataBean.getCreateusername();
                if(!TextUtils.isEmpty(createusername)){
                    tv_create_person.setText(createusername);
                }else{
                    tv_create_person.setText("--");
                }
                String customername = dataBean.getCustomername();
                if(!TextUtils.isEmpty(customername)){
                    tv_customer_name.setText(customername);
                }else{
                    tv_customer_name.setText("--");
                }
                List<SaleOrderDescModel.DataBean.SaleCommoditylistBean> saleCommoditylist = dataBean.getSaleCommoditylist();
                // setNewData replaces any earlier commodity rows with this order's list.
                saleOrderCommodityAdapter.setNewData(saleCommoditylist);
            }

            // Non-success statuses and failures are ignored, so the fields keep their layout
            // defaults.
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

    @OnClick({R.id.ll_customer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_customer:
                // A tap before the detail has loaded does nothing, since the customer id comes
                // from the response.
                if(dataBean==null){
                    return;
                }
                Intent intent = new Intent(SellOrderDescActivity.this, CustomerDescActivity.class);
                intent.putExtra("customerid", dataBean.getCustomerid());
                startActivity(intent);
                break;
        }
    }
}
