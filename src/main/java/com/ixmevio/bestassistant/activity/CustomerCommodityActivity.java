/*
 * Shows the commodities linked to one customer as a vertical list with pull-down refresh, and
 * opens a commodity's detail screen on tap. initView reads the customer id from the launching
 * intent, sets up the refresh layout and adapter, and then posts the id to the
 * customercommoditylist endpoint. On success the list goes to the adapter, or the list is swapped
 * for the empty-state view. The customerid field is shared by the first load and every refresh.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Intent;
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
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 客户商品
 */
public class CustomerCommodityActivity extends BaseActivity {

    @BindView(R.id.et_content)
    EditText et_content;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;

    private CommodityAdapter commodityAdapter;

    /**
     * Replaced in initView by the intent's customerid extra; getStringExtra returns null when that
     * extra is absent, and the value goes into the request map unchanged.
     */
    private String customerid = "";

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_customer_commodity;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null){
            customerid = intent.getStringExtra("customerid");
        }

        setMyTitle("商品");

        // Both setups must run before the first request, because the success callback uses
        // commodityAdapter and the bound views.
        initRefreshLayout();
        initRecyclerview();

        requestCommoditylist();
    }

    private void initRefreshLayout(){
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh(800) ends the refresh animation after 800 ms no matter when the
                // request completes; the rows change only when its response arrives.
                refreshLayout.finishRefresh(800);
                requestCommoditylist();
            }
        });
        // Only pull-to-refresh is enabled: there is no paging, and each refresh replaces the whole
        // list.
        refreshLayout.setEnableLoadMore(false);
    }

    private void initRecyclerview(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL,false);
        recycler_view.setLayoutManager(linearLayoutManager);

        commodityAdapter = new CommodityAdapter();
        recycler_view.setAdapter(commodityAdapter);
        commodityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the adapter's current data at the clicked position and passes
                // its commodityid extra to CommodityDescActivity.
                CommodityModel.DataBean.CommoditylistBean commoditylistBean = (CommodityModel.DataBean.CommoditylistBean) adapter.getData().get(position);
                Intent intent = new Intent(CustomerCommodityActivity.this,CommodityDescActivity.class);
                intent.putExtra("commodityid",commoditylistBean.getCommodityid());
                startActivity(intent);
            }
        });
    }

    private void requestCommoditylist(){
        Map<String,String> map = new HashMap<>();
        map.put("customerid",customerid);
        HttpUtils.POST("customercommoditylist/", map, CommodityModel.class, new Callback<CommodityModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, CommodityModel commodityModel) {
                List<CommodityModel.DataBean.CommoditylistBean> list = commodityModel.getData().getCommoditylist();
                // A null list and an empty list both hide the RecyclerView and show rl_no_data;
                // the adapter's earlier rows stay in it but are not visible.
                if (list != null){
                    if (list.size() > 0){
                        recycler_view.setVisibility(View.VISIBLE);
                        rl_no_data.setVisibility(View.GONE);
                        // setNewData replaces the items rather than appending, e.g. a 3-item
                        // response after a 5-item one leaves 3 rows.
                        commodityAdapter.setNewData(list);
                    }else {
                        recycler_view.setVisibility(View.GONE);
                        rl_no_data.setVisibility(View.VISIBLE);
                    }
                }else {
                    recycler_view.setVisibility(View.GONE);
                    rl_no_data.setVisibility(View.VISIBLE);
                }
            }

            // This and the remaining handlers are empty, so on other codes or failures the
            // visibility and rows stay as they were.
            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailed(Throwable throwable) {

            }
        });

    }

    /**
     * Empty here; loading happens in initView and on refresh.
     */
    @Override
    protected void initHttpData() {

    }
}
