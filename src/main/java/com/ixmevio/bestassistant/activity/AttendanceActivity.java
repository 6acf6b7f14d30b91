/*
 * Shows today's attendance rule and the user's start and end punches, and sends a punch at the
 * stored current location. initView registers for EventBus, shows the setting link to attendance
 * admins, offers the VIP dialog to non-VIP users, wires the punch button and pull-to-refresh, then
 * loads the page once. requestAttendanceIndex is the one reload path: it repaints the current
 * location from SPUtil, posts attendanceindex/ and fills the rule, both punch rows and the button
 * label. A successful punch, a pull-to-refresh and a refresh_attendance_index event all call it
 * again; onDestroy unregisters from EventBus.
 */
package com.ixmevio.bestassistant.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.AttendanceIndexModel;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.model.LocationModel;
import com.ixmevio.bestassistant.model.UserModel;
import com.ixmevio.bestassistant.utils.CommentUtil;
import com.ixmevio.bestassistant.utils.LocationUtil;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.Map;

/**
 * 考勤打卡: 今天的考勤规则和上下班打卡情况, 在当前位置打卡(上班卡打过之后为下班卡),
 * 进入考勤历史和设置考勤(考勤管理员); 设置考勤保存后发送refresh_attendance_index刷新本页
 */
public class AttendanceActivity extends BaseActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_rule)
    TextView tv_rule;
    @BindView(R.id.tv_punch_address)
    TextView tv_punch_address;
    @BindView(R.id.tv_current_location)
    TextView tv_current_location;
    @BindView(R.id.tv_start_punch)
    TextView tv_start_punch;
    @BindView(R.id.tv_end_punch)
    TextView tv_end_punch;
    @BindView(R.id.bt_punch)
    Button bt_punch;
    @BindView(R.id.tv_setting)
    TextView tv_setting;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_attendance;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);//注册EventBus
        setMyTitle("考勤打卡");
        // SPUtil.getUser can return null; then the setting link keeps its layout visibility and no
        // VIP dialog is shown.
        UserModel userModel = SPUtil.getUser();
        if (userModel != null) {
            UserModel.DataBean dataBean = userModel.getData();
            // The setting link is only ever made visible here; nothing in this class hides it
            // again.
            if (dataBean.isAttendance()) {//考勤管理员可以设置考勤
                tv_setting.setVisibility(View.VISIBLE);
            }
            if (!dataBean.isOfficevip()) {
                CommentUtil.showVipDialog(this);
            }
        }
        // The punch handler is installed through CommentUtil.preventRepeatedClick rather than a
        // plain setOnClickListener.
        CommentUtil.preventRepeatedClick(bt_punch, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                punch();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes the refresh header after 800 ms whatever the state of the request, so the
                // spinner does not wait for the response.
                refreshLayout.finishRefresh(800);
                // Starts a new location fix; requestAttendanceIndex below repaints from whatever
                // location is stored at the moment it runs.
                LocationUtil.getCurrentLocation();//重新定位
                requestAttendanceIndex();
            }
        });
        // The page shows a single record, so only pull-down refresh is enabled.
        refreshLayout.setEnableLoadMore(false);
        // The first load happens here, because initHttpData is left empty.
        requestAttendanceIndex();
    }

    @Override
    protected void initHttpData() {

    }

    @OnClick({R.id.tv_history, R.id.tv_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_history:
                startActivity(AttendanceHistoryActivity.class);
                break;
            case R.id.tv_setting:
                startActivity(AttendanceSettingActivity.class);
                break;
        }
    }

    /**
     * 显示当前位置(没有定位时提示)
     */
    private void showCurrentLocation() {
        LocationModel location = SPUtil.getAMapLocation();
        if (location == null) {
            tv_current_location.setText("当前位置: 定位中...");
        } else {
            String address = location.getAddress();
            // With no address text the coordinates are shown instead, e.g. latitude 31.2 and
            // longitude 121.5 give "当前位置: 31.2,121.5".
            tv_current_location.setText("当前位置: " + (TextUtils.isEmpty(address) ? location.getLatitude() + "," + location.getLongitude() : address));
        }
    }

    private void requestAttendanceIndex() {
        showCurrentLocation();
        HttpUtils.POST("attendanceindex/", new HashMap<String, String>(), AttendanceIndexModel.class, new Callback<AttendanceIndexModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, AttendanceIndexModel model) {
                AttendanceIndexModel.DataBean data = model.getData();
                // A response without data leaves every text as it was.
                if (data == null) return;
                // An empty start work time is taken to mean no rule exists, so the punch place
                // shows "--".
                if (TextUtils.isEmpty(data.getStartworktime())) {
                    tv_rule.setText("尚未设置考勤规则");
                    tv_punch_address.setText("打卡地点: --");
                } else {
                    tv_rule.setText("上班 " + data.getStartworktime() + "  下班 " + data.getEndworktime());
                    // E.g. address X with punchspace 200 gives "打卡地点: X (200米内)".
                    tv_punch_address.setText("打卡地点: " + data.getAddress() + " (" + data.getPunchspace() + "米内)");
                }
                showPunch(tv_start_punch, "上班打卡", data.getStartpunchtime(), data.getStartpunchstatusname(), data.getStartworkresult(), data.getAddress1());
                showPunch(tv_end_punch, "下班打卡", data.getEndpunchtime(), data.getEndpunchstatusname(), data.getEndworkresult(), data.getAddress2());
                // The label follows the start punch: until a start time is recorded it reads 上班打卡,
                // afterwards 下班打卡; punch() sends the same request either way.
                if (TextUtils.isEmpty(data.getStartpunchtime())) {
                    bt_punch.setText("上班打卡");
                } else {
                    bt_punch.setText("下班打卡");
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
     * Renders one punch row: grey "未打卡" when no time is recorded, otherwise time, status name and
     * address, green when result is "1" and red for any other result.
     */
    private void showPunch(TextView textView, String name, String time, String statusname, String result, String address) {
        if (TextUtils.isEmpty(time)) {
            textView.setText(name + ": 未打卡");
            textView.setTextColor(Color.parseColor("#666666"));
        } else {
            textView.setText(name + ": " + time + " " + statusname + " " + address);
            // E.g. time 08:55, status name S, result "1" and address Y give "上班打卡: 08:55 S Y" in
            // green; result "0" would show the same text in red.
            textView.setTextColor(Color.parseColor("1".equals(result) ? "#50ba3e" : "#ff0037"));
        }
    }

    /**
     * 在当前位置打卡; 还没有定位时重新定位并提示
     */
    private void punch() {
        LocationModel location = SPUtil.getAMapLocation();
        // Without a stored location no request is sent; a fix is started and the user is asked to
        // try again.
        if (location == null) {
            LocationUtil.getCurrentLocation();
            showToast("正在获取当前位置,请稍后再试");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("lat", location.getLatitude() + "");
        map.put("lng", location.getLongitude() + "");
        // Coordinates go out as their string form, and a null address as an empty string.
        map.put("address", location.getAddress() == null ? "" : location.getAddress());
        HttpUtils.POST("attendancepunch/", map, new Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, Object model) {
                // Reloading after success repaints both punch rows and switches the button label.
                requestAttendanceIndex();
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
     * Runs on the main thread because the handler updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(EventBusModel model) {
        switch (model.getCode()) {
            case "refresh_attendance_index"://考勤规则已修改
                requestAttendanceIndex();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);//注销EventBus
        super.onDestroy();
    }
}
