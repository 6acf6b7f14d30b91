/*
 * Shows a paged, searchable customer list. requestCustomerlist posts keywords, page size and
 * currentPage to "customerlist/". Page 0's result replaces the adapter data or shows the empty
 * view, while later pages are appended, and each non-empty page advances currentPage. Search
 * edits, pull-down and two EventBus codes reset currentPage to 0 before requesting, whereas
 * load-more requests the page as it stands. The activity registers with EventBus in initView and
 * unregisters in onDestroy, and tapping a row opens CustomerIndexActivity with that customer's id.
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
import com.ixmevio.bestassistant.adapter.recyclerview.CustomerAdapter;
import com.ixmevio.bestassistant.model.CustomerModel;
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
 * @description: 客户列表
 */
public class CustomerActivity extends BaseActivity {

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_customer;
    }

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
    /**
     * This is created in initRecyclerview, and the success callback uses it, so the first request
     * must come after initRecyclerview, as it does in initView.
     */
    private CustomerAdapter customerAdapter;

    /**
     * This holds the trimmed search text last sent; it starts empty, so the first request sends an
     * empty keywords value.
     */
    private String keywords = "";   // 关键字
    /**
     * Sent as the "pagesize" string in every request.
     */
    private final String PAGE_SIZE = "12";  // 分页限制数
    /**
     * This is the zero-based index of the next page to fetch, and 0 means the next response
     * replaces the list. It advances only when a page returns rows, so after pages 0 and 1 load it
     * is 2. An empty page leaves it unchanged, so the next load-more asks for the same page again.
     */
    private int currentPage = 0;    // 当前页
    private int requestSeq = 0;

    @Override
    protected void initView() {
        // Registering before any request lets refresh events reach handleEventBus for the whole
        // life of the screen, and it is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        setMyTitle("客户列表");
        getMyTitleBarView().setRightText("新建客户", Color.WHITE, 14, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(NewCustomerActivity.class);
            }
        });

        UserModel user = SPUtil.getUser();
        if(user != null) {
            if(!user.getData().isCrmvip()) {
                CommentUtil.showVipDialog(this);
            }
        }

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Because the text is trimmed before comparing, adding or removing only outer
                // spaces sends no request; for example, "ab " after "ab" is ignored.
                String str = s.toString().trim();
                if(!str.equals(keywords)) {
                    // The page is reset first, so a new search replaces the list instead of
                    // appending to it.
                    currentPage = 0;
                    keywords = str;
                    // A request goes out on every effective change, so typing "abc" sends three
                    // requests.
                    requestCustomerlist();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        initRefreshLayout();

        initRecyclerview();

        requestCustomerlist();
    }

    @Override
    protected void initHttpData() {

    }

    private void requestCustomerlist() {

        Map<String, String> map = new HashMap<>();
        map.put("keywords", keywords);
        map.put("pagesize", PAGE_SIZE);
        // The page index is sent as a decimal string, for example "0" for the first page.
        map.put("pageindex", "" + currentPage);
        final int seq = ++requestSeq;

        HttpUtils.POST("customerlist/", map, CustomerModel.class, new Callback<CustomerModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, CustomerModel responseModel) {
                if(seq != requestSeq) {
                    return;
                }

                List<CustomerModel.DataBean.CustomerlistBean> customerlistBeanList = responseModel.getData().getCustomerlist();

                // Page 0 decides between replacing and appending. A first page with rows replaces
                // the adapter data, while a null or empty first page hides the list and shows
                // rl_no_data.
                if(currentPage == 0) {
                    if(customerlistBeanList != null) {
                        if(customerlistBeanList.size() > 0) {
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);

                            customerAdapter.setNewData(customerlistBeanList);
                            // After the first page loads, currentPage is 1, so the next load-more
                            // sends pageindex "1".
                            currentPage++;
                        }
                        else {
                            recycler_view.setVisibility(View.GONE);
                            rl_no_data.setVisibility(View.VISIBLE);
                        }
                    }
                    else {
                        recycler_view.setVisibility(View.GONE);
                        rl_no_data.setVisibility(View.VISIBLE);
                    }
                }
                else {

                    // On later pages, rows are appended. An empty or null page shows a toast and
                    // leaves both the list and currentPage unchanged.
                    if(customerlistBeanList != null) {
                        if(customerlistBeanList.size() > 0) {
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);

                            customerAdapter.addData(customerlistBeanList);
                            currentPage++;
                        }
                        else {
                            showToast("暂无更多数据");
                        }
                    }
                    else {
                        showToast("暂无更多数据");
                    }
                }
            }

            // Other statuses and failures change nothing, so the list and the page index stay as
            // they were.
            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable throwable) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 初始化RefreshLayout
     */
    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Both spinners close on an 800 ms timer, independent of the network response.
                refreshLayout.finishRefresh(800);

                // Resetting to 0 makes the response replace the list rather than append to it.
                currentPage = 0;
                requestCustomerlist();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(800);

                // currentPage is left untouched here because it already points at the next page
                // after each non-empty load.
                requestCustomerlist();
            }
        });
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerview() {
        // 设置RecyclerView的样式
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(layoutManager);
        customerAdapter = new CustomerAdapter();
        recycler_view.setAdapter(customerAdapter);
        customerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter's own data at the tapped position, so it
                // matches what is displayed, including appended pages.
                CustomerModel.DataBean.CustomerlistBean customerlistBean = (CustomerModel.DataBean.CustomerlistBean) adapter.getData().get(position);
                Intent in = new Intent(CustomerActivity.this, CustomerIndexActivity.class);
                // The customer id travels under the extra key "customerid".
                in.putExtra("customerid", customerlistBean.getCustomerid());
                startActivity(in);
            }
        });
    }

    /**
     * ThreadMode.MAIN delivers events on the main thread, so the handler can update views and
     * start requests directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(EventBusModel eventBusModel) {
        String code = eventBusModel.getCode();
        // A null code would throw NullPointerException from the string switch, and codes other
        // than the two below are ignored.
        switch (code) {
            case "refresh_custoemr_list":
                // 刷新list
                currentPage = 0;
                requestCustomerlist();
                break;
            case "delete_customer":
                // 删除成功，刷新客户列表
                currentPage = 0;
                requestCustomerlist();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
