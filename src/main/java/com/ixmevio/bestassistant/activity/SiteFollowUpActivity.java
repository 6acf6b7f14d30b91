/*
 * Shows a paged list of site follow-up records fetched from sitefollowuplist/, narrowed by a
 * customerid extra when one is given. initView wires the pull-to-refresh and load-more callbacks
 * and the adapter, then loads page 0. Refresh, a successful delete and the
 * refresh_site_follow_up_list event all reset currentPage to 0 and reload, while load-more
 * requests the next page. The reply handler uses currentPage to choose between replacing the list
 * and appending to it, and uses requestSeq to ignore replies to requests that a newer one has
 * replaced. EventBus registration in initView is paired with unregistration in onDestroy.
 */
package com.ixmevio.bestassistant.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmevio.bestassistant.R;
import com.ixmevio.bestassistant.adapter.recyclerview.SiteFollowUpAdapter;
import com.ixmevio.bestassistant.model.EventBusModel;
import com.ixmevio.bestassistant.model.SiteFollowUpModel;
import com.ixmevio.bestassistant.model.UserModel;
import com.ixmevio.bestassistant.utils.CommentUtil;
import com.ixmevio.bestassistant.utils.SPUtil;
import com.ixmevio.bestassistant.utils.http.Callback;
import com.ixmevio.bestassistant.utils.http.HttpUtils;
import com.ixmevio.commonlib.customview.dialog.AlertDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description: 现场跟进列表(App页"现场跟进"无参数打开, 客户主页带customerid打开)
 */
public class SiteFollowUpActivity extends BaseActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;

    private SiteFollowUpAdapter siteFollowUpAdapter;
    private String customerid;//客户id, 从App页进入时为空
    /**
     * Kept as a string because every request parameter goes into a Map<String, String>.
     */
    private final String PAGE_SIZE = "12";  // 分页限制数
    /**
     * Index of the next page to request. It advances only after a non-empty page arrives, so an
     * empty first page leaves it at 0 and a later load-more asks for page 0 again.
     */
    private int currentPage = 0;    // 当前页
    /**
     * Counts list requests; each reply compares its own number with this to tell whether a newer
     * request has been sent since.
     */
    private int requestSeq = 0;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_site_follow_up;
    }

    @Override
    protected void initView() {
        // Without this registration handleEventBus would never receive the refresh event;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
        setMyTitle("现场跟进");
        getMyTitleBarView().setRightText("新建跟进", Color.WHITE, 14, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(NewSiteFollowUpActivity.class);
            }
        });
        findViewById(R.id.rl_search).setVisibility(View.GONE);//该页面不搜索
        // Null when the activity is opened without the extra; it is still put into the request map
        // as is.
        customerid = getIntent().getStringExtra("customerid");

        UserModel user = SPUtil.getUser();
        // The VIP dialog appears only when a saved user exists and isCrmvip() is false; the list
        // is loaded either way.
        if (user != null) {
            if (!user.getData().isCrmvip()) {
                CommentUtil.showVipDialog(this);
            }
        }

        // The adapter must exist before the first request, because that request's reply writes
        // into siteFollowUpAdapter.
        initRefreshLayout();
        initRecyclerview();
        requestSiteFollowUplist();
    }

    @Override
    protected void initHttpData() {

    }

    private void requestSiteFollowUplist() {
        Map<String, String> map = new HashMap<>();
        map.put("pagesize", PAGE_SIZE);
        map.put("pageindex", currentPage + "");
        map.put("customerid", customerid);
        // Captures this request's number. Example: a load-more sent as seq 3 for pageindex 2 is
        // followed by a pull-to-refresh sent as seq 4, with currentPage reset to 0. When seq 3's
        // late reply arrives it fails the check below, so it cannot be taken as page 0 and replace
        // the fresh list.
        final int seq = ++requestSeq;
        HttpUtils.POST("sitefollowuplist/", map, SiteFollowUpModel.class, new Callback<SiteFollowUpModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, SiteFollowUpModel data) {
                if (seq != requestSeq) {
                    return;
                }
                // currentPage still holds the index that was sent, because it is only advanced
                // inside this handler after a non-empty result.
                List<SiteFollowUpModel.DataBean.SitefollowuplistBean> list = data.getData().getSitefollowuplist();
                // On page 0 the adapter data is replaced, and an empty result swaps the list for
                // the no-data view. On later pages results are appended, and an empty result only
                // shows a toast, leaving currentPage unchanged.
                if (currentPage == 0) {
                    if (list != null && list.size() > 0) {
                        recycler_view.setVisibility(View.VISIBLE);
                        rl_no_data.setVisibility(View.GONE);
                        siteFollowUpAdapter.setNewData(list);
                        currentPage++;
                    } else {
                        recycler_view.setVisibility(View.GONE);
                        rl_no_data.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (list != null && list.size() > 0) {
                        siteFollowUpAdapter.addData(list);
                        currentPage++;
                    } else {
                        showToast("暂无更多数据");
                    }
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

    private void requestDeleteSiteFollowUp(String sitefollowupid) {
        Map<String, String> map = new HashMap<>();
        map.put("sitefollowupid", sitefollowupid);
        HttpUtils.POST("deletesitefollowup/", map, new Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(String json, String code, Object data) {
                // Reloading from page 0 rebuilds the list from the server instead of removing the
                // row locally.
                currentPage = 0;
                requestSiteFollowUplist();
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

    /**
     * 初始化RefreshLayout
     */
    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh indicator closes after 800 ms, whenever the request actually
                // finishes.
                refreshLayout.finishRefresh(800);
                currentPage = 0;
                requestSiteFollowUplist();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(800);
                // currentPage is not reset here, so this requests the page after the last
                // non-empty one.
                requestSiteFollowUplist();
            }
        });
    }

    /**
     * 初始化RecyclerView: 点击进入跟进主页, 删除需确认
     */
    private void initRecyclerview() {
        recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        siteFollowUpAdapter = new SiteFollowUpAdapter();
        recycler_view.setAdapter(siteFollowUpAdapter);
        siteFollowUpAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's sitefollowupid goes to SiteFollowUpIndexActivity under the key
                // followId.
                SiteFollowUpModel.DataBean.SitefollowuplistBean bean = (SiteFollowUpModel.DataBean.SitefollowuplistBean) adapter.getData().get(position);
                Intent intent = new Intent(SiteFollowUpActivity.this, SiteFollowUpIndexActivity.class);
                intent.putExtra("followId", bean.getSitefollowupid());
                startActivity(intent);
            }
        });
        siteFollowUpAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final SiteFollowUpModel.DataBean.SitefollowuplistBean bean = (SiteFollowUpModel.DataBean.SitefollowuplistBean) adapter.getData().get(position);
                // Only the rl_delete child, registered in SiteFollowUpAdapter.convert, starts a
                // delete, and only after the positive button of the confirmation dialog; bean is
                // final so that button's listener still has the tapped row.
                if (view.getId() == R.id.rl_delete) {
                    new AlertDialog(SiteFollowUpActivity.this).builder().setTitle("提示").setMsg("是否确定删除该跟进？")
                            .setNegativeButton("否", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }).setPositiveButton("是", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestDeleteSiteFollowUp(bean.getSitefollowupid());
                        }
                    }).show();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(EventBusModel eventBusModel) {
        // Any other event code is ignored.
        switch (eventBusModel.getCode()) {
            case "refresh_site_follow_up_list":
                currentPage = 0;
                requestSiteFollowUplist();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
