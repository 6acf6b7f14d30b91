/*
 * Shows a paged, searchable list of follow-up reminders and lets the user delete entries or open a
 * screen to create one. The list can be scoped to a customer id taken from the starting intent.
 * Search input, pull-to-refresh, load-more, a successful delete and an EventBus refresh event all
 * lead into requestFollowUplist, which posts keyword, page size, page index and customer id, then
 * replaces or appends rows. currentPage is the shared cursor: setting it to 0 before a request
 * means replace, and leaving it as is means append the next page. EventBus registration in
 * initView is paired with unregistration in onDestroy.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Intent;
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
import com.ixmevio.bestassistant.adapter.recyclerview.FollowUpRemindAdapter;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.model.FollowupRemindModel;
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

public class FollowUpRemindActivity extends BaseActivity {

    /**
     * View fields are package-private, not private, because FollowUpRemindActivity_ViewBinding in
     * the same package assigns them directly by id.
     */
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
     * Sent as the customerid filter on every list request; it stays empty unless initView reads
     * the extra, and it becomes null if the intent lacks that extra, since getStringExtra returns
     * null for a missing key.
     */
    private String customerid = "";

    /**
     * Last trimmed search text; new input is compared against it so that only a real change
     * triggers a reload.
     */
    private String keywords = "";
    /**
     * Page size is kept as a string because the request map holds only strings.
     */
    private final String PAGE_SIZE = "12";
    /**
     * Zero-based index of the next page to fetch; a reply advances it only when it brings rows, so
     * after an empty page the next load-more asks for the same index again.
     */
    private int currentPage = 0;
    private FollowUpRemindAdapter followUpRemindAdapter;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_site_follow_up;
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void initView() {

        Intent intent = getIntent();
        if (intent != null) {
            customerid = intent.getStringExtra("customerid");
        }

        // Registered here so handleEventBus receives refresh events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        setMyTitle("跟进提醒");
        getMyTitleBarView().setRightText("新建提醒", -1, 14, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(NewFollowUpRemindActivity.class);
            }
        });

        // A user who is not a CRM VIP sees the VIP dialog, but the screen still sets up and loads
        // the list; a null stored user skips the check.
        UserModel user = SPUtil.getUser();
        if (user != null) {
            if (!user.getData().isCrmvip()) {
                CommentUtil.showVipDialog(this);
            }
        }

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming means that adding or removing surrounding spaces leaves the keyword
                // unchanged and sends no request; for example, 'abc ' after 'abc' is ignored.
                String content = s.toString().trim();
                if (!content.equals(keywords)) {
                    // A new keyword restarts at page 0, so the reply replaces the list instead of
                    // appending to the results of the old search.
                    currentPage = 0;
                    keywords = content;
                    requestFollowUplist();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The listeners and adapter are set up before the first request so that its reply has an
        // adapter to fill.
        initRefreshLayout();
        initRecyclerview();
        requestFollowUplist();
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner closes after a fixed 800 ms delay, not when the reply arrives, so a
                // failed request ends it the same way.
                refreshLayout.finishRefresh(800);
                currentPage = 0;
                requestFollowUplist();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No reset here: the request uses the currentPage left by the last reply that had
                // rows, so the result is appended.
                refreshLayout.finishLoadMore(800);
                requestFollowUplist();
            }
        });
    }

    private void initRecyclerview() {
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recycler_view.setLayoutManager(manager);
        followUpRemindAdapter = new FollowUpRemindAdapter();
        recycler_view.setAdapter(followUpRemindAdapter);
        followUpRemindAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The row is read from the adapter at the tapped position before the dialog opens,
                // so the id to delete is fixed at tap time.
                FollowupRemindModel.DataBean.FollowremindlistBean followremindlistBean = (FollowupRemindModel.DataBean.FollowremindlistBean) adapter.getData().get(position);
                int id = view.getId();
                // Only the delete child is handled; taps on any other child view do nothing.
                if (id == R.id.follow_delete) {
                    new AlertDialog(FollowUpRemindActivity.this).builder().setTitle("提示").setMsg("是否确定删除该跟进提醒？")
                            .setNegativeButton("否", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }).setPositiveButton("是", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Deletion runs only from the positive button; the negative handler is
                            // empty.
                            deleteFollowUp(followremindlistBean.getFollowremindid());
                        }
                    }).show();
                }
            }
        });
    }

    /**
     * Builds the query from keywords, PAGE_SIZE, currentPage and customerid; every reload and page
     * load goes through here.
     */
    private void requestFollowUplist() {

        Map<String, String> map = new HashMap<>();
        map.put("keywords", keywords);
        map.put("pagesize", PAGE_SIZE);
        final int requestPage = currentPage;
        map.put("pageindex", "" + requestPage);
        map.put("customerid", customerid);
        HttpUtils.POST("followremindlist/", map, FollowupRemindModel.class, new Callback<FollowupRemindModel>() {
            @Override
            public void onSucceed(String json, String code, FollowupRemindModel model) {
                List<FollowupRemindModel.DataBean.FollowremindlistBean> followremindlist = model.getData().getFollowremindlist();
                // This uses the page index the request was sent with, so each response is handled
                // as the page it asked for, even when two requests are in flight at once.
                if (requestPage == 0) {
                    if (followremindlist != null) {
                        if (followremindlist.size() > 0) {
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            followUpRemindAdapter.setNewData(followremindlist);
                            // Example: page 0 returns 12 rows, so currentPage becomes 1 and the
                            // next load-more sends pageindex 1.
                            currentPage = requestPage + 1;
                        } else {
                            // An empty first page hides the list and shows the empty view; the
                            // adapter keeps its previous rows, which are only hidden.
                            recycler_view.setVisibility(View.GONE);
                            rl_no_data.setVisibility(View.VISIBLE);
                        }
                    } else {
                        recycler_view.setVisibility(View.GONE);
                        rl_no_data.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (followremindlist != null) {
                        if (followremindlist.size() > 0) {
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            followUpRemindAdapter.addData(followremindlist);
                            currentPage = requestPage + 1;
                        } else {
                            // An empty later page leaves the existing rows and currentPage
                            // unchanged and only shows a toast.
                            showToast("暂无更多数据");
                        }
                    } else {
                        showToast("暂无更多数据");
                    }
                }
            }

            // Non-success statuses and failures are ignored, so the list and currentPage stay as
            // they were.
            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailed(Throwable throwable) {

            }
        });

    }

    private void deleteFollowUp(String followRemindId) {
        Map<String, String> map = new HashMap<>();
        map.put("followremindid", followRemindId);
        // Uses the untyped Callback, and the reply body is not read.
        HttpUtils.POST("deletefollowremind/", map, new Callback() {
            @Override
            public void onSucceed(String json, String code, Object data) {
                // After a delete, the list is reloaded from page 0 so the removed row drops out
                // and paging starts over.
                currentPage = 0;
                requestFollowUplist();
            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailed(Throwable throwable) {

            }
        });

    }

    /**
     * Delivered on the main thread, so it can touch views and currentPage directly; only the
     * refresh code is acted on, and any other code falls through the switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(EventBusModel eventBusModel) {
        switch (eventBusModel.getCode()) {
            case "refresh_followup_remind_list":
                currentPage = 0;
                requestFollowUplist();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so that no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
