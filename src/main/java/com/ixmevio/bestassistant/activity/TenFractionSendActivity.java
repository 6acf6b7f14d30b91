/*
 * Lists task templates from tentemplist/ and lets the user create, edit, delete and select them,
 * then sends the selected ids to AddTenFractionMemberActivity. Create, edit and delete go through
 * requestTemp, whose only success action is to reload the whole list with requestTempList. The
 * list reply replaces the adapter data and switches between the list and the no-data view.
 * Selection lives on each template bean and is read back through the adapter's getSelectedIds when
 * the send button is pressed. The send_task_success event reloads the list; EventBus registration
 * in initView is paired with unregistration in onDestroy.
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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.adapter.recyclerview.TenTempAdapter;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.model.TenTempModel;
import com.ixmevio.bestassistant.model.UserModel;
import com.ixmevio.bestassistant.utils.CommentUtil;
import com.ixmevio.bestassistant.utils.SPUtil;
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
 * 十分制(店长): 任务模板的新建、编辑、删除; 选中模板后选择成员分配任务(AddTenFractionMemberActivity),
 * 分配成功(send_task_success)后清空选择; 标题右侧进入十分制记录
 */
public class TenFractionSendActivity extends BaseActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;
    /**
     * Holds the template beans, whose selected flags are the only record of which templates are
     * chosen.
     */
    private TenTempAdapter tenTempAdapter;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_ten_fraction_send;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);//注册EventBus
        setMyTitle("十分制");
        getMyTitleBarView().setRightText("记录", Color.WHITE, 14f, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(TenFractionHistoryActivity.class);
            }
        });
        UserModel userModel = SPUtil.getUser();
        // Checks isOfficevip, not isCrmvip; the dialog appears only for a saved non-VIP user, and
        // the list still loads.
        if (userModel != null && !userModel.getData().isOfficevip()) {
            CommentUtil.showVipDialog(this);
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes the indicator after 800 ms whatever the request's timing, then reloads
                // the full list.
                refreshLayout.finishRefresh(800);
                requestTempList();
            }
        });
        // Templates come back in a single reply with no page index, so load-more is turned off.
        refreshLayout.setEnableLoadMore(false);
        recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        tenTempAdapter = new TenTempAdapter();
        recycler_view.setAdapter(tenTempAdapter);
        tenTempAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row flips its selected flag; notifyDataSetChanged then redraws every
                // row.
                TenTempModel.DataBean.TentemplistBean item = tenTempAdapter.getData().get(position);
                item.setSelected(!item.isSelected());
                tenTempAdapter.notifyDataSetChanged();
            }
        });
        tenTempAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final TenTempModel.DataBean.TentemplistBean item = tenTempAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_edit:
                        // Edit reopens the input dialog with the row's content and fraction and
                        // passes its tentempid, so the dialog submits an edit instead of a create.
                        showTempDialog("编辑任务模板", item.getContent(), item.getFraction(), item.getTentempid());
                        break;
                    case R.id.tv_delete:
                        new AlertDialog(TenFractionSendActivity.this).builder()
                                .setTitle("提示")
                                .setMsg("是否确认删除该任务模板?")
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                })
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The delete is sent only from the positive button; the
                                        // negative button's listener is empty.
                                        Map<String, String> map = new HashMap<>();
                                        map.put("tentempid", item.getTentempid());
                                        requestTemp("deletetentemp/", map);
                                    }
                                }).show();
                        break;
                }
            }
        });
        requestTempList();
    }

    @Override
    protected void initHttpData() {

    }

    @OnClick({R.id.tv_add_temp, R.id.bt_send_task})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_temp:
                // A null tentempid makes showTempDialog create rather than edit, and the empty
                // strings are passed as the initial texts of both inputs.
                showTempDialog("新建任务模板", "", "", null);
                break;
            case R.id.bt_send_task:
                // TextUtils.isEmpty treats a null or empty result as no selection, and the method
                // stops here with a toast.
                String ids = tenTempAdapter.getSelectedIds();
                if (TextUtils.isEmpty(ids)) {
                    showToast("请选择任务模板");
                    return;
                }
                Intent intent = new Intent(this, AddTenFractionMemberActivity.class);
                // The ids go as one string under taskids, in whatever form getSelectedIds builds.
                intent.putExtra("taskids", ids);
                startActivity(intent);
                break;
        }
    }

    /**
     * 新建(tentempid为null)或编辑模板: 任务内容和分值
     */
    private void showTempDialog(String title, String content, String fraction, final String tentempid) {
        CommentUtil.showInputDialog(this, title, "任务内容", content, "任务分值", fraction, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are looked up in v, so this relies on showInputDialog passing a view
                // that holds et_first_content and et_second_content.
                String strContent = ((EditText) v.findViewById(R.id.et_first_content)).getText().toString().trim();
                String strFraction = ((EditText) v.findViewById(R.id.et_second_content)).getText().toString().trim();
                if (TextUtils.isEmpty(strContent)) {
                    showToast("请输入任务内容");
                    return;
                }
                // The fraction is sent as the trimmed text; the only check here is that it is
                // non-empty.
                if (TextUtils.isEmpty(strFraction)) {
                    showToast("请输入任务分值");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("content", strContent);
                map.put("fraction", strFraction);
                // tentempid decides the endpoint: null creates through createtentemp/, otherwise
                // it is added to the map and edittentemp/ is called.
                if (tentempid == null) {
                    requestTemp("createtentemp/", map);
                } else {
                    map.put("tentempid", tentempid);
                    requestTemp("edittentemp/", map);
                }
            }
        });
    }

    private void requestTempList() {
        // No parameters are sent, because the whole template list comes back in one reply.
        HttpUtils.POST("tentemplist/", new HashMap<String, String>(), TenTempModel.class, new Callback<TenTempModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, TenTempModel model) {
                List<TenTempModel.DataBean.TentemplistBean> list = model.getData().getTentemplist();
                if (list != null && list.size() > 0) {
                    recycler_view.setVisibility(View.VISIBLE);
                    rl_no_data.setVisibility(View.GONE);
                } else {
                    recycler_view.setVisibility(View.GONE);
                    rl_no_data.setVisibility(View.VISIBLE);
                }
                // Called even when list is null or empty, so earlier rows are cleared rather than
                // left under the no-data view.
                tenTempAdapter.setNewData(list);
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
     * 新建、编辑或删除模板, 成功后刷新列表
     */
    private void requestTemp(String url, Map<String, String> map) {
        HttpUtils.POST(url, map, new Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, Object model) {
                // Any successful create, edit or delete triggers a full reload, so the list shows
                // the server's state rather than a local change.
                requestTempList();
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(EventBusModel model) {
        switch (model.getCode()) {
            case "send_task_success"://任务已分配, 清空选择
                // Reloading replaces the adapter data with the beans of the new reply, dropping
                // the old beans whose selected flags had been toggled.
                requestTempList();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);//注销EventBus
        super.onDestroy();
    }
}
