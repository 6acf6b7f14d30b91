/*
 * Shows a list of groups fetched from the "grouplist/" endpoint. A tap on a row opens a RongIM
 * group chat, and a tap on a row's head_img opens GroupInfoActivity. initView registers the
 * fragment with the default EventBus, builds the RecyclerView and adapter, then issues the first
 * request; each later "refresh_contact" event repeats that request. The success callback switches
 * between the list and the rl_no_data placeholder, and onDestroy unregisters from EventBus.
 */
package com.ixmevio.bestassistant.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.activity.GroupInfoActivity;
import com.ixmevio.bestassistant.adapter.recyclerview.GroupAdapter;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.model.GroupModel;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.rong.imkit.RongIM;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyGroupFragment extends BaseFragment {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;

    /**
     * Created in initRecyclerView before the first request and reused by every reload; setNewData
     * replaces its contents.
     */
    private GroupAdapter groupAdapter;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_my_group;
    }

    @Override
    protected void initView(View view) {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        hideTitleBar();
        // The adapter must exist before requestGrouplist runs, because its callback writes into
        // it.
        initRecyclerView();
        requestGrouplist();
    }

    @Override
    protected void initHttpData() {

    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);

        groupAdapter = new GroupAdapter();
        recyclerview.setAdapter(groupAdapter);

        groupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row data comes from the adapter's current list, so position indexes whatever the
                // last successful load set.
                GroupModel.DataBean dataBean = (GroupModel.DataBean) adapter.getData().get(position);
                // RongIM takes the group id as a string, so the numeric id is converted by
                // concatenating it with "".
                RongIM.getInstance().startGroupChat(getFragmentContext(),dataBean.getId()+"",dataBean.getName());
            }
        });

        groupAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GroupModel.DataBean dataBean = (GroupModel.DataBean) adapter.getData().get(position);
                // Only the head_img child opens the info screen; other child clicks reaching this
                // listener are ignored.
                if (view.getId() == R.id.head_img) {
                    Intent  intent = new Intent(getFragmentContext(),GroupInfoActivity.class);
                    // The id is passed as a String extra under "id", so an id of 42 arrives as
                    // "42".
                    intent.putExtra("id",dataBean.getId()+"");
                    startActivity(intent);
                }
            }
        });

    }


    private void requestGrouplist() {
        // No parameters are sent; the request body is an empty map.
        Map<String, String> map = new HashMap<>();
        HttpUtils.POST("grouplist/", map, GroupModel.class, new Callback<GroupModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, GroupModel response) {
                List<GroupModel.DataBean> list = response.getData();
                // A non-empty list replaces the adapter data. An empty one shows the placeholder
                // and leaves the old adapter data in place but hidden.
                if (list.size() > 0) {
                    rl_no_data.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                    groupAdapter.setNewData(list);
                } else {
                    rl_no_data.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailed(Throwable ex) {
            }

            @Override
            public void onOtherStatus(String json, String code) {

            }
        });

    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the reload starts from the UI
     * thread. Only "refresh_contact" triggers it; any other code falls through the switch
     * unhandled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(EventBusModel eventBusModel) {
        switch (eventBusModel.getCode()) {
            case "refresh_contact":
                requestGrouplist();
                break;

        }
    }

    @Override
    public void onDestroy() {
        // Unregistering pairs with the registration in initView, so the bus stops delivering
        // events to a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }


}
