/*
 * Lists commodity categories from the server and lets the user pick, create, edit or delete one.
 * initView adds the title-bar action, sets up pull-to-refresh and the list, then loads the list
 * with requestCommodityType. A successful create, edit or delete request calls
 * requestCommodityType again, so the screen re-reads the full list after each change. Tapping a
 * row posts its id and name on the default EventBus under the key "selected_commodity_type" for
 * any subscriber, then hands this activity to removeActivity. Non-success responses and failures
 * are ignored and leave the list as it was.
 */
package com.ixmevio.bestassistant.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.adapter.recyclerview.CommodityTypeAdapter;
import com.ixmevio.bestassistant.model.CommodityTypeModel;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.utils.CommentUtil;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.ixmevio.commonlib.customview.dialog.AlertDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CommodityTypeActivity extends BaseActivity {

    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;
    /**
     * Created in initRecyclerview, which runs before the first requestCommodityType so the adapter
     * exists when the response arrives.
     */
    private CommodityTypeAdapter commoditytypeAdapter;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_commodity_type;
    }

    @Override
    protected void initView() {
        setMyTitle("商品分类");
        // The right-hand title text opens a two-field input dialog with an empty name and an empty
        // description.
        getMyTitleBarView().setRightText("新建分类", -1, 14f, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentUtil.showInputDialog(
                        CommodityTypeActivity.this,
                        "新建分类",
                        "分类名称",
                        "",
                        "分类描述",
                        "",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The fields are looked up on the view v handed to this listener,
                                // so the dialog must pass a view that contains et_first_content
                                // and et_second_content.
                                EditText first = v.findViewById(R.id.et_first_content);
                                EditText second = v.findViewById(R.id.et_second_content);
                                String name = first.getText().toString().trim();
                                // The name is trimmed before the check, so input of only spaces
                                // counts as empty and no request is sent. The description may be
                                // empty.
                                if (TextUtils.isEmpty(name)) {
                                    showToast("请输入分类名称");
                                    return;
                                }
                                requestCreateCommodityType(name, second.getText().toString().trim());
                            }
                        });
            }
        });
        // The list and adapter must exist before the first load, hence this order.
        initRefreshLayout();
        initRecyclerview();
        requestCommodityType();
    }

    /**
     * Loading is started from initView instead, so nothing is done here.
     */
    @Override
    protected void initHttpData() {

    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh(800) closes the refresh header after 800 ms whether or not the
                // request has finished; it does not wait for the response.
                refreshLayout.finishRefresh(800);
                requestCommodityType();
            }
        });
        refreshLayout.setEnableLoadMore(false);//禁止加载更多
    }

    private void initRecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recycler_view.setLayoutManager(linearLayoutManager);
        commoditytypeAdapter = new CommodityTypeAdapter();
        recycler_view.setAdapter(commoditytypeAdapter);
        commoditytypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which is the list last passed to
                // setNewData.
                CommodityTypeModel.DataBean.CommodityTypelistBean commodityTypelistBean = (CommodityTypeModel.DataBean.CommodityTypelistBean) adapter.getData().get(position);
                EventBus.getDefault().post(new EventBusModel("selected_commodity_type",commodityTypelistBean.getCommoditytypeid(),commodityTypelistBean.getName()));
                removeActivity(CommodityTypeActivity.this);
            }
        });
        // Only the edit and delete children of a row are handled; any other child id falls through
        // the switch and does nothing.
        commoditytypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Declared final so the dialog callbacks below can still read this row after the
                // click handler has returned.
                final CommodityTypeModel.DataBean.CommodityTypelistBean commodityTypelistBean = (CommodityTypeModel.DataBean.CommodityTypelistBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_edit_type:
                        // The same dialog as for creating, but prefilled with this row's current
                        // name and description.
                        CommentUtil.showInputDialog(
                                CommodityTypeActivity.this,
                                "编辑分类",
                                "分类名称",
                                commodityTypelistBean.getName(),
                                "分类描述",
                                commodityTypelistBean.getDesc(),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        EditText first = v.findViewById(R.id.et_first_content);
                                        EditText second = v.findViewById(R.id.et_second_content);
                                        String name = first.getText().toString().trim();
                                        if (TextUtils.isEmpty(name)) {
                                            showToast("请输入分类名称");
                                            return;
                                        }
                                        // The id comes from the row captured above, so the edit
                                        // applies to the row that was tapped even if the list
                                        // reloads while the dialog is open.
                                        requestEditCommodityType(commodityTypelistBean.getCommoditytypeid(),name, second.getText().toString().trim());
                                    }
                                });
                        break;
                    case R.id.tv_delete_type:
                        // Only the positive button sends a request; the negative listener is
                        // empty.
                        new AlertDialog(CommodityTypeActivity.this).builder()
                                .setTitle("提示")
                                .setMsg("是否确认删除该分类?")
                                .setNegativeButton("否", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                })
                                .setPositiveButton("是", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The one-argument overload of requestEditCommodityType
                                        // posts to deletecommoditytype/.
                                        requestEditCommodityType(commodityTypelistBean.getCommoditytypeid());
                                    }
                                }).show();
                        break;
                }
            }
        });
    }

    private void requestCommodityType() {
        // The list request sends an empty parameter map.
        Map<String, String> map = new HashMap<>();
        HttpUtils.POST("commoditytypelist/", map, CommodityTypeModel.class, new Callback<CommodityTypeModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, CommodityTypeModel commodityTypeModel) {
                List<CommodityTypeModel.DataBean.CommodityTypelistBean> list = commodityTypeModel.getData().getCommodityTypelist();
                // A null list and an empty list both hide the list and show the no-data panel. In
                // those cases setNewData is not called, so the adapter keeps its previous rows
                // behind the hidden list.
                if (list != null) {
                    if (list.size() > 0) {
                        recycler_view.setVisibility(View.VISIBLE);
                        rl_no_data.setVisibility(View.GONE);
                        // setNewData replaces every row, so a reload after a change shows the
                        // server's list as a whole rather than appending to it.
                        commoditytypeAdapter.setNewData(list);
                    } else {
                        recycler_view.setVisibility(View.GONE);
                        rl_no_data.setVisibility(View.VISIBLE);
                    }
                } else {
                    recycler_view.setVisibility(View.GONE);
                    rl_no_data.setVisibility(View.VISIBLE);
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
     * Sends name and desc to createcommoditytype/. On success it fetches the whole list again so
     * the new category appears.
     */
    private void requestCreateCommodityType(String name, String desc) {
        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("desc", desc);
        HttpUtils.POST("createcommoditytype/", map, new Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, Object model) {
                requestCommodityType();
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
     * Three-argument overload: sends the id, name and desc to editcommoditytype/ and reloads the
     * list on success.
     */
    private void requestEditCommodityType(String commoditytypeid, String name, String desc) {
        Map<String, String> map = new HashMap<>();
        map.put("commoditytypeid", commoditytypeid);
        map.put("name", name);
        map.put("desc", desc);
        HttpUtils.POST("editcommoditytype/", map, new Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, Object model) {
                requestCommodityType();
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
     * One-argument overload: posts only the id to deletecommoditytype/ and reloads the list on
     * success. This is the call made by the delete confirmation.
     */
    private void requestEditCommodityType(String commoditytypeid) {
        Map<String, String> map = new HashMap<>();
        map.put("commoditytypeid", commoditytypeid);
        HttpUtils.POST("deletecommoditytype/", map, new Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, Object model) {
                requestCommodityType();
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
