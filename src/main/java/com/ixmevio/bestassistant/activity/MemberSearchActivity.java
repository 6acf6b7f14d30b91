/*
 * Searches members by keyword and shows the matches as a paged list; tapping a row opens a chat
 * and tapping the avatar opens that member's details. Text typed into et_content sets keywords and
 * resets currentPage. requestMemberlist then posts the keyword, page size and page index to
 * memberlist/, and its reply fills or extends memberAdapter while switching between the list and
 * the no-data view. Pull-to-refresh restarts at page 0 and load-more asks for currentPage.
 * currentPage advances only when a reply brings rows. Opening the page sends no request, since
 * initHttpData is empty.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.adapter.recyclerview.MemberSearchAdapter;
import com.ixmevio.bestassistant.model.MemberModel;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.rong.imkit.RongIM;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 成员搜索页
 */

public class MemberSearchActivity extends BaseActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;

    private MemberSearchAdapter memberAdapter;


    /**
     * Last trimmed search text. It starts empty, so typing only spaces compares equal to it and
     * sends nothing.
     */
    private String keywords = "";
    /**
     * Page size sent as the pagesize parameter, kept as a string because the params map holds only
     * strings.
     */
    private final String PAGE_SIZE = "12";
    /**
     * Zero-based index of the next page to request. It is reset to 0 for new keywords or a refresh
     * and goes up by one after each reply that returns rows. Example: a first page of 12 rows sets
     * it to 1, so load-more then sends pageindex 1.
     */
    private int currentPage = 0;


    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_member_search;
    }

    /**
     * 初始化view
     */
    @Override
    protected void initView() {
        setMyTitle("成员搜索");

        //下拉刷新布局
        initRefreshLayout();

        initRecyclerview();

        //设置监听
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a change in the trimmed text counts. Editing "ab" to "ab " trims back to
                // "ab", which equals keywords, so no request is sent.
                String changeText = s.toString().trim();
                if (!changeText.equals(keywords)){
                    currentPage = 0;
                    keywords = changeText;
                    if (!TextUtils.isEmpty(keywords)){
                        requestMemberlist();
                    }else {
                        // An empty box clears the adapter and shows the no-data view instead of
                        // asking the server for results.
                        if (memberAdapter != null){
                            memberAdapter.setNewData(null);
                            recycler_view.setVisibility(View.GONE);
                            rl_no_data.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 设置下拉刷新
     */
    private void initRefreshLayout() {
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh(800) ends the pull animation after 800 ms without waiting for the
                // reply. The refresh sends whatever keywords holds, including an empty string.
                refreshLayout.finishRefresh(800);
                currentPage = 0;
                requestMemberlist();
            }
        });

        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // currentPage is not reset here, so this asks for the page after the last one that
                // returned rows. If that page came back empty, the same index is asked for again.
                refreshLayout.finishLoadMore(800);
                requestMemberlist();
            }
        });
    }

    private void initRecyclerview() {
        LinearLayoutManager layoutmanager = new LinearLayoutManager(MemberSearchActivity.this,RecyclerView.VERTICAL,false);
        recycler_view.setLayoutManager(layoutmanager);
        memberAdapter = new MemberSearchAdapter();
        recycler_view.setAdapter(memberAdapter);

        memberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes into the adapter's data, which holds the rows of the
                // accepted replies in order. The chat opens with the member id as a string target
                // and the name as its title.
                MemberModel.DataBean.MemberlistBean memberlistBean = (MemberModel.DataBean.MemberlistBean)adapter.getData().get(position);
                //聊天
                RongIM.getInstance().startPrivateChat(MemberSearchActivity.this, memberlistBean.getId()+"", memberlistBean.getName());

            }
        });

        memberAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MemberModel.DataBean.MemberlistBean memberlistBean = (MemberModel.DataBean.MemberlistBean)adapter.getData().get(position);
                switch (view.getId()){
                    // Only taps on head_img are handled. They open MemberInfoActivity with the
                    // member id as the string extra "id".
                    case R.id.head_img:
                        //成员详情
                        Intent memberInfo = new Intent(MemberSearchActivity.this, MemberInfoActivity.class);
                        memberInfo.putExtra("id",memberlistBean.getId()+"");
                        startActivity(memberInfo);
                        break;

                }
            }
        });
    }


    /**
     * 请求成员列表
     */
    private void requestMemberlist() {
        // pageindex is the page being asked for, not a count of the pages already shown.
        Map<String,String> params = new HashMap<>();
        params.put("keywords",keywords);
        params.put("pagesize",PAGE_SIZE);
        params.put("pageindex",currentPage+"");
        // Responses are matched to the keyword and page they were sent for; a reply for any
        // other keyword or page is dropped.
        final String requestKeywords = keywords;
        final int requestPage = currentPage;
        HttpUtils.POST("memberlist/", params, MemberModel.class, new Callback<MemberModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, MemberModel obj) {
                // Example: two quick load-more pulls both send pageindex 1. The first reply with
                // rows moves currentPage to 2, so the second reply no longer matches and its rows
                // are not appended again.
                if (!requestKeywords.equals(keywords) || requestPage != currentPage){
                    return;
                }
                List<MemberModel.DataBean.MemberlistBean> list = obj.getData().getMemberlist();
                // Page 0 replaces the whole list. An empty or null list shows the no-data view and
                // leaves currentPage at 0.
                if (currentPage == 0){
                    //第一页
                    if (list != null){
                        if (list.size() > 0){
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            memberAdapter.setNewData(list);
                            currentPage ++;
                        }else{
                            recycler_view.setVisibility(View.GONE);
                            rl_no_data.setVisibility(View.VISIBLE);
                        }
                    }else{
                        recycler_view.setVisibility(View.GONE);
                        rl_no_data.setVisibility(View.VISIBLE);
                    }

                }else {
                    //其他页
                    if (list != null){
                        // Later pages are appended. An empty or null list keeps the rows already
                        // shown, shows a toast and leaves currentPage unchanged, so the next
                        // load-more asks for the same page.
                        if (list.size() > 0){
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            memberAdapter.addData(list);
                            currentPage ++;
                        }else{
                            showToast("暂无更多数据");
                        }
                    }else{
                        showToast("暂无更多数据");
                    }
                }
            }

            // Other status codes and failures change nothing, so currentPage still points at the
            // page that was not loaded.
            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable e) {

            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * 初始化请求数据
     */
    @Override
    protected void initHttpData() {

    }
}
