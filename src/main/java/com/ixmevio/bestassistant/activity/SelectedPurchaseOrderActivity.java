/*
 * Shows a paged, searchable list of purchase orders, filtered by an "orderstatues" value taken
 * from the launching Intent. Tapping an order posts a "selected_purchase_order" event with its id
 * and code and closes the screen. An item's agree and refuse buttons first ask for confirmation,
 * then post the order to "checkpurchaseorder/" with status "0" or "1". Search, pull-to-refresh,
 * load-more, a successful review and a "refresh_purchase_list" event all lead to
 * requestPurchaseOrderlist. Every path except load-more resets currentPage to 0 so the reply
 * replaces the list. requestSeq numbers each list request so only the newest reply is applied.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Intent;
import android.graphics.Color;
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
import com.ixmevio.bestassistant.adapter.recyclerview.PurchaseAdapter;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.model.PurchaseOrderModel;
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

/**
 * 选择采购单界面
 */
public class SelectedPurchaseOrderActivity extends BaseActivity {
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

    private PurchaseAdapter purchaseAdapter;
    private String keywords = "";
    /**
     * Kept as a string because the request map holds only strings.
     */
    private final String PAGE_SIZE = "12";
    /**
     * Zero-based index of the next page; 0 makes the reply replace the list instead of appending
     * to it.
     */
    private int currentPage = 0;
    /**
     * Counts list requests sent. A reply is applied only if its number still equals this value.
     */
    private int requestSeq = 0;
    /**
     * Status filter sent with every list request; empty when the Intent gives none.
     */
    private String orderstatues = "";

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_selected_purchase;
    }

    @Override
    protected void initView() {
        // Registered before any event can matter; onDestroy unregisters it, and the two calls must
        // stay paired.
        EventBus.getDefault().register(this);
        setMyTitle("采购订单");

        Intent intent = getIntent();
        if (intent != null) {
            String orderstatues_intent = intent.getStringExtra("orderstatues");
            // A missing or empty extra both leave the filter as an empty string, never null, so
            // the request map always gets a value.
            if (TextUtils.isEmpty(orderstatues_intent)) {
                orderstatues = "";
            } else {
                orderstatues = orderstatues_intent;
            }
        }

        UserModel user = SPUtil.getUser();
        if(user != null){
            // A user without the stockvip flag sees the VIP dialog, but the screen still goes on
            // to load the list.
            if(!user.getData().isStockvip()){
                CommentUtil.showVipDialog(SelectedPurchaseOrderActivity.this);
            }
        }

        // The title bar's right-hand text opens NewPurchaseActivity.
        getMyTitleBarView().setRightText("新建采购", Color.WHITE, 14.0F, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(NewPurchaseActivity.class);
            }
        });

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String et_content_str = s.toString().trim();
                // A change that trims to the current keywords sends nothing; otherwise the page
                // resets to 0 before the request.
                if (!et_content_str.equals(keywords)) {
                    currentPage = 0;
                    keywords = et_content_str;
                    requestPurchaseOrderlist();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        initRefreshLayout();
        initRecyclerview();
        // The first request follows initRecyclerview, so the adapter exists when the reply
        // arrives.
        requestPurchaseOrderlist();
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Stops the spinner after 800 ms whether or not the request has returned.
                refreshlayout.finishRefresh(800);
                currentPage = 0;
                requestPurchaseOrderlist();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // No reset: currentPage already points one past the last non-empty page.
                refreshlayout.finishLoadMore(800);
                requestPurchaseOrderlist();
            }
        });
    }

    private void initRecyclerview() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(mLayoutManager);
        purchaseAdapter = new PurchaseAdapter();
        recycler_view.setAdapter(purchaseAdapter);

        purchaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<PurchaseOrderModel.DataBean.PurchaseOrderlistBean> purchaseOrderlist = adapter.getData();
                PurchaseOrderModel.DataBean.PurchaseOrderlistBean purchaseOrderlistBean = purchaseOrderlist.get(position);
                // Sends the order's id and code; listeners pick it out by the
                // "selected_purchase_order" code.
                EventBus.getDefault().post(new EventBusModel("selected_purchase_order", purchaseOrderlistBean.getOrderid(),purchaseOrderlistBean.getOrdercode()));
                removeActivity(SelectedPurchaseOrderActivity.this);
            }
        });

        // Handles the per-item agree and refuse buttons; child clicks with any other id fall
        // through the switch and do nothing.
        purchaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<PurchaseOrderModel.DataBean.PurchaseOrderlistBean> purchaseOrderlist = adapter.getData();
                PurchaseOrderModel.DataBean.PurchaseOrderlistBean purchaseOrderlistBean = purchaseOrderlist.get(position);
                switch (view.getId()) {
                    case R.id.tv_agree:
                        // Nothing is sent unless the user confirms; the negative button only
                        // dismisses the dialog. Confirming sends status "0".
                        new AlertDialog(SelectedPurchaseOrderActivity.this).builder().setTitle("提示")
                                .setMsg("是否确认该采购?")
                                .setNegativeButton("否", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                }).setPositiveButton("是", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestCheckPurchaseOrder(purchaseOrderlistBean.getOrderid(), "0");
                            }
                        }).show();
                        break;
                    case R.id.tv_refuse:
                        new AlertDialog(SelectedPurchaseOrderActivity.this).builder().setTitle("提示")
                                .setMsg("是否驳回该采购?")
                                .setNegativeButton("否", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                }).setPositiveButton("是", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirming a refusal sends status "1" for the same order.
                                requestCheckPurchaseOrder(purchaseOrderlistBean.getOrderid(), "1");
                            }
                        }).show();
                        break;
                }
            }
        });
    }

    private void requestPurchaseOrderlist() {

        Map<String, String> map = new HashMap<>();
        map.put("keywords", keywords);
        map.put("pagesize", PAGE_SIZE);
        map.put("pageindex", currentPage + "");
        map.put("orderstatues", orderstatues);

        // Each call takes the next number. If requests 1 and 2 are both in flight and reply 1
        // arrives after 2 was sent, 1 is not equal to requestSeq 2 and reply 1 is dropped.
        final int seq = ++requestSeq;
        HttpUtils.POST("purchaseorderlist/", map, PurchaseOrderModel.class, new Callback<PurchaseOrderModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, PurchaseOrderModel data) {
                // Unlike a keyword check, this also drops stale replies from refreshes that used
                // the same keywords.
                if (seq != requestSeq) {
                    return;
                }
                List<PurchaseOrderModel.DataBean.PurchaseOrderlistBean> purchaseOrderlist = data.getData().getPurchaseOrderlist();
                // Page 0 replaces the list, or shows the no-data view when the result is null or
                // empty.
                if (currentPage == 0) {
                    if (purchaseOrderlist != null) {
                        if (purchaseOrderlist.size() > 0) {
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            purchaseAdapter.setNewData(purchaseOrderlist);
                            // Advancing only on a non-empty page means that after 12 rows arrive,
                            // the next load-more sends pageindex 1.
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
                    // A later page with no rows only shows a toast and keeps currentPage, so the
                    // next load-more asks for the same index.
                    if (purchaseOrderlist != null) {
                        if (purchaseOrderlist.size() > 0) {
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            purchaseAdapter.addData(purchaseOrderlist);
                            currentPage++;
                        } else {
                            showToast("暂无更多数据");
                        }
                    } else {
                        showToast("暂无更多数据");
                    }
                }
            }

            // Non-success statuses and failures leave the list and currentPage untouched.
            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable ex) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    //审批采购订单
    private void requestCheckPurchaseOrder(String orderid, String purchaseOrderstatus) {

        // Sends the order id together with the chosen review status, "0" or "1".
        Map<String, String> map = new HashMap<>();
        map.put("orderid", orderid);
        map.put("purchaseorderstatus", purchaseOrderstatus);

        // Uses the untyped callback because the reply body is not read; only success matters.
        HttpUtils.POST("checkpurchaseorder/", map, new Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, Object data) {
                //重新请求数据
                currentPage = 0;
                // Reloads from page 0 so the order shows its new status; currentPage is reset just
                // before this call.
                requestPurchaseOrderlist();
            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable ex) {

            }

            @Override
            public void onFinish() {

            }
        });

    }

    /**
     * Delivered on the main thread, so the reload and the later view updates run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(EventBusModel eventBusModel) {
        // Any other event code is ignored.
        switch (eventBusModel.getCode()) {
            case "refresh_purchase_list":
                currentPage = 0;
                requestPurchaseOrderlist();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown runs, so no further events reach this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Left empty because loading starts from initView.
     */
    @Override
    protected void initHttpData() {

    }
}
