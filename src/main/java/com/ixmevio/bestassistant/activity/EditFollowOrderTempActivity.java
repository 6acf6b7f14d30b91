/*
 * Edits the steps of one follow-up template type. initView reads the type and a serialized
 * DataBean from the intent, copies out only the steps whose type matches, and shows them in the
 * adapter. Adding a step appends a blank bean of that type. Saving validates the adapter's list,
 * posts it as a JSON string to editfollowordertemp/, broadcasts refresh_follow_order_temp_list and
 * passes this activity to removeActivity. The adapter's data list is the working list that both
 * actions read and change.
 */
package com.ixmevio.bestassistant.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.adapter.recyclerview.EditFollowOrderTempAdapter;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.model.FollowOrderTempModel;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description: 编辑跟单模板(type "0"销售跟单, "1"设计跟单): 改步骤的标题和说明, 添加或删除步骤, 保存
 */
public class EditFollowOrderTempActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    private EditFollowOrderTempAdapter editFollowOrderTempAdapter;
    /**
     * Default value only; initView overwrites it with the intent's type extra before any other
     * use.
     */
    private String type = "0";

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_edit_follow_order_temp;
    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");
        setMyTitle("0".equals(type) ? "编辑销售跟单模板" : "编辑设计跟单模板");
        // dataBean may be absent or hold no steps; then the list starts empty and the user adds
        // steps from scratch.
        FollowOrderTempModel.DataBean dataBean = (FollowOrderTempModel.DataBean) getIntent().getSerializableExtra("dataBean");
        //只编辑该类型的步骤
        List<FollowOrderTempModel.DataBean.FollowOrderTemplistBean> templist = new ArrayList<>();
        if (dataBean != null && dataBean.getFollowOrderTemplist() != null) {
            for (FollowOrderTempModel.DataBean.FollowOrderTemplistBean bean : dataBean.getFollowOrderTemplist()) {
                // Keeps only steps of this screen's type; e.g. with type "1", a step of type "0"
                // is left out and so is not part of the list sent on save.
                if (type.equals(bean.getType())) {
                    templist.add(bean);
                }
            }
        }
        recycler_view.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        editFollowOrderTempAdapter = new EditFollowOrderTempAdapter();
        recycler_view.setAdapter(editFollowOrderTempAdapter);
        editFollowOrderTempAdapter.setNewData(templist);
    }

    @OnClick({R.id.tv_add_step, R.id.bt_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_step:
                FollowOrderTempModel.DataBean.FollowOrderTemplistBean bean = new FollowOrderTempModel.DataBean.FollowOrderTemplistBean();
                // The new step gets this screen's type, plus an empty title and desc that save
                // rejects until a title is entered.
                bean.setType(type);
                bean.setTitle("");
                bean.setDesc("");
                editFollowOrderTempAdapter.getData().add(bean);
                // The bean goes straight into the adapter's own list, so a full refresh is needed
                // to show it.
                editFollowOrderTempAdapter.notifyDataSetChanged();
                break;
            case R.id.bt_save:
                requestEditFollowOrderTemp();
                break;
        }
    }

    @Override
    protected void initHttpData() {

    }

    private void requestEditFollowOrderTemp() {
        List<FollowOrderTempModel.DataBean.FollowOrderTemplistBean> templist = editFollowOrderTempAdapter.getData();
        // An empty list is refused before any request is made.
        if (templist.size() == 0) {
            showToast("请至少添加一个步骤");
            return;
        }
        // Steps are checked in order, and the first one with an empty title stops the save, so
        // nothing is sent.
        for (FollowOrderTempModel.DataBean.FollowOrderTemplistBean bean : templist) {
            if (TextUtils.isEmpty(bean.getTitle())) {
                showToast("步骤标题不能为空");
                return;
            }
        }
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        // The whole step list is serialised by fastjson into a single form field, with type sent
        // alongside it.
        map.put("templist", JSON.toJSONString(templist));
        HttpUtils.POST("editfollowordertemp/", map, new Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, Object data) {
                // The broadcast goes out before this screen is removed, so list screens can reload
                // with the saved template.
                EventBus.getDefault().post(new EventBusModel("refresh_follow_order_temp_list"));
                removeActivity(EditFollowOrderTempActivity.this);
            }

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
