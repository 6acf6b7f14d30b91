/*
 * Shows a paged list of sales goal records, with a keyword search shown only to CRM users. A new
 * trimmed keyword, pull-to-refresh and load-more all call requestSaleGoallist, which posts
 * keyword, page size and page index. At page 0 the reply replaces the adapter's rows, and later
 * pages are appended. currentPage and keywords are the shared state: each reply is checked against
 * the page and keyword it was sent with and is dropped if either has moved on, so only a reply
 * matching the current state changes the list.
 */
package com.ixmevio.bestassistant.activity;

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
import com.ixmevio.bestassistant.adapter.recyclerview.MonthGoalAdapter;
import com.ixmevio.bestassistant.model.MonthGoalModel;
import com.ixmevio.bestassistant.model.UserModel;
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

public class GoallistActivity extends BaseActivity {


    /**
     * Package-private so that the view binding class can assign these fields by id.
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
     * Last trimmed search text; together with currentPage it decides whether a reply is still
     * current.
     */
    private String keywords = "";
    private final String PAGE_SIZE = "12";
    /**
     * Zero-based index of the next page; only a reply that brings rows advances it.
     */
    private int currentPage = 0;
    private MonthGoalAdapter monthGoalAdapter;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_goal_list;
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void initView() {

        UserModel user = SPUtil.getUser();
        // With no stored user, the search bar keeps the visibility set in the layout.
        if (user != null) {
            if (user.getData().isCrm()) {
                rl_search.setVisibility(View.VISIBLE);
            } else {
                rl_search.setVisibility(View.GONE);
            }
        }

        setMyTitle("目标记录");

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString().trim();
                // Only a changed trimmed keyword resets to page 0 and reloads; for example, adding
                // a trailing space sends nothing.
                if (!content.equals(keywords)) {
                    currentPage = 0;
                    keywords = content;
                    requestSaleGoallist();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        initRefreshLayout();
        initRecyclerview();
        requestSaleGoallist();
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner closes after a fixed 800 ms, whether or not the reply has come back.
                refreshLayout.finishRefresh(800);
                currentPage = 0;
                requestSaleGoallist();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // currentPage is not reset, so this fetches the page after the last one that
                // returned rows.
                refreshLayout.finishLoadMore(800);
                requestSaleGoallist();
            }
        });
    }

    private void initRecyclerview() {
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recycler_view.setLayoutManager(manager);
        monthGoalAdapter = new MonthGoalAdapter();
        recycler_view.setAdapter(monthGoalAdapter);

    }

    private void requestSaleGoallist() {

        Map<String, String> map = new HashMap<>();
        map.put("keywords", keywords);
        map.put("pagesize", PAGE_SIZE);
        map.put("pageindex", "" + currentPage);
        // Page and keyword are captured at send time so that onSucceed can compare them with the
        // current state.
        final int requestPage = currentPage;
        final String requestKeywords = keywords;
        HttpUtils.POST("salegoallist/", map, MonthGoalModel.class, new Callback<MonthGoalModel>() {
            @Override
            public void onSucceed(String json, String code, MonthGoalModel model) {
                // Example: two load-more pulls both send page 1; the first reply appends and moves
                // currentPage to 2, so the second reply, still tagged 1, returns here. Likewise, a
                // page-1 reply that arrives after a pull-to-refresh has reset the page to 0 is
                // dropped.
                if (requestPage != currentPage || !requestKeywords.equals(keywords)) {
                    return;
                }
                List<MonthGoalModel.DataBean.SalegoallistBean> salegoallist = model.getData().getSalegoallist();
                // A reply is dropped when the page or keyword has changed since it was sent.
                if (currentPage == 0) {
                    if (salegoallist != null) {
                        if (salegoallist.size() > 0) {
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            monthGoalAdapter.setNewData(salegoallist);
                            // After the check above, currentPage equals the page that was sent, so
                            // incrementing gives the next page; for example, 0 becomes 1 after a
                            // first page of 12 rows.
                            currentPage++;
                        } else {
                            // An empty first page hides the list and shows the empty view; the
                            // adapter's old rows are not cleared, only hidden.
                            recycler_view.setVisibility(View.GONE);
                            rl_no_data.setVisibility(View.VISIBLE);
                        }
                    } else {
                        recycler_view.setVisibility(View.GONE);
                        rl_no_data.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (salegoallist != null) {
                        if (salegoallist.size() > 0) {
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            monthGoalAdapter.addData(salegoallist);
                            currentPage++;
                        } else {
                            // An empty later page leaves the rows and currentPage as they are and
                            // only shows a toast.
                            showToast("暂无更多数据");
                        }
                    } else {
                        showToast("暂无更多数据");
                    }
                }
            }

            // Other statuses and failures change nothing, so the next refresh or load-more asks
            // for the same page again.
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
}
