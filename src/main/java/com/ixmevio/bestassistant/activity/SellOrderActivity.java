/*
 * Shows a paged list of sales orders from the saleorderlist endpoint, filtered by keyword,
 * customer, order status and a start/end period, and lets the user approve or reject an order or
 * open its detail. Typing, pull-to-refresh, the period dialog, a successful approve or reject, and
 * a "refresh_sale_order_list" event all set currentPage to 0 and call requestOrderlist, so the
 * response replaces the list. Load-more calls it with currentPage unchanged, so the response is
 * appended. currentPage moves forward only when a response brings rows, which makes it the index
 * of the next page to request. The activity registers with EventBus in initView and unregisters in
 * onDestroy.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.adapter.recyclerview.SellOrderAdapter;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.model.SaleOrderModel;
import com.ixmevio.bestassistant.model.UserModel;
import com.ixmevio.bestassistant.utils.CommentUtil;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.ixmevio.commonlib.customview.dialog.AlertDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SellOrderActivity extends BaseActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;

    private SellOrderAdapter sellOrderAdapter;

    /**
     * Current trimmed search text; new input is compared against it so that only a real change
     * triggers a reload.
     */
    private String keywords = "";
    /**
     * Kept as a string because every request parameter goes into a String map.
     */
    private final String PAGE_SIZE = "12";
    /**
     * Zero-based index of the next page to fetch; zero also means the next response replaces the
     * list instead of appending to it. Example: a first reply of 12 rows sets it to 1, load-more
     * then sends pageindex=1, 5 more rows set it to 2, and an empty reply leaves it at 2.
     */
    private int currentPage = 0;
    /**
     * Incremented on every list request; only the response of the latest request is applied.
     */
    private int requestSeq = 0;
    /**
     * Filters taken from the launching intent; getStringExtra returns null when an extra is
     * absent, and that null replaces the empty default.
     */
    private String customerid="";
    private String orderstatues="";
    /**
     * Period bounds chosen in the period dialog; they stay empty until a selection is made and are
     * sent unchanged with each list request.
     */
    private String starttime="";
    private String endtime="";

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_sell_order;
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void initView() {
        setMyTitle("销售订单");
        Intent intent = getIntent();
        // The customer and status filters are read before the first requestOrderlist call at the
        // end of this method, so the first page is already filtered.
        if(intent!=null){
            this.customerid = intent.getStringExtra("customerid");
            this.orderstatues = intent.getStringExtra("orderstatues");
        }
        // Paired with the unregister in onDestroy, so the subscription lasts exactly as long as
        // the activity.
        EventBus.getDefault().register(this);
        UserModel user = SPUtil.getUser();
        // Users whose contract-VIP flag is false get the VIP dialog, but the list is still set up
        // and loaded below.
        if(user!=null&&!user.getData().isContractvip()){//合同VIP
            CommentUtil.showVipDialog(SellOrderActivity.this);
        }
        getMyTitleBarView().setRightText("新建订单", Color.WHITE, 14, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(NewSellOrderActivity.class);
            }
        });
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming means added leading or trailing spaces yield the same keyword; e.g.
                // typing "abc " after "abc" hits the equality check and sends no request.
                String keywords = s.toString().trim();
                if(keywords.equals(SellOrderActivity.this.keywords)){
                    return;
                }
                // A new keyword starts again from page 0, so its response replaces the list
                // instead of appending to it.
                SellOrderActivity.this.currentPage = 0;
                SellOrderActivity.this.keywords = keywords;
                requestOrderlist();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Both helpers must run before the first request so the adapter exists when onSucceed
        // hands it data.
        initRefreshLayout();
        initRecyclerview();
        requestOrderlist();
    }

    private void initRefreshLayout(){
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner closes after 800 ms whether or not the request has returned.
                refreshLayout.finishRefresh(800);
                SellOrderActivity.this.currentPage = 0;
                requestOrderlist();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more leaves currentPage as it is, so the request asks for the page after
                // the last one that brought rows.
                refreshLayout.finishLoadMore(800);
                requestOrderlist();
            }
        });
    }

    private void initRecyclerview(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(linearLayoutManager);
        sellOrderAdapter = new SellOrderAdapter();
        recycler_view.setAdapter(sellOrderAdapter);
        sellOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter's own data list, so position maps directly to
                // the order shown.
                SaleOrderModel.DataBean.SaleOrderlistBean saleOrderlistBean = (SaleOrderModel.DataBean.SaleOrderlistBean) adapter
                        .getData().get(position);
                Intent intent = new Intent(SellOrderActivity.this, SellOrderDescActivity.class);
                intent.putExtra("orderid",saleOrderlistBean.getOrderid());
                startActivity(intent);
            }
        });
        sellOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final SaleOrderModel.DataBean.SaleOrderlistBean saleOrderlistBean = (SaleOrderModel.DataBean.SaleOrderlistBean) adapter
                        .getData().get(position);
                switch (view.getId()){
                    // Approve and reject both ask for confirmation first, then call
                    // requestCheckOrder with "0" for approve and "1" for reject; choosing no only
                    // closes the dialog.
                    case R.id.tv_agree ://同意
                        new AlertDialog(SellOrderActivity.this).builder().setTitle("提示")
                                .setMsg("是否确认该订单?")
                                .setNegativeButton("否", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                }).setPositiveButton("是", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestCheckOrder(saleOrderlistBean.getOrderid(),"0");
                            }
                        }).show();
                        break;
                    case R.id.tv_refuse ://拒绝
                        new AlertDialog(SellOrderActivity.this).builder().setTitle("提示")
                                .setMsg("是否驳回该订单?")
                                .setNegativeButton("否", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                }).setPositiveButton("是", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestCheckOrder(saleOrderlistBean.getOrderid(),"1");
                            }
                        }).show();
                        break;
                }
            }
        });
    }

    /**
     * Puts every filter into one form map and posts it; onSucceed then uses currentPage to decide
     * between replacing and appending.
     */
    private void requestOrderlist(){
        Map<String,String> map = new HashMap<>();
        map.put("keywords",this.keywords);
        map.put("pagesize",PAGE_SIZE);
        map.put("pageindex",currentPage+"");
        map.put("customerid",this.customerid);
        map.put("orderstatues",this.orderstatues);
        map.put("starttime",this.starttime);
        map.put("endtime",this.endtime);
        // Each keystroke can start a request, and nothing cancels earlier ones; only the response
        // of the most recent request is shown.
        final int seq = ++requestSeq;
        HttpUtils.POST("saleorderlist/", map, SaleOrderModel.class, new Callback<SaleOrderModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, SaleOrderModel model) {
                // The check comes before currentPage is touched, so a dropped response also leaves
                // paging unchanged.
                if(seq != requestSeq){
                    return;
                }
                List<SaleOrderModel.DataBean.SaleOrderlistBean> saleOrderlist = model.getData().getSaleOrderlist();
                // On page 0 a non-empty list replaces the adapter data. A null or empty list hides
                // the recycler and shows the no-data view, leaving the old rows in the adapter but
                // hidden.
                if(SellOrderActivity.this.currentPage==0){
                    if(saleOrderlist!=null){
                        if(saleOrderlist.size()>0){
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            sellOrderAdapter.setNewData(saleOrderlist);
                            SellOrderActivity.this.currentPage ++;
                        }else{
                            recycler_view.setVisibility(View.GONE);
                            rl_no_data.setVisibility(View.VISIBLE);
                        }
                    }else{
                        recycler_view.setVisibility(View.GONE);
                        rl_no_data.setVisibility(View.VISIBLE);
                    }
                }else{
                    // On later pages rows are appended and the index advances. A null or empty
                    // list only shows the "no more data" toast and keeps currentPage, so the next
                    // load-more asks for the same page again.
                    if(saleOrderlist!=null){
                        if(saleOrderlist.size()>0){
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            sellOrderAdapter.addData(saleOrderlist);
                            SellOrderActivity.this.currentPage ++;
                        }else{
                            showToast("暂无更多数据");
                        }
                    }else{
                        showToast("暂无更多数据");
                    }
                }
            }

            // Non-success statuses and failures are ignored, so the list keeps its previous
            // content.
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
     * Posts the approve or reject decision for one order; on success the list reloads from page 0
     * so the row shows its new status.
     */
    private void requestCheckOrder(String orderid,String checkstatues){
        Map<String,String> map = new HashMap<>();
        map.put("orderid",orderid);
        map.put("saleorderstatus",checkstatues);
        HttpUtils.POST("checksaleorder/", map, new Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, Object model) {
                SellOrderActivity.this.currentPage = 0;
                requestOrderlist();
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
     * Opens the period picker seeded with the current bounds; the chosen values come back in the
     * clicked view's tag as a HashMap keyed "starttime" and "endtime".
     */
    @OnClick({R.id.ll_time_options})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_time_options:
                CommentUtil.showSelectPeriodDialog(SellOrderActivity.this,starttime,endtime, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String,String> tag = (HashMap<String, String>) v.getTag();
                        SellOrderActivity.this.starttime = tag.get("starttime");
                        SellOrderActivity.this.endtime = tag.get("endtime");
                        // The labels show the new bounds, and the list reloads from page 0 under
                        // them.
                        tv_start_time.setText(starttime);
                        tv_end_time.setText(endtime);
                        SellOrderActivity.this.currentPage = 0;
                        requestOrderlist();
                    }
                });
                break;
        }
    }

    /**
     * Delivered on the main thread, so it can touch views and call requestOrderlist directly;
     * other event codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(EventBusModel eventMessage) {
        switch (eventMessage.getCode()) {
            case "refresh_sale_order_list":
                SellOrderActivity.this.currentPage = 0;
                requestOrderlist();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so that no event reaches the activity while it is
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
