/*
 * Shows a searchable, paged list of promoted activities loaded from "activitylist/", with
 * pull-to-refresh, load-more, share, delete, and a title button that opens a screen for a new
 * activity. Every load goes through requestActivitylist, which reads the shared keywords and
 * currentPage fields. Callers set currentPage to 0 to restart from the first page, and each page
 * that comes back non-empty moves it forward by one. requestSeq tags each request so that only the
 * newest response changes the list. The screen registers with EventBus in initView, unregisters in
 * onDestroy, and reloads from page 0 when a "refresh_activity_list" event arrives.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Intent;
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
import com.ixmevio.bestassistant.adapter.recyclerview.ActivitySpreadAdapter;
import com.ixmevio.bestassistant.model.ActivitySpreadModel;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.ixmevio.commonlib.customview.dialog.AlertDialog;
import com.ixmevio.sharelib.ShareUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivitySpreadActivity extends BaseActivity {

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

    private ActivitySpreadAdapter activitySpreadAdapter;

    /**
     * Current trimmed search text. It starts empty, so the first load is not filtered, and the
     * text watcher compares new input against it.
     */
    private String keywords = "";
    /**
     * Kept as a string because it is sent directly as a form value.
     */
    private final String PAGE_SIZE = "12";
    /**
     * Index of the next page to request. At 0 the response replaces the list; above 0 it is
     * appended. It advances only when a page returns items.
     */
    private int currentPage = 0;
    /**
     * Increased once for each list request; the response handler compares its own captured value
     * against it to discard stale replies.
     */
    private int requestSeq = 0;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_activity_spread;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        setMyTitle("活动推广");
        // The right-hand title text opens NewActivitySpreadActivity.
        getMyTitleBarView().setRightText("新建活动", Color.WHITE, 14, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(NewActivitySpreadActivity.class);
            }
        });

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is trimmed before the comparison, so going from "abc" to "abc " gives
                // "abc" again, matches keywords, and sends no request.
                String content = s.toString().trim();
                if (!content.equals(keywords)) {
                    // The page is reset before the request so the search result replaces the list
                    // instead of being appended to it.
                    currentPage = 0;
                    keywords = content;
                    requestActivitylist();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        initRefreshLayout();
        initRecyclerview();
        // Runs after initRecyclerview because the response handler writes into
        // activitySpreadAdapter.
        requestActivitylist();
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner closes after a fixed 800 ms, whatever the request's outcome.
                refreshLayout.finishRefresh(800);
                currentPage = 0;
                requestActivitylist();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more leaves currentPage as it is and asks for the page it already points
                // to. After an empty page it was not advanced, so the same index is requested
                // again.
                refreshLayout.finishLoadMore(800);
                requestActivitylist();
            }
        });
    }

    private void initRecyclerview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(layoutManager);

        activitySpreadAdapter = new ActivitySpreadAdapter();
        recycler_view.setAdapter(activitySpreadAdapter);

        activitySpreadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data holds ActivitylistBean items, so the clicked position maps
                // directly to one bean.
                ActivitySpreadModel.DataBean.ActivitylistBean activitylistBean = (ActivitySpreadModel.DataBean.ActivitylistBean) adapter.getData().get(position);
                Intent intent = new Intent(ActivitySpreadActivity.this, ActivityDescActivity.class);
                // The detail screen receives the activity's id under the key "activityid".
                intent.putExtra("activityid", activitylistBean.getActivityid());
                startActivity(intent);
            }
        });

        activitySpreadAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ActivitySpreadModel.DataBean.ActivitylistBean activitylistBean = (ActivitySpreadModel.DataBean.ActivitylistBean) adapter.getData().get(position);
                // Only the share and delete child views are handled; clicks on any other child id
                // do nothing.
                switch (view.getId()) {
                    case R.id.tv_share_activity:
                        ShareUtil.share(ActivitySpreadActivity.this, R.mipmap.ic_launcher, activitylistBean.getTitle(), activitylistBean.getDesc(), activitylistBean.getActivityurl());
                        break;
                    case R.id.iv_delete:
                        // Deletion is sent only from the "是" button; the "否" handler is empty.
                        new AlertDialog(ActivitySpreadActivity.this).builder()
                                .setTitle("提示").setMsg("是否确认删除该活动?")
                                .setNegativeButton("否", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                })
                                .setPositiveButton("是", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        requestDeleteActivity(activitylistBean.getActivityid());
                                    }
                                }).show();
                        break;
                }
            }
        });
    }

    //删除活动
    private void requestDeleteActivity(String activityid) {
        Map<String, String> map = new HashMap<>();
        map.put("activityid", activityid);
        HttpUtils.POST("deleteactivity/", map, new Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, Object object) {
                // After a delete succeeds the list reloads from page 0 so the removed entry
                // disappears. The other callbacks are empty, so a failed delete leaves the list
                // unchanged.
                currentPage = 0;
                requestActivitylist();
            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable t) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Left empty; the first load is started from initView instead.
     */
    @Override
    protected void initHttpData() {

    }

    private void requestActivitylist() {
        Map<String, String> map = new HashMap<>();
        map.put("keywords", keywords);
        map.put("pagesize", PAGE_SIZE);
        map.put("pageindex", "" + currentPage);
        // The counter is increased before the call, and this request's number is captured for the
        // check in onSucceed.
        final int seq = ++requestSeq;
        HttpUtils.POST("activitylist/", map, ActivitySpreadModel.class, new Callback<ActivitySpreadModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, ActivitySpreadModel activitySpreadModel) {
                // Drops stale replies. Typing "a" and then "ab" sends seq 1 and then seq 2. If seq
                // 1's reply arrives after seq 2 was sent, 1 != 2 and it is ignored.
                if (seq != requestSeq) {
                    return;
                }
                List<ActivitySpreadModel.DataBean.ActivitylistBean> activitylistBeanList = activitySpreadModel.getData().getActivitylist();
                // The branch is chosen by currentPage at the time the reply arrives. At 0 the list
                // is replaced, or the empty view is shown.
                if (currentPage == 0) {
                    if (activitylistBeanList != null) {
                        if (activitylistBeanList.size() > 0) {
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            activitySpreadAdapter.setNewData(activitylistBeanList);
                            // After a non-empty first page currentPage becomes 1, so the next
                            // load-more asks for page index 1.
                            currentPage++;
                        } else {
                            // An empty first page hides the list and shows the no-data view, and
                            // currentPage stays at 0.
                            recycler_view.setVisibility(View.GONE);
                            rl_no_data.setVisibility(View.VISIBLE);
                        }
                    } else {
                        recycler_view.setVisibility(View.GONE);
                        rl_no_data.setVisibility(View.VISIBLE);
                    }
                } else {
                    // For later pages items are appended. An empty or null page only shows a "no
                    // more data" toast and does not advance currentPage.
                    if (activitylistBeanList != null) {
                        if (activitylistBeanList.size() > 0) {
                            recycler_view.setVisibility(View.VISIBLE);
                            rl_no_data.setVisibility(View.GONE);
                            activitySpreadAdapter.addData(activitylistBeanList);
                            currentPage++;
                        } else {
                            showToast("暂无更多数据");
                        }
                    } else {
                        showToast("暂无更多数据");
                    }
                }

            }

            @Override
            public void onOtherStatus(String json, String code) {

            }

            @Override
            public void onFailed(Throwable t) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Delivered on the main thread, because the reload it starts ends up updating views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(EventBusModel eventBusModel) {
        String code = eventBusModel.getCode();
        switch (code) {
            case "refresh_activity_list"://刷新活动列表
                currentPage = 0;
                requestActivitylist();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Paired with the register call in initView, so no events reach this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
