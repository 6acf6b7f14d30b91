/*
 * Shows a two-column grid of commodities fetched page by page from the "ptcommoditylist/"
 * endpoint, filtered by the text typed into the search field. Typing new text, pull-to-refresh and
 * a "refresh_commodity_list" EventBus event each reset currentPage to 0 and send a new request,
 * while load-more asks for the page currentPage already points at with the same keywords. The
 * reply handler replaces the grid when currentPage is 0 and appends otherwise, moves currentPage
 * forward only when rows arrive, and drops any reply that does not belong to the latest request.
 * Tapping a cell opens the detail screen with that commodity's id.
 */
package com.ixmevio.bestassistant.fragment;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.activity.PtCommodityDescActivity;
import com.ixmevio.bestassistant.adapter.recyclerview.PtCommodityAdapter;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.model.PtCommodityModel;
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

public class MarketHomeFragment extends BaseFragment {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_content)
    EditText et_content;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;

    private PtCommodityAdapter ptCommodityAdapter;
    /**
     * Holds the trimmed search text sent with every request; new input is compared against it to
     * skip requests for unchanged text.
     */
    private String keywords = "";
    /**
     * Kept as a String because the request parameters are a String-to-String map.
     */
    private final String PAGE_SIZE = "12";
    /**
     * Zero-based page index sent as pageindex; the value 0 also tells the reply handler to replace
     * the grid instead of appending. For example, after the first page loads it becomes 1, so the
     * next load-more sends pageindex 1.
     */
    private int currentPage = 0;
    /** Counts requests sent, so a reply that is not the latest one can be ignored. */
    private int requestSeq = 0;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_market_home;
    }

    @Override
    protected void initView(View view) {
        hideTitleBar();
        // EventBus rejects registering the same subscriber twice, so the check keeps a repeated
        // initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initRefreshLayout();
        initRecyclerview();
        // Initial load: page 0 with the starting keywords.
        requestCommoditylist();

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String trim = s.toString().trim();
                // The comparison uses trimmed text, so typing "tea " after "tea" sends no request.
                if (trim.equals(keywords)){//两次输入相同的字符串不响应
                    return;
                }
                // Reset before the request so its reply replaces the grid rather than appending to
                // it.
                currentPage = 0;
                keywords = trim;
                requestCommoditylist();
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
                // The indicator closes after the given delay in milliseconds, independent of when
                // the request finishes.
                refreshLayout.finishRefresh(800);
                currentPage = 0;
                requestCommoditylist();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(800);
                // currentPage is not changed here; it already points at the next page because a
                // successful reply advanced it.
                requestCommoditylist();
            }
        });
    }

    private void initRecyclerview() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getFragmentContext(), 2);
        recycler_view.setLayoutManager(gridLayoutManager);
        ptCommodityAdapter = new PtCommodityAdapter();
        recycler_view.setAdapter(ptCommodityAdapter);
        ptCommodityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<PtCommodityModel.DataBean.CommoditylistBean> data = adapter.getData();
                PtCommodityModel.DataBean.CommoditylistBean commoditylistBean = data.get(position);
                Intent intent = new Intent(getFragmentContext(), PtCommodityDescActivity.class);
                // The id is passed as a String built by concatenation.
                intent.putExtra("id", commoditylistBean.getCommodityid() + "");
                startActivity(intent);
            }
        });
    }

    private void requestCommoditylist() {
        // Each request takes a new number; the callback compares it with the field when the reply
        // arrives.
        final int seq = ++requestSeq;
        Map<String, String> map = new HashMap<>();
        map.put("keywords", keywords);
        map.put("pagesize", PAGE_SIZE);
        map.put("pageindex", currentPage + "");
        HttpUtils.POST("ptcommoditylist/", map, PtCommodityModel.class, new Callback<PtCommodityModel>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSucceed(String json, String code, PtCommodityModel bean) {
                // Example: typing "a" then "ab" sends requests 1 and 2; when reply 1 arrives,
                // requestSeq is already 2, so it is ignored and cannot overwrite the newer
                // results.
                if (seq != requestSeq) {
                    return;
                }
                PtCommodityModel.DataBean data = bean.getData();
                List<PtCommodityModel.DataBean.CommoditylistBean> commoditylist = data.getCommoditylist();
                if (currentPage == 0) {//刷新
                    // Both a null list and an empty list show the no-data view and leave
                    // currentPage at 0.
                    if (commoditylist == null) {//未搜到数据
                        recycler_view.setVisibility(View.GONE);
                        rl_no_data.setVisibility(View.VISIBLE);
                    } else {//搜到数据
                        if (commoditylist.size() > 0) {
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            ptCommodityAdapter.setNewData(commoditylist);
                            currentPage++;
                        } else {
                            recycler_view.setVisibility(View.GONE);
                            rl_no_data.setVisibility(View.VISIBLE);
                        }

                    }
                } else {//上拉
                    // On later pages, a null or empty list only shows a toast; the grid and
                    // currentPage stay as they were.
                    if (commoditylist == null) {
                        showToast("暂无更多数据");
                    } else {
                        if (commoditylist.size() > 0) {
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            ptCommodityAdapter.addData(commoditylist);
                            currentPage++;
                        } else {
                            showToast("暂无更多数据");
                        }

                    }
                }
            }

            // Failure and unexpected status codes leave the grid, the no-data view and currentPage
            // unchanged.
            @Override
            public void onFailed(Throwable e) {
            }

            @Override
            public void onOtherStatus(String json, String code) {
            }
        });
    }

    @Override
    protected void initHttpData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(EventBusModel event) {
        String code = event.getCode();
        switch (code) {
            case "refresh_commodity_list":
                currentPage = 0;
                requestCommoditylist();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
