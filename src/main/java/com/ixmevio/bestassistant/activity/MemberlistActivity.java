/*
 * Shows the members of one department as a searchable, paged list where each member can be removed
 * from the department or given a new position. The department id and title come from the launching
 * intent. requestMemberlist posts keywords, page size, page index and departid to memberlist/:
 * once on start, and again on each change of the trimmed search text, each refresh and each
 * load-more. Deletions and position edits post to their own endpoints and, on success, start an
 * automatic refresh that reloads from page 0 through the refresh listener.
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
import com.ixmevio.bestassistant.adapter.recyclerview.MemberAdapter;
import com.ixmevio.bestassistant.model.MemberModel;
import com.ixmevio.bestassistant.utils.CommentUtil;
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

/**
 * 分组成员列表页
 */

public class MemberlistActivity extends BaseActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;

    private MemberAdapter memberAdapter;

    /**
     * Trimmed search text. It starts empty, so the first request on start sends an empty keywords
     * value.
     */
    private String keywords = "";
    private final String PAGE_SIZE = "12";
    /**
     * Index of the next page to request. After each reply that returns rows it is set to one past
     * that reply's page.
     */
    private int currentPage = 0;
    /**
     * Department filter sent with every list request and with each member deletion.
     */
    private String departid = "";

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_memberlist;
    }

    /**
     * 初始化view
     */
    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (null != intent){
            // getStringExtra returns null when an extra is absent, so a missing "departid" leaves
            // this field null rather than empty.
            setMyTitle(intent.getStringExtra("departname"));
            departid = intent.getStringExtra("departid");
        }else {
            setMyTitle("");
        }

        //下拉刷新布局
        initRefreshLayout();

        // The list and adapter must exist before the first request below, because its reply writes
        // to memberAdapter and to both views.
        initRecyclerview();

        //请求成员数据
        requestMemberlist();

        //设置监听
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String changeText = s.toString().trim();
                // Any change in the trimmed text resets to page 0 and requests again. Clearing the
                // box sends empty keywords instead of hiding the list.
                if (!changeText.equals(keywords)){
                    currentPage = 0;
                    keywords = changeText;
                    requestMemberlist();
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
                // The pull animation closes after 800 ms whether or not the reply has arrived.
                refreshLayout.finishRefresh(800);
                currentPage = 0;
                requestMemberlist();
            }
        });

        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // currentPage keeps its value, so load-more asks for the page after the last one
                // that returned rows.
                refreshLayout.finishLoadMore(800);
                requestMemberlist();
            }
        });
    }

    private void initRecyclerview() {
        LinearLayoutManager layoutmanager = new LinearLayoutManager(MemberlistActivity.this,RecyclerView.VERTICAL,false);
        recycler_view.setLayoutManager(layoutmanager);
        memberAdapter = new MemberAdapter();
        recycler_view.setAdapter(memberAdapter);

        // Tapping a row does nothing; only the child views handled below react.
        memberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        memberAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Declared final so the dialog listeners created below can use it after this
                // method returns.
                final MemberModel.DataBean.MemberlistBean memberlistBean = (MemberModel.DataBean.MemberlistBean)adapter.getData().get(position);
                switch (view.getId()){
                    case R.id.tv_delete_member_depart://删除成员
                        // Deletion waits for confirmation. Only the positive button sends the
                        // request, and it sends this single member's id.
                        new AlertDialog(MemberlistActivity.this).builder().setTitle("提示").setMsg("删除是移动到未分配分组内\n是否确认删除该成员?")
                                .setNegativeButton("否", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                })
                                .setPositiveButton("是", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        requestDeleteDepartMember(memberlistBean.getId()+"");
                                    }
                                }).show();
                        break;

                    case R.id.tv_edit_position://编辑职位
                        // The dialog is prefilled with the member's current position. The listener
                        // looks up et_first_content inside the view it receives, so that view must
                        // contain the input. The trimmed text is sent even when it is empty.
                        CommentUtil.showInputDialog(MemberlistActivity.this, "编辑职位", "职位名称", memberlistBean.getPosition(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EditText et_first_content = v.findViewById(R.id.et_first_content);
                                String position = et_first_content.getText().toString().trim();
                                requestEditUserPositon(memberlistBean.getId()+"",position);
                            }
                        });
                        break;

                }
            }
        });
    }

    /**
     * 请求成员列表
     */
    private void requestMemberlist() {
        Map<String,String> params = new HashMap<>();
        params.put("keywords",keywords);
        params.put("pagesize",PAGE_SIZE);
        params.put("pageindex",currentPage+"");
        // The reply uses this captured page rather than currentPage, because currentPage may have
        // changed by the time the reply arrives.
        final int requestPage = currentPage;
        params.put("departid",departid);
        HttpUtils.POST("memberlist/", params, MemberModel.class, new Callback<MemberModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, MemberModel obj) {
                List<MemberModel.DataBean.MemberlistBean> list = obj.getData().getMemberlist();
                // A reply for page 0 replaces the list even if later requests have already gone
                // out. Empty or null data shows the no-data view and leaves currentPage as it was.
                if (requestPage == 0){
                    //第一页
                    if (list != null){
                        if (list.size() > 0){
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            memberAdapter.setNewData(list);
                            // Setting the value from requestPage instead of incrementing means
                            // repeated replies for the same page cannot push currentPage more than
                            // one past it.
                            currentPage = requestPage + 1;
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
                        // Later pages are appended. An empty or null list shows a toast, keeps the
                        // current rows and leaves currentPage unchanged, so the same page is asked
                        // for next time.
                        if (list.size() > 0){
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            memberAdapter.addData(list);
                            currentPage = requestPage + 1;
                        }else{
                            showToast("暂无更多数据");
                        }
                    }else{
                        showToast("暂无更多数据");
                    }
                }
            }

            // Other status codes and failures leave the list and currentPage as they were.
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


    /**
     * 删除分组成员
     */
    private void requestDeleteDepartMember(String memberids) {
        // Sends a single member id as memberids, together with the current departid.
        Map<String,String> params = new HashMap<>();
        params.put("departid",departid);
        params.put("memberids",memberids);
        HttpUtils.POST("deletedepartmember/", params, new Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, Object obj) {
                // refreshLayout is nulled when the bindings are released, so a reply that arrives
                // afterwards skips the refresh. autoRefresh runs the refresh listener, which
                // reloads page 0 with the current keywords.
                if (refreshLayout != null){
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
        });
    }


    /**
     * 修改成员职位
     */
    private void requestEditUserPositon(String id, String position) {
        // The member's list id is sent as userid along with the new position text.
        Map<String,String> params = new HashMap<>();
        params.put("userid",id);
        params.put("position",position);
        HttpUtils.POST("savememberposition/", params, new Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, Object obj) {
                // Runs the same refresh as after a deletion, so the list reloads from page 0 and
                // shows the saved position.
                if (refreshLayout != null){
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
        });
    }
}
