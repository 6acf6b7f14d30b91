/*
 * Shows a paged list of orders from "ptorderlist/", twelve per page, inside a SmartRefreshLayout.
 * Pulling down reloads from page 0, and pulling up requests the next page. currentPage is shared
 * by the listeners and the response callback: it names the page to request next and advances only
 * after a page arrives with at least one order. A response is ignored if currentPage has changed
 * since its request was sent. Tapping a row opens PtOrderDescActivity with that order passed as an
 * extra.
 */
package com.ixmevio.bestassistant.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.activity.PtOrderDescActivity;
import com.ixmevio.bestassistant.adapter.recyclerview.PtOrderAdapter;
import com.ixmevio.bestassistant.model.PtOrderModel;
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

public class PtMarketOrderFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;
    private PtOrderAdapter ptOrderAdapter;

    /**
     * Sent as the keywords filter; it stays empty because nothing in this class assigns it.
     */
    private String keywords = "";
    /**
     * Kept as a String because the request parameters are a String map.
     */
    private final String PAGE_SIZE = "12";
    /**
     * Zero-based index of the next page to request; pull-to-refresh resets it to 0 and onSucceed
     * increments it.
     */
    private int currentPage = 0;


    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_market_order;
    }

    @Override
    protected void initView(View view) {
        hideTitleBar();
        initRefreshLayout();
        initRecyclerview();
        requestOrderlist();
    }

    @Override
    protected void initHttpData() {

    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The indicator closes after 800 ms, regardless of when the response arrives.
                refreshLayout.finishRefresh(800);
                // Resetting to 0 makes onSucceed replace the adapter data instead of appending to
                // it.
                currentPage = 0;
                requestOrderlist();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is not advanced here; requestOrderlist sends the current value, which
                // onSucceed has already moved past the last loaded page.
                refreshLayout.finishLoadMore(800);
                requestOrderlist();
            }
        });
    }

    private void initRecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getFragmentContext(), RecyclerView.VERTICAL, false);
        recycler_view.setLayoutManager(linearLayoutManager);
        ptOrderAdapter = new PtOrderAdapter();
        recycler_view.setAdapter(ptOrderAdapter);
        ptOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PtOrderModel.DataBean.OrderlistBean bean = (PtOrderModel.DataBean.OrderlistBean) adapter.getData().get(position);

                Intent intent = new Intent(getFragmentContext(), PtOrderDescActivity.class);
                // The whole order bean is passed as an extra, so its type must be Serializable or
                // Parcelable for putExtra to accept it.
                intent.putExtra("orderlistBean", bean);
                startActivity(intent);
            }
        });
    }


    private void requestOrderlist() {
        Map<String, String> map = new HashMap<>();
        map.put("keywords", keywords);
        map.put("pagesize", PAGE_SIZE);
        // For example, after two non-empty pages currentPage is 2, so pageindex "2" is sent.
        map.put("pageindex", currentPage + "");
        // Captured so the callback can tell whether the counter moved in the meantime, for example
        // when a refresh resets it to 0 while page 3 is in flight.
        final int requestPage = currentPage;
        HttpUtils.POST("ptorderlist/", map, PtOrderModel.class, new Callback<PtOrderModel>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSucceed(String json, String code, PtOrderModel response) {
                // A stale response is dropped, so it neither appends to nor replaces the refreshed
                // list.
                if (requestPage != currentPage) {
                    return;
                }
                List<PtOrderModel.DataBean.OrderlistBean> list = response.getData().getOrderlist();
                // Page 0 replaces the adapter contents and later pages append; an empty or null
                // first page shows the placeholder.
                if (currentPage == 0) {
                    if (list != null) {
                        if (list.size() > 0) {
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            ptOrderAdapter.setNewData(list);
                            // Only a non-empty page advances the counter, so an empty page 0 is
                            // requested again on the next pull.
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
                    if (list != null) {
                        if (list.size() > 0) {
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            ptOrderAdapter.addData(list);
                            currentPage++;
                        } else {
                            // An empty later page leaves the list unchanged and shows a "no more
                            // data" toast; currentPage stays put, so the next pull-up asks for the
                            // same page again.
                            showToast("暂无更多数据");
                        }
                    } else {
                        showToast("暂无更多数据");
                    }

                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailed(Throwable ex) {
            }

            @Override
            public void onOtherStatus(String json, String code) {

            }
        });
    }
}
