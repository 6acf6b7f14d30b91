/*
 * Lets the user pick members from a paged server list and add them to one department. initView
 * reads the department id and name from the intent. It wires the pull-to-refresh and load-more
 * gestures, the title-bar select-all toggle and the confirm button, then fetches page 0.
 * requestMemberlist shares currentPage, keywords and requestSeq with the refresh listeners: a
 * refresh resets paging before calling it, while load-more reuses the current page number.
 * Select-all state lives in isAllSelected and the right title text, kept in step by setAllSelected
 * and by member_all_selected events on the main thread. Confirming asks in a dialog, then posts
 * the selected ids with the department id.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.adapter.recyclerview.AddDepartMemberAdapter;
import com.ixmevio.bestassistant.customview.titlebar.MyTitleBarView;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.model.MemberModel;
import com.ixmevio.bestassistant.utils.CommentUtil;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.ixmevio.commonlib.customview.dialog.AlertDialog;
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

public class AddDepartMemberActivity extends BaseActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;
    @BindView(R.id.bt_confirm_add)
    Button bt_confirm_add;

    private TextView rightTextView;

    /**
     * Search text sent with each list request; a pull-to-refresh resets it to empty before
     * reloading.
     */
    private String keywords = "";

    /**
     * Held as a string because every request parameter goes into a Map of String to String.
     */
    private final String PAGE_SIZE = "12";

    /**
     * Index of the next page to request. When it is 0, the next response replaces the list. It
     * advances only when a page comes back non-empty.
     */
    private int currentPage = 0;
    /**
     * Incremented once per list request. Each callback keeps its own copy and drops its result
     * unless it is still the latest, so a slow earlier response cannot overwrite a newer one.
     */
    private int requestSeq = 0;

    private String departid = "";

    private AddDepartMemberAdapter memberAdapter;


    /**
     * True once every loaded row has been selected from the title toggle; decides what the next
     * title click does.
     */
    private boolean isAllSelected =false;

    private final String ALL_SELECTED = "全选成员";
    private final String CANCEL_SELECTED = "取消全选";

    private String departname;

    @Override
    protected void initView() {
        // The matching unregister is in onDestroy, so handleEventBus can receive events from here
        // until the screen is destroyed.
        EventBus.getDefault().register(this);
        setMyTitle("添加成员");

        Intent intent = getIntent();
        departid = intent.getStringExtra("departid");
        departname = intent.getStringExtra("departname");
        if (!TextUtils.isEmpty(departname)){
            bt_confirm_add.setText("确认添加到"+departname);
        }
        MyTitleBarView myTitleBarView = getMyTitleBarView();
        // Kept so setAllSelected and handleEventBus can rewrite the title text later.
        rightTextView = myTitleBarView.getRightTextView();
        initRefreshLayout();
        initRecyclerview();
        // This first request runs with currentPage 0, so its result replaces the adapter data
        // rather than appending.
        requestMemberlist();
        // A click inverts the current state. With isAllSelected false, every loaded row is
        // selected and the text becomes the cancel label.
        myTitleBarView.setRightText(ALL_SELECTED, -1, 14, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isAllSelected){
                    setAllSelected(false);
                }else {
                    setAllSelected(true);
                }
            }
        });

        CommentUtil.preventRepeatedClick(bt_confirm_add, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (memberAdapter!=null){
                    // An empty id string means nothing is selected, which shows a toast instead of
                    // the dialog.
                    String selectedIds = memberAdapter.getSelectedIds();
                    if (TextUtils.isEmpty(selectedIds)){
                        showToast("请选择需要添加的部门成员");
                    }else {
                        String msg = "是否确认添加成员？";
                        if (!TextUtils.isEmpty(departname)){
                            msg = "是否确认添加成员到"+departname+"?";
                        }
                        new AlertDialog(AddDepartMemberActivity.this).builder()
                                .setTitle("提示")
                                .setMsg(msg)
                                .setNegativeButton("否",new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                    }
                                }).setPositiveButton("是", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Sends the id string captured when the confirm button was tapped.
                                requestAddDepartMember(selectedIds);
                            }
                        }).show();
                    }
                }
            }
        });
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh indicator closes after 800 ms whether or not the response has
                // arrived.
                refreshLayout.finishRefresh(800);
                // Back to page 0 so the coming response replaces the list instead of appending to
                // it.
                currentPage = 0;
                keywords = "";
                requestMemberlist();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // currentPage already points at the next unfetched page, so load-more just
                // requests it.
                refreshLayout.finishLoadMore(800);
                requestMemberlist();
            }
        });
    }

    private void initRecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AddDepartMemberActivity.this, LinearLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(linearLayoutManager);
        memberAdapter = new AddDepartMemberAdapter();
        recycler_view.setAdapter(memberAdapter);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_add_member;
    }

    @Override
    protected void initHttpData() {

    }

    //请求成员列表
    private void requestMemberlist() {
        Map<String, String> map = new HashMap<>();
        map.put("keywords",keywords);
        map.put("pagesize",PAGE_SIZE);
        map.put("pageindex",""+currentPage);
        map.put("departid","");

        // Example: the initial load takes seq 1, and a pull-to-refresh before it returns takes seq
        // 2. When response 1 arrives, seq 1 differs from requestSeq 2, so it is dropped.
        final int seq = ++requestSeq;
        HttpUtils.POST("memberlist/", map, MemberModel.class, new Callback<MemberModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, MemberModel data) {
                if (seq != requestSeq) {
                    return;
                }
                List<MemberModel.DataBean.MemberlistBean> memberlist = data.getData().getMemberlist();
                // Page 0: a non-empty list replaces the data and moves to page 1. A null or empty
                // list shows the no-data view and hides the confirm button.
                if (currentPage == 0){
                    if (memberlist!=null){
                        if (memberlist.size() > 0){
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            bt_confirm_add.setVisibility(View.VISIBLE);
                            memberAdapter.setNewData(memberlist);
                            currentPage++;
                        }else {
                            recycler_view.setVisibility(View.GONE);
                            rl_no_data.setVisibility(View.VISIBLE);
                            bt_confirm_add.setVisibility(View.GONE);
                        }
                    }else {
                        recycler_view.setVisibility(View.GONE);
                        rl_no_data.setVisibility(View.VISIBLE);
                        bt_confirm_add.setVisibility(View.GONE);
                    }
                }else {
                    // Later pages append. After pages 0 and 1 each returned rows, currentPage is
                    // 2. An empty third reply shows a toast and leaves currentPage at 2, so the
                    // next load-more asks for page 2 again.
                    if (memberlist!= null){
                        if (memberlist.size() > 0){
                            recycler_view.setVisibility(View.VISIBLE);
                            bt_confirm_add.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            memberAdapter.addData(memberlist);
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
        });
    }

    //添加部门成员
    private void requestAddDepartMember(String memberIds) {
        // Without a department id the add request is not sent and the screen stays as it is.
        if (!TextUtils.isEmpty(departid)){
            Map<String,String> map = new HashMap<>();
            map.put("departid",departid);
            map.put("memberids",memberIds);
            HttpUtils.POST("adddepartmember/", map, new Callback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSucceed(String json, String code, Object data) {
                    // The screen closes only when the server reports success. Other statuses and
                    // failures leave it open and show a message.
                    removeActivity(AddDepartMemberActivity.this);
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

    /**
     * Sets every loaded row's flag and redraws the list. It then updates the title text and
     * isAllSelected; with no adapter nothing changes. Rows appended by a later load-more are not
     * touched by this call.
     */
    private void setAllSelected(boolean isAllSelected){
        if (memberAdapter!=null){
            List<MemberModel.DataBean.MemberlistBean> data = memberAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setSelected(isAllSelected);
                memberAdapter.notifyDataSetChanged();
            }
            if (!isAllSelected){
                rightTextView.setText(ALL_SELECTED);
            }else {
                rightTextView.setText(CANCEL_SELECTED);
            }
            this.isAllSelected = isAllSelected;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(EventBusModel eventBusModel){
        String code = eventBusModel.getCode();
        switch (code){
            case "member_all_selected":
                //全选按钮发生改变
                boolean allSelected = (boolean) eventBusModel.getObject();
                if (allSelected){
                    setAllSelected(true);
                }else {
                    rightTextView.setText(ALL_SELECTED);
                    this.isAllSelected = allSelected;
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown so no event reaches a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
