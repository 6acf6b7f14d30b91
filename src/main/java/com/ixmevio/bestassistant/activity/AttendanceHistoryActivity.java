/*
 * Shows a paged list of attendance records fetched by POST to "attendancehistory/", filtered by a
 * search keyword and an optional one-day date range. initView wires up the title-bar date picker,
 * the search box watcher, the pull-to-refresh and load-more layout and the adapter, then sends the
 * first request. Every request reads the shared fields keywords, starttime, endtime and
 * currentPage. A filter change or a pull-to-refresh resets currentPage to 0 so the response
 * replaces the list, while load-more keeps the page and appends. currentPage advances only when a
 * response brings at least one record.
 */
package com.ixmevio.bestassistant.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.adapter.recyclerview.AttendanceHistoryAdapter;
import com.ixmevio.bestassistant.model.AttendanceHistoryModel;
import com.ixmevio.bestassistant.model.UserModel;
import com.ixmevio.bestassistant.utils.CommentUtil;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 考勤历史
 */
public class AttendanceHistoryActivity extends BaseActivity {

    /**
     * Search bar, shown only when the stored user's data says attendance is enabled.
     */
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.et_content)
    EditText et_content;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;

    /**
     * Built in initRecyclerview, which initView calls before the first request so the success
     * callback can fill it.
     */
    private AttendanceHistoryAdapter attendanceHistoryAdapter;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_attendance_hostory;
    }


    /**
     * Nothing is loaded here; the first request is sent at the end of initView.
     */
    @Override
    protected void initHttpData() {

    }

    /**
     * Trimmed search text of the last request; new input is compared against it so edits that only
     * add or remove surrounding spaces do not refetch.
     */
    private String keywords = "";

    /**
     * Kept as a string because every request parameter is sent as a string.
     */
    private final String PAGE_SIZE = "12";

    /**
     * Zero-based index of the next page to request; 0 means the response replaces the adapter
     * data, anything higher appends to it.
     */
    private int currentPage = 0;

    /**
     * Bumped by every page-zero request; a response whose value no longer matches is ignored.
     */
    private int requestSeq = 0;

    /**
     * Empty strings send no date filter; once a day is picked, starttime is that day and endtime
     * the following day, both as yyyy-MM-dd.
     */
    private String starttime = "";
    private String endtime = "";


    @Override
    protected void initView() {
        setMyTitle("考勤历史");
        // With no stored user, both the search bar visibility and the vip dialog are skipped and
        // the layout's default visibility stays.
        UserModel userModel = SPUtil.getUser();
        if (userModel != null) {
            UserModel.DataBean dataBean = userModel.getData();
            if (dataBean.isAttendance()) {
                rl_search.setVisibility(View.VISIBLE);
            } else {
                rl_search.setVisibility(View.GONE);
            }
            // Non-vip users still get the list requested below; the dialog only appears on top.
            if (!dataBean.isOfficevip()) {
                CommentUtil.showVipDialog(this);
            }
        }

        getMyTitleBarView().setRightText("日期", Color.WHITE, 14f, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current starttime is passed so the picker can open on the day chosen before;
                // the picked day comes back as the clicked view's tag.
                CommentUtil.showDatePickerView(AttendanceHistoryActivity.this, starttime, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final String startDate = (String) view.getTag();
                        starttime = startDate;
                        getMyTitleBarView().setRightText(starttime);

                        // endtime is the day after the picked one, so a picked day D gives the
                        // range D to D+1; Calendar.add carries month and year rollovers.
                        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            Date date = dateFormat.parse(startDate);
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(date);
                            // 在表示当前日期的Date对象上加1
                            calendar.add(Calendar.DATE, 1);
                            // 得到新的日期
                            Date newDate = calendar.getTime();
                            endtime = dateFormat.format(newDate);
                            // A new date means a new result set, so paging starts over and the
                            // response replaces the list.
                            currentPage = 0;
                            requestAttendanceHistory();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Every keystroke that changes the trimmed text sends its own request, so typing
                // two letters sends two requests, each from page 0.
                String s1 = s.toString().trim();
                if (!s1.equals(keywords)) {
                    currentPage = 0;
                    keywords = s1;
                    requestAttendanceHistory();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        initRefreshLayout();
        initRecyclerview();

        requestAttendanceHistory();

    }

    /**
     * 初始化Smarlayout
     */
    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                // The spinner is closed after 800 ms whatever the request's timing; the request
                // then resets the list to page 0.
                refreshLayout.finishRefresh(800);
                currentPage = 0;
                requestAttendanceHistory();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // currentPage is left as is, so this asks for the page after the last one that
                // returned records.
                refreshLayout.finishLoadMore(800);
                requestAttendanceHistory();
            }
        });
    }

    /**
     * 初始化RecyclerView、适配器
     */
    private void initRecyclerview() {
        // Vertical and not reversed, so the first record returned is on top.
        LinearLayoutManager manager = new LinearLayoutManager(AttendanceHistoryActivity.this, RecyclerView.VERTICAL, false);
        recycler_view.setLayoutManager(manager);

        attendanceHistoryAdapter = new AttendanceHistoryAdapter();
        recycler_view.setAdapter(attendanceHistoryAdapter);

    }

    /**
     * 获取考勤历史列表
     */
    private void requestAttendanceHistory() {
        // All five parameters go out on every request, with empty strings for an unset keyword or
        // date range.
        Map<String, String> map = new HashMap<>();
        map.put("keywords", keywords);
        map.put("pagesize", PAGE_SIZE);
        map.put("pageindex", currentPage + "");
        map.put("starttime", starttime);
        map.put("endtime", endtime);
        final int seq = currentPage == 0 ? ++requestSeq : requestSeq;
        HttpUtils.POST("attendancehistory/", map, AttendanceHistoryModel.class, new Callback<AttendanceHistoryModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, AttendanceHistoryModel model) {
                if (seq != requestSeq) {
                    return;
                }
                AttendanceHistoryModel.DataBean data = model.getData();
                List<AttendanceHistoryModel.DataBean.AttendanceslistBean> fileList = data.getAttendanceslist();
                // Example: a first request returning 12 records sets the list and makes
                // currentPage 1; a load-more returning 5 appends them and makes it 2; a further
                // load-more returning none shows a toast and leaves it at 2.
                if (currentPage == 0) {
                    if (fileList != null) {
                        if (fileList.size() > 0) {
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            attendanceHistoryAdapter.setNewData(fileList);
                            currentPage++;
                        } else {
                            // An empty first page hides the list and shows the no-data view; the
                            // adapter keeps its old rows, only hidden.
                            recycler_view.setVisibility(View.GONE);
                            rl_no_data.setVisibility(View.VISIBLE);
                        }
                    } else {
                        recycler_view.setVisibility(View.GONE);
                        rl_no_data.setVisibility(View.VISIBLE);
                    }

                } else {
                    if (fileList != null) {
                        if (fileList.size() > 0) {
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            attendanceHistoryAdapter.addData(fileList);
                            currentPage++;
                        } else {
                            // A later page with no records leaves the list and currentPage as they
                            // are, so the next load-more asks for the same page again.
                            showToast("暂无更多数据");
                        }
                    } else {
                        showToast("暂无更多数据");
                    }
                }
            }

            // Other statuses and failures change neither the list nor currentPage.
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
