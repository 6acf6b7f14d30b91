/*
 * Shows a paged, searchable contract list that can be filtered by customer and time period and
 * lets the user open, create or delete contracts. Every load goes through requestContraclist,
 * which sends the current keyword, customer, period and page index; currentPage 0 means the reply
 * replaces the list, any higher value means it is appended. Each filter change, pull-to-refresh,
 * delete or EventBus refresh event resets currentPage to 0 before loading. The requestSeq counter
 * lets only the reply to the newest request reach the list. The activity registers with EventBus
 * in initView and unregisters in onDestroy.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.adapter.recyclerview.ContractAdapter;
import com.ixmevio.bestassistant.model.ContractModel;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.model.UserModel;
import com.ixmevio.bestassistant.utils.CommentUtil;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.ixmevio.commonlib.customview.dialog.AlertDialog;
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

public class ContractActivity extends BaseActivity {
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;
    private ContractAdapter contractAdapter;

    /**
     * These filters are sent with every list request; they start empty and change through the
     * search box, the opening intent and the period dialog.
     */
    private String keywords = "";
    private String customerid = "";
    private String starttime = "";
    private String endtime = "";
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    /**
     * Kept as a string because every request parameter is a string.
     */
    private final String PAGE_SIZE = "12";
    /**
     * Index of the next page to request; it rises only after a non-empty page arrives.
     */
    private int currentPage = 0;
    /**
     * Raised on every list request; a reply is used only if its captured number still equals this
     * value.
     */
    private int requestSeq = 0;
    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_contract;
    }

    @Override
    protected void initView() {
        setMyTitle("合同");
        Intent intent = getIntent();
        if (intent != null){
            // The customer id is null if the extra is missing, and is then sent as such in every
            // request.
            customerid = intent.getStringExtra("customerid");
        }

        EventBus.getDefault().register(this);
        UserModel userModel = SPUtil.getUser();
        if (userModel!=null){
            // A non-VIP user gets the VIP dialog but the list still loads below it.
            boolean contractvip = userModel.getData().isContractvip();
            if (!contractvip){
                CommentUtil.showVipDialog(this);
            }
        }


        getMyTitleBarView().setRightText("新建合同", Color.WHITE, 14, new OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(NewContractActivity.class);
            }
        });

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is trimmed before comparing, so typing "abc " after "abc" sends no new
                // request.
                String modkeyword = s.toString().trim();
                if (!modkeyword.equals(keywords)){
                    // Reset before the request so the reply replaces the list instead of being
                    // appended.
                    currentPage = 0;
                    keywords = modkeyword;
                    requestContraclist();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        initRefreshLayout();
        initRecyclerview();
        requestContraclist();
    }


    @Override
    protected void initHttpData() {

    }

    private void initRefreshLayout(){
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh indicator closes after 800 ms whether or not the reply has arrived.
                refreshLayout.finishRefresh(800);
                currentPage = 0;
                requestContraclist();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(800);
                // currentPage is not reset here, so this asks for the next page; after one full
                // page of 12 it sends pageindex 1.
                requestContraclist();
            }
        });
    }

    private void initRecyclerview(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        recycler_view.setLayoutManager(linearLayoutManager);
        contractAdapter = new ContractAdapter();
        recycler_view.setAdapter(contractAdapter);
        contractAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data holds ContractlistBean items, and only the contract id is
                // passed to the detail screen.
                ContractModel.DataBean.ContractlistBean contractlistBean = (ContractModel.DataBean.ContractlistBean) adapter.getData().get(position);
                Intent intent = new Intent(ContractActivity.this,ContractDescActivity.class);
                intent.putExtra("contractid", contractlistBean.getContractid());
                startActivity(intent);
            }
        });
        contractAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Declared final so the dialog's button listener can read it after this method
                // returns.
                final ContractModel.DataBean.ContractlistBean contractlistBean = (ContractModel.DataBean.ContractlistBean) adapter.getData().get(position);
                switch (view.getId()){
                    case R.id.rl_delete:
                        new AlertDialog(ContractActivity.this).builder()
                                .setTitle("提示")
                                .setMsg("是否确定删除该合同？")
                                .setNegativeButton("否", new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                })
                                .setPositiveButton("是", new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        deleteContract(contractlistBean.getContractid());

                                    }
                                })
                                .show();
                        break;

                }
            }
        });

    }

    private void requestContraclist(){
        // If the user types "a" then "ab", the requests get numbers 1 and 2; a reply to request 1
        // that arrives after request 2 was sent is ignored.
        final int seq = ++requestSeq;
        Map<String,String> map = new HashMap<>();
        map.put("keywords", keywords);
        map.put("pagesize", PAGE_SIZE);
        // The page index goes out as text, e.g. "0" for the first page.
        map.put("pageindex", currentPage + "");
        map.put("customerid",customerid);
        map.put("starttime",starttime);
        map.put("endtime",endtime);

        HttpUtils.POST("contractlist/", map, ContractModel.class, new Callback<ContractModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable ex) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSucceed(String json, String code, ContractModel bean) {
                if (seq != requestSeq) {
                    return;
                }
                List<ContractModel.DataBean.ContractlistBean> contractlist = bean.getData().getContractlist();
                // For page 0 a null or empty list shows the no-data view; currentPage then stays
                // 0, so the next load-more asks for page 0 again.
                if (currentPage==0){
                    if (contractlist!=null){
                        if (contractlist.size()>0){
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            contractAdapter.setNewData(contractlist);
                            // Advancing only after a non-empty page keeps the next load-more
                            // pointing at the page that follows the one just shown.
                            currentPage++;
                        }else {
                            recycler_view.setVisibility(View.GONE);
                            rl_no_data.setVisibility(View.VISIBLE);
                        }
                    }else {
                        recycler_view.setVisibility(View.GONE);
                        rl_no_data.setVisibility(View.VISIBLE);
                    }

                }else {
                    // For later pages an empty or null reply keeps the existing items and shows a
                    // toast, and currentPage stays where it was.
                    if (contractlist!=null){
                        if (contractlist.size()>0){
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            // Only the response to the latest request is applied; responses to
                            // superseded requests are dropped.
                            contractAdapter.addData(contractlist);
                            currentPage ++;
                        }else {
                            showToast("暂无更多数据");
                        }

                    }else {
                        showToast("暂无更多数据");
                    }
                }
            }
        });
    }

    private void deleteContract(String contractid){
        Map<String,String> map = new HashMap<>();
        map.put("contractid",contractid);
        HttpUtils.POST("deletecontract/", map, new Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable ex) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSucceed(String json, String code, Object bean) {
                // After a delete the list reloads from page 0, so earlier appended pages are
                // replaced by the first page only.
                currentPage = 0;
                requestContraclist();
            }
        });
    }

    @OnClick({R.id.ll_time_options})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_time_options:
                CommentUtil.showSelectPeriodDialog(this,starttime,endtime, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The clicked view's tag must be a HashMap holding starttime and endtime
                        // keys; any other tag type throws ClassCastException here.
                        HashMap<String,String> hashMap = (HashMap<String, String>) v.getTag();
                        starttime = hashMap.get("starttime");
                        endtime = hashMap.get("endtime");
                        tv_start_time.setText(starttime);
                        tv_end_time.setText(endtime);
                        // A new period restarts paging at the first page.
                        currentPage = 0;
                        requestContraclist();

                    }
                });
                break;
        }
    }

    /**
     * Runs on the main thread, so the reload and the view changes it triggers happen on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(EventBusModel eventBusModel){
        String code = eventBusModel.getCode();
        switch (code){
            // Another screen posts this code to have the list reloaded from page 0; other codes
            // are ignored.
            case "refresh_contract_list":
                currentPage = 0;
                requestContraclist();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering matches the register call in initView, so this activity stops getting
        // events once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
