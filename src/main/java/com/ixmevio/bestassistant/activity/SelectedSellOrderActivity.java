/*
 * Lists sales orders 12 at a time so the user can pick one. The list is filtered by a search box
 * and by a customer and status read from the launching Intent. Typing, pull-to-refresh, the first
 * load, a confirm or reject result and a refresh_sale_order_list event all call requestOrderlist
 * with currentPage at 0, so the list is rebuilt; only load-more keeps the page index, so its rows
 * are appended. Tapping a row posts the order id and code on EventBus and closes the screen.
 * requestSeq lets only the newest request's reply change the list, and the EventBus registration
 * made in initView ends in onDestroy.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.adapter.recyclerview.SellOrderAdapter;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.model.SaleOrderModel;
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

/**
 * @desc 销售订单
 */
public class SelectedSellOrderActivity extends BaseActivity {

    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;

    private SellOrderAdapter sellOrderAdapter;

    /**
     * Last trimmed search text sent to the server. New input that equals it after trimming sends
     * no request.
     */
    private String keywords = "";
    /**
     * Held as a String because every request parameter goes into a String map.
     */
    private final String PAGE_SIZE = "12"; //每页数量
    /**
     * Zero-based page index for the next request. It moves forward only after a non-empty page
     * arrives, so once page 0 has loaded it is 1 and load-more asks for pageindex=1.
     */
    private int currentPage = 0; //当前第几页
    /**
     * Counts list requests. A reply whose captured number no longer matches this value is dropped,
     * so a slow reply for an older keyword cannot overwrite a newer list.
     */
    private int requestSeq = 0;
    /**
     * Customer filter taken from the Intent. It is an empty string when the extra is absent or
     * empty, and it is sent either way.
     */
    private String customerid = "";
    /**
     * Order status filter from the Intent, set to an empty string in the same way as customerid.
     */
    private String orderstatues = "";

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_selected_sell_order;
    }

    @Override
    protected void initView() {
        setMyTitle("销售订单");

        Intent intent = getIntent();
        // Without an Intent, both filters keep their empty-string defaults.
        if (null != intent) {
            String userid = intent.getStringExtra("customerid");
            if (TextUtils.isEmpty(userid)) {
                customerid = "";
            } else {
                customerid = userid;
            }

            String saleorderstatues = intent.getStringExtra("orderstatues");
            if (TextUtils.isEmpty(saleorderstatues)) {
                orderstatues = "";
            } else {
                orderstatues = saleorderstatues;
            }
        }

        // Paired with the unregister in onDestroy, so this screen gets bus events only while it
        // exists.
        EventBus.getDefault().register(this);

        // Opens the new-order screen. This list reloads afterwards only if a
        // refresh_sale_order_list event arrives.
        getMyTitleBarView().setRightText("新建订单", -1, 14, new View.OnClickListener() {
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
                // Because of trimming, "ab" and "ab " count as the same search, so adding a space
                // sends nothing. Any real change restarts paging at page 0.
                String new_keywords = s.toString().trim();
                if (!new_keywords.equals(keywords)) {
                    currentPage = 0;
                    keywords = new_keywords;
                    // Runs on each changed keystroke; requestSeq throws away replies to earlier
                    // keystrokes.
                    requestOrderlist();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The adapter must exist before the first request below, because that request's reply
        // writes into sellOrderAdapter.
        initRefreshLayout();
        initRecyclerview();

        requestOrderlist();
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner closes on an 800 ms timer, not when the request finishes.
                refreshLayout.finishRefresh(800);
                currentPage = 0;
                requestOrderlist();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // currentPage is not reset here, so this asks for the next page. If page 0 came
                // back empty, the index is still 0 and page 0 is requested again.
                refreshLayout.finishLoadMore(800);
                requestOrderlist();
            }
        });
    }

    private void initRecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(linearLayoutManager);

        sellOrderAdapter = new SellOrderAdapter();
        recycler_view.setAdapter(sellOrderAdapter);

        sellOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current rows, which are SaleOrderlistBean
                // items put there by requestOrderlist.
                SaleOrderModel.DataBean.SaleOrderlistBean saleOrderlistBean = (SaleOrderModel.DataBean.SaleOrderlistBean) adapter.getData().get(position);
                // Receivers get the order id and order code under the code selected_sale_order.
                EventBusModel eventBusModel = new EventBusModel("selected_sale_order", saleOrderlistBean.getOrderid(), saleOrderlistBean.getOrdercode());
                EventBus.getDefault().post(eventBusModel);
                removeActivity(SelectedSellOrderActivity.this);
            }
        });

        sellOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SaleOrderModel.DataBean.SaleOrderlistBean saleOrderlistBean = (SaleOrderModel.DataBean.SaleOrderlistBean) adapter.getData().get(position);
                // Both row buttons ask for confirmation first; the "否" buttons only close the
                // dialog.
                switch (view.getId()) {
                    case R.id.tv_agree:
                        new AlertDialog(SelectedSellOrderActivity.this).builder().setTitle("提示").setMsg("是否确认该订单?")
                                .setNegativeButton("否", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                }).setPositiveButton("是", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Type "0" is sent when an order is confirmed.
                                requestCheckOrder(saleOrderlistBean.getOrderid(), "0");
                            }
                        }).show();
                        break;
                    case R.id.tv_refuse:
                        new AlertDialog(SelectedSellOrderActivity.this).builder().setTitle("提示").setMsg("是否驳回该订单?")
                                .setNegativeButton("否", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                }).setPositiveButton("是", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Type "1" is sent when an order is rejected.
                                requestCheckOrder(saleOrderlistBean.getOrderid(), "1");
                            }
                        }).show();
                        break;
                }
            }
        });
    }

    /**
     * 请求订单列表
     */
    private void requestOrderlist() {
        Map<String, String> paramsMap = new HashMap<>();
        // Every filter is sent, even when it is an empty string.
        paramsMap.put("keywords", keywords);
        paramsMap.put("pagesize", PAGE_SIZE);
        paramsMap.put("pageindex", "" + currentPage);
        paramsMap.put("orderstatues", orderstatues);
        paramsMap.put("customerid", customerid);
        // This request's number is captured before the call, so the callback can tell whether a
        // newer request has been sent since.
        final int seq = ++requestSeq;
        HttpUtils.POST("saleorderlist/", paramsMap, SaleOrderModel.class, new Callback<SaleOrderModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, SaleOrderModel saleOrderModel) {
                if (seq != requestSeq) {
                    return;
                }
                // getData() is used with no null check, so the reply must carry a data object.
                List<SaleOrderModel.DataBean.SaleOrderlistBean> saleOrderlist = saleOrderModel.getData().getSaleOrderlist();
                // On page 0, the rows are replaced, or the no-data view is shown for an empty or
                // absent list. On later pages, rows are appended; an empty or absent later page
                // only shows a toast and leaves currentPage as it was.
                if (currentPage == 0) {
                    if (null != saleOrderlist) {
                        if (saleOrderlist.size() > 0) {
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            // setNewData replaces any rows left over, for example from an earlier
                            // search.
                            sellOrderAdapter.setNewData(saleOrderlist);

                            // Moves to page 1 so that the next load-more continues after these
                            // rows.
                            currentPage++;
                        } else {
                            recycler_view.setVisibility(View.GONE);
                            rl_no_data.setVisibility(View.VISIBLE);
                        }
                    } else {
                        recycler_view.setVisibility(View.GONE);
                        rl_no_data.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (null != saleOrderlist) {
                        if (saleOrderlist.size() > 0) {
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            sellOrderAdapter.addData(saleOrderlist);

                            currentPage++;
                        } else {
                            showToast("暂无更多数据");
                        }
                    } else {
                        showToast("暂无更多数据");
                    }
                }
            }

            // Failures and other status codes are ignored, and the list stays as it was.
            @Override
            public void onFailed(Throwable throwable) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onOtherStatus(String json, String code) {

            }
        });
    }

    /**
     * 审核订单
     */
    private void requestCheckOrder(String orderId, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("orderid", orderId);
        map.put("saleorderstatus", type);
        // No model class is passed to this call. On success the whole list reloads from page 0, so
        // the order shows its new state.
        HttpUtils.POST("checksaleorder/", map, new Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, Object data) {
                currentPage = 0;
                requestOrderlist();
            }

            @Override
            public void onFailed(Throwable throwable) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onOtherStatus(String json, String code) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(EventBusModel eventBusModel) {
        // Only refresh_sale_order_list reloads the list. Other codes fall through, including this
        // screen's own selected_sale_order.
        switch (eventBusModel.getCode()) {
            case "refresh_sale_order_list":
                currentPage = 0;
                requestOrderlist();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void onDestroy() {
        // Ends the registration made in initView before the base class tears down.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }
}
