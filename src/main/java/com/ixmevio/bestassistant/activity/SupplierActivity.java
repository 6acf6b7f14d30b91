/*
 * Shows a searchable list of suppliers loaded from the "supplierlist/" endpoint, opens a
 * supplier's detail screen on tap, and deletes a supplier after a yes/no dialog. Five triggers
 * reload the list from page 0: the first load, typing in the search box, pull-to-refresh, a
 * successful delete and a "refresh_supplier_list" bus event. requestSupplierlist sends the current
 * keywords and page, then replaces or appends adapter rows depending on the page it sent, and
 * moves currentPage forward. initView registers the activity with EventBus and onDestroy
 * unregisters it, so the two calls must stay paired.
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
import com.ixmevio.bestassistant.adapter.recyclerview.SupplierAdapter;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.model.SupplierModel;
import com.ixmevio.bestassistant.model.UserModel;
import com.ixmevio.bestassistant.utils.CommentUtil;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.ixmevio.commonlib.customview.dialog.AlertDialog;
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
 * Supplier list.
 */
public class SupplierActivity extends BaseActivity {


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
     * Created in initRecyclerview; the request callbacks write into it, so it must exist before
     * the first requestSupplierlist call.
     */
    private SupplierAdapter supplierAdapter;
    /**
     * Last trimmed search text. onTextChanged compares new input against it, so whitespace-only
     * edits send no request.
     */
    private String keywords = "";
    /**
     * Kept as a String because the request map is String to String; sent as "pagesize".
     */
    private final String PAGE_SIZE = "12";
    /**
     * Zero-based page index sent as "pageindex"; a successful page 0 with rows moves it to 1.
     */
    private int currentPage = 0;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_supplier;
    }

    @Override
    protected void initView() {
        setMyTitle("供应商");
        // Lets handleEventBus receive events; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        // When no user is stored, both the VIP dialog and the title-bar create button are skipped.
        UserModel userModel = SPUtil.getUser();
        if (userModel != null) {
            UserModel.DataBean data = userModel.getData();
            boolean stockvip = data.isStockvip();
            // Users without the stock VIP flag get the dialog, but the screen still goes on to
            // load the list.
            if (!stockvip) {
                CommentUtil.showVipDialog(this);
            }
            boolean purchase = data.isPurchase();
            // Only users with the purchase flag get the right-hand title button, which opens
            // NewSupplierActivity.
            if (purchase) {
                getMyTitleBarView().setRightText("新建", Color.WHITE, 14f, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(NewSupplierActivity.class);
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
                // Trimming means typing "abc " after "abc" leaves keywordStr equal to keywords, so
                // no new request is made.
                String keywordStr = s.toString().trim();
                if (!keywordStr.equals(keywords)) {
                    // Resets the page before the request so the results replace the list instead
                    // of being appended.
                    currentPage = 0;
                    keywords = keywordStr;
                    requestSupplierlist();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Order matters: the adapter created in initRecyclerview must exist before
        // requestSupplierlist's callback uses it.
        initRefreshLayout();
        initRecyclerview();
        requestSupplierlist();
    }

    private void initRefreshLayout() {
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh closes the spinner after 800 ms and reloads page 0.
                refreshLayout.finishRefresh(800);
                currentPage = 0;
                requestSupplierlist();
            }
        });
        // Only pull-down refresh is enabled on this layout; load-more is switched off.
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
                // The position indexes the adapter's data list, which holds the SupplylistBean
                // rows set by requestSupplierlist.
                SupplierModel.DataBean.SupplylistBean itemData = (SupplierModel.DataBean.SupplylistBean) adapter.getData().get(position);
                Intent intent = new Intent(SupplierActivity.this, SupplierDescActivity.class);
                // The extra key must match the one SupplierDescActivity reads from its intent.
                intent.putExtra("supplierid", itemData.getSupplierid());
                startActivity(intent);
            }
        });
        supplierAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SupplierModel.DataBean.SupplylistBean supplylistBean = (SupplierModel.DataBean.SupplylistBean) adapter.getData().get(position);
                switch (view.getId()) {
                    // Only the delete child view is handled; clicks on other child views fall
                    // through the switch.
                    case R.id.rl_delete:
                        new AlertDialog(SupplierActivity.this).builder().setTitle("提示").setMsg("是否确定删除该供应商？").setNegativeButton("否", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).setPositiveButton("是", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The delete request is sent only from the positive button; the
                                // negative handler does nothing.
                                deleteSupplier(supplylistBean.getSupplierid());
                            }
                        }).show();
                        break;
                }
            }
        });
    }

    private void requestSupplierlist() {
        // Snapshot of the page being requested, so the callback picks replace or append by the
        // page actually sent, even if currentPage changes before the reply.
        final int requestPage = currentPage;
        Map<String, String> map = new HashMap<>();
        map.put("keywords", keywords);
        map.put("pagesize", PAGE_SIZE);
        // Concatenation turns the int into a string, for example 0 becomes "0".
        map.put("pageindex", "" + currentPage);
        HttpUtils.POST("supplierlist/", map, SupplierModel.class, new Callback<SupplierModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, SupplierModel model) {
                SupplierModel.DataBean data = model.getData();
                List<SupplierModel.DataBean.SupplylistBean> listBeanList = data.getSupplylist();
                // For page 0, a non-empty list replaces the adapter data and sets currentPage to
                // 1. A null or empty list hides the RecyclerView and shows the no-data view, and
                // currentPage stays 0.
                if (requestPage == 0) {
                    if (listBeanList != null) {
                        if (listBeanList.size() > 0) {
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            supplierAdapter.setNewData(listBeanList);
                            currentPage = requestPage + 1;
                        } else {
                            recycler_view.setVisibility(View.GONE);
                            rl_no_data.setVisibility(View.VISIBLE);
                        }
                    } else {
                        recycler_view.setVisibility(View.GONE);
                        rl_no_data.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (listBeanList != null) {
                        if (listBeanList.size() > 0) {
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            supplierAdapter.addData(listBeanList);
                            currentPage++;
                        } else {
                            showToast("暂无更多数据");
                        }
                    } else {
                        showToast("暂无更多数据");
                    }
                }
            }

            // This callback changes nothing, so on failure or another status code the list and
            // currentPage stay as they were.
            @Override
            public void onFailed(Throwable ex) {

            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void deleteSupplier(String supplierid) {
        Map<String, String> map = new HashMap<>();
        map.put("supplierid", supplierid);
        HttpUtils.POST("deletesupplier/", map, new Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, Object model) {
                // After a delete, reloads from page 0 so the removed supplier disappears from the
                // replaced list.
                currentPage = 0;
                requestSupplierlist();
            }

            @Override
            public void onFailed(Throwable ex) {

            }


            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Left empty; the first load is started from initView.
     */
    @Override
    protected void initHttpData() {

    }

    /**
     * MAIN thread mode lets the handler touch views directly. Only the "refresh_supplier_list"
     * code triggers a reload; any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(EventBusModel bus) {
        switch (bus.getCode()) {
            case "refresh_supplier_list":
                currentPage = 0;
                requestSupplierlist();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops EventBus from holding and calling into a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


}
