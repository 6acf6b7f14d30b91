/*
 * Binds daily, weekly or monthly report records to item_work_report_history rows: creation time,
 * author, type, content, plan and remark. The author row ll_person is shown only when the stored
 * user has member management rights, and the user is read from SPUtil on every bind.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.UserModel;
import com.ixmevio.bestassistant.model.WorkReportModel;
import com.ixmevio.bestassistant.utils.SPUtil;

/**
 * 日报/周报/月报记录; 提交人只对成员管理员显示
 */
public class WorkReportHistoryAdapter extends BaseQuickAdapter<WorkReportModel.DataBean.WorkreportlistBean, BaseViewHolder> {

    public WorkReportHistoryAdapter() {
        super(R.layout.item_work_report_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkReportModel.DataBean.WorkreportlistBean item) {
        UserModel user = SPUtil.getUser();
        if (user != null) {
            helper.getView(R.id.ll_person).setVisibility(user.getData().isMembermanage() ? View.VISIBLE : View.GONE);
        }
        helper.setText(R.id.tv_create_time, item.getCreatetime());
        helper.setText(R.id.tv_name, item.getUsername());
        helper.setText(R.id.tv_type, item.getTypename());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_plan, item.getPlan());
        // An empty or null remark shows 暂无 instead, so the remark field is never blank.
        helper.setText(R.id.tv_remark, !TextUtils.isEmpty(item.getRemark()) ? item.getRemark() : "暂无");
    }
}
