/*
 * Searches groups by keyword as the user types and lists the matches. Each change to the trimmed
 * text resets paging and posts the keyword to grouplist/. Empty text instead clears the list and
 * shows the empty-state view. Pull-to-refresh repeats the request for the current keyword with
 * paging reset, and load-more is off. A reply is shown only if the keyword has not changed since
 * it was sent. Tapping a row opens the group chat through RongIM, and tapping its portrait opens
 * GroupInfoActivity.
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
import com.ixmevio.bestassistant.adapter.recyclerview.GroupSearchAdapter;
import com.ixmevio.bestassistant.model.GroupModel;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.rong.imkit.RongIM;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
  群组搜索
 */
public class GroupSearchActivity extends BaseActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout  refreshLayout;

    @BindView(R.id.et_content)
    EditText et_content;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;

    /**
     * The last trimmed keyword searched; it starts empty, so the first non-blank input counts as a
     * change.
     */
    private String keywords = "";
    private GroupSearchAdapter groupAdapter;

    private final String PAGE_SIZE = "12";
    /**
     * Counts the pages already shown: 0 means the next reply replaces the list, and any higher
     * value means it is appended.
     */
    private int currentPage = 0;

    public GroupSearchActivity(){

    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_group_search;
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void initView() {
        setMyTitle("群组搜索");

        initRefreshLayout();
        initRecyclerview();

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming makes "abc " and "abc" the same keyword, so adding a trailing space
                // sends no new request.
                String newKeywords = s.toString().trim();
                if (!newKeywords.equals(keywords)){
                    currentPage = 0;
                    keywords = newKeywords;

                    // Blank text clears the adapter and swaps in the empty-state view instead of
                    // sending an empty keyword.
                    if (!TextUtils.isEmpty(keywords)) {
                        requestGrouplist();
                    }else{
                        if (groupAdapter != null) {
                            groupAdapter.setNewData(null);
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

    private void initRefreshLayout(){
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh indicator closes after an 800 ms delay, no matter when the reply
                // arrives.
                refreshLayout.finishRefresh(800);
                // Resetting to 0 makes the reply replace the list rather than append to it.
                currentPage = 0;

                requestGrouplist();
            }
        });

        // With load-more off, the only ways to send a request are typing and pull-to-refresh, and
        // both reset the page to 0 first.
        refreshLayout.setEnableLoadMore(false);
    }

    private void initRecyclerview(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recycler_view.setLayoutManager(layoutManager);
        groupAdapter = new GroupSearchAdapter();
        recycler_view.setAdapter(groupAdapter);

        groupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                GroupModel.DataBean data = (GroupModel.DataBean) baseQuickAdapter.getData().get(i);

                // Concatenation turns the id into the string target id that the chat call takes,
                // and the group name is passed as the chat title.
                RongIM.getInstance().startGroupChat(GroupSearchActivity.this,""+data.getId(), data.getName());
            }
        });

        groupAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                GroupModel.DataBean data = (GroupModel.DataBean) baseQuickAdapter.getData().get(i);
                // Only the portrait child is handled; clicks on any other registered child fall
                // through to the default case.
                switch (view.getId()){
                    case R.id.head_img:
                        Intent intent = new Intent(GroupSearchActivity.this,GroupInfoActivity.class);
                        intent.putExtra("id",""+data.getId());
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     *拉取群组列表数据
     */
    private void requestGrouplist(){
        Map<String,String> params = new HashMap<>();
        params.put("keywords",keywords);
        // The keyword is captured at send time so the reply can be matched against the current
        // text.
        final String requestKeywords = keywords;

        HttpUtils.POST("grouplist/",params,GroupModel.class,new Callback<GroupModel>(){

            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, GroupModel object) {
                // Stale replies are dropped: if the user types "ab" and then "abc", a reply for
                // "ab" that arrives after the change is discarded.
                if (!requestKeywords.equals(keywords)) {
                    return;
                }
                List<GroupModel.DataBean> grouplist = object.getData();
                // On page 0, a non-empty list replaces the data and moves the page to 1; an empty
                // or null list shows the empty-state view.
                if (currentPage == 0){
                    if (grouplist != null) {
                        if (grouplist.size() > 0) {
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);

                            groupAdapter.setNewData(grouplist);
                            currentPage++;
                        }else{
                            recycler_view.setVisibility(View.GONE);
                            rl_no_data.setVisibility(View.VISIBLE);
                        }
                    }else{
                        recycler_view.setVisibility(View.GONE);
                        rl_no_data.setVisibility(View.VISIBLE);
                    }
                }else{
                    // Later pages append non-empty results and advance the page; an empty or null
                    // list keeps the current rows and shows a no-more-data toast.
                    if (grouplist != null) {
                        if (grouplist.size() > 0) {
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);

                            groupAdapter.addData(grouplist);
                            currentPage++;
                        }else{
                            showToast("暂无更多数据");
                        }
                    }else{
                        showToast("暂无更多数据");
                    }
                }
            }

            // Other statuses and failures do nothing, so the previous list stays visible.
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
}
