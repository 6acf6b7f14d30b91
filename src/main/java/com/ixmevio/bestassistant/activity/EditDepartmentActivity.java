/*
 * Manages departments as a refreshable list: the list is fetched from departlist/ in every
 * onResume and on each pull-to-refresh. Each row leads to the member list, the add-member screen,
 * an edit dialog or a delete confirmation. Create, edit and delete all go through requestDepart,
 * which posts to the given endpoint and, on success, reloads through requestDepartlist, so the
 * adapter's rows always come from a server response. The empty view follows the size of each
 * loaded list, and refresh_contact is broadcast on EventBus when the activity is destroyed.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Intent;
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
import com.ixmevio.bestassistant.adapter.recyclerview.EditDeparAdapter;
import com.ixmevio.bestassistant.model.DepartModel;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.utils.CommentUtil;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.ixmevio.commonlib.customview.dialog.AlertDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 部门管理: 部门列表, 新建、编辑、删除部门, 给部门添加成员, 点击部门查看部门成员
 */
public class EditDepartmentActivity extends BaseActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;
    /**
     * Holds DepartModel.DataBean rows; both click listeners cast adapter items back to that type
     * by position.
     */
    private EditDeparAdapter editDeparAdapter;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_edit_department;
    }

    @Override
    protected void initView() {
        setMyTitle("部门管理");
        // The title-bar action opens the same dialog used for editing, with null data meaning
        // create.
        getMyTitleBarView().setRightText("新建部门", Color.WHITE, 14, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDepartDialog("新建部门", null);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh(800) ends the pull animation after 800 ms, whether or not the
                // request below has returned or failed.
                refreshLayout.finishRefresh(800);
                requestDepartlist();
            }
        });
        // Loading more is off because requestDepartlist sends an empty parameter map with no
        // paging.
        refreshLayout.setEnableLoadMore(false);

        recycler_view.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        editDeparAdapter = new EditDeparAdapter();
        recycler_view.setAdapter(editDeparAdapter);
        //点击部门查看部门成员
        editDeparAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The departid and departname extras used here are also sent to
                // AddDepartMemberActivity below, so both screens read the same two keys.
                DepartModel.DataBean dataBean = (DepartModel.DataBean) adapter.getData().get(position);
                Intent intent = new Intent(EditDepartmentActivity.this, MemberlistActivity.class);
                intent.putExtra("departid", dataBean.getId());
                intent.putExtra("departname", dataBean.getName());
                startActivity(intent);
            }
        });
        editDeparAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read before switching on the view id, so every child button acts on
                // the department at the tapped position; it is final because the dialog callbacks
                // use it later.
                final DepartModel.DataBean dataBean = (DepartModel.DataBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_add_member://添加部门成员
                        Intent intent = new Intent(EditDepartmentActivity.this, AddDepartMemberActivity.class);
                        intent.putExtra("departid", dataBean.getId());
                        intent.putExtra("departname", dataBean.getName());
                        startActivity(intent);
                        break;
                    case R.id.tv_edit_depart://编辑部门
                        showDepartDialog("编辑部门", dataBean);
                        break;
                    case R.id.tv_delete_depart://删除部门
                        // Deletion is sent only from the positive button; the negative handler
                        // does nothing.
                        new AlertDialog(EditDepartmentActivity.this).builder().setTitle("提示")
                                .setMsg("删除后部门成员将移动到未分配分组内\n是否确认删除该部门?")
                                .setNegativeButton("否", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                })
                                .setPositiveButton("是", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Null name and desc make requestDepart send only the id.
                                        requestDepart("deletedepart/", dataBean.getId(), null, null);
                                    }
                                }).show();
                        break;
                }
            }
        });
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        //从部门成员、添加成员页面返回时刷新人数变化后的部门
        requestDepartlist();
    }

    /**
     * 新建(dataBean为null)或编辑部门的输入框
     */
    private void showDepartDialog(String title, final DepartModel.DataBean dataBean) {
        // The prefill is empty text for a new department, or the current name and description when
        // editing.
        CommentUtil.showInputDialog(this, title, "部门名称", dataBean == null ? "" : dataBean.getName(),
                "部门简介", dataBean == null ? "" : dataBean.getDesc(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both inputs are found inside the view handed to the callback, so the
                        // dialog layout must contain et_first_content and et_second_content.
                        EditText et_first_content = v.findViewById(R.id.et_first_content);
                        EditText et_second_content = v.findViewById(R.id.et_second_content);
                        String name = et_first_content.getText().toString().trim();
                        String desc = et_second_content.getText().toString().trim();
                        // An empty or whitespace-only name stops here with a toast, and no request
                        // is sent.
                        if (TextUtils.isEmpty(name)) {
                            showToast("请输入部门名称");
                            return;
                        }
                        // dataBean decides the endpoint: null goes to creatdepart/ without an id,
                        // otherwise updatedepart/ with the row's id.
                        if (dataBean == null) {
                            requestDepart("creatdepart/", null, name, desc);
                        } else {
                            requestDepart("updatedepart/", dataBean.getId(), name, desc);
                        }
                    }
                });
    }

    /**
     * 部门列表
     */
    private void requestDepartlist() {
        // No parameters are sent; the result replaces the adapter's whole data set.
        Map<String, String> map = new HashMap<>();
        HttpUtils.POST("departlist/", map, DepartModel.class, new Callback<DepartModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, DepartModel model) {
                List<DepartModel.DataBean> list = model.getData();
                // setNewData swaps in the fresh list, so departments removed on the server
                // disappear here as well.
                editDeparAdapter.setNewData(list);
                // An empty list shows rl_no_data; any returned row hides it again.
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
     * 新建、编辑、删除部门, 成功后刷新列表
     */
    private void requestDepart(String url, String id, String name, String desc) {
        // Keys are added only for non-null arguments. Example: delete passes (id, null, null) and
        // posts {id}; create passes (null, name, desc) and posts {name, desc}; update posts all
        // three.
        Map<String, String> map = new HashMap<>();
        if (id != null) {
            map.put("id", id);
        }
        if (name != null) {
            map.put("name", name);
            // desc is sent whenever name is, even if it was left blank, in which case it is an
            // empty string.
            map.put("desc", desc);
        }
        HttpUtils.POST(url, map, new Callback() {
            @Override
            public void onStart() {
                // Paired with dismissProgressDialog in onFinish.
                showProgressDialog();
            }

            @Override
            public void onSucceed(String json, String code, Object model) {
                // Success reloads the list rather than patching the adapter, so the rows match the
                // server.
                requestDepartlist();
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

    @Override
    protected void onDestroy() {
        //通讯录刷新部门
        EventBus.getDefault().post(new EventBusModel("refresh_contact"));
        super.onDestroy();
    }
}
