/*
 * Lists the user's departments as expandable groups of members and opens a private chat when a
 * member is tapped. initView sets the new-member card's visibility, registers for bus events,
 * creates the adapter over the shared departMembers list, then sends the first request. Each
 * successful response updates the new-member badge and refills that same list in place before the
 * adapter is notified. Bus events with the "refresh_contact" or "refresh_new_friend" code re-run
 * the request, and onDestroy removes the bus registration.
 */
package com.ixmevio.bestassistant.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.activity.NewMemberActivity;
import com.ixmevio.bestassistant.adapter.recyclerview.DepartMemberAdapter;
import com.ixmevio.bestassistant.model.DepartMemberModel;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.model.UserModel;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通讯录-部门界面
 * */
public class DepartMemberFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * The adapter reads this same list object, so it is always cleared and refilled, never
     * replaced.
     */
    private List<DepartMemberModel.DataBean.MemberdepartlistBean> departMembers = new ArrayList<>();//部门总成员列表
    private DepartMemberAdapter departMemberAdapter;
    @BindView(R.id.cardview_new_member)
    CardView cardview_new_member;
    @BindView(R.id.tv_new_member_count)
    TextView tv_new_member_count;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_depart_member;
    }

    @Override
    protected void initView(View view) {
        // With no stored user, the new-member card keeps its layout visibility.
        UserModel userModel = SPUtil.getUser();
        if (userModel!=null){
            //如果是管理员，展示申请入群验证按钮
            if (userModel.getData().isMembermanage()){
                cardview_new_member.setVisibility(View.VISIBLE);
            }else {
                cardview_new_member.setVisibility(View.GONE);
            }
        }
        // The check avoids registering twice if the view is rebuilt while the fragment object
        // lives on; EventBus rejects a double registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        hideTitleBar();
        // The adapter must exist before the request starts, because onSucceed only fills the list
        // when departMemberAdapter is not null.
        initRecyclerView();
        requestDepartMember();
    }

    @Override
    protected void initHttpData() {

    }

    private void requestDepartMember() {
        // The request carries no parameters; the map is sent empty.
        Map<String, String> map = new HashMap<>();
        HttpUtils.POST("memberdepartlist/", map, DepartMemberModel.class, new Callback<DepartMemberModel>() {
            @Override
            public void onStart() { }

            @Override
            public void onSucceed(String json, String code, DepartMemberModel object) {
                // A count of 3 shows a badge reading "3". Zero or a negative count hides the badge
                // and resets its text to "0".
                int newmembernum = object.getData().getNewmembernum();
                if (newmembernum>0){
                    tv_new_member_count.setVisibility(View.VISIBLE);
                    tv_new_member_count.setText(newmembernum+"");
                }else {
                    tv_new_member_count.setVisibility(View.GONE);
                    tv_new_member_count.setText("0");
                }
                // If the adapter is not set yet, the new list is dropped and only the badge is
                // updated.
                if (departMemberAdapter!=null){
                    departMembers.clear();
                    departMembers.addAll(object.getData().getMemberdepartlist());
                    departMemberAdapter.notifyDataChanged();
                }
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

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity,LinearLayoutManager.VERTICAL,false);
        recyclerview.setLayoutManager(linearLayoutManager);

        departMemberAdapter = new DepartMemberAdapter(mActivity,departMembers);
        departMemberAdapter.setOnHeaderClickListener(new GroupedRecyclerViewAdapter.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
                // Tapping a department header toggles it: an expanded group collapses and a
                // collapsed one expands.
                DepartMemberAdapter departMemberAdapter = (DepartMemberAdapter) adapter;
                boolean expand = departMemberAdapter.isExpand(groupPosition);
                if (expand){
                    departMemberAdapter.collapseGroup(groupPosition);
                }else {
                    departMemberAdapter.expandGroup(groupPosition);
                }
            }
        });
        departMemberAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                // Positions are taken straight from departMembers, so they match only while the
                // adapter shows that list in the same order.
                DepartMemberModel.DataBean.MemberdepartlistBean departMember = departMembers.get(groupPosition);
                DepartMemberModel.DataBean.MemberdepartlistBean.MemberlistBean member = departMember.getMemberlist().get(childPosition);
                // The member's numeric id becomes the chat target id as a string, and the name is
                // passed as the chat title.
                RongIM.getInstance().startPrivateChat(getFragmentContext(),  member.getId()+"", member.getName());
            }
        });
        recyclerview.setAdapter(departMemberAdapter);
    }

    @OnClick({R.id.cardview_new_member})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cardview_new_member:
                startActivity(NewMemberActivity.class);
                break;
        }
    }


    @Override
    public void onDestroy() {
        // Unregistering in onDestroy rather than when the view goes keeps refresh events arriving
        // while the view is rebuilt.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * MAIN delivery runs this handler on the UI thread, whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(EventBusModel eventBusModel) {
        switch (eventBusModel.getCode()){
            // Posted by ContactFragment's pull-to-refresh.
            case "refresh_contact":
                requestDepartMember();
                break;
            // Either code leads to the same full reload of the list and the badge.
            case "refresh_new_friend":
                requestDepartMember();
                break;
        }
    }
}
