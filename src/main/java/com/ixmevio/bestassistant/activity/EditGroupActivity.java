/*
 * Manages groups as a refreshable list. The list is loaded from grouplist/ in initHttpData, on
 * pull-to-refresh, after each successful edit or delete, and whenever a refresh_edit_group_list
 * event arrives. Each row's child buttons open either an edit dialog or a delete confirmation.
 * Both build their own parameter map and pass it to requestGroup, which shows a progress dialog
 * and reloads the list on success. The activity registers with EventBus in initView, unregisters
 * in onDestroy, and broadcasts refresh_contact on exit.
 */
package com.ixmevio.bestassistant.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.adapter.recyclerview.EditGroupAdapter;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.model.GroupModel;
import com.ixmevio.bestassistant.utils.CommentUtil;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.ixmevio.commonlib.customview.dialog.AlertDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 群组管理: 群组列表, 创建、编辑、删除群组
 */
public class EditGroupActivity extends BaseActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;
    /**
     * Holds GroupModel.DataBean rows, which the child-click listener casts back by position.
     */
    private EditGroupAdapter editGroupAdapter;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_edit_group;
    }

    @Override
    protected void initView() {
        // Registration must come before any refresh_edit_group_list post for that post to be
        // received. It is undone in onDestroy; otherwise the bus would keep referencing the
        // destroyed activity.
        EventBus.getDefault().register(this);
        setMyTitle("群组管理");
        getMyTitleBarView().setRightText("创建群组", Color.WHITE, 14, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Creation happens on another screen; this list picks up the new group through
                // refresh_edit_group_list or a manual pull.
                startActivity(CreateGroupActivity.class);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The pull animation closes after 800 ms, whether or not the request has finished.
                refreshLayout.finishRefresh(800);
                requestGrouplist();
            }
        });
        refreshLayout.setEnableLoadMore(false);

        recycler_view.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        editGroupAdapter = new EditGroupAdapter();
        recycler_view.setAdapter(editGroupAdapter);
        editGroupAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // final because the dialog callbacks read the row's id after this method returns.
                final GroupModel.DataBean dataBean = (GroupModel.DataBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_edit_group://编辑群组名称和简介
                        // The dialog is prefilled with the group's current name and description.
                        CommentUtil.showInputDialog(EditGroupActivity.this, "编辑群组", "群组名称", dataBean.getName(),
                                "群组简介", dataBean.getDesc(), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        EditText et_first_content = v.findViewById(R.id.et_first_content);
                                        EditText et_second_content = v.findViewById(R.id.et_second_content);
                                        String name = et_first_content.getText().toString().trim();
                                        // A blank or whitespace-only name shows a toast and sends
                                        // nothing; an empty description is allowed.
                                        if (TextUtils.isEmpty(name)) {
                                            showToast("请填写群组名称");
                                            return;
                                        }
                                        // The edit posts id, name and desc together, e.g. {id,
                                        // name: "Sales", desc: ""} when the description is
                                        // cleared.
                                        Map<String, String> map = new HashMap<>();
                                        map.put("id", dataBean.getId());
                                        map.put("name", name);
                                        map.put("desc", et_second_content.getText().toString().trim());
                                        requestGroup("eidtgroup/", map);
                                    }
                                });
                        break;
                    case R.id.tv_delete_group://删除群组
                        // Only the positive button posts deletegroup/ with the row id; the
                        // negative handler does nothing.
                        new AlertDialog(EditGroupActivity.this).builder().setTitle("提示").setMsg("是否确认删除该群组?")
                                .setNegativeButton("否", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                })
                                .setPositiveButton("是", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Map<String, String> map = new HashMap<>();
                                        map.put("id", dataBean.getId());
                                        requestGroup("deletegroup/", map);
                                    }
                                }).show();
                        break;
                }
            }
        });
    }

    @Override
    protected void initHttpData() {
        // The first load happens here; later loads come from pull-to-refresh, requestGroup
        // successes and the EventBus handler.
        requestGrouplist();
    }

    /**
     * 群组列表
     */
    private void requestGrouplist() {
        Map<String, String> map = new HashMap<>();
        // Sends no parameters; the response replaces the adapter's rows.
        HttpUtils.POST("grouplist/", map, GroupModel.class, new Callback<GroupModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, GroupModel model) {
                List<GroupModel.DataBean> list = model.getData();
                editGroupAdapter.setNewData(list);
                // rl_no_data is visible only when the returned list is empty.
                if (list.size() > 0) {
                    rl_no_data.setVisibility(View.GONE);
                } else {
                    rl_no_data.setVisibility(View.VISIBLE);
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

    /**
     * 编辑、删除群组, 成功后刷新列表
     */
    private void requestGroup(String url, Map<String, String> map) {
        // The caller builds the map, so this one method serves both the eidtgroup/ and
        // deletegroup/ calls.
        HttpUtils.POST(url, map, new Callback() {
            @Override
            public void onStart() {
                // Shown here and dismissed in onFinish.
                showProgressDialog();
            }

            @Override
            public void onSucceed(String json, String code, Object model) {
                // Success reloads from the server instead of editing the adapter in place.
                requestGrouplist();
            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable ex) {

            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }

    /**
     * 创建群组成功后刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(EventBusModel eventBusModel) {
        // MAIN thread mode delivers on the UI thread, so the adapter can be updated directly;
        // codes other than refresh_edit_group_list are ignored.
        switch (eventBusModel.getCode()) {
            case "refresh_edit_group_list":
                requestGrouplist();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered first; refresh_contact is then posted on every exit, whether or not a group
        // changed.
        EventBus.getDefault().unregister(this);
        //通讯录刷新群组
        EventBus.getDefault().post(new EventBusModel("refresh_contact"));
        super.onDestroy();
    }
}
