/*
 * Shows a searchable, paged list of payback records and lets the user open, approve or reject each
 * one. Every reload goes through requestPaybacklist, which sends the current keyword, customer id,
 * date range and page index to the paybacklist endpoint. The search box, pull-to-refresh, the
 * period dialog, an approve/reject result and a "refresh_payback_list" EventBus event all reset
 * currentPage to 0 first, so the reply replaces the list. Load-more keeps currentPage, so its
 * reply is appended. Because requests can overlap, requestSeq makes only the newest reply touch
 * the views and paging state.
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
import com.ixmevio.bestassistant.adapter.recyclerview.PaybackAdapter;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.model.PaybackModel;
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

public class PaybackActivity extends BaseActivity {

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
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;

    /**
     * Created in initRecyclerview, which must run before any list reply arrives because onSucceed
     * writes into it.
     */
    private PaybackAdapter paybackAdapter;
    /**
     * Last trimmed search text that was sent; onTextChanged compares against it so edits that only
     * add or remove outer spaces do not refetch.
     */
    private String keywords = "";
    /**
     * Taken from the launching intent in initView and sent with every list request to narrow the
     * list.
     */
    private String customerid = "";
    /**
     * Both stay empty until a period is chosen in the dialog, and are sent as they are.
     */
    private String starttime = "";
    private String endtime = "";

    /**
     * Kept as a String because every request parameter goes into a Map<String, String>.
     */
    private final String PAGE_SIZE = "12";
    /**
     * Page index for the next list request: 0 means replace, above 0 means append, and it is only
     * advanced after a non-empty reply.
     */
    private int currentPage = 0;
    /**
     * Number of the latest list request; only the answer to that request is applied.
     */
    private int requestSeq = 0;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_pay_back;
    }

    @Override
    protected void initView() {
        setMyTitle("回款");

        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null when the extra is absent, and that value is kept as is.
            customerid = intent.getStringExtra("customerid");
        }

        // Paired with the unregister in onDestroy; it lets handleEventBus receive reload events
        // while this screen exists.
        EventBus.getDefault().register(this);

        UserModel userModel = SPUtil.getUser();
        // Only a saved user whose data is not a contract VIP sees the dialog, and the list still
        // loads either way.
        if (userModel != null && !userModel.getData().isContractvip()) {
            CommentUtil.showVipDialog(this);
        }

        getMyTitleBarView().setRightText("新建回款", Color.WHITE, 14,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(NewPaybackActivity.class);
                    }
                });

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke that changes the trimmed text starts a fresh first-page request;
                // for example, typing "ab" sends one request for "a" and one for "ab".
                String text = s.toString().trim();
                if (!text.equals(keywords)) {
                    currentPage = 0;
                    keywords = text;
                    requestPaybacklist();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The listeners and adapter are set up before the first request so a fast reply finds
        // paybackAdapter already assigned.
        initRefreshLayout();
        initRecyclerview();
        requestPaybacklist();
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The refresh animation is closed after 800 ms on a timer, without waiting for the
                // request to finish.
                refreshlayout.finishRefresh(800);
                currentPage = 0;
                requestPaybacklist();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // currentPage is not reset here, so the request asks for the page after the last
                // non-empty one.
                refreshlayout.finishLoadMore(800);
                requestPaybacklist();
            }
        });
    }

    private void initRecyclerview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(layoutManager);

        paybackAdapter = new PaybackAdapter();
        recycler_view.setAdapter(paybackAdapter);

        paybackAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row object is read from the adapter's data at the clicked position, and its
                // id is passed to the detail screen as "paybackid".
                PaybackModel.DataBean.PaybacklistBean paybacklistBean =
                        (PaybackModel.DataBean.PaybacklistBean) adapter.getData().get(position);

                Intent intent = new Intent(PaybackActivity.this, PaybackDescActivity.class);
                intent.putExtra("paybackid", paybacklistBean.getPaybackid());
                startActivity(intent);
            }
        });

        paybackAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PaybackModel.DataBean.PaybacklistBean paybacklistBean =
                        (PaybackModel.DataBean.PaybacklistBean) adapter.getData().get(position);

                // tv_agree and tv_refuse both ask for confirmation first and differ only in the
                // checkstatus sent: "1" to confirm, "2" to reject.
                switch (view.getId()) {
                    case R.id.tv_agree:
                        new AlertDialog(PaybackActivity.this).builder().setTitle("提示").setMsg("是否确认该回款?")
                                .setNegativeButton("否", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                })
                                .setPositiveButton("是", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        requestCheckPayback(paybacklistBean.getPaybackid(), "1");
                                    }
                                }).show();
                        break;
                    case R.id.tv_refuse:
                        new AlertDialog(PaybackActivity.this).builder().setTitle("提示").setMsg("是否驳回该回款?")
                                .setNegativeButton("否", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                })
                                .setPositiveButton("是", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        requestCheckPayback(paybacklistBean.getPaybackid(), "2");
                                    }
                                }).show();
                        break;
                }
            }
        });
    }

    /**
     * Builds the request from the current fields, so callers set currentPage and the filters
     * before calling.
     */
    private void requestPaybacklist() {
        Map<String, String> map = new HashMap<>();
        map.put("keywords", keywords);
        map.put("pagesize", PAGE_SIZE);
        map.put("pageindex", currentPage + "");
        map.put("customerid", customerid);
        map.put("starttime", starttime);
        map.put("endtime", endtime);
        // The sequence number is taken when the request is sent, so the callback can later tell
        // whether a newer request has started since then.
        final int seq = ++requestSeq;

        HttpUtils.POST("paybacklist/", map, PaybackModel.class, new Callback<PaybackModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, PaybackModel response) {
                // An older reply is dropped. If the "a" request (seq 1) answers after the "ab"
                // request (seq 2), 1 != 2 and the stale rows never replace the newer ones.
                if (seq != requestSeq) {
                    return;
                }
                List<PaybackModel.DataBean.PaybacklistBean> paybacklist = response.getData().getPaybacklist();
                // On a first-page reply with rows, the adapter's data is replaced and currentPage
                // becomes 1. On an empty or null list, the list is hidden and the no-data view is
                // shown. The adapter keeps its earlier rows and currentPage stays 0.
                if (currentPage == 0) {
                    if (paybacklist != null) {
                        if (paybacklist.size() > 0) {
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            paybackAdapter.setNewData(paybacklist);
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
                    // For a later page, rows are appended and currentPage advances. For example,
                    // page 1 with rows moves it to 2, so the next load-more asks for pageindex 2.
                    if (paybacklist != null) {
                        if (paybacklist.size() > 0) {
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            paybackAdapter.addData(paybacklist);
                            currentPage++;
                        } else {
                            // currentPage is left unchanged, so another load-more asks for the
                            // same page again.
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
            public void onFailed(Throwable throwable) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Sends the chosen status for one payback; nothing changes on screen unless the call succeeds.
     */
    private void requestCheckPayback(String paybackid, String checkstatus) {
        Map<String, String> map = new HashMap<>();
        map.put("paybackid", paybackid);
        map.put("checkstatus", checkstatus);

        HttpUtils.POST("checkpayback/", map, new Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, Object response) {
                // After a status change the list is reloaded from page 0 so the row shows its new
                // state.
                currentPage = 0;
                requestPaybacklist();
            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable throwable) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    protected void initHttpData() {

    }

    @OnClick({R.id.ll_time_options})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_time_options:
                // The dialog is opened with the current range as its starting values.
                CommentUtil.showSelectPeriodDialog(this, starttime, endtime, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog passes the picked range in the clicked view's tag, as a
                        // HashMap with "starttime" and "endtime" keys. Both the labels and the
                        // fields are updated before the first page is reloaded.
                        HashMap<String, String> map = (HashMap<String, String>) view.getTag();
                        starttime = map.get("starttime");
                        endtime = map.get("endtime");
                        tv_start_time.setText(starttime);
                        tv_end_time.setText(endtime);
                        currentPage = 0;
                        requestPaybacklist();
                    }
                });
                break;
        }
    }

    /**
     * Delivered on the main thread, so the request and later view updates start from the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(EventBusModel eventBusModel) {
        String code = eventBusModel.getCode();
        // Only the "refresh_payback_list" code is handled, and other codes are ignored.
        switch (code) {
            case "refresh_payback_list":
                currentPage = 0;
                requestPaybacklist();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
