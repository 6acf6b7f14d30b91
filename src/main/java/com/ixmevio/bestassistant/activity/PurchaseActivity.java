/*
 * Shows a searchable, paged list of purchase orders from the "purchaseorderlist/" endpoint and
 * lets the user approve or reject an order from its row. Typing a new keyword, pull-to-refresh, a
 * successful approve/reject call and a "refresh_purchase_list" EventBus event all set currentPage
 * to 0 and then call requestPurchaseOrderlist. Load-more calls it with the page as it stands.
 * currentPage and keywords are the shared state: the response handler advances currentPage only
 * when a page comes back non-empty, so the next load-more asks for the following page. The
 * activity registers with EventBus in initView and unregisters in onDestroy.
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

public class PurchaseActivity extends BaseActivity {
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
    /**
     * Last trimmed search text, sent as the "keywords" parameter; onTextChanged compares against
     * it to skip reloads when the trimmed text has not changed.
     */
    private String keywords = "";
    /**
     * Kept as a String because the request parameter map is String-to-String.
     */
    private final String PAGE_SIZE = "12";
    /**
     * Index of the next page to request; 0 means the next request replaces the list, and after a
     * non-empty first page it becomes 1.
     */
    private int currentPage = 0;

    private PurchaseAdapter purchaseAdapter;

    @Override
    protected void initView() {
        // Needed for handleEventBus to receive events; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        setMyTitle("采购");
        // When no user is stored, neither the VIP prompt nor the new-purchase button appears, but
        // the list still loads.
        UserModel userModel = SPUtil.getUser();
        if (userModel != null) {
            UserModel.DataBean dataBean = userModel.getData();
            // A user without stockvip is shown the VIP dialog, yet the rest of initView still runs
            // and the list is requested.
            boolean stockvip = dataBean.isStockvip();
            if (!stockvip) {
                CommentUtil.showVipDialog(this);
            }
            // Only users with isPurchase get the "新建采购" title-bar action that opens
            // NewPurchaseActivity.
            boolean isPurchase = dataBean.isPurchase();
            if (isPurchase) {
                getMyTitleBarView().setRightText("新建采购", Color.WHITE, 14, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(NewPurchaseActivity.class);
                    }
                });
            }
        }
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming means whitespace-only edits cause no request, e.g. "ab" to "ab " trims
                // to "ab", equals keywords, and nothing is sent.
                String string = s.toString().trim();
                if (!string.equals(keywords)) {
                    // Resetting to page 0 makes the search result replace the list instead of
                    // being appended to it.
                    currentPage = 0;
                    keywords = string;

                    // Fires on every change of the trimmed text, so typing "abc" sends three
                    // requests, one each for "a", "ab" and "abc".
                    requestPurchaseOrderlist();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The adapter is created here before the first request, because the response handler
        // writes into purchaseAdapter.
        initRefreshLayout();
        initRecyclerview();
        requestPurchaseOrderlist();
    }

    @Override
    protected void initHttpData() {

    }

    /**
     * Pull-down reloads from page 0; pull-up requests whatever currentPage holds. Both indicators
     * are closed after 800 ms whether or not the response has arrived.
     */
    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(800);
                currentPage = 0;
                requestPurchaseOrderlist();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(800);
                // No page reset here: after an empty or missing page currentPage is left
                // unchanged, so the next pull-up asks for the same page again.
                requestPurchaseOrderlist();
            }
        });
    }

    /**
     * Sets up a vertical list where tapping a row opens its detail screen and the tv_agree /
     * tv_refuse child views ask for confirmation before changing the order.
     */
    private void initRecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(linearLayoutManager);
        purchaseAdapter = new PurchaseAdapter();
        recycler_view.setAdapter(purchaseAdapter);
        purchaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The order id goes out under the "orderid" extra, the key
                // PurchaseOrderDescActivity reads.
                PurchaseOrderModel.DataBean.PurchaseOrderlistBean purchaseOrderlistBean = (PurchaseOrderModel.DataBean.PurchaseOrderlistBean) adapter.getData().get(position);
                Intent intent = new Intent(PurchaseActivity.this, PurchaseOrderDescActivity.class);
                intent.putExtra("orderid", purchaseOrderlistBean.getOrderid());
                startActivity(intent);
            }
        });
        purchaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PurchaseOrderModel.DataBean.PurchaseOrderlistBean purchaseOrderlistBean = (PurchaseOrderModel.DataBean.PurchaseOrderlistBean) adapter.getData().get(position);
                // Confirming tv_agree sends status "0" and confirming tv_refuse sends "1" to
                // requestCheckPurchaseOrder; the "否" buttons only close the dialog.
                switch (view.getId()) {
                    case R.id.tv_agree://同意
                        new AlertDialog(PurchaseActivity.this).builder().setTitle("提示")
                                .setMsg("是否确认该采购?")
                                .setNegativeButton("否", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                })
                                .setPositiveButton("是", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                       requestCheckPurchaseOrder(purchaseOrderlistBean.getOrderid(),"0");
                                    }
                                }).show();
                        break;
                    case R.id.tv_refuse://驳回
                        new AlertDialog(PurchaseActivity.this).builder().setTitle("提示")
                                .setMsg("是否驳回该采购?")
                                .setNegativeButton("否", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                })
                                .setPositiveButton("是", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                       requestCheckPurchaseOrder(purchaseOrderlistBean.getOrderid(),"1");
                                    }
                                }).show();
                        break;
                }
            }
        });
    }

    /**
     * Posts keywords, PAGE_SIZE and the page index, then either replaces the list (page 0) or
     * appends to it, updating currentPage only when rows came back.
     */
    private void requestPurchaseOrderlist() {
        Map<String, String> param = new HashMap<>();
        param.put("keywords", keywords);
        param.put("pagesize", PAGE_SIZE);
        // Snapshot of the page this request is for, so the callback can tell a first-page reload
        // from a load-more even if currentPage is reset before the response arrives.
        final int requestPage = currentPage;
        param.put("pageindex", requestPage + "");
        HttpUtils.POST("purchaseorderlist/", param, PurchaseOrderModel.class, new Callback<PurchaseOrderModel>() {

            @Override
            public void onSucceed(String json, String code, PurchaseOrderModel data) {
                List<PurchaseOrderModel.DataBean.PurchaseOrderlistBean> purchaseOrderlist = data.getData().getPurchaseOrderlist();
                // For page 0 a null or empty list hides the RecyclerView and shows rl_no_data; the
                // adapter keeps its previous rows and currentPage stays 0.
                if (requestPage == 0) {
                    if (purchaseOrderlist != null) {
                        if (purchaseOrderlist.size() > 0) {
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            purchaseAdapter.setNewData(purchaseOrderlist);
                            // After a non-empty first page currentPage becomes 0 + 1 = 1, the
                            // index the next load-more sends.
                            currentPage = requestPage + 1;
                        } else {
                            recycler_view.setVisibility(View.GONE);
                            rl_no_data.setVisibility(View.VISIBLE);
                        }
                    } else {
                        recycler_view.setVisibility(View.GONE);
                        rl_no_data.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (purchaseOrderlist != null) {
                        if (purchaseOrderlist.size() > 0) {
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            purchaseAdapter.addData(purchaseOrderlist);
                            // Increments the current value rather than requestPage, e.g. from 1 to
                            // 2 after page 1 arrives.
                            currentPage++;
                        } else {
                            PurchaseActivity.this.showToast("暂无更多数据");
                        }
                    } else {
                        PurchaseActivity.this.showToast("暂无更多数据");
                    }
                }
            }

            // Non-success statuses and failures leave the list, the empty view and currentPage as
            // they were.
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

    /**
     * Posts the order id and the chosen status ("0" or "1"); on success the list is reloaded from
     * page 0 so the order's new state is shown.
     */
    private void requestCheckPurchaseOrder(String orderid,String status) {
        Map<String, String> param = new HashMap<>();
        param.put("orderid",orderid);
        param.put("purchaseorderstatus",status);
        HttpUtils.POST("checkpurchaseorder/", param, new Callback() {

            @Override
            public void onSucceed(String json, String code, Object data) {
                currentPage = 0;
                requestPurchaseOrderlist();
            }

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
        return R.layout.activity_purchase;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread so it can touch the views; only the "refresh_purchase_list" code is
     * handled and any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(EventBusModel eventBusModel) {
        String codeStr = eventBusModel.getCode();
        switch (codeStr) {
            case "refresh_purchase_list":
                currentPage = 0;
                requestPurchaseOrderlist();
                break;
        }
    }
}
