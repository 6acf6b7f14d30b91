/*
 * Lists suppliers so the user can pick one, filtered by a search box and loaded 12 per request.
 * Typing, pull-to-refresh, the first load and a refresh_supplier_list event all call
 * requestSupplierlist with currentPage at 0, and load-more is turned off. Tapping a row posts the
 * supplier id and company name on EventBus and closes the screen. requestSeq lets only the newest
 * request's reply change the list, and the EventBus registration made in initView ends in
 * onDestroy.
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
import com.ixmevio.bestassistant.adapter.recyclerview.SupplierAdapter;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.model.SupplierModel;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 供应商
 */
public class SelectedSupplierActivity extends BaseActivity {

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

    private SupplierAdapter supplierAdapter;

    /**
     * Last trimmed search text. New input that equals it after trimming sends no request.
     */
    private String keywords = "";
    private final String PAGE_SIZE = "12"; //每页数量
    private int currentPage = 0; //当前第几页
    /**
     * Counts list requests. A reply to an older request is dropped once a newer one has been sent.
     */
    private int requestSeq = 0;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_selected_supplier;
    }

    @Override
    protected void initView() {
        setMyTitle("供应商");

        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        getMyTitleBarView().setRightText("新建", -1, 14, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // New suppliers show up here only when a refresh_supplier_list event causes a
                // reload.
                startActivity(NewSupplierActivity.class);
            }
        });

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String new_keywords = s.toString().trim();
                if (!new_keywords.equals(keywords)) {
                    currentPage = 0;
                    keywords = new_keywords;
                    // Each changed keyword restarts at page 0. Replies to earlier keystrokes are
                    // dropped through requestSeq.
                    requestSupplierlist();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        initRefreshLayout();
        initRecyclerview();

        requestSupplierlist();
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh closes the spinner after 800 ms and reloads page 0.
                refreshLayout.finishRefresh(800);
                currentPage = 0;
                requestSupplierlist();
            }
        });
        // With load-more off and every request starting from page 0, the list holds at most the
        // first 12 matches.
        refreshLayout.setEnableLoadMore(false);
    }

    private void initRecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(linearLayoutManager);

        supplierAdapter = new SupplierAdapter();
        recycler_view.setAdapter(supplierAdapter);

        supplierAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are SupplylistBean items put into the adapter by requestSupplierlist.
                SupplierModel.DataBean.SupplylistBean supplylistBean = (SupplierModel.DataBean.SupplylistBean) adapter.getData().get(position);
                // Receivers get the supplier id and company name under the code selected_supplier.
                EventBusModel eventBusModel = new EventBusModel("selected_supplier", supplylistBean.getSupplierid(), supplylistBean.getCompanyname());
                EventBus.getDefault().post(eventBusModel);
                removeActivity(SelectedSupplierActivity.this);
            }
        });
    }

    /**
     * 请求供应商列表
     */
    private void requestSupplierlist() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("keywords", keywords);
        paramsMap.put("pagesize", PAGE_SIZE);
        paramsMap.put("pageindex", "" + currentPage);
        // Captured before the call so the callback can tell whether a newer request has been sent.
        final int seq = ++requestSeq;
        HttpUtils.POST("supplierlist/", paramsMap, SupplierModel.class, new Callback<SupplierModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, SupplierModel supplierModel) {
                if (seq != requestSeq) {
                    return;
                }
                // getData() is used with no null check, so the reply must carry a data object.
                List<SupplierModel.DataBean.SupplylistBean> supplylist = supplierModel.getData().getSupplylist();
                // Page 0 replaces the rows. When the list is empty or absent, the no-data view is
                // shown instead.
                if (currentPage == 0) {
                    if (null != supplylist) {
                        if (supplylist.size() > 0) {
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            supplierAdapter.setNewData(supplylist);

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
                    if (null != supplylist) {
                        if (supplylist.size() > 0) {
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            supplierAdapter.addData(supplylist);

                            currentPage++;
                        } else {
                            showToast("暂无更多数据");
                        }
                    } else {
                        showToast("暂无更多数据");
                    }
                }
            }

            // Failures and other status codes leave the current list as it is.
            @Override
            public void onFailed(Throwable throwable) {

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
        // Only refresh_supplier_list reloads the list. Other codes fall through, including this
        // screen's own selected_supplier.
        switch (eventBusModel.getCode()) {
            case "refresh_supplier_list":
                currentPage = 0;
                requestSupplierlist();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void onDestroy() {
        // Ends the registration made in initView before the base class tears down.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }
}
