/*
 * Shows a paged, searchable list of the user's work reports of one kind, chosen by the "type"
 * extra, and offers a title-bar button that opens WorkReportActivity to create a report of that
 * kind. Every load goes through requestWorkReportHistory, which posts the shared filter fields
 * (type, keywords, page index, time range) to "workreportlist/". Its success callback replaces the
 * adapter's rows when currentPage is 0 and appends them otherwise, and it advances currentPage
 * only when rows come back. Pull-to-refresh, a changed search text and the
 * "refresh_workreport_list" bus event all reset currentPage to 0 before loading, while load-more
 * keeps it. The activity registers on the default EventBus in initView and unregisters in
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.adapter.recyclerview.WorkReportHistoryAdapter;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.model.UserModel;
import com.ixmevio.bestassistant.model.WorkReportModel;
import com.ixmevio.bestassistant.utils.CommentUtil;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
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

public class WorkReportHistoryActivity extends BaseActivity {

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
    /**
     * Trimmed search text last sent to the server; the text watcher compares against it so that an
     * edit leaving the trimmed text unchanged does not reload.
     */
    private String keywords = "";
    /**
     * Kept as a String because every request parameter goes into a Map<String, String>.
     */
    private final String PAGE_SIZE = "12"; // 每页加载数据量
    /**
     * Index of the next page to request; 0 means the next success replaces the list. It rises by
     * one after each non-empty page, so after a first page of 12 rows it is 1 and load-more sends
     * pageindex "1".
     */
    private int currentPage = 0; // 当前页
    /**
     * Number of the most recent list request; a response from an earlier request is ignored.
     */
    private int requestSeq = 0;
    private WorkReportHistoryAdapter workReportHistoryAdapter;
    /**
     * Set from the intent in initView; it picks the title and button text, is sent with each list
     * request and is passed on to WorkReportActivity.
     */
    private String type = "";
    /**
     * Time-range filters sent with every request; they start empty and this class does not change
     * them.
     */
    private String starttime = "";
    private String endtime = "";

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_work_report_history;
    }

    /**
     * Kept empty; the first list request is made at the end of initView.
     */
    @Override
    protected void initHttpData() {

    }

    @Override
    protected void initView() {
        // Needed for handleEventBus to receive events; onDestroy holds the matching unregister.
        EventBus.getDefault().register(this);
        //权限控制
        UserModel userModel = SPUtil.getUser();
        // With no stored user, the search bar keeps its layout default and no VIP dialog is shown.
        if (userModel != null) {
            UserModel.DataBean dataBean = userModel.getData();
            // Only users with the member-management flag see the search bar, so only they can
            // filter by keywords.
            if (dataBean.isMembermanage()) {
                rl_search.setVisibility(View.VISIBLE);
            } else {
                rl_search.setVisibility(View.GONE);
            }
            if (!dataBean.isOfficevip()) {
                // 非会员提示开通
                CommentUtil.showVipDialog(this);
            }
        }

        // A type other than "0", "1" or "2" matches no case and leaves the screen with no custom
        // title and no create button.
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getStringExtra("type");
            switch (type) {
                case "0":
                    //日报
                    setMyTitle("日报记录");
                    // The click handler reads the type field at click time and forwards it, so the
                    // new report is of the same kind as this list.
                    getMyTitleBarView().setRightText("创建日报", Color.WHITE, 14.0F, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(WorkReportHistoryActivity.this, WorkReportActivity.class);
                            intent.putExtra("type", type);
                            startActivity(intent);
                        }
                    });
                    break;
                case "1":
                    //周报
                    setMyTitle("周报记录");
                    getMyTitleBarView().setRightText("创建周报", Color.WHITE, 14.0F, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(WorkReportHistoryActivity.this, WorkReportActivity.class);
                            intent.putExtra("type", type);
                            startActivity(intent);
                        }
                    });
                    break;
                case "2":
                    //月报
                    setMyTitle("月报记录");
                    getMyTitleBarView().setRightText("创建月报", Color.WHITE, 14.0F, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(WorkReportHistoryActivity.this, WorkReportActivity.class);
                            intent.putExtra("type", type);
                            startActivity(intent);
                        }
                    });
                    break;
            }
        }
        // initRecyclerview must run before the first request, since the success callback writes
        // into workReportHistoryAdapter.
        initRefreshLayout();
        initRecyclerview();
        requestWorkReportHistory();

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming means that adding spaces around the text is not a new search: typing
                // "abc " after "abc" leaves keywords unchanged and sends nothing.
                String search = s.toString().trim();
                if (!search.equals(keywords)) {
                    //输入内容改变，重置当前页码
                    currentPage = 0;
                    keywords = search;
                    // Each effective change sends its own request at once, with no delay between
                    // keystrokes.
                    requestWorkReportHistory();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh indicator closes after a fixed 800 ms, not when the response
                // arrives.
                refreshLayout.finishRefresh(800);
                // Reset so the response replaces the list instead of being appended to it.
                currentPage = 0;
                requestWorkReportHistory();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // currentPage is left as the last successful page set it, so this asks for the
                // page after those already shown.
                refreshLayout.finishLoadMore(800);
                //第一页已经加载过了，从第二页加载开始
                requestWorkReportHistory();
            }
        });
    }

    private void initRecyclerview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(WorkReportHistoryActivity.this, LinearLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(layoutManager);
        workReportHistoryAdapter = new WorkReportHistoryAdapter();
        recycler_view.setAdapter(workReportHistoryAdapter);
    }

    /**
     * The request reads the shared fields at call time, so callers set currentPage and keywords
     * first. Failures and other statuses are not handled, so the list and currentPage stay as they
     * were.
     */
    private void requestWorkReportHistory() {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("keywords", keywords);
        map.put("pagesize", PAGE_SIZE);
        // pageindex is zero-based: the first load sends "0", the next load-more "1".
        map.put("pageindex", currentPage + "");
        map.put("starttime", starttime);
        map.put("endtime", endtime);
        final int seq = ++requestSeq;
        HttpUtils.POST("workreportlist/", map, WorkReportModel.class, new Callback<WorkReportModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailed(Throwable ex) {

            }

            @Override
            public void onSucceed(String json, String code, WorkReportModel model) {
                if (seq != requestSeq) {
                    return;
                }
                WorkReportModel.DataBean dataBean = model.getData();
                List<WorkReportModel.DataBean.WorkreportlistBean> workreportlist = dataBean.getWorkreportlist();
                // currentPage at response time, not at request time, decides between replacing and
                // appending.
                if (currentPage == 0) {
                    //重置当前的内容
                    if (workreportlist != null) {
                        if (workreportlist.size() > 0) {
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            workReportHistoryAdapter.setNewData(workreportlist);
                            // Advanced only after a non-empty first page, so after an empty first
                            // page the next load still takes the replace branch.
                            currentPage ++;
                        } else {
                            // A null list and an empty list are treated alike: the list is hidden
                            // and the no-data view shown.
                            recycler_view.setVisibility(View.GONE);
                            rl_no_data.setVisibility(View.VISIBLE);
                        }
                    } else {
                        recycler_view.setVisibility(View.GONE);
                        rl_no_data.setVisibility(View.VISIBLE);
                    }
                } else {
                    //添加更多内容
                    if (workreportlist != null) {
                        if (workreportlist.size() > 0) {
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            // New rows are placed after the existing ones without any check for
                            // repeats.
                            workReportHistoryAdapter.addData(workreportlist);
                            currentPage ++;
                        } else {
                            // An empty later page leaves the rows and currentPage unchanged and
                            // only shows a toast.
                            showToast("暂无更多数据");
                        }
                    } else {
                        showToast("暂无更多数据");
                    }
                }

            }
        });
    }

    /**
     * Runs on the main thread, so it can touch views and currentPage directly; any code other than
     * "refresh_workreport_list" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(EventBusModel eventBusModel) {
        String code = eventBusModel.getCode();
        switch (code) {
            case "refresh_workreport_list":
                //刷新列表
                currentPage = 0;
                requestWorkReportHistory();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no event is delivered while the activity is being
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
