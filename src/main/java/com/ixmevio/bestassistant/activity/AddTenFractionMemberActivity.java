/*
 * Lets the user pick members for the task ids passed in the "taskids" extra, then sends those
 * tasks to them. Member lists come from the selectedmemberslist/ endpoint and are loaded on start,
 * on pull-to-refresh and whenever the trimmed search text changes. After each load, the ids saved
 * at the last confirm are checked again. A title-bar toggle and EventBus messages keep the
 * isAllSelected flag and the title label in step with the items' selected state. Confirming
 * collects the selected ids from the adapter, asks the user to confirm, posts the ids to
 * sendtentask/, broadcasts "send_task_success" and closes the screen.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.adapter.recyclerview.AddTenFractionMemberAdapter;
import com.ixmevio.bestassistant.customview.titlebar.MyTitleBarView;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.model.SelectedTenMemberModel;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.ixmevio.commonlib.customview.dialog.AlertDialog;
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
 * Description: 选择十分制任务成员
 */
public class AddTenFractionMemberActivity extends BaseActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;
    /**
     * Owns the member list; each item's selected flag lives in its data and is read back through
     * getSelectedIds.
     */
    private AddTenFractionMemberAdapter addTenFractionMemberAdapter;
    /**
     * keywords is the last search text sent and taskids comes from the launching intent.
     * selectedIds holds the comma-separated ids taken at the last confirm click, so later reloads
     * can re-check them.
     */
    private String keywords = "",taskids="",selectedIds="";
    private TextView rightTextView;
    /**
     * Right title text shown when not every member is selected; CANCEL_SELECTED replaces it once
     * all are.
     */
    private final String ALL_SELECTED = "全选成员";
    private final String CANCEL_SELECTED = "取消全选";

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_add_ten_fraction_member;
    }

    /**
     * Tracks whether select-all is in effect; the title toggle reads it to decide which way to
     * flip.
     */
    private boolean isAllSelected = false;

    @Override
    protected void initView() {
        setMyTitle("选择成员");
        // Registered here and unregistered in onDestroy, so member_all_selected events reach
        // handleEventBus only while the screen exists.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        // Without an intent taskids stays ""; a missing extra makes it null.
        if (intent != null) {
            taskids = intent.getStringExtra("taskids");
        }
        MyTitleBarView myTitleBarView = getMyTitleBarView();
        rightTextView = myTitleBarView.getRightTextView();
        myTitleBarView.setRightText(ALL_SELECTED, Color.WHITE, 14.0f, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //全选
                if (isAllSelected) {
                    setAllSelected(false);
                } else {
                    setAllSelected(true);
                }
            }
        });
        // The adapter has to exist before getMemberlists runs, because its success handler feeds
        // the adapter.
        initRefreshLayout();
        initRecyclerview();
        getMemberlists();

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Comparing trimmed text avoids a new request for whitespace-only edits: changing
                // "ab" to "ab " trims back to "ab", which equals keywords, so nothing is sent.
                String trim = s.toString().trim();
                if (!trim.equals(keywords)) {
                    keywords = trim;
                    getMemberlists();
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

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Ends the refresh animation after 800 ms instead of waiting for the request to
                // return.
                refreshLayout.finishRefresh(800);
                getMemberlists();
            }
        });
        // Only pull-to-refresh is used; the member list is not paged.
        refreshLayout.setEnableLoadMore(false);
    }

    private void initRecyclerview() {
        LinearLayoutManager mLine1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(mLine1);
        addTenFractionMemberAdapter = new AddTenFractionMemberAdapter();
        recycler_view.setAdapter(addTenFractionMemberAdapter);
    }

    private void getMemberlists() {
        Map params = new HashMap();
        // Only the search keywords are sent; taskids play no part in which members are listed.
        params.put("keywords", keywords);
        HttpUtils.POST("selectedmemberslist/", params, SelectedTenMemberModel.class, new Callback<SelectedTenMemberModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, SelectedTenMemberModel model) {
                List<SelectedTenMemberModel.DataBean> data = model.getData();
                // An empty result shows the no-data view and only hides the adapter's old items,
                // leaving them in place.
                if (data.size() > 0) {
                    rl_no_data.setVisibility(View.GONE);
                    recycler_view.setVisibility(View.VISIBLE);
                    // setNewData replaces the items, so earlier selected flags are lost;
                    // setDefaultSelected then re-marks the ids saved at the last confirm.
                    addTenFractionMemberAdapter.setNewData(data);
                    setDefaultSelected(selectedIds, data);
                } else {
                    rl_no_data.setVisibility(View.VISIBLE);
                    recycler_view.setVisibility(View.GONE);
                }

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
        });
    }


    private void setAllSelected(boolean isAllSelected) {

        // Does nothing until initRecyclerview has created the adapter.
        if (addTenFractionMemberAdapter != null) {
            List<SelectedTenMemberModel.DataBean> data = addTenFractionMemberAdapter.getData();
            // Overwrites each item's flag with the requested state and tells the adapter to
            // redraw.
            for (int j = 0; j < data.size(); j++) {
                data.get(j).setSelected(isAllSelected);
                addTenFractionMemberAdapter.notifyDataSetChanged();
            }

            // The label offers the opposite action: after clearing it reads ALL_SELECTED, after
            // selecting all it reads CANCEL_SELECTED.
            if (!isAllSelected) {
                rightTextView.setText(ALL_SELECTED);

            } else {
                rightTextView.setText(CANCEL_SELECTED);
            }
            this.isAllSelected = isAllSelected;
        }
    }


    @OnClick({R.id.bt_confirm_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm_add:
                if (addTenFractionMemberAdapter != null) {
                    // Storing the ids in the field lets a later reload re-check these members if
                    // the dialog is dismissed with "否".
                    selectedIds = addTenFractionMemberAdapter.getSelectedIds();
                    // An empty string means no member is selected, so the user is asked to choose
                    // and no dialog opens.
                    if (TextUtils.isEmpty(selectedIds)) {
                        showToast("请选择成员");
                        return;
                    }

                    new AlertDialog(this).builder().setTitle("提示")
                            .setMsg("是否确认分配任务?")
                            .setNegativeButton("否", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            })
                            .setPositiveButton("是", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Reads the field at click time, when it holds the ids saved
                                    // just before the dialog opened.
                                    requestSendTenTask(taskids, selectedIds);
                                }
                            }).show();

                }
                break;
        }
    }
    /**
     * 发布十分制任务
     */
    private void requestSendTenTask(String tentempids,String taskuserids){
        // tentempids carries the ids received as taskids, and taskuserids carries the
        // comma-separated member ids.
        Map params = new HashMap();
        params.put("tentempids",tentempids);
        params.put("taskuserids",taskuserids);
        HttpUtils.POST("sendtentask/", params, new Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, Object result) {
                // Tells other subscribers that the send worked, then this screen removes itself.
                EventBus.getDefault().post(new EventBusModel("send_task_success"));
                removeActivity(AddTenFractionMemberActivity.this);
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
        });
    }

    /**
     * 设置默认选中成员
     */
    private void setDefaultSelected(String selectedIds, List<SelectedTenMemberModel.DataBean> memberList) {
        // Only ever sets flags to true, so members not listed keep the flag they already have. For
        // "3,7" with members 3, 5 and 7, members 3 and 7 become selected and 5 is left untouched.
        if (selectedIds != null) {
            String[] split = selectedIds.split(",");
            if (memberList.size() > 0) {
                for (int i = 0; i < split.length; i++) {
                    String ids = split[i];
                    for (int j = 0; j < memberList.size(); j++) {
                        SelectedTenMemberModel.DataBean dataBean = memberList.get(j);
                        // Ids are compared as strings, so getId is turned into text first.
                        if (("" + dataBean.getId()).equals(ids)) {
                            dataBean.setSelected(true);
                        }
                    }
                }
            }
            if (addTenFractionMemberAdapter != null) {
                addTenFractionMemberAdapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(EventBusModel event) {
        String code = event.getCode();
        switch (code) {
            case "member_all_selected":
                // The event object is cast to Boolean, so any other type fails here.
                boolean isDefault = (Boolean) event.getObject();
                // true re-applies select-all to every item; false only resets the label and the
                // flag without changing any item.
                if (isDefault) {
                    //重置成全选状态
                    setAllSelected(true);
                } else {
                    rightTextView.setText(ALL_SELECTED);
                    this.isAllSelected = isDefault;
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the superclass teardown, matching the register call in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
