/*
 * Shows a paged, searchable list of stock-in orders and lets the user open, approve or reject
 * them. Every list request sends the current keywords, a fixed page size and currentPage to
 * instockorderlist/. A response for page 0 replaces the list, a later page is appended, and
 * currentPage advances only when rows arrive. A changed search text, pull-to-refresh, a successful
 * approve or reject, and the "refresh_instock_order_list" EventBus event all reset currentPage to
 * 0 before requesting, while load-more keeps it. requestSeq lets only the newest request's
 * response update the screen, and EventBus registration in initView is undone in onDestroy.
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
import com.ixmevio.bestassistant.adapter.recyclerview.InStockAdapter;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.model.InStockOrderModel;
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

public class InStockActivity extends BaseActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    private InStockAdapter inStockAdapter;
    /**
     * Last trimmed search text sent to the server. It starts empty, so the first request is
     * unfiltered, and onTextChanged compares against it to skip requests when the trimmed text has
     * not changed.
     */
    private String keywords = "";

    /**
     * Kept as a string because request parameters travel in a String-to-String map.
     */
    private final String PAGE_SIZE = "12";
    /**
     * Zero-based index of the next page to request: 0 makes the next response replace the list,
     * anything higher makes it append. It is raised only after a non-empty page arrives, so an
     * empty page leaves it pointing at the same page for the next load-more.
     */
    private int currentPage = 0;
    /**
     * Incremented for every list request; only the response of the latest request is applied.
     */
    private int requestSeq = 0;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_in_stock;
    }

    @Override
    protected void initView() {
        // Matched by the unregister in onDestroy; without it the bus would keep delivering to, and
        // holding, a finished activity.
        EventBus.getDefault().register(this);

        setMyTitle("入库单");
        UserModel userModel = SPUtil.getUser();
        if (userModel != null) {
            UserModel.DataBean dataBean = userModel.getData();
            // The VIP dialog does not stop setup: initView carries on and the list still loads.
            if (!dataBean.isStockvip()) {
                CommentUtil.showVipDialog(this);
            }
            if (dataBean.isInstock()) {
                //具有新建入库单的权限
                getMyTitleBarView().setRightText("新建入库", Color.WHITE, 14, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(NewInStockActivity.class);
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
                // This local shadows the field, hence the explicit InStockActivity.this below.
                // Because of trim, typing "abc " after "abc" sends no request.
                String keywords = s.toString().trim();
                if (!keywords.equals(InStockActivity.this.keywords)) {
                    // A new search restarts at page 0 so its response replaces the old results
                    // instead of being appended to them.
                    currentPage = 0;
                    InStockActivity.this.keywords = keywords;
                    requestInstockOrderlist();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        initRefreshLayout();
        initRecyclerview();
        requestInstockOrderlist();
    }

    @Override
    protected void initHttpData() {

    }

    private void initRefreshLayout() {
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner is closed after 800 ms on a timer, not when the response arrives.
                refreshLayout.finishRefresh(800);
                currentPage = 0;
                requestInstockOrderlist();
            }
        });

        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(800);
                // currentPage is not reset here, so this asks for the page after the last
                // non-empty one. For example, after pages 0 and 1 have loaded, currentPage is 2.
                requestInstockOrderlist();
            }
        });
    }

    private void initRecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(linearLayoutManager);
        inStockAdapter = new InStockAdapter();
        recycler_view.setAdapter(inStockAdapter);
        inStockAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data, which holds the rows placed there by
                // requestInstockOrderlist.
                InStockOrderModel.DataBean.InstocklistBean item = (InStockOrderModel.DataBean.InstocklistBean) adapter.getData().get(position);
                Intent intent = new Intent(InStockActivity.this, InStockOrderDescActivity.class);
                intent.putExtra("instockid", item.getInstockid());
                startActivity(intent);
            }
        });

        inStockAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final InStockOrderModel.DataBean.InstocklistBean instocklistBean = (InStockOrderModel.DataBean.InstocklistBean) adapter.getData().get(position);

                switch (view.getId()) {
                    // Rejecting sends status "1" and approving sends "0". Either request goes out
                    // only from the dialog's positive button; the negative button's handler does
                    // nothing.
                    case R.id.tv_refuse:
                        //驳回
                        new AlertDialog(InStockActivity.this).builder()
                                .setTitle("提示")
                                .setMsg("是否驳回该入库单?")
                                .setNegativeButton("否", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                    }
                                }).setPositiveButton("是", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                requestCheckInstockOrder(instocklistBean.getInstockid(), "1");
                            }
                        })
                                .show();
                        break;
                    case R.id.tv_agree:
                        //同意
                        new AlertDialog(InStockActivity.this).builder()
                                .setTitle("提示")
                                .setMsg("是否确认该入库单?")
                                .setNegativeButton("否", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                    }
                                }).setPositiveButton("是", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                requestCheckInstockOrder(instocklistBean.getInstockid(), "0");
                            }
                        })
                                .show();
                        break;
                }
            }
        });
    }

    private void requestInstockOrderlist() {
        Map<String, String> params = new HashMap<>();
        params.put("keywords", keywords);
        params.put("pagesize", PAGE_SIZE);
        params.put("pageindex", currentPage + "");
        // The number is captured for this request so its callback can compare it with the field.
        // For example, typing "a" then "ab" issues seq 1 and 2; if the reply to 1 arrives after 2
        // was sent, 1 != 2 and it is dropped.
        final int seq = ++requestSeq;

        HttpUtils.POST("instockorderlist/", params, InStockOrderModel.class, new Callback<InStockOrderModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, InStockOrderModel result) {
                if (seq != requestSeq) {
                    return;
                }
                List<InStockOrderModel.DataBean.InstocklistBean> instocklist = result.getData().getInstocklist();
                // Page 0 is a refresh. A null or empty list shows the no-data view and leaves
                // currentPage at 0.
                if (currentPage == 0) {//刷新
                    if (instocklist != null) {//有数据

                        if (instocklist.size() > 0) {
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            inStockAdapter.setNewData(instocklist);
                            // After the first page, currentPage becomes 1, so the next load-more
                            // asks for page 1.
                            currentPage++;
                        } else {
                            recycler_view.setVisibility(View.GONE);
                            rl_no_data.setVisibility(View.VISIBLE);
                        }
                    } else {//无数据
                        recycler_view.setVisibility(View.GONE);
                        rl_no_data.setVisibility(View.VISIBLE);
                    }
                } else {//加载
                    // Load-more branch: a null or empty page only shows a toast and leaves
                    // currentPage unchanged.
                    if (instocklist != null) {
                        if (instocklist.size() > 0) {//有数据
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            inStockAdapter.addData(instocklist);
                            currentPage++;
                        } else {
                            showToast("暂无更多数据");
                        }
                    } else {
                        showToast("暂无更多数据");
                    }
                }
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
     * Sends the decision for one order. Only a successful reply has an effect, reloading from page
     * 0 so the order's new state shows; other statuses and failures are ignored.
     */
    private void requestCheckInstockOrder(String instockid, String insockstate /*0同意，1驳回*/) {
        Map<String, String> params = new HashMap<>();
        params.put("instockid", instockid);
        params.put("instockstatus", insockstate);

        HttpUtils.POST("checkinstockorder/", params, new Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, Object result) {
                currentPage = 0;
                requestInstockOrderlist();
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
     * Delivered on the main thread, so the request and later view updates start there. Only the
     * "refresh_instock_order_list" code is acted on; other codes fall through.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(EventBusModel event) {
        String eventCode = event.getCode();
        switch (eventCode) {
            case "refresh_instock_order_list":
                currentPage = 0;
                requestInstockOrderlist();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no event reaches the activity while it is being
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
