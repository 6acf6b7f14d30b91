/*
 * Lets the user choose group members from a server list, with search and select-all, and hands the
 * choice back over EventBus rather than to the server. initView reads the preselected ids and
 * group id from the intent, sets up the title toggle, refresh and list, and loads once. After
 * that, each change in the trimmed search text reloads. getMemberlists replaces the whole list on
 * each response and then reapplies the preselected ids through setDefaultSelected. On confirm, the
 * selection is posted as an addGroupMembers event and the screen closes; isAllSelected and the
 * title text track select-all, also updated by member_all_selected events.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Intent;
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

import com.alibaba.fastjson.JSONObject;
import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.adapter.recyclerview.AddGroupMemberAdapter;
import com.ixmevio.bestassistant.customview.titlebar.MyTitleBarView;
import com.ixmevio.bestassistant.model.AddGroupMemberModel;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddGroupMemberActivity extends BaseActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;
    private String keywords = "";
    AddGroupMemberAdapter addGroupMembAdapter;
    /**
     * Starts from the intent and is overwritten with the current selection on confirm.
     */
    private String selectedIds = "";//默认已选择的成员的IDS
    private TextView rightTextView;
    private final String ALL_SELECTED = "全选成员";
    private final String CANCEL_SELECTED = "取消全选";
    private boolean isAllSelected =false;
    /**
     * Stays empty unless the intent carries a non-empty groupid.
     */
    private String groupid = "";
    @Override
    protected void initView() {
        setMyTitle("添加成员");
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        if (intent !=null){
            // Becomes null if the extra is absent, in which case setDefaultSelected marks nothing.
            selectedIds = intent.getStringExtra("selectedIds");
            String groupid = intent.getStringExtra("groupid");
            if (!TextUtils.isEmpty(groupid)){
                this.groupid = groupid;
            }
        }
        MyTitleBarView myTitleBarView = getMyTitleBarView();
        rightTextView = myTitleBarView.getRightTextView();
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

        initRefreshLayout();
        initRecyclerview();
        getMemberlists();

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Trimmed text is compared with keywords so whitespace-only edits send nothing.
                // For example, adding a space after "ab" trims back to "ab" and no request is
                // made.
                String trim = charSequence.toString().trim();
                if (!trim.equals(keywords)){
                    keywords = trim;
                    getMemberlists();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloads with the current search text; the indicator closes after 800 ms either
                // way.
                refreshLayout.finishRefresh(800);
                getMemberlists();
            }
        });

        // Load-more is off because getMemberlists has no paging parameters and replaces the list
        // each time.
        refreshLayout.setEnableLoadMore(false);
    }

    private void initRecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AddGroupMemberActivity.this,
                LinearLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(linearLayoutManager);
        addGroupMembAdapter = new AddGroupMemberAdapter();
        recycler_view.setAdapter(addGroupMembAdapter);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_add_group_member;
    }

    @Override
    protected void initHttpData() {

    }

    //获取分组成员列表
    private void getMemberlists() {
        Map<String, String> map = new HashMap<>();
        map.put("keywords",keywords);
        // Captured so onSucceed can drop a reply for outdated search text. For example, typing "a"
        // then "ab" sends two requests; if the "a" reply arrives last, it is ignored.
        final String requestKeywords = keywords;
        map.put("groupid",groupid);
        HttpUtils.POST("selectedgroupmemberlist/", map,
                AddGroupMemberModel.class, new Callback<AddGroupMemberModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, AddGroupMemberModel data) {
                if (!requestKeywords.equals(keywords)) return;
                List<AddGroupMemberModel.DataBean> selectedlist = data.getData();
                // An empty result shows the no-data view without calling setNewData, so the
                // previous rows stay in the adapter, hidden.
                if (selectedlist.size()>0){
                    rl_no_data.setVisibility(View.GONE);
                    recycler_view.setVisibility(View.VISIBLE);
                    addGroupMembAdapter.setNewData(selectedlist);
                    // Runs after every load, since each response brings new row objects without
                    // the preselection applied.
                    setDefaultSelected(selectedIds,selectedlist);
                }else {
                    rl_no_data.setVisibility(View.VISIBLE);
                    recycler_view.setVisibility(View.GONE);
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

    @OnClick({R.id.bt_confirm_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm_add:
                if (addGroupMembAdapter!=null){
                    // Overwrites selectedIds with the adapter's current choice.
                    selectedIds = addGroupMembAdapter.getSelectedIds();
                    List<AddGroupMemberModel.DataBean> selectedMembers = addGroupMembAdapter.getSelectedMembers();
                    String s = JSONObject.toJSONString(selectedMembers);
                    Logger.i(s);
                    // Posts the id string and the member objects under code addGroupMembers, then
                    // closes; nothing is sent to the server here.
                    EventBusModel eventBusModel = new EventBusModel("addGroupMembers",selectedIds,selectedMembers);
                    EventBus.getDefault().post(eventBusModel);
                    removeActivity(this);
                }

                break;
        }
    }

    /**
     * Marks each row whose id, as a string, equals one of the comma-separated ids. With "3,7" and
     * rows 3, 5 and 7, rows 3 and 7 get isselected true. Unlisted rows keep their flag, and a null
     * id string leaves rows and adapter untouched.
     */
    private void setDefaultSelected(String selectedIds,List<AddGroupMemberModel.DataBean> datas){
        if (selectedIds!=null){
            String[] split = selectedIds.split(",");
            if (datas.size()>0){
                for (int i = 0; i < split.length; i++) {
                    String id = split[i];
                    for (int j = 0; j < datas.size(); j++) {
                        if (("" +datas.get(j).getId()).equals(id)){
                            datas.get(j).setIsselected(true);
                        }
                    }
                }
            }
            if (addGroupMembAdapter!=null){
                addGroupMembAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Sets every row's flag and redraws the list, then switches the title text and isAllSelected;
     * with no adapter nothing changes.
     */
    private void setAllSelected(boolean isAllSelected){
        if (addGroupMembAdapter!=null){
            List<AddGroupMemberModel.DataBean> data = addGroupMembAdapter.getData();

            for (int i = 0; i < data.size(); i++) {
                data.get(i).setIsselected(isAllSelected);
                addGroupMembAdapter.notifyDataSetChanged();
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
