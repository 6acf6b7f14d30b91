/*
 * Shows a paged, searchable customer list from which the user picks one customer. initView
 * registers with EventBus, adds a title-bar button that opens NewCustomerActivity, wires search,
 * refresh and load-more, and then loads page 0. All of these go through requestCustomerlist, which
 * sends the shared keywords and currentPage and then either replaces the rows (page 0) or appends
 * them. Tapping a row posts a selected_customer event with the customer's id and name and closes
 * the screen, so the result reaches subscribers through EventBus rather than as an activity
 * result. The subscription lasts from initView until onDestroy.
 */
package com.ixmevio.bestassistant.activity;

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
import com.ixmevio.bestassistant.adapter.recyclerview.CustomerAdapter;
import com.ixmevio.bestassistant.model.CustomerModel;
import com.ixmevio.bestassistant.model.EventBusModel;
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
 * 选择客户
 */

public class SelectedCustomerlistActivity extends BaseActivity {

    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    private CustomerAdapter customerAdapter;

    private String keywords = ""; // 关键词
    private final String PAGE_SIZE = "12";
    /**
     * Index of the next page to fetch, counted from 0. It goes back to 0 on a search, a refresh or
     * a refresh event, and it goes up by one only after a page that has rows.
     */
    private int currentPage = 0;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_selected_customer_list;
    }

    @Override
    protected void initView() {
        setMyTitle("选择客户列表");
        EventBus.getDefault().register(this);

        // 标题设置添加按钮
        getMyTitleBarView().setRightText("新建客户", Color.WHITE, 14, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(NewCustomerActivity.class);
            }
        });

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is compared after trimming, so whitespace-only edits send no request. A
                // changed keyword resets to page 0 so that the reply replaces the rows instead of
                // adding to them.
                String keywords = s.toString().trim();
                if (!keywords.equals(SelectedCustomerlistActivity.this.keywords)) {
                    currentPage = 0;
                    SelectedCustomerlistActivity.this.keywords = keywords;
                    requestCustomerlist();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        initRefreshLayout(); // 设置刷新加载
        initRecyclerview(); // 设置列表
        requestCustomerlist(); // 请求数据
    }

    private void initRefreshLayout() {
        // 下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The refresh spinner closes after 800 ms on a timer, whether or not the request
                // has answered by then.
                refreshlayout.finishRefresh(800);
                currentPage = 0;
                requestCustomerlist();
            }
        });
        // 上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is not reset here, so the request continues from the page after the
                // last one that loaded.
                refreshlayout.finishLoadMore(800);
                requestCustomerlist();
            }
        });
    }

    // 初始化列表
    private void initRecyclerview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);// 设置显示方向
        recycler_view.setLayoutManager(layoutManager);
        customerAdapter = new CustomerAdapter();
        recycler_view.setAdapter(customerAdapter);

        customerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The event is posted before the screen is removed, so every screen subscribed to
                // it gets the id and name of the chosen customer.
                CustomerModel.DataBean.CustomerlistBean customerlistBean = (CustomerModel.DataBean.CustomerlistBean) adapter.getData().get(position);
                EventBus.getDefault().post(new EventBusModel("selected_customer", customerlistBean.getCustomerid(), customerlistBean.getName()));
                removeActivity(SelectedCustomerlistActivity.this);
            }
        });
    }

    // 客户列表
    private void requestCustomerlist() {
        Map<String, String> map = new HashMap<>();
        map.put("keywords", keywords);
        map.put("pagesize", PAGE_SIZE);
        map.put("pageindex", currentPage + "");
        // These are snapshots taken when the request is sent. For example, if page 1 is still in
        // flight when a refresh resets currentPage to 0, its reply finds requestPage 1 and
        // currentPage 0 and is dropped.
        final String requestKeywords = keywords;
        final int requestPage = currentPage;

        HttpUtils.POST("customerlist/", map, CustomerModel.class, new Callback<CustomerModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSucceed(String json, String code, CustomerModel model) {
                List<CustomerModel.DataBean.CustomerlistBean> customerlist = model.getData().getCustomerlist();
                // A reply whose keywords or page no longer match the current state is ignored.
                if (!requestKeywords.equals(keywords) || requestPage != currentPage) {
                    return;
                }
                // On page 0, an empty or missing list shows the no-data panel and leaves
                // currentPage at 0, so a later load-more asks for page 0 again.
                if (currentPage == 0) {
                    if (customerlist != null) {
                        if (customerlist.size() > 0) {
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            customerAdapter.setNewData(customerlist);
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
                    // Later pages are added to the end of the list. An empty reply only shows a
                    // toast and leaves currentPage unchanged, so the next load-more asks for the
                    // same page again.
                    if (customerlist != null) {
                        if (customerlist.size() > 0) {
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            customerAdapter.addData(customerlist);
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(EventBusModel msg) {
        // Only the refresh_custoemr_list code is handled, and the string must match exactly what
        // the sender posts. That code reloads from page 0 so the reply replaces the rows; any
        // other code is ignored.
        switch (msg.getCode()) {
            // 更新列表
            case "refresh_custoemr_list":
                currentPage = 0;
                requestCustomerlist();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // This pairs with the register call in initView, so no event is delivered to this instance
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
