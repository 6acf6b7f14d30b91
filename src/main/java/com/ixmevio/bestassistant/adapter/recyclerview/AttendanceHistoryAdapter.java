/*
 * Binds one attendance-history row per item, inflating item_attendance_history for each. For every
 * row, convert reads the stored user to decide whether the person block shows. It then fills the
 * date, the name and a department/position line, and two matching sections for the start and end
 * punches. Each section has a status label, target time, punch time and address, and each status
 * label is colored from the matching work-result value.
 */
package com.ixmevio.bestassistant.adapter.recyclerview;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.AttendanceHistoryModel;
import com.ixmevio.bestassistant.model.UserModel;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AttendanceHistoryAdapter extends BaseQuickAdapter<AttendanceHistoryModel.DataBean.AttendanceslistBean, BaseViewHolder> {


    public AttendanceHistoryAdapter() {
        super(R.layout.item_attendance_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttendanceHistoryModel.DataBean.AttendanceslistBean item) {

        // The stored user is read again on every bind, so a change to its attendance flag shows
        // the next time a row is rebound.
        UserModel user = SPUtil.getUser();
        LinearLayout llPerson = helper.getView(R.id.ll_person);
        if (user != null) {
            // Users with the attendance flag see the person block; for others it is set GONE, so
            // it takes no space in the row.
            boolean attendance = user.getData().isAttendance();
            if (attendance) {
                //显示考勤人切换的地为布局
                llPerson.setVisibility(View.VISIBLE);
            } else {
                //隐藏考勤切换人布局
                llPerson.setVisibility(View.GONE);
            }
        }

        //日期
        helper.setText(R.id.tv_create_time, item.getCreatetime());
        //名字
        helper.setText(R.id.tv_name, item.getUsername());
        //创建部门名字和职位
        StringBuilder sb = new StringBuilder();
        // Department and position are each appended only when non-empty. For example, department
        // "Sales" with position "Lead" gives "Sales Lead", and position "Lead" alone gives "
        // Lead".
        String departmentname = item.getDepartmentname();
        if (!TextUtils.isEmpty(departmentname)) {
            sb.append(departmentname);
        }

        String position = item.getPosition();
        if (!TextUtils.isEmpty(position)) {
            sb.append(" " + position);
        }
        helper.setText(R.id.tv_department_position, sb.toString());

        //==========================上班==========================
        //状态
        helper.setText(R.id.tv_start_status_name, item.getStartpunchstatusname());
        // The label gets the normal color only when the status name is present and the start
        // result reads "1". Appending "" turns the result into text, so a numeric 1 and a string
        // "1" both match. Any other value, including null (which becomes "null"), gets the
        // abnormal color.
        if (!TextUtils.isEmpty(item.getStartpunchstatusname())) {
            if ("1".equals(item.getStartworkresult() + "")) {
                //正常
                helper.setTextColor(R.id.tv_start_status_name, Color.parseColor("#50ba3e"));
            } else {
                //异常
                helper.setTextColor(R.id.tv_start_status_name, Color.parseColor("#ff0037"));
            }
        } else {
            //异常
            helper.setTextColor(R.id.tv_start_status_name, Color.parseColor("#ff0037"));
        }
        //目标时间
        helper.setText(R.id.tv_start_work_time, item.getTargetstarttime());
        //打卡时间
        helper.setText(R.id.tv_start_punch_time, item.getStartworktime());
        //打卡地址
        helper.setText(R.id.tv_start_address, item.getAddress1());


        //==========================下班==========================
        //状态
        helper.setText(R.id.tv_end_status_name, item.getEndpunchstatusname());
        // Same coloring rule as the start section, applied to the end status name and the end work
        // result.
        if (!TextUtils.isEmpty(item.getEndpunchstatusname())) {
            if ("1".equals(item.getEndworkresult() + "")) {
                //正常
                helper.setTextColor(R.id.tv_end_status_name, Color.parseColor("#50ba3e"));
            } else {
                //异常
                helper.setTextColor(R.id.tv_end_status_name, Color.parseColor("#ff0037"));
            }
        } else {
            //异常
            helper.setTextColor(R.id.tv_end_status_name, Color.parseColor("#ff0037"));
        }
        //目标时间
        helper.setText(R.id.tv_end_work_time, item.getTargetendtime());
        //打卡时间
        helper.setText(R.id.tv_end_punch_time, item.getEndworktime());
        //打卡地址
        helper.setText(R.id.tv_end_address, item.getAddress2());
    }
}
