/*
 * Lets a user view and edit an attendance rule: start and end work times, a punch location with
 * its coordinates, and a punch range. On setup it registers with EventBus, requests the current
 * location and loads the saved rule from the server. The loaded values fill the views and the
 * cached lat, lng and address fields. The location row opens a map screen, and that screen's
 * "selected_location" event writes the chosen point back into the same fields. The confirm button
 * checks every input and posts them all; on success it broadcasts a refresh event and closes the
 * page.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.model.AttendanceGroupInfoModel;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.utils.CommentUtil;
import com.ixmevio.bestassistant.utils.LocationUtil;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 考勤设置页
 */
public class AttendanceSettingActivity extends BaseActivity {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_start_work_time)
    TextView tv_start_work_time;
    @BindView(R.id.tv_end_work_time)
    TextView tv_end_work_time;
    @BindView(R.id.et_punch_location)
    EditText et_punch_location;
    @BindView(R.id.et_punch_range)
    EditText et_punch_range;


    /**
     * Together with lng and address, this cache is filled by the server load or by the map screen.
     * An empty string means nothing has been chosen yet. All three must be non-empty for the map
     * screen to reopen at the previous point, and lat and lng must be set before the rule can be
     * saved.
     */
    private String lat = "";//上一次选择之后的地点信息
    private String lng = "";//上一次选择之后的地点信息
    private String address = "";//上一次选择之后的地点信息

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_attendance_setting;//绑定布局文件
    }

    @Override
    protected void initView() {
        // initView runs from BaseActivity.setContentView during onCreate, so registration is in
        // place before the user can open the map screen that posts "selected_location". It is
        // paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);//注册EventBus
        setMyTitle("设置考勤");//设置标题
        LocationUtil.getCurrentLocation();//获取当前位置
        initRefreshLayout();//初始化刷新控件
        requestAttendanceGroupInfo();//请求数据
    }

    /**
     * 初始化刷新控件
     */
    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner closes after a fixed 800 ms delay rather than when the request
                // returns. The refresh repeats the same load that runs on startup.
                refreshLayout.finishRefresh(800);
                requestAttendanceGroupInfo();//请求数据
            }
        });
        // Only pull-down refresh is used, so the pull-up load gesture is turned off.
        refreshLayout.setEnableLoadMore(false);//禁止加载更多标记
    }

    /**
     * 设置考勤规则信息获取信息
     */
    private void requestAttendanceGroupInfo() {
        // Posts an empty parameter map and parses the reply into AttendanceGroupInfoModel. Each
        // value is applied only when it is non-empty, so a blank server field leaves the view or
        // cache as it was. For example, an empty lat in the reply keeps any point the user has
        // already picked on the map.
        HttpUtils.POST("attendancegroupinfo/", new HashMap<String, String>(), AttendanceGroupInfoModel.class, new Callback<AttendanceGroupInfoModel>() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSucceed(String json, String code, AttendanceGroupInfoModel bean) {
                AttendanceGroupInfoModel.DataBean data = bean.getData();
                if (data != null) {
                    String startworktime = data.getStartworktime();//上班时间  09:00
                    if (!TextUtils.isEmpty(startworktime))
                        tv_start_work_time.setText(startworktime);
                    String endworktime = data.getEndworktime();//下班时间  18:00
                    if (!TextUtils.isEmpty(endworktime))
                        tv_end_work_time.setText(endworktime);
                    String address = data.getAddress();//打卡地点
                    if (!TextUtils.isEmpty(address)) {
                        // The cache is updated, and not just the text box, so the map screen can
                        // later be reopened at this saved address.
                        AttendanceSettingActivity.this.address = address;
                        AttendanceSettingActivity.this.et_punch_location.setText(address);
                    }
                    String punchspace = data.getPunchspace();//打卡范围
                    if (!TextUtils.isEmpty(punchspace))
                        et_punch_range.setText(punchspace);
                    // Latitude and longitude are kept only in fields and are never shown. They
                    // travel with the map intent and the save request.
                    String lat = data.getLat();//纬度
                    if (!TextUtils.isEmpty(lat))
                        AttendanceSettingActivity.this.lat = lat;
                    String lng = data.getLng();//经度
                    if (!TextUtils.isEmpty(lng))
                        AttendanceSettingActivity.this.lng = lng;
                }
            }

            @Override
            public void onFailed(Throwable ex) {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onOtherStatus(String json, String code) {

            }
        });
    }

    /**
     * One handler serves both time rows, the location row and the confirm button. The binding
     * class routes each click here through a debounced listener.
     */
    @OnClick({R.id.ll_start_work_time, R.id.ll_end_work_time, R.id.ll_punch_location, R.id.bt_attendance_comfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_start_work_time://选择上班时间
                // The current label text is passed as the picker's starting value. The picker
                // reports its choice as a String stored in the tag of the view given to the
                // callback.
                CommentUtil.showTimePickerView(this, tv_start_work_time.getText().toString().trim(), new View.OnClickListener() {
                    @Override
                    public void onClick(View without1) {
                        String result = (String) without1.getTag();//选择结果
                        tv_start_work_time.setText(result);//更新上班时间
                    }
                });
                break;
            case R.id.ll_end_work_time://选择下班时间
                CommentUtil.showTimePickerView(this, tv_end_work_time.getText().toString().trim(), new View.OnClickListener() {
                    @Override
                    public void onClick(View without2) {
                        String result = (String) without2.getTag();//选择结果
                        tv_end_work_time.setText(result);//更新下班时间
                    }
                });
                break;
            case R.id.ll_punch_location://选择打卡位置
                // If any of the three cached values is missing, the map screen opens with no
                // extras. Otherwise it receives the last point so the user starts from there.
                // Example: the load returned an address but an empty lat, so the map opens plain.
                if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng) || TextUtils.isEmpty(address)) {
                    startActivity(AttendanceMapLocationActivity.class);
                } else {//传递上一次选择的位置
                    Intent intent = new Intent(this, AttendanceMapLocationActivity.class);
                    intent.putExtra("lat", lat);
                    intent.putExtra("lng", lng);
                    intent.putExtra("address", address);
                    startActivity(intent);
                }
                break;
            case R.id.bt_attendance_comfirm:
                // Checks run in order and stop at the first failure, so only one toast shows per
                // tap. The location text and both coordinates share one message. Text in the
                // location box is therefore rejected until lat and lng have been set by the server
                // or the map.
                String start_work_time = tv_start_work_time.getText().toString().trim();//上班时间
                if (TextUtils.isEmpty(start_work_time)) {
                    showToast("请选择上班打卡时间");
                    return;
                }
                String end_work_time = tv_end_work_time.getText().toString().trim();//下班时间
                if (TextUtils.isEmpty(end_work_time)) {
                    showToast("请选择下班打卡时间");
                    return;
                }
                String punch_location = et_punch_location.getText().toString().trim();//打卡位置
                if (TextUtils.isEmpty(punch_location)) {
                    showToast("请选择打卡地点");
                    return;
                }
                if (TextUtils.isEmpty(lat)) {
                    showToast("请选择打卡地点");
                    return;
                }
                if (TextUtils.isEmpty(lng)) {
                    showToast("请选择打卡地点");
                    return;
                }
                String punch_range = et_punch_range.getText().toString().trim();//打卡范围
                if (TextUtils.isEmpty(punch_range)) {
                    showToast("请填写打卡范围");
                    return;
                }
                // The coordinates come from the cache, but the address comes from the text box, so
                // whatever text the box holds is what gets saved.
                requestsetAttendanceInfo(start_work_time, end_work_time, lat, lng, punch_location, punch_range);
                break;
        }
    }

    /**
     * 设置考勤规则
     */
    private void requestsetAttendanceInfo(String start_work_time, String end_work_time, String lat, String lng, String punch_location, String punch_range) {
        // Keys are the server's field names. punchspace is sent as the raw text entered; nothing
        // here checks that it is a number.
        Map<String, String> map = new HashMap<String, String>();
        map.put("startworktime", start_work_time);
        map.put("endworktime", end_work_time);
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("address", punch_location);
        map.put("punchspace", punch_range);
        // The callback is untyped, so the reply body is ignored and only the success path acts.
        HttpUtils.POST("editattendancegroup/", map, new Callback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSucceed(String json, String code, Object result) {
                // Tells the attendance index screen to reload before this page is removed.
                EventBus.getDefault().post(new EventBusModel("refresh_attendance_index"));//发送通知类型:考勤页
                // removeActivity goes through App's activity list, as described in BaseActivity.
                removeActivity(AttendanceSettingActivity.this);//关闭设置考勤页
            }

            @Override
            public void onFailed(Throwable ex) {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onOtherStatus(String json, String code) {

            }
        });
    }


    @Override
    protected void initHttpData() {
    }


    /**
     * EventBus进行线程间通信
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(EventBusModel model) {
        // Dispatches on the event code; any code other than "selected_location" is ignored.
        String code = model.getCode();
        switch (code) {
            case "selected_location":
                // The map screen sends latitude, longitude and address as the first, second and
                // third objects, and the casts assume all three are Strings. Updating the cache
                // here lets the confirm checks pass and makes the next map opening start from this
                // point.
                lat = (String) model.getObject();
                lng = (String) model.getSecondObject();
                address = (String) model.getThirdObject();
                et_punch_location.setText(address);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before the base class unbinds means handleEventBus stops receiving events
        // before the views it writes to are released.
        EventBus.getDefault().unregister(this);//注销EventBus
        super.onDestroy();
    }
}
