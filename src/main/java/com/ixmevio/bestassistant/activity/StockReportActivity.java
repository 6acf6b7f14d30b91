/*
 * Lists stock order report rows for a search keyword, 12 per page, in a list with pull-to-refresh
 * and load-more. Text changes, pull-to-refresh and load-more each set or keep the shared keywords
 * and currentPage, then call requestStockOrderReportlist, which posts both to the stockorderreport
 * endpoint. When currentPage is 0 the reply replaces the list; otherwise it is appended. Only a
 * page with rows moves currentPage forward. initView sets up the watcher, listeners and adapter
 * before the first request, which is for page 0 with an empty keyword.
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
import com.ixmevio.bestassistant.adapter.recyclerview.StockReportAdapter;
import com.ixmevio.bestassistant.model.StockReportModel;
import com.ixmevio.bestassistant.model.UserModel;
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

public class StockReportActivity extends BaseActivity {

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
     * Sent as text in the pagesize parameter, because the parameter map holds only strings.
     */
    private final String PAGE_SIZE = "12";
    /**
     * Last trimmed search text. Input equal to it triggers no request.
     */
    private String keywords = "";
    /**
     * Next page index to ask for. It starts at 0 and increases by one only after a page that
     * returned rows.
     */
    private int currentPage = 0;

    private StockReportAdapter stockReportAdapter;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_stock_report;
    }

    @Override
    protected void initView() {
        setMyTitle("库存报表");
        //弹出提示
        UserModel userModel = SPUtil.getUser();
        // The VIP dialog appears only for a stored user who is not flagged stockvip; with no
        // stored user it is skipped.
        if (null != userModel && !userModel.getData().isStockvip()) {
            CommentUtil.showVipDialog(StockReportActivity.this);
        }
        //初始化
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed, so spaces added or removed at either end, e.g. "ab" to " ab", send no
                // new request.
                String content = s.toString().trim();
                if (!content.equals(keywords)) {
                    // A changed keyword goes back to page 0, so its reply replaces the old rows
                    // rather than adding to them.
                    currentPage = 0;
                    //查询
                    keywords = content;
                    requestStockOrderReportlist();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        initRefreshLayout();
        initRecyclerview();
        // Initial request with keyword "" and page 0. It runs after initRecyclerview, so the
        // adapter the reply fills already exists.
        requestStockOrderReportlist();
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh indicator closes after 800 ms regardless of the reply; the rows are
                // updated later in the callback.
                refreshLayout.finishRefresh(800);
                currentPage = 0;
                requestStockOrderReportlist();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No page change is needed, because currentPage already names the next unloaded
                // page, e.g. 2 after two non-empty pages.
                refreshLayout.finishLoadMore(800);
                //请求更多数据
                requestStockOrderReportlist();
            }
        });
    }

    private void initRecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(linearLayoutManager);
        stockReportAdapter = new StockReportAdapter();
        recycler_view.setAdapter(stockReportAdapter);
    }

    @Override
    protected void initHttpData() {

    }

    /**
     * One request drives both first-page and next-page loads. A reply is used only if the keyword
     * and currentPage still match the values it was sent with.
     */
    private void requestStockOrderReportlist() {
        final String requestKeywords = keywords;
        final int requestPage = currentPage;
        Map<String, String> params = new HashMap<>();
        params.put("keywords", keywords);
        params.put("pagesize", PAGE_SIZE);
        params.put("pageindex", currentPage + "");
        HttpUtils.POST("stockorderreport/", params, StockReportModel.class, new Callback<StockReportModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSucceed(String json, String code, StockReportModel model) {
                // E.g. the user types "ab" and then "abc"; the "ab" reply fails the keyword check
                // and is skipped. Two overlapping load-mores for page 1 end the same way: the
                // first moves currentPage to 2 and the second is ignored.
                if (!requestKeywords.equals(keywords) || requestPage != currentPage) {
                    return;
                }
                List<StockReportModel.DataBean.CommoditylistBean> commoditylist = model.getData().getCommoditylist();
                // For page 0, a null or empty list hides the list and shows the no-data layout.
                if (currentPage == 0) {
                    if (null != commoditylist) {
                        if (commoditylist.size() > 0) {
                            //请求成功
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            stockReportAdapter.setNewData(commoditylist);
                            currentPage++;
                        } else {
                            //无数据
                            recycler_view.setVisibility(View.GONE);
                            rl_no_data.setVisibility(View.VISIBLE);
                        }
                    } else {
                        //无数据
                        recycler_view.setVisibility(View.GONE);
                        rl_no_data.setVisibility(View.VISIBLE);
                    }
                } else {
                    // For later pages, a null or empty list shows a toast and keeps currentPage,
                    // so another load-more requests the same index.
                    if (null != commoditylist) {
                        if (commoditylist.size() > 0) {
                            //请求成功
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            stockReportAdapter.addData(commoditylist);
                            currentPage++;
                        } else {
                            //无数据
                            showToast("暂无更多数据");
                        }
                    } else {
                        //无数据
                        showToast("暂无更多数据");
                    }
                }
            }

            // Other status codes and failures leave both the rows and currentPage as they were.
            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable ex) {

            }
        });
    }
}
