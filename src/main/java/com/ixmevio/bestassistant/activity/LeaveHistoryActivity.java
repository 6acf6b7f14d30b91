/*
 * Shows a paged list of leave requests fetched by POST to leavelist/. The search row appears only
 * for users whose saved profile has processmanage set, and the approve and refuse buttons post to
 * checkleave/. Every load goes through requestLeaveHistory, which sends the shared keywords and
 * currentPage fields and tags the call with a sequence number, so only the latest response touches
 * the list. Pull-to-refresh, a changed search text, a successful approval and a refresh_leave_list
 * event all reset currentPage to 0 before loading, while load-more keeps it. A first page replaces
 * the adapter's rows and later pages append; currentPage advances only when a non-empty page
 * arrives.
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
import com.ixmevio.bestassistant.adapter.recyclerview.LeaveHistoryAdapter;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.model.LeaveModel;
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

/**
 * 请假记录: 分页列表(审批人可搜索, 可同意或拒绝待审核的请假), 标题右侧进入请假;
 * 请假提交后(refresh_leave_list)从第一页重新加载
 */
public class LeaveHistoryActivity extends BaseActivity {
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
    /**
     * Created in initRecyclerview. Both the row button handler and each list response use it, so
     * it must exist before the first response arrives.
     */
    private LeaveHistoryAdapter leaveHistoryAdapter;

    /**
     * type, starttime and endtime are never reassigned here, so every list request sends their
     * initial values.
     */
    private String type = "";
    /**
     * Holds the trimmed search text. It is also compared with new input to tell a real change from
     * one that only adds or removes surrounding spaces.
     */
    private String keywords = "";
    /**
     * Kept as a string because request parameters go into a String map.
     */
    private final String PAGE_SIZE = "12";
    /**
     * Index of the next page to request, starting at 0. It moves to 1 after a non-empty first
     * page, so the next load-more sends pageindex 1.
     */
    private int currentPage = 0;
    /**
     * Incremented by each list request. A response whose captured number no longer matches this
     * value is dropped.
     */
    private int requestSeq = 0;
    private String starttime = "";
    private String endtime = "";

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_leave_history;
    }

    @Override
    protected void initView() {
        setMyTitle("请假记录");
        // Must stay paired with the unregister in onDestroy. refresh_leave_list events arrive
        // through handleEventBus.
        EventBus.getDefault().register(this);
        // The title bar's right-hand text opens LeaveActivity.
        getMyTitleBarView().setRightText("请假", Color.WHITE, 14, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(LeaveActivity.class);
            }
        });
        UserModel user = SPUtil.getUser();
        // With no saved user, the search row keeps the visibility set in the layout and no VIP
        // dialog is shown.
        if (user != null) {
            UserModel.DataBean data = user.getData();
            if (data.isProcessmanage()) {
                rl_search.setVisibility(View.VISIBLE);
            } else {
                rl_search.setVisibility(View.GONE);
            }
            // A non-VIP user sees the dialog, but the list still loads below it.
            if (!data.isOfficevip()) {
                CommentUtil.showVipDialog(this);
            }
        }
        // The listeners and the adapter are set up before the first request, because its response
        // writes into the adapter.
        initRefreshLayout();
        initRecyclerview();
        requestLeaveHistory();

        // The watcher is added after the first request, so only later edits trigger reloads.
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String strContent = s.toString().trim();
                // Example: changing "ab" to "ab " trims to "ab", which equals keywords, so nothing
                // is sent. Changing it to "abc" resets to page 0 and reloads with "abc".
                if (!strContent.equals(keywords)) {
                    currentPage = 0;
                    keywords = strContent;
                    requestLeaveHistory();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Left empty because loading starts from initView.
     */
    @Override
    protected void initHttpData() {

    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The refresh indicator closes after 800 ms whether or not the response has
                // arrived.
                refreshlayout.finishRefresh(800);
                // Refresh restarts from the first page, so its response replaces the list instead
                // of appending.
                currentPage = 0;
                requestLeaveHistory();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(800);
                // Load-more leaves currentPage as it is, which asks for the page after the last
                // non-empty one.
                requestLeaveHistory();
            }
        });
    }

    private void initRecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(linearLayoutManager);

        leaveHistoryAdapter = new LeaveHistoryAdapter();
        recycler_view.setAdapter(leaveHistoryAdapter);

        leaveHistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's item is read at click time and captured by the dialog listener, which
                // uses its leaveid when the user confirms.
                LeaveModel.DataBean.LeavelistBean leavelistBean = (LeaveModel.DataBean.LeavelistBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_agree:
                        CommentUtil.showInputDialog(LeaveHistoryActivity.this,
                                "确认同意该请假?",
                                "审批理由",
                                "", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The reason is read from the et_first_content field under
                                        // the view the dialog passes to the listener. Blank input
                                        // is sent as an empty reason.
                                        String strReason = ((EditText) v.findViewById(R.id.et_first_content)).getText().toString().trim();
                                        if (TextUtils.isEmpty(strReason)) {
                                            strReason = "";
                                        }
                                        // Status "1" is sent for approval and "2" for refusal.
                                        requestCheckLeave(leavelistBean.getLeaveid(), "1", strReason);
                                    }
                                });
                        break;
                    case R.id.tv_refuse:
                        CommentUtil.showInputDialog(LeaveHistoryActivity.this,
                                "确认拒绝该请假?",
                                "审批理由",
                                "", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        String strReason = ((EditText) v.findViewById(R.id.et_first_content)).getText().toString().trim();
                                        if (TextUtils.isEmpty(strReason)) {
                                            strReason = "";
                                        }
                                        requestCheckLeave(leavelistBean.getLeaveid(), "2", strReason);
                                    }
                                });
                        break;
                }
            }
        });
    }

    private void requestLeaveHistory() {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("keywords", keywords);
        map.put("pagesize", PAGE_SIZE);
        // currentPage is appended to "" to form its decimal string, so 0 becomes "0".
        map.put("pageindex", currentPage + "");
        map.put("starttime", starttime);
        map.put("endtime", endtime);
        // Example: typing "a" then "ab" sends requests 1 and 2. Whatever order the answers come
        // in, only request 2's answer is applied, because requestSeq is 2 by then.
        final int seq = ++requestSeq;
        HttpUtils.POST("leavelist/", map, LeaveModel.class, new Callback<LeaveModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, LeaveModel data) {
                if (seq != requestSeq) {
                    return;
                }
                // Which branch runs depends on currentPage at the moment the response arrives.
                List<LeaveModel.DataBean.LeavelistBean> leavelist = data.getData().getLeavelist();
                // For page 0, a non-empty list replaces all rows and moves currentPage to 1. A
                // null or empty list hides the list and shows the no-data view.
                if (currentPage == 0) {
                    if (leavelist != null) {
                        if (leavelist.size() > 0) {
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            leaveHistoryAdapter.setNewData(leavelist);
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
                    // For later pages, rows are appended and the page advances. A null or empty
                    // result only shows a toast and leaves currentPage unchanged, so the next
                    // load-more asks for the same page again.
                    if (leavelist != null) {
                        if (leavelist.size() > 0) {
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            leaveHistoryAdapter.addData(leavelist);
                            currentPage++;
                        } else {
                            showToast("暂无更多数据");
                        }
                    } else {
                        showToast("暂无更多数据");
                    }
                }
            }

            // Failures and other status codes leave the list and currentPage as they were.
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

    private void requestCheckLeave(String leaveid, String status, String checkreason) {
        Map<String, String> map = new HashMap<>();
        map.put("leaveid", leaveid);
        map.put("status", status);
        map.put("checkreason", checkreason);
        // Uses the untyped Callback overload, so the response body is not parsed into a model
        // here.
        HttpUtils.POST("checkleave/", map, new Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, Object data) {
                // After a successful approval or refusal, the list is fetched again from the first
                // page.
                currentPage = 0;
                requestLeaveHistory();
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
     * Delivered on the main thread, the same thread as the view callbacks that also change
     * currentPage and requestSeq.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(EventBusModel eventBusModel) {
        String code = eventBusModel.getCode();
        // Codes other than refresh_leave_list are ignored.
        switch (code) {
            case "refresh_leave_list":
                currentPage = 0;
                requestLeaveHistory();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops further events from reaching the activity as
        // it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
