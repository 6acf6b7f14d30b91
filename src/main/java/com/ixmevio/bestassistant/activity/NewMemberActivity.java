/*
 * Shows a searchable, paged list of join requests loaded from joincompanylist/ and lets the user
 * approve or refuse each one after a confirm dialog. keywords, currentPage and requestSeq are
 * shared by the search box, the refresh and load-more handlers, and the request callback. A new
 * search or pull-to-refresh resets the page to 0. Load-more asks for currentPage, and each
 * non-empty reply moves it forward. requestSeq tags each request so that only the newest reply
 * changes the list. Approving or refusing triggers autoRefresh, which reloads from page 0. Leaving
 * the screen posts a refresh_contact event.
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
import com.ixmevio.bestassistant.adapter.recyclerview.NewMemberAdapter;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.model.NewMemberModel;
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

/**
 * 添加成员
 */
public class NewMemberActivity extends BaseActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.et_content)
    EditText et_content;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;

    private NewMemberAdapter newMemberAdapter;

    /**
     * The last search text sent. New input is compared with it, so edits that don't change the
     * trimmed text send no request.
     */
    private String keywords = "";
    /**
     * Kept as a string because every value in the request map is a string.
     */
    private final String PAGE_SIZE = "12";
    /**
     * The page index the next request asks for. At 0 the reply replaces the list. Each non-empty
     * reply adds 1, so after a first page of results load-more asks for pageindex 1.
     */
    private int currentPage = 0;
    /**
     * Goes up by one for each request. A reply whose captured number differs from this field is
     * dropped.
     */
    private int requestSeq = 0;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_new_member;
    }

    @Override
    protected void initView() {
        setMyTitle("新成员");
        initRefreshLayout();
        initRecyclerview();
        // The first load uses an empty keyword and page 0.
        requestNewMemberlist();
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String keywordsTemp = s.toString().trim();
                // Because of trimming, adding a trailing space does not send a request, while
                // typing a real character resets to page 0 and searches again.
                if (!keywordsTemp.equals(keywords)){
                    currentPage = 0;
                    keywords = keywordsTemp;
                    // Every keystroke that changes the keyword sends a request; only the reply to
                    // the latest one is shown.
                    requestNewMemberlist();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void initHttpData() {

    }

    private void requestNewMemberlist() {
        Map<String, String> map = new HashMap<>();
        map.put("keywords", keywords);
        map.put("pagesize", PAGE_SIZE);
        map.put("pageindex", "" + currentPage);
        // For example, typing "a" and then "ab" sends seq 1 and seq 2. If reply 1 arrives after
        // reply 2, requestSeq is already 2, so reply 1 is ignored.
        final int seq = ++requestSeq;
        HttpUtils.POST("joincompanylist/", map, NewMemberModel.class, new Callback<NewMemberModel>() {
            @Override
            public void onSucceed(String json, String code, NewMemberModel newMemberModel) {
                if (seq != requestSeq) {
                    return;
                }
                List<NewMemberModel.DataBean.MemberlistBean> memberlistBeans = newMemberModel.getData().getMemberlist();
                // On page 0, a non-empty list replaces the adapter data and hides the no-data
                // view. A null or empty list shows the no-data view and leaves currentPage at 0.
                if (currentPage == 0){
                    if (memberlistBeans!=null){
                        if (memberlistBeans.size()>0){
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            newMemberAdapter.setNewData(memberlistBeans);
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
                    // On later pages, results are appended. An empty or null page only shows a
                    // toast and keeps currentPage, so the next load-more asks for the same index.
                    if (memberlistBeans!=null){
                        if (memberlistBeans.size()>0){
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            newMemberAdapter.addData(memberlistBeans);
                            currentPage++;
                        }else {
                            showToast("暂无更多数据");
                        }
                    }else {
                        showToast("暂无更多数据");
                    }
                }
            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable e) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onStart() {

            }
        });
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh indicator stops after 800 ms no matter when the reply arrives.
                refreshLayout.finishRefresh(800);
                // Only the page is reset; the current search keyword stays in effect.
                currentPage = 0;
                requestNewMemberlist();

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

                refreshlayout.finishLoadMore(800);
                // Load-more does not change currentPage itself; it goes up only when the reply has
                // items.
                requestNewMemberlist();
            }
        });
    }

    private void initRecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(linearLayoutManager);
        newMemberAdapter = new NewMemberAdapter();
        recycler_view.setAdapter(newMemberAdapter);
        // Taps on the row itself do nothing; only the agree and refuse child views act.
        newMemberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        newMemberAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is looked up at click time and captured as final, so the dialog acts on
                // the row that was tapped.
                final NewMemberModel.DataBean.MemberlistBean memberlistBean = (NewMemberModel.DataBean.MemberlistBean) adapter.getData().get(position);
                switch (view.getId()){
                    case R.id.tv_agree_join:                //同意加入
                        new AlertDialog(NewMemberActivity.this).builder()
                                .setTitle("提示")
                                .setMsg("是否确认同意该申请?")
                                .setNegativeButton("否", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                    }
                                })
                                .setPositiveButton("是", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The numeric id is turned into a string by concatenation,
                                        // because the request map holds only strings.
                                        requestAgreeJoin(""+memberlistBean.getId());
                                    }
                                })
                                .show();

                        break;

                    case R.id.tv_refuse_join:               //拒绝加入
                        new AlertDialog(NewMemberActivity.this).builder()
                                .setTitle("提示")
                                .setMsg("是否确认拒绝该申请?")
                                .setNegativeButton("否", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                    }
                                })
                                .setPositiveButton("是", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        requestRefuseJoin(""+memberlistBean.getId());
                                    }
                                })
                                .show();

                        break;
                }
            }
        });
    }

    private void requestAgreeJoin(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        HttpUtils.POST("agreejoincompany/", map, new Callback<Object>() {
            @Override
            public void onSucceed(String json, String code, Object data) {
                // The null check is needed because the binding's unbind sets refreshLayout to
                // null. autoRefresh runs the refresh listener, which resets to page 0 and reloads.
                if (refreshLayout!=null){
                    refreshLayout.autoRefresh();
                }
            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable e) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onStart() {

            }
        });
    }

    private void requestRefuseJoin(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        HttpUtils.POST("refusejoincompany/", map, new Callback<Object>() {
            @Override
            public void onSucceed(String json, String code, Object data) {
                // Same reload path as approving: the list is fetched again from page 0, so the
                // handled request is shown again only if the server still returns it.
                if (refreshLayout!=null){
                    refreshLayout.autoRefresh();
                }
            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable e) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onStart() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // The event is posted before super.onDestroy so that other screens listening for
        // refresh_contact can reload.
        EventBus.getDefault().post(new EventBusModel("refresh_contact"));

        super.onDestroy();
    }
}
