/*
 * Shows a searchable, paged list of commodities fetched from "commoditylist/" and opens the detail
 * screen for a tapped row. initView wires up the search box, pull-to-refresh, load-more and the
 * list, then sends the first request. Each of these entry points, and the "refresh_commodity_list"
 * event, sets keywords and currentPage before calling requestCommoditylist. The reply either
 * replaces the list (page 0) or appends to it, and advances currentPage only when rows came back.
 * All calls share requestSeq, so only the newest reply is applied.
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
import com.ixmevio.bestassistant.adapter.recyclerview.CommodityAdapter;
import com.ixmevio.bestassistant.model.CommodityModel;
import com.ixmevio.bestassistant.model.EventBusModel;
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
 * 商品
 */
public class CommodityActivity extends BaseActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;
    /**
     * Created in initRecyclerview; the request callback writes into it with setNewData or addData.
     */
    private CommodityAdapter commodityAdapter;
    /**
     * The trimmed search text last sent as "keywords". It starts empty, so the first request asks
     * with no filter.
     */
    private String keywords = "";
    /**
     * Kept as a String because the request map takes only String values.
     */
    private final String PAGE_SIZE = "12";
    /**
     * Index of the next page to ask for: 0 means the reply replaces the list, and any higher value
     * means the reply is appended. It only increases after a non-empty reply, so an empty
     * load-more reply leaves it unchanged and the next load-more asks for the same page again.
     */
    private int currentPage = 0;
    /**
     * Number of the latest list request; replies to earlier requests are ignored.
     */
    private int requestSeq = 0;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_commodity;
    }

    @Override
    protected void initView() {
        // Paired with the unregister call in onDestroy, so EventBus drops its reference to this
        // activity when it is destroyed.
        EventBus.getDefault().register(this);
        setMyTitle("商品");
        UserModel userModel = SPUtil.getUser();
        if (userModel != null) {
            UserModel.DataBean dataBean = userModel.getData();
            // Users without the contract VIP flag are shown the VIP dialog, but the list still
            // loads below it.
            if (!dataBean.isContractvip()) {
                CommentUtil.showVipDialog(this);
            }
            // Only CRM users get the title-bar action that opens NewCommodityActivity.
            if (dataBean.isCrm()) {
                getMyTitleBarView().setRightText("新建商品", Color.WHITE, 14, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(NewCommodityActivity.class);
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
                // Comparing the trimmed text against keywords skips redundant requests: with
                // keywords "ab", typing a trailing space gives "ab ", which trims to "ab" and
                // sends nothing. Any real change resets to page 0 so the new search replaces the
                // list.
                String temp = s.toString().trim();
                if (!temp.equals(keywords)) {
                    currentPage = 0;
                    keywords = temp;
                    requestCommoditylist();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        initRefreshLayout();
        initRecyclerview();
        requestCommoditylist();
    }

    @Override
    protected void initHttpData() {

    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The 800 ms delay only ends the refresh animation and does not wait for the
                // request. Resetting currentPage to 0 makes the reply replace the list instead of
                // appending to it.
                refreshLayout.finishRefresh(800);
                currentPage = 0;
                requestCommoditylist();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // currentPage is left as is, so this asks for the page after the last one that
                // returned rows.
                refreshLayout.finishLoadMore(800);
                requestCommoditylist();
            }
        });
    }

    private void initRecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(linearLayoutManager);
        commodityAdapter = new CommodityAdapter();
        recycler_view.setAdapter(commodityAdapter);
        commodityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which setNewData and addData
                // filled. The commodityid is passed under the key that CommodityDescActivity
                // reads.
                List<CommodityModel.DataBean.CommoditylistBean> data = adapter.getData();
                CommodityModel.DataBean.CommoditylistBean commoditylistBean = data.get(position);
                Intent intent = new Intent(CommodityActivity.this, CommodityDescActivity.class);
                intent.putExtra("commodityid", commoditylistBean.getCommodityid());
                startActivity(intent);
            }
        });
    }

    /**
     * 商品列表
     */
    private void requestCommoditylist() {
        Map<String, String> map = new HashMap<>();
        map.put("keywords", keywords);
        map.put("pagesize", PAGE_SIZE);
        map.put("pageindex", currentPage + "");
        final int seq = ++requestSeq;
        // Only the reply to the latest request fills the list; replies to earlier searches or
        // pages are ignored, so currentPage is still the page that was sent.
        HttpUtils.POST("commoditylist/", map, CommodityModel.class, new Callback<CommodityModel>() {
            @Override
            public void onSucceed(String json, String code, CommodityModel data) {
                // Example: typing "a" then "ab" quickly sends requests 1 and 2; if the reply to
                // request 1 arrives afterwards, its seq 1 differs from requestSeq 2 and it is
                // dropped.
                if (seq != requestSeq) {
                    return;
                }
                CommodityModel.DataBean dataBean = data.getData();
                List<CommodityModel.DataBean.CommoditylistBean> commoditylist = dataBean.getCommoditylist();
                // On page 0, an empty or null list hides the RecyclerView and shows rl_no_data.
                // The adapter keeps its earlier rows, but they are not visible.
                if (currentPage == 0) { //刷新
                    if (commoditylist != null) {
                        if (commoditylist.size() > 0) {
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            commodityAdapter.setNewData(commoditylist);
                            currentPage++;
                        } else {
                            recycler_view.setVisibility(View.GONE);
                            rl_no_data.setVisibility(View.VISIBLE);
                        }
                    } else { //暂无数据
                        recycler_view.setVisibility(View.GONE);
                        rl_no_data.setVisibility(View.VISIBLE);
                    }
                } else { //加载更多
                    // On later pages, an empty or null list keeps the rows already shown and only
                    // displays the "暂无更多数据" toast.
                    if (commoditylist != null) {
                        if (commoditylist.size() > 0) {
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            commodityAdapter.addData(commoditylist);
                            // Advancing only after rows arrive means the next load-more asks for
                            // the following page; e.g. after pages 0 and 1 have loaded,
                            // currentPage is 2.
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
            public void onFailed(Throwable throwable) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onOtherStatus(String json, String code) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(EventBusModel eventBusModel) {
        switch (eventBusModel.getCode()) {
            case "refresh_commodity_list": //刷新商品列表
                // Same reset as pull-to-refresh: the reload keeps the current keywords and
                // replaces the list starting from page 0.
                currentPage = 0;
                requestCommoditylist();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
