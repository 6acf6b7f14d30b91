/*
 * Lists the user's ten-point records twelve at a time with pull-to-refresh, load-more and, for
 * store managers, a keyword search box. Refresh, search edits and load-more all call
 * requestTenFractionHistorylist, which reads currentPage and keywords. Page 0 replaces the list
 * and later pages are appended, and currentPage advances only after a non-empty page. Replies are
 * dropped if the page or the keywords changed while the request was in flight. Tapping a record
 * opens TenFractionIndexActivity for that day and user.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Intent;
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
import com.ixmevio.bestassistant.adapter.recyclerview.TenFractionHistoryAdapter;
import com.ixmevio.bestassistant.model.TenFractionHistoryModel;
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

public class TenFractionHistoryActivity extends BaseActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    private TenFractionHistoryAdapter tenFractionHistoryAdapter;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.et_content)
    EditText et_content;

    /**
     * Trimmed text of the search box. The watcher compares against it, so edits that change only
     * whitespace send no request.
     */
    private String keywords="";//查询关键词
    private final String PAGE_SIZE="12";//分页大小
    /**
     * Index of the next page to request. At zero the next reply replaces the list, and the index
     * is increased only when a page brings rows.
     */
    private int currentPage=0;//当前页号，从0开始

    private String starttime="";//开始时间 搜索用
    private String endtime="";//结束时间 搜索用

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_ten_fraction_history;
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void initView() {
        setMyTitle("十分制记录");
        UserModel mUserModel = SPUtil.getUser();
        if (mUserModel != null) {
            UserModel.DataBean mUserInfoModel = mUserModel.getData();
            // The search row is shown only when the stored user's isIsstoremanager is true. With
            // no stored user it keeps its layout visibility.
            if (mUserInfoModel.isIsstoremanager())
            {
                rl_search.setVisibility(View.VISIBLE);//是门店店长，显示搜索按钮
            }
            else
            {
                rl_search.setVisibility(View.GONE);//不是门店店长，不显示搜索按钮
            }
            if (!mUserInfoModel.isOfficevip()) {
                //弹出充值提示窗口
                CommentUtil.showVipDialog(TenFractionHistoryActivity.this);
            }
        }


        initRefreshLayout();
        initRecyclerview();
        requestTenFractionHistorylist();//十分制任务历史记录

        // Every change in the trimmed text starts a new search from page 0. Replies that no longer
        // match the current page and keywords are ignored.
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String key = s.toString().trim();
                if (!key.equals(keywords)) {
                    currentPage=0;
                    keywords = key;
                    requestTenFractionHistorylist();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
    /**
     * 下拉刷新
     */
    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(800);
                // Resetting to 0 makes the reply replace the list, and the stale check drops any
                // load-more reply still in flight.
                currentPage = 0;
                requestTenFractionHistorylist();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(800);
                // Requests currentPage without changing it; only the reply advances it.
                requestTenFractionHistorylist();
            }
        });
    }
    private void initRecyclerview() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(TenFractionHistoryActivity.this, RecyclerView.VERTICAL, false);
        recycler_view.setLayoutManager(mLinearLayoutManager);
        tenFractionHistoryAdapter = new TenFractionHistoryAdapter();
        recycler_view.setAdapter(tenFractionHistoryAdapter);

        tenFractionHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TenFractionHistoryModel.DataBean.TenFractionTasksBean mTasksBean= (TenFractionHistoryModel.DataBean.TenFractionTasksBean) adapter.getData().get(position);
                //跳转至当天详情
                Intent intent=new Intent(TenFractionHistoryActivity.this,TenFractionIndexActivity.class);
                intent.putExtra("tendate",mTasksBean.getCreatetime());
                // The task user id is sent as a String extra, and createtime is passed unchanged
                // as tendate.
                intent.putExtra("createuserid",mTasksBean.getTaskuserid()+"");
                startActivity(intent);
            }
        });

    }
    /**
     * 十分制任务记录
     */
    private void requestTenFractionHistorylist()
    {
        Map<String,String> params=new HashMap<>();
        // Records the page and keywords this request used, for the stale check in onSucceed.
        final int requestPage=currentPage;
        final String requestKeywords=keywords;
        params.put("keywords",keywords);
        params.put("pagesize",PAGE_SIZE);
        params.put("pageindex",currentPage+"");
        params.put("starttime",starttime);
        params.put("endtime",endtime);

        HttpUtils.POST("tenfractionlist/", params, TenFractionHistoryModel.class, new Callback<TenFractionHistoryModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onSucceed(String json, String code, TenFractionHistoryModel data) {
                // Example: a load-more for page 1 is in flight when the user refreshes, so
                // currentPage drops to 0. The page-1 reply then arrives with requestPage 1, which
                // does not equal 0, and it is ignored instead of being appended to the fresh list.
                if (requestPage!=currentPage || !requestKeywords.equals(keywords)) {
                    return;//已过期的请求结果
                }
                List<TenFractionHistoryModel.DataBean.TenFractionTasksBean> mDataList=data.getData().getTenFractionTasks();

                // Example with page size 12: the first reply fills the list and sets currentPage
                // to 1. A load-more then sends pageindex 1, appends the rows and sets it to 2. An
                // empty or null later page shows a toast and leaves currentPage unchanged, so the
                // next load-more asks for the same page again.
                if (currentPage==0)
                {
                    if (mDataList!=null)
                    {
                        if (mDataList.size()>0)
                        {
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);

                                tenFractionHistoryAdapter.setNewData(mDataList);
                                currentPage++;

                        }
                        else
                        {
                            // An empty first page hides the list and shows the empty view.
                            // currentPage stays 0, so the next reply also replaces the list.
                            recycler_view.setVisibility(View.GONE);
                            rl_no_data.setVisibility(View.VISIBLE);
                        }
                    }
                    else
                    {
                        recycler_view.setVisibility(View.GONE);
                        rl_no_data.setVisibility(View.VISIBLE);
                    }
                }
                else
                {
                    if (mDataList!=null)
                    {
                        if (mDataList.size()>0)
                        {
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);

                                tenFractionHistoryAdapter.addData(mDataList);
                                currentPage++;

                        }
                        else
                        {
                            showToast("暂无更多数据");
                        }
                    }
                    else
                    {
                        showToast("暂无更多数据");
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex) {

            }
        });
    }

}
