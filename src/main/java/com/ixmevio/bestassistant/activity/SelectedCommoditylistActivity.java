/*
 * Shows a paged, searchable list of commodities and sends the ones picked in the adapter on to
 * EditSelectedCommodityActivity. initView registers with EventBus, adds a title-bar button for CRM
 * users, wires the search box, pull-to-refresh and load-more, and then fetches the first page.
 * Every one of these paths ends in requestCommoditylist, which posts the shared keywords and
 * currentPage fields; the reply replaces the rows on page 0 and appends them on later pages.
 * currentPage moves forward only after a reply with rows, so it names the next page to fetch. The
 * EventBus subscription lasts from initView until onDestroy, and other screens use it to force a
 * reload or to close this one.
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
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.adapter.recyclerview.SelectedCommodityAdapter;
import com.ixmevio.bestassistant.model.CommodityModel;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.model.SaleCommodityModel;
import com.ixmevio.bestassistant.model.UserModel;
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
 * 选择商品
 */
public class SelectedCommoditylistActivity extends BaseActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;

    private SelectedCommodityAdapter commodityAdapter;

    /**
     * Last trimmed search text sent to the server. It starts empty, so the first request sends an
     * empty keyword, and the text watcher compares new input against it before reloading.
     */
    private String keywords = "";
    /**
     * Page size sent with every request, kept as a string because the request map holds only
     * strings.
     */
    private final String PAGE_SIZE = "12";
    /**
     * Zero-based index of the next page to request. It is reset to 0 by a new search, by
     * pull-to-refresh and by a refresh event, and onSucceed increments it only when a page arrives
     * with rows. Load-more sends it unchanged, so after pages 0 and 1 have loaded it asks for page
     * 2.
     */
    private int currentPage = 0;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_selected_commodity_list;
    }

    @Override
    protected void initView() {
        setMyTitle("选择商品列表");
        EventBus.getDefault().register(this);

        UserModel user = SPUtil.getUser();
        // CRM 用户才显示新建商品按钮
        if (user != null && user.getData().isCrm()) {
            getMyTitleBarView().setRightText("新建商品", Color.WHITE, 14, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(NewCommodityActivity.class);
                }
            });
        }

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Input is trimmed before the comparison, so typing a trailing space sends no new
                // request. A real change resets to page 0 before requesting, so the reply replaces
                // the list instead of being appended.
                String keywords = s.toString().trim();
                if (!keywords.equals(SelectedCommoditylistActivity.this.keywords)) {
                    currentPage = 0;
                    SelectedCommoditylistActivity.this.keywords = keywords;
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

    private void initRefreshLayout() {
        // 下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The spinner is closed on an 800 ms timer set before the request is sent, so it
                // does not wait for the server's answer.
                refreshlayout.finishRefresh(800);
                currentPage = 0;
                requestCommoditylist();
            }
        });
        // 上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // currentPage is not reset here, so the request asks for the page after the last
                // one that loaded.
                refreshlayout.finishLoadMore(800);
                requestCommoditylist();
            }
        });
    }

    // 初始化列表
    private void initRecyclerview() {
        // RecyclerView创建LinearLayout管理者
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(layoutManager);
        // RecyclerView创建Adapter
        commodityAdapter = new SelectedCommodityAdapter();
        recycler_view.setAdapter(commodityAdapter);
        // 设置监听器
        commodityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommodityModel.DataBean.CommoditylistBean commoditylistBean = (CommodityModel.DataBean.CommoditylistBean) adapter.getData().get(position);
            }
        });
    }

    // 商品列表
    private void requestCommoditylist() {
        Map<String, String> map = new HashMap<>();
        map.put("keywords", keywords);
        map.put("pagesize", PAGE_SIZE);
        map.put("pageindex", currentPage + "");
        map.put("commoditystatus", "1");
        // These are snapshots taken when the request is sent. For example, page 0 for "ab" is
        // still in flight when the user types "abc"; its reply then finds "ab" different from the
        // live keywords and is dropped.
        final int requestPage = currentPage;
        final String requestKeywords = keywords;

        HttpUtils.POST("commoditylist/", map, CommodityModel.class, new Callback<CommodityModel>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSucceed(String json, String code, CommodityModel model) {
                // A reply whose page or keyword no longer matches the current state is outdated.
                if (requestPage != currentPage || !requestKeywords.equals(keywords)) {
                    return;
                }
                List<CommodityModel.DataBean.CommoditylistBean> commoditylist = model.getData().getCommoditylist();
                // Only replies matching the page and keyword they were sent for get here, so
                // overlapping requests cannot append or replace the wrong page.
                if (currentPage == 0) {
                    // On page 0, an empty or missing list shows the no-data panel in place of the
                    // RecyclerView. currentPage stays 0, so a later load-more asks for page 0
                    // again and its reply also goes through this branch.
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
                    } else {
                        recycler_view.setVisibility(View.GONE);
                        rl_no_data.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Later pages are added below the rows already shown. When nothing comes back,
                    // a toast is shown and currentPage is left unchanged, so the next load-more
                    // asks for the same page again.
                    if (commoditylist != null) {
                        if (commoditylist.size() > 0) {
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            commodityAdapter.addData(commoditylist);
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
            public void onOtherStatus(String json, String code) {
            }

            @Override
            public void onFailed(Throwable ex) {
            }
        });
    }

    /**
     * The first fetch happens at the end of initView, so nothing is loaded here.
     */
    @Override
    protected void initHttpData() {

    }

    @OnClick({R.id.bt_confirm_selected})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 确定选择
            case R.id.bt_confirm_selected:
                if (commodityAdapter != null) {
                    // The selections are turned into one JSON string with fastjson and passed as a
                    // single String extra under the key selectedCommoditys. An empty selection
                    // stops here with a toast and opens nothing.
                    List<SaleCommodityModel> selectedCommoditys = commodityAdapter.getSelectedCommoditys();
                    if (selectedCommoditys.size() == 0) {
                        showToast("请选择商品");
                        return;
                    }
                    Intent intent = new Intent(this, EditSelectedCommodityActivity.class);
                    intent.putExtra("selectedCommoditys", JSONObject.toJSONString(selectedCommoditys));
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * This runs on the main thread because both branches change views or the activity stack.
     * refresh_commodity_list restarts at page 0 so that the reply replaces the list;
     * selected_commodity closes this screen through removeActivity. Any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(EventBusModel msg) {
        switch (msg.getCode()) {
            case "refresh_commodity_list":
                currentPage = 0;
                requestCommoditylist();
                break;
            case "selected_commodity":
                removeActivity(this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering pairs with the register call in initView, so EventBus stops delivering
        // events to this instance once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
