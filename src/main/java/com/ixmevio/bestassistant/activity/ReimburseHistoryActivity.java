/*
 * Shows a paged list of reimbursement records from "reimburselist/", with a search box,
 * pull-to-refresh, load-more, and approve or refuse buttons on each item. Every load goes through
 * requestReimburseHistory, which sends the filter fields and currentPage. currentPage is shared
 * state: setting it to 0 makes the next reply replace the list, and it advances only after a
 * non-empty page arrives. Approving or refusing posts to "checkreimburse/" and then reloads from
 * page 0, and an EventBus event with code "refresh_reimburse_list" does the same. The EventBus
 * registration in initView must stay paired with the unregister in onDestroy.
 */
package com.ixmevio.bestassistant.activity;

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
import com.ixmevio.bestassistant.adapter.recyclerview.ReimburseHistoryAdapter;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.model.ReimburseModel;
import com.ixmevio.bestassistant.model.UserModel;
import com.ixmevio.bestassistant.utils.CommentUtil;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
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

public class ReimburseHistoryActivity extends BaseActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;
    private ReimburseHistoryAdapter reimburseHistoryAdapter;

    //请求参数
    private String type = "";
    /**
     * Last trimmed search text, sent as "keywords"; the text watcher compares new input against it
     * so that an edit which does not change the trimmed text sends no request.
     */
    private String keywords = "";
    /**
     * Sent as the "pagesize" string on every list request.
     */
    private final String PAGE_SIZE = "12";
    /**
     * Index of the page to request next, sent as "pageindex". 0 means the reply replaces the
     * adapter data; any other value means the reply is appended. Example: after a non-empty first
     * page it becomes 1, so load-more asks for pageindex 1.
     */
    private int currentPage = 0;
    /**
     * Incremented for every list request; only the reply to the latest request is applied.
     */
    private int requestSeq = 0;
    private String starttime = "";
    private String endtime = "";

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_reimburse_history;
    }

    @Override
    protected void initView() {
        setMyTitle("报销记录");
        // Registered here so handleEventBus can receive refresh events; onDestroy removes it.
        EventBus.getDefault().register(this);
        // The right title button opens ReimburseActivity, where a new reimbursement is created.
        getMyTitleBarView().setRightText("创建报销", Color.WHITE, 14, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ReimburseActivity.class);
            }
        });
        // With no saved user, the search box keeps its layout visibility and no VIP dialog
        // appears. When a user exists, getData() is used without a null check.
        UserModel user = SPUtil.getUser();
        if (user != null) {
            UserModel.DataBean data = user.getData();
            // The search box is shown only to users whose data has process management set.
            if (data.isProcessmanage()) {
                rl_search.setVisibility(View.VISIBLE);
            } else {
                rl_search.setVisibility(View.GONE);
            }
            // Non-VIP users see the dialog, but setup and the first list request still run below
            // it.
            if (!data.isOfficevip()) {
                CommentUtil.showVipDialog(this);
            }
        }
        // Both are set up before the first request, so the adapter field is set by the time the
        // reply's callback fills it.
        initRefreshLayout();
        initRecyclerview();
        requestReimburseHistory();

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String strContent = s.toString().trim();
                // Example: typing "b" after "a" makes the trimmed text "ab", which differs from
                // "a", so a search starts. Adding a trailing space to "ab" still trims to "ab", so
                // no request is sent.
                if (!strContent.equals(keywords)) {
                    // Resetting to 0 makes the search result replace the current list instead of
                    // being appended to it.
                    currentPage = 0;
                    keywords = strContent;
                    requestReimburseHistory();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initHttpData() {

    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The header closes after a fixed 800 ms delay, whether or not the request has
                // returned.
                refreshlayout.finishRefresh(800);
                currentPage = 0;
                requestReimburseHistory();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // currentPage is not reset here, so the load asks for the page after the last
                // non-empty one received.
                refreshlayout.finishLoadMore(800);
                requestReimburseHistory();
            }
        });
    }

    private void initRecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(linearLayoutManager);

        reimburseHistoryAdapter = new ReimburseHistoryAdapter();
        recycler_view.setAdapter(reimburseHistoryAdapter);

        reimburseHistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is looked up by adapter position when the click happens and captured
                // for the dialog's confirm listener.
                ReimburseModel.DataBean.ReimburselistBean reimburselistBean = (ReimburseModel.DataBean.ReimburselistBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_agree:
                        CommentUtil.showInputDialog(ReimburseHistoryActivity.this,
                                "确认同意该报销?",
                                "审批理由",
                                "", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The reason is read from et_first_content inside the view
                                        // that showInputDialog passes to this listener. An empty
                                        // reason is sent as "". The status is "1" here and "2" in
                                        // the refuse branch.
                                        String strReason = ((EditText) v.findViewById(R.id.et_first_content)).getText().toString().trim();
                                        if (TextUtils.isEmpty(strReason)) {
                                            strReason = "";
                                        }
                                        requestCheackReimburse(reimburselistBean.getReimburseid(), "1", strReason);
                                    }
                                });
                        break;
                    case R.id.tv_refuse:
                        CommentUtil.showInputDialog(ReimburseHistoryActivity.this,
                                "确认拒绝该报销?",
                                "审批理由",
                                "", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        String strReason = ((EditText) v.findViewById(R.id.et_first_content)).getText().toString().trim();
                                        if (TextUtils.isEmpty(strReason)) {
                                            strReason = "";
                                        }
                                        requestCheackReimburse(reimburselistBean.getReimburseid(), "2", strReason);
                                    }
                                });
                        break;
                }
            }
        });
    }

    /**
     * Builds the request with every value as a string; pageindex is currentPage converted by
     * string concatenation.
     */
    private void requestReimburseHistory() {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("keywords", keywords);
        map.put("pagesize", PAGE_SIZE);
        map.put("pageindex", currentPage + "");
        map.put("starttime", starttime);
        map.put("endtime", endtime);
        final int seq = ++requestSeq;
        HttpUtils.POST("reimburselist/", map, ReimburseModel.class, new Callback<ReimburseModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, ReimburseModel data) {
                if (seq != requestSeq) {
                    return;
                }
                // data.getData() is used without a null check; only the list inside it is checked
                // for null.
                List<ReimburseModel.DataBean.ReimburselistBean> reimburselist = data.getData().getReimburselist();
                // On the first page, a null or empty list hides the RecyclerView and shows the
                // no-data view. currentPage stays 0 in that case, so a later load-more asks for
                // page 0 again.
                if (currentPage == 0) {
                    if (reimburselist != null) {
                        if (reimburselist.size() > 0) {
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            reimburseHistoryAdapter.setNewData(reimburselist);
                            // currentPage advances only after a non-empty page, so an empty reply
                            // never skips an index.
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
                    // On later pages, a null or empty list only shows a toast and leaves the list
                    // and currentPage unchanged, so the next load-more asks for the same index.
                    if (reimburselist != null) {
                        if (reimburselist.size() > 0) {
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            reimburseHistoryAdapter.addData(reimburselist);
                            currentPage++;
                        } else {
                            showToast("暂无更多数据");
                        }
                    } else {
                        showToast("暂无更多数据");
                    }
                }
            }

            // A failure or any other status code leaves the list and currentPage as they were.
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
     * The callers pass status "1" to approve and "2" to refuse, with the reason as checkreason.
     */
    private void requestCheackReimburse(String reimburseid, String status, String checkreason) {
        Map<String, String> map = new HashMap<>();
        map.put("reimburseid", reimburseid);
        map.put("status", status);
        map.put("checkreason", checkreason);
        // The untyped Callback is used; the response body is not read on success.
        HttpUtils.POST("checkreimburse/", map, new Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, Object data) {
                // The list reloads from page 0 so the approved or refused item shows its new state
                // and stale later pages are dropped.
                currentPage = 0;
                requestReimburseHistory();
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
     * The handler runs on the main thread, so it can reset the page and touch views. Codes other
     * than "refresh_reimburse_list" are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(EventBusModel eventBusModel) {
        String code = eventBusModel.getCode();
        switch (code) {
            case "refresh_reimburse_list":
                currentPage = 0;
                requestReimburseHistory();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching the activity while it is
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
