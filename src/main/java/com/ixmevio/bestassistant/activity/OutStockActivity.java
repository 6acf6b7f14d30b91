/*
 * Lists outbound stock orders page by page with keyword search, pull-to-refresh and load-more, and
 * lets the user confirm or reject an order from its row. Every load goes through
 * requesOutstockOrderlist, which posts keywords, page size and currentPage, then replaces the
 * adapter rows for page 0 or appends them for later pages. The search watcher, the refresh
 * gesture, a successful approval and the "refresh_outstock_order_list" event all reset currentPage
 * to 0 before calling it, while load-more keeps the current value. EventBus registration in
 * initView is paired with unregistering in onDestroy, and tapping a row opens the order detail
 * screen with its outstockid.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.adapter.recyclerview.OutStockAdapter;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.model.OutStockModel;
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

public class OutStockActivity extends BaseActivity {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.et_content)
    EditText et_content;

    private OutStockAdapter outStockAdapter;
    /**
     * Last trimmed search text sent to the server; it starts empty so the first load is
     * unfiltered, and it is compared against new input so text that trims to the same value sends
     * no request.
     */
    private String keywords = "";
    /**
     * Kept as a string because the request parameters are a String-to-String map.
     */
    private final String PAGE_SIZE = "12";
    /**
     * Index of the next page to request; 0 means the response replaces the list instead of
     * appending to it.
     */
    private int currentPage = 0;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_out_stock;
    }

    @Override
    protected void initView() {
        // handleEventBus only receives events while registered, and onDestroy unregisters this
        // same instance.
        EventBus.getDefault().register(this);
        setMyTitle("出库单");

        // With no stored user, neither the membership dialog nor the new-order button appears, but
        // the list still loads.
        UserModel user = SPUtil.getUser();
        if (user!=null){
            UserModel.DataBean data = user.getData();
            // A non-member only sees the dialog and the screen carries on as usual; separately,
            // the right title button for creating an outbound order is added only when isInstock
            // is true.
            if (!data.isStockvip()){
                //非会员
                CommentUtil.showVipDialog(this);
            }
            //判断登录用户是否拥有该模块操作权限
            if (data.isInstock()){
                //跳转新建出库
                getMyTitleBarView().setRightText("新建出库", Color.WHITE, 14.0F, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(NewOutStockActivity.class);
                    }
                });
            }
        }

        //添加搜索框监听
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Trimming means a change that only adds surrounding spaces does not reload: "abc"
                // followed by "abc " trims to "abc", equals keywords and is skipped. Any other
                // change, such as each typed character, starts a new page-0 request.
                String search = charSequence.toString().trim();
                if (!search.equals(keywords)){
                    currentPage = 0;
                    keywords = search;
                    requesOutstockOrderlist();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        initRefreshLayout();

        initRecyclerview();

        // Initial load with empty keywords; initRecyclerview must have run first because the
        // response handler writes into outStockAdapter.
        requesOutstockOrderlist();
    }


    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh(800) closes the header after 800 ms whether or not the request has
                // answered; the rows change only when the response arrives.
                refreshLayout.finishRefresh(800);
                currentPage = 0;
                requesOutstockOrderlist();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // currentPage is not reset here, so this asks for the page after the last
                // non-empty one received.
                refreshLayout.finishLoadMore(800);
                requesOutstockOrderlist();
            }
        });
    }


    private void initRecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recycler_view.setLayoutManager(linearLayoutManager);
        outStockAdapter = new OutStockAdapter();
        recycler_view.setAdapter(outStockAdapter);

        //item点击事件
        outStockAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current rows, which include every page appended
                // so far.
                OutStockModel.DataBean.OutstocklistBean item = outStockAdapter.getData().get(position);
                Intent intent = new Intent(OutStockActivity.this, OutStockOrderDescActivity.class);
                intent.putExtra("outstockid", item.getOutstockid());
                startActivity(intent);
            }
        });

        //item子view点击事件
        outStockAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read before the dialog opens, so the id sent on confirmation is the
                // one for the row that was tapped.
                OutStockModel.DataBean.OutstocklistBean outstocklistBean = outStockAdapter.getData().get(position);
                switch (view.getId()){
                    // Confirming sends status "0" and rejecting sends "1"; nothing is sent when
                    // the user picks 否.
                    case R.id.tv_agree://同意
                        new AlertDialog(OutStockActivity.this).builder().setTitle("提示")
                                .setMsg("是否确认该出库单?")
                                .setNegativeButton("否", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                }).setPositiveButton("是", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                //请求后台 同意此出库单
                                requestCheckOutstockOrder(outstocklistBean.getOutstockid(),"0");
                            }
                        }).show();
                        break;
                    case R.id.tv_refuse://驳回
                        new AlertDialog(OutStockActivity.this).builder().setTitle("提示")
                                .setMsg("是否驳回该出库单?")
                                .setNegativeButton("否", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                }).setPositiveButton("是", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                //请求后台 驳回此出库单
                                requestCheckOutstockOrder(outstocklistBean.getOutstockid(),"1");
                            }
                        }).show();
                        break;
                }

            }
        });

    }


    @Override
    protected void initHttpData() {

    }

    /**
     * 请求出库单列表
     */
    private void requesOutstockOrderlist() {
        Map<String, String> map = new HashMap<>();
        map.put("keywords", keywords);
        map.put("pagesize", PAGE_SIZE);
        map.put("pageindex", currentPage + "");
        // Snapshot of the page this request asks for, so the callback decides replace-or-append
        // from the request itself even if a search or refresh changes currentPage before the
        // answer arrives.
        final int requestPage = currentPage;
        HttpUtils.POST("outstockorderlist/", map, OutStockModel.class, new Callback<OutStockModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, OutStockModel data) {
                List<OutStockModel.DataBean.OutstocklistBean> outstocklist = data.getData().getOutstocklist();
                // With pages of 12: page 0 returns 12 rows, which replace the list, and
                // currentPage becomes 1; a load-more returns 5, which are appended, and it becomes
                // 2; another returns none, so a toast shows and currentPage stays 2. An empty or
                // null first page hides the list and shows the no-data view instead.
                if (requestPage==0){

                    if (outstocklist!=null){
                        if (outstocklist.size()>0){
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            outStockAdapter.setNewData(outstocklist);
                            // The next page is derived from the page this response answered rather
                            // than incremented from currentPage.
                            currentPage = requestPage + 1;
                        }else {
                            //没有暂无数据
                            recycler_view.setVisibility(View.GONE);
                            rl_no_data.setVisibility(View.VISIBLE);
                        }
                    }else {
                        //没有暂无数据
                        recycler_view.setVisibility(View.GONE);
                        rl_no_data.setVisibility(View.VISIBLE);
                    }
                }else {
                    if (outstocklist!=null){
                        if (outstocklist.size()>0){
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            outStockAdapter.addData(outstocklist);

                            currentPage = requestPage + 1;
                        }else {
                            showToast("暂无更多数据");
                        }
                    }else {
                        showToast("暂无更多数据");
                    }
                }
            }

            // Failures and non-success statuses leave the rows and currentPage as they were.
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
     * 审批出库单
     */
    private void requestCheckOutstockOrder(String outstockid, String outstockstatus) {
        // outstockstatus carries "0" for confirm or "1" for reject, as passed by the row dialogs.
        Map<String, String> map = new HashMap<>();
        map.put("outstockid", outstockid);
        map.put("outstockstatus", outstockstatus);
        HttpUtils.POST("checkoutstockorder/", map, new Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, Object data) {
                // Reloads from page 0 so the changed status shows, which replaces any further
                // pages loaded earlier with the first page alone.
                currentPage = 0;
                requesOutstockOrderlist();
            }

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
     * MAIN thread mode lets the handler touch views; only the "refresh_outstock_order_list" code
     * triggers anything, and other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(EventBusModel event) {
        String code = event.getCode();
        switch (code) {
            case "refresh_outstock_order_list":
                currentPage = 0;
                requesOutstockOrderlist();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no event reaches this activity once it is being
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
