/*
 * Binds one follow-up order card: its header fields, a timeline of task stages, and a collapsible
 * nested list of the tasks that already have content. The timeline labels are a start marker, each
 * task title in order, and a finish marker. The progress value passed with them counts one for the
 * start plus one for each task with non-empty content. The nested list gets only those tasks, and
 * the expand control is shown only when there is at least one.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.customview.TimeLine.TimeLineView;
import com.ixmevio.bestassistant.model.FollowOrderModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FollowOrderAdapter extends BaseQuickAdapter<FollowOrderModel.DataBean.FollowOrderlistBean, BaseViewHolder>{
    public FollowOrderAdapter() {
        super(R.layout.item_follow_order);
    }

    @Override
    protected void convert(final BaseViewHolder helper, FollowOrderModel.DataBean.FollowOrderlistBean item) {
        helper.setText(R.id.tv_create_time,item.getCreatetime());
        helper.setText(R.id.tv_order_code,item.getOrdercode());
        helper.setText(R.id.tv_follow_order_type,item.getTypename());
        helper.setText(R.id.tv_customer_name,item.getCustomername());
        helper.setText(R.id.tv_create_user,item.getCreateusername());

        List<String> mPointStrings = new ArrayList<>();
        mPointStrings.add("开始");
        List<FollowOrderModel.DataBean.FollowOrderlistBean.FollowOrderTasklistBean> followOrderTasklist = item.getFollowOrderTasklist();
        List<FollowOrderModel.DataBean.FollowOrderlistBean.FollowOrderTasklistBean> followOrderTasklistCopy = new ArrayList<>();
        // Progress starts at 1 for the start marker. For example, three tasks with two that have
        // content give 3.
        float current = 1;
        for (FollowOrderModel.DataBean.FollowOrderlistBean.FollowOrderTasklistBean followOrderTasklistBean : followOrderTasklist) {
            mPointStrings.add(followOrderTasklistBean.getTitle());
            if (!TextUtils.isEmpty(followOrderTasklistBean.getContent())) {
                current = 1 + current;
                followOrderTasklistCopy.add(followOrderTasklistBean);
            }
        }
        mPointStrings.add("完成");

        if (current == 0) {
            current = 1;
        }
        // When every task has content, the value moves to the finish marker: with three tasks, 4
        // becomes 5, the number of labels. An empty task list also lands here, with 1 becoming 2,
        // the finish label of a two-label timeline.
        if (current == followOrderTasklist.size() + 1) {
            current = followOrderTasklist.size() + 2;
        }

        TimeLineView mTimeLineView = helper.getView(R.id.timeLineView);
        mTimeLineView.setPointStrings(mPointStrings,current);

        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // A new layout manager and inner adapter are created on every bind, so a recycled card
        // does not keep the previous order's tasks.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
        FollowOrderItemAdapter adapter = new FollowOrderItemAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(followOrderTasklistCopy);

        final RelativeLayout rl_follow_process = helper.getView(R.id.rl_follow_process);
        RelativeLayout rl_more = helper.getView(R.id.rl_more);
        if (followOrderTasklistCopy.size() > 0) {
            rl_more.setVisibility(View.VISIBLE);
        } else {
            rl_more.setVisibility(View.GONE);
        }

        rl_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel's current visibility decides which way to toggle, and the arrow icon
                // is swapped to match. Any state other than VISIBLE or GONE leaves both unchanged.
                if (rl_follow_process.getVisibility() == View.VISIBLE) {
                    rl_follow_process.setVisibility(View.GONE);
                    helper.setImageResource(R.id.iv_more,R.drawable.more_xia_icon);
                } else if (rl_follow_process.getVisibility() == View.GONE) {
                    rl_follow_process.setVisibility(View.VISIBLE);
                    helper.setImageResource(R.id.iv_more,R.drawable.more_shang_icon);
                }
            }
        });
    }
}
